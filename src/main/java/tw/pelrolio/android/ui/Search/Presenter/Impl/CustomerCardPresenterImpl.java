package tw.pelrolio.android.ui.Search.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerCard;
import tw.pelrolio.android.ui.Search.Presenter.CustomerCardPresenter;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerCardView;
import tw.pelrolio.android.util.AppUtils;

/**
 * Presenter for the card list, which pages 10 rows at a time.
 */
public class CustomerCardPresenterImpl implements CustomerCardPresenter {
    private CustomerCardView mView;
    private int pageIndex;
    private boolean isCanLoadMore;
    private boolean isLoadMore;

    @Override
    public void getCardAsk(String keyWord, boolean isLoadMore) {
        // Stored so setCardList() knows whether to append or replace.
        this.isLoadMore = isLoadMore;
        if (isLoadMore) {
            // pageIndex starts at 0, so a load-more before any fresh search asks for page 1.
            pageIndex++;
        } else {
            //重新搜索
            pageIndex = 1;
        }
        mView.getCardAsk(keyWord, pageIndex);
    }

    @Override
    public void setCardList(List<CustomerCard> list) {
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
            mView.setCard(list);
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

    public CustomerCardPresenterImpl(CustomerCardView mView) {
        this.mView = mView;
    }
}
