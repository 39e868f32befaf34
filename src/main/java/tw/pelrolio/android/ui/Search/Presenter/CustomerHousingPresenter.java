package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerHousing;

/**
 * Presenter for housing and parking spaces. Its method names are initRecyclerview and
 * getHousingHttp, not the initRecycleview and ...Ask used by sibling tabs.
 */
public interface CustomerHousingPresenter {
    /**
     * 设置房产车位
     *
     * @param data
     */
    void setHousingList(List<CustomerHousing> data);

    /**
     * 初始化RecyclerView
     */
    void initRecyclerview();

    /**
     * 获取房产车位
     *
     * @param id
     * @param refresh
     */
    void getHousingHttp(String id, boolean refresh);

    /**
     * 是否可加载更多
     *
     * @return
     */
    boolean canLoadMore();
}
