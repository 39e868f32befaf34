package tw.pelrolio.android.bean.Equipment;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.Serializable;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DatabaseHelper;

/**
 * 设备表
 */
@Table(name="EquipmentBean")
public class EquipmentBean implements Serializable{
    //主  键
    @Column(name="id",isId = true,autoGen = true)
    private int id;

    @Column(name = "TaskId")
    private String TaskId;          //任务编号
    @Column(name = "PollingNote")
    private String PollingNote;     //巡检描述
    @Column(name = "PollingResult")
    private String PollingResult;   //巡检结果
    @Column(name = "EquiId")
    private String EquiId;          //设备编号
    @Column(name = "IsMend")
    private String IsMend;          //是否故障报修
    @Column(name = "BSBH")
    private String BSBH;
    @Column(name = "IsHandle")
    private String IsHandle;        //是否已处理
    @Column(name = "HandlePId")
    private String HandlePId;       //处理人Id
    @Column(name = "HandlePIdName")
    private String HandlePIdName;
    @Column(name = "AddDate")
    private String AddDate;         //创建日期
    @Column(name = "EquiIdName")
    private String EquiIdName;      //设备名称
    @Column(name = "CommID")        //社区ID
    private String CommID;
    @Column(name = "TaskEqId")
    private String TaskEqId;      //设备汇总ID
    @Column(name = "EquipmentNO")
    private String EquipmentNO;         //点位编号
    @Column(name = "Sort")
    private String Sort;
    @Column(name = "files")
    private String files;         //要点图片
    @Column(name="EquipmentStatus")
    private String EquipmentStatus;     //点位状态
    private String LineList;    //不存入数据库


    /**
     * Declared as a non-static inner class, so an instance can only be created through an
     * enclosing EquipmentBean; its public fields carry the task-device id, the note, the result
     * and the per-point results for upload.
     */
    public class UploadEquipmentObj {
        public String TaskEquiId;   //设备汇总ID
        public String PollingNote;  //巡检描述
        public String PollingResult;//巡检结果
        public List<EquipmentLineBean.UploadEquipmentLineObj> LineList;
    }

    public String getEquipmentStatus() {
        return EquipmentStatus;
    }

    public void setEquipmentStatus(String equipmentStatus) {
        EquipmentStatus = equipmentStatus;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public String getLineList() {
        return LineList;
    }

    public void setLineList(String lineList) {
        LineList = lineList;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getHandlePIdName() {
        return HandlePIdName;
    }

    public void setHandlePIdName(String handlePIdName) {
        HandlePIdName = handlePIdName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTaskEqId() {
        return TaskEqId;
    }

    public void setTaskEqId(String taskEqId) {
        TaskEqId = taskEqId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getEquiId() {
        return EquiId;
    }

    public void setEquiId(String equiId) {
        EquiId = equiId;
    }

    public String getPollingNote() {
        return PollingNote;
    }

    public void setPollingNote(String pollingNote) {
        PollingNote = pollingNote;
    }

    public String getPollingResult() {
        return PollingResult;
    }

    public void setPollingResult(String pollingResult) {
        PollingResult = pollingResult;
    }

    /**
     * Turns the stored text into a number: only "是" or "1" give 1, while a blank value and every
     * other text, such as "0", give 0. The setter takes a String, but this getter only ever
     * returns 0 or 1.
     */
    public int getIsMend() {
        //0 否  1 是
        if (!AppUtils.isBlank(IsMend) && (IsMend.equals("是") || IsMend.equals("1"))){
            return 1;
        } else{
            return 0;
        }
    }

    public void setIsMend(String isMend) {
        IsMend = isMend;
    }

    public String getBSBH() {
        // A value that AppUtils.isBlank reports as blank comes back as an empty string, so callers
        // can display or join it without a null check; the stored field itself is not changed.
        if (AppUtils.isBlank(BSBH)){
            return "";
        }
        return BSBH;
    }

    public void setBSBH(String BSBH) {
        this.BSBH = BSBH;
    }

    public String getIsHandle() {
        return IsHandle;
    }

    public void setIsHandle(String isHandle) {
        IsHandle = isHandle;
    }

    public String getHandlePId() {
        return HandlePId;
    }

    public void setHandlePId(String handlePId) {
        HandlePId = handlePId;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public String getEquiIdName() {
        return EquiIdName;
    }

    public void setEquiIdName(String equiIdName) {
        EquiIdName = equiIdName;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }

    public String getEquipmentNO() {
        // Same normalisation as getBSBH: a blank point number is returned as an empty string, and
        // the field keeps whatever was stored.
        if (AppUtils.isBlank(EquipmentNO)){
            return "";
        }
        return EquipmentNO;
    }

    public void setEquipmentNO(String equipmentNO) {
        EquipmentNO = equipmentNO;
    }

    /**
     * 获取设备要点信息
     * @return 要点列表，查询失败时为null
     */
    public List<EquipmentLineBean> getEquipmentLines(){
        // Starts null and is replaced only when the query completes, so after a DbException the
        // method returns null and callers must check for it.
        List<EquipmentLineBean> temps = null;
        try {
            // Selects every EquipmentLineBean row whose TaskId and EquiId both equal this
            // record's; for example, TaskId "T1" with EquiId "E7" returns only the points stored
            // under that pair.
            temps = DatabaseHelper.getInstance().getDb().selector(EquipmentLineBean.class)
                    .where("TaskId","=",this.TaskId).and("EquiId","=",this.EquiId).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            // The DbException is printed and reported to Bugly instead of being rethrown, so it
            // reaches the caller only as the null return value.
            CrashReport.postCatchedException(e);
        }
        return temps;
    }
}
