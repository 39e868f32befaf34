package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerParking;

/**
 * Presenter for monthly parking amounts. getParkingAsk takes the customer id and a refresh flag,
 * and setParkingList takes the fetched list.
 */
public interface CustomerParkingPresenter {
    /**
     * 设置停车月金额
     *
     * @param data
     */
    void setParkingList(List<CustomerParking> data);

    /**
     * 初始化RecycleView
     */
    void initRecycleview();

    /**
     * 获取停车月金额
     *
     * @param id
     * @param refresh
     */
    void getParkingAsk(String id, boolean refresh);

    /**
     * 是否可加载更多
     *
     * @return
     */
    boolean canLoadMore();
}
