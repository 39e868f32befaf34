/*
 * Pages a customer's housing list: getHousingHttp picks the page number and asks the view to fetch
 * it, and setHousingList takes the response, decides whether another page may exist, and either
 * replaces or appends the shown rows. The isLoadMore flag stored by the request is read by its
 * response, so each request should get its response before the next request.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerHousing;
import tw.pelrolio.android.ui.Search.Presenter.CustomerHousingPresenter;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerHousingView;
import tw.pelrolio.android.util.AppUtils;

public class CustomerHousingPresenterImpl implements CustomerHousingPresenter {

    private CustomerHousingView mView;
    private boolean isCanLoadMore;
    private boolean isLoadMore;
    /**
     * Starts at 0. A fresh request sets it to 1 and each load-more adds one, so a fresh request
     * followed by two load-mores asks for pages 1, 2 and 3.
     */
    private int pageIndex;

    public CustomerHousingPresenterImpl(CustomerHousingView view) {
        this.mView=view;
    }
    @Override
    public void getHousingHttp(String custId,boolean isLoadMore) {
        this.isLoadMore=isLoadMore;
        if (isLoadMore){
            pageIndex++;
        }else {
            pageIndex=1;
        }
        mView.getHousingHttp(custId,pageIndex);
    }
    @Override
    public void setHousingList(List<CustomerHousing> list) {
        if (list==null){
            list=new ArrayList<>();
        }
        // A page with 10 or more rows counts as full; for example, 7 rows clears isCanLoadMore.
        if (AppUtils.isListEmpty(list)||list.size()<10){
            isCanLoadMore=false;
        }else {
            isCanLoadMore=true;
        }
        if (isLoadMore){
            // Cleared so that a later response without a load-more request replaces the list.
            isLoadMore=false;
            mView.addCustomerList(list);
        }else {
            mView.setHousingList(list);
        }
    }
    @Override
    public void initRecyclerview() {
        mView.initRecycleview();
    }
    @Override
    public boolean canLoadMore() {
        return isCanLoadMore;
    }
}
