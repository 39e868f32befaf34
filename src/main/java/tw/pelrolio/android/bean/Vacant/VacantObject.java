/*
 * Pairs one object with its task and point identifiers, a checked flag, and the list of
 * VacantObjectBean rows that belong to it. All accessors are direct reads and writes.
 */
package tw.pelrolio.android.bean.Vacant;

import java.util.List;


public class VacantObject {
    private String TaskId;
    private String PointId;
    private String ObjId;
    private String ObjName;
    /**
     * Defaults to false. The accessors isChecked and setChecked form the bean-style pair for a
     * boolean property named checked.
     */
    private boolean isChecked;
    /**
     * Null until setList is called. getList returns this reference, not a copy.
     */
    private List<VacantObjectBean> list;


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

    public List<VacantObjectBean> getList() {
        return list;
    }

    public void setList(List<VacantObjectBean> list) {
        this.list = list;
    }
}
