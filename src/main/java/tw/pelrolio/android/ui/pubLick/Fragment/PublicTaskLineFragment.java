/*
 * Shows two horizontal lists for a public inspection task, one fed by setPlanList and one by
 * setFactList, and each has its own empty-state placeholder. The presenter is created in
 * onCreateView, receives the fragment arguments in onActivityCreated and reloads on every
 * onResume. It pushes lists and placeholder visibility into the view through the contract methods
 * below.
 */
package tw.pelrolio.android.ui.pubLick.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection3.PointLineAdapter;
import tw.pelrolio.android.adapter.inspection3.TaskLineAdapter;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.databinding.PlanFactBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.pubLick.Contract.PublicTaskLineContract;
import tw.pelrolio.android.ui.pubLick.Impl.PublicTaskLinePresenterImpl;

/**
 *  线路信息
 */
public class PublicTaskLineFragment extends BaseNewFragment implements PublicTaskLineContract.PublicTaskLineView {

    /**
     * Assigned in onCreateView and read by every view method, so those methods need the view to
     * exist.
     */
    private PlanFactBinding mBinding;
    private TaskLineAdapter mPlanAdapter;
    private PointLineAdapter mFactAdapter;
    private PublicTaskLineContract.PublicTaskLinePresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_public_task_line, container, false);
        mPresenter = new PublicTaskLinePresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecycleView() {

        // Both includes get the same placeholder image and text. Only their visibility is
        // controlled separately.
        mBinding.planInclude.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.planInclude.tvNoContent.setText("暂无线路信息");
        mBinding.factInclude.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.factInclude.tvNoContent.setText("暂无线路信息");

        mPlanAdapter = new TaskLineAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Horizontal orientation lays the points out in a row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.planRecycler.setLayoutManager(manager);
        mBinding.planRecycler.setHasFixedSize(true);
        mBinding.planRecycler.setAdapter(mPlanAdapter);

        mFactAdapter = new PointLineAdapter(getContext());
        // A second manager is needed because a RecyclerView rejects a LayoutManager that is
        // already attached to another RecyclerView.
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.factRecycler.setLayoutManager(manager1);
        mBinding.factRecycler.setHasFixedSize(true);
        mBinding.factRecycler.setAdapter(mFactAdapter);

    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setRlContentVisible(int visibility) {
        // Toggles the placeholder of the plan list (planInclude), whatever the method name
        // suggests.
        mBinding.planInclude.rlNoContent.setVisibility(visibility);
    }

    @Override
    public void setRlNoContentVisible(int visibility) {
        // Toggles the placeholder of the fact list (factInclude).
        mBinding.factInclude.rlNoContent.setVisibility(visibility);
    }

    @Override
    public void setPlanList(List<PublicPointBean> points) {
        mPlanAdapter.setPoints(points);
    }

    @Override
    public void setFactList(List<PublicPointBean> referencePoints, List<PublicPointBean> points) {
        // The fact adapter receives the reference list first and then the points list.
        mFactAdapter.setReferencePoints(referencePoints);
        mFactAdapter.setPoints(points);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both lists each time the fragment becomes visible again.
        mPresenter.initData();
    }
}
