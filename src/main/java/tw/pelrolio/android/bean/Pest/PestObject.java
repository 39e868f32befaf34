package tw.pelrolio.android.bean.Pest;

import java.util.List;

/**
 * Holds one standard item with its PestStandard list. Unlike the other Pest beans, it does not
 * implement Serializable.
 */
public class PestObject {

	/**
	 * 任务id
	 */
	private String TaskId;
	/**
	 * 点位id
	 */
	private String PointId;
	/**
	 * 标准项目代码
	 */
	private String ObjId;
	/**
	 * 标准项目名称
	 */
	private String ObjName;
	/**
	 * 是否点击
	 */
	private boolean isChecked;

	/**
	 * Null until setList is called. getList returns this same reference, so a caller's changes to
	 * it show up here.
	 */
	private List<PestStandard> list;

	/**
	 * @return the taskId
	 */
	public String getTaskId() {
		return TaskId;
	}

	/**
	 * @param taskId the taskId to set
	 */
	public void setTaskId(String taskId) {
		TaskId = taskId;
	}

	/**
	 * @return the pointId
	 */
	public String getPointId() {
		return PointId;
	}

	/**
	 * @param pointId the pointId to set
	 */
	public void setPointId(String pointId) {
		PointId = pointId;
	}

	/**
	 * @return the objId
	 */
	public String getObjId() {
		return ObjId;
	}

	/**
	 * @param objId the objId to set
	 */
	public void setObjId(String objId) {
		ObjId = objId;
	}

	/**
	 * @return the objName
	 */
	public String getObjName() {
		return ObjName;
	}

	/**
	 * @param objName the objName to set
	 */
	public void setObjName(String objName) {
		ObjName = objName;
	}

	/**
	 * @return the isChecked
	 */
	public boolean isChecked() {
		return isChecked;
	}

	/**
	 * @param isChecked the isChecked to set
	 */
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	/**
	 * @return the list
	 */
	public List<PestStandard> getList() {
		return list;
	}

	/**
	 * @param list the list to set
	 */
	public void setList(List<PestStandard> list) {
		this.list = list;
	}


}
