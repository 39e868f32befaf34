/*
 * Declares both sides of the tabbed line-payment screen. The view sets up its action bar, pager,
 * cursor and listeners, and colours four tab labels. The presenter takes action-bar setup and
 * tab-switch requests by index.
 */
package tw.pelrolio.android.ui.LinePayment.Contract;

public interface LinePaymentContract {
    interface LinePaymentView {

        /**
         * 初始化ActionBar
         */
        void initActionBar();

        void setTvServeTextColor(int color);
        void setTvLineStopTextColor(int color);
        void setTvPaymentHouseTextColor(int color);
        void setTvElseHouseTextColor(int color);

        /**
         * 初始化设置viewPager
         */
        void initViewPager();
        void initCursorPos();

        /**
         * 初始化监听事件
         */
        void initListener();

        /**
         * 控制界面显示
         */
        void switchView(int index);
    }

    interface LinePaymentPresenter {

        /**
         * 初始化ActionBar
         */
        void initActionBar();

        /**
         * 控制界面显示
         */
        void switchView(int index);
    }
}
