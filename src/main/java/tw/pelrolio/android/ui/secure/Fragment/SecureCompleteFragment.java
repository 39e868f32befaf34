/*
 * Shows completed security points in a vertical list, with an empty-state panel that the presenter
 * toggles. onCreateView builds the binding and SecureCompletePresenterImpl, onActivityCreated
 * passes the arguments to initData, and each onResume calls initUiData. The presenter then calls
 * back into initRecyclerView, setList, setRlNoContentVisible and exit.
 */
package tw.pelrolio.android.ui.secure.Fragment;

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
import tw.pelrolio.android.adapter.secure.SecurePointAdapter;
import tw.pelrolio.android.databinding.FragmentSecureCompleteBinding;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.secure.Contract.SecureCompleteContract;
import tw.pelrolio.android.ui.secure.Impl.SecureCompletePresenterImpl;

/**
 * 已完成Fragment
 */

public class SecureCompleteFragment extends BaseNewFragment
        implements SecurePointAdapter.PointClickListener, SecureCompleteContract.SecureCompleteView {

    private FragmentSecureCompleteBinding mBinding;
    private SecureCompleteContract.SecureCompletePresenter mPresenter;
    /**
     * Created in initRecyclerView; setList dereferences it, so the presenter has to call
     * initRecyclerView first.
     */
    private SecurePointAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_secure_complete, container, false);
        mPresenter = new SecureCompletePresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.initData(getArguments());
    }

    @Override
    public void initRecyclerView() {
        // The empty-state image and text ("no completed points yet") are set once here; whether
        // the panel shows is controlled only by setRlNoContentVisible.
        mBinding.layoutNoContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.layoutNoContent.tvNoContent.setText("暂无已完成点位");
        mAdapter = new SecurePointAdapter(getContext(), this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Tapping a completed point does nothing.
     */
    @Override
    public void onItemClick(View view) {

    }

    @Override
    public void exit() {
        // Finishes the whole host activity.
        getActivity().finish();
    }

    @Override
    public void setRlNoContentVisible(int visibility) {
        // Takes a View visibility constant such as VISIBLE or GONE.
        mBinding.layoutNoContent.rlNoContent.setVisibility(visibility);
    }

    @Override
    public void setList(List<SecurePoint> todoReports) {
        mAdapter.setPoints(todoReports);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the list on every resume.
        mPresenter.initUiData();
    }
}
