/*
 * Display contract for a check-point panel: its list is set up once, then point lists are pushed
 * to it for display.
 */
package tw.pelrolio.android.ui.Quality.View;

import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityDetailPoint;

/**
 * 检查点面板
 */

public interface QualityCheckDetailPointView {

    void initRecyclerView();

    void setPonintList(List<QualityDetailPoint> list);
}
