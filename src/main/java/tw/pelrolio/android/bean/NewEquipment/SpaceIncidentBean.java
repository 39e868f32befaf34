/*
 * Holds one incident record as twenty mutable fields. They carry TaskId and TsId together with the
 * incident's number, place, content, classification names, user contact and check details.
 * Instances are filled either by the full constructor or by setters after the empty constructor.
 * Every getter returns its field exactly as stored. Because the class is Serializable, Java
 * serialization writes every field as it stands.
 */
package tw.pelrolio.android.bean.NewEquipment;

import java.io.Serializable;

public class SpaceIncidentBean implements Serializable {

    /**
     * Boxed Long so it can be null; the empty constructor leaves it null.
     */
    private Long dbId;
    private String IncidentId;//事故ID
    private String IncidentNum;//	事故单号
    private String IncidentPlace;
    private String IncidentContent;
    private String RegionalName;
    private String LocationName;
    private String ObjectName;
    /**
     * EmergencyDegree is a String, not a number, so ordering incidents by it needs parsing or a
     * mapping outside this class.
     */
    private String EmergencyDegree;
    /**
     * BigCorpTypeName and SmallCorpTypeName are separate Strings, and nothing here checks that one
     * belongs to the other.
     */
    private String BigCorpTypeName;
    private String SmallCorpTypeName;
    private String UserName;
    private String MobileTel;
    private String TiId;
    private String TaskId;
    private String TsId;
    /**
     * CheckTime is a String kept as given; no format is parsed or checked.
     */
    private String CheckTime;
    private String CheckUserCode;
    private String DrClass;
    /**
     * A String here, while EquipmentTaskBean keeps TaskType as an int.
     */
    private String TaskType;//类型

    /**
     * After dbId come nineteen String parameters in field order. A swapped pair compiles without
     * error, so call sites must match this order exactly.
     */
    public SpaceIncidentBean(Long dbId, String incidentId, String incidentNum, String incidentPlace, String incidentContent,
                             String regionalName, String locationName, String objectName, String emergencyDegree,
                             String bigCorpTypeName, String smallCorpTypeName, String userName, String mobileTel,
                             String tiId, String taskId, String tsId, String checkTime,
                             String checkUserCode, String drClass, String taskType) {
        this.dbId = dbId;
        IncidentId = incidentId;
        IncidentNum = incidentNum;
        IncidentPlace = incidentPlace;
        IncidentContent = incidentContent;
        RegionalName = regionalName;
        LocationName = locationName;
        ObjectName = objectName;
        EmergencyDegree = emergencyDegree;
        BigCorpTypeName = bigCorpTypeName;
        SmallCorpTypeName = smallCorpTypeName;
        UserName = userName;
        MobileTel = mobileTel;
        TiId = tiId;
        TaskId = taskId;
        TsId = tsId;
        CheckTime = checkTime;
        CheckUserCode = checkUserCode;
        DrClass = drClass;
        TaskType = taskType;
    }

    public SpaceIncidentBean() {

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

    /**
     * Returns TsId as stored. Unlike EquipmentTaskBean.getTsId, it does not substitute an empty
     * string for a blank value.
     */
    public String getTsId() {
        return TsId;
    }

    public void setTsId(String tsId) {
        TsId = tsId;
    }
}
