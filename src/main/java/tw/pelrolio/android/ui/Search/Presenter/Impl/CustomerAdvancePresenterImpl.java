package tw.pelrolio.android.ui.Search.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerAdvance;
import tw.pelrolio.android.ui.Search.Presenter.CustomerAdvancePresenter;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerAdvanceView;
import tw.pelrolio.android.util.AppUtils;

/**
 * Presenter for the advance list, which pages 10 rows at a time.
 */
public class CustomerAdvancePresenterImpl implements CustomerAdvancePresenter {
    private CustomerAdvanceView mView;
    private int pageIndex;
    private boolean isCanLoadMore;
    private boolean isLoadMore;

    @Override
    public void getAdvanceAsk(String keyWord,boolean isLoadMore) {
        this.isLoadMore= isLoadMore;
        if (isLoadMore) {
            // pageIndex starts at 0, so a load-more before any fresh search asks for page 1.
            pageIndex++;
        } else {
            //重新搜索
            pageIndex = 1;
        }
        // The page size 10 must match the threshold in setAdvanceList, or paging stops early or
        // never stops.
        mView.getAdvanceAsk(keyWord,pageIndex,10);
    }

    @Override
    public void setAdvanceList(List<CustomerAdvance> list) {
        if (list==null){
            list=new ArrayList<>();
        }

        if (AppUtils.isListEmpty(list)||list.size()<10){
            //当数据量没满足一页的时候，不提供加载下一页
            isCanLoadMore = false;
        } else {
            isCanLoadMore = true;
        }

        // The flag is cleared so the next result replaces the list unless another load-more is
        // made.
        if (isLoadMore) {
            //重置加载更多标志
            isLoadMore = false;
            mView.addCustomerList(list);
        } else {
            mView.setAdvance(list);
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

    public CustomerAdvancePresenterImpl(CustomerAdvanceView mView) {
        this.mView = mView;
    }
}
