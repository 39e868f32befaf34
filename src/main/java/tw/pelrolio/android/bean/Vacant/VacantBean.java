/*
 * Holds one task record as plain fields with getters and setters, plus two values derived from its
 * point counts. selective() subtracts MustCheckPointNum from PointNum. selectiveRate divides a
 * count passed in by that same difference through AppUtils.divideWithScale at scale 4. No other
 * method checks or links the fields; each accessor reads or writes its own field directly.
 */
package tw.pelrolio.android.bean.Vacant;

import java.io.Serializable;

import tw.pelrolio.android.util.AppUtils;


/**
 * Implements Serializable with no explicit serialVersionUID, so the runtime derives one from the
 * class shape. Adding or removing members can make older serialized forms unreadable.
 */
public class VacantBean implements Serializable {

    /**
     * Identifiers, user codes and the community id are all kept as strings, so no numeric parsing
     * or range check happens here.
     */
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
    /**
     * Begin, end and other time values stay as unparsed strings. Any formatting or ordering of
     * them happens outside this class.
     */
    private String BeginTime;
    private String EndTime;

    /**
     * Total point count. selective() and selectiveRate both use it as the minuend of their
     * difference.
     */
    private int PointNum;
    /**
     * Subtracted from PointNum in both derived methods. With PointNum 10 and MustCheckPointNum 4,
     * the difference is 6.
     */
    private int MustCheckPointNum;
    /**
     * Stored as float, while VacantCountBean keeps its percentage and score as double. Copying
     * between the two can lose precision in one direction.
     */
    private float OtherPointPercentage;
    private String DidBeginTime;
    /**
     * The Did* counts are kept apart from PointNum and MustCheckPointNum. Neither derived method
     * reads them.
     */
    private int DidAllPointNum;
    private int DidMustCheckPointNum;
    private float DidOtherPointPercentage;
    /**
     * Deductions and the composite score are stored as given. Nothing here recomputes
     * CompositeScore from the deductions.
     */
    private float UnqualifiedDeduction;
    private float RiskDeduction;
    private float CompositeScore;
    /**
     * Plan state as a raw int code, with no named constants or validation in this class.
     */
    private int PlanState;
    /**
     * Int flag fields, stored unchanged from whatever the setters receive.
     */
    private int IsOverDue;
    private int IsEntrust;
    /**
     * Same int-flag pattern as the fields above: no default other than 0 and no range check.
     */
    private int TaskPointIsScan;

    private int TaskPointIsPhotograph;
    private int ProblemPointIsIncident;
    private int ProblemPointIsPhotograph;
    /**
     * RatedHours and Performance are strings, so the text is kept exactly as received.
     */
    private String RatedHours;
    private String Performance;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public void setTaskNO(String taskNO) {
        TaskNO = taskNO;
    }

    public String getAddUserCode() {
        return AddUserCode;
    }

    public void setAddUserCode(String addUserCode) {
        AddUserCode = addUserCode;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    public String getCommId() {
        return CommId;
    }

    public void setCommId(String commId) {
        CommId = commId;
    }

    public String getTaskUserName() {
        return TaskUserName;
    }

    public void setTaskUserName(String taskUserName) {
        TaskUserName = taskUserName;
    }

    public String getTaskRoleName() {
        return TaskRoleName;
    }

    public void setTaskRoleName(String taskRoleName) {
        TaskRoleName = taskRoleName;
    }

    public String getTaskLevelName() {
        return TaskLevelName;
    }

    public void setTaskLevelName(String taskLevelName) {
        TaskLevelName = taskLevelName;
    }

    public int getIsScore() {
        return IsScore;
    }

    public void setIsScore(int isScore) {
        IsScore = isScore;
    }

    public String getTaskTypeName() {
        return TaskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        TaskTypeName = taskTypeName;
    }

    public String getTaskSource() {
        return TaskSource;
    }

    public void setTaskSource(String taskSource) {
        TaskSource = taskSource;
    }

    public String getFrequencyTitle() {
        return FrequencyTitle;
    }

    public void setFrequencyTitle(String frequencyTitle) {
        FrequencyTitle = frequencyTitle;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getPointNum() {
        return PointNum;
    }

    public void setPointNum(int pointNum) {
        PointNum = pointNum;
    }

    public int getMustCheckPointNum() {
        return MustCheckPointNum;
    }

    public void setMustCheckPointNum(int mustCheckPointNum) {
        MustCheckPointNum = mustCheckPointNum;
    }

    public float getOtherPointPercentage() {
        return OtherPointPercentage;
    }

    public void setOtherPointPercentage(float otherPointPercentage) {
        OtherPointPercentage = otherPointPercentage;
    }

    public String getDidBeginTime() {
        return DidBeginTime;
    }

    public void setDidBeginTime(String didBeginTime) {
        DidBeginTime = didBeginTime;
    }

    public int getDidAllPointNum() {
        return DidAllPointNum;
    }

    public void setDidAllPointNum(int didAllPointNum) {
        DidAllPointNum = didAllPointNum;
    }

    public int getDidMustCheckPointNum() {
        return DidMustCheckPointNum;
    }

    public void setDidMustCheckPointNum(int didMustCheckPointNum) {
        DidMustCheckPointNum = didMustCheckPointNum;
    }

    public float getDidOtherPointPercentage() {
        return DidOtherPointPercentage;
    }

    public void setDidOtherPointPercentage(float didOtherPointPercentage) {
        DidOtherPointPercentage = didOtherPointPercentage;
    }

    public float getUnqualifiedDeduction() {
        return UnqualifiedDeduction;
    }

    public void setUnqualifiedDeduction(float unqualifiedDeduction) {
        UnqualifiedDeduction = unqualifiedDeduction;
    }

    public float getRiskDeduction() {
        return RiskDeduction;
    }

    public void setRiskDeduction(float riskDeduction) {
        RiskDeduction = riskDeduction;
    }

    public float getCompositeScore() {
        return CompositeScore;
    }

    public void setCompositeScore(float compositeScore) {
        CompositeScore = compositeScore;
    }

    public int getPlanState() {
        return PlanState;
    }

    public void setPlanState(int planState) {
        PlanState = planState;
    }

    public int getIsOverDue() {
        return IsOverDue;
    }

    public void setIsOverDue(int isOverDue) {
        IsOverDue = isOverDue;
    }

    public int getIsEntrust() {
        return IsEntrust;
    }

    public void setIsEntrust(int isEntrust) {
        IsEntrust = isEntrust;
    }

    public int getTaskPointIsScan() {
        return TaskPointIsScan;
    }

    public void setTaskPointIsScan(int taskPointIsScan) {
        TaskPointIsScan = taskPointIsScan;
    }

    public int getTaskPointIsPhotograph() {
        return TaskPointIsPhotograph;
    }

    public void setTaskPointIsPhotograph(int taskPointIsPhotograph) {
        TaskPointIsPhotograph = taskPointIsPhotograph;
    }

    public int getProblemPointIsIncident() {
        return ProblemPointIsIncident;
    }

    public void setProblemPointIsIncident(int problemPointIsIncident) {
        ProblemPointIsIncident = problemPointIsIncident;
    }

    public int getProblemPointIsPhotograph() {
        return ProblemPointIsPhotograph;
    }

    public void setProblemPointIsPhotograph(int problemPointIsPhotograph) {
        ProblemPointIsPhotograph = problemPointIsPhotograph;
    }

    public String getRatedHours() {
        return RatedHours;
    }

    public void setRatedHours(String ratedHours) {
        RatedHours = ratedHours;
    }

    public String getPerformance() {
        return Performance;
    }

    public void setPerformance(String performance) {
        Performance = performance;
    }


    /**
     * Returns PointNum minus MustCheckPointNum. For example, 10 and 4 give 6. The result can be 0
     * or negative if the setters stored such counts, since nothing here clamps it.
     */
    public int selective() {
        return getPointNum() - getMustCheckPointNum();
    }

    /**
     * Returns 0 directly when countSum is 0, without calling AppUtils.divideWithScale. Otherwise
     * it passes countSum, the same PointNum minus MustCheckPointNum difference that selective()
     * computes, and a scale of 4. For example, countSum 3 with PointNum 10 and MustCheckPointNum 4
     * becomes divideWithScale(3, 6, 4).
     */
    public float selectiveRate(long countSum) {
        // The divisor repeats the selective() formula inline instead of calling it, so a change to
        // one must be made to both. The zero check covers countSum alone.
        return countSum == 0 ? 0 : AppUtils.divideWithScale(countSum, getPointNum() - getMustCheckPointNum(), 4);
    }
}
