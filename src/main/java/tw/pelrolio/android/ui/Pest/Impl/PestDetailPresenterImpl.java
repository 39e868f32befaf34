/*
 * Backs the plan detail screen. init reads the task id from the intent, loads the plan, and sets
 * up the score row and fragments. initUiData fills the progress texts, the score and the tab
 * counts. complete checks whether the plan may be finished and shows a confirmation dialog, and
 * save then stores it as finished. complete and save assume init has loaded the plan.
 */
package tw.pelrolio.android.ui.Pest.Impl;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.ui.Pest.Contract.PestDetailContract;
import tw.pelrolio.android.ui.Pest.PestDetailActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class PestDetailPresenterImpl implements PestDetailContract.PestDetailPresenter {

    //视图
    private PestDetailContract.PestDetailView mView;
    //任务id
    private String mTaskId;
    //数据bean
    private PestBean mPestBean;
    //model操作类
    private PestBeanModel mPestBeanModel;
    /**
     * Unchecked and checked point counts from the last initUiData, passed to the tab bar.
     */
    private int unCheck;
    private int check;

    public PestDetailPresenterImpl(PestDetailContract.PestDetailView mView) {
        this.mView = mView;
        //创建model
        mPestBeanModel = new PestBeanModel();
    }

    @Override
    public void init(Intent intent) {
        //初始化actionbar
        mView.initActionBar();
        mView.initTabLayoutBar();
        //初始化监听
        mView.initListener();
        //获取任务id
        mTaskId = intent.getStringExtra(PestDetailActivity.mTaskId);
        //获取计划的数据
        mPestBean = mPestBeanModel.getInspectionPlanBean(mTaskId);
        //如果数据异常
        if (mPestBean == null) {
            //显示没有找到该任务
            mView.showMsg("没有找到该任务");
            // When the plan is missing, the screen closes after one second, but the score-row
            // visibility and fragment setup below still run with the same task id.
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
        //设置评分的布局显示
        mView.setLlScoreVisible(mPestBeanModel.isScore(mTaskId) ? View.VISIBLE : View.GONE);
        mView.setFragment(mTaskId);
    }

    /**
     * The required count of other points takes selective() rounded to a whole total and applies
     * the percentage, rounding up. For example, a total of 7 at 30 percent gives 2.1, which is not
     * whole, so "应查3/总数7" is shown.
     */
    @Override
    public void initUiData() {
        //如果计划的数据不是空
        if (mPestBean != null) {
            //计算必查已完成
            mView.setTvMustCheckPointText("已查" + mPestBeanModel.getCompleteMustCheckPointCount(mPestBean.getTaskId()) + "/总数" + mPestBean.getMustCheckPointNum());
            //其他点已完成
            mView.setTvOtherCheckPointText("已查" + mPestBeanModel.getCompleteOtherCheckPointCount(mPestBean.getTaskId()) + "/应查"
                    + (Math.round(mPestBean.selective()) * (mPestBean.getOtherPointPercentage() / 100F) % 1 == 0 ? (int) (Math.round(mPestBean.selective()) * (mPestBean.getOtherPointPercentage() / 100F)) : (int) (Math.round(mPestBean.selective()) * (mPestBean.getOtherPointPercentage() / 100F)) + 1) + "/总数" + Math.round(mPestBean.selective()) + "");

            // The totals start from the plan's own occupied, unqualified and risk scores and add
            // every non-null item from loadTaskStandardList. An empty or missing list adds
            // nothing.
            float count = mPestBean.getServerStandardTotalOccupiedScore();
            // 不合格扣分累加结果
            float unqualifiedCount = mPestBean.getUnqualifiedDeduction();
            // 风险扣分累加结果
            float riskCount = mPestBean.getRiskDeduction();
            //获取任务的标准项
            List<PestStandard> additional = mPestBeanModel.loadTaskStandardList(mPestBean.getTaskId(), true);
            if (AppUtils.isListEmpty(additional)) {
                additional = new ArrayList<>();
            }
            for (PestStandard stand : additional) {
                if (stand != null) {
                    count += stand.getOccupiedScore();
                    unqualifiedCount += stand.getUnqualifiedDeduction();
                    riskCount += stand.getRiskDeduction();
                }
            }
            float score = 0;
            // A zero total leaves the score at 0 so no division by zero occurs. Otherwise the
            // score is the share kept after deductions, e.g. a total of 50 with 5 unqualified and
            // 2 risk gives 86, formatted as "86.00".
            if (0F != count) {
                score = (count - unqualifiedCount - riskCount) / count * 100f;
            }
            mView.setTvScoreText(new DecimalFormat("##0.00").format(score));
            unCheck = mPestBeanModel.loadInspectionPlanPointList(mPestBean.getTaskId(), false).size();
            check = mPestBeanModel.loadInspectionPlanPointList(mPestBean.getTaskId(), true).size();
            mView.setTabSumView(unCheck, check);
        }
    }

    @Override
    public void complete() {
        // With no unchecked points the dialog opens at once. Otherwise any unchecked must-check
        // point blocks completion, and the spot-check coverage, selectiveRate(count) times 100,
        // must then reach the plan's percentage, e.g. 0.25 gives 25, which is below 30 and blocks.
        List<PestPoint> beans = mPestBeanModel.loadInspectionPlanPointList(mPestBean.getTaskId(), false);
        //检查是否有必查未查
        if (AppUtils.isListEmpty(beans)) {
            mView.showDialog();
        } else {
            for (PestPoint bean : beans) {
                if (1 == bean.getIsMustCheck()) {
                    mView.showMsg("还有必查点位没有操作完成！");
                    return;
                }
            }
            long count = mPestBeanModel.getCompleteOtherCheckPointCount(mPestBean.getTaskId());
            float rateResult = mPestBean.selectiveRate(count) * 100;
            float mustCheckPercentage = mPestBean.getOtherPointPercentage();
            Log.e("mmpgrd", mPestBean.selectiveRate(count) + ":" + rateResult + ":" + mustCheckPercentage);
            if (rateResult < mustCheckPercentage) {
                mView.showMsg(" 抽查点位覆盖率未达标，无法完成计划");
                mView.showMsg("抽查点位要求覆盖率达到" + mustCheckPercentage + "%,当前实际达到" + rateResult + "%");
                return;
            }
            mView.showDialog();
        }
    }

    /**
     * Stores state 2 with the current time, marks the plan for upload through isUpdatePlanBean,
     * and closes the screen one second after the message.
     */
    @Override
    public void save() {
        //获取时间
        String time = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
        //将数据的计划设置成为已完成
        mPestBeanModel.updateInspectionPlanState(mPestBean.getTaskId(), 2, time);
        //设置计划可以上传
        mPestBeanModel.isUpdatePlanBean(mPestBean.getTaskId());
        //显示计划已完成，请及时上传
        mView.showMsg("计划已完成，请及时上传");
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //退出
                mView.exit();
            }
        }, 1000);
    }
}
