/*
 * Shows the detail screen of an inspection plan task, either as a history view with one points
 * page or as a working view with three tabs: unfinished points, finished points and a report.
 * onCreate builds the binding and hands the presenter this activity as its view plus the launch
 * Intent. After that the presenter drives the screen through the view methods, which change
 * widgets, open other screens or run network requests. Request results are parsed with Gson and
 * handed back to the presenter. Fragments reach the presenter's task and score state through the
 * public getters at the end.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TitledFragmentViewPagerAdapter;
import tw.pelrolio.android.bean.InspectionPlan.PointExecutionBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ScoreTabBinding;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.fragment.CheckReportFragment;
import tw.pelrolio.android.ui.inspectionPlan.fragment.CompletePointFragment;
import tw.pelrolio.android.ui.inspectionPlan.fragment.HistoryPointFragment;
import tw.pelrolio.android.ui.inspectionPlan.fragment.UnCompletePointFragment;
import tw.pelrolio.android.ui.inspectionPlan.presenter.InspectionPlanDetailPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.InspectionPlanDetailPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.inspectionPlan.view.InspectionPlanDetailView;
import tw.pelrolio.android.ui.pubLick.CurrencyPointActivity;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.view.BadgeView;

/***
 * 巡检计划详情
 */
public class InspectionPlanDetailActivity extends BaseActivity implements InspectionPlanDetailView {

    /***
     * 巡检详细ID
     */
    public static String param_inspection_plan_task_id = "param_inspection_plan_task_id";
    public static String param_inspection_plan_task_Plan_other_rate = "param_inspection_plan_task_Plan_other_rate";
    /***
     * 计划已完成 必检点数
     */
    public static String param_inspection_plan_task_Plan_did_must_num = "param_inspection_plan_task_Plan_did_must_num";
    /***
     * 计划必检点数
     */
    public static String param_inspection_plan_task_Plan_must_num = "param_inspection_plan_task_Plan_must_num";
    public static String param_inspection_plan_task_Plan_should_scan = "param_inspection_plan_task_Plan_should_scan";

    /***
     *  是否是临时巡检
     **/
    public static String param_inspection_plan_is_temporary = "param_inspection_plan_is_temporary";
    public static String param_inspection_plan_is_history = "param_inspection_plan_is_history";
    public static String param_inspection_query_point_type = "param_inspection_query_point_type";
    public static String param_inspection_add_point_result = "param_inspection_add_point_result";

    public static String IsScore = "IsScore";
    private ScoreTabBinding mBinding;
    private InspectionPlanDetailPresenter mPresenter;
    /**
     * These three fragment fields are only created in initTabLayoutBar, and only on the branch for
     * their mode. In history mode the first two stay null, and in working mode
     * historyPointFragment stays null.
     */
    private UnCompletePointFragment mUnCompletePointFragment;
    private CompletePointFragment mCompletePointFragment;
    private HistoryPointFragment historyPointFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before mPresenter.init runs, because every view method below
        // reads mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_plan_detail);
        mPresenter = new InspectionPlanDetailPresenterImpl(this);
        // The presenter gets the launch Intent, so the extras named by the keys above are read
        // there and not in this activity.
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar(boolean IsHistory) {
        setSupportActionBar(mBinding.titleBar.toolbar);
        // The built-in title is blanked so that only the custom titleText in the bound title bar
        // shows. The up arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.titleText.setText(IsHistory ? "历史任务详情" : "核查计划详情");
        // Tapping the right-hand title text goes to the presenter's addTemporaryPoints. The label
        // on that text is set later through setTvTitleRight.
        mBinding.titleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.addTemporaryPoints();
            }
        });
    }

    @Override
    public void initTabLayoutBar(boolean IsHistory) {
        List<TitledFragmentViewPagerAdapter.TitledFragment> fragments = new ArrayList<>();

        // Working mode shows the tab holder and builds three pages in tab order. Both branches
        // hide saveButton, so the listener set in initListener only fires if something later makes
        // the button visible.
        if (!IsHistory) {
            mBinding.tabHolder.setVisibility(View.VISIBLE);
            mBinding.saveButton.setVisibility(View.GONE);
            mUnCompletePointFragment = new UnCompletePointFragment();
            mCompletePointFragment = new CompletePointFragment();
            CheckReportFragment mCheckReportFragment = new CheckReportFragment();
            fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment("未完成点位", mUnCompletePointFragment));
            fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment("已完成点位", mCompletePointFragment));
            fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment("核查报告", mCheckReportFragment));
        } else {
            // History mode hides the tab holder and uses a single points page.
            mBinding.tabHolder.setVisibility(View.GONE);
            mBinding.saveButton.setVisibility(View.GONE);
            historyPointFragment = new HistoryPointFragment();
            fragments.add(new TitledFragmentViewPagerAdapter.TitledFragment("点位", historyPointFragment));


        }
        // The adapter is built with the pager and not kept in a field. setupWithViewPager has to
        // run afterwards so that the tabs match the pager's pages and titles.
        new TitledFragmentViewPagerAdapter(getSupportFragmentManager(), mBinding.viewPager, fragments);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

    }

    @Override
    public void initListener() {
        // The save button calls the presenter instead of opening the dialog directly.
        mBinding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.saveDialog();
            }
        });
        // The presenter supplies the task id and then calls toCurrencyPointActivity below.
        mBinding.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toCurrencyPointActivity();
            }
        });
    }

    @Override
    public void setLlScoreVisible(int visible) {
        mBinding.scoreLayout.setVisibility(visible);
    }

    @Override
    public void delayExit(int time) {
        // The screen is finished after the given delay, and time is passed unchanged to
        // postDelayed.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, time);

    }

    @Override
    public void setTvMustCheckPointText(String text) {
        mBinding.mustCheckPointText.setText(text);
    }

    @Override
    public void setTvOtherCheckPointText(String text) {
        mBinding.otherCheckPointText.setText(text);
    }

    @Override
    public void setTvMustCheckPointTextColor(int color_id) {
        // color_id is a color resource id, which ContextCompat.getColor turns into the actual
        // color value.
        mBinding.mustCheckPointText.setTextColor(ContextCompat.getColor(this, color_id));
    }

    @Override
    public void setTvOtherCheckPointTextColor(int color_id) {
        mBinding.otherCheckPointText.setTextColor(ContextCompat.getColor(this, color_id));
    }

    @Override
    public void toCurrencyPointActivity(String mTaskId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CurrencyPointActivity.class);
        // The task type extra is a fixed label, and the task id comes from the presenter.
        intent.putExtra("mTaskType", "品质核查");
        intent.putExtra("mTaskId", mTaskId);
        startActivity(intent);
    }

    @Override
    public void setTvScoreText(String text) {
        mBinding.scoreText.setText(text);
    }


    @Override
    public void setFragmentData(String taskId, boolean isTemporary, boolean shouldScan) {
        // This may only be called in working mode after initTabLayoutBar, since both fragments are
        // null otherwise. Only the unfinished-points fragment gets shouldScan.
        mUnCompletePointFragment.setTemporaryTask(isTemporary, taskId, shouldScan);
        mCompletePointFragment.setTemporaryTask(isTemporary, taskId);
    }

    @Override
    public void setHistoryFragmentData(boolean isTemporary, String taskId, boolean isHistory) {
        // This may only be called in history mode after initTabLayoutBar, when
        // historyPointFragment exists.
        historyPointFragment.setTemporaryTask(isTemporary, taskId, isHistory);
    }

    @Override
    public void setTvTitleRight(String text) {
        mBinding.titleBar.rightText.setText(text);
    }


    @Override
    public void toSelectInquiryActivity(String id) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SelectInquiryActivity.class);
        intent.putExtra(param_inspection_plan_task_id, id);
        startActivity(intent);
    }

    @Override
    public void getTaskPointExecutionInfo(String id) {
        // The body is parsed twice: first into the BaseResponseBean envelope, then the string form
        // of its data into PointExecutionBean. Only a true result reaches
        // mPresenter.setTemPointExecution. A false result produces no message, while a transport
        // failure shows errorMsg. The progress view is on from onStart to onFinish.
        addRequest(ApiService.getTaskPointExecutionInfo(id), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                Gson gson = new Gson();
                BaseResponseBean responseBean = gson.fromJson(result, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (responseBean.isResult()) {
                    PointExecutionBean bean = gson.fromJson(responseBean.getData().toString(), new TypeToken<PointExecutionBean>() {
                    }.getType());
                    mPresenter.setTemPointExecution(bean);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorNetwork, String errorMsg) {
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
    public void exit() {
        finish();
    }


    @Override
    public void temporaryTaskComplete(String mTaskId) {
        // The data field is shown as a message whether Result is true or false. The activity
        // closes one second later only when Result is true.
        addRequest(ApiService.TaskComplete(mTaskId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                Gson gson = new Gson();
                BaseResponseBean responseBean = gson.fromJson(result, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(responseBean.getData().toString());
                if (responseBean.isResult()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);

                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorNetwork, String errorMsg) {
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
    public void setTabSumView(int SumOne, int SumTwo) {
        // Each call creates two new BadgeView objects: SumOne goes on badgeOneText and SumTwo on
        // badgeTwoText.
        BadgeView badgeView = new BadgeView(this);
        badgeView.setTargetView(mBinding.badgeOneText);
        badgeView.setBadgeCount(SumOne);
        badgeView.setBadgeMargin(1);
        BadgeView badgeTwo = new BadgeView(this);
        badgeTwo.setTargetView(mBinding.badgeTwoText);
        badgeTwo.setBadgeCount(SumTwo);
        badgeTwo.setBadgeMargin(1);
    }

    @Override
    public void saveDialog() {
        // Cancel has no listener and only closes the dialog. Confirm calls mPresenter.complete().
        new AlertDialogBuilder(this).builder().prepare()
                .setTitle("提示")
                .setMsg("你确定要完成任务？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.complete();
                    }
                })
                .show();
    }

    @Override
    public void setTvMustTitleText(String str) {
        mBinding.mustTitleText.setText(str);
    }

    @Override
    public void setTvunMustTitleText(String str) {
        mBinding.unmustTitleText.setText(str);
    }

    @Override
    public void setTvPointRightVisible(int visible) {
        mBinding.pointRightText.setVisibility(visible);
    }

    @Override
    public void RgTypeVisible(int visible) {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This returns true for every item, not only the home arrow, so no other item ever reaches
        // the superclass handler.
        switch (item.getItemId()) {
            case android.R.id.home://左上角返回键
                finish();
                break;
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs after onCreate and again on every return to the screen, so the presenter
        // reloads the UI data each time.
        mPresenter.initUiData();
    }

    public TaskBean getInspectionPlanBean() {
        // With no presenter yet, the getter returns null, and getIsScore below returns false, so
        // fragments can call them at any point.
        return mPresenter == null ? null : mPresenter.getInspectionPlanBean();
    }

    public boolean getIsScore() {
        return mPresenter == null ? false : mPresenter.getIsScore();
    }

    /**
     * A public hook that fragments can use to trigger the same reload as onResume. It assumes
     * onCreate has already set mPresenter.
     */
    public void refreshPlanDetailData(){
        mPresenter.initUiData();
    }
}
