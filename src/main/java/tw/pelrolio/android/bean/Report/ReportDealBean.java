/*
 * Holds one incident work-order record as a plain serializable bean: forty-two private fields,
 * each read and written through a matching getter and setter with no checks or conversion. Values
 * arrive either through the all-arguments constructor, which copies its parameters into the fields
 * in declaration order except the fees state, or through the no-argument constructor followed by
 * setters. Dates and times are kept as strings exactly as supplied, while counts, flags and limits
 * are primitives that start at zero. No field depends on another, so setters can be called in any
 * order and none of them triggers other work.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * 任务表
 */
public class ReportDealBean implements Serializable {



    /**
     * This is the only field the all-arguments constructor does not set, so it stays null after
     * either constructor until setFeesState is called. Code that reads it must allow for null even
     * on a fully constructed bean.
     */
    private String FeesState;//是否缴费
    /**
     * android本地保存任务用ID
     */
    private Long dbId;
    /**
     * 服务器的ID
     */
    private String IncidentID;
    /**
     * 申告单号
     */
    private String IncidentNum;
    /**
     * 申告内容
     */
    private String IncidentContent;
    /**
     * 申告地点
     */
    private String IncidentPlace;
    /**
     * 申告来源
     */
    private String IncidentSource;
    /**
     * 申告人
     */
    private String IncidentMan;

    /**
     * 接通ID
     */
    private long CommID;
    /**
     * 接通名称
     */
    private String CommName;
    /**
     * 栋数
     */
    private int BuildSNum;
    /**
     * 客户名称
     */
    private String CustName;
    /**
     * Kept as a raw string like the other date fields. Nothing here parses or validates its
     * format, so whatever text the caller supplies is returned unchanged by getAdmiDate.
     */
    private String AdmiDate;
    /**
     * 申告类型ID，以逗号分隔
     */
    private String BigCorpTypeID;
    /**
     * 大分类
     */
    private String BigCorpTypeCode;
    /**
     * Plain int with no range check. A bean built with the no-argument constructor reports 0 here
     * until setDispType is called, so 0 cannot be told apart from a value that was never set.
     */
    private int DispType;
    /**
     * 派工人/其他
     */
    private String DispMan;
    /**
     * 坐标号
     */
    private String CoordinateNum;
    /**
     * 门牌号
     */
    private String RoomSign;
    /**
     * 房间名称
     */
    private String RoomName;
    /**
     * 所在区域ID
     */
    private String RegionalID;
    /**
     * 所在区域
     */
    private String RegionalPlace;
    /**
     * 电话号
     */
    private String Phone;
    /**
     * 申告类型，例如：保修，投诉
     */
    private String BigTypeName;
    /**
     * 小分类名称
     */
    private String SmallTypeName;
    /**
     * 申告时间
     */
    private String IncidentDate;
    /**
     * 预约时间
     */
    private String ReserveDate;
    /**
     * 预约时限
     */
    private float ReserveLimit;
    /**
     * 处理时限
     */
    private float DealLimit;
    /**
     * 是否是投诉
     */
    private int IsTouSu;
    /**
     * 受理时间
     */
    private String ReceivingDate;
    /**
     * 到达时间
     */
    private String ArriveData;
    /**
     * 责任人组织ID
     */
    private String Duty;
    /**
     * 处理人员编号
     */
    private String DealManCode;
    /**
     * 派工时间
     */
    private String DispDate;
    /**
     * 处理完成附件路径
     */
    private String AccomplishFilePath;
    /**
     * 小分类编码
     */
    private String SmallCorpTypeCode;

    /**
     * 具体的工单种类
     */
    private String SmallCorpTypeID;
    /**
     * 经过
     */
    private String DealInfo;
    /**
     * 工单逾期状态
     */
    private String OverDue;
    /**
     * 签名路径
     */
    private String signUserPath;

    /**
     * 业主确认单
     */
    private String SignatoryConfirmImg;




    public String getFeesState() {
        return FeesState;
    }

    /**
     * Stores the argument as given. Passing null is accepted and later comes back from
     * getFeesState as null.
     */
    public void setFeesState(String feesState) {
        FeesState = feesState;
    }

    public String getSignatoryConfirmImg() {
        return SignatoryConfirmImg;
    }

    public void setSignatoryConfirmImg(String signatoryConfirmImg) {
        SignatoryConfirmImg = signatoryConfirmImg;
    }

    public String getSignUserPath() {
        return signUserPath;
    }

    /**
     * Stores the path string as given. No file is opened or checked here, so a path that does not
     * exist only shows up as a problem when some other code uses it.
     */
    public void setSignUserPath(String signUserPath) {
        this.signUserPath = signUserPath;
    }

    public String getOverDue() {
        return OverDue;
    }

    /**
     * The parameter has the same name as the field, so the assignment must go through this.
     * Without it the parameter would be assigned to itself and the field would not change.
     */
    public void setOverDue(String OverDue) {
        this.OverDue = OverDue;
    }

    public String getDealInfo() {
        return DealInfo;
    }

    public void setDealInfo(String dealInfo) {
        DealInfo = dealInfo;
    }

    public String getSmallCorpTypeID() {
        return SmallCorpTypeID;
    }

    public void setSmallCorpTypeID(String smallCorpTypeId) {
        this.SmallCorpTypeID = smallCorpTypeId;
    }

    public String getSmallCorpTypeCode() {
        return SmallCorpTypeCode;
    }

    public void setSmallCorpTypeCode(String smallCorpTypeCode) {
        SmallCorpTypeCode = smallCorpTypeCode;
    }

    public String getAccomplishFilePath() {
        return AccomplishFilePath;
    }

    public void setAccomplishFilePath(String accomplishFilePath) {
        AccomplishFilePath = accomplishFilePath;
    }

    public String getDispDate() {
        return DispDate;
    }

    public void setDispDate(String dispDate) {
        DispDate = dispDate;
    }

    public String getDealManCode() {
        return DealManCode;
    }

    public void setDealManCode(String dealManCode) {
        this.DealManCode = dealManCode;
    }

    public String getDuty() {
        return Duty;
    }

    public void setDuty(String duty) {
        Duty = duty;
    }

    public String getArriveData() {
        return ArriveData;
    }

    public void setArriveData(String arriveData) {
        ArriveData = arriveData;
    }

    public String getReceivingDate() {
        return ReceivingDate;
    }

    public void setReceivingDate(String receivingDate) {
        ReceivingDate = receivingDate;
    }

    /**
     * Returned as an int, not a boolean. The bean enforces no 0/1 rule, so any integer stored
     * through the setter or the constructor comes back here unchanged.
     */
    public int getIsTouSu() {
        return IsTouSu;
    }

    public void setIsTouSu(int isTouSu) {
        IsTouSu = isTouSu;
    }

    /**
     * The float holds fractional limits: after setDealLimit(1.5f) this returns 1.5. The bean
     * applies no unit and no conversion to the value.
     */
    public float getDealLimit() {
        return DealLimit;
    }

    public void setDealLimit(float dealLimit) {
        DealLimit = dealLimit;
    }

    public float getReserveLimit() {
        return ReserveLimit;
    }

    public void setReserveLimit(float reserveLimit) {
        ReserveLimit = reserveLimit;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String reserveDate) {
        ReserveDate = reserveDate;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    public String getSmallTypeName() {
        return SmallTypeName;
    }

    public void setSmallTypeName(String smallTypeName) {
        SmallTypeName = smallTypeName;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        BigTypeName = bigTypeName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    public String getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(String regionalId) {
        this.RegionalID = regionalId;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getCoordinateNum() {
        return CoordinateNum;
    }

    public void setCoordinateNum(String coordinateNum) {
        CoordinateNum = coordinateNum;
    }

    public String getDispMan() {
        return DispMan;
    }

    public void setDispMan(String dispMan) {
        DispMan = dispMan;
    }

    public int getDispType() {
        return DispType;
    }

    public void setDispType(int dispType) {
        DispType = dispType;
    }

    public String getBigCorpTypeCode() {
        return BigCorpTypeCode;
    }

    public void setBigCorpTypeCode(String bigCorpTypeCode) {
        this.BigCorpTypeCode = bigCorpTypeCode;
    }

    public String getBigCorpTypeID() {
        return BigCorpTypeID;
    }

    /**
     * The string is stored whole and nothing here splits it at commas. A value such as "3,7" comes
     * back from getBigCorpTypeID exactly as "3,7", so any splitting is left to the caller.
     */
    public void setBigCorpTypeID(String bigCorpTypeId) {
        this.BigCorpTypeID = bigCorpTypeId;
    }

    public String getAdmiDate() {
        return AdmiDate;
    }

    public void setAdmiDate(String admiDate) {
        AdmiDate = admiDate;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public int getBuildSNum() {
        return BuildSNum;
    }

    public void setBuildSNum(int buildSNum) {
        BuildSNum = buildSNum;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    /**
     * This is a primitive long, so an unset value reads as 0 rather than null. That differs from
     * getDbId, which can return null.
     */
    public long getCommID() {
        return CommID;
    }

    public void setCommID(long commId) {
        CommID = commId;
    }

    public String getIncidentMan() {
        return IncidentMan;
    }

    public void setIncidentMan(String incidentMan) {
        IncidentMan = incidentMan;
    }

    public String getIncidentSource() {
        return IncidentSource;
    }

    public void setIncidentSource(String incidentSource) {
        IncidentSource = incidentSource;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String incidentPlace) {
        IncidentPlace = incidentPlace;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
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

    public void setIncidentID(String incidentId) {
        this.IncidentID = incidentId;
    }

    /**
     * The boxed Long is null until a value is set through the constructor or setDbId. Assigning
     * the result to a primitive long while it is null throws NullPointerException.
     */
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public ReportDealBean(Long dbId, String incidentId, String incidentNum, String incidentContent,
            String incidentPlace, String incidentSource, String incidentMan, long commId, String commName,
            int buildSNum, String custName, String admiDate, String bigCorpTypeId, String bigCorpTypeCode,
            int dispType, String dispMan, String coordinateNum, String roomSign, String roomName,
            String regionalId, String regionalPlace, String phone, String bigTypeName, String smallTypeName,
            String incidentDate, String reserveDate, float reserveLimit, float dealLimit,
            int isTouSu, String receivingDate, String arriveData, String duty, String dealManCode,
            String dispDate, String accomplishFilePath, String smallCorpTypeCode, String smallCorpTypeId, String dealInfo,
            String overDue,String signUserPath,String signatoryConfirmImg) {
        // Each parameter is copied into its field with no null checks and no copying. String and
        // Long are immutable, so the caller cannot change these values afterwards through the
        // references it passed in.
        this.dbId = dbId;
        this.IncidentID = incidentId;
        this.IncidentNum = incidentNum;
        this.IncidentContent = incidentContent;
        this.IncidentPlace = incidentPlace;
        this.IncidentSource = incidentSource;
        this.IncidentMan = incidentMan;
        // commId, buildSNum, dispType, reserveLimit, dealLimit and isTouSu are primitives. The
        // caller must pass a number for each of them, because this constructor has no way to mark
        // a numeric value as absent.
        this.CommID = commId;
        this.CommName = commName;
        this.BuildSNum = buildSNum;
        this.CustName = custName;
        this.AdmiDate = admiDate;
        this.BigCorpTypeID = bigCorpTypeId;
        this.BigCorpTypeCode = bigCorpTypeCode;
        this.DispType = dispType;
        this.DispMan = dispMan;
        this.CoordinateNum = coordinateNum;
        this.RoomSign = roomSign;
        this.RoomName = roomName;
        this.RegionalID = regionalId;
        this.RegionalPlace = regionalPlace;
        this.Phone = phone;
        this.BigTypeName = bigTypeName;
        this.SmallTypeName = smallTypeName;
        this.IncidentDate = incidentDate;
        this.ReserveDate = reserveDate;
        // Float arguments are stored at float precision. A caller holding a double must narrow it
        // first, for example passing 2.5 as 2.5f.
        this.ReserveLimit = reserveLimit;
        this.DealLimit = dealLimit;
        this.IsTouSu = isTouSu;
        this.ReceivingDate = receivingDate;
        this.ArriveData = arriveData;
        this.Duty = duty;
        this.DealManCode = dealManCode;
        this.DispDate = dispDate;
        this.AccomplishFilePath = accomplishFilePath;
        this.SmallCorpTypeCode = smallCorpTypeCode;
        this.SmallCorpTypeID = smallCorpTypeId;
        this.DealInfo = dealInfo;
        // The last three arguments are overDue, signUserPath and signatoryConfirmImg, in that
        // order. Swapping two String arguments still compiles, so every call site must match the
        // parameter order exactly or values land in the wrong fields.
        this.OverDue = overDue;
        this.signUserPath = signUserPath;
        this.SignatoryConfirmImg = signatoryConfirmImg;
    }

    /**
     * Leaves every reference field null and every numeric field 0. This suits code that builds the
     * bean step by step through setters.
     */
    public ReportDealBean() {
    }

}
