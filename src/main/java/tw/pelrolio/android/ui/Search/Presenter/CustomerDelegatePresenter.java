package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerDelegate;

/**
 * Presenter for delegates. Unlike most customer tabs, getDelegateAsk has no refresh flag.
 * callContact takes no number, so the number it is meant to use is the one given to setCallPhone.
 */
public interface CustomerDelegatePresenter {
    /**
     * 初始化
     */
    void init();

    /**
     * 设置委托代理人列表
     *
     * @param data
     */
    void setDelegateList(List<CustomerDelegate> data);

    /**
     * 初始化RecycleView
     */
    void initRecycleview();

    /**
     * 获取委托代理人
     *
     * @param id
     */
    void getDelegateAsk(String id);

    /**
     * 是否可加载更多
     *
     * @return
     */
    boolean canLoadMore();

    /**
     * 设置回拨电话号码
     *
     * @param tel
     */
    void setCallPhone(String tel);

    /**
     * 回拨电话联系
     */
    void callContact();
}
