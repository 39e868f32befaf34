/*
 * Pages a customer's report records: getReportingAsk stores the load-more flag and picks the page,
 * and the view fetches it. setReportingList then uses the stored flag to choose between replacing
 * the list and appending to it.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerReporting;
import tw.pelrolio.android.ui.Search.Presenter.CustomerReportingPresenter;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerReportingView;
import tw.pelrolio.android.util.AppUtils;

public class CustomerReportingPresenterImpl implements CustomerReportingPresenter {
    private CustomerReportingView mView;
    private boolean isCanLoadMore;
    private boolean isLoadMore;
    private int pageIndex;

    public CustomerReportingPresenterImpl(CustomerReportingView view) {
        this.mView = view;
    }

    @Override
    public void getReportingAsk(String custId, boolean isLoadMore) {
        // Stored for setReportingList, which clears it after one appending response.
        this.isLoadMore = isLoadMore;
        if (isLoadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        mView.getReportingAsk(custId, pageIndex);
    }

    @Override
    public void setReportingList(List<CustomerReporting> list){
        if (list == null) {
            list = new ArrayList<>();
        }
        // 10 rows counts as a full page: 10 keeps load-more enabled, while 0 or 3 disables it.
        if (AppUtils.isListEmpty(list) || list.size() < 10) {
            isCanLoadMore = false;
        } else {
            isCanLoadMore = true;
        }
        if (isLoadMore) {
            isLoadMore = false;
            mView.addCustomerList(list);
        } else {
            mView.setReportingList(list);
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
