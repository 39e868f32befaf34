/*
 * Shows the security patrol task list and carries out what its presenter decides. The binding is
 * set up in onCreate and the presenter is built around this activity. Toolbar and row clicks go to
 * the presenter, which calls back into the overridden view methods to show dialogs or open other
 * screens. Downloading a single group takes two steps: a confirmation dialog, then a network
 * request whose parsed GroupCountBean is handed back through the presenter to open
 * GroupDownLoadActivity. Each navigation method starts its target with FLAG_ACTIVITY_SINGLE_TOP
 * and passes "安全巡更" as the task type. onResume asks the presenter to reload data every time the
 * screen comes back.
 */
package tw.pelrolio.android.ui.secure;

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

import com.google.gson.Gson;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.secure.SecurePlanAdapter;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.SecureActivityBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.bean.Secure.GroupCountBean;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureGroupBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.download.GroupDownLoadActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.pubLick.CurrencyPointActivity;
import tw.pelrolio.android.ui.secure.Contract.SecureContract;
import tw.pelrolio.android.ui.secure.Impl.SecurePresenterImpl;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.AppUtils;

public class SecureActivity extends BaseActivity implements SecureContract.SecureView, SecurePlanAdapter.PlanActionListener {

    /**
     * Assigned in onCreate before the presenter is created, so any view method the presenter calls
     * finds the layout already bound.
     */
    private SecureActivityBinding mBinding;
    private SecureContract.SecurePresenter mPresenter;
    /**
     * Null until initRecycleView runs, so setPlanList must not be reached before that.
     */
    private SecurePlanAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before init() on the next lines, because the view methods the
        // presenter may call all go through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_secure);
        mPresenter = new SecurePresenterImpl(this);
        mPresenter. init( );
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.layoutToolbar.toolbar);
        // The real title goes in the custom TextView inside the toolbar layout, so the built-in
        // title is blanked to keep two titles from showing.
        getSupportActionBar().setTitle( "");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.layoutToolbar.tvToolbarTitle.setText("安全巡更" );
        mBinding.layoutToolbar.tvToolbarRight.setText( "下载/上传");
    }

    @Override
    public void initRecycleView() {
        // The activity is passed twice: once as the context, and once as the row-action listener,
        // since it implements SecurePlanAdapter.PlanActionListener. Callbacks such as onItemClick
        // therefore return here.
        mAdapter = new SecurePlanAdapter(this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        //设置下载上传事件
        mBinding.layoutToolbar.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap does not open the sheet directly. The presenter decides, and it reaches
                // the sheet through showToolDialog.
                mPresenter.showToolDialog();
            }
        });
    }

    @Override
    public void showToolDialog() {
        // A bottom action sheet with download, upload and cancel entries. If the dialog has no
        // window, nothing is shown and no listeners are attached.
        final Dialog dialog = new Dialog(this,
                R.style.ActionSheetDialogStyle);
        TaskHintBinding taskHintBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        taskHintBinding.tvDownload.setText("下载巡更任务");
        taskHintBinding.tvUpload.setText("上传巡更任务");
        dialog.setContentView(taskHintBinding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // Pinned to the bottom, with zero decor padding and MATCH_PARENT width, so the sheet
            // spans the whole screen width.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            window.setAttributes(lp);
            taskHintBinding.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed before the presenter acts, so it does not stay over
                    // whatever screen or dialog comes next.
                    dialog.dismiss();
                    mPresenter.getDownloadTask();

                }
            });


            // The upload and cancel listeners are attached after show(). This still works because
            // both are set within the same call, before any tap can be handled.
            dialog.show();
            taskHintBinding.tvUpload.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Upload goes through the presenter, which may answer with showUpDialog or
                    // showCompleteNoticeDialog instead of opening the upload screen directly.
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
        mBinding.layoutNoContent.tvNoContent.setText(text);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE for the empty-list
        // placeholder.
        mBinding.layoutNoContent.rlNoContent.setVisibility(visibility);
    }

    @Override
    public void setPlanList(List<SecureBean> planList) {
        mAdapter.setPlans(planList);
    }

    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target activity if it is already on top, instead of stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        intent.putExtra("mTypeName", "安全巡更");
        startActivity(intent);
    }

    @Override
    public void showUpDialog() {
        new AlertDialogBuilder(this ).setDefaultStyle()
                .setCancelable()
                .setTitle( "提示")
                .setMessage(  "检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？")
                .setNegativeButton("取消", null)
                .setPositiveButton( "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toUploadActivity();
                    }
                }).show();
    }

    @Override
    public void showCompleteNoticeDialog() {
        // Here the negative button "确认" only closes the dialog so the user can complete tasks
        // first. The positive button skips that and uploads anyway.
        new AlertDialogBuilder(this ).setDefaultStyle()
                .setCancelable()
                .setTitle( "提示")
                .setMessage(  "有任务符合完成条件，请点击完成后再上传")
                .setNegativeButton( "确认", null)
                .setPositiveButton( "忽略继续上传", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toUploadActivity();
                    }
                }).show();
    }

    @Override
    public void toGroupDownLoadActivity(String taskId, String groupId, GroupCountBean groupCountBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, GroupDownLoadActivity.class);
        intent.putExtra("mTypeName", "安全巡更");
        intent.putExtra("mTaskId", taskId);
        intent.putExtra("mGroupId", groupId);
        // The GroupCountBean travels as an intent extra, so this putExtra overload needs it to be
        // Serializable or Parcelable.
        intent.putExtra("mGroupCount", groupCountBean);
        startActivity(intent);
    }

    @Override
    public void toUploadActivity() {
        Intent intent = new Intent();
        intent.setFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UploadNewActivity.class);
        intent.putExtra( "mTypeName", "安全巡更");
        startActivity(intent);
    }

    @Override
    public void toSecureDetailActivity(SecureBean bean) {
        Intent intent = new Intent();
        intent.setFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SecureDetailActivity.class);
        intent.putExtra(SecureDetailActivity.mTaskId, bean.getTaskId());
        // Only a taskPointIsScan value of exactly 1 becomes true. A value of 0 or 2, for example,
        // becomes false.
        intent.putExtra(SecureDetailActivity.mIsScan, bean.getTaskPointIsScan() == 1 ? true : false);
        startActivity(intent);
    }

    @Override
    public void onItemClick(SecureBean bean, boolean isScan) {
        // Rows that are not scannable never reach the detail screen. They only show the "download
        // the group first" message.
        if (isScan) {
            mPresenter.toSecureDetailActivity(bean);
        } else {
            showMsg( "请先下载分组");
        }
    }

    /**
     * Asks for confirmation first. The presenter's onComplete runs only after "确定" is pressed.
     */
    public void onCompleteClick(final SecureBean mTaskBean) {
        new AlertDialogBuilder(this ).setDefaultStyle()
                .setCancelable()
                .setTitle( "提示")
                .setMessage(  "你确定要完成任务？")
                .setNegativeButton( "取消", null)
                .setPositiveButton( "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.onComplete(mTaskBean);
                    }
                }).show();
    }

    @Override
    public void toCurrencyPointActivity(String taskId) {
        Intent intent = new Intent();
        intent.setFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CurrencyPointActivity.class);
        intent.putExtra("mTaskType", "安全巡更");
        intent.putExtra("mTaskId", taskId);
        startActivity(intent);
    }

    @Override
    public void toUpdateDutyActivity(SecureBean bean) {
        Intent intent = new Intent();
        intent.setFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UpdateDutyActivity.class);
        intent.putExtra("mTaskType", "安全巡更");
        intent.putExtra("mTaskName", bean.getPlanName());
        intent.putExtra("mTaskId", bean.getTaskId());
        intent.putExtra("mTaskNum", bean.getTaskNO());
        // Falls back to the role name when the user name is blank. For example, an empty user name
        // with role "保安" sends "保安".
        intent.putExtra("mTaskUser", AppUtils.isBlank(bean.getTaskUserName()) ? bean.getTaskRoleName() : bean.getTaskUserName());
        startActivity(intent);
    }

    @Override
    public void getGroupContent(SecureGroupBean bean) {
        // Copied into final locals so the anonymous click listener below can capture them.
        final String mTaskId = bean.getTaskId();
        final String mGroupId = bean.getGroupId();
        final String groupName = bean.getGroupName();
        new AlertDialogBuilder(this).setDefaultStyle()
                .setCancelable()
                .setTitle("提示")
                .setMessage("是否确定下载【" + groupName + "】分组的数据")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getGroupContent(mTaskId, mGroupId);
                    }
                }).show();
    }

    /**
     * A private overload with the same name. It is reached only from the confirmation dialog of
     * the public getGroupContent.
     */
    private void getGroupContent(final String mTaskId, final String mGroupId) {
        addRequest(ApiService. getGroupContent( mTaskId, mGroupId),
                new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String responseStr) {
                        // The response is parsed twice: first the envelope, then its data field is
                        // turned back into a string and parsed as a GroupCountBean. Both branches
                        // below use the second result.
                        BaseResponseBean bean = new Gson().fromJson(responseStr,
                                BaseResponseBean.class);
                        final GroupCountBean countBean = new Gson().fromJson(bean.getData().toString(),
                                GroupCountBean.class);

                        // A false result does not stop the download. It shows the server's message
                        // and still opens the group download screen if the user confirms. A true
                        // result opens it straight away.
                        if (!bean.isResult()) {
                            new AlertDialogBuilder(SecureActivity.this).setDefaultStyle()
                                    .setCancelable()
                                    .setTitle("提示")
                                    .setMessage( countBean.getMessage())
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mPresenter. toGroupDownLoadActivity(mTaskId, mGroupId, countBean);
                                        }
                                    }).show();
                        } else {
                            mPresenter. toGroupDownLoadActivity(mTaskId, mGroupId, countBean);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                        // The progress indicator is shown for the request's lifetime. onFinish
                        // hides it again.
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                });
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate. Returning from the
        // download, upload or detail screens therefore reloads the list.
        mPresenter. initData( );
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home arrow is handled, and it closes the screen. true is returned for
        // every item, so no item falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }
}
