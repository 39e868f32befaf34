/*
 * Holds one incident raised at a task point: its identifiers, place and content, the region,
 * location and object involved, category names, the person in charge, the on-site check time and
 * checker, and the settings it came from. Each field has a plain getter and setter. Two similarly
 * named id fields, IncidentId and IncidentID, are separate storage. The full constructor fills
 * IncidentID and leaves IncidentId and DrClass null. Links to a task and a point are the TaskId
 * and PointId strings only.
 */
package tw.pelrolio.android.bean.Publick;

import java.io.Serializable;

public class PublicIncident implements Serializable {

    /**
     * Distinct from IncidentID below: Java field names are case-sensitive, so the two hold
     * separate values, and only setIncidentId() ever writes this one.
     */
    private String IncidentId;//SystemId
    private Long dbId;  //子表SystemId，自动生成labelId
    private String TaskId;
    private String PointId;
    /**
     * Filled by the full constructor and by setIncidentID(); calling getIncidentId() instead reads
     * the other field.
     */
    private String IncidentID;  //告警id
    private String IncidentNum;//告警编号
    private String IncidentPlace;//告警位置
    private String IncidentContent;//告警内容
    private String RegionalName;//所在区域
    private String LocationName;//所在位置
    private String ObjectName;//告警对象
    /**
     * Numeric form of the urgency; EmergencyDegreeX holds a text form, and nothing in this class
     * keeps the two consistent.
     */
    private int EmergencyDegree;//紧急程度，数字
    private String BigCorpTypeName;//	大项类别名称
    private String SmallCorpTypeName;//小项类别名称
    private String DealManUserName;//负责人
    private String DealManMobileTel;//负责人电话
    /**
     * TiId and DrClass are separate setting ids, and only TiId is taken by the full constructor.
     */
    private String TiId;//所属告警启动设置Id
    private String CheckTime;//现场检查时间
    private String CheckUserCode;//现场检查人Id
    private String TypeName;//告警定义名称
    private String Phone;//告警定义联系电话
    private String ReportType;//告警定义报警方式
    private String EmergencyDegreeX;//紧急程度，文字
    /**
     * Not a constructor parameter, so it stays null until setDrClass() is called.
     */
    private String DrClass;//所属告警立项设置Id

    /**
     * Reads IncidentId, which neither constructor sets, so a bean built with the full constructor
     * returns null here.
     */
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
     * Returns the field that the full constructor fills from its incidentID argument.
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

    /**
     * dbId is a boxed Long, so it is null until set.
     */
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Takes 22 values in field order, leaving out IncidentId and DrClass; most are Strings, so
     * swapped arguments compile unnoticed.
     */
    public PublicIncident(Long dbId, String taskId, String pointId, String incidentID, String incidentNum,
                          String incidentPlace, String incidentContent, String regionalName,
                          String locationName, String objectName, int emergencyDegree, String bigCorpTypeName,
                          String smallCorpTypeName, String dealManUserName, String dealManMobileTel, String tiId,
                          String checkTime, String checkUserCode, String typeName, String phone, String reportType,
                          String emergencyDegreeX) {
        this.dbId = dbId;
        TaskId = taskId;
        PointId = pointId;
        // Assigns the field spelled with an upper-case D; IncidentId is left untouched here.
        IncidentID = incidentID;
        IncidentNum = incidentNum;
        IncidentPlace = incidentPlace;
        IncidentContent = incidentContent;
        RegionalName = regionalName;
        LocationName = locationName;
        ObjectName = objectName;
        // Stored as given, with no range check.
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
     * Every String field and dbId stay null, and EmergencyDegree stays 0.
     */
    public PublicIncident() {

    }


}
