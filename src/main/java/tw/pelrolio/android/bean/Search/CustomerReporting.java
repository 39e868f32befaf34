/*
 * Carries one reported incident record: its numbers, type, date, place and content, the dispatch
 * and handling people and dates, follow-up result and quality, the room it belongs to, and charge
 * figures. All fields are private with plain getter and setter pairs that store and return values
 * unchanged, so any date parsing, number formatting or choice between fields is left to the code
 * that reads the bean.
 */
package tw.pelrolio.android.bean.Search;

public class CustomerReporting {
    /**
     * Incident and coordination numbers are Strings, so leading zeros and non-digit characters are
     * kept exactly as supplied.
     */
    private String IncidentNum;//事件编号
    private String DispTypeName;//调度类型
    private String CoordinateNum;//主调单编号
    private String IncidentDate;//事件日期
    private String IncidentPlace;//事件地点
    private String IncidentContent;//事件内容
    private String ReplyResult;//回访结果
    private String ServiceQuality;//服务质量
    private String ReplyContent;//回访内容
    /**
     * ChargeAmount is a double defaulting to 0.0, while DueAmount further down is a String;
     * summing the two means parsing DueAmount first, e.g. 10.0 + Double.parseDouble("5.5") gives
     * 15.5, and a null DueAmount throws.
     */
    private double ChargeAmount;//产生收费
    /**
     * Deadlines and dispatch dates are unparsed text, so checking an incident against its deadline
     * requires converting both to dates.
     */
    private String MainEndDate;//处理时限
    private String RoomSign;//房屋编号
    private String RoomName;//房屋名称
    /**
     * The people fields hold names as free text; nothing links them to user IDs, and any left
     * unset read as null.
     */
    private String DispMan;//派发人
    private String DispDate;//派发日期
    private String DealMan;//处理人
    private String FinishUser;//完成人
    private String AdmiMan;//主管
    /**
     * RoomID is a primitive long and reads 0 when not set, whereas RoomSign and RoomName read null
     * in that case.
     */
    private long RoomID;//房屋ID
    /**
     * TypeName and DispTypeName are separate fields, each with its own setter; setting one does
     * not fill the other.
     */
    private String TypeName;//事件类型
    private String DueAmount;//应收金额
    private String DealSituation;//处理情况

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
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

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getDispTypeName() {
        return DispTypeName;
    }

    public void setDispTypeName(String dispTypeName) {
        DispTypeName = dispTypeName;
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

    public String getMainEndDate() {
        return MainEndDate;
    }

    public void setMainEndDate(String mainEndDate) {
        MainEndDate = mainEndDate;
    }

    public String getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(String dueAmount) {
        DueAmount = dueAmount;
    }

    public String getFinishUser() {
        return FinishUser;
    }

    public void setFinishUser(String finishUser) {
        FinishUser = finishUser;
    }

    public long getRoomID() {
        return RoomID;
    }

    public void setRoomID(long roomID) {
        RoomID = roomID;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getAdmiMan() {
        return AdmiMan;
    }

    public void setAdmiMan(String admiMan) {
        AdmiMan = admiMan;
    }

    public String getDealSituation() {
        return DealSituation;
    }

    public void setDealSituation(String dealSituation) {
        DealSituation = dealSituation;
    }


    /**
     * Room label accessors follow the same pattern as the rest, returning exactly what was stored.
     */
    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public double getChargeAmount() {
        return ChargeAmount;
    }

    public void setChargeAmount(double chargeAmount) {
        ChargeAmount = chargeAmount;
    }

    /**
     * The follow-up fields ReplyResult, ServiceQuality and ReplyContent are independent Strings
     * and stay null until set.
     */
    public String getReplyResult() {
        return ReplyResult;
    }

    public void setReplyResult(String replyResult) {
        ReplyResult = replyResult;
    }

    public String getServiceQuality() {
        return ServiceQuality;
    }

    public void setServiceQuality(String serviceQuality) {
        ServiceQuality = serviceQuality;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public void setReplyContent(String replyContent) {
        ReplyContent = replyContent;
    }
}
