/*
 * Declares what the dispatch list screen must provide. It holds three list modes (my dispatch,
 * all, mine), each with its own page request and background setter, along with refresh, load-more
 * and empty-state control.
 */
package tw.pelrolio.android.ui.Report.View;

import android.support.annotation.ColorInt;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

public interface ReportDispatchSingleView {

    void initActionBar();

    void initMaterialRefresh();

    void initRecyclerView();

    void addReportList(List<ReportBean> beans);

    void setCanLoadMore(boolean enable);

    void setNoContentVisible(int visible);

    void showMsg(String msg);

    void showCallDialog(String mobile);

    void exit();

    void toDispatchSingleDetailActivity(ReportBean bean);

    void setMyBg(int color);

    void setAllBg(int color);

    void setMyDispatchBg(@ColorInt int color);

    void setReportList(List<ReportBean> beans);

    /**
     * Each list request takes only a page int.
     */
    void getDispatchSingleMyDispatchList(int page);

    void getDispatchSingleAllList(int page);

    void getDispatchSingleMyList(int page);
}
