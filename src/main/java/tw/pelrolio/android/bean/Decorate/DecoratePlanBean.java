/*
 * Holds one decoration inspection plan: ids, creator and time, plan name, community, responsible
 * user, role, level, type, source, frequency text, time window, point totals and checked counts,
 * deductions, composite score, state and overdue flags, and 0/1 switches for scanning,
 * photographing and incident entry. Most members just store and return values. The two computed
 * methods use the point totals: selective() subtracts the must-check count from the total, and
 * selectiveRate divides a caller-given spot-check count by that same difference. Both read the
 * fields when called, so PointNum and MustCheckPointNum must be set first.
 */
package tw.pelrolio.android.bean.Decorate;

import android.util.Log;

import tw.pelrolio.android.util.AppUtils;

public class DecoratePlanBean {
    /**
     * 任务id
     */
    private String TaskId;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String value) {
        TaskId = value;
    }

    /**
     * 任务号
     */
    private String TaskNO;

    public String getTaskNO() {
        return TaskNO;
    }

    public void setTaskNO(String value) {
        TaskNO = value;
    }

    /**
     * 用户code
     */
    private String AddUserCode;

    public String getAddUserCode() {
        return AddUserCode;
    }

    public void setAddUserCode(String value) {
        AddUserCode = value;
    }

    /**
     * 添加时间
     */
    private String AddTime;

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String value) {
        AddTime = value;
    }

    /**
     * 计划名称
     */
    private String PlanName;

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String value) {
        PlanName = value;
    }

    /**
     * 小区编码
     */
    private String CommId;

    public String getCommId() {
        return CommId;
    }

    public void setCommId(String value) {
        CommId = value;
    }

    /**
     * 负责人
     */
    private String TaskUserName;

    public String getTaskUserName() {
        return TaskUserName;
    }

    public void setTaskUserName(String value) {
        TaskUserName = value;
    }

    /**
     * 角色
     */
    private String TaskRoleName;

    public String getTaskRoleName() {
        return TaskRoleName;
    }

    public void setTaskRoleName(String value) {
        TaskRoleName = value;
    }

    /**
     * 等级
     */
    private String TaskLevelName;

    public String getTaskLevelName() {
        return TaskLevelName;
    }

    public void setTaskLevelName(String value) {
        TaskLevelName = value;
    }

    /**
     * (是否计算评分0不计1计算)
     */
    private int IsScore;

    /**
     * IsScore is an int; its comment gives meanings only for 0 and 1, but the setter stores any
     * value.
     */
    public int getIsScore() {
        return IsScore;
    }

    public void setIsScore(int value) {
        IsScore = value;
    }

    /**
     * (任务类型)
     */
    private String TaskTypeName;

    public String getTaskTypeName() {
        return TaskTypeName;
    }

    public void setTaskTypeName(String value) {
        TaskTypeName = value;
    }

    /**
     * 任务来源名称
     */
    private String TaskSource;

    public String getTaskSource() {
        return TaskSource;
    }

    public void setTaskSource(String value) {
        TaskSource = value;
    }

    /**
     * 检查规律
     */
    private String FrequencyTitle;

    public String getFrequencyTitle() {
        return FrequencyTitle;
    }

    public void setFrequencyTitle(String value) {
        FrequencyTitle = value;
    }

    /**
     * 开始时间
     */
    private String BeginTime;

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String value) {
        BeginTime = value;
    }

    /**
     * 结束时间
     */
    private String EndTime;

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String value) {
        EndTime = value;
    }

    /**
     * 总点数
     */
    private int PointNum;

    public int getPointNum() {
        return PointNum;
    }

    public void setPointNum(int value) {
        PointNum = value;
    }


    /**
     * 必检点数
     */
    private int MustCheckPointNum;

    public int getMustCheckPointNum() {
        return MustCheckPointNum;
    }

    public void setMustCheckPointNum(int value) {
        MustCheckPointNum = value;
    }

    /**
     * (随机点至少抽取次数)
     */
    private float OtherPointPercentage;

    /**
     * Held as a float, while DecorateCountBean holds its OtherPointPercentage as a double, so
     * moving a value between them can lose precision.
     */
    public float getOtherPointPercentage() {
        return OtherPointPercentage;
    }

    public void setOtherPointPercentage(float value) {
        OtherPointPercentage = value;
    }

    /**
     * 开始检查时间
     */
    private String DidBeginTime;

    public String getDidBeginTime() {
        return DidBeginTime;
    }

    public void setDidBeginTime(String value) {
        DidBeginTime = value;
    }

    /**
     * Int32	已检查点数
     * 正式对应字段
     * Int32	计算后已检点数
     */
    private int DidAllPointNum;

    /**
     * Checked counts are stored as given and are not compared with PointNum or MustCheckPointNum.
     */
    public int getDidAllPointNum() {
        return DidAllPointNum;
    }

    public void setDidAllPointNum(int value) {
        DidAllPointNum = value;
    }

    /**
     * Int32	已检必检点数
     * 正式对应字段
     * Int32	已检必检点数
     */
    private int DidMustCheckPointNum;

    public int getDidMustCheckPointNum() {
        return DidMustCheckPointNum;
    }

    public void setDidMustCheckPointNum(int value) {
        DidMustCheckPointNum = value;
    }

    /**
     * (已检必检点数)
     * 测试对应字段
     * 非必查点数
     */
    private float DidOtherPointPercentage;

    public float getDidOtherPointPercentage() {
        return DidOtherPointPercentage;
    }

    public void setDidOtherPointPercentage(float value) {
        DidOtherPointPercentage = value;
    }

    /**
     * 不合格扣分
     */
    private float UnqualifiedDeduction;

    /**
     * The deductions and the total score are floats set from outside; CompositeScore is not
     * recomputed from the deductions here.
     */
    public float getUnqualifiedDeduction() {
        return UnqualifiedDeduction;
    }

    public void setUnqualifiedDeduction(float value) {
        UnqualifiedDeduction = value;
    }

    /**
     * 风险扣分
     */
    private float RiskDeduction;

    public float getRiskDeduction() {
        return RiskDeduction;
    }

    public void setRiskDeduction(float value) {
        RiskDeduction = value;
    }

    /**
     * 总分
     */
    private float CompositeScore;

    public float getCompositeScore() {
        return CompositeScore;
    }

    public void setCompositeScore(float value) {
        CompositeScore = value;
    }

    //PlanState	   int	        0未开始1正在执行2执行完成

    /**
     * 任务状态
     */
    private int PlanState;

    /**
     * PlanState is an int code; nothing here checks that it is 0, 1 or 2.
     */
    public int getPlanState() {
        return PlanState;
    }

    public void setPlanState(int value) {
        PlanState = value;
    }

    /**
     * 是否超期
     */
    private int IsOverDue;

    /**
     * IsOverDue is stored as an int flag exactly as set; it is not derived from EndTime or the
     * current time.
     */
    public int getIsOverDue() {
        return IsOverDue;
    }

    public void setIsOverDue(int value) {
        IsOverDue = value;
    }

    // Description	string	0不是1是(委托任务)
    private int IsEntrust;

    public int getIsEntrust() {
        return IsEntrust;
    }

    public void setIsEntrust(int value) {
        IsEntrust = value;
    }

    //TaskPointIsScan	right	string	0非强制    1强制扫码
    private int TaskPointIsScan;

    /**
     * The four switches for scanning, photographing, incident entry and problem-point photos are
     * held as ints, so callers compare them with numeric 0 and 1.
     */
    public int getTaskPointIsScan() {
        return TaskPointIsScan;
    }

    public void setTaskPointIsScan(int taskPointIsScan) {
        TaskPointIsScan = taskPointIsScan;
    }

    //TaskPointIsPhotograph	right	string	0非强制    1强制拍照
    private int TaskPointIsPhotograph;

    public int getTaskPointIsPhotograph() {
        return TaskPointIsPhotograph;
    }

    public void setTaskPointIsPhotograph(int taskPointIsPhotograph) {
        TaskPointIsPhotograph = taskPointIsPhotograph;
    }

    //ProblemPointIsIncident	right	string	0不需要填写事件    1需要填写事件
    private int ProblemPointIsIncident;

    public int getProblemPointIsIncident() {
        return ProblemPointIsIncident;
    }

    public void setProblemPointIsIncident(int problemPointIsIncident) {
        ProblemPointIsIncident = problemPointIsIncident;
    }

    //ProblemPointIsPhotograph	right	string	0问题点非强制    1问题点强制拍照
    private int ProblemPointIsPhotograph;

    public int getProblemPointIsPhotograph() {
        return ProblemPointIsPhotograph;
    }

    public void setProblemPointIsPhotograph(int problemPointIsPhotograph) {
        ProblemPointIsPhotograph = problemPointIsPhotograph;
    }

    /**
     * 预计用时
     */
    private String RatedHours;

    public String getRatedHours() {
        return RatedHours;
    }

    public void setRatedHours(String value) {
        RatedHours = value;
    }

    /**
     * 作业指导
     */
    private String Performance;

    public String getPerformance() {
        return Performance;
    }

    public void setPerformance(String value) {
        Performance = value;
    }

    /**
     * 抽查点数
     */
    public int selective() {
        // Spot-check points are all the points that are not must-check: with PointNum 20 and
        // MustCheckPointNum 5 this returns 15. The result is not clamped, so it is negative if
        // MustCheckPointNum is larger than PointNum, and 0 when both are unset.
        return getPointNum() - getMustCheckPointNum();
    }

    /**
     * 抽查占比
     * */
    public float selectiveRate(long selective) {
        // A zero count returns 0 at once, before logging or dividing, so a plan with no spot
        // checks reports a rate of 0 even when the denominator would also be 0. The count comes
        // from the caller and is not read from DidOtherPointPercentage or any other field.
        if (0 == selective)
            return 0;
        // The subtraction runs before the string concatenation because + groups from the left, so
        // with PointNum 20, MustCheckPointNum 5 and selective 3 this logs "15:3" at error level
        // under the tag mmpgrd0001.
        Log.e("mmpgrd0001", getPointNum() - getMustCheckPointNum() + ":" + selective);
        // Divides the given count by the spot-check total, which is computed again here instead of
        // calling selective(), and passes 4 as the scale argument to AppUtils.divideWithScale: 3
        // out of 15 gives 0.2. The long argument and the int total are passed straight through,
        // and the float result is returned as it comes back.
        return AppUtils.divideWithScale(selective, getPointNum() - getMustCheckPointNum(), 4);
    }
}
