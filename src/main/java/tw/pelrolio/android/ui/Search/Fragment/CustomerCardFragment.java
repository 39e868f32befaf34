/*
 * Shows one customer's card records as a paged list that asks for more rows when scrolled to the
 * end. initView inflates the binding and creates the presenter. initData reads the customer ID
 * from the host intent, then asks the presenter to set up the list and make the first request.
 * getCardAsk fetches one page and hands the parsed rows to mPresener.setCardList. setCard replaces
 * the shown rows and switches the empty view, and addCustomerList appends a page. Page numbers
 * arrive as arguments and canLoadMore is asked of the presenter, so no paging counter lives in the
 * fragment.
 */
package tw.pelrolio.android.ui.Search.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.CustomerCardAdapter;
import tw.pelrolio.android.bean.Search.CustomerCard;
import tw.pelrolio.android.databinding.CardListBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.Presenter.CustomerCardPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.CustomerCardPresenterImpl;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerCardView;
import tw.pelrolio.android.util.AppUtils;

public class CustomerCardFragment extends BaseFragment implements CustomerCardView {

    private CustomerCardPresenter mPresener;
    private CustomerCardAdapter mAdapter;
    private CardListBinding mBinding;
    /**
     * Customer ID from the host intent's "CustID" extra, reused for every page request.
     */
    private String custID;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_cardinformation, container, false);
        mPresener = new CustomerCardPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        custID = getActivity().getIntent().getStringExtra("CustID");
        mPresener.initRecycleview();
        // False marks the first load; the scroll listener passes true when the last row is
        // visible.
        mPresener.getCardAsk(custID, false);

    }

    @Override
    public void getCardAsk(String custid, int page) {
        // Page size is fixed at 10, while the advance tab passes its pageSize value through. 7 is
        // this tab's type argument.
        addRequest(PropertyRequests.getCustomerInfo(custid, 7, page, 10),
                new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        // The reply is read as an envelope first, and its result flag decides
                        // whether data holds rows or a message.
                        BaseResponseBean baseResponse = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                        }.getType());
                        if (baseResponse.isResult()) {
                            // The data is turned back into a string and parsed again as a list of
                            // CustomerCard.
                            List<CustomerCard> bean = new Gson().fromJson(baseResponse.getData().toString(), new TypeToken<List<CustomerCard>>() {
                            }.getType());
                            mPresener.setCardList(bean);
                        } else {
                            // On a false result the message is shown and the presenter is not
                            // called, so the rows on screen stay.
                            showMsg(baseResponse.getData().toString());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNoConnection, String msg) {
                        // A failure reports null rows, which setCard shows as no content.
                        mPresener.setCardList(null);
                    }

                    @Override
                    protected void onStart() {
                        // The progress indicator covers the request from start until onFinish.
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                });
    }

    @Override
    public void initRecycleview() {
        mAdapter = new CustomerCardAdapter(getActivity());
        // A vertical list with fixed size, default animations and a divider, followed by the
        // load-more listener.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The check runs only once scrolling has stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 滚动停止
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // The value stays -1 for any other layout manager; that matches only an empty
                    // list, where getItemCount() - 1 is also -1.
                    int lastVisibleItemPosition = -1;
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        // A staggered grid gives one last position per span; the array is sized to
                        // the span count and AppUtils.maxValue reduces it to one value.
                        int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);
                        lastVisibleItemPosition = AppUtils.maxValue(into);
                    }
                    // Example: with 10 rows loaded, a last visible position of 9 equals 10 - 1, so
                    // the next page is requested if the presenter allows it.
                    if (lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1 &&
                            mPresener.canLoadMore()) {//启动上拉加载功能
                        mPresener.getCardAsk(custID, true);
                    }
                }
            }
        });
    }

    @Override
    public void setCard(List<CustomerCard> customerCard) {
        // Null and empty are treated alike: the placeholder is shown and the list hidden.
        if (customerCard != null && customerCard.size() > 0) {
            mBinding.noContent.noContentView.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            mBinding.noContent.noContentView.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
        }
        // The adapter gets the list in every case, including null.
        mAdapter.setCards(customerCard);
    }

    @Override
    public void addCustomerList(List<CustomerCard> beanList) {
        // Appends a page and keeps the visibility that setCard chose.
        mAdapter.addCards(beanList);
    }
}
