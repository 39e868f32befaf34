/*
 * Holds one incident record tied to a task and a point by TaskId and PointId strings. It carries
 * the incident's number, place, content, location names, type names, handler contact, check time
 * and user. Its emergency degree is kept both as an int and as a separate string. It is a
 * Serializable bean with accessors only: values go in through the setters or the positional
 * constructor and come back unchanged. IncidentId and IncidentID are two distinct fields with
 * separate accessors, so a value written through one pair is not visible through the other.
 */
package tw.pelrolio.android.bean.Trash;

import java.io.Serializable;

public class TrashIncident implements Serializable {
    /**
     * Separate from IncidentID below despite the near-identical name. The full constructor never
     * sets this field, so it stays null unless setIncidentId is called.
     */
    private String IncidentId;
    private Long dbId;//本地Id
    private String TaskId;
    private String PointId;
    /**
     * Filled by the full constructor's incidentID argument and by setIncidentID; getIncidentId
     * reads the other field instead.
     */
    private String IncidentID;
    private String IncidentNum;
    private String IncidentPlace;
    private String IncidentContent;
    private String RegionalName;
    private String LocationName;
    private String ObjectName;
    /**
     * An int defaulting to 0, independent of the EmergencyDegreeX string; nothing here converts or
     * syncs one from the other.
     */
    private int EmergencyDegree;
    private String BigCorpTypeName;
    private String SmallCorpTypeName;
    private String DealManUserName;
    private String DealManMobileTel;
    private String TiId;
    private String CheckTime;
    private String CheckUserCode;
    private String TypeName;
    private String Phone;
    private String ReportType;
    private String EmergencyDegreeX;
    /**
     * Like IncidentId, DrClass is absent from the full constructor and is null until setDrClass is
     * called.
     */
    private String DrClass;

    public String getIncidentId() {
        return IncidentId;
    }

    public void setIncidentId(String incidentId) {
        IncidentId = incidentId;
    }

    public String getDrClass() {
        return DrClass;
    }

    public void setDrClass(String drClass) {
        DrClass = drClass;
    }

    public String getEmergencyDegreeX() {
        return EmergencyDegreeX;
    }

    public void setEmergencyDegreeX(String emergencyDegreeX) {
        EmergencyDegreeX = emergencyDegreeX;
    }

    public String getReportType() {
        return ReportType;
    }

    public void setReportType(String reportType) {
        ReportType = reportType;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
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

    public String getTiId() {
        return TiId;
    }

    public void setTiId(String tiId) {
        TiId = tiId;
    }

    public String getDealManMobileTel() {
        return DealManMobileTel;
    }

    public void setDealManMobileTel(String dealManMobileTel) {
        DealManMobileTel = dealManMobileTel;
    }

    public String getDealManUserName() {
        return DealManUserName;
    }

    public void setDealManUserName(String dealManUserName) {
        DealManUserName = dealManUserName;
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

    public int getEmergencyDegree() {
        return EmergencyDegree;
    }

    public void setEmergencyDegree(int emergencyDegree) {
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

    /**
     * Returns IncidentID, not IncidentId; the two getters differ only in letter case.
     */
    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        PointId = pointId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Takes dbId first and assigns every field except IncidentId and DrClass. emergencyDegree is
     * the only int among the arguments, so swapping two of the twenty String arguments still
     * compiles.
     */
    public TrashIncident(Long dbId, String taskId, String pointId, String incidentID, String incidentNum, String incidentPlace, String incidentContent, String regionalName, String locationName, String objectName, int emergencyDegree, String bigCorpTypeName, String smallCorpTypeName, String dealManUserName, String dealManMobileTel, String tiId, String checkTime, String checkUserCode, String typeName, String phone, String reportType, String emergencyDegreeX) {
        this.dbId = dbId;
        TaskId = taskId;
        PointId = pointId;
        IncidentID = incidentID;
        IncidentNum = incidentNum;
        IncidentPlace = incidentPlace;
        IncidentContent = incidentContent;
        RegionalName = regionalName;
        LocationName = locationName;
        ObjectName = objectName;
        EmergencyDegree = emergencyDegree;
        BigCorpTypeName = bigCorpTypeName;
        SmallCorpTypeName = smallCorpTypeName;
        DealManUserName = dealManUserName;
        DealManMobileTel = dealManMobileTel;
        TiId = tiId;
        CheckTime = checkTime;
        CheckUserCode = checkUserCode;
        TypeName = typeName;
        Phone = phone;
        ReportType = reportType;
        EmergencyDegreeX = emergencyDegreeX;
    }

    /**
     * Leaves every reference field null and EmergencyDegree at 0.
     */
    public TrashIncident() {
    }
}
