/*
 * Contract for the quality check detail screen, covering tab switching, the task actions,
 * capturing media and scanning points; QualityCheckDetailPresenterImpl implements it.
 */
package tw.pelrolio.android.ui.Quality.Presenter;

import android.content.Intent;

public interface QualityCheckDetailPresenter {
    void init(Intent intent);

    void switchView(int position);

    String getTaskId();

    void showTools();

    void toCheckInActivity();
    void synchPoint();
    void complete();
    void confirmComplete();

    void toCameraView(int type);

    void toPictureEditerView(String filePath);

    /**
     * The implementation treats this value as a file path that must exist on disk.
     */
    void addFile(String fileName);

    void toRecordView(int position);

    void openScan(int position);

    void onScanPoint(String pointCode);
}
