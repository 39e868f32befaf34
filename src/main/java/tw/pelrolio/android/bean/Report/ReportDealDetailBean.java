/*
 * A Parcelable data holder for one fault report's detail: who reported it, how it was dispatched,
 * handled, replied to and closed, plus image and signature references kept as Strings. Callers
 * fill it through the no-arg constructor and setters, or rebuild it from a Parcel through CREATOR.
 * writeToParcel and the Parcel constructor share one fixed field order, and that order, not the
 * declaration order, is the wire format. The two lists must change together. The class holds no
 * logic beyond reading and writing its own fields.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is a String, int, float or double, and none is final. State only changes through the
 * setters or the Parcel constructor. No setter checks or converts its value, so empty, null or
 * out-of-range data from the caller is stored as given.
 */
public class ReportDealDetailBean implements Parcelable {
    /*---故障属性---*/
    //单据编号
    private String IncidentID;
    //项目编号
    private String CommID;
    //客户编号
    private String CustID;
    //户室编号
    private String RoomID;
    //故障类型
    private int DrClass;
    //故障单号
    private String IncidentNum;
    //故障部位
    private String IncidentPlace;
    //故障报修人
    private String IncidentMan;
    //故障报修(日期)
    private String IncidentDate;
    //故障要求处理时限
    private float DealLimit;
    //故障内容
    private String IncidentContent;
    //业主预约上门处理服务(日期)
    private String ReserveDate;
    //预约处理时限
    private int ReserveLimit;
    //故障金额
    private float DueAmount;
    //联系电话
    private String Phone;

    /*---故障派单---*/
    //派单性质
    private int DispType;
    //派单人
    private String DispMan;
    //派单（日期）
    private String DispDate;
    //派单处理人
    private String DealMan;
    //派单协助人
    private String Assistant;
    //派单处理人编号
    private String DealManCode;
    //派单协助人编号
    private String AssistantUserCode;
    //派单纸质工单号
    private String CoordinateNum;
    //派单派工情况
    private String DealSituation;
    //处理状态
    private String DealState;

    /*---故障更新---*/
    //更新情况
    private String IncidentMemo;
    //区域编号
    private String RegionalID;
    //区域位置
    private String RegionalPlace;
    //设备编号
    private String DeviceID;


    /*---故障对应接收人---*/
    //收货确认
    private String IsReceipt;

    /*---故障对应现场图片---*/
    //故障图片
    private String IncidentImgs;

    /*---故障对应签字图片---*/
    //签字图片
    private String SignatoryImg;


    /*----------------------转派----------------------*/
    //机构名称
    private String OrganName;
    //故障来源
    private String IncidentSource;
    //大类编号
    private String BigCorpTypeCode;
    //大类ID
    private String BigCorpTypeID;
    //小类ID
    private String FineCorpTypeID;
    //小类编号
    private String FineCorpTypeCode;
    //大类名称
    private String BigTypeName;
    //小类名称
    private String FineTypeName;
    //接收时间
    private String ReceivingDate;
    //到场时间
    private String ArriveData;
    //户室标志
    private String RoomSign;
    //户室名称
    private String RoomName;
    //客户名
    private String CustName;
    //是否投诉
    private int IsTouSu;
    //责任部门
    private String Duty;
    //预计维修工时
    private double RatedWorkHour;
    //实际维修工时
    private int RatedWorkHourNumber;
    //满意度评分
    private String KPIRatio;
    //超时原因
    private String OverdueReason;
    //是否关闭
    private String IsClose;
    //关闭情况（文本）
    private String CloseSituation;
    //关闭类型
    private String CloseType;
    //反馈人编号
    private String CloseUserCode;
    //非正常关闭原因
    private String NoNormalCloseReasons;
    //关闭时间
    private String CloseTime;
    //设备编号(ID)
    private String EqId;
    //设备名称
    private String EquipmentName;
    //跟进情况(图片)
    private String FollowImgs;
    //项目名称
    private String CommName;
    //故障类型名称
    private String TypeName;
    //派单类型状态
    private String DispTypeState;
    //状态
    private String State;
    //回复情况
    private String IncidentReply;
    //回复时限
    private int ReplyLimit;
    //回复人
    private String ReplyMan;
    //（回复）日期
    private String ReplyDate;
    //派单要求处理时限
    private int DispLimit;
    //派单处理人手机
    private String DealManMobiles;
    //是否影响服务质量
    private String IncidentServiceQuality;
    //处理完成时间
    private String MainEndDate;
    //客户意见
    private String CustComments;
    //未收货原因
    private String Reasons;
    //处理方式
    private String IncidentMode;
    //完成人编号
    private String FinishUser;
    //是否有服务费
    private int HasFees;
    //签字图片（收货确认）
    private String SignatoryConfirmImg;
    //反馈人名称
    private String CloseUserName;
    //完成日期
    private String FinishDate;
    //是否接单
    private String IsFinish;
    //是否 需要客户确认（1：需要, 0:不需要）
    private int NeedCustomerConfirm;

    //是否可以转件
    private int CanTransmit;

    //故障前置号
    private String DispRemarks;

    //处理图片
    private String ProcessIncidentImgs;



    /**
     * Leaves every String field null and every numeric field 0 until setters assign them. A bean
     * built this way and parceled before any setter runs writes nulls and zeros, and those values
     * come back the same after unparceling.
     */
    public ReportDealDetailBean() {
    }

    /**
     * Rebuilds a bean by reading values back one by one in the exact sequence that writeToParcel
     * wrote them. Parcel values carry no field names, so position alone decides which field gets
     * which value. If one read is added, dropped or moved without the same change in
     * writeToParcel, every later field is shifted. For example, removing the OrganName read would
     * put the IncidentID value into OrganName's slot, and so on down the list.
     */
    protected ReportDealDetailBean(Parcel in) {
        // OrganName is read first even though it is declared in the later group. The read order
        // follows writeToParcel, not the field layout.
        OrganName = in.readString();
        IncidentID = in.readString();
        CommID = in.readString();
        CustID = in.readString();
        RoomID = in.readString();
        // An int read must pair with writeInt at the same position. Reading it with readString
        // instead would misparse this slot and every slot after it.
        DrClass = in.readInt();
        IncidentNum = in.readString();
        IncidentPlace = in.readString();
        IncidentMan = in.readString();
        IncidentDate = in.readString();
        // DealLimit is a float, so readFloat must pair with writeFloat(DealLimit) in
        // writeToParcel.
        DealLimit = in.readFloat();
        IncidentContent = in.readString();
        ReserveDate = in.readString();
        ReserveLimit = in.readInt();
        // DueAmount is also a float and needs readFloat, not readInt or readDouble, to stay
        // aligned with writeFloat.
        DueAmount = in.readFloat();
        Phone = in.readString();
        DispType = in.readInt();
        DispMan = in.readString();
        DispDate = in.readString();
        DealMan = in.readString();
        Assistant = in.readString();
        DealManCode = in.readString();
        AssistantUserCode = in.readString();
        CoordinateNum = in.readString();
        DealSituation = in.readString();
        DealState = in.readString();
        IncidentMemo = in.readString();
        RegionalID = in.readString();
        RegionalPlace = in.readString();
        DeviceID = in.readString();
        IsReceipt = in.readString();
        // ReceiptUserName is declared after the accessors, near the end of the class. In the
        // Parcel it sits here, right after IsReceipt, matching its place in writeToParcel.
        ReceiptUserName = in.readString();
        IncidentImgs = in.readString();
        // ProcessIncidentImgs is declared last among the fields but travels between IncidentImgs
        // and SignatoryImg, matching the write side.
        ProcessIncidentImgs = in.readString();
        SignatoryImg = in.readString();
        IncidentSource = in.readString();
        BigCorpTypeCode = in.readString();
        BigCorpTypeID = in.readString();
        FineCorpTypeID = in.readString();
        FineCorpTypeCode = in.readString();
        BigTypeName = in.readString();
        FineTypeName = in.readString();
        ReceivingDate = in.readString();
        ArriveData = in.readString();
        RoomSign = in.readString();
        RoomName = in.readString();
        CustName = in.readString();
        // IsTouSu is an int in the Parcel, unlike the String flags IsClose and IsFinish. Each
        // slot's type must match its writer.
        IsTouSu = in.readInt();
        Duty = in.readString();
        // RatedWorkHour is the only double field. readDouble pairs with
        // writeDouble(RatedWorkHour), and any other read type would shift the rest of the stream.
        RatedWorkHour = in.readDouble();
        // RatedWorkHourNumber is an int even though RatedWorkHour just before it is a double. The
        // two slots use different read calls.
        RatedWorkHourNumber = in.readInt();
        KPIRatio = in.readString();
        OverdueReason = in.readString();
        IsClose = in.readString();
        CloseSituation = in.readString();
        CloseType = in.readString();
        CloseUserCode = in.readString();
        NoNormalCloseReasons = in.readString();
        CloseTime = in.readString();
        EqId = in.readString();
        EquipmentName = in.readString();
        FollowImgs = in.readString();
        CommName = in.readString();
        TypeName = in.readString();
        DispTypeState = in.readString();
        State = in.readString();
        IncidentReply = in.readString();
        ReplyLimit = in.readInt();
        ReplyMan = in.readString();
        ReplyDate = in.readString();
        DispLimit = in.readInt();
        DealManMobiles = in.readString();
        IncidentServiceQuality = in.readString();
        MainEndDate = in.readString();
        CustComments = in.readString();
        Reasons = in.readString();
        IncidentMode = in.readString();
        FinishUser = in.readString();
        HasFees = in.readInt();
        SignatoryConfirmImg = in.readString();
        CloseUserName = in.readString();
        FinishDate = in.readString();
        IsFinish = in.readString();
        // These last two flags travel as ints. The Parcel keeps whatever int was stored, including
        // values other than 0 or 1.
        NeedCustomerConfirm = in.readInt();
        CanTransmit = in.readInt();
        // DispRemarks is the final slot. A new field is easiest to add after it in both this
        // constructor and writeToParcel, keeping the two sequences identical.
        DispRemarks = in.readString();
    }

    /**
     * The Android Parcelable contract expects a public static final field named CREATOR. This one
     * turns Parcel data and array requests into instances of this class.
     */
    public static final Creator<ReportDealDetailBean> CREATOR = new Creator<ReportDealDetailBean>() {
        @Override
        public ReportDealDetailBean createFromParcel(Parcel in) {
            // Delegates the field reads to the protected Parcel constructor, so the read order is
            // defined in one place.
            return new ReportDealDetailBean(in);
        }

        @Override
        public ReportDealDetailBean[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null. The framework
            // fills it when it unparcels typed arrays.
            return new ReportDealDetailBean[size];
        }
    };

    /**
     * This accessor and the ones below assign and return field values directly, with no copying,
     * trimming or null checks.
     */
    public String getOrganName() {
        return OrganName;
    }

    public void setOrganName(String organName) {
        OrganName = organName;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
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

    public int getDrClass() {
        return DrClass;
    }

    public void setDrClass(int drClass) {
        DrClass = drClass;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String incidentNum) {
        IncidentNum = incidentNum;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String incidentPlace) {
        IncidentPlace = incidentPlace;
    }

    public String getIncidentMan() {
        return IncidentMan;
    }

    public void setIncidentMan(String incidentMan) {
        IncidentMan = incidentMan;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    /**
     * DealLimit is exposed as a float, not the int used by ReserveLimit, DispLimit and ReplyLimit.
     * Callers comparing limits must account for that.
     */
    public float getDealLimit() {
        return DealLimit;
    }

    public void setDealLimit(float dealLimit) {
        DealLimit = dealLimit;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String reserveDate) {
        ReserveDate = reserveDate;
    }

    public int getReserveLimit() {
        return ReserveLimit;
    }

    public void setReserveLimit(int reserveLimit) {
        ReserveLimit = reserveLimit;
    }

    /**
     * DueAmount is a float, so amounts with more significant digits than a float holds are rounded
     * when stored.
     */
    public float getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(float dueAmount) {
        DueAmount = dueAmount;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public int getDispType() {
        return DispType;
    }

    public void setDispType(int dispType) {
        DispType = dispType;
    }

    public String getDispMan() {
        return DispMan;
    }

    public void setDispMan(String dispMan) {
        DispMan = dispMan;
    }

    public String getDispDate() {
        return DispDate;
    }

    public void setDispDate(String dispDate) {
        DispDate = dispDate;
    }

    public String getDealMan() {
        return DealMan;
    }

    public void setDealMan(String dealMan) {
        DealMan = dealMan;
    }

    public String getAssistant() {
        return Assistant;
    }

    public void setAssistant(String assistant) {
        Assistant = assistant;
    }

    public String getDealManCode() {
        return DealManCode;
    }

    public void setDealManCode(String dealManCode) {
        DealManCode = dealManCode;
    }

    public String getAssistantUserCode() {
        return AssistantUserCode;
    }

    public void setAssistantUserCode(String assistantUserCode) {
        AssistantUserCode = assistantUserCode;
    }

    public String getCoordinateNum() {
        return CoordinateNum;
    }

    public void setCoordinateNum(String coordinateNum) {
        CoordinateNum = coordinateNum;
    }

    public String getDealSituation() {
        return DealSituation;
    }

    public void setDealSituation(String dealSituation) {
        DealSituation = dealSituation;
    }

    public String getDealState() {
        return DealState;
    }

    public void setDealState(String dealState) {
        DealState = dealState;
    }

    public String getIncidentMemo() {
        return IncidentMemo;
    }

    public void setIncidentMemo(String incidentMemo) {
        IncidentMemo = incidentMemo;
    }

    public String getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(String regionalID) {
        RegionalID = regionalID;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getIsReceipt() {
        return IsReceipt;
    }

    public void setIsReceipt(String isReceipt) {
        IsReceipt = isReceipt;
    }

    /**
     * ReceiptUserName is declared below these accessors, but Java lets a field be used before its
     * textual declaration inside methods.
     */
    public String getReceiptUserName() {
        return ReceiptUserName;
    }

    public void setReceiptUserName(String receiptUserName) {
        ReceiptUserName = receiptUserName;
    }

    public String getIncidentImgs() {
        return IncidentImgs;
    }

    public void setIncidentImgs(String incidentImgs) {
        IncidentImgs = incidentImgs;
    }

    /**
     * ProcessIncidentImgs is a single String like IncidentImgs and FollowImgs. Any splitting into
     * several image references happens outside this class.
     */
    public String getProcessIncidentImgs() {
        return ProcessIncidentImgs;
    }

    public void setProcessIncidentImgs(String processIncidentImgs) {
        ProcessIncidentImgs = processIncidentImgs;
    }

    public String getSignatoryImg() {
        return SignatoryImg;
    }

    public void setSignatoryImg(String signatoryImg) {
        SignatoryImg = signatoryImg;
    }

    public String getIncidentSource() {
        return IncidentSource;
    }

    public void setIncidentSource(String incidentSource) {
        IncidentSource = incidentSource;
    }

    public String getBigCorpTypeCode() {
        return BigCorpTypeCode;
    }

    public void setBigCorpTypeCode(String bigCorpTypeCode) {
        BigCorpTypeCode = bigCorpTypeCode;
    }

    public String getBigCorpTypeID() {
        return BigCorpTypeID;
    }

    public void setBigCorpTypeID(String bigCorpTypeID) {
        BigCorpTypeID = bigCorpTypeID;
    }

    public String getFineCorpTypeID() {
        return FineCorpTypeID;
    }

    public void setFineCorpTypeID(String fineCorpTypeID) {
        FineCorpTypeID = fineCorpTypeID;
    }

    public String getFineCorpTypeCode() {
        return FineCorpTypeCode;
    }

    public void setFineCorpTypeCode(String fineCorpTypeCode) {
        FineCorpTypeCode = fineCorpTypeCode;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        BigTypeName = bigTypeName;
    }

    public String getFineTypeName() {
        return FineTypeName;
    }

    public void setFineTypeName(String fineTypeName) {
        FineTypeName = fineTypeName;
    }

    public String getReceivingDate() {
        return ReceivingDate;
    }

    public void setReceivingDate(String receivingDate) {
        ReceivingDate = receivingDate;
    }

    public String getArriveData() {
        return ArriveData;
    }

    public void setArriveData(String arriveData) {
        ArriveData = arriveData;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public int getIsTouSu() {
        return IsTouSu;
    }

    public void setIsTouSu(int isTouSu) {
        IsTouSu = isTouSu;
    }

    public String getDuty() {
        return Duty;
    }

    public void setDuty(String duty) {
        Duty = duty;
    }

    /**
     * RatedWorkHour keeps fractional values as a double, while RatedWorkHourNumber below holds
     * only whole ints.
     */
    public double getRatedWorkHour() {
        return RatedWorkHour;
    }

    public void setRatedWorkHour(double ratedWorkHour) {
        RatedWorkHour = ratedWorkHour;
    }

    public int getRatedWorkHourNumber() {
        return RatedWorkHourNumber;
    }

    public void setRatedWorkHourNumber(int ratedWorkHourNumber) {
        RatedWorkHourNumber = ratedWorkHourNumber;
    }

    public String getKPIRatio() {
        return KPIRatio;
    }

    public void setKPIRatio(String kPIRatio) {
        KPIRatio = kPIRatio;
    }

    public String getOverdueReason() {
        return OverdueReason;
    }

    public void setOverdueReason(String overdueReason) {
        OverdueReason = overdueReason;
    }

    /**
     * IsClose, like IsReceipt and IsFinish, is a String flag. Comparisons against it must use
     * String equality, not numeric checks.
     */
    public String getIsClose() {
        return IsClose;
    }

    public void setIsClose(String isClose) {
        IsClose = isClose;
    }

    public String getCloseSituation() {
        return CloseSituation;
    }

    public void setCloseSituation(String closeSituation) {
        CloseSituation = closeSituation;
    }

    public String getCloseType() {
        return CloseType;
    }

    public void setCloseType(String closeType) {
        CloseType = closeType;
    }

    public String getCloseUserCode() {
        return CloseUserCode;
    }

    public void setCloseUserCode(String closeUserCode) {
        CloseUserCode = closeUserCode;
    }

    public String getNoNormalCloseReasons() {
        return NoNormalCloseReasons;
    }

    public void setNoNormalCloseReasons(String noNormalCloseReasons) {
        NoNormalCloseReasons = noNormalCloseReasons;
    }

    public String getCloseTime() {
        return CloseTime;
    }

    public void setCloseTime(String closeTime) {
        CloseTime = closeTime;
    }

    public String getEqId() {
        return EqId;
    }

    public void setEqId(String eqId) {
        EqId = eqId;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public String getFollowImgs() {
        return FollowImgs;
    }

    public void setFollowImgs(String followImgs) {
        FollowImgs = followImgs;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getDispTypeState() {
        return DispTypeState;
    }

    public void setDispTypeState(String dispTypeState) {
        DispTypeState = dispTypeState;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getIncidentReply() {
        return IncidentReply;
    }

    public void setIncidentReply(String incidentReply) {
        IncidentReply = incidentReply;
    }

    public int getReplyLimit() {
        return ReplyLimit;
    }

    public void setReplyLimit(int replyLimit) {
        ReplyLimit = replyLimit;
    }

    public String getReplyMan() {
        return ReplyMan;
    }

    public void setReplyMan(String replyMan) {
        ReplyMan = replyMan;
    }

    public String getReplyDate() {
        return ReplyDate;
    }

    public void setReplyDate(String replyDate) {
        ReplyDate = replyDate;
    }

    public int getDispLimit() {
        return DispLimit;
    }

    public void setDispLimit(int dispLimit) {
        DispLimit = dispLimit;
    }

    public String getDealManMobiles() {
        return DealManMobiles;
    }

    public void setDealManMobiles(String dealManMobiles) {
        DealManMobiles = dealManMobiles;
    }

    public String getIncidentServiceQuality() {
        return IncidentServiceQuality;
    }

    public void setIncidentServiceQuality(String incidentServiceQuality) {
        IncidentServiceQuality = incidentServiceQuality;
    }

    public String getMainEndDate() {
        return MainEndDate;
    }

    public void setMainEndDate(String mainEndDate) {
        MainEndDate = mainEndDate;
    }

    public String getCustComments() {
        return CustComments;
    }

    public void setCustComments(String custComments) {
        CustComments = custComments;
    }

    public String getReasons() {
        return Reasons;
    }

    public void setReasons(String reasons) {
        Reasons = reasons;
    }

    public String getIncidentMode() {
        return IncidentMode;
    }

    public void setIncidentMode(String incidentMode) {
        IncidentMode = incidentMode;
    }

    public String getFinishUser() {
        return FinishUser;
    }

    public void setFinishUser(String finishUser) {
        FinishUser = finishUser;
    }

    public int getHasFees() {
        return HasFees;
    }

    public void setHasFees(int hasFees) {
        HasFees = hasFees;
    }

    public String getSignatoryConfirmImg() {
        return SignatoryConfirmImg;
    }

    public void setSignatoryConfirmImg(String signatoryConfirmImg) {
        SignatoryConfirmImg = signatoryConfirmImg;
    }

    public String getCloseUserName() {
        return CloseUserName;
    }

    public void setCloseUserName(String closeUserName) {
        CloseUserName = closeUserName;
    }

    public String getFinishDate() {
        return FinishDate;
    }

    public void setFinishDate(String finishDate) {
        FinishDate = finishDate;
    }

    public String getIsFinish() {
        return IsFinish;
    }

    public void setIsFinish(String isFinish) {
        IsFinish = isFinish;
    }

    /**
     * NeedCustomerConfirm is an int. The getter returns whatever was stored, so any value other
     * than 1 or 0 passes through unchanged.
     */
    public int getNeedCustomerConfirm() {
        return NeedCustomerConfirm;
    }

    public void setNeedCustomerConfirm(int needCustomerConfirm) {
        NeedCustomerConfirm = needCustomerConfirm;
    }

    /**
     * CanTransmit is stored and parceled as an int, with the same pass-through behaviour as the
     * other int flags.
     */
    public int getCanTransmit() {
        return CanTransmit;
    }

    public void setCanTransmit(int canTransmit) {
        CanTransmit = canTransmit;
    }

    public String getDispRemarks() {
        return DispRemarks;
    }

    public void setDispRemarks(String dispRemarks) {
        DispRemarks = dispRemarks;
    }

    //签字人
    private String ReceiptUserName;


    /**
     * Returns 0 because no field holds a file descriptor. The fields are only Strings and
     * primitives.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in the fixed sequence that the Parcel constructor reads back. The flags
     * argument is not used, so the output is the same whether or not the write is for a return
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // OrganName goes first to mirror the first read in the Parcel constructor. writeString
        // also accepts a null String, which reads back as null.
        dest.writeString(OrganName);
        dest.writeString(IncidentID);
        dest.writeString(CommID);
        dest.writeString(CustID);
        dest.writeString(RoomID);
        // writeInt here must line up with readInt(DrClass) in the constructor.
        dest.writeInt(DrClass);
        dest.writeString(IncidentNum);
        dest.writeString(IncidentPlace);
        dest.writeString(IncidentMan);
        dest.writeString(IncidentDate);
        // DealLimit is written as a float. Changing the field's type means changing both this call
        // and the matching readFloat.
        dest.writeFloat(DealLimit);
        dest.writeString(IncidentContent);
        dest.writeString(ReserveDate);
        dest.writeInt(ReserveLimit);
        dest.writeFloat(DueAmount);
        dest.writeString(Phone);
        dest.writeInt(DispType);
        dest.writeString(DispMan);
        dest.writeString(DispDate);
        dest.writeString(DealMan);
        dest.writeString(Assistant);
        dest.writeString(DealManCode);
        dest.writeString(AssistantUserCode);
        dest.writeString(CoordinateNum);
        dest.writeString(DealSituation);
        dest.writeString(DealState);
        dest.writeString(IncidentMemo);
        dest.writeString(RegionalID);
        dest.writeString(RegionalPlace);
        dest.writeString(DeviceID);
        dest.writeString(IsReceipt);
        // ReceiptUserName is written right after IsReceipt, the same position the constructor
        // reads it from.
        dest.writeString(ReceiptUserName);
        dest.writeString(IncidentImgs);
        dest.writeString(ProcessIncidentImgs);
        dest.writeString(SignatoryImg);
        dest.writeString(IncidentSource);
        dest.writeString(BigCorpTypeCode);
        dest.writeString(BigCorpTypeID);
        dest.writeString(FineCorpTypeID);
        dest.writeString(FineCorpTypeCode);
        dest.writeString(BigTypeName);
        dest.writeString(FineTypeName);
        dest.writeString(ReceivingDate);
        dest.writeString(ArriveData);
        dest.writeString(RoomSign);
        dest.writeString(RoomName);
        dest.writeString(CustName);
        dest.writeInt(IsTouSu);
        dest.writeString(Duty);
        // The single double slot. It must stay a writeDouble for the readDouble at the same
        // position.
        dest.writeDouble(RatedWorkHour);
        dest.writeInt(RatedWorkHourNumber);
        dest.writeString(KPIRatio);
        dest.writeString(OverdueReason);
        dest.writeString(IsClose);
        dest.writeString(CloseSituation);
        dest.writeString(CloseType);
        dest.writeString(CloseUserCode);
        dest.writeString(NoNormalCloseReasons);
        dest.writeString(CloseTime);
        dest.writeString(EqId);
        dest.writeString(EquipmentName);
        dest.writeString(FollowImgs);
        dest.writeString(CommName);
        dest.writeString(TypeName);
        dest.writeString(DispTypeState);
        dest.writeString(State);
        dest.writeString(IncidentReply);
        dest.writeInt(ReplyLimit);
        dest.writeString(ReplyMan);
        dest.writeString(ReplyDate);
        dest.writeInt(DispLimit);
        dest.writeString(DealManMobiles);
        dest.writeString(IncidentServiceQuality);
        dest.writeString(MainEndDate);
        dest.writeString(CustComments);
        dest.writeString(Reasons);
        dest.writeString(IncidentMode);
        dest.writeString(FinishUser);
        dest.writeInt(HasFees);
        dest.writeString(SignatoryConfirmImg);
        dest.writeString(CloseUserName);
        dest.writeString(FinishDate);
        dest.writeString(IsFinish);
        dest.writeInt(NeedCustomerConfirm);
        dest.writeInt(CanTransmit);
        // DispRemarks closes the sequence, matching the last read in the Parcel constructor.
        dest.writeString(DispRemarks);
    }
}
