/*
 * Holds one row from any of three lists: the annual-leave balance (year, total, used and remaining
 * days), a leave record (type, begin, end, days, reason) or a performance result (period, score,
 * grade). All twelve fields are text with getters only, and nothing in the class assigns them.
 */
package tw.pelrolio.android.bean.selfExamination;

/**
 * 年假、请假记录、绩效结果的一行
 */
public class AnnualHolidayBean {
    private String Year; // 年度
    private String TotalDays; // 年假天数
    private String UsedDays; // 已休天数
    /**
     * RemainDays is stored on its own rather than computed as TotalDays minus UsedDays, so the
     * three values are never checked against each other here.
     */
    private String RemainDays; // 剩余天数
    private String LeaveType; // 请假类别
    private String BeginDate; // 开始时间
    private String EndDate; // 结束时间
    private String Days; // 天数
    private String Reason; // 事由
    private String Period; // 考核期间
    private String Score; // 考核分数
    private String Grade; // 考核等级

    public String getYear() {
        return Year;
    }

    public String getTotalDays() {
        return TotalDays;
    }

    public String getUsedDays() {
        return UsedDays;
    }

    public String getRemainDays() {
        return RemainDays;
    }

    public String getLeaveType() {
        return LeaveType;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getDays() {
        return Days;
    }

    public String getReason() {
        return Reason;
    }

    public String getPeriod() {
        return Period;
    }

    public String getScore() {
        return Score;
    }

    public String getGrade() {
        return Grade;
    }
}
