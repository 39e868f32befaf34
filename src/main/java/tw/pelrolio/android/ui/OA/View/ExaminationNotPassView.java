/*
 * Callbacks the examination list screen gives its presenter: adapter setup, receiving a page,
 * ending a refresh, progress display and load-more control.
 */
package tw.pelrolio.android.ui.OA.View;

import java.util.List;

import tw.pelrolio.android.bean.OA.ExaminationBean;
import tw.pelrolio.android.ui.Base.View.BaseRequestView;

public interface ExaminationNotPassView extends BaseRequestView {

    void initAdapter();

    void setData(boolean isNew, List<ExaminationBean> dataList);


    void finishRefresh();

    void setProgressVisible(boolean isVisible);

    void setLoadMoreEnable(Boolean hasMore);
}
