/*
 * Presenter contract for the job-log screen: setup, mode state and toolbar action.
 */
package tw.pelrolio.android.ui.DailyWork.Presenter;

public interface JobLogPresenter {
    void init();
    void setState(int i);
    void showDialog();
    void getIntetReport();
}
