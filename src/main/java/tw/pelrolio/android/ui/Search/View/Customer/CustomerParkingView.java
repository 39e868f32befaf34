package tw.pelrolio.android.ui.Search.View.Customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerParking;

public interface CustomerParkingView {

    /**
     * Requests one page of parking records with the given token.
     */
    void getParkingAsk(String token, int page);
    void initRecycleview();
    void setParking(List<CustomerParking> data);
    void addCustomerList(List<CustomerParking> data);
    void showMsg(String msg);
}
