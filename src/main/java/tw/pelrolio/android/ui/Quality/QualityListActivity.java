/*
 * Shows a refreshable list of quality tasks or devices and is the view for a presenter created in
 * onCreate. Requests go out through ApiService. Each JSON reply is read with Gson into a
 * BaseResponseBean, and its data is parsed again into a typed list that goes back to the
 * presenter. Row taps from both adapters are forwarded to the presenter. The close and change
 * screens are opened with the item and a role string as Intent extras. initData runs on every
 * onResume, including the first one after onCreate.
 */
package tw.pelrolio.android.ui.Quality;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.quality.DeviceAdapter;
import tw.pelrolio.android.adapter.quality.QualityAdapter;
import tw.pelrolio.android.databinding.RefreshListBinding2;
import tw.pelrolio.android.bean.Quality.DeviceBean;
import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.Contract.QualityListContract;
import tw.pelrolio.android.ui.Quality.Impl.QualityListPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

/**
 * Implements both adapter listener interfaces, so one activity gets clicks from task rows and
 * device rows. Which adapter is attached to the RecyclerView decides which kind of row is shown.
 */
public class QualityListActivity extends BaseActivity implements DeviceAdapter.DevicePressListener, QualityAdapter.QualityActionListener, QualityListContract.QualityListView {

    /**
     * Set in onCreate before the presenter exists, so any view method the presenter calls during
     * init can use it.
     */
    private RefreshListBinding2 mBinding;
    private QualityListContract.QualityListPresenter mPresenter;
    /**
     * Both adapters are created once in initRecycleView and are null until then. addList and
     * addDeviceList append to their own adapter whether or not it is attached, so each must follow
     * the matching set call.
     */
    private QualityAdapter mAdapter;
    private DeviceAdapter mDeviceAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Runs before the presenter is built, because init may call back into view methods that
        // read mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_quality_list);
        mPresenter = new QualityListPresenterImpl(this);
        // The presenter reads the launching Intent here, before onResume calls initData.
        mPresenter.init(getIntent());

    }

    @Override
    public void initActionBar(String title) {
        setSupportActionBar(mBinding.titleBar.toolbar);
        // The toolbar's own title is blanked, and the title is shown in the layout's tvTitle
        // instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.tvTitle.setText(title);
    }

    @Override
    public void initRecycleView() {
        // Both adapters get this activity as their listener. Neither is attached here; setList or
        // setDeviceList attaches one later.
        mAdapter = new QualityAdapter(this, this);
        mDeviceAdapter = new DeviceAdapter(this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Declares that adapter changes do not change the RecyclerView's own size, so it can skip
        // resizing itself.
        mBinding.recyclerView.setHasFixedSize(true);
    }

    @Override
    public void initFresh() {
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.onFresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Runs the listener's default load-more handling first, then hands paging to the
                // presenter.
                super.onRefreshLoadMore(materialRefreshLayout);
                mPresenter.onLoadMore();
            }
        });
    }

    @Override
    public void getEquipmentList(String taskType, String taskState, String taskNO, String userCode, String roleCode, String startTime, String endTime, int currentPage, int pagesize) {
        // Arguments bind by position. The contract declares (taskType, taskState, ...), and
        // ApiService takes the task state before the task type, so the first two swap here.
        addRequest(ApiService.getEquipmentList(taskState, taskType, taskNO, userCode, roleCode, startTime, endTime, currentPage, pagesize), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String value) {
                // The reply is parsed in two steps: first into a generic BaseResponseBean, then
                // the string form of its data is parsed again as a list of DeviceBean.
                BaseResponseBean bean = (BaseResponseBean) new Gson().fromJson(value, new TypeToken<BaseResponseBean>() {
                }.getType());
                // When result is false, data carries a message, and it is shown instead of
                // updating the list.
                if (bean.isResult()) {
                    List<DeviceBean> list = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<DeviceBean>>() {
                    }.getType());
                    // The callback does not touch the adapter, so the presenter decides how the
                    // page is shown.
                    mPresenter.getDeviceList(list);
                    return;
                }
                showMsg(bean.getData().toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // A progress indicator is shown while the request runs and hidden in onFinish.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both refresh indicators are stopped here no matter which gesture started the
                // request.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void getQualityList(String taskType, String taskState, String taskNO, String userCode, String roleCode, String startTime, String endTime, int currentPage, int pagesize) {
        // Same swap of the first two as getEquipmentList: getSearchTask takes the task state
        // first.
        addRequest(ApiService.getSearchTask(taskState, taskType, taskNO, userCode, roleCode, startTime, endTime, currentPage, pagesize), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String value) {
                // Same two-step parse as the device request, but the data becomes a list of
                // QualityBean.
                BaseResponseBean bean = (BaseResponseBean) new Gson().fromJson(value, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    List<QualityBean> list = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<QualityBean>>() {
                    }.getType());
                    mPresenter.getQualityList(list);
                    return;
                }
                showMsg(bean.getData().toString());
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
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }


    @Override
    public void setRlContentVisible(int visible) {
        mBinding.noContent.rlContent.setVisibility(visible);
    }

    @Override
    public void setList(List<QualityBean> list) {
        // Attaching the task adapter replaces the device adapter if it was showing, and setItems
        // then replaces the task rows.
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setItems(list);
    }

    @Override
    public void addList(List<QualityBean> list) {
        // Appends without reattaching, so it assumes setList has already attached the task
        // adapter.
        mAdapter.addItems(list);
    }

    @Override
    public void setDeviceList(List<DeviceBean> list) {
        // Attaching the device adapter replaces the task adapter if it was showing.
        mBinding.recyclerView.setAdapter(mDeviceAdapter);
        mDeviceAdapter.setDevices(list);
    }

    @Override
    public void addDeviceList(List<DeviceBean> list) {
        mDeviceAdapter.addDevices(list);
    }

    @Override
    public void toQualityCloseActivity(QualityBean qualityBean, String taskType) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target activity if it is already on top of the task stack, instead
        // of starting another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QualityCloseActivity.class);
        intent.putExtra(mTaskType, taskType);
        // putExtra with a QualityBean compiles only because the bean is Serializable or
        // Parcelable.
        intent.putExtra("mQualityBean", qualityBean);
        startActivity(intent);
    }

    @Override
    public void toQualityChangeActivity(QualityBean qualityBean, String taskType) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QualityChangeActivity.class);
        intent.putExtra(mTaskType, taskType);
        intent.putExtra("mQualityBean", qualityBean);
        startActivity(intent);
    }

    @Override
    public void getEqUrgeTask(String taskNO, String userCode) {
        addRequest(ApiService.getEqUrgeTask(taskNO, userCode), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String value) {
                BaseResponseBean bean = (BaseResponseBean) new Gson().fromJson(value, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The result flag is not checked here, so whatever text is in data is shown, for
                // success and failure alike.
                showMsg(bean.getData().toString());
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
                // Unlike the list requests, this leaves the refresh indicators alone.
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void getUrgeTask(String code, String userCode) {
        addRequest(ApiService.getUrgeTask(code, userCode), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String value) {
                BaseResponseBean bean = (BaseResponseBean) new Gson().fromJson(value, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(bean.getData().toString());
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
    public void pressClick(QualityBean item) {
        mPresenter.getUrgeTask(item.getTaskId());
    }

    @Override
    public void closeClick(QualityBean item) {
        mPresenter.toQualityCloseActivity(item);
    }

    @Override
    public void pressClick(DeviceBean item) {
        mPresenter.getUrgeTask(item.getTaskId());
    }

    @Override
    public void changeClick(QualityBean item) {
        mPresenter.toQualityChangeActivity(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow is handled. Every item returns true, so all menu selections are
        // treated as consumed.
        switch (item.getItemId()) {
            case android.R.id.home://左上角返回
                finish();
                break;
        }
        return true;
    }

    /**
     * Intent extra key names, each equal to its constant's name. This class itself only uses
     * mTaskType, for the outgoing role string.
     */
    public static final String startTime = "startTime";
    public static final String endTime = "endTime";
    public static final String mUserCode = "mUserCode";
    public static final String mRoleCode = "mRoleCode";
    public static final String mTaskState = "mTaskState";
    public static final String mTaskType = "mTaskType";
    public static final String mTaskNO = "mTaskNO";
    public static final String mTitle = "mTitle";
}
