/*
 * One payable fee for a room: the customer and room IDs, the room sign, a string fee ID, the cost
 * name and the amount due. It repeats RoomBean's customer and room fields, so each fee carries its
 * room with it. Unset numbers read as 0 and unset strings as null.
 */
package tw.pelrolio.android.bean.Linepayment;

public class ServiceBean {
    private long CustID;
    private long RoomID;
    private String RoomSign;
    private String FeesID;
    private String CostName;
    private double DueAmount;

    public long getCustID() {
        return CustID;
    }

    public void setCustID(long CustID) {
        this.CustID = CustID;
    }

    public long getRoomID() {
        return RoomID;
    }

    public void setRoomID(long RoomID) {
        this.RoomID = RoomID;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String RoomSign) {
        this.RoomSign = RoomSign;
    }

    public String getFeesID() {
        return FeesID;
    }

    public void setFeesID(String FeesID) {
        this.FeesID = FeesID;
    }

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String CostName) {
        this.CostName = CostName;
    }

    public double getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(double DueAmount) {
        this.DueAmount = DueAmount;
    }
}
