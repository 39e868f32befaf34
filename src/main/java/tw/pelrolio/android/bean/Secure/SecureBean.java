/*
 * Holds one patrol-inspection task: identity and schedule strings, flags stored as ints, score and
 * deduction floats, paging counters for points and standards, and lists of groups and points. It
 * is Serializable and carries a boxed Long key that stays null until assigned. The full
 * constructor restores every scalar field but neither list, so Group and Points must be set
 * afterwards. Most members are plain accessors. The exceptions are getFinishTime, which falls back
 * to the current time when nothing is stored, and selective and selectiveRate, which derive values
 * from PointNum and MustCheckPointNum.
 */
package tw.pelrolio.android.bean.Secure;

import android.util.Log;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 *  安防巡检bean类
 */
public class SecureBean implements Serializable{
    /**
     * A boxed Long, so null is possible and distinct from 0. Assigning getDbId's null result to a
     * primitive long throws on unboxing.
     */
    private Long dbId;//数据库唯一id

    /**
     * Neither constructor sets this list or Points; both stay null until setGroup or setPoints.
     * The getters return the stored list object itself, so changes made through them reach this
     * bean. Serializing the bean also serializes the list elements, so they must be serializable
     * as well.
     */
    private List<SecureGroupBean> Group;//组list
    private List<SecurePoint> Points;//点检点

    /**
     * These counters and UploadPointPager start at 0 with the no-arg constructor, and nothing here
     * keeps a pager within its count and page size.
     */
    private int StandardCount;//标准总条数
    private int StandardPageSize;//标准页面数量
    private int StandardPager;//标准页码
    private int PointCount;//点总个数
    private int PointPageSize;//点页面数量
    private int PointPager;//点页码
    /**
     * Stored apart from PointPager; this class never keeps the two in step.
     */
    private int UploadPointPager;//点页码

    /**
     * Identity and audit values, including AddTime, are plain Strings; the times stay unparsed
     * text.
     */
    private String TaskId;//任务id
    private String TaskNO;//任务编号
    private String AddUserCode;//添加用户代码
    private String AddTime;//添加时间

    private String PlanName;//任务点名
    private String CommId;//项目id
    private String TaskUserName;//任务人
    private String TaskRoleName;//任务人的任务角色的名字
    private String TaskLevelName;//任务的难度
    /**
     * Like the other Is* and flag fields below, this is an int rather than a boolean, and nothing
     * here restricts it to 0 or 1.
     */
    private int IsScore;//是不是打分

    private String TaskTypeName;//任务类型
    private String TaskSource;//任务来源
    private String FrequencyTitle;//安防巡检的巡检频率
    private String BeginTime;//开始时间
    private String EndTime;//结束时间

    private int PointNum;
    private int MustCheckPointNum;//必检点个数
    /**
     * This float and those below take whatever the setter or constructor passes; no range such as
     * 0 to 1 is enforced.
     */
    private float OtherPointPercentage;//可检点比例
    private String DidBeginTime;//开始日期

    private int DidAllPointNum;//点检的总点数个数
    private int DidMustCheckPointNum;//点检的必检点点数个数
    private float DidOtherPointPercentage;//可检点点数比例

    private float ServerStandardTotalOccupiedScore;//服务器不算分的情况下的任务积分

    private float UnqualifiedDeduction;//不合格扣分率
    private float RiskDeduction;//风险扣分率
    private float CompositeScore;//综合解绩分

    /**
     * A raw int code; nothing in this class interprets its values.
     */
    private int PlanState;//任务状态
    private int IsOverDue;//是否过期
    private int IsEntrust;//是否委托
    private int TaskPointIsScan;//该任务下的点位是否要求扫码
    private int TaskPointIsPhotograph;//该任务下的点位是否要求拍照
    private int ProblemPointIsIncident;//执行问题点时，是否生成事件
    private int ProblemPointIsPhotograph;//执行问题点时，是否要求拍照

    /**
     * Hours and performance are Strings, unlike the float scores above, so arithmetic on them
     * needs parsing first.
     */
    private String RatedHours;//定额工时
    private String Performance;//绩效积分

    /**
     * May stay null or blank; getFinishTime then substitutes the current time without storing it.
     */
    private String FinishTime;//完成任务时间
    /**
     * The initializer gives 0 for the no-arg constructor; the full constructor overwrites it with
     * its isUpdate argument.
     */
    private int isUpdate = 0;//是否保存点时，修改了数据 0表示没有改过 1表示改过

    /**
     * Leaves every int and float at 0 and every String, the key and both lists null; isUpdate is
     * 0.
     */
    public SecureBean() {
    }

    /**
     * Parameter order differs from field order. Both the standard and point groups come as Pager,
     * PageSize, Count, followed by UploadPointPager, and isUpdate precedes FinishTime at the end.
     * Positional callers must follow this list, because swapped arguments of the same type still
     * compile.
     */
    public SecureBean(Long dbId, int StandardPager, int StandardPageSize,
                      int StandardCount, int PointPager, int PointPageSize, int PointCount,
                      int UploadPointPager, String TaskId, String TaskNO,
                      String AddUserCode, String AddTime, String PlanName, String CommId,
                      String TaskUserName, String TaskRoleName, String TaskLevelName,
                      int IsScore, String TaskTypeName, String TaskSource,
                      String FrequencyTitle, String BeginTime, String EndTime,
                      int PointNum, int MustCheckPointNum, float OtherPointPercentage,
                      String DidBeginTime, int DidAllPointNum, int DidMustCheckPointNum,
                      float DidOtherPointPercentage,
                      float ServerStandardTotalOccupiedScore, float UnqualifiedDeduction,
                      float RiskDeduction, float CompositeScore, int PlanState,
                      int IsOverDue, int IsEntrust, int TaskPointIsScan,
                      int TaskPointIsPhotograph, int ProblemPointIsIncident,
                      int ProblemPointIsPhotograph, String RatedHours, String Performance,
                      int isUpdate, String FinishTime) {
        // Assignment order here does not matter, since each field is set from its own parameter
        // exactly once.
        this.dbId = dbId;
        this.StandardCount = StandardCount;
        this.StandardPageSize = StandardPageSize;
        this.StandardPager = StandardPager;
        this.PointCount = PointCount;
        this.PointPageSize = PointPageSize;
        this.PointPager = PointPager;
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
        this.isUpdate = isUpdate;
        this.FinishTime = FinishTime;
    }


    public List<SecureGroupBean> getGroup() {
        return Group;
    }

    public void setGroup(List<SecureGroupBean> group) {
        Group = group;
    }

    public List<SecurePoint> getPoints() {
        return Points;
    }

    public void setPoints(List<SecurePoint> points) {
        Points = points;
    }

    public String getFinishTime() {
        // Returns the stored value when AppUtils.isBlank says it is not blank. Otherwise it
        // formats the current moment with the pattern yyyy-MM-dd HH:mm:ss on each call, so two
        // reads of an unset bean can differ and the field stays unset.
        return AppUtils.isBlank(FinishTime) ? DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss") : FinishTime;
    }

    /**
     * Storing null or a blank string brings back the current-time fallback in the getter.
     */
    public void setFinishTime(String finishTime) {
        FinishTime = finishTime;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    /**
     * Any int is accepted; the 0/1 meaning in the field comment is not enforced.
     */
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
     * Returns null for a bean whose key was never set.
     */
    public Long getDbId() {
        return this.dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Counts the points that are not must-check: PointNum minus MustCheckPointNum, so 10 and 4
     * give 6. No lower bound is applied, so a must-check count larger than PointNum yields a
     * negative result.
     */
    public int selective() {
        return getPointNum() - getMustCheckPointNum();
    }

    /**
     * Turns a count of checked selective points into a rate, using the same selective total as
     * selective. A count of 0 returns 0 at once. Otherwise the count, PointNum minus
     * MustCheckPointNum, and 4 are passed to AppUtils.divideWithScale, and its result is returned.
     * Example: PointNum 10, MustCheckPointNum 4 and count 3 pass 3, 6 and 4.
     */
    public float selectiveRate(long count) {
        float rate = 0;

        // Short-circuits before any division, whatever PointNum and MustCheckPointNum hold.
        if (0 == count) {
            rate = 0;
        } else {
            // Logs the selective total and the count, joined by a colon, at error level before
            // each non-zero calculation; 10 points, 4 must-check and count 3 log "6:3".
            Log.e("mmpgrd0001", getPointNum() - getMustCheckPointNum() + ":" + count);
            rate = AppUtils.divideWithScale(count, getPointNum() - getMustCheckPointNum(), 4);
        }

        return rate;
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

    /**
     * PointCount is the point-paging total, separate from the PointNum that selective uses, and
     * this class never reconciles the two.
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

    /**
     * Like the other pagers, it is returned unchanged; this class never advances it itself.
     */
    public int getPointPager() {
        return PointPager;
    }

    public void setPointPager(int pointPager) {
        PointPager = pointPager;
    }

}
