/*
 * Presenter for the plan detail screen: it loads one plan by task id, shows must-check and
 * spot-check progress, computes a percentage score, and decides whether the plan may be completed.
 * init must run before initUiData, complete and save, since all of them read mGreenBean. complete
 * only opens the confirmation dialog when its checks pass; save marks the plan state 2 with the
 * current time and closes the screen after one second.
 */
package tw.pelrolio.android.ui.Green.Impl;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.ui.Green.Contract.GreenDetailContract;
import tw.pelrolio.android.ui.Green.GreenDetailActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 功能模块
 */
public class GreenDetailPresenterImpl implements GreenDetailContract.GreenDetailPresenter{

    private GreenDetailContract.GreenDetailView mView;
    private GreenBeanModel mGreenBeanModel;

    private GreenBean mGreenBean;

    private String mTaskId;

    /**
     * Point counts loaded with the false and true flags in initUiData; they feed the tab labels.
     */
    private int unCheck;
    private int check;

    public GreenDetailPresenterImpl(GreenDetailContract.GreenDetailView view) {
        mView = view;
        mGreenBeanModel = new GreenBeanModel();
    }

    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mView.initTabLayoutBar();
        mView.initListener();
        mTaskId = intent.getStringExtra(GreenDetailActivity.mTaskId);
        mGreenBean = mGreenBeanModel.getInspectionPlanBean(mTaskId);
        // 数据为null 返回上一页
        if (mGreenBean == null) {
            mView.showMsg("没有找到该任务");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
        boolean score = mGreenBeanModel.isScore(mTaskId);
        mView.setLlScoreVisible(score ? View.VISIBLE : View.GONE);
        mView.setFragment(mTaskId);
    }

    @Override
    public void initUiData() {
        if (mGreenBean != null) {
            // Shows completed must-check points against the plan's total, e.g. "已查3/总数5".
            mView.setTvMustCheckPointText("已查"
                    + mGreenBeanModel.getCompleteMustCheckPointCount(mGreenBean.getTaskId())
                    + "/总数" + mGreenBean.getMustCheckPointNum());

            // The required spot-check count is total times percentage, rounded up: 8 points at 25%
            // gives exactly 2.0, so 2 is shown; 7 points at 50% gives 3.5, which is not whole, so
            // the truncated 3 plus 1 gives 4.
            if (Math.round(mGreenBean.selective()) * (mGreenBean.getOtherPointPercentage() / 100.0F) % 1.0F == 0.0F) {
                mView.setTvOtherCheckPointText("已查"
                        + mGreenBeanModel.getCompleteOtherCheckPointCount(mGreenBean.getTaskId())
                        + "/应查"
                        + (int) (Math.round(mGreenBean.selective()) * (mGreenBean.getOtherPointPercentage() / 100.0F))
                        + "/总数" + (Math.round(mGreenBean.selective())) + "");
            } else {
                mView.setTvOtherCheckPointText("已查"
                        + mGreenBeanModel.getCompleteOtherCheckPointCount(mGreenBean.getTaskId())
                        + "/应查"
                        + ((int) (Math.round(mGreenBean.selective()) * (mGreenBean.getOtherPointPercentage() / 100.0F)) + 1)
                        + "/总数" + (Math.round(mGreenBean.selective())) + "");
            }

            // The plan-level score and deductions start the totals, and each non-null standard
            // adds its own occupied score and deductions.
            float score = mGreenBean.getServerStandardTotalOccupiedScore();
            float unqualifiedDeduction = mGreenBean.getUnqualifiedDeduction();
            float riskDeduction = mGreenBean.getRiskDeduction();

            List<GreenStandard> listStandard = mGreenBeanModel.loadTaskStandardList(mGreenBean.getTaskId(), true);
            for (GreenStandard item : AppUtils.isListEmpty(listStandard) ? new ArrayList<GreenStandard>() : listStandard) {
                if (item != null) {
                    score += item.getOccupiedScore();
                    unqualifiedDeduction += item.getUnqualifiedDeduction();
                    riskDeduction += item.getRiskDeduction();
                }
            }

            float totValue = (float) 0;
            if (0 != score) {
                // Score is the share left after deductions: occupied 100, unqualified 5 and risk
                // 10 give (100 - 5 - 10) / 100 * 100 = 85; an occupied total of 0 leaves the
                // result at 0.
                totValue = (score - unqualifiedDeduction - riskDeduction) / score * 100;
            }

            // The pattern always prints two decimals and at least one integer digit, so 85 shows
            // as "85.00" and 0 as "0.00".
            DecimalFormat mDecimalFormat = new DecimalFormat("##0.00");
            mView.setTvScoreText(mDecimalFormat.format(totValue));

            unCheck = mGreenBeanModel.loadInspectionPlanPointList(mGreenBean.getTaskId(), false).size();
            check = mGreenBeanModel.loadInspectionPlanPointList(mGreenBean.getTaskId(), true).size();
            mView.setTabSumView(unCheck, check);
        }
    }

    @Override
    public void complete() {
        // Works on the points loaded with the false flag; if there are none the dialog opens at
        // once without the spot-check test.
        List<GreenPoint> listPoint = mGreenBeanModel.loadInspectionPlanPointList(mGreenBean.getTaskId(), false);
        if (!AppUtils.isListEmpty(listPoint)) {
            // 判断是否有必查
            boolean isMustCheck = false;
            for (GreenPoint item : listPoint) {
                // Any must-check point in this list (value 1) blocks completion with a message.
                if (1 == item.getIsMustCheck()) {
                    isMustCheck = true;
                    break;
                }
            }
            if (isMustCheck) {
                mView.showMsg("还有必查点位没有操作完成！");
                return;
            }

            // 判断抽查点位是否查满
            long otherCheckPointCount = mGreenBeanModel.getCompleteOtherCheckPointCount(mGreenBean.getTaskId());
            // The model's rate is a fraction, scaled to a percentage before comparing; e.g. a rate
            // of 0.4 becomes 40, which is below a required 50, so completion is refused and both
            // numbers are shown.
            float selectiveRate = mGreenBean.selectiveRate(otherCheckPointCount) * 100;
            float otherPointPercentage = mGreenBean.getOtherPointPercentage();
            Log.e("mmpgrd", mGreenBean.selectiveRate(otherCheckPointCount) + ":" + selectiveRate + ":" + otherPointPercentage);
            if (selectiveRate < otherPointPercentage) {
                mView.showMsg(" 抽查点位覆盖率未达标，无法完成计划");
                mView.showMsg("抽查点位要求覆盖率达到" + otherPointPercentage + "%,当前实际达到" + selectiveRate + "%");
                return;
            }
            mView.showDialog();
            return;
        }
        mView.showDialog();
    }

    @Override
    public void save() {
        // The completion time uses the same "yyyy-MM-dd HH:mm:ss" pattern as the start time
        // written elsewhere.
        String format = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
        mGreenBeanModel.updateInspectionPlanState(mGreenBean.getTaskId(), 2, format);
        mGreenBeanModel.isUpdatePlanBean(mGreenBean.getTaskId());
        mView.showMsg("计划已完成，请及时上传");
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.exit();
            }
        }, 1000);
    }

}
