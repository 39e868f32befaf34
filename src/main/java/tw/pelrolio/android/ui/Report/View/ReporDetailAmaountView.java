/*
 * Screen contract with only action-bar and view setup callbacks.
 */
package tw.pelrolio.android.ui.Report.View;

public interface ReporDetailAmaountView {

    void initActionBar();
    void initView();
}
