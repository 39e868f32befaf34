/*
 * Contract for the points tab: set the task id, then load its point list.
 */
package tw.pelrolio.android.ui.Quality.Presenter;

public interface QualityCheckDetailPointPresenter {
    void init(String taskId);

    void initPointList();
}
