/*
 * Declares presenter operations built around a pop-up window: showing it, reporting whether it is
 * showing, and reacting to its dismissal. dispatchFun receives a CustomerPopWindowBean together
 * with a support-library ViewPager.
 */
package tw.pelrolio.android.ui.Search.Presenter;

import android.support.v4.view.ViewPager;

import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;

public interface CustomerInfoPresenter {
    /**
     * 初始化
     */
    void init();

    /**
     * 点击更多
     */
    void showMorePopWindow();

    /**
     * 更多点击处理
     *
     * @param customerPopWindowBean
     * @param viewPager
     */
    void dispatchFun(CustomerPopWindowBean customerPopWindowBean, ViewPager viewPager);

    /**
     * 弹窗是否显示中
     *
     * @return
     */
    boolean isShowPop();

    /**
     * 弹窗隐藏
     */
    void onPopDismiss();
}
