package tw.pelrolio.android.ui.Search.View.Customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerDecoration;

public interface CustomerDecorationView {

    /**
     * Requests one page of decoration records for the given customer id.
     */
    void getDecorationAsk(String custId, int page);
    void initRecycleview();
    void setDecorationList(List<CustomerDecoration> data);
    void addCustomerList(List<CustomerDecoration> data);
    void showMsg(String msg);
}
