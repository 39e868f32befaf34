/*
 * Shows the list of completed points of an ambient inspection, with an empty-state panel. The
 * fragment is the view of a presenter built in onCreateView: the arguments go to the presenter
 * once the activity exists, and each resume asks it for fresh data, which comes back through
 * setList and setRlNoContentVisible.
 */
package tw.pelrolio.android.ui.ambient.Fragment;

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
import tw.pelrolio.android.adapter.ambient.AmbientPointCompleteAdapter;
import tw.pelrolio.android.databinding.FragmentAmbientCompleteBinding;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.ambient.Contract.AmbientCompleteContract;
import tw.pelrolio.android.ui.ambient.Impl.AmbientCompletePresenterImpl;

public class AmbientCompleteFragment extends BaseNewFragment implements AmbientPointCompleteAdapter.ItemClickListener,
        AmbientCompleteContract.AmbientCompleteView {
    private FragmentAmbientCompleteBinding mBinding;
    private AmbientCompleteContract.AmbientCompletePresenter mPresenter;
    private AmbientPointCompleteAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_complete, container, false);
        // Created with this fragment as its view, before onActivityCreated uses it.
        mPresenter = new AmbientCompletePresenterImpl(this);
        return mBinding.getRoot();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.initData(getArguments());
    }

    /**
     * 初始化RecyclerView
     */
    @Override
    public void initRecyclerView() {
        // The empty-state image and text are set here, while the panel's visibility is set
        // separately through setRlNoContentVisible.
        mBinding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.noContent.tvNoContent.setText("暂无已完成点位");
        mAdapter = new AmbientPointCompleteAdapter(getContext(), this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }



    /**
     * 退出页面
     */
    @Override
    public void exit() {
        getActivity().finish();
    }

    /**
     * 设置无内容布局是否可见
     * @param visible
     */
    @Override
    public void setRlNoContentVisible(int visible) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE and passes it
        // straight to setVisibility.
        mBinding.noContent.rlNoContent.setVisibility(visible);
    }

    /**
     * Item taps are received but do nothing.
     */
    @Override
    public void onItemClick(View mView) {
    }

    /**
     * 设置已完成点位列表
     * @param data
     */
    @Override
    public void setList(List<AmbientPoint> data) {
        // The adapter must already exist, so initRecyclerView has to run before this.
        mAdapter.setPoints(data);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the list current after returning from other screens.
        mPresenter.initUiData();
    }





}
