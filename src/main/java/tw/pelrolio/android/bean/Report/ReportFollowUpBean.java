/*
 * Holds who made a follow-up, its type, reasons and time, and orders records by that time so that
 * a sorted list starts with the newest.
 */
package tw.pelrolio.android.bean.Report;

/**
 * One follow-up record of a report.
 */
public class ReportFollowUpBean implements Comparable<ReportFollowUpBean> {
    private String UserName;
    private String ForwardType;
    private String ForwardReasons;
    private String ForwardDateTime;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getForwardType() {
        return ForwardType;
    }

    public void setForwardType(String ForwardType) {
        this.ForwardType = ForwardType;
    }

    public String getForwardReasons() {
        return ForwardReasons;
    }

    public void setForwardReasons(String ForwardReasons) {
        this.ForwardReasons = ForwardReasons;
    }

    public String getForwardDateTime() {
        return ForwardDateTime;
    }

    public void setForwardDateTime(String ForwardDateTime) {
        this.ForwardDateTime = ForwardDateTime;
    }

    /**
     * Newest follow-up first, by ForwardDateTime ("yyyy-MM-dd HH:mm:ss" text compares in time order).
     */
    @Override
    public int compareTo(ReportFollowUpBean other) {
        // A null time counts as the empty string, which is smaller than any real time, so records
        // without a time sort after all others.
        String mine = ForwardDateTime == null ? "" : ForwardDateTime;
        String theirs = other.ForwardDateTime == null ? "" : other.ForwardDateTime;
        // The operands are swapped for descending order. With this at "…10:00:00" and other at
        // "…09:00:00", the result is negative, so this comes first.
        return theirs.compareTo(mine);
    }
}
