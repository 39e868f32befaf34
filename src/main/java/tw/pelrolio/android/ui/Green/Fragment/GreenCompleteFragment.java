/*
 * Lists completed points in a vertical RecyclerView, with a presenter created in onCreateView
 * supplying the data. The presenter receives the fragment arguments in onActivityCreated and is
 * asked to refresh its UI data on every resume. Through the view contract it fills the adapter
 * with setList and toggles the empty placeholder, whose image and text are set in
 * initRecyclerView.
 */
package tw.pelrolio.android.ui.Green.Fragment;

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
import tw.pelrolio.android.adapter.inspection.CompletedPointAdapter;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.databinding.FragmentAmbientCompleteBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Green.Contract.GreenCompleteContract;
import tw.pelrolio.android.ui.Green.Impl.GreenCompletePresenterImpl;

public class GreenCompleteFragment extends BaseNewFragment
        implements CompletedPointAdapter.PointItemClickListener, GreenCompleteContract.GreenCompleteView {

    private GreenCompleteContract.GreenCompletePresenter mPresenter;
    private FragmentAmbientCompleteBinding mBinding;
    private CompletedPointAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_complete, container, false);
        mPresenter = new GreenCompletePresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mPresenter.initData(getArguments());
    }


    @Override
    public void initRecyclerView() {
        mBinding.includeNoContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.includeNoContent.tvNoContent.setText("暂无已完成点位");
        mAdapter = new CompletedPointAdapter(getContext(), this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Item taps are accepted but have no effect.
     */
    @Override
    public void onItemClick(View view) {
    }

    /**
     * Finishes the hosting activity, not only this fragment.
     */
    @Override
    public void exit() {
        getActivity().finish();
    }

    /**
     * The value goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
     */
    @Override
    public void setRlNoContentVisible(int visible) {
        mBinding.includeNoContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setList(List<GreenPoint> list) {
        // Replaces the adapter's points; the empty placeholder is shown or hidden separately
        // through setRlNoContentVisible.
        mAdapter.setPoints(list);
    }

    @Override
    public void onResume() {
        super.onResume();

        mPresenter.initUiData();
    }
}
