/*
 * Screen contract for action-bar, tab layout and view setup.
 */
package tw.pelrolio.android.ui.Report.View;

public interface ReporDetailView {

    void initActionBar();
    void initTablayout();
    void initView();
}
