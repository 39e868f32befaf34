/*
 * Shows the completed inspection points of the plan held by the host InspectionPlanDetailActivity
 * as a read-only list. The host is captured in onCreate, which throws for any other activity type.
 * onActivityCreated then builds a CompletePointPresenter from that activity's plan bean. The
 * presenter talks back through the CompletePointView methods. These fill the adapter, toggle the
 * empty-state layout, fetch temporary-task points, submit task completion, and finish the host.
 * setTemporaryTask must run before initListener, or the presenter gets the field defaults.
 * onResume asks the presenter to reload data each time the fragment returns to the foreground.
 */
package tw.pelrolio.android.ui.inspectionPlan.fragment;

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
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.CompletePointPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.CompletePointPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.inspectionPlan.view.CompletePointView;

public class HistoryPointFragment extends BaseNewFragment implements CompletePointAdapter.OnCompletePointListener, CompletePointView {

    /**
     * Defaults used when setTemporaryTask is never called: not temporary, an empty task id, and
     * not history.
     */
    private boolean isTemporaryTask = false;
    private String taskId = "";
    private boolean isHistory = false;

    public static Fragment getInstance() {
        return new HistoryPointFragment();
    }

    /**
     * Set in onCreate. It supplies the plan bean to the presenter and is the activity that exit()
     * finishes.
     */
    private InspectionPlanDetailActivity instance;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onActivityCreated, so instance is already set when the presenter
        // reads getInspectionPlanBean().
        if (getActivity() instanceof InspectionPlanDetailActivity) {
            instance = (InspectionPlanDetailActivity) getActivity();
        } else {
            throw new IllegalArgumentException("only InspectionPlanDetailActivity can init UnCompletePointFragment");
        }
    }

    private CompletePointPresenter mPresenter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter = new CompletePointPresenterImpl(this);
        mPresenter.init(instance.getInspectionPlanBean());
    }

    private CompletePointBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_complete_point, container, false);
        return mBinding.getRoot();
    }

    public void setTemporaryTask(boolean isTemporaryTask, String taskId, boolean isHistory) {
        this.isTemporaryTask = isTemporaryTask;
        this.taskId = taskId;
        this.isHistory = isHistory;
    }

    private CompletePointAdapter adapter;

    @Override
    public void initRecyclerView() {
        // The empty-state image and text are set once here. Whether that layout shows is
        // controlled separately by setRlNoContentVisible.
        mBinding.layoutNoContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.layoutNoContent.tvNoContent.setText("暂无已完成点位");
        adapter = new CompletePointAdapter(getContext(), this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(adapter);
        // The action button is hidden, so this list offers no completion action from the layout.
        mBinding.btnAction.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        // Hands the stored temporary-task values to the presenter, with true as the third
        // argument.
        mPresenter.setIsTemporaryTask(isTemporaryTask, taskId, true);
    }

    @Override
    public void onItemClick(View view) {
    }

    @Override
    public void toObjectActivity(TaskPoint item) {

    }

    @Override
    public void getTemporaryPoints(String taskId) {
        // On success the fetched point list goes straight to the presenter. Start, failure and
        // finish do nothing, so no progress bar or error message appears.
        addRequest(PropertyRequests.getTaskPoints(taskId), new BaseObserver2<BaseResponse<List<TaskPoint>>>() {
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
    public void temporaryTaskComplete(String taskId) {
        addRequest(ApiService.TaskComplete(taskId), new BaseObserver2<String>() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onSuccess(String s) {
                // The raw response is parsed into BaseResponseBean. Its data text is shown whether
                // or not the call succeeded.
                BaseResponseBean mBase = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(mBase.getData().toString());
                if (mBase.isResult()) {
                    // On a successful result the host is finished after 1000 ms, so the message
                    // stays visible briefly before the screen closes.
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
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setList(List<TaskPoint> points, boolean isTemporaryTask) {
        adapter.setPoints(points);
        // The adapter's unqualified mode follows the temporary-task flag. Detail mode is always on
        // for this history list.
        adapter.setUnqualifiedMode(isTemporaryTask);
        adapter.setDetailMode(true);
    }

    @Override
    public void setRlNoContentVisible(int visible) {
        mBinding.layoutNoContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void exit() {
        // Finishes the whole host activity, not just this fragment.
        instance.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads through the presenter on every resume, so the list refreshes after returning
        // from another screen.
        mPresenter.initData();
    }
}
