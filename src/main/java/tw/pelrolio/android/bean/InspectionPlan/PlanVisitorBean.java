/*
 * Holds the values of one visit record in eight private fields, each read and written only through
 * its own getter and setter. No value is validated, converted or derived from another here.
 */
package tw.pelrolio.android.bean.InspectionPlan;

/**
 * 巡查计划客户拜访
 */

public class PlanVisitorBean {

    /**
     * DidUserMobile : 小米5C
     * TypeName : 办公大楼<
     * UnqualifiedCounts : 0
     * IncidentCounts : 0
     * RN : 2
     */

    private String DidTime;
    /**
     * Times are kept as raw strings with no parsing, so any format check or ordering by time is
     * left to the code that reads them.
     */
    private String EndTime;
    private String UserName;
    private String DidUserMobile;
    private String TypeName;
    /**
     * Both counts are primitive ints, so a count that was never set reads 0 and cannot be told
     * apart from a real zero.
     */
    private int UnqualifiedCounts;
    private int IncidentCounts;
    /**
     * RN is kept as a String even though the sample shows a number, so sorting these beans by it
     * gives text order, where "10" comes before "2".
     */
    private String RN;

    public String getDidTime() {
        return DidTime;
    }

    public void setDidTime(String DidTime) {
        this.DidTime = DidTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getDidUserMobile() {
        return DidUserMobile;
    }

    public void setDidUserMobile(String DidUserMobile) {
        this.DidUserMobile = DidUserMobile;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public int getUnqualifiedCounts() {
        return UnqualifiedCounts;
    }

    public void setUnqualifiedCounts(int UnqualifiedCounts) {
        this.UnqualifiedCounts = UnqualifiedCounts;
    }

    public int getIncidentCounts() {
        return IncidentCounts;
    }

    public void setIncidentCounts(int IncidentCounts) {
        this.IncidentCounts = IncidentCounts;
    }

    public String getRN() {
        return RN;
    }

    public void setRN(String RN) {
        this.RN = RN;
    }
}
