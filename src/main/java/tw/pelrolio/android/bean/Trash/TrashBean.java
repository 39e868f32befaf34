/*
 * Holds one task's descriptive strings, paging counters, point counts, percentages and scores,
 * plus its list of TrashPoint entries, as a Serializable bean. It is built either empty and filled
 * through setters, or in one step through the all-field constructor. Beyond plain accessors, two
 * values are derived from the stored counts: selective() subtracts the must-check count from the
 * point count, and selectiveRate() passes that difference with a caller's total to AppUtils.
 * getFinishTime() does not hand back a blank stored value; it substitutes the current time
 * formatted by DateUtils instead.
 */
package tw.pelrolio.android.bean.Trash;

import android.util.Log;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Because the class implements Serializable, every field must be serializable for an instance to
 * pass through Java serialization, including the Points list and its TrashPoint elements. Fields
 * are capitalized, so the setters assign them without this.
 */
public class TrashBean implements Serializable {
    private Long dbId;//本地Id
    /**
     * StandardPager, StandardPageSize and StandardCount are plain ints that stay 0 under the
     * no-argument constructor; nothing in this class reads them apart from their accessors.
     */
    private int StandardPager;
    private int StandardPageSize;
    private int StandardCount;
    /**
     * The point paging fields and UploadPointPager behave the same way: they are independent ints
     * with no logic tying one to another here.
     */
    private int PointPager;
    private int PointPageSize;
    private int PointCount;
    private int UploadPointPager;
    private String TaskId;
    private String TaskNO;
    private String AddUserCode;
    private String AddTime;
    private String PlanName;
    private String CommId;
    private String TaskUserName;
    private String TaskRoleName;
    private String TaskLevelName;
    private int IsScore;
    private String TaskTypeName;
    private String TaskSource;
    private String FrequencyTitle;
    private String BeginTime;
    private String EndTime;
    /**
     * PointNum and MustCheckPointNum feed both selective() and selectiveRate(), so changing either
     * one through its setter changes both results.
     */
    private int PointNum;
    private int MustCheckPointNum;
    private float OtherPointPercentage;
    /**
     * The Did* values are set on their own; nothing in this class keeps them consistent with
     * PointNum, MustCheckPointNum or OtherPointPercentage.
     */
    private String DidBeginTime;
    private int DidAllPointNum;
    private int DidMustCheckPointNum;
    private float DidOtherPointPercentage;
    /**
     * The score and deduction floats default to 0.0f, and CompositeScore is not computed from the
     * deductions anywhere in this class.
     */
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
    private String RatedHours;
    private String Performance;
    /**
     * Starts at 0 explicitly. The all-field constructor overwrites it with its isUpdate argument,
     * and setIsUpdate is the only other writer.
     */
    private int isUpdate=0;
    /**
     * Can be null or blank, in which case getFinishTime returns a generated time rather than this
     * value.
     */
    private String FinishTime;
    /**
     * Neither constructor sets this field, so it is null until setPoints is called, and callers
     * iterating getPoints must allow for null.
     */
    private List<TrashPoint> Points;

    /**
     * Leaves every field at its Java default, except isUpdate, which its initializer sets to 0;
     * Points stays null.
     */
    public TrashBean() {
    }

    /**
     * Copies each argument into the matching field. Points is the only field it does not take, so
     * it is still null after construction. Most arguments are ints or Strings in a long positional
     * list, so swapping two of the same type still compiles.
     */
    public TrashBean(Long dbId, int standardPager, int standardPageSize, int standardCount, int pointPager, int pointPageSize, int pointCount, int uploadPointPager, String taskId, String taskNO, String addUserCode, String addTime, String planName, String commId, String taskUserName, String taskRoleName, String taskLevelName, int isScore, String taskTypeName, String taskSource, String frequencyTitle, String beginTime, String endTime, int pointNum, int mustCheckPointNum, float otherPointPercentage, String didBeginTime, int didAllPointNum, int didMustCheckPointNum, float didOtherPointPercentage, float serverStandardTotalOccupiedScore, float unqualifiedDeduction, float riskDeduction, float compositeScore, int planState, int isOverDue, int isEntrust, int taskPointIsScan, int taskPointIsPhotograph, int problemPointIsIncident, int problemPointIsPhotograph, String ratedHours, String performance, int isUpdate, String finishTime) {
        this.dbId = dbId;
        StandardPager = standardPager;
        StandardPageSize = standardPageSize;
        StandardCount = standardCount;
        PointPager = pointPager;
        PointPageSize = pointPageSize;
        PointCount = pointCount;
        UploadPointPager = uploadPointPager;
        TaskId = taskId;
        TaskNO = taskNO;
        AddUserCode = addUserCode;
        AddTime = addTime;
        PlanName = planName;
        CommId = commId;
        TaskUserName = taskUserName;
        TaskRoleName = taskRoleName;
        TaskLevelName = taskLevelName;
        IsScore = isScore;
        TaskTypeName = taskTypeName;
        TaskSource = taskSource;
        FrequencyTitle = frequencyTitle;
        BeginTime = beginTime;
        EndTime = endTime;
        PointNum = pointNum;
        MustCheckPointNum = mustCheckPointNum;
        OtherPointPercentage = otherPointPercentage;
        DidBeginTime = didBeginTime;
        DidAllPointNum = didAllPointNum;
        DidMustCheckPointNum = didMustCheckPointNum;
        DidOtherPointPercentage = didOtherPointPercentage;
        ServerStandardTotalOccupiedScore = serverStandardTotalOccupiedScore;
        UnqualifiedDeduction = unqualifiedDeduction;
        RiskDeduction = riskDeduction;
        CompositeScore = compositeScore;
        PlanState = planState;
        IsOverDue = isOverDue;
        IsEntrust = isEntrust;
        TaskPointIsScan = taskPointIsScan;
        TaskPointIsPhotograph = taskPointIsPhotograph;
        ProblemPointIsIncident = problemPointIsIncident;
        ProblemPointIsPhotograph = problemPointIsPhotograph;
        RatedHours = ratedHours;
        Performance = performance;
        this.isUpdate = isUpdate;
        this.FinishTime = finishTime;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are seen by this bean.
     */
    public List<TrashPoint> getPoints() {
        return Points;
    }

    /**
     * Stores the caller's list reference as given, without copying, and accepts null.
     */
    public void setPoints(List<TrashPoint> points) {
        this.Points = points;
    }

    /**
     * Counts the points outside the must-check set by subtraction: for PointNum 10 and
     * MustCheckPointNum 4 it returns 6. No bounds are applied, so a must-check count above the
     * point count gives a negative number.
     */
    public int selective(){
        return getPointNum() - getMustCheckPointNum();
    }

    /**
     * A total of 0 returns 0 without calling AppUtils. Otherwise the method recomputes the same
     * difference as selective() and passes total first and that difference second to
     * AppUtils.divideWithScale with a scale of 4. For PointNum 10, MustCheckPointNum 4 and total
     * 3, the call receives 3 and 6.
     */
    public float selectiveRate(long total) {
        float rate;
        if (0 == total) {
            rate = 0;
        } else {
            // Logs the difference and the total at error level on every non-zero call, before the
            // division.
            Log.e("mmpgrd0001", (getPointNum() - getMustCheckPointNum()) + ":" + total);
            rate = AppUtils.divideWithScale(total, getPointNum() - getMustCheckPointNum(), 4);
        }
        return rate;
    }

    public String getFinishTime() {
        // When AppUtils.isBlank reports the stored value blank, this returns the current time in
        // the pattern yyyy-MM-dd HH:mm:ss. The substitute is not written back, so repeated calls
        // on a blank field can return different times.
        return AppUtils.isBlank(FinishTime)? DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"):FinishTime;
    }

    public void setFinishTime(String finishTime) {
        this.FinishTime = finishTime;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getPerformance() {
        return Performance;
    }

    public void setPerformance(String performance) {
        Performance = performance;
    }

    public String getRatedHours() {
        return RatedHours;
    }

    public void setRatedHours(String ratedHours) {
        RatedHours = ratedHours;
    }

    public int getProblemPointIsPhotograph() {
        return ProblemPointIsPhotograph;
    }

    public void setProblemPointIsPhotograph(int problemPointIsPhotograph) {
        ProblemPointIsPhotograph = problemPointIsPhotograph;
    }

    public int getProblemPointIsIncident() {
        return ProblemPointIsIncident;
    }

    public void setProblemPointIsIncident(int problemPointIsIncident) {
        ProblemPointIsIncident = problemPointIsIncident;
    }

    public int getTaskPointIsPhotograph() {
        return TaskPointIsPhotograph;
    }

    public void setTaskPointIsPhotograph(int taskPointIsPhotograph) {
        TaskPointIsPhotograph = taskPointIsPhotograph;
    }

    public int getTaskPointIsScan() {
        return TaskPointIsScan;
    }

    public void setTaskPointIsScan(int taskPointIsScan) {
        TaskPointIsScan = taskPointIsScan;
    }

    public int getIsEntrust() {
        return IsEntrust;
    }

    public void setIsEntrust(int isEntrust) {
        IsEntrust = isEntrust;
    }

    public int getIsOverDue() {
        return IsOverDue;
    }

    public void setIsOverDue(int isOverDue) {
        IsOverDue = isOverDue;
    }

    public int getPlanState() {
        return PlanState;
    }

    public void setPlanState(int planState) {
        PlanState = planState;
    }

    public float getCompositeScore() {
        return CompositeScore;
    }

    public void setCompositeScore(float compositeScore) {
        CompositeScore = compositeScore;
    }

    public float getRiskDeduction() {
        return RiskDeduction;
    }

    public void setRiskDeduction(float riskDeduction) {
        RiskDeduction = riskDeduction;
    }

    public float getUnqualifiedDeduction() {
        return UnqualifiedDeduction;
    }

    public void setUnqualifiedDeduction(float unqualifiedDeduction) {
        UnqualifiedDeduction = unqualifiedDeduction;
    }

    public float getDidOtherPointPercentage() {
        return DidOtherPointPercentage;
    }

    public void setDidOtherPointPercentage(float didOtherPointPercentage) {
        DidOtherPointPercentage = didOtherPointPercentage;
    }

    public int getDidMustCheckPointNum() {
        return DidMustCheckPointNum;
    }

    public void setDidMustCheckPointNum(int didMustCheckPointNum) {
        DidMustCheckPointNum = didMustCheckPointNum;
    }

    public int getDidAllPointNum() {
        return DidAllPointNum;
    }

    public void setDidAllPointNum(int didAllPointNum) {
        DidAllPointNum = didAllPointNum;
    }

    public String getDidBeginTime() {
        return DidBeginTime;
    }

    public void setDidBeginTime(String didBeginTime) {
        DidBeginTime = didBeginTime;
    }

    public float getOtherPointPercentage() {
        return OtherPointPercentage;
    }

    public void setOtherPointPercentage(float otherPointPercentage) {
        OtherPointPercentage = otherPointPercentage;
    }

    public int getMustCheckPointNum() {
        return MustCheckPointNum;
    }

    public void setMustCheckPointNum(int mustCheckPointNum) {
        MustCheckPointNum = mustCheckPointNum;
    }

    public int getPointNum() {
        return PointNum;
    }

    public void setPointNum(int pointNum) {
        PointNum = pointNum;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getFrequencyTitle() {
        return FrequencyTitle;
    }

    public void setFrequencyTitle(String frequencyTitle) {
        FrequencyTitle = frequencyTitle;
    }

    public String getTaskSource() {
        return TaskSource;
    }

    public void setTaskSource(String taskSource) {
        TaskSource = taskSource;
    }

    public String getTaskTypeName() {
        return TaskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        TaskTypeName = taskTypeName;
    }

    public int getIsScore() {
        return IsScore;
    }

    public void setIsScore(int isScore) {
        IsScore = isScore;
    }

    public String getTaskLevelName() {
        return TaskLevelName;
    }

    public void setTaskLevelName(String taskLevelName) {
        TaskLevelName = taskLevelName;
    }

    public String getTaskRoleName() {
        return TaskRoleName;
    }

    public void setTaskRoleName(String taskRoleName) {
        TaskRoleName = taskRoleName;
    }

    public String getTaskUserName() {
        return TaskUserName;
    }

    public void setTaskUserName(String taskUserName) {
        TaskUserName = taskUserName;
    }

    public String getCommId() {
        return CommId;
    }

    public void setCommId(String commId) {
        CommId = commId;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getAddUserCode() {
        return AddUserCode;
    }

    public void setAddUserCode(String addUserCode) {
        AddUserCode = addUserCode;
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public void setTaskNO(String taskNO) {
        TaskNO = taskNO;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public int getStandardCount() {
        return StandardCount;
    }

    public void setStandardCount(int standardCount) {
        StandardCount = standardCount;
    }

    public int getStandardPageSize() {
        return StandardPageSize;
    }

    public void setStandardPageSize(int standardPageSize) {
        StandardPageSize = standardPageSize;
    }

    public int getStandardPager() {
        return StandardPager;
    }

    public void setStandardPager(int standardPager) {
        StandardPager = standardPager;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public int getUploadPointPager() {
        return UploadPointPager;
    }

    public void setUploadPointPager(int uploadPointPager) {
        UploadPointPager = uploadPointPager;
    }

    public float getServerStandardTotalOccupiedScore() {
        return ServerStandardTotalOccupiedScore;
    }

    public void setServerStandardTotalOccupiedScore(float serverStandardTotalOccupiedScore) {
        ServerStandardTotalOccupiedScore = serverStandardTotalOccupiedScore;
    }

    public int getPointCount() {
        return PointCount;
    }

    public void setPointCount(int pointCount) {
        PointCount = pointCount;
    }

    public int getPointPageSize() {
        return PointPageSize;
    }

    public void setPointPageSize(int pointPageSize) {
        PointPageSize = pointPageSize;
    }

    public int getPointPager() {
        return PointPager;
    }

    public void setPointPager(int pointPager) {
        PointPager = pointPager;
    }
}
