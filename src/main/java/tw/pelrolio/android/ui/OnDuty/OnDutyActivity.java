/*
 * Lists duty records and lets the user open one, run the adapter's succeed action on it, or start
 * creating a new one. OnDutyPresenterImpl gets this activity as its view and receives the
 * launching Intent at start. Rows fetched by getDutyRecordList are passed to the presenter and
 * reach the adapter through setList. initData runs on every onResume and on each pull-to-refresh,
 * so coming back from the create or detail screen reloads the list.
 */
package tw.pelrolio.android.ui.OnDuty;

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
import com.uestcit.baseview.dialog.SelectDialog;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.onduty.OnDutyAdapter;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.RefreshListBinding;
import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.OnDuty.OnDutyBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.OnDuty.Contract.OnDutyContract;
import tw.pelrolio.android.ui.OnDuty.Impl.OnDutyPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

/**
 * 值班信息的界面
 */
public class OnDutyActivity extends BaseActivity implements OnDutyAdapter.OnDutyClickListener, OnDutyContract.OnDutyView {
    private RefreshListBinding mBinding;
    private OnDutyContract.OnDutyPresenter mPresenter;
    private OnDutyAdapter mAdapter;
    /**
     * Intent extra key. It holds the same string as OnDutyDetailActivity.mIsOnDuty.
     */
    public static final String mIsOnDuty = "mIsOnDuty";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_on_duty);
        mPresenter = new OnDutyPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar(String title) {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.toolbarTitle.setText(title);
    }

    @Override
    public void initRecycleView() {
        // The activity fills both constructor arguments. It implements
        // OnDutyAdapter.OnDutyClickListener, whose onClick and onSucceed are defined below.
        mAdapter = new OnDutyAdapter(this, this);
        mBinding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvMain.setHasFixedSize(true);
        mBinding.rvMain.setAdapter(mAdapter);
    }

    @Override
    public void initRefresh() {
        mBinding.myFresh.setSunStyle(true);
        // Pulling down reloads through the presenter, the same path onResume takes.
        mBinding.myFresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.initData();
            }
        });
    }

    @Override
    public void initListener() {
        // The right toolbar button opens the create screen, but only through the presenter.
        mBinding.titleBar.toolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toAddOnDutyActivity();
            }
        });
    }

    @Override
    public void setTitRightText(boolean isVisible) {
        // When isVisible is false the button is only disabled and keeps the text it had. The label
        // is written only when enabling.
        mBinding.titleBar.toolbarRight.setEnabled(isVisible);
        if (true == isVisible) {
            mBinding.titleBar.toolbarRight.setText("创建值班信息");
        }
    }

    @Override
    public void getDutyRecordList(int type) {
        // Fetches the records of the given type with the same envelope, then list parsing as the
        // other screens. onStart shows no progress indicator here. onFinish stops the refresh
        // layout's animation, for both loads from a pull and loads from onResume.
        addRequest(ApiService.getDutyRecordList(type), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String t) {
                BaseResponseBean bean = new Gson().fromJson(t, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    List<OnDutyBean> list = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<OnDutyBean>>() {
                    }.getType());
                    mPresenter.setList(list);
                } else {
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
                mBinding.myFresh.finishRefresh();
            }
        });
    }

    @Override
    public void setNoContentVisible(int visible) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE for the empty-state
        // view.
        mBinding.noContent.emptyView.setVisibility(visible);
    }

    @Override
    public void setList(List<OnDutyBean> list, boolean isOnDuty) {
        // The isOnDuty flag decides whether the adapter hides its row actions.
        mAdapter.setDuties(list);
        mAdapter.setHideActions(isOnDuty);
    }

    @Override
    public void toAddOnDutyActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP keeps a second copy of the target from being stacked when it is already on
        // top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, AddOnDutyActivity.class);
        startActivity(intent);
    }

    @Override
    public void toOnDutyDetailActivity(boolean isOnDuty, String iid, String lastRecordID) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, OnDutyDetailActivity.class);
        // The extras use OnDutyDetailActivity's own key constants, so its presenter can read them
        // back.
        intent.putExtra(OnDutyDetailActivity.mIsOnDuty, isOnDuty);
        intent.putExtra(OnDutyDetailActivity.mIID, iid);
        intent.putExtra(OnDutyDetailActivity.mLastRecordID, lastRecordID);
        startActivity(intent);
    }

    @Override
    public void getSucceed(String iid, String dutyType) {
        // Sends the succeed request for a record. On a true result the trimmed data becomes the
        // iid of the detail screen, which opens in on-duty mode with the original iid as
        // lastRecordID. A false result shows nothing.
        addRequest(ApiService.getSucceed(iid, dutyType), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String t) {
                BaseResponseBean bean = new Gson().fromJson(t, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    toOnDutyDetailActivity(true, bean.getData().toString().trim(), iid);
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
    public void showClassesDialog(List<ClassesBean> list, ArrayList<ClassesBean> selectData) {
        // Single-choice shift picker labelled by TypeName, with selectData marking the earlier
        // choice and the choice sent to the presenter.
        SelectDialog.builder(this).setData(list).setSelectedData(selectData).setShowField("TypeName").setMultiSelect(false).setOnSelectedListener(new SelectDialog.OnSelectedListener<ClassesBean>() {
            @Override
            public void onSelected(List<ClassesBean> beans) {
                mPresenter.onSelectClasses(beans);
            }
        }).create().show();
    }

    @Override
    public void onClick(OnDutyBean data) {
        mPresenter.toOnDutyDetailActivity(data);
    }

    @Override
    public void onSucceed(OnDutyBean data) {
        mPresenter.onSucceed(data);
    }

    /**
     * Reloading here covers the first display as well as each return from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow is acted on. True is returned for every item.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }
}
