/*
 * A fee item that can pass between Android components as a Parcel, with its four strings written
 * and read in one fixed order. The class has no setters, so apart from reflection its values are
 * filled only from a Parcel. The public no-arg constructor leaves all four null.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A fee item (project). PrentCostCode is the code of its parent item; items nest by code.
 */
public class ReportServiceFeeProjectBean implements Parcelable {
    private String CostID;
    private String CostCode;
    private String CostName;
    private String PrentCostCode;

    public ReportServiceFeeProjectBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a new field must be added at the same
     * position in both methods.
     */
    protected ReportServiceFeeProjectBean(Parcel in) {
        CostID = in.readString();
        CostCode = in.readString();
        CostName = in.readString();
        PrentCostCode = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild objects and arrays
     * from a Parcel.
     */
    public static final Creator<ReportServiceFeeProjectBean> CREATOR = new Creator<ReportServiceFeeProjectBean>() {
        @Override
        public ReportServiceFeeProjectBean createFromParcel(Parcel in) {
            return new ReportServiceFeeProjectBean(in);
        }

        @Override
        public ReportServiceFeeProjectBean[] newArray(int size) {
            return new ReportServiceFeeProjectBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CostID);
        dest.writeString(CostCode);
        dest.writeString(CostName);
        dest.writeString(PrentCostCode);
    }

    public String getCostID() {
        return CostID;
    }

    public String getCostCode() {
        return CostCode;
    }

    public String getCostName() {
        return CostName;
    }

    public String getPrentCostCode() {
        return PrentCostCode;
    }
}
