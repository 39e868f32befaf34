package tw.pelrolio.android.ui.Search.View.Customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerHousing;

public interface CustomerHousingView {

    /**
     * Paged by customer report id instead of a token, unlike most sibling views.
     */
    void getHousingHttp(String custReportId, int page);
    void initRecycleview();
    void setHousingList(List<CustomerHousing> data);
    void addCustomerList(List<CustomerHousing> data);
    void showMsg(String msg);
}
