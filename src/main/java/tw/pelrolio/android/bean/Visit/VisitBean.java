/*
 * Holds one visit plan's summary as plain fields. No accessor computes, clamps or formats a value,
 * so coverage rates and times come back exactly as set.
 */
package tw.pelrolio.android.bean.Visit;

/**
*  回访计划列表Bean
*
*/

public class VisitBean {

	private String TaskId;// 计划ID
	private String PlanName; // 计划名称
	/**
	 * Times are kept as text, so ordering or comparing them needs parsing elsewhere.
	 */
	private String BeginTime; // 计划开始时间
	private String EndTime; // 计划结束时间
	/**
	 * Both rates are floats here, while VisitDetailBean keeps its rates as doubles. Copying from
	 * that class to this one needs an explicit cast and can lose precision.
	 */
	private float PlanCoverageRate; // 职责覆盖率
	private float RealCoverageRate; // 实际覆盖率
	private String TaskUserName; // 计划执行人名称
	private String TaskRoleName; // 计划执行人角色名称
	/**
	 * A plain int with default 0; the states it stands for are not defined here.
	 */
	private int PlanState; // 计划状态

	public String getTaskId() {
		return TaskId;
	}

	public void setTaskId(String taskId) {
		TaskId = taskId;
	}

	public String getPlanName() {
		return PlanName;
	}

	public void setPlanName(String planName) {
		PlanName = planName;
	}

	public String getBeginTime() {
		return BeginTime;
	}

	public void setBeginTime(String beginTime) {
		BeginTime = beginTime;
	}

	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String endTime) {
		EndTime = endTime;
	}

	public float getPlanCoverageRate() {
		return PlanCoverageRate;
	}

	public void setPlanCoverageRate(float planCoverageRate) {
		PlanCoverageRate = planCoverageRate;
	}

	public float getRealCoverageRate() {
		return RealCoverageRate;
	}

	public void setRealCoverageRate(float realCoverageRate) {
		RealCoverageRate = realCoverageRate;
	}

	public String getTaskUserName() {
		return TaskUserName;
	}

	public void setTaskUserName(String taskUserName) {
		TaskUserName = taskUserName;
	}

	public String getTaskRoleName() {
		return TaskRoleName;
	}

	public void setTaskRoleName(String taskRoleName) {
		TaskRoleName = taskRoleName;
	}

	public int getPlanState() {
		return PlanState;
	}

	public void setPlanState(int planState) {
		PlanState = planState;
	}
}
