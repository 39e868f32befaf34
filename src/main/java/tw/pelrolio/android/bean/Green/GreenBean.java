/*
 * Holds one greening scoring task in memory and for upload: plan details, required and completed
 * point counts, the score breakdown, flags for scanning and photos, and paging state for both the
 * standards list and the points list. The point list is attached separately through setPoints,
 * because neither constructor fills it. selective and selectiveRate derive the number of optional
 * points and the share of them already checked from PointNum and MustCheckPointNum. getFinishTime
 * supplies the current time whenever no finish time is stored.
 */
package tw.pelrolio.android.bean.Green;

import android.util.Log;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 绿化评分任务 （上传的信息）
 */
public class GreenBean implements Serializable {

    /**
     * Starts at 0 with the no-argument constructor; the full constructor overwrites it with its
     * isUpdate argument. It is a plain int flag, not a boolean.
     */
    private int isUpdate=0; //是否更新Task
    /**
     * A boxed Long, so it can be null; the no-argument constructor leaves it null, and callers
     * that unbox it must check first.
     */
    private Long dbId;      //绿化任务id
    private String TaskId;
    private String TaskNO;
    private String AddUserCode;
    private String AddTime;
    private String PlanName;
    private String CommId;
    private String TaskUserName;       //派单人员
    private String TaskRoleName;       //派单角色
    private String TaskLevelName;      //巡检等级
    private int IsScore;               //能否评分
    private String TaskTypeName;       //任务类型
    private String TaskSource;         //任务来源
    private String FrequencyTitle;     //巡检时间
    private String BeginTime;          //开始巡检时间
    private String EndTime;            //截至巡检时间
    private int PointNum;           //总点位数
    private int MustCheckPointNum;     //必查点数
    private float OtherPointPercentage; //抽查比例
    private String DidBeginTime;        //实际开始巡检时间
    private int DidAllPointNum;        //已查点位
    private int DidMustCheckPointNum;  //已必查点位
    private float DidOtherPointPercentage;  //已抽查比例
    private float ServerStandardTotalOccupiedScore; //分项总计分数
    private float UnqualifiedDeduction; //不合格项扣分
    private float RiskDeduction;        //隐患扣分
    private float CompositeScore;       //综合得分
    private int PlanState;              //任务状态
    private int IsOverDue;              //是否已逾期
    private int IsEntrust;              //是否委托
    private int TaskPointIsScan;    //点位是否扫码
    private int TaskPointIsPhotograph;  //点位是否拍照
    private int ProblemPointIsIncident;  //问题点是否立即上报
    private int ProblemPointIsPhotograph;  //问题点是否拍照
    private String RatedHours;      //标准工时
    private String Performance;     //实际用时
    private String FinishTime;      //完成任务时间

    /**
     * Paging state for the standards list: the total record count, the page size and the current
     * page number, each 0 until set.
     */
    private int StandardCount;     //绿化规范总记录数
    private int StandardPageSize;  //绿化规范每页记录数
    private int StandardPager;     //绿化规范当前页号

    /**
     * Point paging uses the same three kinds of values; UploadPointPager separately records the
     * page already uploaded, so it can differ from PointPager.
     */
    private int PointCount;     //点位总记录数
    private int PointPageSize;  //点位每页记录数
    private int PointPager;     //点位当前页号
    private int UploadPointPager;   //已经上传过了的页

    /**
     * Null until setPoints is called, because neither constructor assigns it.
     */
    private List<GreenPoint> Points;    //点位集合

    public GreenBean() {

    }

    /**
     * The arguments do not follow the field declaration order: dbId comes first, then the three
     * standards paging values, the three point paging values and uploadPointPager, then the task
     * fields, with isUpdate and FinishTime last. Many neighbouring parameters share a type, so
     * swapped arguments still compile.
     */
    public GreenBean(Long dbId, int standardPager,int standardPageSize,int standardCount, int pointPager,int pointPageSize,int pointCount, int uploadPointPager,String taskId, String taskNO, String addUserCode, String addTime, String planName, String commId, String taskUserName, String taskRoleName, String taskLevelName, int isScore, String taskTypeName, String taskSource, String frequencyTitle, String beginTime, String endTime, int pointNum, int mustCheckPointNum, float otherPointPercentage, String didBeginTime, int didAllPointNum, int didMustCheckPointNum, float didOtherPointPercentage, float serverStandardTotalOccupiedScore, float unqualifiedDeduction, float riskDeduction, float compositeScore, int planState, int isOverDue, int isEntrust, int taskPointIsScan, int taskPointIsPhotograph, int problemPointIsIncident, int problemPointIsPhotograph, String ratedHours, String performance,int isUpdate,String FinishTime) {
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
        this.FinishTime = FinishTime;
    }



    public List<GreenPoint> getPoints() {
        return Points;
    }

    public void setPoints(List<GreenPoint> points) {
        Points = points;
    }

    /**
     * Counts the points that are not mandatory; for example, 20 points with 5 mandatory gives 15.
     * The result is not clamped, so a mandatory count above the total gives a negative number.
     */
    public int selective(){
        return getPointNum() - getMustCheckPointNum();
    }

    /**
     * A count of 0 returns 0 at once. Otherwise it passes count, the same difference selective
     * computes and a scale of 4 to AppUtils.divideWithScale; for example, count 3 with 20 points
     * and 5 mandatory calls divideWithScale(3, 15, 4).
     */
    public float selectiveRate(long count){
        if (0 == count){
            return 0;
        }else{
            // Logged at error level under a fixed tag on every nonzero call, as the difference and
            // the count, for example "15:3".
            Log.e("mmpgrd0001",(getPointNum() - getMustCheckPointNum()) + ":" + count);
            return AppUtils.divideWithScale(count,getPointNum() - getMustCheckPointNum(),4);
        }
    }

    /**
     * A blank stored value yields the current time in yyyy-MM-dd HH:mm:ss form without saving it,
     * so repeated calls can return different times until setFinishTime stores a value.
     */
    public String getFinishTime() {
        if (AppUtils.isBlank(FinishTime)){
            return DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
        }else{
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

    /**
     * Like the other paging getters, these return 0 when the value was never set, because the
     * fields are ints.
     */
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
     * Can return null; see the field.
     */
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Set and read separately from PointPager; nothing in this class keeps the two in step.
     */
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
     * The total point records used for paging, separate from PointNum, which is the total that
     * selective and selectiveRate use.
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
