/*
 * Holds one inspection object under a task and point, a child list of TaskStandard entries, and
 * two flags, isChecked and isDiscard. The list is stored and returned as the same reference and is
 * null until set, so changes made through getList() show here. Unlike PointFile and PointIncident,
 * it does not implement Serializable.
 */
package tw.pelrolio.android.bean.InspectionPlan.greendao;

import java.util.List;

/**
 * 巡查对象表
 */

public class PointObject {

    private String TaskId;

    private String PointId;

    private String ObjId;

    private String ObjName;

    private List<TaskStandard> list; // 用来保存子列表数据的

    /**
     * Starts false, like isDiscard.
     */
    private boolean isChecked;

    /**
     * Nothing in this class sets it to true, so any filtering depends on callers using setDiscard.
     */
    private boolean isDiscard = false;//过滤标志位

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        PointId = pointId;
    }

    public String getObjId() {
        return ObjId;
    }

    public void setObjId(String objId) {
        ObjId = objId;
    }

    public String getObjName() {
        return ObjName;
    }

    public void setObjName(String objName) {
        ObjName = objName;
    }


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public List<TaskStandard> getList() {
        return list;
    }

    public void setList(List<TaskStandard> list) {
        this.list = list;
    }

    public boolean isDiscard() {
        return isDiscard;
    }

    public void setDiscard(boolean discard) {
        isDiscard = discard;
    }
}
