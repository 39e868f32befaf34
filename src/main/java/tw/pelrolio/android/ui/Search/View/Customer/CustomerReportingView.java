/*
 * Contract for one customer's reporting list, paged by customer id, using the CustomerReporting
 * bean shared with CustomerComplaintView.
 */
package tw.pelrolio.android.ui.Search.View.Customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerReporting;

public interface CustomerReportingView {

    void getReportingAsk(String custId, int page);
    void initRecycleview();
    void setReportingList(List<CustomerReporting> data);
    void addCustomerList(List<CustomerReporting> data);
    void showMsg(String msg);
}
