/*
 * Declares the customer tab, which swaps its content between fragments chosen from a popup menu.
 * The presenter's showMorePopWindow takes no arguments and the view's takes the list of entries,
 * and a chosen CustomerPopWindowBean goes to the presenter, which hands the view a Fragment to
 * switch to.
 */
package tw.pelrolio.android.ui.Visit.Contract;

import android.support.v4.app.Fragment;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * Description:<客户>
 */
public interface CustomerContract {
    interface CustomerView extends BaseView {
        void initListener();

        void switchFragment(Fragment target);

        void initFragment();

        void showMorePopWindow(List<CustomerPopWindowBean> titleList);
    }

    interface CustomerPresenter {
        void init();

        void switchFragment(CustomerPopWindowBean popWindowBean);

        void showMorePopWindow();
    }
}
