/*
 * Holds one inspection record for an equipment as String properties with plain getters and
 * setters, doing no parsing or checks. Begin and end times stay text, so a duration must be
 * computed by the caller after parsing both, and Result is returned as stored, so matching it
 * against normal or abnormal values means comparing with equals.
 */
package tw.pelrolio.android.bean.Search;

/**
 * 巡检记录
 */
public class EquipmentInspectionRecordsBean {
    // /控制区间名称
    private String SpaceName;
    // /任务Id
    private String TaskID;
    // /执行人
    private String ExecuteUserName;
    // /开始时间
    private String ExecuteBeginTime;
    // /结束时间
    private String ExecuteEndTime;
    // /结果描述
    private String ResultDescribe;
    // /结论(正常，异常)
    private String Result;

    /**
     * Kept as text; the capital D in TaskID here, against TaskId in EquipmentRepairRecordsBean,
     * matters to anything that maps keys to these exact names.
     */
    public String getTaskID() {
        return TaskID;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }

    public String getSpaceName() {
        return SpaceName;
    }

    public void setSpaceName(String spaceName) {
        SpaceName = spaceName;
    }

    public String getExecuteUserName() {
        return ExecuteUserName;
    }

    public void setExecuteUserName(String executeUserName) {
        ExecuteUserName = executeUserName;
    }

    public String getExecuteBeginTime() {
        return ExecuteBeginTime;
    }

    public void setExecuteBeginTime(String executeBeginTime) {
        ExecuteBeginTime = executeBeginTime;
    }

    public String getExecuteEndTime() {
        return ExecuteEndTime;
    }

    public void setExecuteEndTime(String executeEndTime) {
        ExecuteEndTime = executeEndTime;
    }

    public String getResultDescribe() {
        return ResultDescribe;
    }

    public void setResultDescribe(String resultDescribe) {
        ResultDescribe = resultDescribe;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }
}
