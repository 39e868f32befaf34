package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerReporting;

/**
 * Presenter for repair reports. Its item type CustomerReporting is shared with
 * CustomerComplaintPresenter, so a change to that bean affects both.
 */
public interface CustomerReportingPresenter {
    /**
     * 设置报修信息
     *
     * @param data
     */
    void setReportingList(List<CustomerReporting> data);

    /**
     * 初始化RecyclerView
     */
    void initRecycleview();

    /**
     * 获取报修信息
     *
     * @param id
     * @param refresh
     */
    void getReportingAsk(String id, boolean refresh);

    /**
     * 是否可加载更多
     *
     * @return
     */
    boolean canLoadMore();
}
