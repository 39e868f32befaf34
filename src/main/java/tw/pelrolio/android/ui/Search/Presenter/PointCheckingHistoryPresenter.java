/*
 * Declares a paged presenter contract keyed by a point id String given to init. getHistoryList and
 * loadMore take no arguments, and setHistoryList accepts PointCheckingHistoryBean lists.
 */
package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;

public interface PointCheckingHistoryPresenter {

    /**
     * 初始化
     *
     * @param pointId
     */
    void init(String pointId);

    /**
     * 获取巡检记录
     */
    void getHistoryList();

    /**
     * 加载更多
     */
    void loadMore();

    /**
     * 填充巡检记录
     *
     * @param historyList
     */
    void setHistoryList(List<PointCheckingHistoryBean> historyList);
}
