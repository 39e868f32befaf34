package tw.pelrolio.android.bean.Pest;

import android.util.Log;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.AppUtils;

/**
 * Plain data holder for one task with its points, paging positions and score fields. IsScore,
 * IsOverDue, IsEntrust and the four TaskPoint/ProblemPoint switches are stored as int, and the
 * setters accept any int without checking it against 0 or 1.
 */
public class PestBean implements Serializable {

    /// <summary>
    /// 任务ID
    /// </summary>
    private String TaskId;
    /// <summary>
    /// 任务编号
    /// </summary>
    private String TaskNO;
    /// <summary>
    /// 下达人
    /// </summary>
    private String AddUserCode;
    /// <summary>
    /// 下达时间
    /// </summary>
    private String AddTime;
    /// <summary>
    /// 规则名称
    /// </summary>
    private String PlanName;
    /// <summary>
    /// 小区ID
    /// </summary>
    private String CommId;
    /// <summary>
    /// 用户名称
    /// </summary>
    private String TaskUserName;
    /// <summary>
    /// 岗位/委托方
    /// </summary>
    private String TaskRoleName;
    /// <summary>
    /// 所属等级
    /// </summary>
    private String TaskLevelName;
    /// <summary>
    /// 是否累计积分（0：否，1：是）
    /// </summary>
    private int IsScore;
    /// <summary>
    /// 任务类型
    /// </summary>
    private String TaskTypeName;
    /// <summary>
    /// 任务来源
    /// </summary>
    private String TaskSource;
    /// <summary>
    /// 频次
    /// </summary>
    private String FrequencyTitle;
    /// <summary>
    /// 开始时间
    /// </summary>
    private String BeginTime;
    /// <summary>
    /// 结束时间
    /// </summary>
    private String EndTime;
    /// <summary>
    /// 点位数量
    /// </summary>
    private int PointNum;
    /// <summary>
    /// 必巡点数量
    /// </summary>
    private int MustCheckPointNum;
    /// <summary>
    /// 其他点位百分比
    /// </summary>
    private float OtherPointPercentage;
    /// <summary>
    /// 已巡视开始时间
    /// </summary>
    private String DidBeginTime;
    /// <summary>
    /// 已巡视所有点位数
    /// </summary>
    private int DidAllPointNum;
    /// <summary>
    /// 已巡视过必巡点数
    /// </summary>
    private int DidMustCheckPointNum;
    /// <summary>
    /// 已巡视过其他点比例
    /// </summary>
    private float DidOtherPointPercentage;
    /// <summary>
    /// 后台计算的项目总占分
    /// </summary>
    private float ServerStandardTotalOccupiedScore;
    /// <summary>
    /// 不合格项目扣分
    /// </summary>
    private float UnqualifiedDeduction;
    /// <summary>
    /// 风险项目扣分
    /// </summary>
    private float RiskDeduction;
    /// <summary>
    /// 综合总分
    /// </summary>
    private float CompositeScore;
    /// <summary>
    /// 计划状态（1：等待开始，2：正在进行，3：已经结束）
    /// </summary>
    private int PlanState;
    /// <summary>
    /// 是否超时(0:未超时,1:已超时)
    /// </summary>
    private int IsOverDue;
    /// <summary>
    /// 是否待委托(0:未委托,1:待委托)
    /// </summary>
    private int IsEntrust;
    /// <summary>
    /// 任务点位是否扫码（0，不需要，1需要）
    /// </summary>
    private int TaskPointIsScan;
    /// <summary>
    /// 任务点位是否拍照（0，不需要，1需要）
    /// </summary>
    private int TaskPointIsPhotograph;
    /// <summary>
    /// 发现问题点位是否填报事件（0，不需要，1需要）
    /// </summary>
    private int ProblemPointIsIncident;
    /// <summary>
    /// 发现问题点位是否拍照（0，不需要，1需要）
    /// </summary>
    private int ProblemPointIsPhotograph;
    /// <summary>
    /// 核定工时
    /// </summary>
    private String RatedHours;
    /// <summary>
    /// 业绩
    /// </summary>
    private String Performance;
    /**
     * 完成时间
     */
    private String FinishTime;
    /// <summary>
    /// 巡更点位集合
    /// </summary>
    private List<PestPoint> Points;
    /**
     * 是否已更新最新点位信息
     */
    private int isUpdate = 0;

    /**
     * 下载标准总数
     */
    private int StandardCount;
    /**
     * 二维码点位总共条数
     */
    private int PointCount;
    /**
     * 二维码点位加载的pagesize
     */
    private int PointPageSize;
    /**
     * 巡视记录的页码
     */
    private int PointPager;
    /**
     * Standard paging state, kept like the Point fields above. Count, page size and current page
     * are independent ints, and nothing here keeps the page within the count.
     */
    private int StandardPageSize;
    private int StandardPager;
    /**
     * 巡视同步位置
     */
    private int UploadPointPager;

    /**
     * Boxed so it can be null. The no-argument constructor leaves it null, while the full
     * constructor takes it as its first argument.
     */
    private Long dbId;

    /**
     * Leaves every reference field null, every number 0 and isUpdate 0. Points stays null until
     * setPoints is called.
     */
    public PestBean() {
        super();
    }

    /**
     * Argument order differs from field declaration order. dbId and the seven paging values come
     * first, with pager before page size and count, and isUpdate and FinishTime come last.
     * Swapping two adjacent int or String arguments compiles silently. Points is not taken here
     * and stays null.
     */
    public PestBean(Long dbId, int StandardPager, int StandardPageSize, int StandardCount, int PointPager, int PointPageSize, int PointCount, int UploadPointPager, String TaskId, String TaskNO, String AddUserCode, String AddTime, String PlanName, String CommId, String TaskUserName, String TaskRoleName, String TaskLevelName, int IsScore, String TaskTypeName, String TaskSource, String FrequencyTitle, String BeginTime, String EndTime, int PointNum, int MustCheckPointNum, float OtherPointPercentage, String DidBeginTime, int DidAllPointNum, int DidMustCheckPointNum, float DidOtherPointPercentage, float ServerStandardTotalOccupiedScore, float UnqualifiedDeduction, float RiskDeduction, float CompositeScore, int PlanState, int IsOverDue, int IsEntrust, int TaskPointIsScan, int TaskPointIsPhotograph, int ProblemPointIsIncident, int ProblemPointIsPhotograph, String RatedHours, String Performance, int isUpdate, String FinishTime) {
        super();
        this.dbId = dbId;
        this.StandardPager = StandardPager;
        this.StandardPageSize = StandardPageSize;
        this.StandardCount = StandardCount;
        this.PointPager = PointPager;
        this.PointPageSize = PointPageSize;
        this.PointCount = PointCount;
        this.UploadPointPager = UploadPointPager;
        this.TaskId = TaskId;
        this.TaskNO = TaskNO;
        this.AddUserCode = AddUserCode;
        this.AddTime = AddTime;
        this.PlanName = PlanName;
        this.CommId = CommId;
        this.TaskUserName = TaskUserName;
        this.TaskRoleName = TaskRoleName;
        this.TaskLevelName = TaskLevelName;
        this.IsScore = IsScore;
        this.TaskTypeName = TaskTypeName;
        this.TaskSource = TaskSource;
        this.FrequencyTitle = FrequencyTitle;
        this.BeginTime = BeginTime;
        this.EndTime = EndTime;
        this.PointNum = PointNum;
        this.MustCheckPointNum = MustCheckPointNum;
        this.OtherPointPercentage = OtherPointPercentage;
        this.DidBeginTime = DidBeginTime;
        this.DidAllPointNum = DidAllPointNum;
        this.DidMustCheckPointNum = DidMustCheckPointNum;
        this.DidOtherPointPercentage = DidOtherPointPercentage;
        this.ServerStandardTotalOccupiedScore = ServerStandardTotalOccupiedScore;
        this.UnqualifiedDeduction = UnqualifiedDeduction;
        this.RiskDeduction = RiskDeduction;
        this.CompositeScore = CompositeScore;
        this.PlanState = PlanState;
        this.IsOverDue = IsOverDue;
        this.IsEntrust = IsEntrust;
        this.TaskPointIsScan = TaskPointIsScan;
        this.TaskPointIsPhotograph = TaskPointIsPhotograph;
        this.ProblemPointIsIncident = ProblemPointIsIncident;
        this.ProblemPointIsPhotograph = ProblemPointIsPhotograph;
        this.RatedHours = RatedHours;
        this.Performance = Performance;
        // Overwrites the field's default of 0 with whatever the caller passes.
        this.isUpdate = isUpdate;
        this.FinishTime = FinishTime;
    }

    /**
     * Returns the stored list itself, so edits made by a caller change this bean's points. Null
     * when never set.
     */
    public List<PestPoint> getPoints() {
        return Points;
    }

    /**
     * Stores the reference without copying, so later changes to the caller's list show up here.
     */
    public void setPoints(List<PestPoint> points) {
        Points = points;
    }

    /**
     * Count of points that are not mandatory, PointNum minus MustCheckPointNum. With 10 points and
     * 4 mandatory it returns 6. A MustCheckPointNum above PointNum gives a negative result.
     */
    public int selective() {
        return this.getPointNum() - this.getMustCheckPointNum();
    }

    /**
     * Ratio of taskRecordId to the non-mandatory point count, the same difference selective()
     * returns. The result comes from AppUtils.divideWithScale with 4 as its last argument.
     */
    public float selectiveRate(long taskRecordId) {
        float rate;

        // A zero argument short-circuits to 0 without calling AppUtils.divideWithScale, so no division is
        // attempted for it.
        if (0 == taskRecordId) {
            rate = 0;
        } else {
            // The subtraction runs before the string concatenation because these operators are
            // evaluated left to right. With 10 points, 4 mandatory and an argument of 3, the
            // message is "6:3".
            Log.e("mmpgrd0001", this.getPointNum() - this.getMustCheckPointNum() + ":" + taskRecordId);
            // With the same numbers this divides 3 by 6.
            rate = AppUtils.divideWithScale(taskRecordId, this.getPointNum() - this.getMustCheckPointNum(), 4);
        }
        return rate;
    }

    /**
     * @return the finishTime
     */
    public String getFinishTime() {
        // An empty value is never returned. When AppUtils.isBlank reports it empty, the current time
        // is formatted as "yyyy-MM-dd HH:mm:ss" instead. The field is not written back, so each
        // call can return a different time until setFinishTime stores one.
        return AppUtils.isBlank(FinishTime) ? DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss") : FinishTime;
    }

    /**
     * @param finishTime the finishTime to set
     */
    public void setFinishTime(String finishTime) {
        FinishTime = finishTime;
    }

    /**
     * @return the isUpdate
     */
    public int getIsUpdate() {
        // 0 by default. Only the setter and the full constructor change it.
        return isUpdate;
    }

    /**
     * @param isUpdate the isUpdate to set
     */
    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    /**
     * @return the performance
     */
    public String getPerformance() {
        return Performance;
    }


    /**
     * @param performance the performance to set
     */
    public void setPerformance(String performance) {
        Performance = performance;
    }

    /**
     * @return the ratedHours
     */
    public String getRatedHours() {
        // RatedHours and Performance are Strings, so any numeric parsing is left to the caller.
        return RatedHours;
    }

    /**
     * @param ratedHours the ratedHours to set
     */
    public void setRatedHours(String ratedHours) {
        RatedHours = ratedHours;
    }

    /**
     * @return the problemPointIsPhotograph
     */
    public int getProblemPointIsPhotograph() {
        return ProblemPointIsPhotograph;
    }

    /**
     * @param problemPointIsPhotograph the problemPointIsPhotograph to set
     */
    public void setProblemPointIsPhotograph(int problemPointIsPhotograph) {
        ProblemPointIsPhotograph = problemPointIsPhotograph;
    }

    /**
     * @return the problemPointIsIncident
     */
    public int getProblemPointIsIncident() {
        return ProblemPointIsIncident;
    }

    /**
     * @param problemPointIsIncident the problemPointIsIncident to set
     */
    public void setProblemPointIsIncident(int problemPointIsIncident) {
        ProblemPointIsIncident = problemPointIsIncident;
    }

    /**
     * @return the taskPointIsPhotograph
     */
    public int getTaskPointIsPhotograph() {
        return TaskPointIsPhotograph;
    }

    /**
     * @param taskPointIsPhotograph the taskPointIsPhotograph to set
     */
    public void setTaskPointIsPhotograph(int taskPointIsPhotograph) {
        TaskPointIsPhotograph = taskPointIsPhotograph;
    }

    /**
     * @return the taskPointIsScan
     */
    public int getTaskPointIsScan() {
        return TaskPointIsScan;
    }

    /**
     * @param taskPointIsScan the taskPointIsScan to set
     */
    public void setTaskPointIsScan(int taskPointIsScan) {
        TaskPointIsScan = taskPointIsScan;
    }

    /**
     * @return the isEntrust
     */
    public int getIsEntrust() {
        return IsEntrust;
    }

    /**
     * @param isEntrust the isEntrust to set
     */
    public void setIsEntrust(int isEntrust) {
        IsEntrust = isEntrust;
    }

    /**
     * @return the isOverDue
     */
    public int getIsOverDue() {
        return IsOverDue;
    }

    /**
     * @param isOverDue the isOverDue to set
     */
    public void setIsOverDue(int isOverDue) {
        IsOverDue = isOverDue;
    }

    /**
     * @return the planState
     */
    public int getPlanState() {
        // The setter takes any int. The three states in the field comment are not enforced here.
        return PlanState;
    }

    /**
     * @param planState the planState to set
     */
    public void setPlanState(int planState) {
        PlanState = planState;
    }

    /**
     * @return the compositeScore
     */
    public float getCompositeScore() {
        // Returned as stored. This class never derives it from ServerStandardTotalOccupiedScore or
        // the two deductions.
        return CompositeScore;
    }

    /**
     * @param compositeScore the compositeScore to set
     */
    public void setCompositeScore(float compositeScore) {
        CompositeScore = compositeScore;
    }

    /**
     * @return the riskDeduction
     */
    public float getRiskDeduction() {
        return RiskDeduction;
    }

    /**
     * @param riskDeduction the riskDeduction to set
     */
    public void setRiskDeduction(float riskDeduction) {
        RiskDeduction = riskDeduction;
    }

    /**
     * @return the unqualifiedDeduction
     */
    public float getUnqualifiedDeduction() {
        return UnqualifiedDeduction;
    }

    /**
     * @param unqualifiedDeduction the unqualifiedDeduction to set
     */
    public void setUnqualifiedDeduction(float unqualifiedDeduction) {
        UnqualifiedDeduction = unqualifiedDeduction;
    }

    /**
     * @return the didOtherPointPercentage
     */
    public float getDidOtherPointPercentage() {
        // Stored as given. selectiveRate computes its ratio separately and neither reads nor
        // updates this field.
        return DidOtherPointPercentage;
    }

    /**
     * @param didOtherPointPercentage the didOtherPointPercentage to set
     */
    public void setDidOtherPointPercentage(float didOtherPointPercentage) {
        DidOtherPointPercentage = didOtherPointPercentage;
    }

    /**
     * @return the didMustCheckPointNum
     */
    public int getDidMustCheckPointNum() {
        return DidMustCheckPointNum;
    }

    /**
     * @param didMustCheckPointNum the didMustCheckPointNum to set
     */
    public void setDidMustCheckPointNum(int didMustCheckPointNum) {
        DidMustCheckPointNum = didMustCheckPointNum;
    }

    /**
     * @return the didAllPointNum
     */
    public int getDidAllPointNum() {
        return DidAllPointNum;
    }

    /**
     * @param didAllPointNum the didAllPointNum to set
     */
    public void setDidAllPointNum(int didAllPointNum) {
        DidAllPointNum = didAllPointNum;
    }

    /**
     * @return the didBeginTime
     */
    public String getDidBeginTime() {
        return DidBeginTime;
    }

    /**
     * @param didBeginTime the didBeginTime to set
     */
    public void setDidBeginTime(String didBeginTime) {
        DidBeginTime = didBeginTime;
    }

    /**
     * @return the otherPointPercentage
     */
    public float getOtherPointPercentage() {
        return OtherPointPercentage;
    }

    /**
     * @param otherPointPercentage the otherPointPercentage to set
     */
    public void setOtherPointPercentage(float otherPointPercentage) {
        OtherPointPercentage = otherPointPercentage;
    }

    /**
     * @return the mustCheckPointNum
     */
    public int getMustCheckPointNum() {
        // Together with getPointNum, this feeds selective() and selectiveRate(), so changing
        // either value changes both results.
        return MustCheckPointNum;
    }

    /**
     * @param mustCheckPointNum the mustCheckPointNum to set
     */
    public void setMustCheckPointNum(int mustCheckPointNum) {
        MustCheckPointNum = mustCheckPointNum;
    }

    /**
     * @return the pointNum
     */
    public int getPointNum() {
        return PointNum;
    }

    /**
     * @param pointNum the pointNum to set
     */
    public void setPointNum(int pointNum) {
        PointNum = pointNum;
    }

    /**
     * @return the endTime
     */
    public String getEndTime() {
        return EndTime;
    }

    /**
     * @param endTime the endTime to set
     */
    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    /**
     * @return the beginTime
     */
    public String getBeginTime() {
        // Times are held as Strings with no format enforced. Only getFinishTime supplies its own,
        // "yyyy-MM-dd HH:mm:ss", for an empty value.
        return BeginTime;
    }

    /**
     * @param beginTime the beginTime to set
     */
    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    /**
     * @return the frequencyTitle
     */
    public String getFrequencyTitle() {
        return FrequencyTitle;
    }

    /**
     * @param frequencyTitle the frequencyTitle to set
     */
    public void setFrequencyTitle(String frequencyTitle) {
        FrequencyTitle = frequencyTitle;
    }

    /**
     * @return the taskSource
     */
    public String getTaskSource() {
        return TaskSource;
    }

    /**
     * @param taskSource the taskSource to set
     */
    public void setTaskSource(String taskSource) {
        TaskSource = taskSource;
    }

    /**
     * @return the taskTypeName
     */
    public String getTaskTypeName() {
        return TaskTypeName;
    }

    /**
     * @param taskTypeName the taskTypeName to set
     */
    public void setTaskTypeName(String taskTypeName) {
        TaskTypeName = taskTypeName;
    }

    /**
     * @return the isScore
     */
    public int getIsScore() {
        return IsScore;
    }

    /**
     * @param isScore the isScore to set
     */
    public void setIsScore(int isScore) {
        IsScore = isScore;
    }

    /**
     * @return the taskLevelName
     */
    public String getTaskLevelName() {
        return TaskLevelName;
    }

    /**
     * @param taskLevelName the taskLevelName to set
     */
    public void setTaskLevelName(String taskLevelName) {
        TaskLevelName = taskLevelName;
    }

    /**
     * @return the taskRoleName
     */
    public String getTaskRoleName() {
        return TaskRoleName;
    }

    /**
     * @param taskRoleName the taskRoleName to set
     */
    public void setTaskRoleName(String taskRoleName) {
        TaskRoleName = taskRoleName;
    }

    /**
     * @return the taskUserName
     */
    public String getTaskUserName() {
        return TaskUserName;
    }

    /**
     * @param taskUserName the taskUserName to set
     */
    public void setTaskUserName(String taskUserName) {
        TaskUserName = taskUserName;
    }

    /**
     * @return the commId
     */
    public String getCommId() {
        return CommId;
    }

    /**
     * @param commId the commId to set
     */
    public void setCommId(String commId) {
        CommId = commId;
    }

    /**
     * @return the planName
     */
    public String getPlanName() {
        return PlanName;
    }

    /**
     * @param planName the planName to set
     */
    public void setPlanName(String planName) {
        PlanName = planName;
    }

    /**
     * @return the addTime
     */
    public String getAddTime() {
        return AddTime;
    }

    /**
     * @param addTime the addTime to set
     */
    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    /**
     * @return the addUserCode
     */
    public String getAddUserCode() {
        return AddUserCode;
    }

    /**
     * @param addUserCode the addUserCode to set
     */
    public void setAddUserCode(String addUserCode) {
        AddUserCode = addUserCode;
    }

    /**
     * @return the taskNO
     */
    public String getTaskNO() {
        return TaskNO;
    }

    /**
     * @param taskNO the taskNO to set
     */
    public void setTaskNO(String taskNO) {
        TaskNO = taskNO;
    }

    /**
     * @return the taskId
     */
    public String getTaskId() {
        // The class does not override equals or hashCode, so two beans with the same TaskId are
        // still unequal in collections.
        return TaskId;
    }

    /**
     * @param taskId the taskId to set
     */
    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    /**
     * @return the standardCount
     */
    public int getStandardCount() {
        return StandardCount;
    }

    /**
     * @param standardCount the standardCount to set
     */
    public void setStandardCount(int standardCount) {
        StandardCount = standardCount;
    }

    /**
     * @return the standardPageSize
     */
    public int getStandardPageSize() {
        return StandardPageSize;
    }

    /**
     * @param standardPageSize the standardPageSize to set
     */
    public void setStandardPageSize(int standardPageSize) {
        StandardPageSize = standardPageSize;
    }

    /**
     * @return the standardPager
     */
    public int getStandardPager() {
        return StandardPager;
    }

    /**
     * @param standardPager the standardPager to set
     */
    public void setStandardPager(int standardPager) {
        StandardPager = standardPager;
    }

    /**
     * @return the dbId
     */
    public Long getDbId() {
        return dbId;
    }

    /**
     * @param dbId the dbId to set
     */
    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * @return the uploadPointPager
     */
    public int getUploadPointPager() {
        // Kept apart from PointPager. The class never copies one into the other.
        return UploadPointPager;
    }

    /**
     * @param uploadPointPager the uploadPointPager to set
     */
    public void setUploadPointPager(int uploadPointPager) {
        UploadPointPager = uploadPointPager;
    }

    /**
     * @return the serverStandardTotalOccupiedScore
     */
    public float getServerStandardTotalOccupiedScore() {
        return ServerStandardTotalOccupiedScore;
    }

    /**
     * @param serverStandardTotalOccupiedScore the serverStandardTotalOccupiedScore to set
     */
    public void setServerStandardTotalOccupiedScore(float serverStandardTotalOccupiedScore) {
        ServerStandardTotalOccupiedScore = serverStandardTotalOccupiedScore;
    }

    /**
     * @return the pointCount
     */
    public int getPointCount() {
        // Independent of PointNum. Nothing here compares the two counts.
        return PointCount;
    }

    /**
     * @param pointCount the pointCount to set
     */
    public void setPointCount(int pointCount) {
        PointCount = pointCount;
    }

    /**
     * @return the pointPageSize
     */
    public int getPointPageSize() {
        return PointPageSize;
    }

    /**
     * @param pointPageSize the pointPageSize to set
     */
    public void setPointPageSize(int pointPageSize) {
        PointPageSize = pointPageSize;
    }

    /**
     * @return the pointPager
     */
    public int getPointPager() {
        return PointPager;
    }

    /**
     * @param pointPager the pointPager to set
     */
    public void setPointPager(int pointPager) {
        PointPager = pointPager;
    }

}
