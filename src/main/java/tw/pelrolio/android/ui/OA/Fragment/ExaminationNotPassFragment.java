/*
 * Tab that lists approvals that did not pass, with pull-to-refresh and load-more. The binding is
 * inflated in onCreateView. loadData then builds the presenter, calls its init and hooks up the
 * refresh layout, so no presenter exists before loadData. Results come back through the
 * ExaminationNotPassView callbacks: initAdapter attaches the list, setData replaces or appends
 * items, finishRefresh ends the spinners, and setLoadMoreEnable switches paging on or off.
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
import tw.pelrolio.android.databinding.FragmentExaminationNotPassBinding;
import tw.pelrolio.android.ui.Base.LazyLoadBaseFragment;
import tw.pelrolio.android.ui.OA.Presenter.ExaminationNotPassPresenter;
import tw.pelrolio.android.ui.OA.Presenter.Impl.IExaminationNotPassPresenter;
import tw.pelrolio.android.ui.OA.View.ExaminationNotPassView;

/**
 * 审批未通过
 */

public class ExaminationNotPassFragment extends LazyLoadBaseFragment implements ExaminationNotPassView{
    FragmentExaminationNotPassBinding mBinding;
    ExaminationNotPassPresenter mPresenter;
    ExaminationAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_examination_not_pass, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void loadData() {
        // mBinding is used just below, so onCreateView must already have run. Every call creates a
        // new presenter.
        mPresenter = new IExaminationNotPassPresenter(this);
        mPresenter.init();
        mBinding.refreshLayout.setLoadMore(true);
        // A pull-down reloads from the start through the presenter. A pull-up at the bottom
        // requests the following page.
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
        // This has to come before setAdapter, because RecyclerView refuses to change stable IDs
        // once the adapter has observers.
        mAdapter.setHasStableIds(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setData(boolean isRefresh, List<ExaminationBean> data) {
        // A refresh swaps in the new items and a page load appends them. initAdapter must have
        // run, or mAdapter is null.
        if(isRefresh) {
            mAdapter.setExaminations(data);
        }else {
            mAdapter.addExaminations(data);
        }
    }

    @Override
    public void finishRefresh() {
        // Both animations are ended since either a refresh or a load-more may have started this
        // round.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishRefreshLoadMore();
    }

    @Override
    public void setLoadMoreEnable(Boolean isVisible) {
        mBinding.refreshLayout.setLoadMore(isVisible);
    }
}
