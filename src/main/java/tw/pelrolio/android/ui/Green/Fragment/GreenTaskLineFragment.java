/*
 * Shows a task's route as two horizontal point lists, the planned points and the points actually
 * visited, each with its own empty placeholder. The presenter is created in onCreateView, gets the
 * fragment arguments in onActivityCreated and reloads data on each onResume, filling the lists and
 * placeholder visibility through the view methods.
 */
package tw.pelrolio.android.ui.Green.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.TaskPointLineAdapter;
import tw.pelrolio.android.adapter.inspection.PointAdapter;
import tw.pelrolio.android.databinding.PlanFactBinding;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Green.Contract.GreenTaskLineContract;
import tw.pelrolio.android.ui.Green.Impl.GreenTaskLinePresenterImpl;

public class GreenTaskLineFragment extends BaseNewFragment implements GreenTaskLineContract.GreenTaskLineView {
    private GreenTaskLineContract.GreenTaskLinePresenter mPresenter;
    private PlanFactBinding mBinding;
    private PointAdapter mPlanAdapter;
    /**
     * mPlanAdapter shows the planned route; mFactAdapter shows the visited points and also holds
     * the planned list as a reference.
     */
    private TaskPointLineAdapter mFactAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_public_task_line, container, false);
        mPresenter = new GreenTaskLinePresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(getArguments());
    }

    /**
     * Both placeholders get the same image and text; the adapters are created here too, so
     * setPlanList and setFactList rely on this having run first.
     */
    @Override
    public void initRecycleView() {
        mBinding.planInclude.imageView.setImageResource(R.mipmap.incident_content);
        mBinding.planInclude.textView.setText("暂无线路信息");
        mBinding.factInclude.imageView.setImageResource(R.mipmap.incident_content);
        mBinding.factInclude.textView.setText("暂无线路信息");

        mPlanAdapter = new PointAdapter(getContext());
        LinearLayoutManager planLinearLayoutManager = new LinearLayoutManager(getContext());
        // Both lists scroll horizontally, so a route reads from left to right as a single row of
        // points.
        planLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.planRecycler.setLayoutManager(planLinearLayoutManager);
        mBinding.planRecycler.setHasFixedSize(true);
        mBinding.planRecycler.setAdapter(mPlanAdapter);

        mFactAdapter = new TaskPointLineAdapter(getContext());
        LinearLayoutManager factLinearLayoutManager = new LinearLayoutManager(getContext());
        factLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.factRecycler.setLayoutManager(factLinearLayoutManager);
        mBinding.factRecycler.setHasFixedSize(true);
        mBinding.factRecycler.setAdapter(mFactAdapter);
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setRlContentVisible(int visible) {
        // Despite its name, this toggles the empty placeholder of the planned list.
        mBinding.planInclude.noContentLayout.setVisibility(visible);
    }

    @Override
    public void setRlNoContentVisible(int visible) {
        // Toggles the empty placeholder of the visited-points list.
        mBinding.factInclude.noContentLayout.setVisibility(visible);
    }

    @Override
    public void setPlanList(List<GreenPoint> beans) {
        mPlanAdapter.setPoints(beans);
    }

    @Override
    public void setFactList(List<GreenPoint> plans, List<GreenPoint> facts) {
        // The reference list is set before the visited points, so the adapter already has the plan
        // when it gets the new points.
        mFactAdapter.setReferencePoints(plans);
        mFactAdapter.setPoints(facts);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume keeps both lists current whenever the screen comes back into
        // view.
        mPresenter.initData();
    }
}
