/*
 * Lists patrol plans and routes the user from them to the detail, coverage, duty-change, download
 * and upload screens. onCreate binds the layout and builds the presenter; setup and data arrive
 * through the contract methods, and onResume asks the presenter to reload the plans each time the
 * screen comes back to the front. PlanAdapter reports taps and completion requests through the
 * listener methods, which confirm with dialogs where needed and pass the decision to the
 * presenter. Each to*Activity method starts its target with FLAG_ACTIVITY_SINGLE_TOP, so a copy
 * already on top of the stack is reused instead of stacked again.
 */
package tw.pelrolio.android.ui.pubLick;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection3.PlanAdapter;
import tw.pelrolio.android.databinding.RecyclerListBinding2;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.pubLick.Contract.PubLickContract;
import tw.pelrolio.android.ui.pubLick.Impl.PubLickPresenterImpl;
import tw.pelrolio.android.ui.secure.UpdateDutyActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.AlertDialogBuilder;

/**
 *  描述: 公区巡查界面
 *
 */

public class PubLickActivity extends BaseActivity implements PlanAdapter.PlanActionListener,PubLickContract.PubLickView{

    private PubLickContract.PubLickPresenter mPresenter;

    /**
     * Created in initRecycleView; setPlanList dereferences it, so plans must not be set before the
     * list is initialised.
     */
    private PlanAdapter mAdapter;

    private RecyclerListBinding2 mBinding;

    @Override
    protected void onCreate(
            @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_publick);
        // The presenter is created only after the binding exists, because every view method it can
        // call reads mBinding.
        mPresenter = new PubLickPresenterImpl(this);
        mPresenter.init();

    }


    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar()
                .setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("公区巡查");
        // This right-hand toolbar text is the tap target wired in initListener to open the
        // download/upload sheet.
        mBinding.includeToolbar.tvRight.setText("下载/上传");

    }

    @Override
    public void initRecycleView() {
        // The activity serves both as the context and as PlanAdapter's action listener.
        mAdapter = new PlanAdapter(this, this);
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
                // The sheet is not opened here; the request goes to the presenter instead.
                mPresenter.showToolDialog();
            }
        });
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
    public void setPlanList(List<PubLickBean> mPublicTasks) {
        mAdapter.setPlans(mPublicTasks);
    }

    @Override
    public void toPublicDetailActivity(PubLickBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PubLickDetailActivity.class);
        intent.putExtra(PubLickDetailActivity.mTaskId, bean.getTaskId());
        // Scan mode travels as a boolean: true only when the bean's flag equals 1, any other value
        // gives false.
        intent.putExtra(PubLickDetailActivity.mIsScan, bean.getTaskPointIsScan() == 1);
        startActivity(intent);
    }

    @Override
    public void showToolDialog() {
        // Builds a bottom action sheet: the shared dialog_inspection layout is relabelled for
        // patrol download and upload, stretched to full width with no padding, and each option
        // dismisses the sheet before handing off to the presenter.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);

        TaskHintBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        dialogBinding.tvDownload.setText("下载巡查任务");
        dialogBinding.tvUpload.setText("上传巡查任务");
        dialog.setContentView(dialogBinding.getRoot());

        Window dialogWindow = dialog.getWindow();
        // All sizing, listeners and show() sit inside this check, so if the dialog has no window
        // nothing is displayed.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);

            //下载
            dialogBinding.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.getDownloadTask();
                }
            });
            dialog.show();

            //上传
            dialogBinding.tvUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.totoUpload();
                }
            });

            //取消
            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        // The download and upload screens learn which patrol type they serve from this fixed label
        // under the "mTypeName" key.
        intent.putExtra("mTypeName", "公区巡查");
        startActivity(intent);


    }

    @Override
    public void showUpDialog() {
        // The message asks whether to ignore locally stored offline reports and upload anyway;
        // only the positive button goes on to toUploadActivity, the negative one just closes.
        new AlertDialogBuilder(this).builder().setDefaultStyle().setTitle("提示")
                .setMsg("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？")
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
        // Here the negative button only closes the dialog so the user can complete the ready tasks
        // first, while the positive button skips that and uploads.
        new AlertDialogBuilder(this).builder().setDefaultStyle().setTitle("提示")
                .setMsg("有任务符合完成条件，请点击完成后再上传")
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
        intent.setClass(this, UploadNewActivity.class);
        intent.putExtra("mTypeName", "公区巡查");
        startActivity(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the plan list whenever the user
        // returns, for example from the detail, download or upload screens.
        mPresenter.initData();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled; only the home arrow acts, closing the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }


    @Override
    public void onItemClick(PubLickBean bean) {
        // Taps are forwarded to the presenter rather than starting the detail screen here.
        mPresenter.toPublicDetailActivity(bean);
    }

    @Override
    public void onCompleteClick(final PubLickBean mTaskBean) {
        // Completion is confirmed first; the bean is declared final so the dialog's button
        // callback can hand it to the presenter.
        new AlertDialogBuilder(this).builder().setDefaultStyle().setTitle("提示")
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
    public void toCurrencyPointActivity(String taskType) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CurrencyPointActivity.class);
        // The fixed type label goes under mTaskType, and the taskType argument is stored under the
        // mTaskId key.
        intent.putExtra(CurrencyPointActivity.mTaskType,"公区巡查");
        intent.putExtra(CurrencyPointActivity.mTaskId, taskType);
        startActivity(intent);
    }

    @Override
    public void toUpdateDutyActivity(PubLickBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UpdateDutyActivity.class);
        intent.putExtra("mTaskType","公区巡查");
        intent.putExtra("mTaskName", bean.getPlanName());
        intent.putExtra("mTaskId", bean.getTaskId());
        intent.putExtra("mTaskNum",bean.getTaskNO());
        // The person shown is the task's user name, falling back to its role name when the user
        // name is blank.
        intent.putExtra("mTaskUser", AppUtils.isBlank(bean.getTaskUserName())?bean.getTaskRoleName():bean.getTaskUserName() );
        startActivity(intent);
    }
}
