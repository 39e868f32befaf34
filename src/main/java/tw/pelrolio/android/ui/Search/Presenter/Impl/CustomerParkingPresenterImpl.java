/*
 * Pages a customer's parking list: getParkingAsk stores the load-more flag and sets the page
 * number. setParkingList then decides whether more pages may follow, and either replaces the list
 * through setParking or appends to it through addCustomerList.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerParking;
import tw.pelrolio.android.ui.Search.Presenter.CustomerParkingPresenter;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerParkingView;
import tw.pelrolio.android.util.AppUtils;

public class CustomerParkingPresenterImpl implements CustomerParkingPresenter {
    private CustomerParkingView mView;
    private boolean isCanLoadMore;
    private boolean isLoadMore;
    private int pageIndex;

    public CustomerParkingPresenterImpl(CustomerParkingView view) {
        this.mView = view;
    }

    @Override
    public void getParkingAsk(String custId, boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        // A refresh restarts at page 1, and each load-more adds one to the last page requested.
        if (isLoadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        mView.getParkingAsk(custId, pageIndex);
    }

    @Override
    public void setParkingList(List<CustomerParking> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // A null response is treated as empty. A page under 10 rows (for example, 9) stops further
        // load-more.
        if (AppUtils.isListEmpty(list) || list.size() < 10) {
            isCanLoadMore = false;
        } else {
            isCanLoadMore = true;
        }
        if (isLoadMore) {
            isLoadMore = false;
            mView.addCustomerList(list);
        } else {
            mView.setParking(list);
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
