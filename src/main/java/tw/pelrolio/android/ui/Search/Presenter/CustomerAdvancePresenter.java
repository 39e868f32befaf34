package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerAdvance;

/**
 * Presenter for a customer's advance payments. getAdvanceAsk takes the customer id and a refresh
 * flag, and setAdvanceList takes the fetched list.
 */
public interface CustomerAdvancePresenter {
    /**
     * 设置预交费用
     *
     * @param data
     */
    void setAdvanceList(List<CustomerAdvance> data);

    /**
     * 初始化RecycleView
     */
    void initRecycleview();

    /**
     * 获取预交费用
     *
     * @param id
     * @param refresh
     */
    void getAdvanceAsk(String id, boolean refresh);

    /**
     * 是否可加载更多
     *
     * @return
     */
    boolean canLoadMore();
}
