/*
 * Holds one arrears detail result as plain mutable data: summary totals at the top, a list of
 * DetailsBean entries, and under each entry a list of FeesBean fee rows, forming a three-level
 * tree. Every member is a field with a getter and setter and no computation, so totals such as
 * DebtsAmountCount are never recomputed from the nested rows, and whoever fills the bean must keep
 * them in step. Setters store the given list references directly, so changing a list after setting
 * it also changes the bean. The selection and click flags sit beside the data fields as separate
 * state.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

import java.util.List;

public class ArrearsDetailBean {

    /**
     * Set on its own; nothing here counts the Details list or the fee rows to produce it.
     */
    private int ArrearageNum;
    /**
     * Kept apart from the per-fee DebtsAmount values below; no method sums them, so a caller that
     * edits fee rows must update this total itself.
     */
    private double DebtsAmountCount;
    private double DebtsLateAmountCount;
    /**
     * Null until set; the getter returns the stored list itself, not a copy, so edits made through
     * it are seen by every holder of this bean.
     */
    private List<DetailsBean> Details;
    private String CustName;
    private String MobilePhone;

    public int getArrearageNum() {
        return ArrearageNum;
    }

    public void setArrearageNum(int ArrearageNum) {
        this.ArrearageNum = ArrearageNum;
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

    public List<DetailsBean> getDetails() {
        return Details;
    }

    public void setDetails(List<DetailsBean> Details) {
        this.Details = Details;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    /**
     * Static nested class, so it can be created without an ArrearsDetailBean instance; each
     * instance groups a list of FeesBean rows under its RoomID, RoomSign and RoomName values.
     */
    public static class DetailsBean {

        private long RoomID;
        private String RoomSign;
        private String RoomName;
        private List<FeesBean> Fees;
        /**
         * Starts false on every new instance and changes only through setSelect; no other field
         * here depends on it.
         */
        private boolean isSelect = false;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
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

        public String getRoomName() {
            return RoomName;
        }

        public void setRoomName(String RoomName) {
            this.RoomName = RoomName;
        }

        public List<FeesBean> getFees() {
            return Fees;
        }

        public void setFees(List<FeesBean> Fees) {
            this.Fees = Fees;
        }

        /**
         * Also static, so fee rows can be built on their own and attached to an entry through
         * setFees.
         */
        public static class FeesBean {

            private long FeesID;
            private String CostName;
            /**
             * Held as text rather than a date type; this class neither parses nor validates it.
             */
            private String FeesDueDate;
            private double DebtsAmount;
            private double DebtsLateAmount;
            /**
             * Plain counters with no increment methods; they change only when overwritten through
             * their setters.
             */
            private int SendLetterCount;
            private int UrgeFeesCount;
            private String ArrearsTypeName;
            private boolean Click = false;//是否被点击过

            private String ParkName;//车位名称

            public String getParkName() {
                return ParkName;
            }

            public void setParkName(String parkName) {
                ParkName = parkName;
            }

            public boolean isClick() {
                return Click;
            }

            public void setClick(boolean click) {
                Click = click;
            }

            public long getFeesID() {
                return FeesID;
            }

            public void setFeesID(long FeesID) {
                this.FeesID = FeesID;
            }

            public String getCostName() {
                return CostName;
            }

            public void setCostName(String CostName) {
                this.CostName = CostName;
            }

            public String getFeesDueDate() {
                return FeesDueDate;
            }

            public void setFeesDueDate(String FeesDueDate) {
                this.FeesDueDate = FeesDueDate;
            }

            public double getDebtsAmount() {
                return DebtsAmount;
            }

            public void setDebtsAmount(double DebtsAmount) {
                this.DebtsAmount = DebtsAmount;
            }

            public double getDebtsLateAmount() {
                return DebtsLateAmount;
            }

            public void setDebtsLateAmount(double DebtsLateAmount) {
                this.DebtsLateAmount = DebtsLateAmount;
            }

            public int getSendLetterCount() {
                return SendLetterCount;
            }

            public void setSendLetterCount(int SendLetterCount) {
                this.SendLetterCount = SendLetterCount;
            }

            public int getUrgeFeesCount() {
                return UrgeFeesCount;
            }

            public void setUrgeFeesCount(int UrgeFeesCount) {
                this.UrgeFeesCount = UrgeFeesCount;
            }

            public String getArrearsTypeName() {
                return ArrearsTypeName;
            }

            public void setArrearsTypeName(String ArrearsTypeName) {
                this.ArrearsTypeName = ArrearsTypeName;
            }
        }

    }
}
