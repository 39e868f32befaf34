/*
 * Holds one incident-report search result and moves it between Android components as a Parcel. The
 * CREATOR rebuilds an instance through the private Parcel constructor, and writeToParcel flattens
 * it. Both walk the seventeen fields in the same order with matching read and write types, so
 * adding, removing or reordering a field means changing both places together. Getters and setters
 * are plain field access with no checks.
 */
package tw.pelrolio.android.bean.Search;

import android.os.Parcel;
import android.os.Parcelable;

public class JhReportSearchBean implements Parcelable {
    /**
     * Written first as a long. The constructor must read it back with readLong before any string,
     * or every later field would be read from the wrong position.
     */
    private long IncidentID;
    private String IncidentNum;
    /**
     * Kept as an int rather than a boolean, so setIsTousu accepts any value; nothing here limits
     * it to the two listed codes.
     */
    private int IsTousu; // 0:否 1:是
    /**
     * This and the other String fields may be null: Parcel.writeString and readString carry null
     * through unchanged.
     */
    private String IncidentSource;
    private String IncidentContent;
    private String IncidentPlace;
    private String RegionalPlace;
    private String RoomSign;
    private String RoomName;
    private String BigTypeName;
    private String ReserveDate;
    private String DealMan;
    private String IncidentDealStateName;
    private String CommName;
    private String Phone;
    private String NoNormalCloseReasons;
    private String RN;

    /**
     * With no other constructor declared, code elsewhere gets instances from CREATOR. It consumes
     * the Parcel one value per field, in the exact order that writeToParcel produced them.
     */
    private JhReportSearchBean(Parcel in) {
        IncidentID = in.readLong();
        IncidentNum = in.readString();
        // Reading the int here, between IncidentNum and the remaining strings, mirrors writeInt in
        // writeToParcel; a readString in this slot would misread every later field.
        IsTousu = in.readInt();
        IncidentSource = in.readString();
        IncidentContent = in.readString();
        IncidentPlace = in.readString();
        RegionalPlace = in.readString();
        RoomSign = in.readString();
        RoomName = in.readString();
        BigTypeName = in.readString();
        ReserveDate = in.readString();
        DealMan = in.readString();
        IncidentDealStateName = in.readString();
        CommName = in.readString();
        Phone = in.readString();
        NoNormalCloseReasons = in.readString();
        // RN is the last value both written and read, so anything appended to the parcel must go
        // after it on both sides.
        RN = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when it unmarshals a
     * Parcelable, so the name must not change.
     */
    public static final Creator<JhReportSearchBean> CREATOR = new Creator<JhReportSearchBean>() {
        @Override
        public JhReportSearchBean createFromParcel(Parcel in) {
            return new JhReportSearchBean(in);
        }

        @Override
        public JhReportSearchBean[] newArray(int size) {
            return new JhReportSearchBean[size];
        }
    };

    public long getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(long incidentID) {
        IncidentID = incidentID;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String incidentNum) {
        IncidentNum = incidentNum;
    }

    public int getIsTousu() {
        return IsTousu;
    }

    public void setIsTousu(int isTousu) {
        IsTousu = isTousu;
    }

    public String getIncidentSource() {
        return IncidentSource;
    }

    public void setIncidentSource(String incidentSource) {
        IncidentSource = incidentSource;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String incidentPlace) {
        IncidentPlace = incidentPlace;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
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

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        BigTypeName = bigTypeName;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String reserveDate) {
        ReserveDate = reserveDate;
    }

    public String getDealMan() {
        return DealMan;
    }

    public void setDealMan(String dealMan) {
        DealMan = dealMan;
    }

    public String getIncidentDealStateName() {
        return IncidentDealStateName;
    }

    public void setIncidentDealStateName(String incidentDealStateName) {
        IncidentDealStateName = incidentDealStateName;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getNoNormalCloseReasons() {
        return NoNormalCloseReasons;
    }

    public void setNoNormalCloseReasons(String noNormalCloseReasons) {
        NoNormalCloseReasons = noNormalCloseReasons;
    }

    public String getRN() {
        return RN;
    }

    /**
     * The parameter shadows the field, hence this.RN.
     */
    public void setRN(String RN) {
        this.RN = RN;
    }

    /**
     * Returns 0 because the object carries no file descriptors, only a long, an int and strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(IncidentID);
        dest.writeString(IncidentNum);
        dest.writeInt(IsTousu);
        dest.writeString(IncidentSource);
        dest.writeString(IncidentContent);
        dest.writeString(IncidentPlace);
        dest.writeString(RegionalPlace);
        dest.writeString(RoomSign);
        dest.writeString(RoomName);
        dest.writeString(BigTypeName);
        dest.writeString(ReserveDate);
        dest.writeString(DealMan);
        dest.writeString(IncidentDealStateName);
        dest.writeString(CommName);
        dest.writeString(Phone);
        dest.writeString(NoNormalCloseReasons);
        dest.writeString(RN);
    }
}
