/*
 * Tab that lists approvals still being processed, with pull-to-refresh and load-more. onCreateView
 * inflates the binding only. loadData creates the presenter, runs init and registers the refresh
 * listener, so the presenter is absent until loadData runs. The presenter calls back through
 * ExaminationProcessingView: initAdapter attaches the list, setData replaces or appends items,
 * finishRefresh stops the spinners, and setLoadMoreEnable controls whether paging is offered.
 */
package tw.pelrolio.android.ui.OA.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.oa.ExaminationAdapter;
import tw.pelrolio.android.bean.OA.ExaminationBean;
import tw.pelrolio.android.databinding.FragmentExaminationProcessingBinding;
import tw.pelrolio.android.ui.Base.LazyLoadBaseFragment;
import tw.pelrolio.android.ui.OA.Presenter.ExaminationProcessingPresenter;
import tw.pelrolio.android.ui.OA.Presenter.Impl.IExaminationProcessingPresenter;
import tw.pelrolio.android.ui.OA.View.ExaminationProcessingView;

/**
 * 审批处理中
 */

public class ExaminationProcessingFragment extends LazyLoadBaseFragment implements ExaminationProcessingView {
    FragmentExaminationProcessingBinding mBinding;
    ExaminationProcessingPresenter mPresenter;
    ExaminationAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_examination_processing, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void loadData() {
        // Because loadData touches mBinding, onCreateView has to come first. A new presenter
        // replaces any earlier one on each call.
        mPresenter = new IExaminationProcessingPresenter(this);
        mPresenter.init();
        mBinding.refreshLayout.setLoadMore(true);
        // The refresh gesture reloads the first page. The load-more gesture fetches the next page
        // from the presenter.
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.refreshExaminationData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
              mPresenter.getExaminationData();
            }
        });
    }

    @Override
    public void initAdapter() {
        mAdapter = new ExaminationAdapter(getContext());
        // Stable IDs are set before the adapter is attached, because RecyclerView throws if this
        // changes after observers register.
        mAdapter.setHasStableIds(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setData(boolean isRefresh, List<ExaminationBean> data) {
        // When isRefresh is true the list is replaced, otherwise the page is appended. This
        // depends on initAdapter having set mAdapter.
        if(isRefresh) {
            mAdapter.setExaminations(data);
        }else {
            mAdapter.addExaminations(data);
        }
    }

    @Override
    public void finishRefresh() {
        // Either gesture may be active, so both the refresh and the load-more indicators are
        // stopped.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishRefreshLoadMore();
    }

    @Override
    public void setLoadMoreEnable(Boolean isVisible) {
        mBinding.refreshLayout.setLoadMore(isVisible);
    }
}
