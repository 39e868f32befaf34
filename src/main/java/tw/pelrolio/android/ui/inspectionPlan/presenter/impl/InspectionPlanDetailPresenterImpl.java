/*
 * Drives the inspection-plan detail screen. init reads the task id and flags from the Intent and
 * loads the stored task. initUiData then fills the counters, score and tabs, and complete checks
 * the completion rules before marking the task done. Most methods split two ways: a regular task
 * is read and scored from the local InspectionPlanModel, while a temporary task is handed to the
 * view, and setTemPointExecution fills the same labels from a PointExecutionBean. The flags set in
 * init, the loaded TaskBean and the two tab counters are shared by later calls, so init must run
 * first.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.PointExecutionBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.InspectionPlanDetailPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.InspectionPlanDetailView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 巡查计划详情页面Presenter实现
 */
public class InspectionPlanDetailPresenterImpl implements InspectionPlanDetailPresenter {
    private InspectionPlanDetailView mView;
    private InspectionPlanModel mInspectionPlanModel;

    //任务ID
    private String taskId;
    /**
     * Loaded in init for every task, but only regular tasks use it; it stays null when the model
     * finds no task for the id.
     */
    private TaskBean mTaskBean;
    //是否临时任务
    private boolean isTemporary = false;
    //是否历史任务
    private boolean isHistory = false;

    //是否评分
    private boolean isScore;

    //临时任务 点位是否需要扫码打卡
    private boolean temporaryIsShouldScan = false;

    /**
     * 构造方法
     *
     * @param mView 巡查计划详情页面View
     */
    public InspectionPlanDetailPresenterImpl(InspectionPlanDetailView mView) {
        this.mView = mView;
        mInspectionPlanModel = new InspectionPlanModel();
        // Tab counters start at zero; they are declared further down and shared by initUiData and
        // setTemPointExecution.
        unCheck=0;
        check=0;
    }

    /**
     * 初始化数据
     *
     * @param intent 意图
     */
    @Override
    public void init(Intent intent) {
        mView.initListener();

        taskId = intent.getStringExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id);
        // The lookup runs before isTemporary is read, so temporary tasks are looked up too; only
        // the regular branch checks the result.
        mTaskBean = mInspectionPlanModel.getInspectionPlanBean(taskId);
        isTemporary = intent.getBooleanExtra(InspectionPlanDetailActivity.param_inspection_plan_is_temporary, false);
        isHistory = intent.getBooleanExtra(InspectionPlanDetailActivity.param_inspection_plan_is_history, false);
        temporaryIsShouldScan = intent.getBooleanExtra(InspectionPlanDetailActivity.param_inspection_plan_task_Plan_should_scan, false);
        isScore = intent.getBooleanExtra(InspectionPlanDetailActivity.IsScore, false);
        mView.initActionBar(isHistory);
        mView.initTabLayoutBar(isHistory);


        if (!isTemporary) {//不是临时任务

            // A missing regular task shows a message and closes the screen after 1000 ms.
            if (mTaskBean == null) {
                mView.showMsg("没有找到该任务");
                mView.delayExit(1000);
            } else {
                // Score row visibility for a regular task comes from the model, not from the
                // IsScore extra.
                mView.setLlScoreVisible(mInspectionPlanModel.isScore(mTaskBean.getTaskId()) ? View.VISIBLE : View.GONE);
            }
        } else {//临时任务
            if (AppUtils.isBlank(taskId)) {
                mView.showMsg("没有找到该任务");
                mView.delayExit(1000);
            } else {
                // Temporary tasks follow the IsScore extra, except history tasks, which always
                // show the score row.
                if (!isHistory) {
                    mView.setLlScoreVisible(isScore ? View.VISIBLE : View.GONE);
                } else {
                    mView.setLlScoreVisible(View.VISIBLE);
                }

            }
        }
    }

    /**
     * 初始化界面数据
     */
    @Override
    public void initUiData() {
        if (!isTemporary) {//不是临时任务
            if (mTaskBean != null) {
                // The must-check counter shows completed must-check points from the model over the
                // task's must-check total, for example 已查3/总数8.
                long currencyPointCount = mInspectionPlanModel.getCompleteMustCheckPointCount(mTaskBean.getTaskId());
                mView.setTvMustCheckPointText("已查" + currencyPointCount + "/总数" + mTaskBean.getMustCheckPointNum());


                long otherPoint = mInspectionPlanModel.getCompleteOtherCheckPointCount(mTaskBean.getTaskId());

                // Integer.parseInt throws NumberFormatException if the stored should-check value
                // is not an integer string.
                int shouldCheck = Integer.parseInt(mTaskBean.getShouldCheck());
                // 抽查点位超过10个而应查数少于10个时，至少应查10个
                if (!(Math.round(mTaskBean.selective()) <= 10 || Integer.parseInt(mTaskBean.getShouldCheck()) >= 10)) {
                    shouldCheck = 10;
                }
                mView.setTvOtherCheckPointText("已查" + otherPoint + "/应查" + shouldCheck + "/总数" + Math.round(mTaskBean.selective()));

                // Base totals come from the task itself, and each stored standard adds its own
                // occupied score and deductions; null entries are skipped.
                float totalScore = mTaskBean.getServerStandardTotalOccupiedScore();
                float basicUnqualifiedReduce = mTaskBean.getUnqualifiedDeduction();
                float basicRiskDeduction = mTaskBean.getRiskDeduction();

                List<TaskStandard> taskStandardList = mInspectionPlanModel.loadTaskStandardList(mTaskBean.getTaskId(), true);
                if (AppUtils.isListEmpty(taskStandardList)) {
                    taskStandardList = new ArrayList<>();
                }
                for (TaskStandard bean : taskStandardList) {
                    if (null == bean) {
                        continue;
                    }
                    totalScore += bean.getOccupiedScore();
                    basicUnqualifiedReduce += bean.getUnqualifiedDeduction();
                    basicRiskDeduction += bean.getRiskDeduction();
                }
                // The score is the share left after deductions, as a percentage: total 100,
                // unqualified 5 and risk 3 give 92.00. A zero total gives 0.00 instead of dividing
                // by zero.
                float scoreCount = (0.0F != totalScore ? ((totalScore - basicUnqualifiedReduce - basicRiskDeduction) / totalScore) * 100.0F : 0.0F);

                DecimalFormat df = new DecimalFormat("##0.00");
                mView.setTvScoreText(df.format(scoreCount));
                mView.setTvTitleRight("");
                mView.setTvPointRightVisible(View.VISIBLE);


                // Tab counts are the sizes of the two point lists loaded with false and true, and
                // both are pushed to the tab bar together.
                List<TaskPoint> mSelectPointCount = mInspectionPlanModel.loadInspectionPlanPointList(mTaskBean.getTaskId(), false);
                unCheck = mSelectPointCount.size();
                List<TaskPoint> mCheckPointCount = mInspectionPlanModel.loadInspectionPlanPointList(mTaskBean.getTaskId(), true);
                check = mCheckPointCount.size();
                mView.setTabSumView(unCheck, check);


            }
        } else {//临时任务
            // Temporary tasks get their counters and score from setTemPointExecution, so here only
            // the fragments, the right title and the execution info request are set up; only a
            // current task offers 添加点位.
            mView.setTvPointRightVisible(View.GONE);
            if (!isHistory) {//不是历史任务
                mView.setFragmentData(taskId, isTemporary, temporaryIsShouldScan);
                mView.setTvTitleRight("添加点位");
                mView.getTaskPointExecutionInfo(taskId);
            } else {//历史任务
                mView.setHistoryFragmentData(isTemporary, taskId, isHistory);
                mView.setTvTitleRight("");
                mView.getTaskPointExecutionInfo(taskId);
            }
        }
    }

    /**
     * 添加临时点位
     */
    @Override
    public void addTemporaryPoints() {
        if (!AppUtils.isBlank(taskId)) {
            mView.toSelectInquiryActivity(taskId);
        }
    }

    /**
     * 通过 taskId 获得 TaskBean
     *
     * @return 巡查计划对象
     */
    @Override
    public TaskBean getInspectionPlanBean() {
        TaskBean mTaskBean;
        if (isTemporary) {
            // A temporary task gets a fresh TaskBean carrying just its id; a regular task returns
            // the one loaded in init, which may be null.
            mTaskBean = new TaskBean();
            mTaskBean.setTaskId(taskId);
        } else {
            mTaskBean = this.mTaskBean;
        }
        return mTaskBean;
    }

    /**
     * 是否需要评分
     */
    @Override
    public boolean getIsScore() {
        return isScore;
    }

    /**
     * 打开通用点位页面
     */
    @Override
    public void toCurrencyPointActivity() {
        // Temporary tasks have no shared-point screen, so the call is ignored for them.
        if (!isTemporary) {
            mView.toCurrencyPointActivity(mTaskBean.getTaskId());
        }
    }

    /**
     * 完成计划
     */
    @Override
    public void complete() {
        if (!isTemporary) {
            // This is the same false list counted as unCheck in initUiData; any point in it
            // flagged must-check (isMustCheck 1) blocks completion.
            List<TaskPoint> mInspectionPlanPointBeanList = mInspectionPlanModel.loadInspectionPlanPointList(mTaskBean.getTaskId(), false);
            if (!AppUtils.isListEmpty(mInspectionPlanPointBeanList)) {
                for (TaskPoint bean : mInspectionPlanPointBeanList) {
                    if (1 != bean.getIsMustCheck()) {
                        continue;
                    }
                    mView.showMsg("还有必查点位没有操作完成！");
                    return;
                }

                // selectiveRate of the completed spot-check count, times 100, must reach the
                // task's required percentage; otherwise two messages explain the gap and nothing
                // is saved.
                long otherCheckPoint = mInspectionPlanModel.getCompleteOtherCheckPointCount(mTaskBean.getTaskId());
                float completeOtherCheckPointCountPercentage = mTaskBean.selectiveRate(otherCheckPoint) * 100;
                float taskOtherCheckPointPercentage = mTaskBean.getOtherPointPercentage();
                Log.e("mmpgrd",mTaskBean.selectiveRate(otherCheckPoint) + ":" + completeOtherCheckPointCountPercentage + ":" + taskOtherCheckPointPercentage);
                if (completeOtherCheckPointCountPercentage < taskOtherCheckPointPercentage) {
                    mView.showMsg(" 抽查点位覆盖率未达标，无法完成计划");
                    mView.showMsg("抽查点位要求覆盖率达到" + taskOtherCheckPointPercentage + "%,当前实际达到" + completeOtherCheckPointCountPercentage + "%");
                    return;
                }
                // 抽查点位超过10个时，至少应查10个
                if (mTaskBean.selective() > 10 && otherCheckPoint < 10) {
                    mView.showMsg("抽查点位超过10个时，应查数至少为10，当前已查" + otherCheckPoint);
                    return;
                }
            }
            // All checks above run only when the false list is non-empty; with it empty, the task
            // completes directly. State 2 and the timestamp are written, then isUpdatePlanBean is
            // called for the same task.
            String completeTime = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
            mInspectionPlanModel.updateInspectionPlanState(mTaskBean.getTaskId(), 2, completeTime);
            mInspectionPlanModel.isUpdatePlanBean(mTaskBean.getTaskId());
            mView.showMsg("计划已完成，请及时上传");
            // The exit waits 1000 ms so the message can show before the screen closes.
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        } else {
            // Temporary tasks are completed by the view with just the task id.
            mView.temporaryTaskComplete(taskId);
        }
    }

    /**
     * initUiData sets these from the stored point lists, and setTemPointExecution sets them from
     * the execution data.
     */
    private int unCheck;
    private int check;

    @Override
    public void setTemPointExecution(PointExecutionBean bean) {
        //清空
        unCheck=0;
        check=0;
        // A null bean leaves both counters at zero and changes no label.
        if (bean != null) {
            // 总数 - 必查数
            int otherPointCount = bean.getPointCount() - bean.getMustCheckPointCount();
            //应查
            int shouldCheck=bean.getShouldCheckCount();
            //必须查点位个数
            int mustCheckPointCount = bean.getMustCheckPointCount();
            //必查点位已查数量
            int checkedMustCount = bean.getMustCheckPointCheckedCount();
            // 抽查点位已查数量
            int checkedOtherCount = bean.getCheckedCount();
            check=checkedOtherCount;
            // Example: 20 points with 5 must-check leaves 15 spot-check points, and 6 checked
            // gives check 6 and unCheck 9.
            unCheck=otherPointCount-checkedOtherCount;
            mView.setTvMustCheckPointText("已查" + checkedMustCount + "/总数" + mustCheckPointCount);
            mView.setTvOtherCheckPointText("已查" + checkedOtherCount + "/应查" + shouldCheck + "/总数" + otherPointCount);

            // Only a current task updates the tab counts and the 必查/抽查 titles. A history task
            // reuses the two counter labels to show occupied score and earned score, overwriting
            // the texts set just above.
            if (!isHistory) {
                DecimalFormat df = new DecimalFormat("##0.00");
                mView.setTvScoreText(df.format(bean.getCompositeScore()));
                mView.setTabSumView(unCheck, check);
                mView.setTvMustTitleText("必查：");
                mView.setTvunMustTitleText("抽查：");
            } else {//历史
                DecimalFormat df = new DecimalFormat("##0.00");
                mView.setTvScoreText(df.format(bean.getCompositeScore()));
                mView.setTvMustTitleText("已完成点位总分：");
                mView.setTvunMustTitleText("已完成点位得分：");
                mView.setTvMustCheckPointText("" + bean.getOccupiedScore());
                mView.setTvOtherCheckPointText("" + bean.getScore());
            }

        }
    }

    @Override
    public void saveDialog() {
        mView.saveDialog();
    }

    /**
     * Does nothing in this presenter; the detail screen's mode comes from the Intent extras in
     * init.
     */
    @Override
    public void setStatus(int status) {

    }
}
