/*
 * Represents one point group within a task as a serializable bean that pairs task, group and row
 * ids with a display name and a completion flag. It only stores and returns values.
 */
package tw.pelrolio.android.bean.Secure;

import java.io.Serializable;

/**
 * 点组
 */
public class SecureGroupBean implements Serializable {

	/**
	 * Boxed Long, so null until the constructor or setDbId assigns it.
	 */
	private Long dbId;
	private String TaskId;
	private String Id;
	private String GroupId;
	private String GroupName;
	/**
	 * A plain int, so it reads 0 after the no-argument constructor; the class does not restrict
	 * which values may be stored.
	 */
	private int IsComplete;

	public int getIsComplete() {
		return IsComplete;
	}

	public void setIsComplete(int isComplete) {
		IsComplete = isComplete;
	}

	public String getGroupName() {
		return GroupName;
	}

	public void setGroupName(String groupName) {
		GroupName = groupName;
	}

	public String getGroupId() {
		return GroupId;
	}

	public void setGroupId(String groupId) {
		GroupId = groupId;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getTaskId() {
		return TaskId;
	}

	public void setTaskId(String taskId) {
		TaskId = taskId;
	}

	public Long getDbId() {
		return dbId;
	}

	public void setDbId(Long dbId) {
		this.dbId = dbId;
	}

	public SecureGroupBean(Long dbId, String taskId, String id, String groupId, String groupName, int isComplete) {
		super();
		this.dbId = dbId;
		TaskId = taskId;
		Id = id;
		GroupId = groupId;
		GroupName = groupName;
		IsComplete = isComplete;
	}

	public SecureGroupBean() {
		super();
	}

	
}
