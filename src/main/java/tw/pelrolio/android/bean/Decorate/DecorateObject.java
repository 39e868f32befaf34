/*
 * Groups one inspected object under a task and a point, with its name, a checked flag and the
 * DecorateObjectBean entries that belong to it. Values are stored as set. isChecked starts false,
 * and nothing here ties it to the checked flags of the entries in the list.
 */
package tw.pelrolio.android.bean.Decorate;

import java.util.List;

public class DecorateObject {
    private String TaskId;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String value) {
        TaskId = value;
    }

    private String PointId;

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String value) {
        PointId = value;
    }

    private String ObjId;

    public String getObjId() {
        return ObjId;
    }

    public void setObjId(String value) {
        ObjId = value;
    }

    private String ObjName;

    public String getObjName() {
        return ObjName;
    }

    public void setObjName(String value) {
        ObjName = value;
    }

    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private List<DecorateObjectBean> list;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<DecorateObjectBean> getList() {
        return list;
    }

    public void setList(List<DecorateObjectBean> list) {
        this.list = list;
    }
}
