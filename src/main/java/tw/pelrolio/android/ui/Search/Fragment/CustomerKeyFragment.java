/*
 * Shows a customer's key records in a RecyclerView that asks for more once it is scrolled to the
 * end. Views are wired by xUtils: the inject call in initView inflates the layout named in
 * @ContentView and fills the @ViewInject field, so recyclerView is set only after initView.
 * initData reads the customer ID and creates the presenter, which is asked to set up the list and
 * make the first request. Lists reach the adapter through setKey, which replaces them, and
 * addCustomerList, which appends. A failed request hands null to the presenter.
 */
package tw.pelrolio.android.ui.Search.Fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.CustomerKeyAdapter;
import tw.pelrolio.android.bean.Search.CustomerKey;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.Presenter.CustomerKeyPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.CustomerKeyPresenterImpl;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerKeyView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 钥匙
 */
@ContentView(R.layout.fragment_customer_keyinformation)
public class CustomerKeyFragment extends BaseFragment implements CustomerKeyView {

    /**
     * Customer ID from the intent extra "CustID", or null if it is absent; it is used for the
     * first request and for each load-more.
     */
    private String custID;
    private CustomerKeyAdapter mAdapter;
    private CustomerKeyPresenter mPresenter;

    /**
     * Filled by xUtils injection during initView, so it is null until then.
     */
    @ViewInject(R.id.rv_key)
    private RecyclerView recyclerView;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflates R.layout.fragment_customer_keyinformation from the class annotation and injects
        // the annotated fields before returning the root view.
        return x.view().inject(this, inflater, container);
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
        // The presenter must exist before the next two calls, both of which go through it.
        mPresenter= new CustomerKeyPresenterImpl(this);
        mPresenter.initRecycleview();
        // The presenter's getKeyAsk takes only the ID with no load-more flag, and the scroll
        // listener below makes the same call; the view method getKeyAsk receives a page number.
        mPresenter.getKeyAsk(custID);
    }

    /**
     * 网络请求
     * @param CustId
     */
    @Override
    public void getKeyAsk(String CustId, int curPage) {
        // The second argument is 9 for keys, which sets this request apart from the housing,
        // parking and reporting ones; the trailing 10 matches theirs.
        addRequest(PropertyRequests.getCustomerInfo(CustId, 9, curPage, 10), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, String msg) {
                // A failed request passes null to the presenter.
                mPresenter.setKeyList(null);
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
        // The adapter is stored in mAdapter so setKey and addCustomerList can change its contents
        // later.
        mAdapter = new CustomerKeyAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                R.drawable.main_recyclerview_divider));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The end-of-list check runs only when scrolling comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = -1;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        // Grid is tested before Linear because GridLayoutManager is a
                        // LinearLayoutManager subclass; the manager set above takes the Linear
                        // branch.
                        lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        int[] lastPositions = new
                                int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                        // For a staggered grid, the last position is the largest over the spans,
                        // for example [4, 6] gives 6.
                        lastVisibleItemPosition = AppUtils.maxValue(lastPositions);
                    }
                    // With 10 items, last index 9 equals 10 - 1 and triggers the load-more check;
                    // an empty list gives -1 == 0 - 1, which also matches.
                    if (lastVisibleItemPosition == recyclerView.getLayoutManager
                            ().getItemCount() - 1) {
                            if (mPresenter.canLoadMore()) {
                                mPresenter.getKeyAsk(custID);
                            }
                    }
                }

            }
        });
    }

    /**
     * 加载数据
     * @param keyList
     */
    @Override
    public void setKey(List<CustomerKey> keyList) {
        // Replaces the adapter contents and leaves view visibility alone; this fragment has no
        // empty view to toggle.
        mAdapter.setKeys(keyList);
    }


    @Override
    public void addCustomerList(List<CustomerKey> list) {
        // Appends another page of keys to the adapter.
        mAdapter.addKeys(list);
    }

}
