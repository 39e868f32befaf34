/*
 * A customer's room: customer and room IDs as longs, the customer name, and the room's display
 * sign. Unset IDs read as 0 and unset strings as null.
 */
package tw.pelrolio.android.bean.Linepayment;

public class RoomBean {
    private long CustID;
    private String CustName;
    private long RoomID;
    private String RoomSign;

    public long getCustID() {
        return CustID;
    }

    public void setCustID(long CustID) {
        this.CustID = CustID;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String CustName) {
        this.CustName = CustName;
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
}
