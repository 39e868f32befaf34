/*
 * Backs the plan detail screen. init looks up the plan by task id, sets score visibility and the
 * fragment. initUiData computes the must-check and spot-check progress texts, the percentage score
 * and the tab counts. complete enforces the finishing rules before asking for the confirm dialog,
 * and save marks the plan done. complete and save dereference mAmbientBean without a check, so
 * they rely on init having found the plan.
 */
package tw.pelrolio.android.ui.ambient.Impl;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.ui.ambient.AmbientDetailActivity;
import tw.pelrolio.android.ui.ambient.Contract.AmbientDetailContract;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 环境保洁计划任务详情Presenter
 */
public class AmbientDetailPresenterImpl implements AmbientDetailContract.AmbientDetailPresenter {

    private final AmbientBeanModel mAmbientBeanModel;

    private final AmbientDetailContract.AmbientDetailView mView;
    private AmbientBean mAmbientBean;

    public AmbientDetailPresenterImpl(AmbientDetailContract.AmbientDetailView mView) {
        this.mView = mView;

        mAmbientBeanModel = new AmbientBeanModel();
    }

    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mView.initTabLayoutBar();
        mView.initListener();

        String taskId = intent.getStringExtra(AmbientDetailActivity.mTaskId);
        mAmbientBean = mAmbientBeanModel.getInspectionPlanBean(taskId);

        // There is no return here, so score visibility and the fragment are still set for a
        // missing task while the exit waits 1000 ms.
        if (mAmbientBean == null) {
            mView.showMsg("没有找到该任务");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
        mView.setLlScoreVisible(mAmbientBeanModel.isScore(taskId) ? View.VISIBLE : View.GONE);
        mView.setFragment(taskId);
    }

    @Override
    public void initUiData() {
        if (mAmbientBean != null) {
            int selective = mAmbientBean.selective();
            // Required spot checks = ceil(percentage / 100 × selective). Example: 30% of 7 gives
            // 2.1, rounded up to 3; a whole product such as 50% of 8 stays 4.
            float i = mAmbientBean.getOtherPointPercentage() / 100.00f;
            int j = (int) (i * selective);
            if (i * selective % 1 != 0) {
                j += 1;
            } else {
                j = (int) (i * selective);
            }

            // 抽查点位超过10个时，应查数至少为10
            if (selective > 10 && j < 10) {
                j = 10;
            }

            String mustText = mAmbientBeanModel.getCompleteMustCheckPointCount(mAmbientBean.getTaskId()) + "";
            mustText = "已查" + mustText + "/总数" + mAmbientBean.getMustCheckPointNum();
            mView.setTvMustCheckPointText(mustText);
            String otherText = "已查" + mAmbientBeanModel.getCompleteOtherCheckPointCount(mAmbientBean.getTaskId()) +  "/应查" + j + "/总数" + Math.round(mAmbientBean.selective());
            mView.setTvOtherCheckPointText(otherText);

            // Plan-level totals are added to every standard's scores and deductions, and score =
            // (total − deduction − risk) / total × 100. Example: total 50, deductions 5 and 0
            // gives 90.00; a zero total leaves 0.00.
            float total = mAmbientBean.getServerStandardTotalOccupiedScore();
            float deduction = mAmbientBean.getUnqualifiedDeduction();
            float risk = mAmbientBean.getRiskDeduction();
            List<AmbientStandard> list = mAmbientBeanModel.loadTaskStandardList(mAmbientBean.getTaskId(), true);

            if (AppUtils.isListEmpty(list)) {
                list = new ArrayList<>();
            }
            for (AmbientStandard bean : list) {
                if (bean != null) {
                    total += bean.getOccupiedScore();
                    deduction += bean.getUnqualifiedDeduction();
                    risk += bean.getRiskDeduction();
                }
            }
            float score = 0;
            if (0 != total) {
                score = (total - deduction - risk) / total * 100f;
            }

            // Always prints two decimals with no grouping separator, so 90 shows as "90.00".
            DecimalFormat df = new DecimalFormat("##0.00");

            mView.setTvScoreText(df.format(score));

            // The false and true lists give the uncompleted and completed counts shown on the two
            // tabs.
            int uncompleted = mAmbientBeanModel.loadInspectionPlanPointList(mAmbientBean.getTaskId(),false).size();
            int completed = mAmbientBeanModel.loadInspectionPlanPointList(mAmbientBean.getTaskId(),true).size();

            mView.setTabSumView(uncompleted, completed);
        }
    }

    @Override
    public void complete() {
        // The checks run only while uncompleted points remain; with none left, complete goes
        // straight to the confirm dialog.
        List<AmbientPoint> list = mAmbientBeanModel.loadInspectionPlanPointList(mAmbientBean.getTaskId(),false);
        if (!AppUtils.isListEmpty(list)) {
            boolean hasMust = false;
            for (AmbientPoint bean : list) {
                // Any unfinished point whose isMustCheck equals 1 blocks completion, whatever the
                // spot-check coverage.
                if (1 == bean.getIsMustCheck()) {
                    hasMust = true;
                    break;
                }
            }
            if (hasMust) {
                mView.showMsg("还有必查点位没有操作完成！");
                return;
            }

            long count = mAmbientBeanModel.getCompleteOtherCheckPointCount(mAmbientBean.getTaskId());
            // selectiveRate is scaled by 100 so it can be compared with the plan's percentage. The
            // coverage rule is tested before the minimum-of-ten rule, so a shortfall in both
            // reports only coverage.
            float i = mAmbientBean.selectiveRate(count) * 100;
            float j = mAmbientBean.getOtherPointPercentage();


            Log.e("mmpgrd", mAmbientBean.selectiveRate(count) + ":" + i + ":" + j);
            if (i < j) {
                mView.showMsg(" 抽查点位覆盖率未达标，无法完成计划");
                mView.showMsg("抽查点位要求覆盖率达到" + j + "%,当前实际达到" + i + "%");
                return;
            }
            // 抽查点位超过10个时，应查数至少为10
            if (mAmbientBean.selective() > 10 && count < 10) {
                mView.showMsg("抽查点位超过10个时，应查数至少为10，当前已查" + count);
                return;
            }
        }

        mView.showDialog();
    }

    @Override
    public void save() {
        String endTime = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");//获取当前时间

        // The state is set to 2 with the end time before isUpdatePlanBean runs; its return value
        // is not used, and the page exits after 1000 ms whatever the outcome.
        mAmbientBeanModel.updateInspectionPlanState(mAmbientBean.getTaskId(), 2, endTime);
        mAmbientBeanModel.isUpdatePlanBean(mAmbientBean.getTaskId());

        mView.showMsg("计划已完成，请及时上传");
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.exit();
            }
        }, 1000);
    }
}
