/*
 * Lists the vacant-room inspection plans and lets the user open a plan's detail screen, complete a
 * task, or go to the duty-update screen. The activity is the view side of VacantContract.
 * VacantPresenterImpl is created in onCreate and drives it. The activity runs the network calls
 * through addRequest and passes parsed results or reload requests back to the presenter. Reloads
 * are requested from onResume, from pull-to-refresh and after a successful completion, all through
 * mPresenter.initData.
 */
package tw.pelrolio.android.ui.vacant;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.vacant.VacantPlanAdapter;
import tw.pelrolio.android.bean.Vacant.VacantBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ActivityVacantBinding;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.secure.UpdateDutyActivity;
import tw.pelrolio.android.ui.vacant.Contract.VacantContract;
import tw.pelrolio.android.ui.vacant.Impl.VacantPresenterImpl;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.AppUtils;

public class VacantActivity extends BaseActivity implements VacantPlanAdapter.VacantPlanListener,
        VacantContract.VacantView {

    private ActivityVacantBinding mBinding;
    private VacantContract.VacantPresenter mPresenter;

    private VacantPlanAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before the presenter is built and initialised, so any view
        // callback made during init finds mBinding set; every method here dereferences it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_vacant);
        mPresenter = new VacantPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        // The bar's own title is blanked because the custom toolbarTitle TextView carries the
        // screen title.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.toolbarLayout.toolbarTitle.setText("空房巡查");
    }

    @Override
    public void initRecycleView() {
        mBinding.noContentLayout.ivNoContent.setImageResource(R.mipmap.incident_content);
        mAdapter = new VacantPlanAdapter(this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list's own size does not depend on its contents, so adapter changes do not force the
        // RecyclerView to re-measure itself.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initFresh() {
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh goes through the presenter. The spinner is stopped in
                // getVacantPlanList's onFinish, not here.
                mPresenter.initData();
            }
        });
    }

    @Override
    public void getVacantPlanList(String dutyId) {
        // Parsing happens in two steps: the envelope is read as BaseResponseBean, then its data
        // field is turned back into text with toString and parsed again as a List<VacantBean>.
        // When result is false, that same data text is shown as the message.
        addRequest(ApiService.getDownloadDuty(dutyId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean responseBean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (responseBean.isResult()) {
                    List<VacantBean> ssbrBeans = new Gson().fromJson(responseBean.getData().toString(), new TypeToken<List<VacantBean>>() {
                    }.getType());
                    // The parsed list goes to the presenter rather than straight to the adapter,
                    // so the presenter decides what the screen shows.
                    mPresenter.setVacantPlanList(ssbrBeans);
                } else {
                    showMsg(responseBean.getData().toString());
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean errorMsg, String error) {
                showMsg(error);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Ending the pull-to-refresh spinner here covers both the refresh path and the
                // onResume path, since both reach this request.
                mBinding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setNoContentVisible(int visible) {
        // visible is a View visibility constant such as View.VISIBLE or View.GONE, applied
        // unchanged.
        mBinding.noContentLayout.noContentRoot.setVisibility(visible);
    }

    @Override
    public void setPlanList(List<VacantBean> vacants) {
        mAdapter.setVacants(vacants);
    }

    @Override
    public void totoVacantDetailActivity(VacantBean vacant) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target activity if it is already at the top of the task instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, VacantDetailActivity.class);
        intent.putExtra(VacantDetailActivity.mVacantTaskID,vacant.getTaskId());
        intent.putExtra(VacantDetailActivity.mVacantPointScan,vacant.getTaskPointIsScan());
        intent.putExtra(VacantDetailActivity.mIsScore,1==vacant.getIsScore());
        startActivity(intent);
    }

    @Override
    public void complete(String taskID) {
        // The server's data text is shown whatever the result. Only a successful result triggers
        // initData, which reloads the list so the completed plan's new state is fetched.
        addRequest(ApiService.TaskCompleteForDecorate(taskID), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean responseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(responseBean.getData().toString());
                if (responseBean.isResult()) {
                    mPresenter.initData();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorMsg, String error) {
                showMsg(error);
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
    public void onItemClick(VacantBean vacant) {
        mPresenter.toVacantDetailActivity(vacant);
    }

    @Override
    public void onCompleteClick(final String mTaskId) {
        // Completing needs confirmation. The negative button has no listener and only dismisses;
        // only the positive button calls the presenter with the captured task id, which is final
        // so the anonymous listener can use it.
        new AlertDialogBuilder(this).builder().setup().setTitle("提示")
                .setMsg("你确定要完成任务？").setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.complete(mTaskId);
                    }
                }).show();
    }

    @Override
    public void toUpdateDutyActivity(VacantBean vacant) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UpdateDutyActivity.class);
        // Extras use plain string keys that UpdateDutyActivity must read with the same spelling;
        // the task type is fixed to the vacant-room inspection label.
        intent.putExtra("mTaskType", "空房巡查");
        intent.putExtra("mTaskName", vacant.getPlanName());
        intent.putExtra("mTaskId", vacant.getTaskId());
        intent.putExtra("mTaskNum", vacant.getTaskNO());
        // The user shown falls back to the role name when the user name is blank: for example, a
        // user name of "" and a role name of "Inspector" gives "Inspector".
        intent.putExtra("mTaskUser", AppUtils.isBlank(vacant
                .getTaskUserName()) ? vacant
                .getTaskRoleName() : vacant
                .getTaskUserName());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this single call covers the first load as
        // well as returning from the detail or update screens.
        mPresenter.initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returning true for every item marks all menu selections as handled; only the home arrow
        // finishes the screen.
        return true;
    }
}
