/*
 * Drives the security patrol task detail screen. init loads the plan by the task id from the
 * intent and sets up the tabs and fragment. initUiData computes the must-check and spot-check
 * counts, the required spot-check quota and a percentage score. It also counts the unchecked and
 * checked points for the tab badges. complete checks the completion rules before it moves the plan
 * to state 2 and closes the screen.
 */
package tw.pelrolio.android.ui.secure.Impl;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureGroupBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.secure.Contract.SecureDetailContract;
import tw.pelrolio.android.ui.secure.SecureDetailActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class SecureDetailPresenterImpl implements SecureDetailContract.SecureDetailPresenter {

    private final SecureDetailContract.SecureDetailView mView;
    private final SecureBeanModel mSecureBeanModel;
    private SecureBean mSecureBean;

    private String mTaskId;

    public SecureDetailPresenterImpl(SecureDetailContract.SecureDetailView view) {
        this.mView = view;
        this.mSecureBeanModel = new SecureBeanModel();
    }

    @Override
    public void init(Intent ex) {
        mView.initActionBar();
        mView.initTabLayoutBar();
        mView.initListener();

        mTaskId = ex.getStringExtra(SecureDetailActivity.mTaskId);
        mSecureBean = mSecureBeanModel.getInspectionPlanBean(mTaskId);

        // The exit is delayed by 1000 ms, and the score bar and fragment below are still set up in
        // the meantime.
        if (null == mSecureBean) {
            mView.showMsg("没有找到该任务");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }

        mView.setLlScoreVisible(mSecureBeanModel.isScore(mTaskId) ? View.VISIBLE : View.GONE);
        mView.setFragment(mTaskId);
    }

    /**
     * Tab badge counts, refreshed on every initUiData call.
     */
    private int unCheck = 0, check = 0;

    @Override
    public void initUiData() {
        if (mSecureBean != null) {
            int mustCheckNum = 0;// 必查总数
            int otherNum = 0;// 抽查总数
            int otherShouldNum = 0;// 应查总数
            // Each group's points are counted by their must-check flag: 0 for spot-check, 1 for
            // must-check.
            List<SecureGroupBean> beans = mSecureBeanModel.loadGroupList(mTaskId);
            // With no groups both totals stay 0.
            if (!AppUtils.isListEmpty(beans)) {
                // 统计抽查点位
                for (SecureGroupBean bean : beans) {
                    otherNum += mSecureBeanModel.getTaskGroupPointsByIsMustCheck(bean.getTaskId(),
                            bean.getGroupId(), 0);
                }
                // 统计必查点位
                for (SecureGroupBean bean : beans) {
                    mustCheckNum += mSecureBeanModel.getTaskGroupPointsByIsMustCheck(
                            bean.getTaskId(), bean.getGroupId(), 1);
                }
            }

            // Shows completed must-check points against the total, for example "已查3/总数8".
            mView.setTvMustCheckPointText("已查"
                    + mSecureBeanModel.getCompleteMustCheckPointCount(mTaskId) + "/总数" + mustCheckNum);
            // 计算应查数量
            float per = mSecureBean.getOtherPointPercentage() / 100;
            // Rounds the required count up: 15 points at a fraction of 0.3 gives 4.5, which is not
            // whole, so the quota is 5.
            if ((otherNum * per) % 1 == 0) {
                otherShouldNum = (int) (otherNum * per);
            } else {
                otherShouldNum = (int) (otherNum * per) + 1;
            }
            // 如果抽查点位总数大于10个.则应查数量最小为10个
            if (otherNum > 10 && otherShouldNum < 10) {
                otherShouldNum = 10;
            }

            mView.setTvOtherCheckPointText("已查"
                    + mSecureBeanModel.getCompleteOtherCheckPointCount(mTaskId) + "/应查"
                    + otherShouldNum + "/总数" + otherNum);

            // 计算分数
            float serverTotalOccupiedScore = mSecureBean.getServerStandardTotalOccupiedScore();
            // The plan's own totals are the starting values, and each non-null stored standard
            // adds its share on top.
            float unqualifiedDeduction = mSecureBean.getUnqualifiedDeduction();
            float riskDeduction = mSecureBean.getRiskDeduction();

            List<SecureStandard> standardList = mSecureBeanModel
                    .loadTaskStandardList(mSecureBean.getTaskId(), true);
            if (AppUtils.isListEmpty(standardList)) {
                standardList = new ArrayList<>();
            }
            for (SecureStandard bean : standardList) {
                if (null != bean) {
                    serverTotalOccupiedScore += bean.getOccupiedScore();
                    unqualifiedDeduction += bean.getUnqualifiedDeduction();
                    riskDeduction += bean.getRiskDeduction();
                }
            }

            float score = 0;
            // The score is the share of occupied points left after deductions: 100 occupied with
            // 10 and 5 deducted gives 85, shown as "85.00"; a zero total leaves the score at 0.
            if (0 != serverTotalOccupiedScore) {
                score = (serverTotalOccupiedScore - unqualifiedDeduction - riskDeduction)
                        / serverTotalOccupiedScore * 100;
            }

            mView.setTvScoreText(new DecimalFormat("##0.00").format(score));

            // Passing false loads the unchecked points and passing true the checked ones, so the
            // two sizes fill the two tabs.
            unCheck = mSecureBeanModel.loadInspectionPlanPointList(mSecureBean.getTaskId(), false).size();
            check = mSecureBeanModel.loadInspectionPlanPointList(mSecureBean.getTaskId(), true).size();
            mView.setTabSumView(unCheck, check);
        }
    }

    @Override
    public void complete() {
        // All three completion checks run only while unchecked points remain; with none left, the
        // plan completes at once.
        List<SecurePoint> beans = mSecureBeanModel.loadInspectionPlanPointList(mSecureBean.getTaskId(), false);
        if (!AppUtils.isListEmpty(beans)) {
            // 必须点位检查
            for (SecurePoint bean : beans) {
                // Any unchecked point whose must-check flag is 1 blocks completion.
                if (1 == bean.getIsMustCheck()) {
                    mView.showMsg("还有必查点位没有操作完成！");
                    return;
                }
            }
            // 抽查点位覆盖率检查
            long completePointCount = mSecureBeanModel.getCompleteOtherCheckPointCount(mSecureBean.getTaskId());
            // The ratio is scaled to a percentage so it can be compared with the plan's required
            // percentage.
            float per = mSecureBean.selectiveRate(completePointCount) * 100;
            float otherPointPercentage = mSecureBean.getOtherPointPercentage();
            Log.e("mmpgrd", mSecureBean.selectiveRate(completePointCount) + ":" + per + ":" + otherPointPercentage);
            if (per < otherPointPercentage) {
                mView.showMsg(" 抽查点位覆盖率未达标，无法完成计划");
                mView.showMsg("抽查点位要求覆盖率达到" + otherPointPercentage + "%,当前实际达到" + per + "%");
                return;
            }
            // 如果抽查点位总数大于10个.则应查数量最小为10个
            if (mSecureBean.selective() > 10 && completePointCount < 10) {
                mView.showMsg("抽查点位超过10个时，应查数至少为10，当前已查" + completePointCount);
                return;
            }
        }

        String time = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
        // Sets state 2 with the completion time, then marks the plan for update before the delayed
        // exit.
        mSecureBeanModel.updateInspectionPlanState(mSecureBean.getTaskId(), 2, time);
        mSecureBeanModel.isUpdatePlanBean(mSecureBean.getTaskId());
        mView.showMsg("计划已完成，请及时上传");
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.exit();
            }
        }, 1000);
    }

    @Override
    public void toCurrencyPointActivity() {
        mView.toCurrencyPointActivity(mTaskId);
    }
}
