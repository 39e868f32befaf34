/*
 * Serializable holder for one patrol task record: identity and naming strings, schedule strings,
 * planned and completed point counts, scoring floats, int flags, paging counters, a list of
 * AmbientPoint and a local database id. Nearly every member is a plain field with a getter and
 * setter. The no-argument constructor leaves everything at Java defaults, while the full
 * constructor fills every field except the point list, which only setPoints assigns. Three methods
 * derive values instead of returning a field: getFinishTime substitutes the current time when the
 * stored value is blank, and selective and selectiveRate work from PointNum and MustCheckPointNum.
 */
package tw.pelrolio.android.bean.Ambient;

import android.util.Log;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 物业环境接口实体表
 */
public class AmbientBean implements Serializable {
    private String TaskId; // 任务编号
    /**
     * Set through the constructor's TaskNo parameter or setTaskNO; no method in this class
     * computes or checks it, so whatever string is passed is kept as is.
     */
    private String TaskNO; // 本地计算出来的任务编号
    private String AddUserCode;
    /**
     * AddTime, like the other time fields here, is a plain string; this class never parses it or
     * checks its format, and only FinishTime gets a formatted fallback.
     */
    private String AddTime;
    private String PlanName;// 方案名称
    private String CommId;
    private String TaskUserName;
    private String TaskRoleName;
    // 责任方角色名称
    private String TaskLevelName;
    // 任务等级名称
    private int IsScore;
    // 是否有量化标准(0:没有 1:有)
    private String TaskTypeName;
    // 任务类型名称
    private String TaskSource;
    // 任务来源
    private String FrequencyTitle;
    // 巡更频率
    private String BeginTime;
    // 日常最早巡更日期

    private String EndTime;
    // 日常最晚巡更日期
    private int PointNum;
    // 巡更点数(包含必巡、选巡)
    private int MustCheckPointNum;
    // 必巡点数
    private float OtherPointPercentage;
    // 选巡点覆盖度

    private String DidBeginTime;
    // 最早已巡更日期
    private int DidAllPointNum;
    // 已巡更点数(包含必巡、选巡)
    private int DidMustCheckPointNum;
    // 已巡更必巡点数
    private float DidOtherPointPercentage;
    // 已巡更选巡点覆盖度

    private float ServerStandardTotalOccupiedScore;
    private float UnqualifiedDeduction;
    // 不达标率扣分
    private float RiskDeduction;
    // 损失风险直接扣分
    private float CompositeScore;
    // 考核得分

    private int PlanState;
    /**
     * The Is*, Task*Is* and ProblemPoint* flags are ints, not booleans; this class stores and
     * returns them unchanged and attaches meaning to none of them, so any value outside 0 and 1
     * passes straight through.
     */
    private int IsOverDue;
    // 任务是否过期
    private int IsEntrust;
    // 是否有委托
    private int TaskPointIsScan;
    // 任务点位是否必须扫码
    private int TaskPointIsPhotograph;
    // 任务点位是否必须拍照
    private int ProblemPointIsIncident;
    // 问题点位是否生成问题上报
    private int ProblemPointIsPhotograph;
    // 问题上报是否必须拍照
    private String RatedHours;
    // 定额小时
    private String Performance;
    // 定额绩效
    private int isUpdate = 0;
    // 是否更新本地表 1 表示要更新本地指定的服务器返回的对象属性
    private List<AmbientPoint> Points;
    // 点位信息

    private String FinishTime;//完成时间

    /**
     * Boxed Long, so it stays null after the no-argument constructor until setDbId or the full
     * constructor supplies a value; callers that unbox it must expect null.
     */
    private Long dbId;
    private int StandardPager;
    // 任务-标准明细-当前页数
    private int StandardPageSize;
    // 任务-标准明细-每页条数
    private int StandardCount;
    // 任务-标准明细-总条数

    private int PointPager;
    /**
     * PointPager, PointPageSize and PointCount, like the Standard* trio above, are only stored and
     * returned; nothing here keeps pager, page size and count consistent with each other or with
     * the Points list, and all start at 0.
     */
    private int PointPageSize;
    private int PointCount;

    /**
     * A separate counter from PointPager, set only by the full constructor or setUploadPointPager
     * and 0 otherwise.
     */
    private int UploadPointPager;

    /**
     * Leaves every String, Long and List field null and every int and float 0, including isUpdate;
     * FinishTime then reads as the current time until it is set.
     */
    public AmbientBean() {
        super();
    }

    /**
     * Fills every field except Points, in an order that differs from the field declarations: the
     * database id and paging ints come first, then the task fields. Many neighbouring parameters
     * share a type, so two swapped arguments still compile and land in the wrong fields.
     */
    public AmbientBean(Long dbId, int StandardPager, int StandardPageSize, int StandardCount, int PointPager, int PointPageSize, int PointCount, int UploadPointPager, String TaskId, String TaskNo, String AddUserCode, String AddTime, String PlanName, String CommId, String TaskUserName, String TaskRoleName, String TaskLevelName, int IsScore, String TaskTypeName, String TaskSource, String FrequencyTitle, String BeginTime, String EndTime, int PointNum, int MustCheckPointNum, float OtherPointPercentage, String DidBeginTime, int DidAllPointNum, int DidMustCheckPointNum, float DidOtherPointPercentage, float ServerStandardTotalOccupiedScore, float UnqualifiedDeduction, float RiskDeduction, float CompositeScore, int PlanState, int IsOverDue, int IsEntrust, int TaskPointIsScan, int TaskPointIsPhotograph, int ProblemPointIsIncident, int ProblemPointIsPhotograph, String RatedHours, String Performance, int isUpdate, String FinishTime) {
        this.dbId = dbId;
        this.StandardPager = StandardPager;
        this.StandardPageSize = StandardPageSize;
        this.StandardCount = StandardCount;
        this.PointPager = PointPager;
        this.PointPageSize = PointPageSize;
        this.PointCount = PointCount;
        this.UploadPointPager = UploadPointPager;
        this.TaskId = TaskId;
        // The parameter TaskNo feeds the field TaskNO; the case differs only in the parameter
        // name.
        this.TaskNO = TaskNo;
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
        this.isUpdate = isUpdate;
        // Stored as given, even when blank; the current-time substitution happens only when
        // getFinishTime reads it.
        this.FinishTime = FinishTime;
    }

    /**
     * Returns the stored reference itself, so changes made through it show in this bean; null
     * until setPoints is called, since neither constructor assigns it.
     */
    public List<AmbientPoint> getPoints() {
        return Points;
    }

    /**
     * Keeps the caller's list reference without copying, so the caller and this bean share one
     * list afterwards.
     */
    public void setPoints(List<AmbientPoint> points) {
        Points = points;
    }

    /**
     * When AppUtils.isBlank reports the stored value blank, returns the current time formatted as
     * yyyy-MM-dd HH:mm:ss instead. The fallback is not written back, so two calls on the same
     * blank bean can return different times; a non-blank value is returned untouched.
     */
    public String getFinishTime() {
        return AppUtils.isBlank(FinishTime) ? DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss") : FinishTime;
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

    /**
     * selectiveRate returns its ratio without writing it here, so this field changes only through
     * the setter or the full constructor.
     */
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

    /**
     * Together with PointNum this feeds selective and selectiveRate; neither caches anything, so
     * changing either field changes their next results.
     */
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

    /**
     * Number of optional points: PointNum minus MustCheckPointNum, so 10 total and 4 must-check
     * give 6. There is no clamping, so a MustCheckPointNum above PointNum yields a negative count.
     */
    public int selective() {
        return this.getPointNum() - this.getMustCheckPointNum();
    }

    /**
     * Returns 0 straight away when did is 0, without logging or dividing. Otherwise it recomputes
     * the optional count the same way as selective and passes did, that count and scale 4 to
     * AppUtils.divideWithScale; with PointNum 10, MustCheckPointNum 4 and did 3 the call is
     * divideWithScale(3, 6, 4).
     */
    public float selectiveRate(long did) {
        if (0 == did) {
            return 0;
        }
        // Logs the optional count and did joined by a colon, such as 6:3 for the example above, at
        // error level under the tag shown.
        Log.e("mmpgrd0001", (this.getPointNum() - this.getMustCheckPointNum()) + ":" + did);
        return AppUtils.divideWithScale(did, this.getPointNum() - this.getMustCheckPointNum(), 4);
    }

    public int getUploadPointPager() {
        return UploadPointPager;
    }

    public void setUploadPointPager(int uploadPointPager) {
        UploadPointPager = uploadPointPager;
    }

    /**
     * Only stored; this class never derives CompositeScore from this value or from the two
     * deductions, so all four scoring floats must be set separately.
     */
    public float getServerStandardTotalOccupiedScore() {
        return ServerStandardTotalOccupiedScore;
    }

    public void setServerStandardTotalOccupiedScore(float serverStandardTotalOccupiedScore) {
        ServerStandardTotalOccupiedScore = serverStandardTotalOccupiedScore;
    }

    /**
     * PointCount is not derived from the size of Points; the two can differ unless the caller
     * keeps them aligned.
     */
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
