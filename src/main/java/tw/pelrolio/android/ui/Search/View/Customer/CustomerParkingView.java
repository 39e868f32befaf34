package tw.pelrolio.android.ui.Search.View.Customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerParking;

public interface CustomerParkingView {

    /**
     * Requests one page of parking records for the given customer id.
     */
    void getParkingAsk(String custId, int page);
    void initRecycleview();
    void setParking(List<CustomerParking> data);
    void addCustomerList(List<CustomerParking> data);
    void showMsg(String msg);
}
