/*
 * Display contract for a check-record panel that lists records and opens the detail screen for one
 * chosen record.
 */
package tw.pelrolio.android.ui.Quality.View;

import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityCheckIn;

/**
 * 检查记录面板
 */

public interface QualityCheckDetailRecordView {

    void initRecyclerView();

    void setRecordList(List<QualityCheckIn> list);

    void toQualityCheckInDetailView(QualityCheckIn item);
}
