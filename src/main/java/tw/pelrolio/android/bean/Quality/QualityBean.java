/*
 * Holds one quality task record as 36 private fields (15 strings, 15 ints, 6 floats) with plain
 * getters and setters, and lets Android pass it between components through Parcelable.
 * writeToParcel flattens the fields in declaration order. CREATOR rebuilds an object by handing
 * the Parcel to the protected constructor, which reads the values back in that same order. A
 * Parcel carries no field names, so those two sequences are the wire format and must stay aligned
 * whenever a field is added, removed or reordered.
 */
package tw.pelrolio.android.bean.Quality;

import android.os.Parcel;
import android.os.Parcelable;

public class QualityBean implements Parcelable {

    /**
     * Every field starts as null (strings) or 0 (numbers) until a setter or the Parcel constructor
     * fills it; nothing here checks ranges or consistency between related counts.
     */
    private String TaskId;
    private String TaskNO;
    private String AddUserCode;
    private String AddTime;
    private String PlanName;
    private String CommId;
    private String TaskLevelName;
    private String TaskRoleName;
    private String TaskUserName;
    /**
     * IsScore is an int placed among strings, so it is the tenth value in the Parcel sequence, and
     * both read and write must use the int method at that position.
     */
    private int IsScore;
    private String TaskTypeName;
    private String TaskSource;
    private String FrequencyTitle;
    private String BeginTime;
    private String EndTime;
    private int PointNum;
    private int MustCheckPointNum;
    /**
     * Percentages and scores are float, so they are stored and parcelled with float precision, not
     * double.
     */
    private float OtherPointPercentage;
    private String DidBeginTime;
    private int DidAllPointNum;
    private int DidMustCheckPointNum;
    private float DidOtherPointPercentage;
    private float ServerStandardTotalOccupiedScore;
    private float UnqualifiedDeduction;
    private float RiskDeduction;
    private float CompositeScore;
    private int PlanState;
    private int IsOverDue;
    private int IsEntrust;
    private int TaskPointIsScan;
    private int TaskPointIsPhotograph;
    private int ProblemPointIsIncident;
    private int ProblemPointIsPhotograph;
    private int PointCount;
    private int CanHandover;
    private int CanClose;

    /**
     * The accessors below return and store the field as-is, with no trimming, range checks or null
     * checks.
     */
    public String getTaskId() {
        return TaskId;
    }

    /**
     * The parameter has the same name as the field and shadows it, so the this qualifier is what
     * makes the assignment reach the field.
     */
    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public void setTaskNO(String TaskNO) {
        this.TaskNO = TaskNO;
    }

    public String getAddUserCode() {
        return AddUserCode;
    }

    public void setAddUserCode(String AddUserCode) {
        this.AddUserCode = AddUserCode;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String PlanName) {
        this.PlanName = PlanName;
    }

    public String getCommId() {
        return CommId;
    }

    public void setCommId(String CommId) {
        this.CommId = CommId;
    }

    public String getTaskLevelName() {
        return TaskLevelName;
    }

    public void setTaskLevelName(String TaskLevelName) {
        this.TaskLevelName = TaskLevelName;
    }

    public String getTaskRoleName() {
        return TaskRoleName;
    }

    public void setTaskRoleName(String TaskRoleName) {
        this.TaskRoleName = TaskRoleName;
    }

    public String getTaskUserName() {
        return TaskUserName;
    }

    public void setTaskUserName(String TaskUserName) {
        this.TaskUserName = TaskUserName;
    }

    public int getIsScore() {
        return IsScore;
    }

    public void setIsScore(int IsScore) {
        this.IsScore = IsScore;
    }

    public String getTaskTypeName() {
        return TaskTypeName;
    }

    public void setTaskTypeName(String TaskTypeName) {
        this.TaskTypeName = TaskTypeName;
    }

    public String getTaskSource() {
        return TaskSource;
    }

    public void setTaskSource(String TaskSource) {
        this.TaskSource = TaskSource;
    }

    public String getFrequencyTitle() {
        return FrequencyTitle;
    }

    public void setFrequencyTitle(String FrequencyTitle) {
        this.FrequencyTitle = FrequencyTitle;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public int getPointNum() {
        return PointNum;
    }

    public void setPointNum(int PointNum) {
        this.PointNum = PointNum;
    }

    public int getMustCheckPointNum() {
        return MustCheckPointNum;
    }

    public void setMustCheckPointNum(int MustCheckPointNum) {
        this.MustCheckPointNum = MustCheckPointNum;
    }

    public float getOtherPointPercentage() {
        return OtherPointPercentage;
    }

    public void setOtherPointPercentage(float OtherPointPercentage) {
        this.OtherPointPercentage = OtherPointPercentage;
    }

    public String getDidBeginTime() {
        return DidBeginTime;
    }

    public void setDidBeginTime(String DidBeginTime) {
        this.DidBeginTime = DidBeginTime;
    }

    public int getDidAllPointNum() {
        return DidAllPointNum;
    }

    public void setDidAllPointNum(int DidAllPointNum) {
        this.DidAllPointNum = DidAllPointNum;
    }

    public int getDidMustCheckPointNum() {
        return DidMustCheckPointNum;
    }

    public void setDidMustCheckPointNum(int DidMustCheckPointNum) {
        this.DidMustCheckPointNum = DidMustCheckPointNum;
    }

    public float getDidOtherPointPercentage() {
        return DidOtherPointPercentage;
    }

    public void setDidOtherPointPercentage(float DidOtherPointPercentage) {
        this.DidOtherPointPercentage = DidOtherPointPercentage;
    }

    public float getServerStandardTotalOccupiedScore() {
        return ServerStandardTotalOccupiedScore;
    }

    public void setServerStandardTotalOccupiedScore(float ServerStandardTotalOccupiedScore) {
        this.ServerStandardTotalOccupiedScore = ServerStandardTotalOccupiedScore;
    }

    public float getUnqualifiedDeduction() {
        return UnqualifiedDeduction;
    }

    public void setUnqualifiedDeduction(float UnqualifiedDeduction) {
        this.UnqualifiedDeduction = UnqualifiedDeduction;
    }

    public float getRiskDeduction() {
        return RiskDeduction;
    }

    public void setRiskDeduction(float RiskDeduction) {
        this.RiskDeduction = RiskDeduction;
    }

    public float getCompositeScore() {
        return CompositeScore;
    }

    public void setCompositeScore(float CompositeScore) {
        this.CompositeScore = CompositeScore;
    }

    public int getPlanState() {
        return PlanState;
    }

    public void setPlanState(int PlanState) {
        this.PlanState = PlanState;
    }

    public int getIsOverDue() {
        return IsOverDue;
    }

    public void setIsOverDue(int IsOverDue) {
        this.IsOverDue = IsOverDue;
    }

    public int getIsEntrust() {
        return IsEntrust;
    }

    public void setIsEntrust(int IsEntrust) {
        this.IsEntrust = IsEntrust;
    }

    public int getTaskPointIsScan() {
        return TaskPointIsScan;
    }

    public void setTaskPointIsScan(int TaskPointIsScan) {
        this.TaskPointIsScan = TaskPointIsScan;
    }

    public int getTaskPointIsPhotograph() {
        return TaskPointIsPhotograph;
    }

    public void setTaskPointIsPhotograph(int TaskPointIsPhotograph) {
        this.TaskPointIsPhotograph = TaskPointIsPhotograph;
    }

    public int getProblemPointIsIncident() {
        return ProblemPointIsIncident;
    }

    public void setProblemPointIsIncident(int ProblemPointIsIncident) {
        this.ProblemPointIsIncident = ProblemPointIsIncident;
    }

    public int getProblemPointIsPhotograph() {
        return ProblemPointIsPhotograph;
    }

    public void setProblemPointIsPhotograph(int ProblemPointIsPhotograph) {
        this.ProblemPointIsPhotograph = ProblemPointIsPhotograph;
    }

    public int getPointCount() {
        return PointCount;
    }

    public void setPointCount(int PointCount) {
        this.PointCount = PointCount;
    }

    public int getCanHandover() {
        return CanHandover;
    }

    public void setCanHandover(int CanHandover) {
        this.CanHandover = CanHandover;
    }

    public int getCanClose() {
        return CanClose;
    }

    public void setCanClose(int CanClose) {
        this.CanClose = CanClose;
    }

    /**
     * Rebuilds a bean from a Parcel produced by writeToParcel; because it is the only declared
     * constructor, Java supplies no implicit no-argument constructor.
     */
    protected QualityBean(Parcel in) {
        // Each read must match the type and position of the corresponding write. For example, the
        // first nine values are strings, so using readInt here would misread every later field.
        TaskId = in.readString();
        TaskNO = in.readString();
        AddUserCode = in.readString();
        AddTime = in.readString();
        PlanName = in.readString();
        CommId = in.readString();
        TaskLevelName = in.readString();
        TaskRoleName = in.readString();
        TaskUserName = in.readString();
        // This is the tenth value and matches dest.writeInt(IsScore); these reads follow the
        // writes in writeToParcel field for field.
        IsScore = in.readInt();
        TaskTypeName = in.readString();
        TaskSource = in.readString();
        FrequencyTitle = in.readString();
        BeginTime = in.readString();
        EndTime = in.readString();
        PointNum = in.readInt();
        MustCheckPointNum = in.readInt();
        // This is the first float in the sequence, and its type must match writeFloat so that
        // later positions stay aligned.
        OtherPointPercentage = in.readFloat();
        DidBeginTime = in.readString();
        DidAllPointNum = in.readInt();
        DidMustCheckPointNum = in.readInt();
        DidOtherPointPercentage = in.readFloat();
        ServerStandardTotalOccupiedScore = in.readFloat();
        UnqualifiedDeduction = in.readFloat();
        RiskDeduction = in.readFloat();
        CompositeScore = in.readFloat();
        // PlanState begins a run of ten ints that ends with CanClose, and that run must have the
        // same length and order on both sides.
        PlanState = in.readInt();
        IsOverDue = in.readInt();
        IsEntrust = in.readInt();
        TaskPointIsScan = in.readInt();
        TaskPointIsPhotograph = in.readInt();
        ProblemPointIsIncident = in.readInt();
        ProblemPointIsPhotograph = in.readInt();
        PointCount = in.readInt();
        CanHandover = in.readInt();
        // This is the last value, so anything appended to writeToParcel must be read after this
        // line in the same order.
        CanClose = in.readInt();
    }

    /**
     * Returns 0 because none of the fields are file descriptors; only String, int and float values
     * are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset string fields come back as null after a round trip
        // instead of becoming empty strings.
        dest.writeString(TaskId);
        dest.writeString(TaskNO);
        dest.writeString(AddUserCode);
        dest.writeString(AddTime);
        dest.writeString(PlanName);
        dest.writeString(CommId);
        dest.writeString(TaskLevelName);
        dest.writeString(TaskRoleName);
        dest.writeString(TaskUserName);
        // This int is written between strings and matches the tenth read in the constructor.
        dest.writeInt(IsScore);
        dest.writeString(TaskTypeName);
        dest.writeString(TaskSource);
        dest.writeString(FrequencyTitle);
        dest.writeString(BeginTime);
        dest.writeString(EndTime);
        dest.writeInt(PointNum);
        dest.writeInt(MustCheckPointNum);
        // This is float slot 18, between two ints and a string; changing its type would misalign
        // DidBeginTime and every value after it.
        dest.writeFloat(OtherPointPercentage);
        dest.writeString(DidBeginTime);
        dest.writeInt(DidAllPointNum);
        dest.writeInt(DidMustCheckPointNum);
        dest.writeFloat(DidOtherPointPercentage);
        // The four floats from ServerStandardTotalOccupiedScore through CompositeScore are written
        // in the order the constructor reads them.
        dest.writeFloat(ServerStandardTotalOccupiedScore);
        dest.writeFloat(UnqualifiedDeduction);
        dest.writeFloat(RiskDeduction);
        dest.writeFloat(CompositeScore);
        dest.writeInt(PlanState);
        dest.writeInt(IsOverDue);
        dest.writeInt(IsEntrust);
        dest.writeInt(TaskPointIsScan);
        dest.writeInt(TaskPointIsPhotograph);
        dest.writeInt(ProblemPointIsIncident);
        dest.writeInt(ProblemPointIsPhotograph);
        dest.writeInt(PointCount);
        dest.writeInt(CanHandover);
        // This final write pairs with the last readInt in the constructor, so both sequences end
        // together.
        dest.writeInt(CanClose);
    }

    /**
     * Android looks up this field by the name CREATOR when unmarshalling, so it must stay public,
     * static and named exactly this.
     */
    public static final Parcelable.Creator<QualityBean> CREATOR = new Parcelable.Creator<QualityBean>() {
        @Override
        public QualityBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes values from the Parcel's
            // current read position.
            return new QualityBean(in);
        }

        @Override
        public QualityBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new QualityBean[size];
        }
    };
}
