/*
 * Shows a customer's parking records in a paged RecyclerView, switching to an empty view when
 * there are none. initData reads the customer ID from the host activity's intent, then init
 * creates the presenter and asks it to set up the list and fetch the first page. The fragment's
 * view methods build the RecyclerView, run the request through addRequest, and replace or append
 * adapter contents. The scroll listener asks the presenter whether more can be loaded. Both a
 * failed request and a response whose result flag is false hand null to the presenter.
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
import tw.pelrolio.android.adapter.search.CustomerParkingAdapter;
import tw.pelrolio.android.bean.Search.CustomerParking;
import tw.pelrolio.android.databinding.ParkingListBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.Presenter.CustomerParkingPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.CustomerParkingPresenterImpl;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerParkingView;
import tw.pelrolio.android.util.AppUtils;

public class CustomerParkingFragment extends BaseFragment implements CustomerParkingView {

    /**
     * Customer ID from the intent extra "CustID", or null if it is absent; it is reused for the
     * first page and each later one.
     */
    private String custID;
    private CustomerParkingAdapter mAdapter;
    private CustomerParkingPresenter mPresenter;

    /**
     * Inflated in initView and holding recyclerView and the noContent empty view; initRecycleview
     * and setParking both need it set.
     */
    private ParkingListBinding mBinding;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot false the view is returned, not added to container.
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_customer_parkinginformation,container,false);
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
        init();
    }

    /**
     * 初始化
     */
    private void init(){
        // The presenter is created first, because the two calls after it go through it.
        mPresenter = new CustomerParkingPresenterImpl(this);
        mPresenter.initRecycleview();
        // false marks the first load; the view method getParkingAsk below receives a page number
        // rather than this flag.
        mPresenter.getParkingAsk(custID,false);
    }

    @Override
    public void getParkingAsk(String CustId, int curPage) {
        // The second argument is 2 for parking, where housing uses 1, reporting 5 and keys 9;
        // curPage is passed through, and 10 is the same in every fragment.
        addRequest(PropertyRequests.getCustomerInfo(CustId, 2,curPage,10), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                // The envelope is parsed first, and isResult picks between the list and the
                // message branch.
                BaseResponseBean baseResponseBean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>(){}.getType());
                if (baseResponseBean.isResult()) {
                    // The data field is turned back into a string and parsed again as a list of
                    // CustomerParking.
                    List<CustomerParking> data = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<CustomerParking>>(){}.getType());
                    mPresenter.setParkingList(data);
                } else {
                    // When the result flag is false, the data text is shown as the message and
                    // null is also sent on, so the empty view replaces any earlier list.
                    showMsg(baseResponseBean.getData().toString());
                    mPresenter.setParkingList(null);
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, String msg) {
                // Network or parse failure ends with the same null that setParking shows as empty.
                mPresenter.setParkingList(null);
            }

            @Override
            protected void onStart() {
                // The progress indicator stays visible from onStart until onFinish.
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
        // The adapter is kept in mAdapter so later pages can be set or appended.
        mAdapter = new CustomerParkingAdapter(getActivity());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The end check is done only once scrolling has stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // -1 is kept when no branch matches the layout manager.
                    int lastVisibleItemPosition = -1;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Grid comes before Linear since GridLayoutManager extends
                    // LinearLayoutManager; the manager set above takes the Linear branch.
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        int[] lastPositions = new
                                int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                        // Staggered spans each report a last position and the largest wins, for
                        // example [7, 9, 8] gives 9.
                        lastVisibleItemPosition = AppUtils.maxValue(lastPositions);
                    }
                    // With 10 items, a last visible position of 9 equals 10 - 1 and reaches the
                    // load-more check; an empty list gives -1 == 0 - 1, which also matches.
                    if (lastVisibleItemPosition == recyclerView.getLayoutManager
                            ().getItemCount() - 1) {
                        if (mPresenter.canLoadMore()) {
                            // true asks the presenter for a further page, unlike the false used in
                            // init.
                            mPresenter.getParkingAsk(custID,true);
                        }
                    }
                }

            }
        });
    }

    /**
     * 显示数据列表
     * @param parkingList
     */
    @Override
    public void setParking(List<CustomerParking> parkingList) {
        // Null and an empty list both show the empty view and hide the list.
        if(parkingList!=null&& parkingList.size()>0){
            mBinding.noContent.emptyView.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }else{
            mBinding.noContent.emptyView.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
        }
        // The adapter receives the list even when it is null or empty, replacing its contents.
        mAdapter.setParkings(parkingList);
    }

    @Override
    public void addCustomerList(List<CustomerParking> list) {
        // Appends a further page without touching the empty-view or list visibility.
        mAdapter.addParkings(list);
    }

}
