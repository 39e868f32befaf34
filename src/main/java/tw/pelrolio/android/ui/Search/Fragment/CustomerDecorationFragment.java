/*
 * Lists a customer's decoration records page by page. The customer id comes from the host
 * activity's "CustID" intent extra. initView creates the presenter with this fragment as its view.
 * initData then asks it to build the list and fetch the first page. getDecorationAsk sends the
 * request, parses the JSON reply and gives the list to the presenter, and setDecorationList shows
 * either the rows or a no-content layout. After the first page, addCustomerList feeds further
 * pages to the adapter. A scroll listener asks for more whenever scrolling stops on the last row.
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
import tw.pelrolio.android.adapter.search.CustomerDecorationAdapter;
import tw.pelrolio.android.bean.Search.CustomerDecoration;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.DecorationListBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.Presenter.CustomerDecorationPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.CustomerDecorationPresenterImpl;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerDecorationView;
import tw.pelrolio.android.util.AppUtils;

public class CustomerDecorationFragment extends BaseFragment implements CustomerDecorationView {
    private DecorationListBinding mBinding;
    private CustomerDecorationPresenter mPresenter;
    private CustomerDecorationAdapter mAdapter;
    /**
     * Set in initData and read again by the scroll listener, so every page request names the same
     * customer.
     */
    private String custID;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_decorationinformation, container, false);
        // Made alongside the binding, before initData asks the presenter to do anything.
        mPresenter = new CustomerDecorationPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If the intent lacks the extra, getStringExtra returns null, and that null is what the
        // requests receive.
        custID = getActivity().getIntent().getStringExtra("CustID");
        // setDecorationList and addCustomerList dereference mAdapter, which exists only after
        // initRecycleview runs, so the setup comes before the fetch.
        mPresenter.initRecycleview();
        // The boolean tells a first load (false) from a scroll-triggered one (true).
        mPresenter.getDecorationAsk(custID, false);
    }

    @Override
    public void getDecorationAsk(String CustID, final int current) {
        // The fixed 4 and 10 are passed as they stand. Only the customer and the page number
        // current change between calls.
        addRequest(PropertyRequests.getCustomerInfoList(CustID, 4, current, 10), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                Gson gson = new Gson();
                // The reply is parsed once into the generic wrapper. The wrapper's data is then
                // turned back into text with toString and parsed again as a list of
                // CustomerDecoration.
                BaseResponseBean bean = gson.fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    List<CustomerDecoration> list = gson.fromJson(bean.getData().toString(), new TypeToken<List<CustomerDecoration>>() {
                    }.getType());
                    mPresenter.setDecorationList(list);
                } else {
                    // A false result flag means the data text is shown as a message and the list
                    // is not touched.
                    showMsg(bean.getData().toString());
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean errorResponse, String stateMsg) {
                // null after a failure shows the no-content layout, because setDecorationList
                // checks for null before the adapter is called.
                mPresenter.setDecorationList(null);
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
        mAdapter = new CustomerDecorationAdapter(getActivity());

        // Only a LinearLayoutManager is ever set on this list, which is why the scroll listener
        // below ends up in its linear branch.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        //添加分隔线
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));

        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The position is read only when scrolling settles, so a long scroll yields one
                // check, not many.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int visibleItem = -1;
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    // GridLayoutManager is a subclass of LinearLayoutManager, so the grid test
                    // must come first.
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
                        // Each span reports its own last visible position, and the largest one
                        // counts. Spans at 8, 11 and 10 give 11.
                        visibleItem = AppUtils.maxValue(lastPositions);
                    }

                    // Example: 10 loaded rows and a last visible position of 9 give 9 == 10 - 1,
                    // and canLoadMore then decides whether a further page is fetched. An empty
                    // list gives -1 == 0 - 1, leaving the decision to canLoadMore alone.
                    if (visibleItem == recyclerView.getLayoutManager().getItemCount() - 1 && mPresenter.canLoadMore()) {


                        mPresenter.getDecorationAsk(custID, true);
                    }
                }
            }
        });
    }

    @Override
    public void setDecorationList(List<CustomerDecoration> decoration) {
        // A list of size zero is handled exactly like null: the empty-state layout shows and the
        // list is hidden.
        if (decoration != null && decoration.size() > 0) {
            mBinding.noContent.noContentLayout.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            mBinding.noContent.noContentLayout.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
        }
        // The adapter receives the argument whatever it is, including null.
        mAdapter.setDecorations(decoration);
    }

    @Override
    public void addCustomerList(List<CustomerDecoration> decoration) {
        // No visibility change happens for appended pages.
        mAdapter.addDecorations(decoration);
    }


}
