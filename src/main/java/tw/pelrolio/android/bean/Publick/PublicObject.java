/*
 * Groups a list of PublicStandard entries under one object, identified by its task, point and
 * object ids, together with a selection flag and a discard flag. It has only accessors and the
 * default constructor, and unlike the other beans it does not implement Serializable.
 */
package tw.pelrolio.android.bean.Publick;

import java.util.List;

public class PublicObject {
    private String TaskId;
    private String PointId;
    private String ObjId;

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

    public List<PublicStandard> getList() {
        return list;
    }

    public void setList(List<PublicStandard> list) {
        this.list = list;
    }

    private String ObjName;

    private boolean isChecked;

    /**
     * Null until setList() is called; getList() returns this same reference.
     */
    private List<PublicStandard> list;

    /**
     * Explicitly false, the same default value that isChecked gets.
     */
    private boolean isDiscard = false;

    public boolean isDiscard() {
        return isDiscard;
    }

    public void setDiscard(boolean discard) {
        isDiscard = discard;
    }
}
