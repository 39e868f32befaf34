/*
 * Shows a task route as two horizontal lists: the planned points and the points actually visited.
 * Each list has its own empty-state layout. The presenter is created in onCreateView, gets the
 * fragment arguments in onActivityCreated and reloads through initData on every onResume. It fills
 * the lists and toggles the empty views through the contract methods. The visited-points adapter
 * gets the planned list as its checked points as well as its own list.
 */
package tw.pelrolio.android.ui.Trash.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.trash.InspectionPointAdapter;
import tw.pelrolio.android.adapter.trash.TaskLineAdapter;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.databinding.PlanFactBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Trash.Contract.TrashTaskLineContract;
import tw.pelrolio.android.ui.Trash.Impl.TrashTaskLinePresenterImpl;

/**
 * 巡检PlanFact的Fragment
 */

public class TrashTaskLineFragment extends BaseNewFragment implements TrashTaskLineContract.TrashTaskLineView {

    /**
     * Binding for the route layout, which holds both lists and both empty-state layouts.
     */
    private PlanFactBinding mBinding;
    /**
     * Adapter for the planned points, shown in rvPlan.
     */
    private TaskLineAdapter mPlanAdapter;
    /**
     * Adapter for the visited points, shown in rvFact. It also keeps the planned points passed
     * through setCheckedPoints.
     */
    private InspectionPointAdapter mFactAdapter;

    private TrashTaskLineContract.TrashTaskLinePresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_public_task_line, container, false);
        mPresenter = new TrashTaskLinePresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecycleView() {
        // Both empty-state layouts get the same image and text, and only their visibility changes
        // afterwards.
        mBinding.layoutContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.layoutContent.tvNoContent.setText("暂无线路信息");
        mBinding.layoutNoContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.layoutNoContent.tvNoContent.setText("暂无线路信息");
        mPlanAdapter = new TaskLineAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Each list gets its own LinearLayoutManager, because a layout manager can be attached to
        // only one RecyclerView; both scroll horizontally.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvPlan.setLayoutManager(layoutManager);
        mBinding.rvPlan.setHasFixedSize(true);
        mBinding.rvPlan.setAdapter(mPlanAdapter);
        mFactAdapter = new InspectionPointAdapter(getContext());
        LinearLayoutManager dustLayoutManager = new LinearLayoutManager(getContext());
        dustLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvFact.setLayoutManager(dustLayoutManager);
        mBinding.rvFact.setHasFixedSize(true);
        mBinding.rvFact.setAdapter(mFactAdapter);
    }

    //    强制返回
    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setRlContentVisible(int visible) {
        // Toggles layoutContent's empty state, independently of layoutNoContent below.
        mBinding.layoutContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setRlNoContentVisible(int visible) {
        mBinding.layoutNoContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setPlanList(List<TrashPoint> list) {
        // Feeds only the planned list; setFactList supplies the visited list separately.
        mPlanAdapter.setPoints(list);
    }

    /**
     * Both lists go to the same fact adapter: planList as its checked points and factList as its
     * displayed points.
     */
    @Override
    public void setFactList(List<TrashPoint> planList, List<TrashPoint> factList) {
        // The plan points are handed over before the fact points, and this order is kept.
        mFactAdapter.setCheckedPoints(planList);
        mFactAdapter.setPoints(factList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the route on every resume, so points visited elsewhere show up on return.
        mPresenter.initData();
    }
}
