/*
 * Tab that lists rejected approvals, with pull-to-refresh and load-more. onCreateView just
 * inflates the binding. loadData then creates the presenter, calls init and connects the refresh
 * layout, so the presenter is only available after loadData. The presenter reports back via the
 * ExaminationRejectView callbacks: initAdapter attaches the list, setData replaces or appends
 * items, finishRefresh closes the spinners, and setLoadMoreEnable toggles paging.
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
import tw.pelrolio.android.databinding.FragmentExaminationRejectBinding;
import tw.pelrolio.android.ui.Base.LazyLoadBaseFragment;
import tw.pelrolio.android.ui.OA.Presenter.ExaminationRejectPresenter;
import tw.pelrolio.android.ui.OA.Presenter.Impl.IExaminationRejectPresenter;
import tw.pelrolio.android.ui.OA.View.ExaminationRejectView;

/**
 * 审批已驳回
 */

public class ExaminationRejectFragment extends LazyLoadBaseFragment implements ExaminationRejectView {
    FragmentExaminationRejectBinding mBinding;
    ExaminationRejectPresenter mPresenter;
    ExaminationAdapter mAdapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_examination_reject, container, false);
        return mBinding.getRoot();
    }
    @Override
    public void loadData() {
        // loadData relies on mBinding, so it must follow onCreateView. A fresh presenter is made
        // on every call.
        mPresenter = new IExaminationRejectPresenter(this);
        mPresenter.init();
        mBinding.refreshLayout.setLoadMore(true);
        // Pulling down restarts from the first page. Pulling up at the end loads the next page
        // through the presenter.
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
        // Set before attaching, since RecyclerView will not let stable IDs change after the
        // adapter has observers.
        mAdapter.setHasStableIds(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setData(boolean isRefresh, List<ExaminationBean> data) {
        // true replaces the shown items and false appends the new page. mAdapter must be set by
        // initAdapter beforehand.
        if(isRefresh) {
            mAdapter.setExaminations(data);
        }else {
            mAdapter.addExaminations(data);
        }
    }

    @Override
    public void finishRefresh() {
        // One callback ends both kinds of loading, so both indicators are stopped together.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishRefreshLoadMore();
    }

    @Override
    public void setLoadMoreEnable(Boolean isVisible) {
        mBinding.refreshLayout.setLoadMore(isVisible);
    }
}
