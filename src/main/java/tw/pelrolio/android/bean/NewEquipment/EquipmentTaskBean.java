/*
 * Carries one inspection task as mutable state: ids, location names, schedule times, staff, status
 * and flag values, paging counters for several lists, and a list of EquipmentBean children. The
 * long constructor fills every scalar field but not the Equipments list, which stays null until
 * setEquipments is called. The empty constructor leaves every field at its Java default, and
 * isUpload starts at 0 through its initializer. Accessors read and write fields directly, except
 * getTsId, which returns an empty string when AppUtils.isBlank flags the stored value;
 * TaskRegisterState and isScan each have two getter names, and isScan also has two setter names.
 */
package tw.pelrolio.android.bean.NewEquipment;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.util.AppUtils;

public class EquipmentTaskBean implements Serializable {
    /**
     * Task type is an int here, while the line, file and incident beans keep their TaskType as a
     * String.
     */
    private int TaskType;//任务类型
    /**
     * Read back through getTsId, which may replace it with an empty string, so the value set here
     * is not always the one callers get back.
     */
    private String TsId;//点表ID
    private String TaskId;//设备工单任务ID
    private String TaskNO;//设备工单任务单号
    private String PlanName;//计划单名称
    /**
     * Stored as an int, so an unset community id reads as 0, not null.
     */
    private int CommId;//小区ID
    private String CommName;//小区名称
    private String SystemId;//任务楼宇编号
    private String SystemName;//楼宇名称
    private String SpaceId;//任务空间编号
    private String SpaceName;//空间名称
    /**
     * SpaceIsScan, IsEntrust, EquipmentIsPhotograph, ProblemEquipmentIsPhotograph and
     * EquipmentIsScan are int flags, not booleans. Nothing here limits them to 0 and 1, so callers
     * decide which values count as set.
     */
    private int SpaceIsScan;//空间是否扫码
    private String TaskSource;
    private String FrequencyTitle;
    /**
     * All four time fields are Strings stored and returned as given. This class does no parsing
     * and checks no order between begin and end.
     */
    private String TaskBeginTime;//任务开始时间
    private String TaskEndTime;//	任务截至时间
    private String ExecuteBeginTime;//	任务执行开始时间
    private String ExecuteEndTime;//任务执行结束时间
    private int IsEntrust;//	是否委外
    private String TaskContent;
    private String Remark;//	任务描述
    private int EquipmentIsPhotograph;//设备项目是否拍照
    private int ProblemEquipmentIsPhotograph;//问题设备是否拍照
    private String TaskUserCode;
    private String TaskUserName;
    private String TaskRoleCode;
    private String TaskRoleName;//执行员工姓名
    /**
     * Task status and space status are separate ints set independently, and no code here keeps
     * them in step.
     */
    private int TaskStatue;//任务状态
    private int SpaceStatue;//空间任务状态
    private String RatedHours;//额定工时
    private String Performance;//绩效
    /**
     * Each of the three paging groups (equipment, equipment line, space line) keeps its own
     * current page, page size and total count as plain ints. No page count is derived here, so a
     * caller that needs one computes it, for example a count of 45 with a page size of 20 rounds
     * up to 3 pages.
     */
    private int EquipmentPager;//设备分页当前页
    private int EquipmentPageSize;//设备分页每页条数
    private int EquipmentCount;//设备分页总条数
    private int EquipmentLinePager;//设备巡检项目分页当前页
    private int EquipmentLinePageSize;//设备巡检项目分页每页条数
    private int EquipmentLineCount;//设备巡检项目分页总条数
    private int SpaceLinePager;//空间巡检项目分页当前页
    private int SpaceLinePageSize;//空间维修巡检项目分页每页条数
    private int SpaceLineCount;//空间维修巡检项目分页总条数
    /**
     * UploadPointPager and UploadPageSize form a further paging pair, apart from the three groups
     * above. They sit at distant positions in the long constructor, so their arguments are easy to
     * misplace.
     */
    private int UploadPointPager;
    /**
     * Readable through both isTaskRegisterState and getTaskRegisterState, which return this same
     * field.
     */
    private boolean TaskRegisterState;
    /**
     * A boolean separate from the int flags SpaceIsScan and EquipmentIsScan. It is read through
     * isScan or getIsScan and written through setScan or setIsScan, all of which touch only this
     * field.
     */
    private boolean isScan;
    private String RegionalPlace;//园区
    /**
     * A primitive long, so it defaults to 0, not null, when unset.
     */
    private long RegionalID;
    private String SpaceResult;
    private String SpaceResultDescribe;
    private String SpaceNo;
    private int UploadPageSize;
    private int EquipmentIsScan;

    /**
     * The initializer runs before any constructor body, so the long constructor's isUpload
     * argument replaces this 0; only the empty constructor keeps it.
     */
    private int isUpload = 0;

    /**
     * Set by neither constructor, so it is null until setEquipments runs. getEquipments returns
     * this same list object, so changes made through it show up in the bean. Since the class is
     * Serializable, the list and its EquipmentBean elements must be serializable too for
     * serialization to succeed.
     */
    private List<EquipmentBean> Equipments;

    /**
     * Boxed so it can be null; the empty constructor leaves it null, and the long constructor
     * takes it as its first argument.
     */
    private Long dbId;

    public EquipmentTaskBean() {
    }

    /**
     * Parameters follow the field order, except that dbId comes first and Equipments is absent.
     * Many neighbours share a type (String or int), so a swapped pair compiles and lands in the
     * wrong fields.
     */
    public EquipmentTaskBean(Long dbId, int taskType, String tsId, String taskId, String taskNO, String planName, int commId, String commName,
                             String systemId, String systemName, String spaceId, String spaceName, int spaceIsScan,
                             String taskSource, String frequencyTitle, String taskBeginTime, String taskEndTime, String executeBeginTime,
                             String executeEndTime, int isEntrust, String taskContent, String remark, int equipmentIsPhotograph, int problemEquipmentIsPhotograph,
                             String taskUserCode, String taskUserName, String taskRoleCode, String taskRoleName,
                             int taskStatue, int spaceStatue, String ratedHours, String performance, int equipmentPager, int equipmentPageSize,
                             int equipmentCount, int equipmentLinePager, int equipmentLinePageSize,
                             int equipmentLineCount, int spaceLinePager, int spaceLinePageSize, int spaceLineCount,
                             int uploadPointPager, boolean taskRegisterState, boolean isScan, String regionalPlace, long regionalID,
                             String spaceResult, String spaceResultDescribe, String spaceNo, int uploadPageSize,
                             int equipmentIsScan, int isUpload) {
        // The this. prefix is needed for dbId, isScan and isUpload because their parameters share
        // the field names; without it the parameter would be assigned to itself. The other fields
        // differ in case from their parameters and need none.
        this.dbId = dbId;
        TaskType = taskType;
        TsId = tsId;
        TaskId = taskId;
        TaskNO = taskNO;
        PlanName = planName;
        CommId = commId;
        CommName = commName;
        SystemId = systemId;
        SystemName = systemName;
        SpaceId = spaceId;
        SpaceName = spaceName;
        SpaceIsScan = spaceIsScan;
        TaskSource = taskSource;
        FrequencyTitle = frequencyTitle;
        TaskBeginTime = taskBeginTime;
        TaskEndTime = taskEndTime;
        ExecuteBeginTime = executeBeginTime;
        ExecuteEndTime = executeEndTime;
        IsEntrust = isEntrust;
        TaskContent = taskContent;
        Remark = remark;
        EquipmentIsPhotograph = equipmentIsPhotograph;
        ProblemEquipmentIsPhotograph = problemEquipmentIsPhotograph;
        TaskUserCode = taskUserCode;
        TaskUserName = taskUserName;
        TaskRoleCode = taskRoleCode;
        TaskRoleName = taskRoleName;
        TaskStatue = taskStatue;
        SpaceStatue = spaceStatue;
        RatedHours = ratedHours;
        Performance = performance;
        EquipmentPager = equipmentPager;
        EquipmentPageSize = equipmentPageSize;
        EquipmentCount = equipmentCount;
        EquipmentLinePager = equipmentLinePager;
        EquipmentLinePageSize = equipmentLinePageSize;
        EquipmentLineCount = equipmentLineCount;
        SpaceLinePager = spaceLinePager;
        SpaceLinePageSize = spaceLinePageSize;
        SpaceLineCount = spaceLineCount;
        UploadPointPager = uploadPointPager;
        TaskRegisterState = taskRegisterState;
        this.isScan = isScan;
        RegionalPlace = regionalPlace;
        RegionalID = regionalID;
        SpaceResult = spaceResult;
        SpaceResultDescribe = spaceResultDescribe;
        SpaceNo = spaceNo;
        UploadPageSize = uploadPageSize;
        EquipmentIsScan = equipmentIsScan;
        this.isUpload = isUpload;

    }

    public boolean isTaskRegisterState() {
        return TaskRegisterState;
    }

    public boolean isScan() {
        return isScan;
    }

    public void setScan(boolean scan) {
        isScan = scan;
    }

    public List<EquipmentBean> getEquipments() {
        return Equipments;
    }

    public void setEquipments(List<EquipmentBean> equipments) {
        Equipments = equipments;
    }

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

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    public int getCommId() {
        return CommId;
    }

    public void setCommId(int commId) {
        CommId = commId;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getSystemId() {
        return SystemId;
    }

    public void setSystemId(String systemId) {
        SystemId = systemId;
    }

    public String getSystemName() {
        return SystemName;
    }

    public void setSystemName(String systemName) {
        SystemName = systemName;
    }

    public String getSpaceId() {
        return SpaceId;
    }

    public void setSpaceId(String spaceId) {
        SpaceId = spaceId;
    }

    public String getSpaceName() {
        return SpaceName;
    }

    public void setSpaceName(String spaceName) {
        SpaceName = spaceName;
    }

    public int getSpaceIsScan() {
        return SpaceIsScan;
    }

    public void setSpaceIsScan(int spaceIsScan) {
        SpaceIsScan = spaceIsScan;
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

    public String getTaskBeginTime() {
        return TaskBeginTime;
    }

    public void setTaskBeginTime(String taskBeginTime) {
        TaskBeginTime = taskBeginTime;
    }

    public String getTaskEndTime() {
        return TaskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        TaskEndTime = taskEndTime;
    }

    public String getExecuteBeginTime() {
        return ExecuteBeginTime;
    }

    public void setExecuteBeginTime(String executeBeginTime) {
        ExecuteBeginTime = executeBeginTime;
    }

    public int getIsEntrust() {
        return IsEntrust;
    }

    public void setIsEntrust(int isEntrust) {
        IsEntrust = isEntrust;
    }

    public String getTaskContent() {
        return TaskContent;
    }

    public void setTaskContent(String taskContent) {
        TaskContent = taskContent;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getEquipmentIsPhotograph() {
        return EquipmentIsPhotograph;
    }

    public void setEquipmentIsPhotograph(int equipmentIsPhotograph) {
        EquipmentIsPhotograph = equipmentIsPhotograph;
    }

    public int getProblemEquipmentIsPhotograph() {
        return ProblemEquipmentIsPhotograph;
    }

    public void setProblemEquipmentIsPhotograph(int problemEquipmentIsPhotograph) {
        ProblemEquipmentIsPhotograph = problemEquipmentIsPhotograph;
    }

    public String getTaskUserCode() {
        return TaskUserCode;
    }

    public void setTaskUserCode(String taskUserCode) {
        TaskUserCode = taskUserCode;
    }

    public String getTaskUserName() {
        return TaskUserName;
    }

    public void setTaskUserName(String taskUserName) {
        TaskUserName = taskUserName;
    }

    public String getTaskRoleCode() {
        return TaskRoleCode;
    }

    public void setTaskRoleCode(String taskRoleCode) {
        TaskRoleCode = taskRoleCode;
    }

    public String getTaskRoleName() {
        return TaskRoleName;
    }

    public void setTaskRoleName(String taskRoleName) {
        TaskRoleName = taskRoleName;
    }

    public int getTaskStatue() {
        return TaskStatue;
    }

    public void setTaskStatue(int taskStatue) {
        TaskStatue = taskStatue;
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

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Same field as isTaskRegisterState. Both names exist side by side, so renaming or retyping
     * the field means changing both.
     */
    public boolean getTaskRegisterState() {
        return TaskRegisterState;
    }

    public void setTaskRegisterState(boolean taskRegisterState) {
        TaskRegisterState = taskRegisterState;
    }

    /**
     * Same field as isScan(); setScan and setIsScan likewise both write it.
     */
    public boolean getIsScan() {
        return isScan;
    }

    public void setIsScan(boolean scan) {
        isScan = scan;
    }

    public String getExecuteEndTime() {
        return ExecuteEndTime;
    }

    public void setExecuteEndTime(String executeEndTime) {
        ExecuteEndTime = executeEndTime;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    public long getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(long regionalID) {
        RegionalID = regionalID;
    }

    public int getUploadPointPager() {
        return UploadPointPager;
    }

    public void setUploadPointPager(int uploadPointPager) {
        UploadPointPager = uploadPointPager;
    }

    public int getSpaceLineCount() {
        return SpaceLineCount;
    }

    public void setSpaceLineCount(int spaceLineCount) {
        SpaceLineCount = spaceLineCount;
    }

    public int getSpaceLinePageSize() {
        return SpaceLinePageSize;
    }

    public void setSpaceLinePageSize(int spaceLinePageSize) {
        SpaceLinePageSize = spaceLinePageSize;
    }

    public int getSpaceLinePager() {
        return SpaceLinePager;
    }

    public void setSpaceLinePager(int spaceLinePager) {
        SpaceLinePager = spaceLinePager;
    }

    public int getEquipmentLineCount() {
        return EquipmentLineCount;
    }

    public void setEquipmentLineCount(int equipmentLineCount) {
        EquipmentLineCount = equipmentLineCount;
    }

    public int getEquipmentLinePageSize() {
        return EquipmentLinePageSize;
    }

    public void setEquipmentLinePageSize(int equipmentLinePageSize) {
        EquipmentLinePageSize = equipmentLinePageSize;
    }

    public int getEquipmentLinePager() {
        return EquipmentLinePager;
    }

    public void setEquipmentLinePager(int equipmentLinePager) {
        EquipmentLinePager = equipmentLinePager;
    }

    public int getEquipmentCount() {
        return EquipmentCount;
    }

    public void setEquipmentCount(int equipmentCount) {
        EquipmentCount = equipmentCount;
    }

    public int getEquipmentPageSize() {
        return EquipmentPageSize;
    }

    public void setEquipmentPageSize(int equipmentPageSize) {
        EquipmentPageSize = equipmentPageSize;
    }

    public int getEquipmentPager() {
        return EquipmentPager;
    }

    public void setEquipmentPager(int equipmentPager) {
        EquipmentPager = equipmentPager;
    }

    public int getTaskType() {
        return TaskType;
    }

    public void setTaskType(int taskType) {
        TaskType = taskType;
    }

    /**
     * Substitutes an empty string when AppUtils.isBlank flags the stored TsId. SpaceFileBean and
     * SpaceIncidentBean return their TsId raw, so comparing TsId across beans may need the same
     * treatment.
     */
    public String getTsId() {
        return AppUtils.isBlank(TsId) ? "" : TsId;
    }

    public void setTsId(String tsId) {
        TsId = tsId;
    }

    public String getSpaceResult() {
        return SpaceResult;
    }

    public void setSpaceResult(String spaceResult) {
        SpaceResult = spaceResult;
    }

    public String getSpaceResultDescribe() {
        return SpaceResultDescribe;
    }

    public void setSpaceResultDescribe(String spaceResultDescribe) {
        SpaceResultDescribe = spaceResultDescribe;
    }

    public String getSpaceNo() {
        return SpaceNo;
    }

    public void setSpaceNo(String spaceNo) {
        SpaceNo = spaceNo;
    }

    public int getUploadPageSize() {
        return UploadPageSize;
    }

    public void setUploadPageSize(int uploadPageSize) {
        UploadPageSize = uploadPageSize;
    }

    public int getSpaceStatue() {
        return SpaceStatue;
    }

    public void setSpaceStatue(int spaceStatue) {
        SpaceStatue = spaceStatue;
    }

    public int getEquipmentIsScan() {
        return EquipmentIsScan;
    }

    public void setEquipmentIsScan(int equipmentIsScan) {
        EquipmentIsScan = equipmentIsScan;
    }

    /**
     * isUpload is an int, not a boolean, and this bean does not restrict its values.
     */
    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }
}
