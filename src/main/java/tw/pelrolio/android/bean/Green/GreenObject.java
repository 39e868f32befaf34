/*
 * Groups the standards that apply to one object, identified by task, point and object IDs, with a
 * checked flag that starts false. The GreenStandard list is stored by reference, so later changes
 * to the caller's list show through getList.
 */
package tw.pelrolio.android.bean.Green;

import java.util.List;

/**
 * Unlike the other classes here, it does not implement Serializable.
 */
public class GreenObject {

    private String TaskId;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        this.TaskId = taskId;
    }

    private String PointId;

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        this.PointId = pointId;
    }

    private String ObjId;

    public String getObjId() {
        return ObjId;
    }

    public void setObjId(String objId) {
        this.ObjId = objId;
    }

    private String ObjName;

    public String getObjName() {
        return ObjName;
    }

    public void setObjName(String objName) {
        this.ObjName = objName;
    }

    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private List<GreenStandard> list;

    public List<GreenStandard> getList() {
        return list;
    }

    public void setList(List<GreenStandard> list) {
        this.list = list;
    }
}
