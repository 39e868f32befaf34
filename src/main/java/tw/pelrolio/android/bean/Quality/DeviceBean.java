package tw.pelrolio.android.bean.Quality;

/**
 * Holds one task record tied to one space. Field names keep the keys and capital spelling of the
 * list above, and the numeric fields are plain codes, not booleans.
 */
public class DeviceBean {

    /**
     * TaskId (string, optional): 任务ID ,
     * TaskNO (string, optional): 任务编号 ,
     * PlanName (string, optional): 计划名称 ,
     * TaskSource (string, optional): 任务来源0-自动生成，1-手动生成 ,
     * FrequencyTitle (string, optional): 频率 ,
     * TaskBeginTime (string, optional): 任务开始时间 ,
     * TaskEndTime (string, optional): 任务结束时间 ,
     * SpaceId (string, optional): 空间Id ,
     * SpaceName (string, optional): 空间名称 ,
     * SpaceAddress (string, optional): 空间位置 ,
     * SpaceIsScan (number, optional): 是否扫码签到, 0（不需要）,12（需要拍照）,2（需要签到）
     * ExecuteBeginTime (string, optional): 执行开始时间 ,
     * ExecuteEndTime (string, optional): 执行结束时间 ,
     * IsOverDue (number, optional): 是否过期0否，1是 ,
     * IsEntrust (number, optional): 是否外委0否、1是 ,
     * EquipmentIsPhotograph (number, optional): 设备是否拍照,0不需要，1需要 ,
     * ProblemEquipmentIsPhotograph (number, optional): 问题设备是否拍照,0不需要，1需要 ,
     * TaskStatue (number, optional): 任务状态(0代办，1已完成，2执行中，3已移交，4已驳回)，7运维经理关闭 ,
     * TaskRoleName (string, optional): 负责角色 ,
     * TaskUserName (string, optional): 负责人 ,
     * AddUserId (string, optional): 下发人 ,
     * AddTime (string, optional): 下发时间 ,
     * SpaceCount (number, optional): 空间总数 ,
     * DidSpaceCount (number, optional): 完成空间数 ,
     * EquipmentCount (number, optional): 设备总数 ,
     * DidEquipmentCount (number, optional): 完成设备数 ,
     * CanClose (number, optional): 是否可关闭,0(否)，1(是) ,
     * RN (number, optional)
     */

    private String TaskId;
    private String TaskNO;
    private String PlanName;
    /**
     * TaskSource is a String even though its values are 0 for automatic and 1 for manual, so it
     * compares as the text "0" or "1".
     */
    private String TaskSource;
    private String FrequencyTitle;
    private String TaskBeginTime;
    private String TaskEndTime;
    private String SpaceId;
    private String SpaceName;
    private String SpaceAddress;
    /**
     * Scan code from the list above: 0 means nothing is needed, 2 means sign-in, and 12 means a
     * photo. No other values are described.
     */
    private int SpaceIsScan;
    private String ExecuteBeginTime;
    private String ExecuteEndTime;
    /**
     * IsOverDue and IsEntrust are 0/1 flags. An int field that is never set stays 0, so a missing
     * key reads the same as "no".
     */
    private int IsOverDue;
    private int IsEntrust;
    /**
     * 0 means no photo is needed and 1 means one is required. The problem-equipment flag below
     * uses the same codes.
     */
    private int EquipmentIsPhotograph;
    private int ProblemEquipmentIsPhotograph;
    /**
     * Status codes are 0 pending, 1 done, 2 in progress, 3 handed over, 4 rejected and 7 closed by
     * the operations manager. Codes 5 and 6 are not listed.
     */
    private int TaskStatue;
    private String TaskRoleName;
    private String TaskUserName;
    private String AddUserId;
    private String AddTime;
    /**
     * Progress pairs each Did count with its total. For example, DidSpaceCount 3 with SpaceCount 5
     * leaves 2 spaces to do, and the equipment counts pair the same way.
     */
    private int SpaceCount;
    private int DidSpaceCount;
    private int EquipmentCount;
    private int DidEquipmentCount;
    /**
     * 0 means the task cannot be closed, 1 means it can.
     */
    private int CanClose;
    private int RN;
    public String getTaskId() { return TaskId; }
    public void setTaskId(String value) { this.TaskId = value; }

    public String getTaskNO() { return TaskNO; }
    public void setTaskNO(String value) { this.TaskNO = value; }

    public String getPlanName() { return PlanName; }
    public void setPlanName(String value) { this.PlanName = value; }

    public String getTaskSource() { return TaskSource; }
    public void setTaskSource(String value) { this.TaskSource = value; }

    public String getFrequencyTitle() { return FrequencyTitle; }
    public void setFrequencyTitle(String value) { this.FrequencyTitle = value; }

    public String getTaskBeginTime() { return TaskBeginTime; }
    public void setTaskBeginTime(String value) { this.TaskBeginTime = value; }

    public String getTaskEndTime() { return TaskEndTime; }
    public void setTaskEndTime(String value) { this.TaskEndTime = value; }

    public String getSpaceId() { return SpaceId; }
    public void setSpaceId(String value) { this.SpaceId = value; }

    public String getSpaceName() { return SpaceName; }
    public void setSpaceName(String value) { this.SpaceName = value; }

    public String getSpaceAddress() { return SpaceAddress; }
    public void setSpaceAddress(String value) { this.SpaceAddress = value; }

    public int getSpaceIsScan() { return SpaceIsScan; }
    public void setSpaceIsScan(int value) { this.SpaceIsScan = value; }

    public String getExecuteBeginTime() { return ExecuteBeginTime; }
    public void setExecuteBeginTime(String value) { this.ExecuteBeginTime = value; }

    public String getExecuteEndTime() { return ExecuteEndTime; }
    public void setExecuteEndTime(String value) { this.ExecuteEndTime = value; }

    public int getIsOverDue() { return IsOverDue; }
    public void setIsOverDue(int value) { this.IsOverDue = value; }

    public int getIsEntrust() { return IsEntrust; }
    public void setIsEntrust(int value) { this.IsEntrust = value; }

    public int getEquipmentIsPhotograph() { return EquipmentIsPhotograph; }
    public void setEquipmentIsPhotograph(int value) { this.EquipmentIsPhotograph = value; }

    public int getProblemEquipmentIsPhotograph() { return ProblemEquipmentIsPhotograph; }
    public void setProblemEquipmentIsPhotograph(int value) { this.ProblemEquipmentIsPhotograph = value; }

    public int getTaskStatue() { return TaskStatue; }
    public void setTaskStatue(int value) { this.TaskStatue = value; }

    public String getTaskRoleName() { return TaskRoleName; }
    public void setTaskRoleName(String value) { this.TaskRoleName = value; }

    public String getTaskUserName() { return TaskUserName; }
    public void setTaskUserName(String value) { this.TaskUserName = value; }

    public String getAddUserId() { return AddUserId; }
    public void setAddUserId(String value) { this.AddUserId = value; }

    public String getAddTime() { return AddTime; }
    public void setAddTime(String value) { this.AddTime = value; }

    public int getSpaceCount() { return SpaceCount; }
    public void setSpaceCount(int value) { this.SpaceCount = value; }

    public int getDidSpaceCount() { return DidSpaceCount; }
    public void setDidSpaceCount(int value) { this.DidSpaceCount = value; }

    public int getEquipmentCount() { return EquipmentCount; }
    public void setEquipmentCount(int value) { this.EquipmentCount = value; }

    public int getDidEquipmentCount() { return DidEquipmentCount; }
    public void setDidEquipmentCount(int value) { this.DidEquipmentCount = value; }

    public int getCanClose() { return CanClose; }
    public void setCanClose(int value) { this.CanClose = value; }

    public int getRN() { return RN; }
    public void setRN(int value) { this.RN = value; }
}
