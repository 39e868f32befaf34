/*
 * Gathers one report form into a Serializable holder: the originating task, inspection point,
 * equipment and special inspection ids, room and customer, contact details, content, responsible
 * party, big and small category, reservation time, attached files and urgency. It is filled either
 * all at once through the 25-argument constructor or built empty and set field by field. The coded
 * ints ReportFrom, ReportType, IsComplaints and EmergencyDegree are stored as given with no range
 * checks, so values outside their documented codes pass through unchanged.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * Default Java serialization writes every non-transient field below, so renaming, removing or
 * retyping one changes the serialized form that earlier stored instances were written with.
 */
public class LineIndoorBean implements Serializable{
    /**
     * 识别号
     */
    private Long dbId;
    private String Title;
    /**
     * 任务Id
     */
    private String TaskId;
    /**
     * 巡检点Id
     */
    private String PointId;
    /**
     * 设备Id
     */
    private String EquipmentId;
    /**
     * 特殊巡检ID
     */
    private String TsId;
    /**
     * 报事单模块来源   1:工单，2:抢单,3:设备巡检,4:特殊巡检
     */
    private int ReportFrom;
    /**
     * 业务类型  1:室内报修，2:公共报修
     */
    private int ReportType;
    /**
     * 是否投诉:1是，其他不是
     */
    private int IsComplaints;
    /**
     * 区域位置
     */
    private String RoomName;
    /**
     * 同上
     */
    private String RoomID;
    /**
     * 客户编号
     */
    private String CustID;
    /**
     * 联系时间
     */
    private String ContSubDate;
    /**
     * 联系人姓名
     */
    private String UserName;
    /**
     * 联系人电话
     */
    private String UserPhone;
    /**
     * 报事内容
     */
    private String Content;
    /**
     * 报事责任部门或人
     */
    private String ReportResponsible;
    /**
     * 大类
     */
    private String TypeName;
    /**
     * 同上
     */
    private String CorpTypeID;
    /**
     * 同上
     */
    private String TypeCode;
    /**
     * 小类
     */
    private String SmallTypeName;
    /**
     * 同上
     */
    private String SmallCorpTypeID;
    /**
     * 预约时间
     */
    private String ReserveDate;
    /**
     * 文件、图片接口
     */
    private String FileStr;
    /**
     * 紧急程度 100-特急 200-加急 300-普通
     */
    private int EmergencyDegree;

    /**
     * dbId is a boxed Long, so it stays null after the no-argument constructor until an identifier
     * is assigned.
     */
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * FileStr passes through untouched: this class neither splits nor checks the string, so its
     * layout for several files is whatever the setter is given.
     */
    public String getFileStr() {
        return FileStr;
    }

    public void setFileStr(String fileStr) {
        FileStr = fileStr;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String reserveDate) {
        ReserveDate = reserveDate;
    }

    public String getSmallCorpTypeID() {
        return SmallCorpTypeID;
    }

    public void setSmallCorpTypeID(String smallCorpTypeID) {
        SmallCorpTypeID = smallCorpTypeID;
    }

    public String getSmallTypeName() {
        return SmallTypeName;
    }

    public void setSmallTypeName(String smallTypeName) {
        SmallTypeName = smallTypeName;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }

    public String getCorpTypeID() {
        return CorpTypeID;
    }

    public void setCorpTypeID(String corpTypeID) {
        CorpTypeID = corpTypeID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getReportResponsible() {
        return ReportResponsible;
    }

    public void setReportResponsible(String reportResponsible) {
        ReportResponsible = reportResponsible;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    public void setUserPhone(String userPhone) {
        UserPhone = userPhone;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getContSubDate() {
        return ContSubDate;
    }

    public void setContSubDate(String contSubDate) {
        ContSubDate = contSubDate;
    }

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String custID) {
        CustID = custID;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    /**
     * IsComplaints is an int, not a boolean. By the field's rule only 1 means a complaint, so 0, 2
     * or -1 all count as not a complaint.
     */
    public int getIsComplaints() {
        return IsComplaints;
    }

    public void setIsComplaints(int isComplaints) {
        IsComplaints = isComplaints;
    }

    /**
     * An empty bean holds 0 here, which matches neither documented code 1 nor 2 until set.
     */
    public int getReportType() {
        return ReportType;
    }

    public void setReportType(int reportType) {
        ReportType = reportType;
    }

    /**
     * ReportFrom likewise starts at 0, outside its documented codes 1 to 4, so a bean built empty
     * reports a source that matches none of them.
     */
    public int getReportFrom() {
        return ReportFrom;
    }

    public void setReportFrom(int reportFrom) {
        ReportFrom = reportFrom;
    }

    public String getTsId() {
        return TsId;
    }

    public void setTsId(String tsId) {
        TsId = tsId;
    }

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        EquipmentId = equipmentId;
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

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Lower codes are more urgent: 100 ranks above 200, which ranks above 300, so sorting
     * ascending puts the most urgent first. An unset bean holds 0, which would sort ahead of all
     * of them.
     */
    public int getEmergencyDegree() {
        return EmergencyDegree;
    }

    public void setEmergencyDegree(int emergencyDegree) {
        EmergencyDegree = emergencyDegree;
    }

    /**
     * Takes all 25 values by position in field declaration order. Many neighbouring parameters are
     * Strings, so swapped arguments compile silently and only show up as wrong data.
     */
    public LineIndoorBean(Long dbId, String title, String taskId, String pointId, String equipmentId, String tsId, int reportFrom, int reportType, int isComplaints, String roomName, String roomID, String custID, String contSubDate, String userName, String userPhone, String content, String reportResponsible, String typeName, String corpTypeID, String typeCode, String smallTypeName, String smallCorpTypeID, String reserveDate, String fileStr,int emergencyDegree) {
        this.dbId = dbId;
        Title = title;
        TaskId = taskId;
        PointId = pointId;
        EquipmentId = equipmentId;
        TsId = tsId;
        ReportFrom = reportFrom;
        ReportType = reportType;
        IsComplaints = isComplaints;
        RoomName = roomName;
        RoomID = roomID;
        CustID = custID;
        ContSubDate = contSubDate;
        UserName = userName;
        UserPhone = userPhone;
        Content = content;
        ReportResponsible = reportResponsible;
        TypeName = typeName;
        CorpTypeID = corpTypeID;
        TypeCode = typeCode;
        SmallTypeName = smallTypeName;
        SmallCorpTypeID = smallCorpTypeID;
        ReserveDate = reserveDate;
        FileStr = fileStr;
        EmergencyDegree = emergencyDegree;
    }
    /**
     * Leaves every reference field null and every int at 0, for filling through setters.
     */
    public LineIndoorBean() {
    }
}
