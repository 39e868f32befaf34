/*
 * Holds one inspection task as a Serializable value object: identifiers, time strings, planned and
 * completed point counts, score floats, five role/user groups (Basics, Service, Project, Order,
 * Ambient) with matching Has flags, and the task's list of TaskPoint objects. An instance is
 * filled either through the no-argument constructor plus setters, or through the full constructor,
 * which sets every scalar field but not Points; the list is attached only through setPoints. Most
 * accessors store and return fields unchanged. The few with logic are selective and selectiveRate,
 * which work out sampled-point figures from PointNum and MustCheckPointNum; getFinishTime, which
 * falls back to the current time; and the role and user name getters, which fall back to "无".
 */
package tw.pelrolio.android.bean.InspectionPlan.greendao;

import android.util.Log;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Because the class implements Serializable, every field, including the Points list, goes through
 * Java serialization, so the list's elements must be serializable too; TaskPoint implements
 * Serializable for that reason.
 */
public class TaskBean implements Serializable {
    /**
     * Starts at 0 for objects built with the no-argument constructor. The full constructor
     * overwrites it from its isUpdate argument, and after that only setIsUpdate changes it.
     */
    private int isUpdate = 0;
    /**
     * A boxed Long, so it can be null (for example after the no-argument constructor), unlike the
     * primitive numeric fields, which default to 0.
     */
    private Long dbId;
    /**
     * The Standard, Point and UploadPoint int fields are only stored and returned here; no method
     * in this class reads them for any calculation.
     */
    private int StandardPager;
    private int StandardPageSize;
    private int StandardCount;
    private int PointPager;
    private int PointPageSize;
    private int PointCount;
    private int UploadPointPager;
    private String TaskId;
    private String TaskNO;
    private String AddUserCode;
    /**
     * Times are kept as plain Strings with no parsing or validation here; getFinishTime is the
     * only time getter with a fallback.
     */
    private String AddTime;
    private String PlanName;
    private String CommId;
    private String TaskLevelName;
    private String TaskRoleName;
    private String TaskUserName;
    private int IsScore;
    private String TaskTypeName;
    private String TaskSource;
    private String FrequencyTitle;
    private String BeginTime;
    private String EndTime;
    /**
     * PointNum and MustCheckPointNum are the two inputs to selective and selectiveRate, e.g. 20
     * and 5 give 15 sampled points.
     */
    private int PointNum;
    private int MustCheckPointNum;
    /**
     * Stored exactly as given; nothing here recomputes it from the point counts.
     */
    private float OtherPointPercentage;
    private String DidBeginTime;
    /**
     * The Did counters are kept apart from the planned counts, and nothing in this class checks
     * one against the other, e.g. that DidAllPointNum stays at or below PointNum.
     */
    private int DidAllPointNum;
    private int DidMustCheckPointNum;
    private float DidOtherPointPercentage;
    /**
     * The score and deduction floats are independent inputs; CompositeScore is not derived from
     * the deductions anywhere in this class.
     */
    private float ServerStandardTotalOccupiedScore;
    private float UnqualifiedDeduction;//扣分权重
    private float RiskDeduction;//风险值
    private float CompositeScore;//综合得分
    /**
     * These int states and flags are passed through unchanged; this class gives no meaning to any
     * particular value.
     */
    private int PlanState;
    private int IsOverDue;
    private int IsEntrust;
    private int TaskPointIsScan;
    private int TaskPointIsPhotograph;
    private int ProblemPointIsIncident;
    private int ProblemPointIsPhotograph;
    /**
     * May be blank. getFinishTime substitutes the current time on read but never writes it back,
     * so the field stays blank.
     */
    private String FinishTime;
    private String ShouldCheck;
    private int IsDiscard;
    /**
     * Each of the five role groups has a Name/Code pair for the role and for the user. The name
     * getters replace a blank value with "无"; the code getters return the raw field, which may be
     * null.
     */
    private String BasicsRoleName;
    private String BasicsRoleCode;
    private String BasicsUserName;
    private String BasicsUserCode;
    private String ServiceRoleName;
    private String ServiceRoleCode;
    private String ServiceUserName;
    private String ServiceUserCode;
    private String ProjectRoleName;
    private String ProjectRoleCode;
    private String ProjectUserName;
    private String ProjectUserCode;
    private String OrderRoleName;
    private String OrderRoleCode;
    private String OrderUserName;
    private String OrderUserCode;
    private String AmbientRoleName;
    private String AmbientRoleCode;
    private String AmbientUserName;
    private String AmbientUserCode;

    /**
     * The Has flags are set independently of the role and user strings; nothing here ties
     * HasBasics to whether BasicsUserName is blank, and the same holds for the other four.
     */
    private int HasBasics;
    private int HasProject;
    private int HasOrder;
    private int HasService;
    private int HasAmbient;

    /**
     * Null until setPoints is called, because neither constructor takes the list.
     */
    private List<TaskPoint> Points;

    /**
     * Leaves every reference field null and every number 0, except isUpdate, which uses its 0
     * initializer.
     */
    public TaskBean() {
    }

    /**
     * Arguments are positional and many share a type, so a swapped pair still compiles. isUpdate
     * sits between problemPointIsPhotograph and finishTime rather than at the front, dbId comes
     * first, and Points is not a parameter.
     */
    public TaskBean(Long dbId, int standardPager, int standardPageSize, int standardCount, int pointPager, int pointPageSize, int pointCount, int uploadPointPager, String taskId, String taskNO, String addUserCode, String addTime, String planName, String commId, String taskLevelName, String taskRoleName, String taskUserName, int isScore, String taskTypeName, String taskSource, String frequencyTitle, String beginTime, String endTime, int pointNum, int mustCheckPointNum, float otherPointPercentage, String didBeginTime, int didAllPointNum, int didMustCheckPointNum, float didOtherPointPercentage, float serverStandardTotalOccupiedScore, float unqualifiedDeduction, float riskDeduction, float compositeScore, int planState, int isOverDue, int isEntrust, int taskPointIsScan, int taskPointIsPhotograph, int problemPointIsIncident, int problemPointIsPhotograph, int isUpdate, String finishTime, String shouldCheck, int isDiscard, String basicsRoleName, String basicsRoleCode, String basicsUserName, String basicsUserCode, String serviceRoleName, String serviceRoleCode, String serviceUserName, String serviceUserCode, String projectRoleName, String projectRoleCode, String projectUserName, String projectUserCode, String orderRoleName, String orderRoleCode, String orderUserName, String orderUserCode, String ambientRoleName, String ambientRoleCode, String ambientUserName, String ambientUserCode, int hasBasics, int hasProject, int hasOrder, int hasService, int hasAmbient) {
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
        TaskLevelName = taskLevelName;
        TaskRoleName = taskRoleName;
        TaskUserName = taskUserName;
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
        ServerStandardTotalOccupiedScore=serverStandardTotalOccupiedScore;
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
        this.isUpdate = isUpdate;
        FinishTime = finishTime;
        ShouldCheck = shouldCheck;
        IsDiscard = isDiscard;
        BasicsRoleName = basicsRoleName;
        BasicsRoleCode = basicsRoleCode;
        BasicsUserName = basicsUserName;
        BasicsUserCode = basicsUserCode;
        ServiceRoleName = serviceRoleName;
        ServiceRoleCode = serviceRoleCode;
        ServiceUserName = serviceUserName;
        ServiceUserCode = serviceUserCode;
        ProjectRoleName = projectRoleName;
        ProjectRoleCode = projectRoleCode;
        ProjectUserName = projectUserName;
        ProjectUserCode = projectUserCode;
        OrderRoleName = orderRoleName;
        OrderRoleCode = orderRoleCode;
        OrderUserName = orderUserName;
        OrderUserCode = orderUserCode;
        AmbientRoleName = ambientRoleName;
        AmbientRoleCode = ambientRoleCode;
        AmbientUserName = ambientUserName;
        AmbientUserCode = ambientUserCode;
        HasBasics = hasBasics;
        HasProject = hasProject;
        HasOrder = hasOrder;
        HasService = hasService;
        HasAmbient = hasAmbient;
    }

    /**
     * Returns the stored list itself, so changes made through the result change this task's
     * points; the result is null if setPoints was never called.
     */
    public List<TaskPoint> getPoints() {
        return Points;
    }

    /**
     * Keeps the caller's reference rather than a copy, so later changes the caller makes to that
     * list are seen here.
     */
    public void setPoints(List<TaskPoint> points) {
        Points = points;
    }

    /**
     * 抽检的点数 = （总点数 - 必检的点数）
     */
    public int selective() {
        // Plain subtraction with no clamping: 20 total and 5 must-check give 15, while 3 and 5
        // would give -2.
        return getPointNum() - getMustCheckPointNum();
    }

    /**
     * 抽检百分比  = 已抽检点数 / 抽检点数
     */
    public float selectiveRate(long size) {
        // A zero size returns 0 straight away, without logging or calling the divider.
        if (0==size){
            return 0f;
        }else {
            // Logs the divisor and the size as "divisor:size" at error level on every nonzero
            // call.
            Log.e("mmpgrd0001", (getPointNum() - getMustCheckPointNum()) + ":" + size);
            // Divides the number of sampled points done (size) by the same difference selective()
            // returns, passing 4 as the scale. For example, size 6 with 20 total and 5 must-check
            // gives 6/15 = 0.4.
            return AppUtils.divideWithScale(size, getPointNum() - getMustCheckPointNum(), 4);
        }

    }

    public String getFinishTime() {
        // The fallback time is produced fresh on each call in the pattern "yyyy-MM-dd HH:mm:ss"
        // and is not stored, so two reads of a task with a blank FinishTime can return different
        // values.
        return AppUtils.isBlank(FinishTime)
                ? DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss")
                : FinishTime;
    }

    /**
     * Stores the value raw; setting a blank value brings back the current-time fallback on the
     * next read.
     */
    public void setFinishTime(String finishTime) {
        FinishTime = finishTime;
    }

    /**
     * Both constructors and setIsUpdate change this field; nothing else in the class reads it.
     */
    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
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

    /**
     * Returned as stored; no rounding or range check is applied.
     */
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

    /**
     * Also read by selective and selectiveRate, so changing PointNum changes both results.
     */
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
     * May return null when no database id was assigned, so unboxing the result into a long needs a
     * null check first.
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

    /**
     * Stored and returned unchanged; this class does not sum it from the points' scores.
     */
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

    /**
     * A plain int like the other flags; the class does not filter or hide anything based on it.
     */
    public int getIsDiscard() {
        return IsDiscard;
    }

    public void setIsDiscard(int isDiscard) {
        IsDiscard = isDiscard;
    }

    public String getShouldCheck() {
        return ShouldCheck;
    }

    public void setShouldCheck(String shouldCheck) {
        ShouldCheck = shouldCheck;
    }

    /**
     * Code getters have no fallback, unlike the matching name getters, so a blank code is returned
     * as null or empty.
     */
    public String getAmbientUserCode() {
        return AmbientUserCode;
    }

    public void setAmbientUserCode(String ambientUserCode) {
        AmbientUserCode = ambientUserCode;
    }

    public String getAmbientUserName() {
        // A blank name becomes the literal "无". Code that reads through this getter and then calls
        // the setter with the result will store "无" in place of the original blank.
        return AppUtils.isBlank(AmbientUserName) ? "无" : AmbientUserName;

    }

    public void setAmbientUserName(String ambientUserName) {
        AmbientUserName = ambientUserName;
    }

    public String getAmbientRoleCode() {
        return AmbientRoleCode;
    }

    public void setAmbientRoleCode(String ambientRoleCode) {
        AmbientRoleCode = ambientRoleCode;
    }

    public String getAmbientRoleName() {
        // Same blank-to-"无" fallback as the ambient user name; the field itself is left as it was.
        return AppUtils.isBlank(AmbientRoleName) ? "无" : AmbientRoleName;

    }

    public void setAmbientRoleName(String ambientRoleName) {
        AmbientRoleName = ambientRoleName;
    }

    public String getServiceUserCode() {
        return ServiceUserCode;
    }

    public void setServiceUserCode(String serviceUserCode) {
        ServiceUserCode = serviceUserCode;
    }

    public String getServiceUserName() {
        // Service user name uses the same blank-to-"无" fallback.
        return AppUtils.isBlank(ServiceUserName) ? "无" : ServiceUserName;

    }

    public void setServiceUserName(String serviceUserName) {
        ServiceUserName = serviceUserName;
    }

    public String getServiceRoleCode() {
        return ServiceRoleCode;
    }

    public void setServiceRoleCode(String serviceRoleCode) {
        ServiceRoleCode = serviceRoleCode;
    }

    public String getServiceRoleName() {
        // Service role name uses the same fallback, so callers never receive null from it.
        return AppUtils.isBlank(ServiceRoleName) ? "无" : ServiceRoleName;

    }

    public void setServiceRoleName(String serviceRoleName) {
        ServiceRoleName = serviceRoleName;
    }

    public String getOrderUserCode() {
        return OrderUserCode;
    }

    public void setOrderUserCode(String orderUserCode) {
        OrderUserCode = orderUserCode;
    }

    public String getOrderUserName() {
        // Order user name returns "无" when blank and the stored value otherwise.
        return AppUtils.isBlank(OrderUserName) ? "无" : OrderUserName;

    }

    public void setOrderUserName(String orderUserName) {
        OrderUserName = orderUserName;
    }

    public String getOrderRoleCode() {
        return OrderRoleCode;
    }

    public void setOrderRoleCode(String orderRoleCode) {
        OrderRoleCode = orderRoleCode;
    }

    public String getOrderRoleName() {
        // Order role name applies the same "无" fallback.
        return AppUtils.isBlank(OrderRoleName) ? "无" : OrderRoleName;

    }

    public void setOrderRoleName(String orderRoleName) {
        OrderRoleName = orderRoleName;
    }

    public String getProjectUserCode() {
        return ProjectUserCode;
    }

    public void setProjectUserCode(String projectUserCode) {
        ProjectUserCode = projectUserCode;
    }

    public String getProjectUserName() {
        // Project user name returns "无" for a blank value.
        return AppUtils.isBlank(ProjectUserName) ? "无" : ProjectUserName;

    }

    public void setProjectUserName(String projectUserName) {
        ProjectUserName = projectUserName;
    }

    public String getProjectRoleCode() {
        return ProjectRoleCode;
    }

    public void setProjectRoleCode(String projectRoleCode) {
        ProjectRoleCode = projectRoleCode;
    }

    public String getProjectRoleName() {
        // Project role name applies the same "无" fallback.
        return AppUtils.isBlank(ProjectRoleName) ? "无" : ProjectRoleName;

    }

    public void setProjectRoleName(String projectRoleName) {
        ProjectRoleName = projectRoleName;
    }

    public String getBasicsUserCode() {
        return BasicsUserCode;
    }

    public void setBasicsUserCode(String basicsUserCode) {
        BasicsUserCode = basicsUserCode;
    }

    public String getBasicsUserName() {
        // Basics user name returns "无" when AppUtils.isBlank reports the field blank.
        return AppUtils.isBlank(BasicsUserName) ? "无" : BasicsUserName;
    }

    public void setBasicsUserName(String basicsUserName) {
        BasicsUserName = basicsUserName;
    }

    public String getBasicsRoleCode() {
        return BasicsRoleCode;
    }

    public void setBasicsRoleCode(String basicsRoleCode) {
        BasicsRoleCode = basicsRoleCode;
    }

    public String getBasicsRoleName() {
        // Basics role name applies the same fallback, the last of the ten name getters that do.
        return AppUtils.isBlank(BasicsRoleName) ? "无" : BasicsRoleName;
    }

    public void setBasicsRoleName(String basicsRoleName) {
        BasicsRoleName = basicsRoleName;
    }

    public int getHasAmbient() {
        // The Has getters return the raw int, 0 by default, without looking at the role or user
        // fields.
        return HasAmbient;
    }

    public void setHasAmbient(int hasAmbient) {
        HasAmbient = hasAmbient;
    }

    public int getHasService() {
        return HasService;
    }

    public void setHasService(int hasService) {
        HasService = hasService;
    }

    public int getHasOrder() {
        return HasOrder;
    }

    public void setHasOrder(int hasOrder) {
        HasOrder = hasOrder;
    }

    public int getHasProject() {
        return HasProject;
    }

    public void setHasProject(int hasProject) {
        HasProject = hasProject;
    }

    public int getHasBasics() {
        // Returned as stored, with no link to the Basics name or code fields.
        return HasBasics;
    }

    public void setHasBasics(int hasBasics) {
        HasBasics = hasBasics;
    }
}
