package tw.pelrolio.android.ui.Search.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerDecoration;
import tw.pelrolio.android.ui.Search.Presenter.CustomerDecorationPresenter;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerDecorationView;
import tw.pelrolio.android.util.AppUtils;

/**
 * Presenter for the decoration list, which pages 10 rows at a time.
 */
public class CustomerDecorationPresenterImpl implements CustomerDecorationPresenter {
    private CustomerDecorationView mView;
    private int pageIndex;
    private boolean isCanLoadMore;
    private boolean isLoadMore;

    @Override
    public void getDecorationAsk(String keyWord, boolean isLoadMore) {
        // Stored so setDecorationList() knows whether to append or replace the shown list.
        this.isLoadMore = isLoadMore;
        if (isLoadMore) {
            // pageIndex starts at 0, so a load-more before any fresh search asks for page 1.
            pageIndex++;
        } else {
            //重新搜索
            pageIndex = 1;
        }
        mView.getDecorationAsk(keyWord, pageIndex);
    }

    @Override
    public void setDecorationList(List<CustomerDecoration> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        // Fewer than 10 items means this was the last page.
        if (AppUtils.isListEmpty(list) || list.size() < 10) {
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
            mView.setDecorationList(list);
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

    public CustomerDecorationPresenterImpl(CustomerDecorationView mView) {
        this.mView = mView;
    }
}
