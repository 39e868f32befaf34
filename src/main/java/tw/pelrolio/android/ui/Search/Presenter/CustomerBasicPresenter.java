package tw.pelrolio.android.ui.Search.Presenter;

import tw.pelrolio.android.bean.Search.CustomerBasic;

/**
 * Presenter for basic customer info. getBasicHttp loads by customer id, and callContact and
 * moveCallContact are separate call actions.
 */
public interface CustomerBasicPresenter {
    /**
     * 初始化
     */
    void init();

    /**
     * 获取客户信息
     *
     * @param id
     */
    void getBasicHttp(String id);

    /**
     * 设置客户信息
     *
     * @param bean
     */
    void setBasicText(CustomerBasic bean);

    /**
     * 拨打电话
     */
    void callContact();

    /**
     * 拨打移动电话
     */
    void moveCallContact();
}
