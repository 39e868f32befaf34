/*
 * Shows the planned route of ambient inspection points beside the route actually walked, as two
 * horizontal lists, each with its own empty placeholder. The fragment passes itself to
 * AmbientTaskLinePresenterImpl, which gets the arguments once the activity exists. The presenter
 * then calls back to build the lists, fill them and toggle the placeholders. The actual-route
 * adapter is also given the planned points as a reference before its own points are set.
 */
package tw.pelrolio.android.ui.ambient.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.ambient.AmbientPointAdapter;
import tw.pelrolio.android.adapter.ambient.AmbientPointAdapter2;
import tw.pelrolio.android.databinding.PlanFactBinding;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.ambient.Contract.AmbientTaskLineContract;
import tw.pelrolio.android.ui.ambient.Impl.AmbientTaskLinePresenterImpl;

public class AmbientTaskLineFragment extends BaseNewFragment implements AmbientTaskLineContract.AmbientTaskLineView {
    private PlanFactBinding mBinding;
    private AmbientTaskLineContract.AmbientTaskLinePresenter mPresenter;

    /**
     * The plan row uses AmbientPointAdapter2 and the actual row uses AmbientPointAdapter. Both are
     * created in initRecycleView and must exist before setPlanList or setFactList runs.
     */
    private AmbientPointAdapter2 mPlanAdapter;
    private AmbientPointAdapter mFactAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflate, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflate, R.layout.fragment_public_task_line, container, false);
        mPresenter = new AmbientTaskLinePresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecycleView() {
        //计划

        mBinding.planInclude.ivNoContent.setImageResource(R.mipmap.incident_content);
        // Both placeholders get the same image and text, so only the two visibility setters below
        // tell them apart.
        mBinding.planInclude.tvNoContent.setText("暂无线路信息");
        mBinding.factInclude.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.factInclude.tvNoContent.setText("暂无线路信息");

        mPlanAdapter = new AmbientPointAdapter2(getContext());
        // Each list needs its own LinearLayoutManager, because a layout manager can serve only one
        // RecyclerView at a time.
        LinearLayoutManager planManager = new LinearLayoutManager(getContext());
        planManager.setOrientation(LinearLayoutManager.HORIZONTAL); // 设置为横向滑动；
        mBinding.planRecycler.setLayoutManager(planManager);
        mBinding.planRecycler.setHasFixedSize(true);
        mBinding.planRecycler.setAdapter(mPlanAdapter);

        //实际
        mFactAdapter = new AmbientPointAdapter(getContext());
        LinearLayoutManager factManager = new LinearLayoutManager(getContext());
        factManager.setOrientation(LinearLayoutManager.HORIZONTAL); // 设置为横向滑动；
        mBinding.factRecycler.setLayoutManager(factManager);
        mBinding.factRecycler.setHasFixedSize(true);
        mBinding.factRecycler.setAdapter(mFactAdapter);
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    /**
     * setRlContentVisible toggles the plan placeholder; setRlNoContentVisible below toggles the
     * actual-route one.
     */
    @Override
    public void setRlContentVisible(int visible) {
        mBinding.planInclude.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setRlNoContentVisible(int visible) {
        mBinding.factInclude.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setPlanList(List<AmbientPoint> pointPlan) {
        mPlanAdapter.setPoints(pointPlan);

    }

    @Override
    public void setFactList(List<AmbientPoint> pointPlan, List<AmbientPoint> pointFact) {
        // The plan list is set as the reference first, so it is already in place when setPoints
        // hands the actual points to the adapter.
        mFactAdapter.setReferencePoints(pointPlan);
        mFactAdapter.setPoints(pointFact);
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData runs again on every resume, including the first one after onActivityCreated.
        mPresenter.initData();
    }
}
