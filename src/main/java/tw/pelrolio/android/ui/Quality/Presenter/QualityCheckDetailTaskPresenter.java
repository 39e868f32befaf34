/*
 * Declares a presenter that takes a task id in init, then loads the task detail.
 */
package tw.pelrolio.android.ui.Quality.Presenter;

public interface QualityCheckDetailTaskPresenter {

    void init(String taskId);

    void initTaskDetail();
}
