/*
 * Shows the user's decoration inspection tasks in a pull-to-refresh list and lets them open a
 * task's rooms or mark a task complete. The activity is the view for DecoratePlanPresenter:
 * onCreate hands control to mPresenter.init, and both the refresh gesture and onResume ask the
 * presenter to reload. The view method getDecoratePlanList(postData) performs the network request
 * and passes the parsed plans back through mPresenter.setDecoratePlanList. setPlanList and
 * addPlanList then replace or extend the adapter's rows. Completing a task asks for confirmation,
 * sends the request and reloads the list on success.
 */
package tw.pelrolio.android.ui.Decorate;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.decorate.DecoratePlanAdapter;
import tw.pelrolio.android.bean.Decorate.DecoratePlanBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.RefreshListBinding8;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Decorate.presenter.DecoratePlanPresenter;
import tw.pelrolio.android.ui.Decorate.presenter.impl.DecoratePlanPresenterImpl;
import tw.pelrolio.android.ui.Decorate.view.DecoratePlanView;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.secure.UpdateDutyActivity;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.AppUtils;

/**
 * 装修巡查任务列表
 */
public class DecoratePlanActivity extends BaseActivity implements DecoratePlanAdapter.OnPlanActionListener,DecoratePlanView {

    /**
     * The list adapter; its row taps come back as onItemClick and onCompleteClick.
     */
    private DecoratePlanAdapter mAdapter;
    private DecoratePlanPresenter mPresenter;
    private RefreshListBinding8 mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is set before the presenter is created and initialised, so view methods
        // triggered from init can use it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_decorate_plan);
        mPresenter = new DecoratePlanPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("装修巡查");
    }

    @Override
    public void initRecyclerView() {
        // Image shown in the empty-state layout that setNoContentVisible toggles.
        mBinding.includeNoContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mAdapter = new DecoratePlanAdapter(this,this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initMaterialRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down reloads the whole list; onFinish of the request calls finishRefresh
                // to stop the animation.
                mPresenter.getDecoratePlanList();
            }
        });
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // The presenter switches load-more on or off.
        mBinding.refreshLayout.setLoadMore(canLoadMore);
    }

    @Override
    public void setNoContentVisible(int visible) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
        // empty-state layout.
        mBinding.includeNoContent.layoutNoContent.setVisibility(visible);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so all menu selections are consumed here, not only the up
        // arrow.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this gives the first load as well as a reload
        // whenever the user comes back to this screen.
        mPresenter.getDecoratePlanList();
    }

    @Override
    public void getDecoratePlanList(String postData) {
        addRequest(ApiService.getDownloadDuty(postData), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String data) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(data,new TypeToken<BaseResponseBean>(){}.getType());
                if (baseResponseBean.isResult()) {
                    // The data field is turned back into a string and parsed again, so its
                    // toString must be JSON array text of plan objects.
                    List<DecoratePlanBean> list = new Gson().fromJson(baseResponseBean.getData().toString(),new TypeToken<List<DecoratePlanBean>>(){}.getType());
                    mPresenter.setDecoratePlanList(list);
                } else {
                    // On a false result the data field carries the message shown to the user.
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Runs after success and failure alike, so the pull-to-refresh animation always
                // stops.
                mBinding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setPlanList(List<DecoratePlanBean> beanList) {
        mAdapter.setPlans(beanList);
    }

    @Override
    public void addPlanList(List<DecoratePlanBean> beanList) {
        mAdapter.addPlans(beanList);
    }

    @Override
    public void toDecorateRoomListActivity(String id, boolean needPointScan, boolean showChoose) {
        Intent secondIntent = new Intent();
        secondIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        secondIntent.setClass(this,DecorateRoomListActivity.class);
        // The room list receives the task id plus two flags under the keys "PointScan" and
        // "IsScore".
        secondIntent.putExtra("taskId",id);
        secondIntent.putExtra("PointScan",needPointScan);
        secondIntent.putExtra("IsScore",showChoose);
        startActivity(secondIntent);
    }

    @Override
    public void complete(String id) {
        addRequest(ApiService.TaskCompleteForDecorate(id), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String data) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(data, new TypeToken<BaseResponseBean>(){}.getType());
                // The server's message is shown whether or not the task was completed.
                showMsg(baseResponseBean.getData().toString());
                if (baseResponseBean.isResult()) {
                    //刷新列表
                    mPresenter.getDecoratePlanList();
                }
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String message) {
                showMsg(message);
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
    public void onItemClick(DecoratePlanBean bean) {
        mPresenter.onDecoratePlanItemClick(bean);
    }

    @Override
    public void onCompleteClick(final String mTaskId) {
        // Completion runs only after the user confirms; the cancel button has no listener and just
        // closes the dialog.
        new AlertDialogBuilder(this).builder().setup().setTitle("提示").setMessage("你确定要完成任务？")
                .setNegativeButton("取消",null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.complete(mTaskId);
                    }
                }).show();
    }

    @Override
    public void toUpdateDutyActivity(DecoratePlanBean bean) {
        Intent secondIntent = new Intent();
        secondIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        secondIntent.setClass(this, UpdateDutyActivity.class);
        // The task type is passed as the fixed label used in this screen's title.
        secondIntent.putExtra("mTaskType","装修巡查");
        secondIntent.putExtra("mTaskName",bean.getPlanName());
        secondIntent.putExtra("mTaskId",bean.getTaskId());
        secondIntent.putExtra("mTaskNum",bean.getTaskNO());
        // Falls back to the task's role name when no user name is set.
        secondIntent.putExtra("mTaskUser",AppUtils.isBlank(bean.getTaskUserName()) ? bean.getTaskRoleName() : bean.getTaskUserName());
        startActivity(secondIntent);
    }
}
