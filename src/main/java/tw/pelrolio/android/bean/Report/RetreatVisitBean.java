/*
 * Records who returned a report after a revisit, when and why, as three mutable strings with no
 * checks. It matches RetreatCloseBean field for field without sharing a type with it.
 */
package tw.pelrolio.android.bean.Report;

/**
 * One return after a revisit.
 */
public class RetreatVisitBean {
    private String UserName;
    private String BackDate;
    private String BackReason;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getBackDate() {
        return BackDate;
    }

    public void setBackDate(String BackDate) {
        this.BackDate = BackDate;
    }

    public String getBackReason() {
        return BackReason;
    }

    public void setBackReason(String BackReason) {
        this.BackReason = BackReason;
    }
}
