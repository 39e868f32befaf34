/*
 * Groups the check standards that belong to one inspected object at a task point, with a selection
 * flag. It does not implement Serializable and declares no constructor, so its fields start null
 * and isChecked starts false.
 */
package tw.pelrolio.android.bean.Secure;

import java.util.List;

/**
 * 安全检查对象 model
 */
public class SecureObject {

	private boolean isChecked;
	/**
	 * 外键
	 */
	private String TaskId;
	/**
	 * 外键
	 */
	private String PointId;
	/**
	 * 检查对象
	 */
	private String ObjId;
	/**
	 * 检查对象名称
	 */
	private String ObjName;

	/**
	 * Null until setList is called. The setter stores the caller's list reference as is, so later
	 * changes the caller makes show up here.
	 */
	private List<SecureStandard> list;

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

	public List<SecureStandard> getList() {
		return list;
	}

	public void setList(List<SecureStandard> list) {
		this.list = list;
	}

}
