/*
 * Shows the trash-clearance task list and sends each user action through a
 * TrashContract.TrashPresenter, acting as the passive TrashView it drives. onCreate builds the
 * presenter and calls its init, and onResume calls initData every time the screen comes back, so
 * the list is reloaded after returning from the detail, upload or download screens; results arrive
 * through setPlanList and the no-content setters. Item taps, complete taps and the toolbar action
 * go to the presenter, while the dialog and navigation methods here are the view entry points the
 * presenter can call.
 */
package tw.pelrolio.android.ui.Trash;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.trash.TrashBeanAdapter;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.databinding.ActivityAmbientBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Trash.Contract.TrashContract;
import tw.pelrolio.android.ui.Trash.Impl.TrashPresenterImpl;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.pubLick.CurrencyPointActivity;
import tw.pelrolio.android.ui.secure.UpdateDutyActivity;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.AppUtils;

public class TrashActivity extends BaseActivity implements TrashBeanAdapter.TrashBeanListener, TrashContract.TrashView {
    private ActivityAmbientBinding mBinding;
    private TrashBeanAdapter mAdapter;
    /**
     * Built in onCreate with this activity as its view; every later use here assumes it is already
     * set.
     */
    private TrashContract.TrashPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ambient);
        mPresenter = new TrashPresenterImpl(this);
        // Called only after the binding exists, so any view setup the presenter triggers from init
        // can reach mBinding.
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        // Clears the toolbar's own title so the only title shown is the one set on titleText
        // below.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.titleText.setText("垃圾清运");
        // This text doubles as the button that opens the download/upload sheet wired in
        // initListener.
        mBinding.titleBar.rightText.setText("下载/上传");
    }

    @Override
    public void initRecycleView() {
        // This activity implements TrashBeanAdapter.TrashBeanListener, so the adapter's item and
        // complete taps come back here as onItemClick and onCompleteClick.
        mAdapter = new TrashBeanAdapter(this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that adapter changes never resize the list view itself, letting it
        // skip a full layout pass; this only holds while the view's size does not depend on its
        // contents.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        //下载/上传任务
        mBinding.titleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showToolDialog();
            }
        });
    }

    @Override
    public void showToolDialog() {
        // A plain Dialog styled as an action sheet holds the dialog_inspection layout, relabelled
        // here for environment tasks.
        final Dialog dialog = new Dialog(TrashActivity.this, R.style.ActionSheetDialogStyle);
        TaskHintBinding binding = DataBindingUtil.inflate(LayoutInflater.from(TrashActivity.this), R.layout.dialog_inspection, null, false);
        binding.downloadTaskText.setText("下载环境任务");
        binding.uploadTaskText.setText("上传环境任务");
        dialog.setContentView(binding.getRoot());
        Window dialogWindow =dialog.getWindow();
        // If the dialog has no window, no listeners are set and nothing is shown, so the toolbar
        // tap does nothing.
        if(dialogWindow!=null){
            dialogWindow.setGravity(Gravity.BOTTOM);
            // Zero decor padding, MATCH_PARENT width and no horizontal margin together make the
            // sheet span the whole screen width at the bottom.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin =0;
            dialogWindow.setAttributes(lp);
            binding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed first so the sheet is gone whatever screen or dialog the
                    // presenter's call leads to.
                    dialog.dismiss();
                    mPresenter.getDownloadTask();
                }
            });
            // Showing before the upload and cancel listeners are attached is harmless: they are
            // set in the same main-thread call, before any tap can be handled.
            dialog.show();
            binding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.totoUpload();
                }
            });
            binding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void setRlNoContentText(String result) {
        mBinding.noContent.textView.setText(result);
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and applies it to the whole
     * empty-state container.
     */
    @Override
    public void setNoContentVisible(int visible) {
        mBinding.noContent.container.setVisibility(visible);
    }

    @Override
    public void setPlanList(List<TrashBean> list) {
        // Hands the whole list to the adapter; whether it replaces or appends is decided by
        // TrashBeanAdapter.setData.
        mAdapter.setData(list);
    }

    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP reuses the target if it is already on top of the task instead
        // of stacking a second copy; every launch in this class uses it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(TrashActivity.this, DownloadNewActivity.class);
        // The download screen gets the task type label under mTypeName; toUploadActivity sends the
        // same key and value, so both screens receive the same type.
        intent.putExtra("mTypeName", "垃圾清运");
        startActivity(intent);
    }

    @Override
    public void showUpDialog() {
        // Shown before uploading when local offline reports exist, per its message; cancel does
        // nothing, and confirm goes straight to toUploadActivity.
        new AlertDialogBuilder(TrashActivity.this)
                .init()
                .disableCancel()
                .setTitle("提示")
                .setMessage("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toUploadActivity();
                    }
                }).show();
    }

    @Override
    public void showCompleteNoticeDialog() {
        // Here the negative button, labelled as a confirmation, only closes the dialog so tasks
        // can be completed first; the positive button skips that and uploads anyway through
        // toUploadActivity.
        new AlertDialogBuilder(TrashActivity.this)
                .init()
                .disableCancel()
                .setTitle("提示")
                .setMessage("有任务符合完成条件，请点击完成后再上传")
                .setNegativeButton("确认", null)
                .setPositiveButton("忽略继续上传", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toUploadActivity();
                    }
                }).show();
    }

    @Override
    public void toUploadActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(TrashActivity.this, UploadNewActivity.class);
        intent.putExtra("mTypeName", "垃圾清运");
        startActivity(intent);
    }

    @Override
    public void toTrashDetailActivity(TrashBean trashBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(TrashActivity.this, TrashDetailActivity.class);
        intent.putExtra(TrashDetailActivity.mTaskId, trashBean.getTaskId());
        // The scan flag travels as a boolean that is true only when getTaskPointIsScan() is
        // exactly 1, so 0 or any other value arrives as false; both keys are the strings
        // TrashDetailActivity declares.
        intent.putExtra(TrashDetailActivity.mIsScan, trashBean.getTaskPointIsScan() == 1);
        startActivity(intent);
    }

    @Override
    public void onItemClick(TrashBean result) {
        // Routed through the presenter's toTrashDetailActivity rather than this activity's method
        // of the same name.
        mPresenter.toTrashDetailActivity(result);
    }

    @Override
    public void onCompleteClick(TrashBean result) {
        // Completing needs explicit confirmation: the presenter's onComplete runs only from
        // saveDialog's positive button.
        saveDialog(result);
    }

    @Override
    public void toCurrencyPointActivity(String mTaskId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(TrashActivity.this, CurrencyPointActivity.class);
        intent.putExtra("mTaskType", "垃圾清运");
        intent.putExtra("mTaskId", mTaskId);
        startActivity(intent);
    }

    @Override
    public void toUpdateDutyActivity(TrashBean trashBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(TrashActivity.this, UpdateDutyActivity.class);
        intent.putExtra("mTaskType", "垃圾清运");
        intent.putExtra("mTaskName", trashBean.getPlanName());
        intent.putExtra("mTaskId", trashBean.getTaskId());
        intent.putExtra("mTaskNum", trashBean.getTaskNO());
        // The person on duty falls back to the task's role name when getTaskUserName() is blank,
        // so a task assigned only to a role still shows someone.
        intent.putExtra("mTaskUser", AppUtils.isBlank(trashBean.getTaskUserName()) ? trashBean.getTaskRoleName() : trashBean.getTaskUserName());

        startActivity(intent);
    }

    /**
     * The parameter is final so the anonymous click listener can capture it and pass it to
     * onComplete.
     */
    private void saveDialog(final TrashBean mTaskBean) {
        new AlertDialogBuilder(TrashActivity.this)
                .init()
                .disableCancel()
                .setTitle("提示")
                .setMessage("你确定要完成任务？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.onComplete(mTaskBean);
                    }
                }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so changes made on
        // other screens show when the user comes back.
        mPresenter.initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so nothing falls through to the superclass; only the home
        // item acts, by finishing.
        return true;
    }

}
