package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerDecoration;

/**
 * Presenter for one customer's decoration records. getDecorationAsk takes the customer id and a
 * refresh flag, and setDecorationList takes the fetched list.
 */
public interface CustomerDecorationPresenter {
    /**
     * 设置装修记录
     *
     * @param data
     */
    void setDecorationList(List<CustomerDecoration> data);

    /**
     * 初始化RecycleView
     */
    void initRecycleview();

    /**
     * 获取装修记录
     *
     * @param id
     * @param refresh
     */
    void getDecorationAsk(String id, boolean refresh);

    /**
     * 是否可加载更多
     *
     * @return
     */
    boolean canLoadMore();
}
