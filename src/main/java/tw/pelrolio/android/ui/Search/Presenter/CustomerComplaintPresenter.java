package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerReporting;

/**
 * Presenter for complaints. Its item type CustomerReporting is shared with
 * CustomerReportingPresenter, so a change to that bean affects both.
 */
public interface CustomerComplaintPresenter {
    /**
     * 设置投诉举报
     *
     * @param data
     */
    void setPlainList(List<CustomerReporting> data);

    /**
     * 初始化RecycleView
     */
    void initRecycleview();

    /**
     * 获取投诉举报
     *
     * @param id
     * @param refresh
     */
    void getComplainAsk(String id, boolean refresh);

    /**
     * 是否可加载更多
     *
     * @return
     */
    boolean canLoadMore();
}
