/*
 * Holds one incident record as mutable fields, each with a getter and setter. It can be filled
 * field by field after the no-argument constructor, or all at once through the long constructor.
 * That constructor fills 22 of the 24 fields and leaves IncidentId and DrClass null until their
 * setters are called. Values are stored exactly as passed, with no checks or conversion.
 */
package tw.pelrolio.android.bean.Green;

import java.io.Serializable;

/**
 * Serializable with the default computed version ID, so adding, removing or retyping a field
 * changes that ID, and instances serialized before the change no longer deserialize.
 */
public class GreenIncident implements Serializable {

    /**
     * IncidentId and IncidentID, declared further down, are two separate fields whose names differ
     * only in letter case. Each has its own getter and setter, the long constructor writes only
     * IncidentID, and setting one never changes the other.
     */
    private String IncidentId;

    public String getIncidentId() {
        return IncidentId;
    }

    public void setIncidentId(String incidentId) {
        this.IncidentId = incidentId;
    }

    private String DrClass;

    public String getDrClass() {
        return DrClass;
    }

    public void setDrClass(String drClass) {
        this.DrClass = drClass;
    }

    /**
     * EmergencyDegreeX is a String kept apart from the int EmergencyDegree below. Nothing converts
     * one into the other, so the two can disagree unless callers set both.
     */
    private String EmergencyDegreeX;

    public String getEmergencyDegreeX() {
        return EmergencyDegreeX;
    }

    public void setEmergencyDegreeX(String emergencyDegreeX) {
        this.EmergencyDegreeX = emergencyDegreeX;
    }

    private String ReportType;

    public String getReportType() {
        return ReportType;
    }

    public void setReportType(String reportType) {
        this.ReportType = reportType;
    }

    private String Phone;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        this.Phone = phone;
    }

    private String TypeName;

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        this.TypeName = typeName;
    }

    private String CheckUserCode;

    public String getCheckUserCode() {
        return CheckUserCode;
    }

    public void setCheckUserCode(String checkUserCode) {
        this.CheckUserCode = checkUserCode;
    }

    private String CheckTime;

    public String getCheckTime() {
        return CheckTime;
    }

    public void setCheckTime(String checkTime) {
        this.CheckTime = checkTime;
    }

    private String TiId;

    public String getTiId() {
        return TiId;
    }

    public void setTiId(String tiId) {
        this.TiId = tiId;
    }

    private String DealManMobileTel;
    public String getDealManMobileTel() {
        return DealManMobileTel;
    }

    public void setDealManMobileTel(String dealManMobileTel) {
        this.DealManMobileTel = dealManMobileTel;
    }

    private String DealManUserName;
    public String getDealManUserName() {
        return DealManUserName;
    }

    public void setDealManUserName(String dealManUserName) {
        this.DealManUserName = dealManUserName;
    }

    private String SmallCorpTypeName;

    public String getSmallCorpTypeName() {
        return SmallCorpTypeName;
    }

    public void setSmallCorpTypeName(String smallCorpTypeName) {
        this.SmallCorpTypeName = smallCorpTypeName;
    }

    private String BigCorpTypeName;

    public String getBigCorpTypeName() {
        return BigCorpTypeName;
    }

    public void setBigCorpTypeName(String bigCorpTypeName) {
        this.BigCorpTypeName = bigCorpTypeName;
    }

    /**
     * Primitive int, so it reads 0 rather than null when never set, unlike the String fields.
     */
    private int EmergencyDegree;

    public int getEmergencyDegree() {
        return EmergencyDegree;
    }

    public void setEmergencyDegree(int emergencyDegree) {
        this.EmergencyDegree = emergencyDegree;
    }

    private String ObjectName;

    public String getObjectName() {
        return ObjectName;
    }

    public void setObjectName(String objectName) {
        this.ObjectName = objectName;
    }

    private String LocationName;

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        this.LocationName = locationName;
    }

    private String RegionalName;

    public String getRegionalName() {
        return RegionalName;
    }

    public void setRegionalName(String regionalName) {
        this.RegionalName = regionalName;
    }

    private String IncidentContent;

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        this.IncidentContent = incidentContent;
    }

    private String IncidentPlace;

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String incidentPlace) {
        this.IncidentPlace = incidentPlace;
    }

    private String IncidentNum;

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String IncidentNum) {
        this.IncidentNum = IncidentNum;
    }

    private String IncidentID;

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String IncidentID) {
        this.IncidentID = IncidentID;
    }

    private String PointId;

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String PointId) {
        this.PointId = PointId;
    }

    private String TaskId;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    /**
     * A boxed Long, so it can be null, which is what the no-argument constructor leaves it as; it
     * is the first argument of the long constructor.
     */
    private Long dbId;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Parameters come in an order unlike the field declarations, and twenty of them are Strings.
     * Swapping two adjacent String arguments, such as IncidentPlace and IncidentContent, still
     * compiles and silently stores each value in the other field. Every argument is assigned as
     * is, without trimming or null checks.
     */
    public GreenIncident(Long dbId,String TaskId,String PointId,String IncidentID
            ,String IncidentNum, String IncidentPlace, String IncidentContent, String RegionalName
            , String LocationName, String ObjectName, int EmergencyDegree, String BigCorpTypeName
            , String SmallCorpTypeName,String DealManUserName,String DealManMobileTel,String TiId,String CheckTime,String CheckUserCode,String TypeName,String Phone,String ReportType,String EmergencyDegreeX){
        this.dbId = dbId;
        this.TaskId = TaskId;
        this.PointId = PointId;
        this.IncidentID = IncidentID;
        this.IncidentNum = IncidentNum;
        this.IncidentPlace = IncidentPlace;
        this.IncidentContent = IncidentContent;
        this.RegionalName = RegionalName;
        this.LocationName = LocationName;
        this.ObjectName = ObjectName;
        this.EmergencyDegree = EmergencyDegree;
        this.BigCorpTypeName = BigCorpTypeName;
        this.SmallCorpTypeName = SmallCorpTypeName;
        this.DealManUserName = DealManUserName;
        this.DealManMobileTel = DealManMobileTel;
        this.TiId = TiId;
        this.CheckTime = CheckTime;
        this.CheckUserCode = CheckUserCode;
        this.TypeName = TypeName;
        this.Phone = Phone;
        this.ReportType = ReportType;
        this.EmergencyDegreeX = EmergencyDegreeX;
    }

    /**
     * Leaves every String and dbId null and EmergencyDegree at 0, so callers must fill fields
     * through the setters before relying on them.
     */
    public GreenIncident(){

    }
}
