package tw.pelrolio.android.ui.Search.View.Customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerCard;

public interface CustomerCardView {

    /**
     * Requests one page of card records for the given customer id.
     */
    void getCardAsk(String custId, int page);
    void initRecycleview();
    void setCard(List<CustomerCard> data);
    void addCustomerList(List<CustomerCard> data);
    void showMsg(String msg);
}
