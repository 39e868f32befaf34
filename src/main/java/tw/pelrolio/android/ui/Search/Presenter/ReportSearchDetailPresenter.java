package tw.pelrolio.android.ui.Search.Presenter;

import android.content.Intent;

/**
 * Presenter for report search detail. setSearchResultList takes the raw result String, not a
 * parsed list, and toWarningDetailActivity takes the warning id.
 */
public interface ReportSearchDetailPresenter {
    /**
     * 初始化
     *
     * @param intent
     */
    void init(Intent intent);

    /**
     * 设置查询结果
     *
     * @param result
     */
    void setSearchResultList(String result);

    /**
     * 跳转进入预警详情
     *
     * @param warningId
     */
    void toWarningDetailActivity(String warningId);

    /**
     * 加载更多
     */
    void loadMore();

    /**
     * 刷新
     */
    void onRefresh();

}
