/*
 * Holds one hazard incident recorded at an inspection point of a cleaning-assessment task, linked
 * to them by TaskId and PointId, as a plain Serializable bean. Callers either fill fields through
 * setters after the no-argument constructor or pass most of them at once to the long constructor,
 * which leaves IncidentId and DrClass unset. No method computes or checks anything: each getter
 * returns the stored field and each setter overwrites it. Since no serialVersionUID is declared,
 * Java derives one from the class shape, so adding, removing or retyping a field stops previously
 * serialized instances from deserializing.
 */
package tw.pelrolio.android.bean.Ambient;

import java.io.Serializable;

/**
 * 环境保洁(绩效考核设备点)巡检点检查项目隐患事件
 */
public class AmbientIncident implements Serializable {

    /**
     * Database key as a boxed Long, so it can stay null until a row is stored; the long
     * constructor assigns it through this. because the parameter has the same name.
     */
    private Long dbId;
    /**
     * 环境保洁(绩效考核任务)模板任务编号
     */
    private String TaskId;
    /**
     * 环境保洁(绩效考核设备点)巡检点编号
     */
    private String PointId;
    /**
     * 隐患事件编号
     */
    private String IncidentId;
    /**
     * 隐患编号
     */
    private String IncidentID;
    /**
     * 隐患编号
     */
    private String IncidentNum;
    /**
     * 隐患地点
     */
    private String IncidentPlace;
    /**
     * 隐患内容
     */
    private String IncidentContent;
    /**
     * 所属区域
     */
    private String RegionalName;
    /**
     * 所属专业
     */
    private String LocationName;
    /**
     * 所属设备类型
     */
    private String ObjectName;
    /**
     * 隐患等级
     */
    private int EmergencyDegree;
    /**
     * 大类型
     */
    private String BigCorpTypeName;
    /**
     * 小类型
     */
    private String SmallCorpTypeName;
    /**
     * 发现人姓名
     */
    private String DealManUserName;
    /**
     * 发现人电话
     */
    private String DealManMobileTel;
    /**
     * 整改位置ID
     */
    private String TiId;
    /**
     * 报警或隐患发现时间
     */
    private String CheckTime;
    /**
     * 发现人ID
     */
    private String CheckUserCode;
    /**
     * 整改位置
     */
    private String TypeName;
    /**
     * 计划电话号码
     */
    private String Phone;
    /**
     * 隐患上报类型
     */
    private String ReportType;
    /**
     * 隐患等级
     */
    private String EmergencyDegreeX;
    /**
     * 构建ID
     */
    private String DrClass;


    /**
     * IncidentId is a field separate from IncidentID, whose accessors sit further down; the long
     * constructor fills only IncidentID, so this getter returns null on a constructed object until
     * setIncidentId is called.
     */
    public String getIncidentId() {
        return IncidentId;
    }

    public void setIncidentId(String incidentId) {
        IncidentId = incidentId;
    }

    /**
     * DrClass is not a constructor parameter either, so it stays null unless set here.
     */
    public String getDrClass() {
        return DrClass;
    }

    public void setDrClass(String drClass) {
        DrClass = drClass;
    }

    /**
     * The string EmergencyDegreeX and the int EmergencyDegree are set independently; nothing here
     * converts one into the other or keeps them in step.
     */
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

    /**
     * Primitive int, so an incident built with the no-argument constructor reports level 0 rather
     * than null.
     */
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
     * Accessors for IncidentID, the one of the two id fields that the long constructor fills, from
     * its fourth argument.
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
     * Leaves every reference field null and EmergencyDegree at 0 until setters fill them.
     */
    public AmbientIncident() {
    }

    /**
     * Arguments are positional and most are Strings, so swapping two adjacent ones, such as tiId
     * and checkTime, still compiles and silently stores each value in the other's field; the order
     * follows this parameter list, not the field declarations, and omits IncidentId and DrClass.
     */
    public AmbientIncident(Long dbId, String taskId, String pointId,
                           String incidentID, String incidentNum,
                           String incidentPlace, String incidentContent,
                           String regionalName, String locationName,
                           String objectName, int emergencyDegree,
                           String bigCorpTypeName, String smallCorpTypeName,
                           String dealManUserName, String dealManMobileTel,
                           String tiId, String checkTime, String checkUserCode,
                           String typeName, String phone, String reportType,
                           String emergencyDegreeX) {
        super();
        this.dbId = dbId;
        // Fields can be assigned without this. because their capitalised names differ from the
        // lower-case parameters; only dbId shares its parameter's name.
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

}
