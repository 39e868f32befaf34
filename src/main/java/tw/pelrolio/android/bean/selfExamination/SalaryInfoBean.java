/*
 * Holds one month's pay slip for a person. Name and year-month are text; gross pay items, itemised
 * deductions, social-insurance and housing-fund contributions, income tax and net pay are doubles,
 * each read through its own getter.
 */
package tw.pelrolio.android.bean.selfExamination;

/**
 * 工资信息
 */
public class SalaryInfoBean {
    private String Name; // 姓名
    private String Date; // 年月
    /**
     * All amounts are double, so a field that is never filled reads as 0.0 rather than null, and
     * summing several can show binary rounding such as 0.1 + 0.2 giving 0.30000000000000004.
     * Format them before display.
     */
    private double MonthWage; // 月薪
    private double BaseWage; // 基本工资
    private double JobWage; // 岗位工资
    /**
     * AbsenceDeduction sits next to the per-reason deductions that follow, and nothing in this
     * class ties it to them.
     */
    private double AbsenceDeduction; // 缺勤扣款
    private double PALDeduction; // 事假扣款
    private double SLDeduction; // 病假扣款
    private double AbsenteeismDeduction; // 旷工扣款
    private double LADeduction; // 迟到早退扣款
    private double MLDeduction; // 婚丧假扣款
    private double IIVDeduction; // 违纪扣款
    private double DailyDeduction; // 日常扣款
    private double OtherDeduction; // 其他扣款
    /**
     * ShouldPayWage is a stored total: nothing here derives it from the wage and deduction fields
     * above, so the parts may not add up to it.
     */
    private double ShouldPayWage; // 应发工资
    private double PPDeduction; // 养老保险
    private double MPDeduction; // 医疗保险
    private double UIDeduction; // 失业保险
    private double PFPDeduction; // 住房公积金
    private double IncomeTax; // 个人所得税
    /**
     * AFSSTotal and RealWage are stored values as well; the class never recomputes them from the
     * insurance, fund and tax fields.
     */
    private double AFSSTotal; // 社保公积金合计
    private double RealWage; // 实发工资

    public String getName() {
        return Name;
    }

    public String getDate() {
        return Date;
    }

    public double getMonthWage() {
        return MonthWage;
    }

    public double getBaseWage() {
        return BaseWage;
    }

    public double getJobWage() {
        return JobWage;
    }

    public double getAbsenceDeduction() {
        return AbsenceDeduction;
    }

    public double getPALDeduction() {
        return PALDeduction;
    }

    public double getSLDeduction() {
        return SLDeduction;
    }

    public double getAbsenteeismDeduction() {
        return AbsenteeismDeduction;
    }

    public double getLADeduction() {
        return LADeduction;
    }

    public double getMLDeduction() {
        return MLDeduction;
    }

    public double getIIVDeduction() {
        return IIVDeduction;
    }

    public double getDailyDeduction() {
        return DailyDeduction;
    }

    public double getOtherDeduction() {
        return OtherDeduction;
    }

    public double getShouldPayWage() {
        return ShouldPayWage;
    }

    public double getPPDeduction() {
        return PPDeduction;
    }

    public double getMPDeduction() {
        return MPDeduction;
    }

    public double getUIDeduction() {
        return UIDeduction;
    }

    public double getPFPDeduction() {
        return PFPDeduction;
    }

    public double getIncomeTax() {
        return IncomeTax;
    }

    public double getAFSSTotal() {
        return AFSSTotal;
    }

    public double getRealWage() {
        return RealWage;
    }
}
