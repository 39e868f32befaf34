/*
 * Tab that lists completed approvals, with pull-to-refresh and load-more. onCreateView only
 * inflates the binding. loadData then creates the presenter, runs its init and wires the refresh
 * layout, so the presenter exists only after loadData. The presenter answers through the
 * ExaminationCompleteView callbacks: initAdapter attaches the list, setData replaces or appends
 * items, finishRefresh stops the spinners, and setLoadMoreEnable toggles paging.
 */
package tw.pelrolio.android.ui.OA.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.oa.ExaminationAdapter;
import tw.pelrolio.android.bean.OA.ExaminationBean;
import tw.pelrolio.android.databinding.FragmentExaminationCompleteBinding;
import tw.pelrolio.android.ui.Base.LazyLoadBaseFragment;
import tw.pelrolio.android.ui.OA.Presenter.ExaminationCompletePresenter;
import tw.pelrolio.android.ui.OA.Presenter.Impl.IExaminationCompletePresenter;
import tw.pelrolio.android.ui.OA.View.ExaminationCompleteView;

/**
 * 审批已完成
 */

public class ExaminationCompleteFragment extends LazyLoadBaseFragment implements ExaminationCompleteView{
    FragmentExaminationCompleteBinding mBinding;
    ExaminationCompletePresenter mPresenter;
    ExaminationAdapter mAdapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_examination_complete, container, false);
        return mBinding.getRoot();
    }
    @Override
    public void loadData() {
        Log.e("aaa","ExaminationCompleteFragment");
        // loadData reads mBinding, so onCreateView must have run first. Each call builds a fresh
        // presenter.
        mPresenter = new IExaminationCompletePresenter(this);
        mPresenter.init();
        mBinding.refreshLayout.setLoadMore(true);
        // Pulling down asks the presenter for a fresh first page. Pulling up at the end asks for
        // the next page.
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
        // Stable IDs must be switched on before setAdapter, because RecyclerView rejects this
        // change once the adapter has observers.
        mAdapter.setHasStableIds(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setData(boolean isRefresh, List<ExaminationBean> data) {
        // true replaces the adapter's items and false appends them. mAdapter must already be set
        // by initAdapter.
        if(isRefresh) {
            mAdapter.setExaminations(data);
        }else {
            mAdapter.addExaminations(data);
        }
    }

    @Override
    public void finishRefresh() {
        // Both spinners are stopped because this one callback ends either a refresh or a
        // load-more.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishRefreshLoadMore();
    }

    @Override
    public void setLoadMoreEnable(Boolean isVisible) {
        mBinding.refreshLayout.setLoadMore(isVisible);
    }
}
