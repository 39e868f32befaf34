/*
 * Contract for a customer's arrears screen: a paged request by customer id, two list setters, a
 * list of detail items, header data (name and code, a count with two amounts), a phone picker and
 * call, and setSumList taking a pay flag string.
 */
package tw.pelrolio.android.ui.Search.View.Customer;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.bean.Search.CustomerArrears;

public interface CustomerArrearsView {
    void getArrearsAsk(String custId, int page);
    void initRecycleView();
    void setArrears(List<CustomerArrears> data);
    void addCustomerList(List<CustomerArrears> data);
    void setDetailList(List<ArrearsDetailBean.DetailsBean> detailsBeen);
    void showMsg(String msg);
    void setCustData(String name, String code);
    void showPhoneDialog(List<String> phoneList);
    void callPhone(String phone);
    void setTopData(int count, double amount, double arrearsAmount);
    void setSumList(String isPay);
}
