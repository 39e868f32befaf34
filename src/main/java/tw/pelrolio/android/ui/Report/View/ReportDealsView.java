/*
 * Declares setup steps for a screen with tabs, a list and a pie view, plus setMy and setAll
 * switches, and every member takes no arguments.
 */
package tw.pelrolio.android.ui.Report.View;

public interface ReportDealsView {
    void initActionBar();

    void getIntentdetail();

    void getIntentPie();

    void initTablayout();

    void setMy();

    void setAll();

    void initRecyclevire();

    void setPie();

}
