/*
 * View contract for the job-log screen: setup calls, the toolbar text, and the two screens its
 * action can open.
 */
package tw.pelrolio.android.ui.DailyWork.View;

public interface JobLogView {
    void initActionBar();
    void initTabLayout();
    void initListener();
    void setTvRightText(String msg);

    void toReportTargetActivity();

    void toSectionActivity();
}
