/*
 * Carries three values between Android components as a Parcelable. writeToParcel writes RID, CID
 * and State in that order, and the private Parcel constructor, called through CREATOR, reads them
 * back in the same order.
 */
package tw.pelrolio.android.bean.DecoratePass;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanBean implements Parcelable {

    private String RID;
    private String CID;
    private int State;


    /**
     * Because this constructor is private, it can only be reached from inside the class, so
     * CREATOR.createFromParcel is the shown way to obtain an instance.
     */
    private ScanBean(Parcel in) {
        RID = in.readString();
        CID = in.readString();
        State = in.readInt();
    }


    public String getRID() {
        return RID;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public String getCID() {
        return CID;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RID);
        dest.writeString(CID);
        dest.writeInt(State);
    }

    public static final Creator<ScanBean> CREATOR = new Creator<ScanBean>() {
        @Override
        public ScanBean createFromParcel(Parcel in) {
            return new ScanBean(in);
        }

        @Override
        public ScanBean[] newArray(int size) {
            return new ScanBean[size];
        }
    };
}
