/*
 * Contract for the attachments tab: set the task, then load, delete and open files.
 */
package tw.pelrolio.android.ui.Quality.Presenter;

public interface QualityCheckDetailFilePresenter {

    void init(String taskId);

    void initFileList();

    void onDelFile(String fileName);

    void onOpenFile(String fileName);
}
