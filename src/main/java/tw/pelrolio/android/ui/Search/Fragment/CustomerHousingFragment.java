/*
 * Shows a customer's housing records in a paged RecyclerView, with an empty view when there are
 * none. initData reads the customer ID from the host activity's intent, then init creates the
 * presenter and asks it to set up the list and fetch the first page. The fragment's view methods
 * build the RecyclerView, send the request through addRequest, and replace or append adapter
 * contents. The presenter links the parts: the scroll listener asks it whether more can be loaded,
 * and the request callbacks hand it parsed lists or null. initView must run before
 * initRecycleview, because the list lives in the binding it inflates.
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
import tw.pelrolio.android.adapter.search.CustomerHousingAdapter;
import tw.pelrolio.android.bean.Search.CustomerHousing;
import tw.pelrolio.android.databinding.HousingListBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.CustomerInfoActivity;
import tw.pelrolio.android.ui.Search.Presenter.CustomerHousingPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.CustomerHousingPresenterImpl;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerHousingView;

public class CustomerHousingFragment extends BaseFragment implements CustomerHousingView {

    /**
     * Customer ID taken from the intent extra "CustID", or null if the extra is absent; the first
     * fetch and every load-more reuse it.
     */
    private String custID;
    /**
     * Set in initView and holding recyclerView and the noContent empty view; initRecycleview and
     * setHousingList read it, so they need initView to have run first.
     */
    private HousingListBinding mBinding;
    private CustomerHousingAdapter mAdapter;
    private CustomerHousingPresenter mPresenter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot false the inflated view is not added to container; it is returned for
        // the caller to place.
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_customer_housinginformation,container,false);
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
     * 初始化数据
     */
    private void init(){
        // The presenter is created first because the next two calls go through it, and it receives
        // this fragment as its view.
        mPresenter = new CustomerHousingPresenterImpl(this);
        mPresenter.initRecyclerview();
        // The presenter's fetch takes a boolean (false for this first load), while the view method
        // getHousingHttp below takes a page number instead.
        mPresenter.getHousingHttp(custID,false);
    }

    /**
     * 网络请求
     * @param CustId
     */
    @Override
    public void getHousingHttp(String CustId, int curPage) {
        // The second argument is 1 here, 2 for parking, 5 for reporting and 9 for keys; curPage is
        // passed through, and the trailing 10 is the same in each fragment.
        addRequest(PropertyRequests.getCustomerInfo(CustId, 1, curPage, 10), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                // The response envelope is parsed first, and its result flag decides between
                // showing the list and showing a message.
                BaseResponseBean baseResponseBean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>(){}.getType());
                if (baseResponseBean.isResult()) {
                    // The data field is turned back into a string and parsed a second time as a
                    // list of CustomerHousing.
                    List<CustomerHousing> data = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<CustomerHousing>>(){}.getType());
                    mPresenter.setHousingList(data);
                } else {
                    // When the result flag is false, the data text is shown as the message and the
                    // current list is left as it is.
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, String msg) {
                // A failed request hands null to the presenter, the same value that setHousingList
                // renders as the empty view.
                mPresenter.setHousingList(null);
            }

            @Override
            protected void onStart() {
                // The progress indicator is shown when the request starts and hidden again in
                // onFinish.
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
        // The adapter is created before setAdapter and is kept in mAdapter, so setHousingList and
        // addCustomerList can change its contents later.
        mAdapter = new CustomerHousingAdapter(getActivity());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The end check runs only when scrolling settles to idle, so it runs once per
                // scroll gesture and not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // -1 remains if no branch below matches the layout manager.
                    int lastVisibleItemPosition = -1;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Grid is tested before Linear because GridLayoutManager extends
                    // LinearLayoutManager; with the manager set above, the LinearLayoutManager
                    // branch is the one that runs.
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        int[] lastPositions = new
                                int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                        // For a staggered grid, the last position is the highest over all spans,
                        // for example [7, 9, 8] gives 9. This branch casts the host to
                        // CustomerInfoActivity.
                        lastVisibleItemPosition = ((CustomerInfoActivity)getActivity()).findMax
                                (lastPositions);
                    }
                    // With 10 items the last index is 9, so a last visible position of 9 gives 9
                    // == 10 - 1 and asks for more. An empty list gives -1 == 0 - 1, which also
                    // matches.
                    if (lastVisibleItemPosition == recyclerView.getLayoutManager
                            ().getItemCount() - 1) {
                            if (mPresenter.canLoadMore()) {
                                // true marks this as a load-more fetch, unlike the false used in
                                // init.
                                mPresenter.getHousingHttp(custID, true);
                            }
                    }
                }

            }
        });
    }

    /**
     * 显示数据列表
     * @param housingList
     */
    @Override
    public void setHousingList(List<CustomerHousing> housingList) {
        // Null and an empty list both show the empty view and hide the RecyclerView.
        if(housingList!=null&& housingList.size()>0){
            mBinding.noContent.emptyView.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }else{
            mBinding.noContent.emptyView.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
        }
        // The list is passed to the adapter even when it is null or empty, replacing what was
        // shown.
        mAdapter.setHousings(housingList);
    }


    @Override
    public void addCustomerList(List<CustomerHousing> list) {
        // Appends a further page to the adapter without changing the empty-view or list
        // visibility.
        mAdapter.addHousings(list);
    }

}
