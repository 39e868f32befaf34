/*
 * Groups one object's id and name under a task and point, together with a checked flag and its
 * list of TrashStandard entries. Unlike the other beans it does not implement Serializable, and it
 * declares no constructors.
 */
package tw.pelrolio.android.bean.Trash;

import java.util.List;

public class TrashObject {
    private String TaskId;
    private String PointId;
    private String ObjId;
    private String ObjName;
    /**
     * Defaults to false; it is read through isChecked() and written through setChecked().
     */
    private boolean isChecked;
    /**
     * Null until setList is called, and the getter returns the stored reference.
     */
    private List<TrashStandard> list;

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

    public List<TrashStandard> getList() {
        return list;
    }

    public void setList(List<TrashStandard> list) {
        this.list = list;
    }
}
