/*
 * Loads a customer's key records page by page: getKeyAsk asks the view for the next page, and
 * setKeyList records whether a further page may exist and hands the rows to the view.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerKey;
import tw.pelrolio.android.ui.Search.Presenter.CustomerKeyPresenter;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerKeyView;
import tw.pelrolio.android.util.AppUtils;

public class CustomerKeyPresenterImpl implements CustomerKeyPresenter {

    private CustomerKeyView mView;
    private boolean isCanLoadMore;
    private boolean isLoadMore;
    private int pageIndex;

    public CustomerKeyPresenterImpl(CustomerKeyView view) {
        this.mView=view;
    }
    @Override
    public void getKeyAsk(String custId) {
        // Set true just before the test, so every call advances pageIndex. The first call asks for
        // page 1 because the field starts at 0.
        isLoadMore=true;
        if (isLoadMore){
            pageIndex++;
        }else {
            pageIndex=1;
        }
        mView.getKeyAsk(custId,pageIndex);
    }
    @Override
    public void setKeyList(List<CustomerKey> list) {
        if (list==null){
            list=new ArrayList<>();
        }
        // Fewer than 10 rows marks the last page; for example, 9 rows disables load-more.
        if (AppUtils.isListEmpty(list)||list.size()<10){
            isCanLoadMore=false;
        }else {
            isCanLoadMore=true;
        }
        // Both branches append through addCustomerList, and the flag ends up cleared either way.
        if (isLoadMore){
            isLoadMore=false;
            mView.addCustomerList(list);
        }else {
            mView.addCustomerList(list);
        }
    }
    @Override
    public void initRecycleview() {
        mView.initRecycleview();
    }
    @Override
    public boolean canLoadMore() {
        return isCanLoadMore;
    }
}
