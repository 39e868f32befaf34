/*
 * Lists the check history of one point, with pull-to-refresh and load-more paging. The presenter
 * is created in initView with this fragment as its view. It gets PointID from the bundle in
 * initData and drives getHistoryList with a mode and an item value. Each page goes back to the
 * presenter. The view offers setDataList to replace the rows and addDataList to append a further
 * page.
 */
package tw.pelrolio.android.ui.Search.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.PointHistoryAdapter;
import tw.pelrolio.android.databinding.RefreshListBinding6;
import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.Presenter.Impl.PointCheckingHistoryPresenterImpl;
import tw.pelrolio.android.ui.Search.Presenter.PointCheckingHistoryPresenter;
import tw.pelrolio.android.ui.Search.View.PointCheckingHistoryView;

public class PointCheckingHistoryFragment extends BaseFragment implements PointCheckingHistoryView {
    private RefreshListBinding6 mBinding;
    private PointCheckingHistoryPresenter mPresenter;
    private PointHistoryAdapter mAdapter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_point_checking_history, container, false);
        mPresenter = new PointCheckingHistoryPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The bundle must be non-null, and if the PointID key is missing the presenter gets a null
        // id.
        mPresenter.init(savedInstanceState.getString("PointID"));
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new PointHistoryAdapter(getActivity(), null);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void getHistoryList(String pointID, int mode, int item) {
        // mode and item are passed to the request unchanged; this fragment gives them no meaning
        // of its own.
        addRequest(PropertyRequests.searchPointCheckingHistory(pointID, mode, item), new BaseObserver2<BaseResponse<List<PointCheckingHistoryBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<PointCheckingHistoryBean>> response) {
                // The page goes to the presenter as returned. This fragment does not look at the
                // result flag and does not choose between setDataList and addDataList.
                mPresenter.setHistoryList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both indicators are finished because the same request serves a pull refresh and
                // a load-more, and this observer cannot tell which one started it.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setDataList(List<PointCheckingHistoryBean> list) {
        mAdapter.setItems(list);
    }

    @Override
    public void addDataList(List<PointCheckingHistoryBean> list) {
        mAdapter.addItems(list);
    }

    @Override
    public void setNoContentVisible(int isVisible) {
        mBinding.includeNoContent.noContentLayout.setVisibility(isVisible);
    }

    @Override
    public void initMaterialRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        // Load-more is turned on here, so pulling at the end of the list calls onRefreshLoadMore.
        mBinding.refreshLayout.setLoadMore(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.getHistoryList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // The presenter fetches the next page; the load-more spinner stops in the
                // request's onFinish.
                mPresenter.loadMore();
            }

            @Override
            public void onfinish() {
                super.onfinish();

            }
        });
    }
}
