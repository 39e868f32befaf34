/*
 * Contract for one customer's complaint list, paged by customer id, holding CustomerReporting
 * beans, the same type CustomerReportingView uses.
 */
package tw.pelrolio.android.ui.Search.View.Customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerReporting;

public interface CustomerComplaintView {

    void getComplainAsk(String custId, int page);
    void initRecycleview();
    void setComplain(List<CustomerReporting> data);
    void addCustomerList(List<CustomerReporting> data);
    void showMsg(String msg);
}
