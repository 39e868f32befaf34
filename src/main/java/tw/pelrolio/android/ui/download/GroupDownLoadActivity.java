/*
 * Shows a task split into groups (packages) for download and stores the secure inspection data
 * those groups produce. It follows the same presenter-driven pattern as the single download
 * screen: onCreate sets the layout, creates a GroupDownLoadPresenterImpl and calls init with the
 * launching intent, and the presenter calls back initRecycleView, initActionBar, setDownloadWork
 * and the exit methods. DownloadAdapter3 returns downloaded secure points and standards through
 * SecureDataCallback, and these are forwarded to the presenter unchanged. Leaving the screen, by
 * the home button or the back key, always goes through mPresenter.exit.
 */
package tw.pelrolio.android.ui.download;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.download.DownloadAdapter3;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.databinding.LineListBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.download.Contract.GroupDownLoadContract;
import tw.pelrolio.android.ui.download.Impl.GroupDownLoadPresenterImpl;
import tw.pelrolio.android.util.AlertDialogBuilder;

/**
 * 下载
 */
public class GroupDownLoadActivity extends BaseActivity implements GroupDownLoadContract.GroupDownLoadView,
        DownloadAdapter3.SecureDataCallback {
    /**
     * Extra-key constants whose values equal their own names; this class passes the whole intent
     * to the presenter rather than reading them.
     */
    public static final String mTypeName = "mTypeName";
    public static final String mTaskId = "mTaskId";
    public static final String mGroupCount = "mGroupCount";
    public static final String mGroupId = "mGroupId";
    private LineListBinding mBinding;
    private GroupDownLoadContract.GroupDownLoadPresenter mPresenter;
    private DownloadAdapter3 mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before presenter init, since the view callbacks the presenter can
        // invoke dereference mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_group_download);
        mPresenter = new GroupDownLoadPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initRecycleView() {
        // The activity serves as both the adapter's context and its SecureDataCallback for saving
        // downloaded data.
        mAdapter = new DownloadAdapter3(this, this);
        mBinding.listView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.listView.setHasFixedSize(true);
        mBinding.listView.setAdapter(mAdapter);
    }

    @Override
    public void initActionBar() {
        // The toolbar lives inside the noContent include of this layout; the real title goes into
        // toolbarTitle while the toolbar title itself is cleared.
        setSupportActionBar(mBinding.noContent.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.noContent.toolbarTitle.setText("任务分包下载");
    }

    /**
     * Returns true for every menu item, not just home, so the superclass handling never runs for
     * any item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mPresenter.exit();
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is consumed; it acts only through the presenter. Every
        // other key goes to the default handling.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            mPresenter.exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Data is set before the task type, matching the order used on the single download screen.
     */
    @Override
    public void setDownloadWork(List<DownloadBean> downloadList, String type) {
        mAdapter.setData(downloadList);
        mAdapter.setTaskType(type);
    }

    @Override
    public boolean isDownloaded() {
        // Passes through the adapter's refresh result for the presenter's exit decision.
        return mAdapter.refresh();
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void showExitDialog() {
        // Cancel has no listener; confirm counts the adapter's items and then finishes the
        // activity.
        new AlertDialogBuilder(this).builder().initView().setTitle("退出")
                .setMsg("还有任务没有下载完成,确定要退出下载吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapter.countItems();
                        exit();
                    }
                })
                .show();
    }

    /**
     * Both callbacks hand the adapter's lists straight to the presenter for saving.
     */
    @Override
    public void saveSecurePoint(List<SecurePoint> list) {
        mPresenter.saveSecurePoint(list);
    }

    @Override
    public void saveSecureStandard(List<SecureStandard> list) {
        mPresenter.saveSecureStandard(list);
    }
}
