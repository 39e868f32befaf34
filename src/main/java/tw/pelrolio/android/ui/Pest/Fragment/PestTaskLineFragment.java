/*
 * Shows a pest inspection task's planned route and its actually walked route as two horizontal
 * lists. The presenter is created in onCreateView and initialised with the fragment arguments. It
 * sets up the lists through initRecycleView, fills them through setPlanList and setFactList, and
 * toggles two empty-state placeholders. It reloads through initData on every resume.
 */
package tw.pelrolio.android.ui.Pest.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.pest.PestPointAdapter;
import tw.pelrolio.android.adapter.pest.PestPointAdapter2;
import tw.pelrolio.android.databinding.PlanFactBinding;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Pest.Contract.PestTaskLineContract;
import tw.pelrolio.android.ui.Pest.Impl.PestTaskLinePresenterImpl;

public class PestTaskLineFragment extends BaseNewFragment implements PestTaskLineContract.PestTaskLineView {
    private PlanFactBinding mBinding;
    private PestPointAdapter2 mPlanAdapter;
    private PestPointAdapter mFactAdapter;
    private PestTaskLineContract.PestTaskLinePresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_public_task_line, container, false);
        mPresenter = new PestTaskLinePresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecycleView() {
        // The two placeholders share the same image and text, but each is shown or hidden on its
        // own, through setRlContentVisible and setRlNoContentVisible.
        mBinding.includeContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.includeContent.tvNoContent.setText("暂无线路信息");

        mBinding.includeNoContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.includeNoContent.tvNoContent.setText("暂无线路信息");

        mPlanAdapter = new PestPointAdapter2(getContext());
        // Each RecyclerView gets its own LinearLayoutManager, because one manager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvPlan.setLayoutManager(manager);
        // With a fixed size, the list does not re-measure itself when setPoints replaces its
        // points; the same holds for rvFact below.
        mBinding.rvPlan.setHasFixedSize(true);
        mBinding.rvPlan.setAdapter(mPlanAdapter);

        mFactAdapter = new PestPointAdapter(getContext());
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvFact.setLayoutManager(manager1);
        mBinding.rvFact.setHasFixedSize(true);
        mBinding.rvFact.setAdapter(mFactAdapter);
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setRlContentVisible(int visible) {
        mBinding.includeContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setRlNoContentVisible(int visible) {
        mBinding.includeNoContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setPlanList(List<PestPoint> points) {
        mPlanAdapter.setPoints(points);
    }

    @Override
    public void setFactList(List<PestPoint> expectedPoints, List<PestPoint> points) {
        // 实际线路
        mFactAdapter.setExpectedPoints(expectedPoints);
        // Expected points are handed over before the actual ones, so both are in place when
        // setPoints updates the list.
        mFactAdapter.setPoints(points);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads route data on every resume, after init has run once in onActivityCreated.
        mPresenter.initData();
    }
}
