/*
 * Lists pest-control tasks and routes actions to the download, upload, task detail, check-point
 * and duty screens. The presenter calls back into the init methods to build the UI. Taps from the
 * title bar, the bottom sheet and the list adapter go to the presenter, and the activity starts
 * whatever screen the presenter asks for. Each onResume asks the presenter to reload the list, so
 * changes made on other screens show on return. Confirmation dialogs stand before completing a
 * task and before some uploads.
 */
package tw.pelrolio.android.ui.Pest;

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
import tw.pelrolio.android.adapter.pest.PestPlanAdapter;
import tw.pelrolio.android.databinding.ActivityAmbientBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Pest.Contract.PestContract;
import tw.pelrolio.android.ui.Pest.Impl.PestPresenterImpl;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.pubLick.CurrencyPointActivity;
import tw.pelrolio.android.ui.secure.UpdateDutyActivity;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.AppUtils;

public class PestActivity extends BaseActivity implements PestPlanAdapter.OnPlanActionListener, PestContract.PestView {
    private ActivityAmbientBinding mBinding;
    private PestContract.PestPresenter mPresenter;
    private PestPlanAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ambient);
        // The presenter is created after binding, because its init calls back into methods that
        // read mBinding.
        mPresenter = new PestPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        // The toolbar's own title is cleared; tvTitle in the binding shows the screen name
        // instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.tvTitle.setText("四害消杀");
        mBinding.titleBar.tvRight.setText("下载/上传");

    }

    @Override
    public void initRecycleView() {
        // The activity is both context and listener, so taps on an item or on complete come back
        // to onItemClick and onCompleteClick.
        mAdapter = new PestPlanAdapter(this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter decides whether to show the sheet; it comes back through
                // showToolDialog.
                mPresenter.showToolDialog();
            }
        });
    }

    @Override
    public void showToolDialog() {
        // A bottom action sheet built from the dialog_inspection layout, with its option texts
        // relabelled for this task type.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        TaskHintBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        binding.downloadTaskText.setText("下载环境任务");
        binding.uploadTaskText.setText("上传环境任务");
        dialog.setContentView(binding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // The layout, every listener and show() are only applied when the dialog has a window.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Full width with zero padding and margin, so the sheet spans the bottom edge of the
            // screen.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            dialogWindow.setAttributes(lp);
            binding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed before the presenter call, so it never stays open
                    // over the next screen.
                    dialog.dismiss();
                    mPresenter.getDownloadTask();
                }
            });
            // Listeners added after show() still take effect, because taps are only handled after
            // this method returns on the main thread.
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
    public void setRlNoContentText(String msg) {
        mBinding.noContent.tvNoContent.setText(msg);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        mBinding.noContent.rlNoContent.setVisibility(visibility);

    }

    @Override
    public void setPlanList(List<PestBean> planList) {
        mAdapter.setBeans(planList);
    }

    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target if it is already on top of the stack instead of stacking
        // another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        // mTypeName tells the target screen which task type to handle; the upload screen gets the
        // same key and value.
        intent.putExtra("mTypeName", "四害消杀");
        startActivity(intent);
    }

    @Override
    public void showUpDialog() {
        // Shown when offline reports exist locally. Confirming opens the upload screen directly
        // without going through the presenter.
        new AlertDialogBuilder(this)
                .builder()
                .initDefaults()
                .setTitle("提示")
                .setMsg("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toUploadActivity();
                    }
                })
                .show();
    }

    @Override
    public void showCompleteNoticeDialog() {
        // Here the negative button only closes the dialog; only the ignore-and-continue button
        // starts the upload.
        new AlertDialogBuilder(this)
                .builder()
                .initDefaults()
                .setTitle("提示")
                .setMsg("有任务符合完成条件，请点击完成后再上传")
                .setNegativeButton("确认",null)
                .setPositiveButton("忽略继续上传", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toUploadActivity();
                    }
                })
                .show();
    }

    @Override
    public void toUploadActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UploadNewActivity.class);
        intent.putExtra("mTypeName", "四害消杀");
        startActivity(intent);
    }

    @Override
    public void toPestDetailActivity(PestBean planBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PestDetailActivity.class);
        intent.putExtra(PestDetailActivity.mTaskId, planBean.getTaskId());
        // The scan flag is true only when getTaskPointIsScan() returns exactly 1.
        intent.putExtra(PestDetailActivity.mIsScan, planBean.getTaskPointIsScan() == 1);
        startActivity(intent);
    }

    @Override
    public void onItemClick(PestBean planBean) {
        mPresenter.toPestDetailActivity(planBean);
    }

    @Override
    public void onCompleteClick(PestBean mTaskBean) {
        // Completing a task first asks for confirmation; only the positive button reaches
        // mPresenter.onComplete.
        saveDialog(mTaskBean);
    }

    @Override
    public void toCurrencyPointActivity(String taskId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CurrencyPointActivity.class);
        intent.putExtra("mTaskType", "四害消杀");
        intent.putExtra("mTaskId", taskId);
        startActivity(intent);
    }

    @Override
    public void toUpdateDutyActivity(PestBean planBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UpdateDutyActivity.class);
        intent.putExtra("mTaskType", "四害消杀");
        intent.putExtra("mTaskName", planBean.getPlanName());
        intent.putExtra("mTaskId", planBean.getTaskId());
        intent.putExtra("mTaskNum", planBean.getTaskNO());
        // Falls back to the role name when no user name is set.
        intent.putExtra("mTaskUser", AppUtils.isBlank(planBean.getTaskUserName())?planBean.getTaskRoleName():planBean.getTaskUserName());
        startActivity(intent);
    }

    private void saveDialog(final PestBean mTaskBean) {
        new AlertDialogBuilder(this)
                .builder()
                .initDefaults()
                .setTitle("提示")
                .setMsg("你确定要完成任务？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.onComplete(mTaskBean);

                    }
                })
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this covers the first load as well as returns from
        // other screens.
        mPresenter.initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled, yet true is returned for every item, so no item reaches
        // the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }
}
