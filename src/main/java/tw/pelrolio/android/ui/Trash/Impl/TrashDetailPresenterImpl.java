/*
 * Drives the detail screen of one trash task. It shows point progress counts and a percentage
 * score, and it checks whether the task may be finished. init looks up the task from the intent's
 * task id and sets up the score row and the fragments. initUiData fills in the counts, the score
 * and the tab totals. complete checks the completion rules and, once they pass, shows a dialog.
 * save then marks the task finished and closes the screen.
 */
package tw.pelrolio.android.ui.Trash.Impl;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Trash.Contract.TrashDetailContract;
import tw.pelrolio.android.ui.Trash.TrashDetailActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class TrashDetailPresenterImpl implements TrashDetailContract.TrashDetailPresenter {
    private TrashDetailContract.TrashDetailView mView;
    private TrashBeanModel mTrashBeanModel;
    private String mTaskId;
    private TrashBean mTrashBean;
    private int unCheck;
    private int check;

    public TrashDetailPresenterImpl(TrashDetailContract.TrashDetailView mView) {
        this.mView = mView;
        mTrashBeanModel = new TrashBeanModel();
    }

    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mView.initTabLayoutBar();
        mView.initListener();
        mTaskId = intent.getStringExtra(TrashDetailActivity.mTaskId);
        mTrashBean = mTrashBeanModel.getInspectionPlanBean(mTaskId);
        // Unlike the other presenters, this one does not return here, so the score row and the
        // fragment setup still run with the task id even when the task was not found.
        if (mTrashBean == null) {
            mView.showMsg("没有找到该任务");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
        mView.setLlScoreVisible(mTrashBeanModel.isScore(mTaskId) ? View.VISIBLE : View.GONE);
        mView.setFragment(mTaskId);
    }

    @Override
    public void initUiData() {
        if (mTrashBean != null) {
            mView.setTvMustCheckPointText("已查" + mTrashBeanModel.getCompleteMustCheckPointCount(mTrashBean.getTaskId()) + "/总数" + mTrashBean.getMustCheckPointNum());
            // The required count of other points is round(selective) times the percentage divided
            // by 100, rounded up when fractional. A product of 2.1 is shown as 3 and one of 2.0 as
            // 2. The total shown is round(selective).
            mView.setTvOtherCheckPointText("已查" + mTrashBeanModel.getCompleteOtherCheckPointCount(mTrashBean.getTaskId()) + "/应查" + (Math.round(mTrashBean.selective()) * (mTrashBean.getOtherPointPercentage() / 100) % 1 == 0 ? (int) (Math.round(mTrashBean.selective()) * (mTrashBean.getOtherPointPercentage() / 100)) :
                    (int) (Math.round(mTrashBean.selective()) * (mTrashBean.getOtherPointPercentage() / 100)) + 1) + "/总数" + Math.round(mTrashBean.selective()) + "");


            // The task's own server totals are the starting point, and each non-null standard's
            // occupied score and two deductions are added on top.
            float serverStandardTotalOccupiedScore = mTrashBean.getServerStandardTotalOccupiedScore();
            float unqualifiedDeduction = mTrashBean.getUnqualifiedDeduction();
            float riskDeduction = mTrashBean.getRiskDeduction();
            List<TrashStandard> inspectionPlanStandardBeans = mTrashBeanModel.loadTaskStandardList(mTrashBean.getTaskId(), true);
            if (AppUtils.isListEmpty(inspectionPlanStandardBeans)) {
                inspectionPlanStandardBeans = new ArrayList<>();
            }
            for (TrashStandard standardBean : inspectionPlanStandardBeans) {
                if (standardBean != null) {
                    serverStandardTotalOccupiedScore += standardBean.getOccupiedScore();
                    unqualifiedDeduction += standardBean.getUnqualifiedDeduction();
                    riskDeduction += standardBean.getRiskDeduction();
                }
            }
            // The score is the share of occupied score left after both deductions, as a
            // percentage, and 0 when the occupied total is 0. For example, occupied 50 with
            // deductions 5 and 5 gives 40/50*100 = 80, shown as "80.00".
            float totalScore = 0 != serverStandardTotalOccupiedScore ? (serverStandardTotalOccupiedScore - unqualifiedDeduction - riskDeduction) / serverStandardTotalOccupiedScore * 100 : 0;
            mView.setTvScoreText(new DecimalFormat("##0.00").format(totalScore));

            // The false and true flags give the unchecked and checked point lists, and their sizes
            // feed the two tab counters.
            unCheck=mTrashBeanModel.loadInspectionPlanPointList(mTrashBean.getTaskId(),false).size();
            check=mTrashBeanModel.loadInspectionPlanPointList(mTrashBean.getTaskId(),true).size();
            mView.setTabSumView(unCheck,check);
        }
    }

    @Override
    public void complete() {
        List<TrashPoint> inspectionPlanPointBeans = mTrashBeanModel.loadInspectionPlanPointList(mTrashBean.getTaskId(), false);
        // With no unchecked points left, every rule is met and the confirmation dialog opens at
        // once.
        if (AppUtils.isListEmpty(inspectionPlanPointBeans)) {
            mView.showDialog();
        } else {
            for (TrashPoint pointBean : inspectionPlanPointBeans) {
                // Any unchecked point whose isMustCheck is 1 blocks completion.
                if (1 == pointBean.getIsMustCheck()) {
                    mView.showMsg("还有必查点位没有操作完成！");
                    return;
                }
            }
            long otherCount = mTrashBeanModel.getCompleteOtherCheckPointCount(mTrashBean.getTaskId());
            // selectiveRate gives a fraction, which is scaled to a percentage and compared with
            // the required percentage. For example, 0.25 becomes 25, which fails against a
            // requirement of 30.
            float pointRate = mTrashBean.selectiveRate(otherCount) * 100;
            float pointNum = mTrashBean.getOtherPointPercentage();
            Log.e("mmpgrd",mTrashBean.selectiveRate(otherCount)+":"+pointRate+":"+pointNum);
            if (pointRate < pointNum) {
                mView.showMsg(" 抽查点位覆盖率未达标，无法完成计划");
                mView.showMsg("抽查点位要求覆盖率达到" + pointNum + "%,当前实际达到" + pointRate + "%");
                return;
            }
            mView.showDialog();
        }
    }

    @Override
    public void save() {
        //完成任务（保存任务）
        String endTime = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
        // State 2 is recorded together with the end time. isUpdatePlanBean is then called on the
        // model, and the screen closes one second later.
        mTrashBeanModel.updateInspectionPlanState(mTrashBean.getTaskId(), 2, endTime);
        mTrashBeanModel.isUpdatePlanBean(mTrashBean.getTaskId());
        mView.showMsg("计划已完成，请及时上传");
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.exit();
            }
        }, 1000);
    }
}
