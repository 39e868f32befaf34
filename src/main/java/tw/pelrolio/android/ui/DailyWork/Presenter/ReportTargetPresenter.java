/*
 * Presenter contract for the report-target screen, with setup and one further call.
 */
package tw.pelrolio.android.ui.DailyWork.Presenter;

public interface ReportTargetPresenter {
    void init();
    void getIntentSection();
}
