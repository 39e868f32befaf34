/*
 * Carries one record between Android components by implementing Parcelable. writeToParcel flattens
 * the fields into a Parcel, and CREATOR rebuilds an instance through the Parcel-reading
 * constructor. Both must handle the same fourteen fields in the same order, and that order differs
 * from declaration order. A mismatch shifts every later read. Apart from the parcel code, the
 * members are plain getters and setters, and the only constructor takes a Parcel.
 */
package tw.pelrolio.android.bean.DecoratePass;

import android.os.Parcel;
import android.os.Parcelable;

public class DecoratePassBean implements Parcelable {
    private long RoomID;
    private long CustID;
    private String CustName;
    private String RoomSign;
    private String RoomName;
    private String ContactPhone;
    private String RenovationID;
    private String StartDate;
    private String EstimateEndDate;
    private String RenovationState;
    private int EnterPersonCount;
    private int HandleCertificateCount;
    private String AuditState;
    private long CommID;

    /**
     * Reads values by position, so each read must match the type and slot of the corresponding
     * write in writeToParcel. For example, if a new String were written after RenovationID but not
     * read here, CommID would be read from the bytes holding that string, and every value after it
     * would come out wrong.
     */
    protected DecoratePassBean(Parcel in) {
        RenovationID = in.readString();
        CommID = in.readLong();
        RoomID = in.readLong();
        CustID = in.readLong();
        CustName = in.readString();
        RoomSign = in.readString();
        RoomName = in.readString();
        ContactPhone = in.readString();
        StartDate = in.readString();
        EstimateEndDate = in.readString();
        RenovationState = in.readString();
        // HandleCertificateCount is read before AuditState, and EnterPersonCount comes last,
        // mirroring the write order rather than the field declarations.
        HandleCertificateCount = in.readInt();
        AuditState = in.readString();
        EnterPersonCount = in.readInt();
    }

    public String getRenovationID() {
        return RenovationID;
    }

    public void setRenovationID(String renovationID) {
        RenovationID = renovationID;
    }

    public long getCommID() {
        return CommID;
    }

    public void setCommID(long commID) {
        CommID = commID;
    }

    public long getRoomID() {
        return RoomID;
    }

    public void setRoomID(long roomID) {
        RoomID = roomID;
    }

    public long getCustID() {
        return CustID;
    }

    public void setCustID(long custID) {
        CustID = custID;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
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

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String contactPhone) {
        ContactPhone = contactPhone;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEstimateEndDate() {
        return EstimateEndDate;
    }

    public void setEstimateEndDate(String estimateEndDate) {
        EstimateEndDate = estimateEndDate;
    }

    public String getRenovationState() {
        return RenovationState;
    }

    public void setRenovationState(String renovationState) {
        RenovationState = renovationState;
    }

    public int getHandleCertificateCount() {
        return HandleCertificateCount;
    }

    public void setHandleCertificateCount(int handleCertificateCount) {
        HandleCertificateCount = handleCertificateCount;
    }

    public String getAuditState() {
        return AuditState;
    }

    public void setAuditState(String auditState) {
        AuditState = auditState;
    }

    public int getEnterPersonCount() {
        return EnterPersonCount;
    }

    public void setEnterPersonCount(int enterPersonCount) {
        EnterPersonCount = enterPersonCount;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the written contents include no file descriptors that need
        // special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor relies on. Add, remove or
        // reorder a field in both places together, keeping the read and write types identical,
        // such as writeLong with readLong.
        dest.writeString(RenovationID);
        dest.writeLong(CommID);
        dest.writeLong(RoomID);
        dest.writeLong(CustID);
        dest.writeString(CustName);
        dest.writeString(RoomSign);
        dest.writeString(RoomName);
        dest.writeString(ContactPhone);
        dest.writeString(StartDate);
        dest.writeString(EstimateEndDate);
        dest.writeString(RenovationState);
        dest.writeInt(HandleCertificateCount);
        dest.writeString(AuditState);
        dest.writeInt(EnterPersonCount);
    }

    /**
     * Android looks up this public static CREATOR field by name when unparceling, so renaming it
     * or making it non-static breaks reading this type from a Parcel.
     */
    public static final Parcelable.Creator<DecoratePassBean> CREATOR = new Parcelable.Creator<DecoratePassBean>() {
        @Override
        public DecoratePassBean createFromParcel(Parcel in) {
            return new DecoratePassBean(in);
        }

        @Override
        public DecoratePassBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the framework
            // expects before filling it.
            return new DecoratePassBean[size];
        }
    };
}
