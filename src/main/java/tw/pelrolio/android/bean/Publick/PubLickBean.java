/*
 * Holds one inspection task's record as a serializable bean: identifiers, paging counters,
 * schedule times, point counts, scores and a list of its points. Nearly every member is a plain
 * getter and setter over one field, and only three methods compute anything. selective() subtracts
 * the must-check count from the total point count. selectiveRate() divides a caller-supplied
 * checked count by that same difference through AppUtils. getFinishTime() falls back to the
 * current time when the stored value is blank, and the full constructor fills every field except
 * Points, which callers attach afterwards through setPoints().
 */
package tw.pelrolio.android.bean.Publick;

import android.util.Log;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Every setter overwrites its field with no checks, so negative counts, out-of-range percentages
 * or null strings are kept exactly as given.
 */
public class PubLickBean implements Serializable {

    // PlanTask 任务
    private Long dbId;//子表SystemId，自动生成labelId
    /**
     * The three standard paging values and UploadPointPager are only stored here; no method in
     * this class reads or advances them, and they start at 0 under the no-argument constructor.
     */
    private int StandardPager;//	P_SugProject_Standard分页次数
    private int StandardPageSize;//	P_SugProject_Standard分页条数
    private int StandardCount;//		P_SugProject_Standard的条数
    private int UploadPointPager;//		上传点位分页次数
    private String TaskId;//		P_SugPlan_Task	SystemId
    private String TaskNO;//		TaskNO
    private String AddUserCode;//	AddUserCode
    private String AddTime;//		AddTime
    private String PlanName;//		PlanName+TaskNO
    private String CommId;//		CommId
    private String TaskUserName;//		TaskUserName
    private String TaskRoleName;//		TaskRoleName
    private String TaskLevelName;//		TaskLevelName
    private int IsScore;//		IsScore
    private String TaskTypeName;//		TaskTypeName
    private String TaskSource;//		TaskSource
    private String FrequencyTitle;//		FrequencyTitle
    private String BeginTime;//		BeginTime
    private String EndTime;//		EndTime
    /**
     * PointNum and MustCheckPointNum are the only inputs to selective() and selectiveRate(); if
     * MustCheckPointNum exceeds PointNum, the optional-point count those methods compute is
     * negative.
     */
    private int PointNum;//		PointNum(所有的)
    private int MustCheckPointNum;//		MustCheckPointNum（PointTypeName = “必检”的）
    /**
     * Stored as delivered and never recomputed from the counts above; selectiveRate() derives its
     * own ratio from a count passed in rather than reading this field or DidOtherPointPercentage.
     */
    private float OtherPointPercentage;//		OtherPointPercentage（PointTypeName = “选检”的/PointNum(所有的）
    private String DidBeginTime;//		DidBeginTime
    private int DidAllPointNum;//		DidAllPointNum
    private int DidMustCheckPointNum;//		DidMustCheckPointNum
    private float DidOtherPointPercentage;//		DidOtherPointPercentage
    private float ServerStandardTotalOccupiedScore;    //所有标准涉及的任务占用总分值
    private String ShouldCheck;//		应检
    private int IsDiscard;//		是否废弃
    private float UnqualifiedDeduction;//		UnqualifiedDeduction
    private float RiskDeduction;//		RiskDeduction
    private float CompositeScore;//		CompositeScore
    private int PlanState;//		PlanState
    private int IsOverDue;//		IsOverDue
    private int IsEntrust;//		IsEntrust
    private int TaskPointIsScan;//		TaskPointIsScan
    private int TaskPointIsPhotograph;//		TaskPointIsPhotograph
    private int ProblemPointIsIncident;//		ProblemPointIsIncident
    private int ProblemPointIsPhotograph;//		ProblemPointIsPhotograph
    private String RatedHours;//		RatedHours
    private String Performance;//		Performance
    /**
     * The initializer runs before either constructor body, so 0 holds under the no-argument
     * constructor; the full constructor then overwrites it with its isUpdate argument.
     */
    private int isUpdate = 0;//是否更新
    /**
     * May be left null or blank; getFinishTime() substitutes the current time on read without
     * writing it back.
     */
    private String FinishTime;//任务完成时间
    /**
     * Neither constructor assigns this list, so it is null until setPoints() is called;
     * serializing the bean also serializes a non-null list, so its elements must be serializable
     * as well.
     */
    private List<PublicPointBean> Points;    //任务的点位

    /**
     * Returns the stored list reference itself, so changes a caller makes to the list are seen by
     * this bean.
     */
    public List<PublicPointBean> getPoints() {
        return Points;
    }

    public void setPoints(List<PublicPointBean> points) {
        Points = points;
    }

    /**
     * 选检点位数
     *
     * @return int
     */
    public int selective() {
        // Worked example: PointNum 10 and MustCheckPointNum 6 give 4 optional points; with the two
        // values swapped the result is -4, because nothing here clamps it.
        return getPointNum() - getMustCheckPointNum();
    }

    /**
     * 已检选检比例
     */
    public float selectiveRate(long CheckedOtherPointCount) {
        // A zero count returns 0 at once, before the denominator is computed or logged, so this
        // branch gives 0 even when the task has no optional points.
        if (0 == CheckedOtherPointCount) {
            return 0;
        } else {
            // On every call with a nonzero count, logs the optional-point denominator and the
            // given count at error level, separated by a colon.
            Log.e("mmpgrd0001", (getPointNum() - getMustCheckPointNum()) + ":" + CheckedOtherPointCount);
            // Uses the same denominator as selective() and passes a scale of 4. Example: PointNum
            // 10, MustCheckPointNum 6 and a count of 2 lead to divideWithScale(2, 4, 4).
            return AppUtils.divideWithScale(CheckedOtherPointCount, getPointNum() - getMustCheckPointNum(), 4);
        }
    }

    public String getFinishTime() {
        // A blank stored value is not replaced: the fallback time is computed fresh on each call
        // and never saved, so two reads can return different times, and the field stays blank
        // until setFinishTime() is called.
        if (AppUtils.isBlank(FinishTime)) {
            // Formats the current moment as a four-digit year, month and day, followed by hours on
            // a 24-hour clock, minutes and seconds.
            return DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
        } else {
            return FinishTime;
        }
    }

    public void setFinishTime(String finishTime) {
        FinishTime = finishTime;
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

    /**
     * dbId is a boxed Long, so it is null until assigned, unlike the primitive counters, which
     * default to 0.
     */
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

    public String getShouldCheck() {
        return ShouldCheck;
    }

    public void setShouldCheck(String shouldCheck) {
        ShouldCheck = shouldCheck;
    }

    public int getIsDiscard() {
        return IsDiscard;
    }

    public void setIsDiscard(int isDiscard) {
        IsDiscard = isDiscard;
    }

    /**
     * Leaves every number at 0, every reference including dbId and Points at null, and isUpdate at
     * its initializer value of 0.
     */
    public PubLickBean() {
    }

    /**
     * Parameters follow the field declaration order one for one and are assigned without checks.
     * Many neighbours share a type, such as the run of int flags, so swapped arguments still
     * compile. Points is not a parameter and stays null.
     */
    public PubLickBean(Long dbId, int standardPager, int standardPageSize, int standardCount, int uploadPointPager,
                       String taskId, String taskNO, String addUserCode, String addTime, String planName, String
                               commId, String taskUserName, String taskRoleName, String taskLevelName, int isScore,
                       String taskTypeName, String taskSource, String frequencyTitle, String beginTime,
                       String endTime, int pointNum, int mustCheckPointNum, float otherPointPercentage,
                       String didBeginTime, int didAllPointNum, int didMustCheckPointNum,
                       float didOtherPointPercentage, float serverStandardTotalOccupiedScore, String shouldCheck,
                       int isDiscard, float unqualifiedDeduction, float riskDeduction, float compositeScore,
                       int planState, int isOverDue, int isEntrust, int taskPointIsScan, int taskPointIsPhotograph,
                       int problemPointIsIncident, int problemPointIsPhotograph, String ratedHours, String
                               performance, int isUpdate, String finishTime) {
        this.dbId = dbId;
        StandardPager = standardPager;
        StandardPageSize = standardPageSize;
        StandardCount = standardCount;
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
        ShouldCheck = shouldCheck;
        IsDiscard = isDiscard;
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
        // Stored as passed, even if blank; the current-time fallback happens only in
        // getFinishTime().
        this.FinishTime = finishTime;
    }

}
