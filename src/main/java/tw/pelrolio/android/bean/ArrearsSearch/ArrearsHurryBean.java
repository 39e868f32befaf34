/*
 * Holds one urging record for the arrears search, with all four values as strings: when it
 * happened, who did it, why, and what was said.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

public class ArrearsHurryBean {

    /**
     * The date is kept as a string exactly as set; nothing here parses it or checks its format.
     */
    private String UrgeDate;
    private String UrgeUser;
    private String UrgeReason;
    private String UrgeContent;

    public String getUrgeDate() {
        return UrgeDate;
    }

    public void setUrgeDate(String urgeDate) {
        this.UrgeDate = urgeDate;
    }

    public String getUrgeUser() {
        return UrgeUser;
    }

    public void setUrgeUser(String urgeUser) {
        this.UrgeUser = urgeUser;
    }

    public String getUrgeReason() {
        return UrgeReason;
    }

    public void setUrgeReason(String urgeReason) {
        this.UrgeReason = urgeReason;
    }

    public String getUrgeContent() {
        return UrgeContent;
    }

    public void setUrgeContent(String urgeContent) {
        this.UrgeContent = urgeContent;
    }

}
