package tw.pelrolio.android.ui.Search.View.Customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerKey;

public interface CustomerKeyView {

    /**
     * Requests one page of key records for the given customer id.
     */
    void getKeyAsk(String custId, int page);
    void initRecycleview();
    void setKey(List<CustomerKey> data);
    void addCustomerList(List<CustomerKey> data);
    void showMsg(String msg);
}
