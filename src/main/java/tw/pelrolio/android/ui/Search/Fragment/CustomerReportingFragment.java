/*
 * Shows a customer's reporting records in a paged RecyclerView, with an empty view when there are
 * none. Unlike the other list fragments, the presenter is created in initView together with the
 * binding. initData therefore only reads the customer ID and asks the presenter to set up the list
 * and fetch the first page. The fragment's view methods build the RecyclerView, run the request
 * through addRequest, and replace or append adapter contents. The scroll listener asks the
 * presenter for further pages, and a failed request hands it null.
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
import tw.pelrolio.android.databinding.ReportingListBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.Presenter.CustomerReportingPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.CustomerReportingPresenterImpl;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerReportingView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 报事
 */
public class CustomerReportingFragment extends BaseFragment implements CustomerReportingView {
    /**
     * Customer ID from the intent extra "CustID", or null if it is absent; it is used for the
     * first fetch and for load-more.
     */
    private String custID;
    /**
     * Set in initView and holding recyclerView and the noContent empty view used by
     * initRecycleview and setReportingList.
     */
    private ReportingListBinding mBinding;
    private CustomerReportingAdapter mAdapter;
    private CustomerReportingPresenter mPresenter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_reporting, container, false);
        // The presenter is created here, so initData can call it straight away; initData depends
        // on initView having run first.
        mPresenter = new CustomerReportingPresenterImpl(this);
        return mBinding.getRoot();
    }

    /**
     * 初始化
     *
     * @param savedInstanceState
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        custID = getActivity().getIntent().getStringExtra("CustID");
        mPresenter.initRecycleview();
        // false marks the first load; the view method getReportingAsk receives a page number
        // instead.
        mPresenter.getReportingAsk(custID,false);
    }


    /**
     * 网络请求
     * @param CustId
     */
    @Override
    public void getReportingAsk(String CustId, int curPage) {
        // The second argument is 5 for reporting, where housing uses 1, parking 2 and keys 9;
        // curPage is passed through, and 10 is the same in each fragment.
        addRequest(PropertyRequests.getCustomerInfo(CustId, 5, curPage,10), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                // The envelope is parsed first, and its result flag selects either the list path
                // or the message path.
                BaseResponseBean baseResponseBean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>(){}.getType());
                if (baseResponseBean.isResult()) {
                    // The data field is turned back into a string and parsed again as a list of
                    // CustomerReporting.
                    List<CustomerReporting> data = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<CustomerReporting>>(){}.getType());
                    mPresenter.setReportingList(data);
                } else {
                    // When the result flag is false, only a message is shown and the current list
                    // is left unchanged.
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, String msg) {
                // A failed request passes null on, which setReportingList renders as the empty
                // view.
                mPresenter.setReportingList(null);
            }

            @Override
            protected void onStart() {
                // The progress indicator is shown at the start and hidden in onFinish.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * 加载列表
     */
    @Override
    public void initRecycleview() {
        // The adapter is stored so setReportingList and addCustomerList can change its contents.
        mAdapter = new CustomerReportingAdapter(getActivity());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The end check runs only once scrolling settles to idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // -1 remains if no branch below matches.
                    int lastVisibleItemPosition = -1;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Grid is tested before Linear because GridLayoutManager extends
                    // LinearLayoutManager; the manager set above uses the Linear branch.
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        int[] lastPositions = new
                                int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                        // For a staggered grid the largest span position is used, for example [3,
                        // 5] gives 5.
                        lastVisibleItemPosition = AppUtils.maxValue(lastPositions);
                    }
                    // With 10 items, last index 9 equals 10 - 1 and reaches the load-more check;
                    // an empty list gives -1 == 0 - 1, which also matches.
                    if (lastVisibleItemPosition == recyclerView.getLayoutManager
                            ().getItemCount() - 1) {
                        if (mPresenter.canLoadMore()) {
                            // true requests a further page, unlike the first load's false.
                            mPresenter.getReportingAsk(custID,true);
                        }
                    }
                }

            }
        });
    }

    /**
     * 显示数据列表
     * @param reportingList
     */
    @Override
    public void setReportingList(List<CustomerReporting> reportingList) {
        // Null and an empty list both show the empty view and hide the RecyclerView.
        if(reportingList!=null&& reportingList.size()>0){
            mBinding.noContent.emptyView.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }else{
            mBinding.noContent.emptyView.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
        }
        // The list goes to the adapter even when it is null or empty, replacing the current items.
        mAdapter.setReportings(reportingList);
    }

    @Override
    public void addCustomerList(List<CustomerReporting> list) {
        // Appends a further page without changing the empty-view or list visibility.
        mAdapter.addReportings(list);
    }

}
