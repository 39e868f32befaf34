/*
 * Groups the assessment standards of one device at an inspection point, keyed by TaskId, PointId
 * and ObjId, with an isChecked flag for selection. Unlike AmbientPoint, AmbientStandard and
 * AmbientIncident, it does not implement Serializable.
 */
package tw.pelrolio.android.bean.Ambient;

import java.util.List;

/**
 * 环境保洁(绩效考核设备点)设备
 */
public class AmbientObject {

	/**环境保洁(绩效考核任务)模板任务编号*/
	private String TaskId;
	/**环境保洁(绩效考核设备点)巡检点编号*/
	private String PointId;
	/**环境保洁(绩效考核设备点)设备编号*/
	private String ObjId;
	/**环境保洁(绩效考核设备点)设备名称*/
	private String ObjName;
	/**选中的标准*/
	private boolean isChecked;
	/**设备的标准*/
	private List<AmbientStandard> list;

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

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	/**
	 * Returns the stored list itself, so edits through it change this object; it is null until
	 * setList is called.
	 */
	public List<AmbientStandard> getList() {
		return list;
	}

	public void setList(List<AmbientStandard> list) {
		this.list = list;
	}
}
