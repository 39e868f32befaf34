package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.bean.Search.CustomerArrears;

/**
 * Presenter for customer arrears. Unlike most customer tabs, getArrearsAsk has no refresh flag.
 * setSumList takes the summary as a raw String rather than a bean, and the detail comes as
 * ArrearsDetailBean.
 */
public interface CustomerArrearsPresenter {
    /**
     * 设置欠费计数以及电话联系人
     *
     * @param data
     */
    void setSumList(String data);

    /**
     * 设置欠费列表
     *
     * @param data
     */
    void setArrearsList(List<CustomerArrears> data);

    /**
     * 设置欠费列表详情
     *
     * @param data
     */
    void setArrearsDetail(ArrearsDetailBean data);

    /**
     * 初始化RecycleView
     */
    void initRecycleview();

    /**
     * 获取欠费列表详情
     *
     * @param id
     */
    void getArrearsAsk(String id);

    /**
     * 是否可加载更多
     *
     * @return
     */
    boolean canLoadMore();

    /**
     * 拨打电话
     */
    void callPhone();
}
