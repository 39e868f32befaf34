/*
 * View contract for the report-target screen: toolbar, a flowing layout, and one data call.
 */
package tw.pelrolio.android.ui.DailyWork.View;

public interface ReportTargetView {
    void initActionBar();
    void initFluidLayout();
    void getIntentSection();
}
