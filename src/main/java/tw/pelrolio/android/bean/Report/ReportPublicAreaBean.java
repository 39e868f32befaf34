/*
 * Pairs an area's ID with its place text.
 */
package tw.pelrolio.android.bean.Report;

/**
 * Public area a report can be filed for.
 */
public class ReportPublicAreaBean {
    private String RegionalID;
    private String RegionalPlace;

    /**
     * Leaves both fields null, to be filled through the setters.
     */
    public ReportPublicAreaBean() {
    }

    /**
     * Sets both fields at once; no argument is checked, so nulls are kept as given.
     */
    public ReportPublicAreaBean(String RegionalID, String RegionalPlace) {
        this.RegionalID = RegionalID;
        this.RegionalPlace = RegionalPlace;
    }

    public String getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(String RegionalID) {
        this.RegionalID = RegionalID;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String RegionalPlace) {
        this.RegionalPlace = RegionalPlace;
    }
}
