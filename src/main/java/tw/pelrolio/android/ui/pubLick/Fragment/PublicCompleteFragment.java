/*
 * Shows completed points in a vertical list, with a placeholder when there are none. The presenter
 * is built in onCreateView, receives the fragment arguments in onActivityCreated and reloads the
 * UI data on every resume. The view methods setList and setRlNoContentVisible fill the adapter and
 * toggle the placeholder.
 */
package tw.pelrolio.android.ui.pubLick.Fragment;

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
import tw.pelrolio.android.adapter.inspection3.CompletePointAdapter;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.databinding.SaveRecyclerBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.pubLick.Contract.PublicCompleteContract;
import tw.pelrolio.android.ui.pubLick.Impl.PublicCompletePresenterImpl;

public class PublicCompleteFragment extends BaseNewFragment implements CompletePointAdapter.ItemClickListener, PublicCompleteContract.PublicCompleteView {
    private SaveRecyclerBinding mBinding;
    private CompletePointAdapter mAdapter;
    private PublicCompleteContract.PublicCompletePresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_public_complete, container, false);
        // The presenter gets this fragment as its view before onActivityCreated calls initData.
        mPresenter = new PublicCompletePresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.initData(getArguments());
    }

    @Override
    public void initRecyclerView() {
        // The placeholder image and text are set once here; setRlNoContentVisible only toggles the
        // layout.
        mBinding.noContent.noContentImage.setImageResource(R.mipmap.incident_content);
        mBinding.noContent.noContentText.setText("暂无已完成点位");
        // This fragment is the adapter's click listener, but onItemClick is empty, so item taps
        // have no effect.
        mAdapter = new CompletePointAdapter(getContext(), this);
        mBinding.mainRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.mainRecycler.setHasFixedSize(true);
        mBinding.mainRecycler.setItemAnimator(new DefaultItemAnimator());
        mBinding.mainRecycler.setAdapter(mAdapter);
    }

    @Override
    public void exit() {
        // Finishes the whole host activity.
        getActivity().finish();
    }

    @Override
    public void setRlNoContentVisible(int visible) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        mBinding.noContent.noContentLayout.setVisibility(visible);
    }

    @Override
    public void setList(List<PublicPointBean> pointBeans) {
        mAdapter.setPoints(pointBeans);
    }

    @Override
    public void onItemClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list reflects changes made while the fragment was hidden.
        mPresenter.initUiData();
    }
}
