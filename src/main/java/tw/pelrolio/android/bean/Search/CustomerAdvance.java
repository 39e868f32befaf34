/*
 * Holds one row of a prepaid-fee query result: fee identifiers and dates as text, owed and
 * late-fee amounts as doubles, and a room's prepaid balance with its note. Every field is private
 * and reached only through a getter and setter pair that store and return the value unchanged,
 * with no checks or derived values.
 */
package tw.pelrolio.android.bean.Search;

/**
 * Description:预交费item查询结果
 */
public class CustomerAdvance {
    /**
     * Identifiers and dates in this group are kept as raw Strings, so no format is parsed or
     * checked, and any one never set reads back as null.
     */
    private String FeesID;//费用ID
    private String CostName;//费用名称
    private String RoomSign;//房屋编号
    private String ParkNames;//车位列表
    private String FeeDueYearMonth;//费用日期
    private String AccountsDueDate;//到帐期限
    private String FeesStateDate;//费用日期
    /**
     * Amounts are doubles, so an unset one reads as 0.0, and sums can pick up binary rounding; for
     * example, 0.1 + 0.2 gives 0.30000000000000004, so round before showing or comparing money.
     */
    private double DebtsAmount;//欠费金额
    private double LateFeeAmount;//滞纳金

    private String RN;//房屋id
    private String RoomName;//房屋名称
    private double PrecAmount;//预交费余额
    private String PrecMemo;//说明
    /**
     * Nothing here computes NewPrecAmount from PrecAmount or from the owed amounts; it holds only
     * what the setter was given.
     */
    private double NewPrecAmount;//新预交费余额


    public String getFeesID() {
        return FeesID;
    }

    public void setFeesID(String feesID) {
        FeesID = feesID;
    }

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String costName) {
        CostName = costName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getParkNames() {
        return ParkNames;
    }

    public void setParkNames(String parkNames) {
        ParkNames = parkNames;
    }

    public String getFeeDueYearMonth() {
        return FeeDueYearMonth;
    }

    public void setFeeDueYearMonth(String feeDueYearMonth) {
        FeeDueYearMonth = feeDueYearMonth;
    }

    public String getAccountsDueDate() {
        return AccountsDueDate;
    }

    public void setAccountsDueDate(String accountsDueDate) {
        AccountsDueDate = accountsDueDate;
    }

    public String getFeesStateDate() {
        return FeesStateDate;
    }

    public void setFeesStateDate(String feesStateDate) {
        FeesStateDate = feesStateDate;
    }

    public double getDebtsAmount() {
        return DebtsAmount;
    }

    public void setDebtsAmount(double debtsAmount) {
        DebtsAmount = debtsAmount;
    }

    public double getLateFeeAmount() {
        return LateFeeAmount;
    }

    public void setLateFeeAmount(double lateFeeAmount) {
        LateFeeAmount = lateFeeAmount;
    }

    public String getRN() {
        return RN;
    }

    /**
     * The parameter has the same name as the field, so this. is required; a bare RN = RN would
     * only reassign the parameter and leave the field null.
     */
    public void setRN(String RN) {
        this.RN = RN;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public double getPrecAmount() {
        return PrecAmount;
    }

    public void setPrecAmount(double precAmount) {
        PrecAmount = precAmount;
    }

    public String getPrecMemo() {
        return PrecMemo;
    }

    public void setPrecMemo(String precMemo) {
        PrecMemo = precMemo;
    }

    public double getNewPrecAmount() {
        return NewPrecAmount;
    }

    public void setNewPrecAmount(double newPrecAmount) {
        NewPrecAmount = newPrecAmount;
    }
}
