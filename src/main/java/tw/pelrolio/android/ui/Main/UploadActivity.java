/*
 * Screen that lists pending uploads in one RecyclerView, in either a task mode or an automatic
 * mode. The presenter reads the launching Intent in init, calls back initRecyclerView with the
 * mode, then fills the matching adapter. The adapters report progress through the listener methods
 * at the bottom, which are passed straight to the presenter. Both the toolbar home button and the
 * back key go through the presenter's exit, and the view offers exit, showExitDialog and
 * showAutoExitDialog for it to call back. Confirming in automatic mode hands the remaining work to
 * AutoUADService.
 */
package tw.pelrolio.android.ui.Main;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.upload.AutoUploadAdapter;
import tw.pelrolio.android.adapter.upload.UploadAdapter;
import tw.pelrolio.android.databinding.ActivityUploadBinding;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Upload.AutoUploadBean;
import tw.pelrolio.android.bean.Upload.UploadBean;
import tw.pelrolio.android.bean.Upload.UploadInfoBean;
import tw.pelrolio.android.service.AutoUADService;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.Presenter.Impl.UploadPresenterImpl;
import tw.pelrolio.android.ui.Main.Presenter.UploadPresenter;
import tw.pelrolio.android.ui.Main.View.UploadView;

public class UploadActivity extends BaseActivity implements AutoUploadAdapter.UploadedListener, UploadAdapter.UploadStateListener, UploadView {
    public static final String UploadList = "UploadList";
    private ActivityUploadBinding mBinding;
    //任务上传节点
    private UploadAdapter mAdapter;
    //自动上传节点
    private AutoUploadAdapter mAutoAdapter;
    private UploadPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.layout_download);
        init();
    }

    private void init() {
        mPresenter = new UploadPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("任务上传");
    }

    @Override
    public void initRecyclerView(boolean isAuto) {
        // Both adapters are always built, but only the one matching isAuto is attached. This must
        // run before setUploadList, setAutoUploadList or isUploaded, which use the adapters
        // without a null check.
        mAutoAdapter = new AutoUploadAdapter(UploadActivity.this, this);
        mAdapter = new UploadAdapter(UploadActivity.this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(UploadActivity.this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(UploadActivity.this, R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(isAuto ? mAutoAdapter : mAdapter);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setUploadList(List<UploadBean> data) {
        mAdapter.setUploads(data);
    }

    @Override
    public boolean isUploaded() {
        // Always asks the task adapter, even when the automatic adapter is the one on screen.
        return mAdapter.refresh();
    }

    @Override
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("还有任务没有上传完成,确定要退出上传吗?");
        builder.setTitle("退出");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mAdapter.countItems();
                exit();
            }
        });
        // Not cancelable, so the dialog closes only through its two buttons; the negative button
        // just dismisses it and keeps the upload screen open.
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public void setAutoUploadList(ArrayList<AutoUploadBean> data) {
        mAutoAdapter.setUploads(data);
    }

    @Override
    public void showAutoExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("还有任务没有上传完成,确定要退出上传吗?");
        builder.setTitle("退出");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exitAutoUpload();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public void exitAutoUpload() {
        //后台执行任务
        final Intent service = new Intent(UploadActivity.this, AutoUADService.class);
        startService(service);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home goes through the same presenter exit as the back key, so both paths get the
            // same confirmation handling.
            mPresenter.exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 重写返回按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is taken here; key-up events and all other keys fall through
        // to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mPresenter.exit();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The adapter callbacks carry no logic of their own; each is forwarded to the presenter.
     */
    @Override
    public void onUploaded(UploadInfoBean bean) {
        mPresenter.onUploaded(bean);
    }

    @Override
    public void onInspectionPlanBeanClean(InspectionPlanBean bean) {
        mPresenter.cleanInspectionPlanBean(bean);
    }

    /**
     * The argument-free overload goes to onAutoUploaded, not to the presenter's onUploaded.
     */
    @Override
    public void onUploaded() {
        mPresenter.onAutoUploaded();
    }
}
