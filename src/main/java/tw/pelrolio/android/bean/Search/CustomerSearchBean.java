/*
 * Holds one owner search result: an ID, name and phone as Strings, counts and amounts for arrears,
 * prepaid balance, incidents and complaints, renovation dates, and a list of rooms. The nested
 * RoomListBean gives each room's numeric ID and two labels. Getters return stored values and
 * references unchanged, so the caller owns the room list and any edits made to it.
 */
package tw.pelrolio.android.bean.Search;

import java.util.List;

/**
 * Description: 业主查询结果bean
 */

public class CustomerSearchBean {
    /**
     * CustID is a String here, so it must be converted before comparing it with a numeric owner ID
     * held as a long.
     */
    private String CustID;
    private String CustName; // 姓名
    private String MobilePhone; // 手机号
    /**
     * The counts and the month figure are ints defaulting to 0, and the amounts are doubles
     * defaulting to 0.0, so a result with no data shows zero arrears rather than null.
     */
    private int OweCount;// 欠费条数
    private double OweAmount;// 欠费金额
    private int OweMonth;// 欠费月份
    private double PrecAmount;// 预交费余额
    private int IncidentCount;// 报事条数
    private int TousuCount;// 投诉条数
    private String RenoStartDate;// 装修开始时间
    private String RenoEndDate;// 装修结束时间

    /**
     * RoomList starts as null, not empty, and the getter returns this same list without copying,
     * so callers must null-check it, and edits through the returned list change the bean.
     */
    private List<RoomListBean> RoomList;


    public String getCustID() {
        return CustID;
    }

    public void setCustID(String custID) {
        CustID = custID;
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

    public int getOweCount() {
        return OweCount;
    }

    public void setOweCount(int oweCount) {
        OweCount = oweCount;
    }

    public double getOweAmount() {
        return OweAmount;
    }

    public void setOweAmount(double oweAmount) {
        OweAmount = oweAmount;
    }

    public int getOweMonth() {
        return OweMonth;
    }

    public void setOweMonth(int oweMonth) {
        OweMonth = oweMonth;
    }

    public double getPrecAmount() {
        return PrecAmount;
    }

    public void setPrecAmount(double precAmount) {
        PrecAmount = precAmount;
    }

    public int getIncidentCount() {
        return IncidentCount;
    }

    public void setIncidentCount(int incidentCount) {
        IncidentCount = incidentCount;
    }

    public int getTousuCount() {
        return TousuCount;
    }

    public void setTousuCount(int tousuCount) {
        TousuCount = tousuCount;
    }

    public String getRenoStartDate() {
        return RenoStartDate;
    }

    public void setRenoStartDate(String renoStartDate) {
        RenoStartDate = renoStartDate;
    }

    public String getRenoEndDate() {
        return RenoEndDate;
    }

    public void setRenoEndDate(String renoEndDate) {
        RenoEndDate = renoEndDate;
    }


    public List<RoomListBean> getRoomList() {
        return RoomList;
    }

    public void setRoomList(List<RoomListBean> roomList) {
        RoomList = roomList;
    }

    /**
     * Being static, RoomListBean is created without an outer instance, as new
     * CustomerSearchBean.RoomListBean(), and holds no link back to the search result.
     */
    public static class RoomListBean {
        /**
         * RoomID is a long defaulting to 0; RoomSign and RoomName default to null.
         */
        private long RoomID;// 房屋id
        private String RoomSign;// 房屋标识
        private String RoomName;// 房屋名称

        public long getRoomID() {
            return RoomID;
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
