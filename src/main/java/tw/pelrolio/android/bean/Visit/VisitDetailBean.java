/*
 * Holds summary counts and coverage rates for one plan's details, with plain getters and setters
 * and no checks on range or sign.
 */
package tw.pelrolio.android.bean.Visit;

/**
 * 详情Bean
 * 
 */

public class VisitDetailBean {

	private double PlanCoverageRate; // 职责覆盖率 0~1
	private double RealCoverageRate; // 实际覆盖率 0~1

	private int UnvisitCount; // 未回访数量
	private int AppointmentCount; // 预约回访数量
	private int VisitedCount; // 已经回访数量

	public double getPlanCoverageRate() {
		return PlanCoverageRate;
	}

	public void setPlanCoverageRate(double planCoverageRate) {
		PlanCoverageRate = planCoverageRate;
	}

	public double getRealCoverageRate() {
		return RealCoverageRate;
	}

	public void setRealCoverageRate(double realCoverageRate) {
		RealCoverageRate = realCoverageRate;
	}

	/**
	 * This overload takes an int, which is widened to double, so passing 1 stores 1.0. Neither
	 * setter enforces the 0~1 range.
	 */
	public void setRealCoverageRate(int realCoverageRate) {
		RealCoverageRate = realCoverageRate;
	}

	public int getUnvisitCount() {
		return UnvisitCount;
	}

	public void setUnvisitCount(int unvisitCount) {
		UnvisitCount = unvisitCount;
	}

	public int getAppointmentCount() {
		return AppointmentCount;
	}

	public void setAppointmentCount(int appointmentCount) {
		AppointmentCount = appointmentCount;
	}

	public int getVisitedCount() {
		return VisitedCount;
	}

	public void setVisitedCount(int visitedCount) {
		VisitedCount = visitedCount;
	}
}
