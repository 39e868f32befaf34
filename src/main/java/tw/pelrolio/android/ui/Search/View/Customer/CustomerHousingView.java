/*
 * Contract for one customer's housing list: initRecycleview for setup, setHousingList and
 * addCustomerList taking CustomerHousing lists, and showMsg for messages.
 */
package tw.pelrolio.android.ui.Search.View.Customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerHousing;

public interface CustomerHousingView {

    /**
     * Paged by customer id, like the sibling views.
     */
    void getHousingHttp(String custId, int page);
    void initRecycleview();
    void setHousingList(List<CustomerHousing> data);
    void addCustomerList(List<CustomerHousing> data);
    void showMsg(String msg);
}
