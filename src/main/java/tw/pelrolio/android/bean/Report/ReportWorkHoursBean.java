package tw.pelrolio.android.bean.Report;

/**
 * Work hours booked on a report.
 */
public class ReportWorkHoursBean {
}
