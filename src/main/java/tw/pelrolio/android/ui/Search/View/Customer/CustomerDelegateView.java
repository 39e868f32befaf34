/*
 * Contract for one customer's delegate list, paged by customer id, with a separate listener setup
 * step and callContact taking one string argument.
 */
package tw.pelrolio.android.ui.Search.View.Customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerDelegate;

public interface CustomerDelegateView {
    void getDelegateAsk(String custId, int page);
    void initRecycleView();
    void setDelegate(List<CustomerDelegate> data);
    void addCustomerList(List<CustomerDelegate> data);
    void showMsg(String msg);
    void initListener();
    void callContact(String PassPortSign);
}
