/*
 * Customer visit list screen with pull-to-refresh, driven by a presenter. onCreate creates the
 * presenter and calls its init, and both onResume and a pull gesture call its initData.
 * getVisitList fetches the visits, parses them and passes the list back to the presenter through
 * setList. Item taps also go to the presenter rather than straight to the detail screen. The
 * setters and the two navigation methods are this view's side of that contract.
 */
package tw.pelrolio.android.ui.Visit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.visit.VisitAdapter;
import tw.pelrolio.android.databinding.ActivityVisitBinding;
import tw.pelrolio.android.bean.Visit.VisitBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Visit.Contract.VisitContract;
import tw.pelrolio.android.ui.Visit.Impl.VisitPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.secure.UpdateDutyActivity;
import tw.pelrolio.android.util.AppUtils;

/**
 * 客户拜访主页面
 */
public class VisitActivity extends BaseActivity implements VisitAdapter.VisitClickListener, VisitContract.VisitView {

    private ActivityVisitBinding mBinding;

    private VisitAdapter mAdapter;
    private VisitContract.VisitPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_visit);
        mPresenter = new VisitPresenterImpl(this);

        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeTitleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeTitleBar.tvTitle.setText("客户拜访");
    }

    @Override
    public void initRecycleView() {

        mBinding.includeLayout.ivNoContent.setImageResource(R.mipmap.incident_content);

        mAdapter = new VisitAdapter(this, this);
        mBinding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvMain.setHasFixedSize(true);
        mBinding.rvMain.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvMain.setAdapter(mAdapter);
    }

    @Override
    public void initFresh() {
        // The refresh gesture only starts a reload; the indicator is stopped in getVisitList's
        // onFinish.
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull reloads through the presenter, the same path onResume takes.
                mPresenter.initData();
            }
        });
    }

    @Override
    public void getVisitList() {
        // The response is parsed in two steps: first the envelope as BaseResponseBean, then the
        // string form of its data as a list of VisitBean.
        addRequest(ApiService.getDownloadVisit(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    Gson gson = new Gson();
                    List<VisitBean> pointAlls = gson.fromJson(baseResponseBean.getData().toString(), new TypeToken<List<VisitBean>>() {
                    }.getType());
                    mPresenter.setList(pointAlls);
                } else {
                    // When result is false, the data's string form is shown to the user as the
                    // message.
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            // Failures show nothing here.
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {
                // Stops both the pull-to-refresh and load-more indicators when the request
                // finishes, so a pull that started one does not leave it running.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void toVisitDetailActivity(VisitBean mVisitBean) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the detail screen if it is already on top instead of stacking a second
        // copy; the screen gets the visit through the "TaskId" extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, VisitDetailActivity.class);
        intent.putExtra("TaskId", mVisitBean.getTaskId());
        startActivity(intent);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        mBinding.includeLayout.layoutNoContent.setVisibility(visibility);
    }

    @Override
    public void setList(List<VisitBean> mList) {
        mAdapter.setVisits(mList);
    }

    @Override
    public void onItemClick(VisitBean mVisitBean) {
        mPresenter.toVisitDetailActivity(mVisitBean);
    }

    @Override
    public void toUpdateDutyActivity(VisitBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UpdateDutyActivity.class);

        // The duty screen gets a fixed task-type label and an empty task number. Its user is the
        // task user name or, when that is blank, the task role name.
        intent.putExtra("mTaskType", "安全巡更");
        intent.putExtra("mTaskName", bean.getPlanName());
        intent.putExtra("mTaskId", bean.getTaskId());
        intent.putExtra("mTaskNum", "");
        intent.putExtra("mTaskUser", AppUtils.isBlank(bean.getTaskUserName()) ? bean.getTaskRoleName() : bean.getTaskUserName());

        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the front, including the first show after
        // onCreate.
        mPresenter.initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as handled, so none reaches the superclass; only Up closes
        // the screen.
        return true;
    }
}
