/*
 * Holds the start and end of a fee period as text; nothing here parses them or checks that the
 * start comes before the end.
 */
package tw.pelrolio.android.bean.Report;

/**
 * Fee period of a fee standard.
 */
public class ReportServiceFeeDateInfoBean {
    private String FeesBeginDate;
    private String FeesEndDate;

    public String getFeesBeginDate() {
        return FeesBeginDate;
    }

    public void setFeesBeginDate(String FeesBeginDate) {
        this.FeesBeginDate = FeesBeginDate;
    }

    public String getFeesEndDate() {
        return FeesEndDate;
    }

    public void setFeesEndDate(String FeesEndDate) {
        this.FeesEndDate = FeesEndDate;
    }
}
