/*
 * Shows one customer's advance records as a paged list that asks for more rows when it is scrolled
 * to the end. onCreateView inflates the binding, creates the presenter with this fragment as its
 * view, reads the customer ID from the host activity's intent, then asks the presenter to set up
 * the list and make the first request. getAdvanceAsk runs the network call for a given page and
 * hands the parsed rows to mPresenter.setAdvanceList. setAdvance replaces the shown rows and
 * addCustomerList appends them. Page numbers reach getAdvanceAsk as arguments and canLoadMore is
 * asked of the presenter, so the fragment keeps no paging counters of its own.
 */
package tw.pelrolio.android.ui.Search.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import tw.pelrolio.android.adapter.search.CustomerAdvanceAdapter;
import tw.pelrolio.android.bean.Search.CustomerAdvance;
import tw.pelrolio.android.databinding.FragmentCustomerAdvanceBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.callback.RequestCallback;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Search.Presenter.CustomerAdvancePresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.CustomerAdvancePresenterImpl;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerAdvanceView;
import tw.pelrolio.android.util.AppUtils;

public class CustomerAdvanceFragment extends BaseNewFragment implements CustomerAdvanceView {

    private CustomerAdvancePresenter mPresenter;
    private CustomerAdvanceAdapter mAdapter;
    private FragmentCustomerAdvanceBinding mBinding;
    /**
     * Customer ID from the host intent's "CustID" extra; the same value is reused for every page
     * request, and it is null if the extra is absent.
     */
    private String custID;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is built before the presenter is called, so any call back into this view
        // finds the views in place.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_advance, container, false);
        mPresenter = new CustomerAdvancePresenterImpl(this);
        custID = getActivity().getIntent().getStringExtra("CustID");
        mPresenter.initRecycleview();
        // The flag is false here and true from the scroll listener at the list end, so it
        // separates the first load from a load-more.
        mPresenter.getAdvanceAsk(custID, false);
        return mBinding.getRoot();
    }


    @Override
    public void getAdvanceAsk(String custid, int page, int pageSize) {
        // Customer info request with type argument 8 and the page and page size supplied by the
        // caller.
        addRequest(PropertyRequests.getCustomerInfo(custid, 8, page, pageSize),
                new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        // The reply is read first as a generic envelope, and its result flag
                        // decides whether data holds rows or a message.
                        BaseResponseBean baseResponse = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                        }.getType());
                        if (baseResponse.isResult()) {
                            // The envelope's data is turned back into a string and parsed a second
                            // time as a list of CustomerAdvance.
                            List<CustomerAdvance> bean = new Gson().fromJson(baseResponse.getData().toString(), new TypeToken<List<CustomerAdvance>>() {
                            }.getType());
                            mPresenter.setAdvanceList(bean);
                        } else {
                            // On a false result the data's text is shown as the message and the
                            // presenter is not called, so the current rows stay on screen.
                            showMsg(baseResponse.getData().toString());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNoConnection, String msg) {
                        // A failed call reports null rows; setAdvance treats null the same as an
                        // empty list.
                        mPresenter.setAdvanceList(null);
                    }

                    @Override
                    protected void onStart() {
                        // Progress shows from the start of the request until onFinish hides it.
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
        mAdapter = new CustomerAdvanceAdapter(getActivity());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The check runs only when scrolling comes to rest, so a single fling leads to at
                // most one check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 滚动停止
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // The value stays -1 for any other layout manager, and -1 then matches only
                    // when the list has zero items, because getItemCount() - 1 is also -1.
                    int lastVisibleItemPosition = -1;
                    // GridLayoutManager is tested first because it extends LinearLayoutManager;
                    // both branches call the same method.
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        // A staggered grid reports one last position per span, so the array is
                        // sized to the span count and AppUtils.maxValue reduces it to one
                        // position.
                        int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);
                        lastVisibleItemPosition = AppUtils.maxValue(into);
                    }
                    // Example: with 20 rows loaded, a last visible position of 19 equals 20 - 1,
                    // so the next page is requested if the presenter allows more. At position 18
                    // nothing happens.
                    if (lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1 &&
                            mPresenter.canLoadMore()) {//启动上拉加载功能
                        mPresenter.getAdvanceAsk(custID, true);
                    }
                }
            }
        });
    }

    @Override
    public void setAdvance(List<CustomerAdvance> customerAdvance) {
        // Null and an empty list both count as no content: the placeholder is shown and the list
        // is hidden.
        if (customerAdvance != null && customerAdvance.size() > 0) {
            mBinding.noContent.noContentView.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            mBinding.noContent.noContentView.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
        }
        // The adapter gets the list in every case, including null.
        mAdapter.setAdvances(customerAdvance);
    }

    @Override
    public void addCustomerList(List<CustomerAdvance> beanList) {
        // Appends a further page and leaves the visibility that setAdvance set unchanged.
        mAdapter.addAdvances(beanList);
    }


    RequestCallback<String> customerAdvance = new RequestCallback<String>() {
        @Override
        protected void doSuccess(String response) {
            super.doSuccess(response);
            List<CustomerAdvance> bean = new Gson().fromJson(response, new TypeToken<List<CustomerAdvance>>() {
            }.getType());
            mPresenter.setAdvanceList(bean);
        }

        @Override
        protected void doFailure(String message) {
            super.doFailure(message);
            showMsg(message);
            mPresenter.setAdvanceList(null);

        }

        @Override
        protected void doFinish() {
            super.doFinish();
        }
    };
}
