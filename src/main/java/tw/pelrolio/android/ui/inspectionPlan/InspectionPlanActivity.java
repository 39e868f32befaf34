/*
 * Shows the inspection plan screen as the view half of a presenter pair: onCreate binds the
 * layout, builds InspectionPlanPresenterImpl with this activity and calls its init. The init*
 * methods are interface callbacks that nothing in this class calls itself. User actions from tabs,
 * the title-bar label, date pickers, the refresh layout and adapter rows are forwarded to the
 * presenter. The presenter calls back into the request methods. Each request parses a
 * BaseResponseBean, turns its data into a TaskBean list and hands it back to the presenter, which
 * renders through setInspectionPlanList or addInspectionList. onResume asks the presenter to
 * reload every time the screen comes back.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection2.InspectionPlanAdapter;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.SearchListBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.InspectionPlanPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.InspectionPlanPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.inspectionPlan.temporary.AddInspectionActivity;
import tw.pelrolio.android.ui.inspectionPlan.view.InspectionPlanView;
import tw.pelrolio.android.ui.pubLick.CurrencyPointActivity;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.view.DatePickDialogView;

/**
 * Acts both as the presenter's view and as the adapter's row-action listener. Row clicks therefore
 * go from the adapter to this class and on to the presenter, never straight to another screen.
 */
public class InspectionPlanActivity extends BaseActivity
        implements InspectionPlanAdapter.PlanActionListener, InspectionPlanView {

    /**
     * Created in onCreate and used by every listener and network callback, so it must exist before
     * any callback can fire.
     */
    private InspectionPlanPresenter mPresenter;

    /**
     * Built only in initRecyclerView, so setInspectionPlanList and addInspectionList depend on
     * that having run first.
     */
    private InspectionPlanAdapter mAdapter;

    /**
     * Assigned before the presenter is built, because any view method the presenter calls during
     * init reads views through this binding.
     */
    private SearchListBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(InspectionPlanActivity.this, R.layout.activity_inspection_plan);
        mPresenter=new InspectionPlanPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.titleText.setText("核查计划");
        mBinding.titleBar.rightText.setTextSize(16f);
        mBinding.titleBar.rightText.setText("下载/上传");
    }

    @Override
    public void initTabLayout() {
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("计划任务"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("临时任务"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("历史任务"));
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions follow the order the tabs were added: 0, 1 and 2. That index
                // becomes the presenter status, and the list is reloaded for it right away.
                mPresenter.setStatus(tab.getPosition());
                mPresenter.initUiData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new InspectionPlanAdapter(this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Marks the list's own size as independent of its contents, which suits a full-screen list
        // whose items change on every reload.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.titleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter chooses the action from the label's current text. setTvRightText
                // changes that text, so the label text and the presenter's branch must stay in
                // sync.
                mPresenter.selectFunction(mBinding.titleBar.rightText.getText().toString());
            }
        });
        // The default history range runs from the start of the month to now. The end uses the same
        // pattern the pickers write, so the presenter gets the same string format either way.
        mBinding.startTimeText.setText(DateUtils.getMonthStart(new Date()));
        mBinding.endTimeText.setText(DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        mBinding.startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickDialogView(InspectionPlanActivity.this)
                        .dateTimePicKDialog(mBinding.startTimeText, true, true, "yyyy-MM-dd HH:mm:ss").show();
            }
        });
        mBinding.endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickDialogView(InspectionPlanActivity.this)
                        .dateTimePicKDialog(mBinding.endTimeText, true, true, "yyyy-MM-dd HH:mm:ss").show();
            }
        });
        mBinding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the two date strings are sent from here. The presenter adds the task type
                // and paging before calling back into getHistoryTask.
                mPresenter.getHistoryTask(mBinding.startTimeText.getText().toString(),
                        mBinding.endTimeText.getText().toString());
            }
        });
    }

    @Override
    public void setTvRightText(String text) {
        mBinding.titleBar.rightText.setText(text);
    }

    @Override
    public void setRlNoContentVisible(int visible) {
        mBinding.noContent.layout.setVisibility(visible);
    }

    @Override
    public void setRlNoContentText(String text) {
        mBinding.noContent.contentText.setText(text);
    }

    @Override
    public void setInspectionPlanList(List<TaskBean> taskList, int mode) {
        // The mode is set before the list so the adapter binds the new rows under the right mode.
        mAdapter.setMode(mode);
        mAdapter.setTaskList(taskList);
    }

    @Override
    public void addInspectionList(List<TaskBean> taskList, int mode) {
        mAdapter.setMode(mode);
        // Used for load-more pages, so rows are appended to the existing list instead of replacing
        // it.
        mAdapter.appendTaskList(taskList);
    }

    @Override
    public void toInspectionPlanDetail(String taskId, int mode, TaskBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id, taskId);
        intent.putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_Plan_other_rate, bean.getOtherPointPercentage());
        intent.putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_Plan_must_num, bean.getMustCheckPointNum());
        intent.putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_Plan_did_must_num, bean.getDidMustCheckPointNum());
        // The mode becomes two flags. Mode 0 gives not temporary and not history, mode 1 gives
        // temporary only, and mode 2 gives both.
        intent.putExtra(InspectionPlanDetailActivity.param_inspection_plan_is_temporary, (mode != 0));
        intent.putExtra(InspectionPlanDetailActivity.param_inspection_plan_is_history, (mode == 2));
        // The bean's int fields become booleans here: only the value 1 counts as true, so 0 or any
        // other number is sent as false.
        intent.putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_Plan_should_scan, bean.getTaskPointIsScan() == 1);
        intent.putExtra(InspectionPlanDetailActivity.IsScore, bean.getIsScore() == 1);
        intent.setClass(this, InspectionPlanDetailActivity.class);
        startActivity(intent);
    }

    /*
    显示弹窗 选择下载/上传
     */
    @Override
    public void showToolDialog() {
        // Builds a bottom action sheet for the download and upload choices, stretched to full
        // width with no decor padding.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        TaskHintBinding hintBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        dialog.setContentView(hintBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // All listeners and the show call sit inside this check, so the sheet appears only when
        // the dialog has a window.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            dialogWindow.setAttributes(lp);
            hintBinding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The sheet is dismissed before the presenter call, so it never stays open
                    // under a progress indicator or a new screen.
                    mPresenter.getDownloadTask();
                }
            });
            dialog.show();
            hintBinding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.totoUpload();
                }
            });
            hintBinding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toAddInspectionActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, AddInspectionActivity.class);
        startActivity(intent);
    }

    @Override
    public void getDownloadTask(String taskType) {
        addRequest(ApiService.getDownloadTask(taskType), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                // The response is read in two steps: the wrapper first, then its data rendered as
                // a string and parsed again as a TaskBean list.
                BaseResponseBean responseBean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (responseBean.isResult()) {
                    List<TaskBean> temporaryList = new Gson().fromJson(
                            responseBean.getData().toString(), new TypeToken<List<TaskBean>>() {
                            }.getType());
                    mPresenter.setTaskList(temporaryList);
                } else {
                    // When the result flag is false, the data field is shown to the user as the
                    // message instead of being parsed.
                    showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorinfo, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                // Hides the empty-state layout while loading, so it does not sit over the progress
                // indicator. The presenter decides whether to show it again after the list
                // arrives.
                setRlNoContentVisible(View.GONE);
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void getTemporaryTask(String taskType, String taskSource) {
        // Loads temporary tasks matching type and source. It uses the refresh layout rather than
        // the progress indicator.
        addRequest(ApiService.getTemporaryTask(taskType, taskSource), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                BaseResponseBean responseBean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (responseBean.isResult()) {
                    List<TaskBean> temporaryList = new Gson().fromJson(
                            responseBean.getData().toString(), new TypeToken<List<TaskBean>>() {
                            }.getType());
                    mPresenter.setTemporaryTaskList(temporaryList);
                } else {
                    showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorinfo, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setRlNoContentVisible(View.GONE);
            }

            @Override
            protected void onFinish() {
                // A temporary-task request can start from a pull-to-refresh or from a load-more,
                // so both indicators are stopped no matter which one started it.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        // The extra is keyed mTypeName and carries the same type label that the upload and point
        // screens receive.
        intent.putExtra("mTypeName", "品质核查");
        startActivity(intent);
    }

    @Override
    public void showUpDialog() {
        // Asks whether to ignore locally stored offline reports and upload anyway. Only the
        // positive button has a handler, and it opens the upload screen.
        new AlertDialogBuilder(this).builder().prepare()
                .setTitle("提示").setMessage("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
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
        intent.putExtra("mTypeName", "品质核查");
        startActivity(intent);
    }

    @Override
    public void delTemporaryTask(String code) {
        addRequest(ApiService.delTemporaryTask(code), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                BaseResponseBean responseBean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The server message is shown whatever the outcome, but the list is reloaded only
                // when the delete succeeded.
                showMsg(responseBean.getData().toString());
                if (responseBean.isResult()) {
                    mPresenter.initUiData();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorinfo, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setRlNoContentVisible(View.GONE);
                // Deleting uses the blocking progress indicator, unlike the list loads that rely
                // on the refresh layout's own animation.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void initMaterialRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        // Load-more starts on. The presenter can switch it off through setCanLoadMore, for example
        // once a page comes back short.
        mBinding.refreshLayout.setLoadMore(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-to-refresh reloads the current tab through the same path as a tab change
                // or onResume.
                mPresenter.initUiData();
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Paging is left to the presenter, which tracks the page and calls back into
                // getHistoryTask or getTemporaryTask.
                mPresenter.loadMore();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    @Override
    public void setRefreshEnable(boolean enable) {
        // Sets both the library's own refresh flag and the view's enabled state, so neither the
        // gesture nor the view stays active once disabled.
        mBinding.refreshLayout.setRefreshEnable(enable);
        mBinding.refreshLayout.setEnabled(enable);
    }

    @Override
    public void setLLChooseDateVisible(int visible) {
        mBinding.dateChooserLayout.setVisibility(visible);
    }

    @Override
    public void setCanLoadMore(boolean enable) {
        mBinding.refreshLayout.setLoadMore(enable);
    }

    @Override
    public void getHistoryTask(String taskType, String startTime, String endTime, int page, int pageSize) {
        // Takes the page and page size chosen by the presenter. The parsed page goes to
        // setHistoryTaskList, which decides whether to replace or append.
        addRequest(ApiService.getHistoryTask(taskType, startTime, endTime, page, pageSize), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                BaseResponseBean responseBean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (responseBean.isResult()) {
                    List<TaskBean> historyList = new Gson().fromJson(
                            responseBean.getData().toString(), new TypeToken<List<TaskBean>>() {
                            }.getType());
                    mPresenter.setHistoryTaskList(historyList);
                } else {
                    showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorinfo, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setRlNoContentVisible(View.GONE);
            }

            @Override
            protected void onFinish() {
                // As with temporary tasks, both refresh indicators are stopped, because a history
                // request can follow either gesture.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void temporaryTaskComplete(String mTaskId) {
        addRequest(ApiService.TaskComplete(mTaskId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                BaseResponseBean responseBean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
                }.getType());
                // Unlike delete, the list is reloaded even when the result flag is false, and the
                // server message is always shown.
                showMsg(responseBean.getData().toString());
                mPresenter.initUiData();
            }

            @Override
            protected void onFailure(Throwable e, boolean errorinfo, String errorMsg) {
                showMsg(errorMsg);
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
    public void showCompleteNoticeDialog() {
        // Warns that some tasks meet the completion rule and should be completed before uploading.
        // The negative button only closes the dialog, and the positive button uploads anyway.
        new AlertDialogBuilder(this).builder().prepare()
                .setTitle("提示").setMessage("有任务符合完成条件，请点击完成后再上传")
                .setNegativeButton("确认", null)
                .setPositiveButton("忽略继续上传", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toUploadActivity();
                    }
                }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow finishes the screen, but true is returned for every item, so every
        // menu event is consumed here.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onItemClick(TaskBean bean) {
        mPresenter.onInspectionPlanItemClick(bean);
    }

    @Override
    public void onDelClick(String code) {
        mPresenter.delTemporaryTask(code);
    }

    @Override
    public void onCompleteClick(TaskBean bean, boolean isTemporary) {
        // Completion always goes through a confirmation dialog first. The presenter's onComplete
        // runs only after the user agrees.
        saveDialog(bean, isTemporary);
    }

    @Override
    public void toCurrencyPointActivity(String mTaskId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CurrencyPointActivity.class);
        // The task type label and id are sent as plain string extras under the keys mTaskType and
        // mTaskId.
        intent.putExtra("mTaskType", "品质核查");
        intent.putExtra("mTaskId", mTaskId);
        startActivity(intent);
    }

    @Override
    public void toUpdateDutyActivity(TaskBean mTaskBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, InspectionDutyActivity.class);
        intent.putExtra("mTaskType", "品质核查");
        // Passes the whole bean as an extra, so TaskBean must be a type Intent.putExtra accepts,
        // such as Serializable or Parcelable.
        intent.putExtra("mTaskBean", mTaskBean);
        startActivity(intent);
    }

    /**
     * Shows a yes/no dialog and, on the positive button, passes the bean and its temporary flag on
     * unchanged.
     */
    private void saveDialog(final TaskBean mTaskBean, final boolean isTempority) {
        new AlertDialogBuilder(this).builder().prepare()
                .setTitle("提示").setMessage("你确定要完成任务？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.onComplete(mTaskBean, isTempority);
                    }
                }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so changes made in the detail, upload or duty
        // screens show up. On first start this runs right after onCreate's init.
        mPresenter.initUiData();
    }
}
