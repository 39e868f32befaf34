/*
 * Contract for the records tab: set the task id, load its check-in records, and open the detail of
 * one record.
 */
package tw.pelrolio.android.ui.Quality.Presenter;

import tw.pelrolio.android.bean.Quality.QualityCheckIn;

public interface QualityCheckDetailRecordPresenter {

    void init(String taskId);

    void initRecordList();

    void toQualityCheckInDetailView(QualityCheckIn recordBean);
}
