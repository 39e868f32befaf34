package tw.pelrolio.android.ui.Search.View.Customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerAdvance;

/**
 * Only this list's request takes an explicit page size next to the token and page number.
 */
public interface CustomerAdvanceView {

    void getAdvanceAsk(String token, int page, int  pageSize);
    void initRecycleview();
    void setAdvance(List<CustomerAdvance> data);
    void addCustomerList(List<CustomerAdvance> data);
    void showMsg(String msg);
}
