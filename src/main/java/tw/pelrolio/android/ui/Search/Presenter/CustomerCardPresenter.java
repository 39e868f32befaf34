package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerCard;

/**
 * Presenter for a customer's card list. getCardAsk takes the customer id and a refresh flag, and
 * setCardList takes the fetched list.
 */
public interface CustomerCardPresenter {
    /**
     * 设置一卡通卡片
     *
     * @param data
     */
    void setCardList(List<CustomerCard> data);

    /**
     * 设置列表
     */
    void initRecycleview();

    /**
     * 获取一卡通卡片
     *
     * @param id
     * @param refresh
     */
    void getCardAsk(String id, boolean refresh);

    /**
     * 是否可加载更多
     *
     * @return
     */
    boolean canLoadMore();
}
