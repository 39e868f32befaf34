/*
 * Lists the completed points of an inspection plan and lets the user open one or finish a
 * temporary task. The fragment only accepts an InspectionPlanDetailActivity as its host. In
 * onActivityCreated it creates the presenter and inits it with that activity's plan, and the
 * presenter then drives the setup calls initRecyclerView and initListener. onResume asks the
 * presenter to reload through initData each time the page shows. For temporary tasks, the host
 * must call setTemporaryTask before initListener so that the flag and task id reach the presenter.
 * getTemporaryPoints fetches the points, and temporaryTaskComplete closes the host activity after
 * a successful finish.
 */
package tw.pelrolio.android.ui.inspectionPlan.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection2.CompletePointAdapter;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.CompletePointBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.CompletePointPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.CompletePointPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.inspectionPlan.view.CompletePointView;

/**
 * 已完成点位fragment
 * Class  CompletePointFragment
 */

public class CompletePointFragment extends BaseNewFragment implements CompletePointAdapter.OnCompletePointListener, CompletePointView {

    private InspectionPlanDetailActivity instance;

    private CompletePointBinding mBinding;
    private CompletePointPresenter mPresenter;
    private CompletePointAdapter adapter;
    /**
     * Defaults to a regular task with an empty taskId until setTemporaryTask is called.
     */
    private boolean isTemporaryTask = false;//是否是临时任务
    private String taskId = "";
    private TaskBean temporaryPlan;

    public static Fragment getInstance() {
        return new CompletePointFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked in onCreate so that instance is set before onActivityCreated, exit and
        // toObjectActivity use it; any other host throws.
        if (!(getActivity() instanceof InspectionPlanDetailActivity)) {
            throw new IllegalArgumentException("only InspectionPlanDetailActivity can init UnCompletePointFragment");
        }
        instance = (InspectionPlanDetailActivity) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter = new CompletePointPresenterImpl(this);
        // The presenter is created here, after onCreate, because init needs the plan held by the
        // host activity.
        mPresenter.init(instance.getInspectionPlanBean());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_complete_point, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityCreated runs before onResume, so mPresenter is already set here on the first
        // display.
        mPresenter.initData();
    }

    /**
     * 设置临时任务
     */
    public void setTemporaryTask(boolean temporaryTask, String taskId) {
        // Only stored here; the values reach the presenter when initListener runs, so calling this
        // later has no effect on it.
        this.isTemporaryTask = temporaryTask;//是否临时任务
        this.taskId = taskId;//临时任务taskId
    }

    /**
     * 初始化RecyclerView
     */
    @Override
    public void initRecyclerView() {
        //暂无已完成点位
        mBinding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.noContent.tvNoContent.setText("暂无已完成点位");
        adapter = new CompletePointAdapter(getContext(), this);
        //layoutManager
        mBinding.rvPoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvPoints.setHasFixedSize(true);
        mBinding.rvPoints.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvPoints.setAdapter(adapter);
    }

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {
        // Passes false as the third argument in this completed-points list.
        mPresenter.setIsTemporaryTask(isTemporaryTask, taskId, false);
        mBinding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.complete();
            }
        });
    }

    /**
     * 获取临时任务点位列表
     */
    @Override
    public void getTemporaryPoints(String taskId) {
        addRequest(PropertyRequests.getTaskPoints(taskId), new BaseObserver2<BaseResponse<List<TaskPoint>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<TaskPoint>> listBaseResponse) {
                // Only success is handled; a failed request leaves the list unchanged and shows no
                // progress or message.
                mPresenter.setTemporaryPoints(listBaseResponse.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * 完成临时任务
     */
    @Override
    public void temporaryTaskComplete(String taskId) {
        addRequest(ApiService.TaskComplete(taskId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String json) {
                BaseResponseBean responseBean = new Gson().fromJson(json,
                        new TypeToken<BaseResponseBean>() {
                        }.getType());
                // The server text is shown whether or not the result flag is set.
                showMsg(responseBean.getData().toString());
                if (responseBean.isResult()) {
                    // The one-second delay leaves the message visible before the host activity is
                    // finished; a failed result keeps the page open.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setList(List<TaskPoint> data, boolean isUnqualifiedMode) {
        // The points are set before the mode, and the adapter receives both on every call.
        adapter.setPoints(data);
        adapter.setUnqualifiedMode(isUnqualifiedMode);
    }

    @Override
    public void setRlNoContentVisible(int visible) {
        mBinding.noContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void exit() {
        instance.finish();
    }

    @Override
    public void onItemClick(View view) {

    }

    @Override
    public void toObjectActivity(TaskPoint point) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses an InspectionObjectActivity already at the top of the task instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, InspectionObjectActivity.class);
        intent.putExtra(InspectionObjectActivity.param_inspection_plan_task_id, point.getTaskId());
        intent.putExtra(InspectionObjectActivity.param_inspection_plan_point_id, point.getPointId());
        intent.putExtra(InspectionObjectActivity.param_inspection_plan_is_temporary, isTemporaryTask);
        intent.putExtra(InspectionObjectActivity.param_inspection_plan_is_scan, point.isScan());
        // The whole TaskPoint is passed along with its ids, the temporary flag, the scan flag and
        // the host's scoring flag.
        intent.putExtra(InspectionObjectActivity.param_inspection_plan_point, point);
        intent.putExtra(InspectionObjectActivity.IsScore, instance.getIsScore());
        startActivity(intent);
    }
}
