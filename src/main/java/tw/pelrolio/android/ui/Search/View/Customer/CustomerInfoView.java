/*
 * Contract for the customer detail container, extending BaseView: action bar and view pager setup,
 * title, current page, a popup of CustomerPopWindowBean items, a call dialog and findMax over an
 * int array.
 */
package tw.pelrolio.android.ui.Search.View.Customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface CustomerInfoView extends BaseView {

    void initActionBar();
    void initViewpager();
    void setTitleText(String str);
    void setCusrrentItem(int pos);
    void showMorePopWindow(List<CustomerPopWindowBean> items);
    void dismissPop();
    void switchView(int next);
    int findMax(int[] arrays);
    void showCallDialog(String custPhone);

}
