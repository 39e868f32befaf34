/*
 * Manages the list of report targets. The list is fetched on every resume and on pull-to-refresh,
 * and the parsed items are handed to the presenter, which passes them to setList for the adapter.
 * A remove tap opens a confirmation dialog; confirming goes through the presenter to the remove
 * request, and a successful removal reloads the list. The filter button opens FilterActivity
 * through the presenter.
 */
package tw.pelrolio.android.ui.DailyWork;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.dailywork.TargetAdapter;
import tw.pelrolio.android.databinding.ActivityReportTargetBinding;
import tw.pelrolio.android.bean.DailyWork.TargetBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DailyWork.Contract.ReportTargetContract;
import tw.pelrolio.android.ui.DailyWork.Impl.ReportTargetPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.AlertDialogBuilder;

/**
 * 汇报对象设置
 */

public class ReportTargetActivity extends BaseActivity implements TargetAdapter.TargetRemoveListener, ReportTargetContract.ReportTargetView {

    private ReportTargetContract.ReportTargetPresenter mPresenter;
    private ActivityReportTargetBinding mBinding;
    private TargetAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reporttarget);
        mPresenter = new ReportTargetPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches on each resume, including the first after onCreate and each return from
        // another screen such as FilterActivity.
        mPresenter.initData();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.layoutToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.layoutToolbar.tvTitle.setText("汇报对象设置");
    }

    @Override
    public void initRecycleView() {
        mAdapter = new TargetAdapter(this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.toFilterActivity();
            }
        });
    }

    @Override
    public void initFresh() {
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh uses the same initData as onResume, so both paths load the list
                // the same way.
                mPresenter.initData();
            }
        });
    }

    @Override
    public void getObjects() {
        addRequest(ApiService.getObjects(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean responseBean = new Gson()
                        .fromJson(response, new TypeToken<BaseResponseBean>() {
                        }.getType());
                if (responseBean.isResult()) {
                    // The data field is turned back into text with toString and parsed a second
                    // time as a list of TargetBean.
                    List<TargetBean> list = new Gson().fromJson(responseBean.getData().toString(),new TypeToken<List<TargetBean>>(){}.getType());
                    mPresenter.setObjectsList(list);
                } else {
                    // On a false result the data text serves as the error message.
                    showMsg(responseBean.getData().toString());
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
                // Both refresh spinners are stopped in onFinish, so a pull-to-refresh ends here as
                // well as a load started from onResume.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setList(List<TargetBean> list) {
        mAdapter.setItems(list);
    }

    @Override
    public void toFilterActivity() {
        Intent intent = new Intent();
        intent.setClass(this, FilterActivity.class);
        // With SINGLE_TOP, a FilterActivity already on top of the stack is reused instead of a
        // second one being started.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void getRemove(String id) {
        addRequest(ApiService.getRemove(id), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean responseBean = new Gson()
                        .fromJson(response, new TypeToken<BaseResponseBean>() {
                        }.getType());
                // The server message is shown in every outcome; the list is reloaded only when the
                // removal succeeded.
                showMsg(responseBean.getData().toString());
                if (responseBean.isResult()) {
                    mPresenter.initData();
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
    public void onRemoveClick(final TargetBean mTargetBean) {
        // The negative button has no listener, so cancelling only closes the dialog; nothing is
        // removed until the user confirms.
        new AlertDialogBuilder(this)
                .builder()
                .applyStyle()
                .setTitle("提示")
                .setMessage("是否确定撤销")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The whole bean goes to the presenter, while getRemove above takes only
                        // an id string.
                        mPresenter.getRemove(mTargetBean);
                    }
                })
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as handled, whether or not it is the home arrow.
        return true;
    }
}
