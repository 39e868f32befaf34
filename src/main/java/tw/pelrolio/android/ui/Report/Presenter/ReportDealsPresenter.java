/*
 * Declares init, a parameterless getIntent, and getReportList taking an int request code.
 */
package tw.pelrolio.android.ui.Report.Presenter;

public interface ReportDealsPresenter {
    void init();

    void getReportList(int requestCode);

    void getIntent();
}
