package tw.pelrolio.android.ui.Search.View.Customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerAdvance;

/**
 * Only this list's request takes an explicit page size next to the customer id and page number.
 */
public interface CustomerAdvanceView {

    void getAdvanceAsk(String custId, int page, int  pageSize);
    void initRecycleview();
    void setAdvance(List<CustomerAdvance> data);
    void addCustomerList(List<CustomerAdvance> data);
    void showMsg(String msg);
}
