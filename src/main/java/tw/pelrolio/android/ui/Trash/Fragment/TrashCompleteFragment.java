/*
 * Shows the list of completed trash points, with a placeholder when there are none. The presenter
 * is created in onCreateView, gets the fragment arguments in onActivityCreated and reloads its
 * data on every onResume. It calls back into this view to build the list, to fill it with points
 * and to switch the empty placeholder on or off.
 */
package tw.pelrolio.android.ui.Trash.Fragment;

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
import tw.pelrolio.android.adapter.trash.TrashPointAdapter;
import tw.pelrolio.android.databinding.FragmentAmbientCompleteBinding;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Trash.Contract.TrashCompleteContract;
import tw.pelrolio.android.ui.Trash.Impl.TrashCompletePresenterImpl;

public class TrashCompleteFragment extends BaseNewFragment implements TrashPointAdapter.TrashPointListener, TrashCompleteContract.TrashCompleteView {

    private FragmentAmbientCompleteBinding mBinding;
    private TrashCompleteContract.TrashCompletePresenter mPresenter;
    private TrashPointAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_complete, container, false);

        mPresenter = new TrashCompletePresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mPresenter.initData(getArguments());
    }

    @Override
    public void initRecyclerView() {
        // The placeholder's image and text are fixed here, while setRlNoContentVisible controls
        // whether it is shown.
        mBinding.includeNoContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.includeNoContent.tvNoContent.setText("暂无已完成点位");

        // setList dereferences the adapter, so initRecyclerView has to run before the presenter
        // delivers any points.
        mAdapter = new TrashPointAdapter(getContext(), this);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setRlNoContentVisible(int visibility) {
        // Expects one of the View visibility constants: VISIBLE, INVISIBLE or GONE.
        mBinding.includeNoContent.rlNoContent.setVisibility(visibility);
    }

    @Override
    public void setList(List<TrashPoint> pointList) {
        mAdapter.setData(pointList);
    }

    @Override
    public void onItemClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes on each resume, so the list reflects changes made while the fragment was in
        // the background.
        mPresenter.initUiData();
    }
}
