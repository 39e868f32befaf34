package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerFamily;

/**
 * Presenter for family members. getFamilyAsk takes the customer id and a refresh flag. callContact
 * takes no number, so it relies on setCallPhone.
 */
public interface CustomerFamilyPresenter {
    /**
     * 设置家庭成员
     *
     * @param data
     */
    void setFamilyList(List<CustomerFamily> data);

    /**
     * 初始化RecycleView
     */
    void initRecycleview();

    /**
     * 获取家庭成员
     *
     * @param id
     * @param refresh
     */
    void getFamilyAsk(String id, boolean refresh);

    /**
     * 是否可加载更多
     */
    boolean canLoadMore();

    /**
     * 设置回拨电话
     *
     * @param tel
     */
    void setCallPhone(String tel);

    /**
     * 电话联系
     */
    void callContact();
}
