package tw.pelrolio.android.ui.ambient;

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
import tw.pelrolio.android.adapter.ambient.AmbientBeanAdapter;
import tw.pelrolio.android.databinding.ActivityAmbientBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.ambient.Contract.AmbientContract;
import tw.pelrolio.android.ui.ambient.Impl.AmbientPresenterImpl;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.pubLick.CurrencyPointActivity;
import tw.pelrolio.android.ui.secure.UpdateDutyActivity;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.AppUtils;

/**
 * @描述: 环境保洁
 */
public class AmbientActivity extends BaseActivity implements AmbientBeanAdapter.ActionListener, AmbientContract.AmbientView {
    private ActivityAmbientBinding mBinding;
    private AmbientContract.AmbientPresenter mPresenter;
    private AmbientBeanAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // mBinding is assigned before mPresenter.init() so view methods called during init find
        // the binding set.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ambient);
        mPresenter = new AmbientPresenterImpl(this);
        mPresenter.init();

    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        // Clears the toolbar's own title so the custom tvTitle is the only one shown.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("环境保洁");
        mBinding.includeToolbar.tvRight.setText("下载/上传");
    }

    @Override
    public void initRecycleView() {
        // This activity is passed twice: once as the context and once as the action listener.
        mAdapter=new AmbientBeanAdapter(this,this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.includeToolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the presenter, which decides whether to call showToolDialog back.
                mPresenter.showToolDialog();
            }
        });
    }

    @Override
    public void showToolDialog() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        TaskHintBinding taskHintBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        taskHintBinding.tvDownload.setText("下载环境任务");
        taskHintBinding.tvUpload.setText("上传环境任务");
        dialog.setContentView(taskHintBinding.getRoot());
        Window window = dialog.getWindow();
        // The listeners and show() run only inside this branch. With no window, nothing is
        // displayed and the tap does nothing.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
            window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            window.setAttributes(lp);
            taskHintBinding.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismiss first so the sheet is gone before the presenter starts the download
                    // flow.
                    dialog.dismiss();
                    mPresenter.getDownloadTask();
                }
            });
            // Showing before the other two listeners are attached still works, because clicks are
            // delivered on this thread after the method returns.
            dialog.show();
            taskHintBinding.tvUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.totoUpload();
                }
            });
            taskHintBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        }
    }

    @Override
    public void setRlNoContentText(String text) {
        mBinding.includeNoContent.tvNoContent.setText(text);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        mBinding.includeNoContent.rlNoContent.setVisibility(visibility);
    }

    @Override
    public void setPlanList(List<AmbientBean> beans) {
        mAdapter.setBeans(beans);
    }

    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target if it is already on top instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        // The "mTypeName" key and value must match what the target screen reads.
        intent.putExtra("mTypeName", "环境保洁");
        startActivity(intent);
    }

    @Override
    public void showUpDialog() {
        // Only the confirm button goes on to upload, and the offline reports are left out of it.
        new AlertDialogBuilder(AmbientActivity.this).builder().prepare().setTitle("提示")
                .setMsg("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toUploadActivity();
                    }
                }).show();
    }

    @Override
    public void showCompleteNoticeDialog() {
        // The buttons are reversed here. The negative button labelled confirm stays put, and only
        // the positive "ignore and continue" button uploads.
        new AlertDialogBuilder(AmbientActivity.this).builder().prepare().setTitle("提示")
                .setMsg("有任务符合完成条件，请点击完成后再上传")
                .setNegativeButton("确认", null)
                .setPositiveButton("忽略继续上传", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toUploadActivity();
                    }
                }).show();
    }

    @Override
    public void toUploadActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UploadNewActivity.class);
        intent.putExtra("mTypeName", "环境保洁");
        startActivity(intent);
    }

    @Override
    public void toAmbientDetailActivity(AmbientBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(AmbientActivity.this, AmbientDetailActivity.class);
        intent.putExtra(AmbientDetailActivity.mTaskId, bean.getTaskId());
        // Only a value of exactly 1 counts as scan-required. 0, 2 or any other value gives false.
        intent.putExtra(AmbientDetailActivity.mIsScan, bean.getTaskPointIsScan() == 1);
        startActivity(intent);
    }


    @Override
    public void onItemClick(AmbientBean bean) {
        mPresenter.toAmbientDetailActivity(bean);
    }

    @Override
    public void onCompleteClick(AmbientBean bean) {
        // Completion is not sent straight away. onComplete runs only after the user confirms in
        // saveDialog.
        saveDialog(bean);
    }

    @Override
    public void toCurrencyPointActivity(String taskId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CurrencyPointActivity.class);
        intent.putExtra("mTaskType", "环境保洁");
        intent.putExtra("mTaskId", taskId);
        startActivity(intent);
    }

    @Override
    public void toUpdateDutyActivity(AmbientBean taskBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UpdateDutyActivity.class);
        intent.putExtra("mTaskType", "环境保洁");
        intent.putExtra("mTaskName", taskBean.getPlanName());
        intent.putExtra("mTaskId", taskBean.getTaskId());
        intent.putExtra("mTaskNum", taskBean.getTaskNO());
        // Falls back to the role name when the user name is blank by AppUtils.isBlank.
        intent.putExtra("mTaskUser", AppUtils.isBlank(taskBean.getTaskUserName()) ? taskBean.getTaskRoleName() : taskBean.getTaskUserName());
        startActivity(intent);
    }

    private void saveDialog(final AmbientBean mTaskBean) {
        new AlertDialogBuilder(AmbientActivity.this).builder().prepare().setTitle("提示")
                .setMsg("你确定要完成任务？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.onComplete(mTaskBean);
                    }
                }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is reloaded on every resume, so returning from the detail, upload or download
        // screens refreshes the list.
        mPresenter.initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so no menu item reaches the superclass.
        return true;
    }
}
