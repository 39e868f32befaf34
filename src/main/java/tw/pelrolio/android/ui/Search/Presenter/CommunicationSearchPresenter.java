/*
 * Declares a presenter contract for searching CommunicationInfoBean records. search is overloaded
 * with and without a String argument, a setter accepts a List of CommunicationInfoBean, and paging
 * pairs an argument-free loadMore with a boolean canLoadMore check.
 */
package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.CommunicationInfoBean;

public interface CommunicationSearchPresenter {
    /**
     * 初始化
     */
    void init();

    /**
     * 设置已添加数据
     *
     * @param list
     */
    void addCommunicationInfoList(List<CommunicationInfoBean> list);

    /**
     * 搜索
     */
    void search();

    /**
     * 搜索
     *
     * @param text
     */
    void search(String text);

    /**
     * 加载更多
     */
    void loadMore();

    /**
     * 是否可以加载更多
     *
     * @return
     */
    boolean canLoadMore();
}
