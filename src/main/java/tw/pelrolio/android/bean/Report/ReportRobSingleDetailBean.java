/*
 * Holds the full detail of one work order as private fields with a getter and setter for each. The
 * fields mix Strings, ints and one float. Dates, IDs and flags are stored as given, with no
 * parsing or validation in any accessor. A field never set reads null if it is a String, or 0 if
 * it is an int or float.
 */
package tw.pelrolio.android.bean.Report;

public class ReportRobSingleDetailBean {

    /**
     * IncidentID and IncidentNum are separate Strings. The bean does not derive one from the
     * other.
     */
    private String IncidentID;//工单ID
    private String CommID;
    private String CustID;
    private String RoomID;
    /**
     * DrClass and DispType are plain ints with no checked range. An unset value reads 0.
     */
    private int DrClass;
    private String IncidentNum;//工单号
    private String IncidentPlace;//工单地址
    private String IncidentMan;
    private String IncidentDate;//报事时间
    /**
     * A float rather than the double used for DealLimit in ReportTypeBean. Copying a double into
     * it loses precision, and it defaults to 0.0 when unset.
     */
    private float DealLimit;//期限
    private String IncidentContent;//报事内容
    /**
     * The date is a String while ReserveLimit is an int. The bean does not relate the two or parse
     * the date.
     */
    private String ReserveDate; //预约时间
    private int ReserveLimit;
    private String Phone;
    private int DispType;
    private String DispMan;
    /**
     * Stored as text. Comparing it with IncidentDate or ReceivingDate needs parsing by the caller.
     */
    private String DispDate;//派工时间
    private String CoordinateNum;//智能编码
    private String DealSituation;//处理情况
    private String DealState;//工单状态
    private String IncidentMemo;//案件说明
    private String RegionalID;//片区
    private String RegionalPlace;
    private String DeviceID;//设备
    /**
     * IsReceipt is a String flag, while IsTouSu is an int flag. The two need different
     * comparisons, and IsReceipt can be null.
     */
    private String IsReceipt;
    private String ReceiptUserName;
    /**
     * All images share one String. Splitting or parsing it is left to callers.
     */
    private String IncidentImgs;//图片地址
    private String IncidentSource;//工单来源
    /**
     * The IDs and the names in BigTypeName and FineTypeName are independent fields. Setting an ID
     * does not update the matching name.
     */
    private String BigCorpTypeID;//大类
    private String FineCorpTypeID;//细类
    private String BigTypeName;//大类
    private String FineTypeName;//细类
    /**
     * Both values are unparsed Strings. Nothing checks that arrival comes after receiving.
     */
    private String ReceivingDate;
    private String ArriveData;
    private String RoomSign;
    private String RoomName;
    private String CustName;
    /**
     * An int flag that defaults to 0 when the source omits it.
     */
    private int IsTouSu;//是否投诉
    private String Duty;//责任
    /**
     * EquipmentName and DeviceID are set separately. The bean keeps no link between the name and
     * the ID.
     */
    private String EquipmentName;//设备

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String IncidentID) {
        this.IncidentID = IncidentID;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String CommID) {
        this.CommID = CommID;
    }

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String CustID) {
        this.CustID = CustID;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String RoomID) {
        this.RoomID = RoomID;
    }

    public int getDrClass() {
        return DrClass;
    }

    public void setDrClass(int DrClass) {
        this.DrClass = DrClass;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String IncidentNum) {
        this.IncidentNum = IncidentNum;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String IncidentPlace) {
        this.IncidentPlace = IncidentPlace;
    }

    public String getIncidentMan() {
        return IncidentMan;
    }

    public void setIncidentMan(String IncidentMan) {
        this.IncidentMan = IncidentMan;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String IncidentDate) {
        this.IncidentDate = IncidentDate;
    }

    public float getDealLimit() {
        return DealLimit;
    }

    public void setDealLimit(float DealLimit) {
        this.DealLimit = DealLimit;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String IncidentContent) {
        this.IncidentContent = IncidentContent;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String ReserveDate) {
        this.ReserveDate = ReserveDate;
    }

    public int getReserveLimit() {
        return ReserveLimit;
    }

    public void setReserveLimit(int ReserveLimit) {
        this.ReserveLimit = ReserveLimit;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public int getDispType() {
        return DispType;
    }

    public void setDispType(int DispType) {
        this.DispType = DispType;
    }

    public String getDispMan() {
        return DispMan;
    }

    public void setDispMan(String DispMan) {
        this.DispMan = DispMan;
    }

    public String getDispDate() {
        return DispDate;
    }

    public void setDispDate(String DispDate) {
        this.DispDate = DispDate;
    }

    public String getCoordinateNum() {
        return CoordinateNum;
    }

    public void setCoordinateNum(String CoordinateNum) {
        this.CoordinateNum = CoordinateNum;
    }

    public String getDealSituation() {
        return DealSituation;
    }

    public void setDealSituation(String DealSituation) {
        this.DealSituation = DealSituation;
    }

    public String getDealState() {
        return DealState;
    }

    public void setDealState(String DealState) {
        this.DealState = DealState;
    }

    public String getIncidentMemo() {
        return IncidentMemo;
    }

    public void setIncidentMemo(String IncidentMemo) {
        this.IncidentMemo = IncidentMemo;
    }

    public String getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(String RegionalID) {
        this.RegionalID = RegionalID;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String RegionalPlace) {
        this.RegionalPlace = RegionalPlace;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String DeviceID) {
        this.DeviceID = DeviceID;
    }

    public String getIsReceipt() {
        return IsReceipt;
    }

    public void setIsReceipt(String IsReceipt) {
        this.IsReceipt = IsReceipt;
    }

    public String getReceiptUserName() {
        return ReceiptUserName;
    }

    public void setReceiptUserName(String ReceiptUserName) {
        this.ReceiptUserName = ReceiptUserName;
    }

    public String getIncidentImgs() {
        return IncidentImgs;
    }

    public void setIncidentImgs(String IncidentImgs) {
        this.IncidentImgs = IncidentImgs;
    }

    public String getIncidentSource() {
        return IncidentSource;
    }

    public void setIncidentSource(String IncidentSource) {
        this.IncidentSource = IncidentSource;
    }

    public String getBigCorpTypeID() {
        return BigCorpTypeID;
    }

    public void setBigCorpTypeID(String BigCorpTypeID) {
        this.BigCorpTypeID = BigCorpTypeID;
    }

    public String getFineCorpTypeID() {
        return FineCorpTypeID;
    }

    public void setFineCorpTypeID(String FineCorpTypeID) {
        this.FineCorpTypeID = FineCorpTypeID;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    /**
     * This setter uses a lowercase parameter and assigns the field without this., while most
     * setters here share the field's name and need this.
     */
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

    public void setReceivingDate(String ReceivingDate) {
        this.ReceivingDate = ReceivingDate;
    }

    public String getArriveData() {
        return ArriveData;
    }

    public void setArriveData(String ArriveData) {
        this.ArriveData = ArriveData;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String RoomSign) {
        this.RoomSign = RoomSign;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String RoomName) {
        this.RoomName = RoomName;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String CustName) {
        this.CustName = CustName;
    }

    public int getIsTouSu() {
        return IsTouSu;
    }

    public void setIsTouSu(int IsTouSu) {
        this.IsTouSu = IsTouSu;
    }

    public String getDuty() {
        return Duty;
    }

    public void setDuty(String Duty) {
        this.Duty = Duty;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }
}
