/*
 * Contract for one customer's family-member list, paged by customer id, with callContact taking
 * one string for the chosen member.
 */
package tw.pelrolio.android.ui.Search.View.Customer;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerFamily;

public interface CustomerFamilyView {

    void getFamilyAsk(String custId, int page);
    void initRecycleview();
    void setFamily(List<CustomerFamily> data);
    void addCustomerList(List<CustomerFamily> data);
    void callContact(String FamilyPhone);
    void showMsg(String msg);
}
