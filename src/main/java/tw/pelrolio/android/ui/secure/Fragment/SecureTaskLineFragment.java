/*
 * Shows a secure patrol task's route as two horizontal lists, each with its own empty-state view.
 * The plan list uses PointAdapter and the fact list uses InspectionLineAdapter, which is fed both
 * bound points and fact points. SecureTaskLinePresenterImpl gets the arguments in
 * onActivityCreated and reloads on every onResume. It sends results back through setPlanList,
 * setFactList and the two visibility setters.
 */
package tw.pelrolio.android.ui.secure.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.secure.InspectionLineAdapter;
import tw.pelrolio.android.adapter.secure.PointAdapter;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.databinding.PlanFactBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.secure.Contract.SecureTaskLineContract;
import tw.pelrolio.android.ui.secure.Impl.SecureTaskLinePresenterImpl;

public class SecureTaskLineFragment extends BaseNewFragment implements SecureTaskLineContract.SecureTaskLineView {


    private PlanFactBinding mBinding;

    private SecureTaskLineContract.SecureTaskLinePresenter mPresenter;

    private PointAdapter mPlanAdapter;

    private InspectionLineAdapter mFactAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_public_task_line, container, false);
        mPresenter = new SecureTaskLinePresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecycleView() {
        // Both include blocks get the same icon and text. Whether each one shows is set separately
        // by the two visibility setters.
        mBinding.planInclude.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.planInclude.tvNoContent.setText("暂无线路信息");
        mBinding.factInclude.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.factInclude.tvNoContent.setText("暂无线路信息");

        mPlanAdapter = new PointAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Each list scrolls horizontally with its own LinearLayoutManager, because a RecyclerView
        // rejects a layout manager that is already attached to another one.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.planRecycler.setLayoutManager(layoutManager);
        mBinding.planRecycler.setHasFixedSize(true);
        mBinding.planRecycler.setAdapter(mPlanAdapter);

        mFactAdapter = new InspectionLineAdapter(getContext());
        LinearLayoutManager factManager = new LinearLayoutManager(getContext());
        factManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.factRecycler.setLayoutManager(factManager);
        mBinding.factRecycler.setHasFixedSize(true);
        mBinding.factRecycler.setAdapter(mFactAdapter);
    }


    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setRlContentVisible(int state) {
        // Toggles the plan list's empty-state view, while setRlNoContentVisible below toggles the
        // fact list's. Both take a View visibility constant.
        mBinding.planInclude.rlNoContent.setVisibility(state);
    }

    @Override
    public void setRlNoContentVisible(int state) {
        mBinding.factInclude.rlNoContent.setVisibility(state);
    }

    @Override
    public void setPlanList(List<SecurePoint> pointBeans) {
        mPlanAdapter.setPoints(pointBeans);
    }

    @Override
    public void setFactList(List<SecurePoint> boundBeans,List<SecurePoint> factPoints) {
        // The fact adapter gets the bound points first and the fact points second, each through
        // its own setter.
        mFactAdapter.setBoundPoints(boundBeans);
        mFactAdapter.setPoints(factPoints);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both route lists on each resume, including the first one after
        // onActivityCreated.
        mPresenter.initData();
    }
}
