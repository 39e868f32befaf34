/*
 * Shows one customer's reports as a paged list. The host activity supplies the customer id through
 * the "CustID" intent extra. The presenter is built with this fragment as its view. initData has
 * it set up the list and ask for the first page, and getComplainAsk fetches a page and hands the
 * parsed list back to the presenter. setComplain replaces the adapter contents and switches
 * between the list and an empty-state layout, while addCustomerList passes later pages to the
 * adapter. A scroll listener asks for the next page once the last row is visible and the
 * presenter's canLoadMore agrees.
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
import tw.pelrolio.android.adapter.search.CustomerReportingAdapter;
import tw.pelrolio.android.bean.Search.CustomerReporting;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ComplainListBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.Presenter.CustomerComplaintPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.CustomerComplaintPresenterImpl;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerComplaintView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 简述: 客户报事
 */

public class CustomerComplaintFragment extends BaseFragment implements CustomerComplaintView {

    private ComplainListBinding mBinding;
    private CustomerComplaintPresenter mPresenter;
    private CustomerReportingAdapter mAdapter;
    /**
     * Stored once in initData so the scroll listener can ask for later pages of the same customer.
     */
    private String custID;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_complaint, container, false);

        // The presenter receives this fragment, which implements CustomerComplaintView, so it can
        // reach the view methods below.
        mPresenter = new CustomerComplaintPresenterImpl(this);

        return mBinding.getRoot();
    }

    /**
     * 请求数据
     **/
    @Override
    public void initData(Bundle savedInstanceState) {
        // Comes from the host activity's intent, not from fragment arguments. A missing extra
        // yields null, which is passed on as it is.
        custID = getActivity().getIntent().getStringExtra("CustID");
        // The order matters because setComplain and addCustomerList use mAdapter, and only
        // initRecycleview creates it.
        mPresenter.initRecycleview();
        // false marks the first load. The scroll listener passes true for the loads that follow.
        mPresenter.getComplainAsk(custID, false);
    }



    @Override
    public void getComplainAsk(String CustID, final int current) {
        // Only the customer and the page in current vary. The fixed 6 and 10 are passed as they
        // stand.
        addRequest(PropertyRequests.getCustomerInfoList(CustID, 6, current, 10), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                Gson gson = new Gson();
                // Parsing takes two steps: the body is read as the generic wrapper, then the
                // toString text of its data field is parsed again as the typed list.
                BaseResponseBean bean=gson.fromJson(s,new TypeToken<BaseResponseBean>(){}.getType());
                if(bean.isResult()){
                    List<CustomerReporting> list = gson.fromJson(bean.getData().toString(), new TypeToken<List<CustomerReporting>>() {}.getType());
                    mPresenter.setPlainList(list);
                }else{
                    // When the result flag is false, the text of the data field is shown to the
                    // user as the message.
                    showMsg(bean.getData().toString());
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean errorResponse, String stateMsg) {
                // A failed request hands null to the presenter, and setComplain treats null like
                // an empty list.
                mPresenter.setPlainList(null);
            }

            @Override
            protected void onStart() {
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
        mAdapter = new CustomerReportingAdapter(getActivity());

        // A LinearLayoutManager is set here, so the scroll listener below takes its linear branch
        // for this list.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        //添加分隔线
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));

        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Because the check runs only when scrolling comes to rest, there is one check per
                // drag or fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int visibleItem = -1;
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    // GridLayoutManager extends LinearLayoutManager, so it has to be tested before
                    // the linear branch, which would otherwise catch it.
                    if (manager instanceof GridLayoutManager) {
                        GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
                        visibleItem = gridLayoutManager.findLastVisibleItemPosition();
                    } else if (manager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                        visibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    } else if (manager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) manager;
                        int[] lastPositions = new int[layoutManager.getSpanCount()];
                        layoutManager.findLastVisibleItemPositions(lastPositions);
                        // A staggered layout reports one last position per span, and the largest
                        // is kept. For example, spans ending at 17 and 19 give 19.
                        visibleItem = AppUtils.maxValue(lastPositions);
                    }

                    // Example: with 20 rows loaded, a last visible position of 19 equals 20 - 1,
                    // so the next page is requested if canLoadMore allows it. With no rows, -1
                    // also equals 0 - 1, so only canLoadMore decides.
                    if (visibleItem == recyclerView.getLayoutManager().getItemCount() - 1 && mPresenter.canLoadMore()) {
                        mPresenter.getComplainAsk(custID, true);
                    }
                }
            }
        });
    }

    @Override
    public void setComplain(List<CustomerReporting> complain) {

        // Null and empty lists both take the else branch: the no-content layout appears and the
        // list is hidden.
        if (complain != null && complain.size() > 0) {
            mBinding.noContent.noContentLayout.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            mBinding.noContent.noContentLayout.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
        }
        // The adapter receives the list even when it is null or empty.
        mAdapter.setReportings(complain);
    }

    @Override
    public void addCustomerList(List<CustomerReporting> complain) {
        // Later pages go here, and visibility is not checked again, so the views stay as the first
        // page left them.
        mAdapter.addReportings(complain);
    }


}
