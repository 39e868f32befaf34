package tw.pelrolio.android.bean.NewEquipment;

import org.greenrobot.greendao.annotation.Generated;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.AppUtils;

public class EquipmentBean implements Serializable {
    private List<EquipmentFileBean> Files;
    private List<EquipmentIncidentBean> Incidents;
    private List<EquipmentLineBean> Lines;
    private Long dbId;
    private String TeId;
    private String TaskId;
    private String EquipmentId;
    private String EquipmentName;
    private String EquipmentNO;
    private String Result;
    private String ResultDescribe;
    private int IsMend;
    private String BSBH;
    private String TaskType;
    private String ScanTime;

    @Generated(hash = 1540590913)
    public EquipmentBean(Long dbId, String TeId, String TaskId, String EquipmentId,
            String EquipmentName, String EquipmentNO, String Result,
            String ResultDescribe, int IsMend, String BSBH, String TaskType,
            String ScanTime) {
        this.dbId = dbId;
        this.TeId = TeId;
        this.TaskId = TaskId;
        this.EquipmentId = EquipmentId;
        this.EquipmentName = EquipmentName;
        this.EquipmentNO = EquipmentNO;
        this.Result = Result;
        this.ResultDescribe = ResultDescribe;
        this.IsMend = IsMend;
        this.BSBH = BSBH;
        this.TaskType = TaskType;
        this.ScanTime = ScanTime;
    }

    @Generated(hash = 136237709)
    public EquipmentBean() {
    }

    public List<EquipmentLineBean> getLines() {
        return Lines;
    }

    public void setLines(List<EquipmentLineBean> lines) {
        Lines = lines;
    }

    public List<EquipmentFileBean> getFiles() {
        return Files;
    }

    public void setFiles(List<EquipmentFileBean> files) {
        Files = files;
    }

    public List<EquipmentIncidentBean> getIncidents() {
        return Incidents;
    }

    public void setIncidents(List<EquipmentIncidentBean> incidents) {
        Incidents = incidents;
    }

    public String getTeId() {
        return TeId;
    }

    public void setTeId(String teId) {
        TeId = teId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        EquipmentId = equipmentId;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public String getEquipmentNO() {
        return EquipmentNO;
    }

    public void setEquipmentNO(String equipmentNO) {
        EquipmentNO = equipmentNO;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getResultDescribe() {
        return AppUtils.isBlank(ResultDescribe) ? "" : ResultDescribe;
    }

    public void setResultDescribe(String resultDescribe) {
        ResultDescribe = resultDescribe;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public int getIsMend() {
        return IsMend;
    }

    public void setIsMend(int isMend) {
        IsMend = isMend;
    }

    public String getBSBH() {
        return BSBH;
    }

    public void setBSBH(String BSBH) {
        this.BSBH = BSBH;
    }

    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String taskType) {
        TaskType = taskType;
    }

    public String getScanTime() {
        return ScanTime;
    }

    public void setScanTime(String scanTime) {
        ScanTime = scanTime;
    }
}
