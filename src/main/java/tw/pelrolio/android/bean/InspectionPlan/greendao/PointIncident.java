/*
 * Stores one incident reported at an inspection point. It holds the task and point it belongs to,
 * the incident's ids and number, place and content, and the region, location and object names. It
 * also keeps an int and a string emergency degree, category names, the handler's name and phone,
 * the check time and user, type, phone and report type. It implements Serializable and uses a
 * boxed dbId that is null until assigned. The full constructor fills twenty-two fields. DrClass
 * and IncidentId stay at 0 and null unless their setters are called.
 */
package tw.pelrolio.android.bean.InspectionPlan.greendao;

import java.io.Serializable;

/**
 * 问题上报
 */

public class PointIncident implements Serializable {
    private Long dbId;

    private String TaskId;

    private String PointId;

    /**
     * IncidentID and IncidentId, declared below, are two separate fields that differ only in case,
     * each with its own accessors. Setting one leaves the other unchanged, and only IncidentID is
     * filled by the full constructor.
     */
    private String IncidentID;
    private String IncidentNum;
    private String IncidentPlace;
    private String IncidentContent;
    private String RegionalName;
    private String LocationName;
    private String ObjectName;
    /**
     * EmergencyDegree is an int that reads 0 when never set. The string EmergencyDegreeX is a
     * separate field, and nothing keeps the two in step.
     */
    private int EmergencyDegree;
    private String BigCorpTypeName;
    private String SmallCorpTypeName;
    private String DealManUserName;
    private String DealManMobileTel;
    private String TiId;
    /**
     * CheckTime stays a raw string; no parsing or format check happens here.
     */
    private String CheckTime;
    private String CheckUserCode;
    private String TypeName;
    private String Phone;
    /**
     * ReportType is a free String with no fixed set of values enforced here.
     */
    private String ReportType;

    /**
     * DrClass is not a constructor argument, so an instance built by either constructor holds 0
     * here until setDrClass is called.
     */
    private int DrClass; //特殊巡查类型

    /**
     * Also outside the constructor: null until setIncidentId is called.
     */
    private String IncidentId;
    private String EmergencyDegreeX;//紧急程度


    /**
     * Parameters follow field declaration order through reportType, then skip DrClass and
     * IncidentId to end with emergencyDegreeX. emergencyDegree is the eleventh argument and the
     * only int. A positional call must match this list, because swapping two of the String
     * arguments compiles and stores them in the wrong fields.
     */
    public PointIncident(Long dbId, String taskId, String pointId, String incidentID, String incidentNum, String incidentPlace, String incidentContent, String regionalName, String locationName, String objectName, int emergencyDegree, String bigCorpTypeName, String smallCorpTypeName, String dealManUserName, String dealManMobileTel, String tiId, String checkTime, String checkUserCode, String typeName, String phone, String reportType, String emergencyDegreeX) {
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
     * Leaves every reference field null and both ints 0; fill it through the setters.
     */
    public PointIncident() {
    }

    public String getEmergencyDegreeX() {
        return EmergencyDegreeX;
    }

    public void setEmergencyDegreeX(String emergencyDegreeX) {
        EmergencyDegreeX = emergencyDegreeX;
    }

    public String getIncidentId() {
        return IncidentId;
    }

    public void setIncidentId(String incidentId) {
        IncidentId = incidentId;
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
        return this.dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public int getDrClass() {
        return DrClass;
    }

    public void setDrClass(int drClass) {
        DrClass = drClass;
    }
}
