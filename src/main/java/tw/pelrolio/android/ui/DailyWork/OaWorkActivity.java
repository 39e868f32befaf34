/*
 * Shows a list of office work items, downloads a clicked item's file and opens it in WPS, and can
 * upload a file while reporting the outcome from the server's text reply. Item clicks from the
 * adapter and WPS broadcasts are passed straight to the presenter. The activity does not call its
 * view methods (action bar, list setup, list request, download, upload) itself, so they run only
 * when invoked from outside, such as by the presenter. Each request shows the progress indicator
 * in onStart and hides it in onFinish.
 */
package tw.pelrolio.android.ui.DailyWork;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import okhttp3.ResponseBody;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.IOException;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.oawork.OaWorkAdapter;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.databinding.RecyclerListBinding;
import tw.pelrolio.android.bean.Other.OaWorkBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DailyWork.Presenter.Impl.OaWorkPresenterImpl;
import tw.pelrolio.android.ui.DailyWork.Presenter.OaWorkPresenter;
import tw.pelrolio.android.ui.DailyWork.View.OaWorkView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.FileIntentUtil;

public class OaWorkActivity extends BaseActivity implements OaWorkAdapter.OaWorkClickListener, OaWorkView {

    private RecyclerListBinding mBinding;
    private OaWorkPresenter mPresenter;
    private OaWorkAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_oa_work);
        // The presenter must exist before registerReceiver below, because the receiver forwards
        // every broadcast to mPresenter.
        mPresenter = new OaWorkPresenterImpl(this);
        mPresenter.init();

        // WPS broadcasts sent when an opened document is saved or closed
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.wps.moffice.file.save");
        intentFilter.addAction("cn.wps.moffice.file.close");
        // Registered here and unregistered in onDestroy, so the receiver lives as long as this
        // activity instance.
        registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.layoutToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.layoutToolbar.tvTitle.setText("工作情况");
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new OaWorkAdapter(this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getOaWorkList() {
        addRequest(PropertyRequests.getOaWorkList(), new BaseObserver2<BaseResponse<List<OaWorkBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<OaWorkBean>> response) {
                // The raw response data goes to the presenter rather than to the adapter; the list
                // reaches the adapter only through setOaWorkList.
                mPresenter.setOaWorkList(response.getData());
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
    public void setOaWorkList(List<OaWorkBean> data) {
        // Called with the list the presenter prepared; the adapter decides how it is shown.
        mAdapter.setWorks(data);
    }

    @Override
    public void download(final String url) {
        addRequest(PropertyRequests.download(url), new BaseObserver2<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody body) {
                String path = AppDirs.getFileDir();
                String name = url.substring(url.lastIndexOf("/"), url.length());
                File target = null;
                try {
                    target = BitmapUtils.saveFile(body.byteStream(), path, name);
                } catch (IOException e) {
                    // A write failure is sent to Bugly crash reporting and the user is asked to
                    // retry; returning here keeps WPS from being launched.
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                    showMsg("文件下载失败,请重试");
                    return;
                }
                // saveFile can hand back null, a missing path or a directory; each case stops here
                // before any intent is built.
                if (target == null || !target.exists() || target.isDirectory()) {
                    showMsg("文件下载失败,请重试");
                    return;
                }

                // The install check comes before the file-type check, so a user without WPS is
                // told that first, whatever the file type.
                if (!FileIntentUtil.isWpsInstalled(getPackageManager())) {
                    showMsg("您的手机未安装WPS,请先下载WPS");
                    return;
                }
                if (!FileIntentUtil.isWpsSupportedFile(target)) {
                    showMsg("文件格式错误,不是WPS能够打开的文件");
                    return;
                }

                // Opens the saved file in WPS; when the user saves or closes it there, WPS sends
                // the actions registered in onCreate, which reach the presenter through mReceiver.
                Intent intent = FileIntentUtil.getWpsIntent(target, "SaveOnly", true, true);
                startActivity(intent);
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
    public void uploadFile(String url, File file) {
        addRequest(PropertyRequests.uploadFile(url, file), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                // A blank reply or one starting with "error" in any letter case counts as failure,
                // e.g. "ERROR: timeout" shows "保存失败(ERROR: timeout)"; any other text counts as
                // saved.
                if (AppUtils.isBlank(response) || response.toLowerCase().startsWith("error")) {
                    showMsg("保存失败(" + response + ")");
                } else {
                    showMsg("保存成功");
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate and each return from another
        // activity such as WPS.
        mPresenter.initUiData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(mReceiver);
    }

    @Override
    public void onOaWorkClick(OaWorkBean bean) {
        mPresenter.onOaWorkClick(bean);
    }

    /**
     * Created with the activity, before onCreate; it touches mPresenter only when a broadcast
     * arrives.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mPresenter.onReceive(intent);
        }
    };
}
