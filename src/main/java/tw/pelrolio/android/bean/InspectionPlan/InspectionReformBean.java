/*
 * A rectification work order passed between Android components as a Parcelable. A Parcel holds no
 * field names, so the Parcel constructor and writeToParcel must keep the same order and types for
 * all nineteen values, strings and ints mixed. The only constructor takes a Parcel, so new
 * instances come from CREATOR or from reflection-based deserialization. The getters give read-only
 * access.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 整改工单
 */
public class InspectionReformBean implements Parcelable {
    private String TaskId;
    private String PointId;
    private String IncidentID;
    private String PlanName;
    private String BeginTime;
    private String EndTime;
    private String IncidentNum;
    private String ClassName;
    private String PointName;
    private String RegionalPlace;
    private String TypeName;
    private String IncidentDate;
    private int DealLimit;//处理时限（小时）
    private int EmergencyDegree;//紧急程度 1一般 2紧急 3非常紧急
    private String IncidentContent;
    private String DealMan;
    private String DealSituation;
    private String MainEndDate;
    private int DealState;//处理状态，1 为已处理待验收

    /**
     * Reads in exactly the order writeToParcel wrote. Adding, removing or moving a field in only
     * one of the two methods shifts every later value. Reading a string where an int was written,
     * or the reverse, returns wrong data.
     */
    protected InspectionReformBean(Parcel in) {
        TaskId = in.readString();
        PointId = in.readString();
        IncidentID = in.readString();
        PlanName = in.readString();
        BeginTime = in.readString();
        EndTime = in.readString();
        IncidentNum = in.readString();
        ClassName = in.readString();
        PointName = in.readString();
        RegionalPlace = in.readString();
        TypeName = in.readString();
        IncidentDate = in.readString();
        // DealLimit and EmergencyDegree sit between IncidentDate and IncidentContent, and
        // DealState comes last, the same as in writeToParcel.
        DealLimit = in.readInt();
        EmergencyDegree = in.readInt();
        IncidentContent = in.readString();
        DealMan = in.readString();
        DealSituation = in.readString();
        MainEndDate = in.readString();
        DealState = in.readInt();
    }

    /**
     * Parcelable requires this. createFromParcel rebuilds the bean from parcelled data, such as
     * Intent extras, and newArray makes typed arrays.
     */
    public static final Creator<InspectionReformBean> CREATOR = new Creator<InspectionReformBean>() {
        @Override
        public InspectionReformBean createFromParcel(Parcel in) {
            return new InspectionReformBean(in);
        }

        @Override
        public InspectionReformBean[] newArray(int size) {
            return new InspectionReformBean[size];
        }
    };

    /**
     * Zero means the parcel carries no file descriptors; every field here is a string or an int.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used, so each field is written the same way in every case.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TaskId);
        dest.writeString(PointId);
        dest.writeString(IncidentID);
        dest.writeString(PlanName);
        dest.writeString(BeginTime);
        dest.writeString(EndTime);
        dest.writeString(IncidentNum);
        dest.writeString(ClassName);
        dest.writeString(PointName);
        dest.writeString(RegionalPlace);
        dest.writeString(TypeName);
        dest.writeString(IncidentDate);
        dest.writeInt(DealLimit);
        dest.writeInt(EmergencyDegree);
        dest.writeString(IncidentContent);
        dest.writeString(DealMan);
        dest.writeString(DealSituation);
        dest.writeString(MainEndDate);
        dest.writeInt(DealState);
    }

    public String getTaskId() {
        return TaskId;
    }

    public String getPointId() {
        return PointId;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public String getPlanName() {
        return PlanName;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getPointName() {
        return PointName;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public String getTypeName() {
        return TypeName;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public int getDealLimit() {
        return DealLimit;
    }

    public int getEmergencyDegree() {
        return EmergencyDegree;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public String getDealMan() {
        return DealMan;
    }

    public String getDealSituation() {
        return DealSituation;
    }

    public String getMainEndDate() {
        return MainEndDate;
    }

    public int getDealState() {
        return DealState;
    }
}
