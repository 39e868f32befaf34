/*
 * Shows completed points in a vertical list, with an empty-state image and text set when the list
 * is built. The fragment creates its presenter in onCreateView, passes the arguments to it once in
 * onActivityCreated, and asks it for UI data again on each onResume. The presenter sends results
 * back through setList and setRlNoContentVisible. Item clicks are received but do nothing.
 */
package tw.pelrolio.android.ui.Pest.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.pest.PestCompletePointAdapter;
import tw.pelrolio.android.databinding.FragmentAmbientCompleteBinding;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Pest.Contract.PestCompleteContract;
import tw.pelrolio.android.ui.Pest.Impl.PestCompletePresenterImpl;

/**
 * 已完成Fragment
 */
public class PestCompleteFragment extends BaseNewFragment implements PestCompletePointAdapter.OnItemClickListener, PestCompleteContract.PestCompleteView {
    private FragmentAmbientCompleteBinding mBinding;
    private PestCompletePointAdapter mAdapter;

    private PestCompleteContract.PestCompletePresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_complete, container, false);
        mPresenter = new PestCompletePresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments go to the presenter only once here; later refreshes come from initUiData in
        // onResume.
        mPresenter.initData(getArguments());
    }

    @Override
    public void initRecyclerView() {
        // The placeholder's image and text are fixed here, and whether it is visible is left to
        // setRlNoContentVisible.
        mBinding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.noContent.tvNoContent.setText("暂无已完成点位");
        mAdapter = new PestCompletePointAdapter(getContext(), this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * item的点击事件
     *
     * @param v view
     */
    @Override
    public void onItemClick(View v) {

    }

    /**
     * 退出
     */
    @Override
    public void exit() {
        getActivity().finish();
    }

    /**
     * 设置空数据的可见
     *
     * @param visibility Visibility
     */
    @Override
    public void setRlNoContentVisible(int visibility) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it
        // unchanged to the empty-state layout.
        mBinding.noContent.rlNoContent.setVisibility(visibility);
    }

    /**
     * 设置数据列表
     *
     * @param list 数据列表
     */
    @Override
    public void setList(List<PestPoint> list) {
        // Hands the presenter's list straight to the adapter, replacing whatever it showed before.
        mAdapter.setPoints(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The UI data is refreshed on every resume, so points completed elsewhere appear when the
        // user returns.
        mPresenter.initUiData();
    }
}
