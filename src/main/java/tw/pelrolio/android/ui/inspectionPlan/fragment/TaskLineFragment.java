/*
 * Shows a task's route inside InspectionPlanDetailActivity as two horizontal lists: the planned
 * points in rvPlan and the recorded points in rvFact, each with its own empty-state panel. A
 * TaskLinePresenter is built in onCreateView, given the host's plan bean in onActivityCreated, and
 * asked to reload through initData in each onResume. The temporary-task flag and id from
 * setTemporaryTask reach the presenter only when initRecycleView runs. getAllTemporaryPoints
 * fetches a task's points and hands the list to the presenter, which drives the list and
 * visibility setters.
 */
package tw.pelrolio.android.ui.inspectionPlan.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection2.TaskPointRecordAdapter;
import tw.pelrolio.android.adapter.inspection2.TaskLineAdapter;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.FragmentTaskLineBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.TaskLinePresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.TaskLinePresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.view.TaskLineView;

/**
 * @Describe 巡检计划线路界面
 * InspectionPlanDetailActivity 显示嵌套其中
 */

public class TaskLineFragment extends BaseNewFragment implements TaskLineView {

    /**
     * The host has to be InspectionPlanDetailActivity: instance stays null otherwise, and
     * onActivityCreated calls through it.
     */
    private InspectionPlanDetailActivity instance;
    private FragmentTaskLineBinding mBinding;

    private TaskLineAdapter mPlanAdapter;
    private TaskPointRecordAdapter mFactAdapter;

    private TaskLinePresenter mPresenter;

    private boolean isTemporaryTask = false;     //是否为临时任务

    /**
     * Stays an empty string until setTemporaryTask supplies an id.
     */
    private String taskId = "";  //任务ID


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_line, container, false);
        // The presenter exists before onActivityCreated calls init on it and before onResume calls
        // initData.
        mPresenter = new TaskLinePresenterImpl(this);
        if (getActivity() instanceof InspectionPlanDetailActivity) {
            instance = (InspectionPlanDetailActivity) getActivity();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(instance.getInspectionPlanBean());
    }

    public void setTemporaryTask(boolean isTemporaryTask, String task_id) {
        this.isTemporaryTask = isTemporaryTask;
        this.taskId = task_id;
    }

    @Override
    public void initRecycleView() {
        // The two include blocks are separate empty-state panels, one per list, with the same
        // image and text.
        mBinding.includeContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.includeContent.tvNoContent.setText("暂无线路信息");
        mBinding.includeNoContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.includeNoContent.tvNoContent.setText("暂无线路信息");

        // Sends the temporary flag and task id to the presenter, so setTemporaryTask must be
        // called before this method runs.
        mPresenter.setIsTemporaryTask(isTemporaryTask, taskId);

        mPlanAdapter = new TaskLineAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Both lists scroll sideways, each with its own layout manager, because a LayoutManager
        // can serve only one RecyclerView.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvPlan.setLayoutManager(layoutManager);
        mBinding.rvPlan.setHasFixedSize(true);
        mBinding.rvPlan.setAdapter(mPlanAdapter);

        // The fact adapter lists recorded points and also receives the plan list through
        // setFactList.
        mFactAdapter = new TaskPointRecordAdapter(getContext());
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvFact.setLayoutManager(layoutManager2);
        mBinding.rvFact.setHasFixedSize(true);
        mBinding.rvFact.setAdapter(mFactAdapter);
    }

    @Override
    public void setPlanList(List<TaskPoint> points) {
        mPlanAdapter.setPoints(points);
    }

    /**
     * The first list is the plan points, which the adapter takes as its recorded points, and the
     * second is the fact points it lists.
     */
    @Override
    public void setFactList(List<TaskPoint> planList, List<TaskPoint> factList) {
        mFactAdapter.setRecordedPoints(planList);
        mFactAdapter.setPoints(factList);
    }

    @Override
    public void setRlContentVisible(int visible) {
        // Shows or hides the empty panel tied to includeContent; the presenter chooses the
        // visibility.
        mBinding.includeContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setRlNoContentVisible(int visible) {
        // Shows or hides the includeNoContent panel, separately from the one above.
        mBinding.includeNoContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setImPlanVisible(int visible) {
        mBinding.imPlan.setVisibility(visible);
    }

    @Override
    public void setRlPlanVisible(int visible) {
        mBinding.rvPlan.setVisibility(visible);
    }

    @Override
    public void getAllTemporaryPoints(String taskId) {
        // The response arrives already typed as a list of TaskPoint; failures are ignored, which
        // leaves the presenter's points as they were.
        addRequest(PropertyRequests.getAllTemporaryPoints(taskId), new BaseObserver2<BaseResponse<List<TaskPoint>>>() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(BaseResponse<List<TaskPoint>> response) {
                mPresenter.setTemporaryPoints(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the route data on every resume.
        mPresenter.initData();
    }
}
