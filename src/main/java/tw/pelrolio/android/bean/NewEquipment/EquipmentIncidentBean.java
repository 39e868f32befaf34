package tw.pelrolio.android.bean.NewEquipment;

import org.greenrobot.greendao.annotation.Generated;

import java.io.Serializable;

public class EquipmentIncidentBean implements Serializable {
    private Long dbId;
    private String IncidentId;
    private String IncidentNum;
    private String IncidentPlace;
    private String IncidentContent;
    private String RegionalName;
    private String LocationName;
    private String ObjectName;
    private String EmergencyDegree;
    private String BigCorpTypeName;
    private String SmallCorpTypeName;
    private String UserName;
    private String MobileTel;
    private String TiId;
    private String TaskId;
    private String EquipmentId;
    private String CheckTime;
    private String CheckUserCode;
    private String DrClass;
    private String TaskType;

    @Generated(hash = 1160320404)
    public EquipmentIncidentBean(Long dbId, String IncidentId, String IncidentNum,
            String IncidentPlace, String IncidentContent, String RegionalName,
            String LocationName, String ObjectName, String EmergencyDegree,
            String BigCorpTypeName, String SmallCorpTypeName, String UserName,
            String MobileTel, String TiId, String TaskId, String EquipmentId,
            String CheckTime, String CheckUserCode, String DrClass, String TaskType) {
        this.dbId = dbId;
        this.IncidentId = IncidentId;
        this.IncidentNum = IncidentNum;
        this.IncidentPlace = IncidentPlace;
        this.IncidentContent = IncidentContent;
        this.RegionalName = RegionalName;
        this.LocationName = LocationName;
        this.ObjectName = ObjectName;
        this.EmergencyDegree = EmergencyDegree;
        this.BigCorpTypeName = BigCorpTypeName;
        this.SmallCorpTypeName = SmallCorpTypeName;
        this.UserName = UserName;
        this.MobileTel = MobileTel;
        this.TiId = TiId;
        this.TaskId = TaskId;
        this.EquipmentId = EquipmentId;
        this.CheckTime = CheckTime;
        this.CheckUserCode = CheckUserCode;
        this.DrClass = DrClass;
        this.TaskType = TaskType;
    }

    @Generated(hash = 1389592363)
    public EquipmentIncidentBean() {
    }

    public String getDrClass() {
        return DrClass;
    }

    public void setDrClass(String drClass) {
        DrClass = drClass;
    }

    public String getCheckUserCode() {
        return CheckUserCode;
    }

    public void setCheckUserCode(String checkUserCode) {
        CheckUserCode = checkUserCode;
    }

    public String getCheckTime() {
        return CheckTime;
    }

    public void setCheckTime(String checkTime) {
        CheckTime = checkTime;
    }

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        EquipmentId = equipmentId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getTiId() {
        return TiId;
    }

    public void setTiId(String tiId) {
        TiId = tiId;
    }

    public String getMobileTel() {
        return MobileTel;
    }

    public void setMobileTel(String mobileTel) {
        MobileTel = mobileTel;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getSmallCorpTypeName() {
        return SmallCorpTypeName;
    }

    public void setSmallCorpTypeName(String smallCorpTypeName) {
        SmallCorpTypeName = smallCorpTypeName;
    }

    public String getBigCorpTypeName() {
        return BigCorpTypeName;
    }

    public void setBigCorpTypeName(String bigCorpTypeName) {
        BigCorpTypeName = bigCorpTypeName;
    }

    public String getEmergencyDegree() {
        return EmergencyDegree;
    }

    public void setEmergencyDegree(String emergencyDegree) {
        EmergencyDegree = emergencyDegree;
    }

    public String getObjectName() {
        return ObjectName;
    }

    public void setObjectName(String objectName) {
        ObjectName = objectName;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    public String getRegionalName() {
        return RegionalName;
    }

    public void setRegionalName(String regionalName) {
        RegionalName = regionalName;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String incidentPlace) {
        IncidentPlace = incidentPlace;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String incidentNum) {
        IncidentNum = incidentNum;
    }

    public String getIncidentId() {
        return IncidentId;
    }

    public void setIncidentId(String incidentId) {
        IncidentId = incidentId;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String taskType) {
        TaskType = taskType;
    }
}
