/*
 * Holds one room's details for the owner housing query: room labels, several area figures and
 * dates as Strings, and three state flags as ints. Each getter returns the value its setter last
 * stored; the class neither converts the area text to numbers nor interprets the flags, leaving
 * both to the code that reads it.
 */
package tw.pelrolio.android.bean.Search;

/**
 * Description: 业主查询房屋页面
 */

public class CustomerHousing {
    private String RoomSign;//房屋编号
    private String RoomName;//房屋名称
    /**
     * IsSale, IsDebts and LiveState are ints whose codes are not defined here; they default to 0
     * when never set, so treat 0 with care when deciding what a flag means.
     */
    private int IsSale;//是否售出
    private int IsDebts;//是否欠费
    /**
     * Every area is text, so totalling needs parsing; for example, Double.parseDouble("85.5") +
     * Double.parseDouble("12") gives 97.5, while a null value throws NullPointerException and text
     * that is not a number throws NumberFormatException.
     */
    private String BuildArea;//建筑面积
    private String CalcArea;//计费面积
    private String GardenArea;//花园面积
    private String CommonArea;//共用面积
    private String YardArea;//天井面积
    private String PropertyArea;//物业面积
    /**
     * Dates and durations here are unparsed Strings; comparing them as text orders them correctly
     * only if every value shares one fixed-width format.
     */
    private String PayBeginDate;//计费起计
    private int LiveState;//入住标记
    private String RoomFittingTime;//装修时间
    private String RoomModel;//类型
    private String RoomStayTime;//在住时间
    private String InteriorArea;//套内面积
    /**
     * PayStateName is display text kept separately from the IsDebts flag; nothing here keeps the
     * two consistent.
     */
    private String PayStateName;//缴费状态
    private String ActualSubDate;//实际交屋日期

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

    public int getIsSale() {
        return IsSale;
    }

    public void setIsSale(int isSale) {
        IsSale = isSale;
    }

    public int getIsDebts() {
        return IsDebts;
    }

    public void setIsDebts(int isDebts) {
        IsDebts = isDebts;
    }

    public String getBuildArea() {
        return BuildArea;
    }

    public void setBuildArea(String buildArea) {
        BuildArea = buildArea;
    }

    public String getCalcArea() {
        return CalcArea;
    }

    public void setCalcArea(String calcArea) {
        CalcArea = calcArea;
    }

    public String getGardenArea() {
        return GardenArea;
    }

    public void setGardenArea(String gardenArea) {
        GardenArea = gardenArea;
    }

    public String getCommonArea() {
        return CommonArea;
    }

    public void setCommonArea(String commonArea) {
        CommonArea = commonArea;
    }

    public String getYardArea() {
        return YardArea;
    }

    public void setYardArea(String yardArea) {
        YardArea = yardArea;
    }

    public String getPropertyArea() {
        return PropertyArea;
    }

    public void setPropertyArea(String propertyArea) {
        PropertyArea = propertyArea;
    }

    public String getPayBeginDate() {
        return PayBeginDate;
    }

    public void setPayBeginDate(String payBeginDate) {
        PayBeginDate = payBeginDate;
    }

    public int getLiveState() {
        return LiveState;
    }

    public void setLiveState(int liveState) {
        LiveState = liveState;
    }

    public String getRoomFittingTime() {
        return RoomFittingTime;
    }

    public void setRoomFittingTime(String roomFittingTime) {
        RoomFittingTime = roomFittingTime;
    }

    public String getRoomModel() {
        return RoomModel;
    }

    public void setRoomModel(String roomModel) {
        RoomModel = roomModel;
    }

    public String getRoomStayTime() {
        return RoomStayTime;
    }

    public void setRoomStayTime(String roomStayTime) {
        RoomStayTime = roomStayTime;
    }

    public String getInteriorArea() {
        return InteriorArea;
    }

    public void setInteriorArea(String interiorArea) {
        InteriorArea = interiorArea;
    }

    public String getPayStateName() {
        return PayStateName;
    }

    public void setPayStateName(String payStateName) {
        PayStateName = payStateName;
    }

    public String getActualSubDate() {
        return ActualSubDate;
    }

    public void setActualSubDate(String actualSubDate) {
        ActualSubDate = actualSubDate;
    }
}
