/*
 * Holds one room's identifiers, names, contact and date as strings, and implements Parcelable so
 * it can travel between Android components inside an Intent or Bundle. writeToParcel writes the
 * eight fields in a fixed order, and the Parcel constructor reads them back in that same order.
 * CREATOR calls that constructor whenever the framework rebuilds an instance.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description <RoomSignBean-房屋的实体类><br>
 */

public class RoomSignBean implements Parcelable{

    /**
     * RoomID : 2
     * RoomSign : 1-2-101
     * RoomName : 101
     * MobilePhone :
     * ContSubDate : 2015-06-07 11:39:00
     */

    private String RoomID;
    private String RoomSign;
    private String RoomName;
    private String CommId;
    private String CustID;
    private String CustName;
    private String MobilePhone;
    private String ContSubDate;

    /**
     * Leaves every field null, for callers that fill the bean through setters.
     */
    public RoomSignBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel strings carry no names,
     * so adding, removing or swapping a line here without the matching change there shifts every
     * later value into the wrong field. Null strings round-trip as null.
     */
    protected RoomSignBean(Parcel in) {
        RoomID = in.readString();
        RoomSign = in.readString();
        RoomName = in.readString();
        CommId = in.readString();
        CustID = in.readString();
        CustName = in.readString();
        MobilePhone = in.readString();
        ContSubDate = in.readString();
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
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

    public String getCommId() {
        return CommId;
    }

    public void setCommId(String commId) {
        CommId = commId;
    }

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

    public String getContSubDate() {
        return ContSubDate;
    }

    public void setContSubDate(String contSubDate) {
        ContSubDate = contSubDate;
    }

    /**
     * The framework finds this static field by the exact name CREATOR to rebuild instances.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<RoomSignBean> CREATOR = new Creator<RoomSignBean>() {
        @Override
        public RoomSignBean createFromParcel(Parcel in) {
            return new RoomSignBean(in);
        }

        @Override
        public RoomSignBean[] newArray(int size) {
            return new RoomSignBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors are flattened.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must stay identical to the read order in the Parcel constructor.
        dest.writeString(RoomID);
        dest.writeString(RoomSign);
        dest.writeString(RoomName);
        dest.writeString(CommId);
        dest.writeString(CustID);
        dest.writeString(CustName);
        dest.writeString(MobilePhone);
        dest.writeString(ContSubDate);
    }
}
