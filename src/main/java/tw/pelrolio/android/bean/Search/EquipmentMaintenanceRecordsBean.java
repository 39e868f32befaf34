/*
 * Holds one maintenance record for an equipment as String properties with plain getters and
 * setters. Its fields and accessors match EquipmentInspectionRecordsBean one for one, but the two
 * are unrelated types, so code handling both must convert between them or repeat its logic rather
 * than cast.
 */
package tw.pelrolio.android.bean.Search;

/// 保养记录
public class EquipmentMaintenanceRecordsBean {
    /**
     * Placed before the other fields together with its accessors; the order has no effect, and
     * like the rest it is text that starts null.
     */
    private String TaskID;
    public String getTaskID() {
        return TaskID;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }
    
    // ///控制区间名称
    private String SpaceName;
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
