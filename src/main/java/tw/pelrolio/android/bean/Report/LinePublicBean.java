/*
 * Holds one report form as a Serializable bean, with every field of LineIndoorBean plus TpId, a
 * region id and place, an equipment name and the two booleans IsRegional and IsEquipment. It is
 * filled either through the 31-argument constructor or field by field after the empty constructor.
 * The booleans default to true only on the empty path, because the full constructor overwrites
 * them with whatever it is passed. Coded ints are stored unchecked, as in the indoor bean.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * Default serialization covers every field, including the two booleans, so a stream written before
 * a field change may fail to read back afterwards.
 */
public class LinePublicBean implements Serializable{
    private String Title;
    /**
     * 任务Id
     */
    private String TaskId;
    /**
     * TpId is only stored and returned, and nothing here relates it to TaskId or PointId.
     */
    private String TpId;
    /**
     * 巡检点Id
     */
    private String PointId;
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
     * 区域Id
     */
    private String RegionalID;
    /**
     * 区域放置
     */
    private String RegionalPlace;
    /**
     * 是否区域，默认为是
     */
    private boolean IsRegional=true;
    /**
     * 设备名称
     */
    private String EquipmentName;
    /**
     * 设备ID
     */
    private String EquipmentId;
    /**
     * 是否是设备，默认为是
     */
    private boolean IsEquipment=true;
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
     * dbId is declared last but is the first constructor argument, and as a boxed Long it stays
     * null after the empty constructor until set.
     */
    private Long dbId;

    /**
     * Keeps the field initializers, so IsRegional and IsEquipment are true, every other reference
     * field is null and every int is 0.
     */
    public LinePublicBean() {
    }
    /**
     * Assigns all 31 arguments by position. Their order follows the field declarations except that
     * dbId comes first here though it is declared last. Several adjacent String parameters can be
     * swapped without a compile error.
     */
    public LinePublicBean(Long dbId,String title, String taskId, String tpId, String pointId, String tsId, int reportFrom, int reportType, int isComplaints, String regionalID, String regionalPlace,boolean isRegional,String equipmentName, String equipmentId, boolean isEquipment, String roomName, String roomID, String custID, String contSubDate, String userName, String userPhone, String content, String reportResponsible, String typeName, String corpTypeID, String typeCode, String smallTypeName, String smallCorpTypeID, String reserveDate, String fileStr, int emergencyDegree){
        this.dbId = dbId;
        Title = title;
        TaskId = taskId;
        TpId = tpId;
        PointId = pointId;
        TsId = tsId;
        ReportFrom = reportFrom;
        ReportType = reportType;
        IsComplaints = isComplaints;
        RegionalID = regionalID;
        RegionalPlace = regionalPlace;
        // Field initializers run before this body, so the true default is replaced here. Passing
        // false yields IsRegional false, although the empty constructor would give true.
        IsRegional=isRegional;
        EquipmentName = equipmentName;
        EquipmentId = equipmentId;
        // The same holds for IsEquipment: the argument always replaces the true default.
        IsEquipment=isEquipment;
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
     * FileStr is passed through untouched, and this class does not define how several files or
     * pictures share the one string.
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

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        EquipmentId = equipmentId;
    }

    /**
     * EquipmentName and EquipmentId are separate strings, and no check here ties either of them to
     * IsEquipment.
     */
    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    /**
     * RegionalID and RegionalPlace are independent, so setting one does not clear or update the
     * other, nor IsRegional.
     */
    public String getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(String regionalID) {
        RegionalID = regionalID;
    }


    /**
     * Only 1 marks a complaint under the field's rule. Any other int, including the default 0,
     * means not a complaint.
     */
    public int getIsComplaints() {
        return IsComplaints;
    }

    public void setIsComplaints(int isComplaints) {
        IsComplaints = isComplaints;
    }

    /**
     * ReportType and ReportFrom are stored unchecked, and an empty bean holds 0 in both, outside
     * the listed codes.
     */
    public int getReportType() {
        return ReportType;
    }

    public void setReportType(int reportType) {
        ReportType = reportType;
    }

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

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Returns the flag as stored, so an empty bean reports true until setIsEquipment(false) is
     * called.
     */
    public boolean getIsEquipment() {
        return IsEquipment;
    }

    public void setIsEquipment(boolean isEquipment) {
        IsEquipment = isEquipment;
    }

    /**
     * Likewise true for an empty bean. Only the full constructor or this setter changes it.
     */
    public boolean getIsRegional() {
        return IsRegional;
    }

    public void setIsRegional(boolean isRegional) {
        IsRegional = isRegional;
    }

    /**
     * Codes run 100, 200, 300 from most to least urgent, and an empty bean holds 0, which is none
     * of them.
     */
    public int getEmergencyDegree() {
        return EmergencyDegree;
    }

    public void setEmergencyDegree(int emergencyDegree) {
        EmergencyDegree = emergencyDegree;
    }

    /**
     * These accessors sit last but read and write the same field the constructor fills fourth.
     */
    public String getTpId() {
        return TpId;
    }

    public void setTpId(String tpId) {
        TpId = tpId;
    }
}
