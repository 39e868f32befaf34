/*
 * Holds an arrears search result as plain mutable data: overall counts and amounts at the top, a
 * list of Details entries each carrying a CustID and customer fields, and under each entry a list
 * of Rooms. Details and Rooms are inner, non-static classes, so every instance needs an enclosing
 * ArrearsSearchFruitBean. No method computes anything, so the top-level totals, RoomCount and the
 * Rooms list can disagree unless whoever fills them keeps them consistent. The one conversion is
 * Rooms.getRoomID, which turns the stored long into a String.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

import java.util.List;

public class ArrearsSearchFruitBean {

    /**
     * Stored independently of the Details list; nothing here derives it from the number of entries
     * or rooms.
     */
    private long ArrearageRoomCount;
    private double DebtsAmountCount;
    private double DebtsLateAmountCount;
    /**
     * The getter returns this same list object, and the setter keeps the caller's list without
     * copying it.
     */
    private List<ArrearsSearchFruitBean.Details> Details;

    public long getArrearageRoomCount() {
        return ArrearageRoomCount;
    }

    public void setArrearageRoomCount(long arrearageRoomCount) {
        ArrearageRoomCount = arrearageRoomCount;
    }

    public double getDebtsAmountCount() {
        return DebtsAmountCount;
    }

    public void setDebtsAmountCount(double DebtsAmountCount) {
        this.DebtsAmountCount = DebtsAmountCount;
    }

    public double getDebtsLateAmountCount() {
        return DebtsLateAmountCount;
    }

    public void setDebtsLateAmountCount(double DebtsLateAmountCount) {
        this.DebtsLateAmountCount = DebtsLateAmountCount;
    }

    public List<ArrearsSearchFruitBean.Details> getDetails() {
        return Details;
    }

    public void setDetails(List<ArrearsSearchFruitBean.Details> Details) {
        this.Details = Details;
    }

    /**
     * As an inner class each instance holds a hidden reference to its enclosing bean, and new
     * Details() compiles only inside an instance of the outer class or as outer.new Details().
     */
    public class Details {

        private double DebtsTotalAmount;
        private long CustID;
        private String CustName;
        private String MobilePhone;
        private long ArrearageNum;
        /**
         * Stored as a whole number with no unit attached in this class; nothing here converts or
         * bounds it.
         */
        private long MaxFeesAging;
        private double PrecBalance;
        private long IncidentCount;
        private long ComplainCount;
        private List<ArrearsSearchFruitBean.Rooms> Rooms;
        /**
         * A separate int, not Rooms.size(); for example, a Rooms list of three entries can sit
         * beside a RoomCount of 0 if only setRooms is called.
         */
        private int RoomCount;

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

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String MobilePhone) {
            this.MobilePhone = MobilePhone;
        }

        public long getArrearageNum() {
            return ArrearageNum;
        }

        public void setArrearageNum(long ArrearageNum) {
            this.ArrearageNum = ArrearageNum;
        }

        public long getMaxFeesAging() {
            return MaxFeesAging;
        }

        public void setMaxFeesAging(long MaxFeesAging) {
            this.MaxFeesAging = MaxFeesAging;
        }

        public double getDebtsTotalAmount() {
            return DebtsTotalAmount;
        }

        public void setDebtsTotalAmount(double DebtsTotalAmount) {
            this.DebtsTotalAmount = DebtsTotalAmount;
        }

        public double getPrecBalance() {
            return PrecBalance;
        }

        public void setPrecBalance(double PrecBalance) {
            this.PrecBalance = PrecBalance;
        }

        public long getIncidentCount() {
            return IncidentCount;
        }

        public void setIncidentCount(long incidentCount) {
            IncidentCount = incidentCount;
        }

        public long getComplainCount() {
            return ComplainCount;
        }

        public void setComplainCount(long complainCount) {
            ComplainCount = complainCount;
        }

        public List<ArrearsSearchFruitBean.Rooms> getRooms() {
            return Rooms;
        }

        public void setRooms(List<ArrearsSearchFruitBean.Rooms> rooms) {
            Rooms = rooms;
        }

        public int getRoomCount() {
            return RoomCount;
        }

        public void setRoomCount(int roomCount) {
            RoomCount = roomCount;
        }
    }

    public class Rooms {

        private long RoomID;
        private String RoomSign;
        private String RoomName;

        /**
         * Converts the stored long on every call, so a RoomID of 1024 comes back as "1024" while
         * setRoomID still takes a long; an unset id returns "0".
         */
        public String getRoomID() {
            return String.valueOf(RoomID);
        }

        public void setRoomID(long roomID) {
            RoomID = roomID;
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


    }

}
