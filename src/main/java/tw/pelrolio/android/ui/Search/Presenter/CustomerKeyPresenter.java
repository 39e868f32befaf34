/*
 * Declares a presenter contract over CustomerKey lists, set up with initRecycleview and filled
 * through setKeyList. Unlike the card, family and housing contracts, getKeyAsk takes only an id,
 * with no refresh flag.
 */
package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerKey;

public interface CustomerKeyPresenter {
    /**
     * 设置钥匙信息
     *
     * @param data
     */
    void setKeyList(List<CustomerKey> data);

    /**
     * 初始化RecycleView
     */
    void initRecycleview();

    /**
     * 获取钥匙信息
     *
     * @param id
     */
    void getKeyAsk(String id);

    /**
     * 是否可加载更多
     *
     * @return
     */
    boolean canLoadMore();
}
