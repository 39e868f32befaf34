/*
 * Drives the checklist screen for one inspection point. init reads the point from the bundle and
 * resolves its plan and scan flag. initUiData loads the point's standards, totals their deductions
 * and hands them to the view in sorted order, and getChooseList does the same for one professional
 * filter. Selection changes come back from the view through onItemClick, and setInspectionResult
 * writes a pass or fail onto every checked standard, saves each one and reloads. mList is shared
 * by all of these and must have been set by initUiData before getChooseList runs.
 */
package tw.pelrolio.android.ui.ambient.Impl;

import android.os.Bundle;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.ui.ambient.AmbientObjectActivity;
import tw.pelrolio.android.ui.ambient.Contract.AmbientObjectFragmentContract;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class AmbientObjectFragmentPresenterImpl implements AmbientObjectFragmentContract.AmbientObjectFragmentPresenter {

    private AmbientObjectFragmentContract.AmbientObjectFragmentView mView;
    private AmbientPoint mPointBean;
    private AmbientBeanModel mAmbientBeanModel;
    /**
     * Standards currently shown. The field is replaced on every reload and by the view's list in
     * onItemClick, so the checked flags set in the view are what setInspectionResult reads.
     */
    private List<AmbientStandard> mList;
    /**
     * Passed to the view with every list; see init for how it is derived.
     */
    private boolean mIsScan;
    private AmbientBean mAmbientBean;

    public AmbientObjectFragmentPresenterImpl(AmbientObjectFragmentContract.AmbientObjectFragmentView view) {
        this.mView = view;
        this.mAmbientBeanModel = new AmbientBeanModel();
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecyclerView();
        mView.initListener();
        mView.initDrawable();

        // A missing point leaves every other field unset, so initUiData then does nothing and the
        // screen exits below.
        mPointBean = (AmbientPoint) bundle.getSerializable(AmbientObjectActivity.mAmbientPointBean);
        if (mPointBean != null) {
            mAmbientBean = mAmbientBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
            // Scan counts as done when the point itself is flagged scanned or when the model's
            // isScan check for the task is false.
            mIsScan = mPointBean.isScan() || !mAmbientBeanModel.isScan(mPointBean.getTaskId());
        }

        if (mPointBean == null) {
            mView.showMsg("数据异常");
            // The one-second delay lets the message show before the view exits.
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
    }

    /**
     * 设置布局内容
     */
    @Override
    public void initUiData() {
        if (mPointBean != null) {
            // Select-all is reset on each reload so it does not carry over from the previous list.
            mView.setTvToolBarSelectAllChecked(false);
            mList = mAmbientBeanModel.loadPointStandardList(mPointBean.getTaskId(), mPointBean.getPointId());
            if (mList == null) {
                mList = new ArrayList<>();
            }
            // Totals are computed before sorting; the order does not change the sums.
            setScore(mList);
            // Null entries go first; the others are ordered by ascending sort value, using the
            // difference cast to int.
            Collections.sort(mList, new Comparator<AmbientStandard>() {
                @Override
                public int compare(AmbientStandard o1, AmbientStandard o2) {
                    if (o1 == null) {
                        return -1;
                    } else if (o2 == null) {
                        return 1;
                    } else {
                        return (int) (o1.getSort() - o2.getSort());
                    }
                }
            });
            // The third argument tells the view whether the task is scored.
            mView.setList(mList, mIsScan, mAmbientBeanModel.isScore(mPointBean.getTaskId()));
        }
    }

    @Override
    public void getChooseList(String selectType) {
        // Empties the list object last handed to the view before the field is replaced. This needs
        // mList and mPointBean from init and initUiData, or the call fails.
        mList.clear();
        // A blank filter reloads every standard of the point; otherwise only those matching the
        // given professional name are loaded.
        if (AppUtils.isBlank(selectType)) {
            mList = mAmbientBeanModel.loadPointStandardList(mPointBean.getTaskId(), mPointBean.getPointId());
            if (mList == null) {
                mList = new ArrayList<>();
            }
        } else {
            mList = mAmbientBeanModel.loadPointStandardListByProfessionalName(mPointBean.getTaskId(), mPointBean.getPointId(), selectType);
            if (mList == null) {
                mList = new ArrayList<>();
            }
        }
        setScore(mList);
        Collections.sort(mList, new Comparator<AmbientStandard>() {
            @Override
            public int compare(AmbientStandard o1, AmbientStandard o2) {
                if (o1 == null) {
                    return -1;
                } else if (o2 == null) {
                    return 1;
                } else {
                    return (int) (o1.getSort() - o2.getSort());
                }
            }
        });
        mView.setList(mList, mIsScan, mAmbientBeanModel.isScore(mPointBean.getTaskId()));
    }

    @Override
    public void onItemClick(List<AmbientStandard> ambientStandards) {
        if (ambientStandards == null) {
            ambientStandards = new ArrayList<>();
        }
        // The view's list becomes the presenter's list, so later actions act on the view's checked
        // flags.
        this.mList = ambientStandards;
        // Null items are skipped, so an empty list counts as all checked.
        boolean isAllCheck = true;
        for (AmbientStandard ambientStandard : mList) {
            if (ambientStandard != null) {
                boolean isCheck = ambientStandard.isChecked();
                if (!isCheck) {
                    isAllCheck = false;
                    break;
                }
            }
        }
        mView.setTvToolBarSelectAllChecked(isAllCheck);
    }

    /**
     * 设置扣分
     *
     * @param list
     */
    @Override
    public void setScore(List<AmbientStandard> list) {
        // A null or empty list leaves both the toolbar text and the score row untouched.
        if (!AppUtils.isListEmpty(list)) {
            float risk_score = 0;
            float bukeli_score = 0;
            float count_score = 0;
            for (AmbientStandard ambientStandard : list) {
                // Only standards whose result is one of the three failing values add their
                // unqualified and risk deductions.
                if ("不正常".equals(ambientStandard.getTaskResult()) || "不合格".equals(ambientStandard.getTaskResult()) || "0".equals(ambientStandard.getTaskResult())) {
                    bukeli_score += ambientStandard.getUnqualifiedDeduction();
                    risk_score += ambientStandard.getRiskDeduction();
                }
                count_score = bukeli_score + risk_score;
                // The text is rewritten after each item, so the final write holds the full sums.
                // Example: unqualified deductions of 2 and 1.5 with 0.5 risk give a total of 4.00,
                // made of 3.50 and 0.50.
                mView.setTvToolBarPointText("总扣分: " + new DecimalFormat("##0.00").format(count_score) + "（不合格：" + new DecimalFormat("##0.00").format(bukeli_score) + "分， 风险性：" + new DecimalFormat("##0.00").format(risk_score) + "分）");
            }
            // The score row shows only when some deduction exists and the model marks the task as
            // scored.
            mView.setLlScoreVisible((count_score > 0 && mAmbientBeanModel.isScore(mPointBean.getTaskId())) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setInspectionResult(boolean isQualified, List<AmbientStandard> ambientStandards) {
        // Collects the checked standards from mList and skips nulls.
        List<AmbientStandard> isCheckList = new ArrayList<>();
        if (mList == null) {
            mList = new ArrayList<>();
        }
        for (AmbientStandard ambientStandard : mList) {
            if (ambientStandard != null) {
                boolean isCheck = ambientStandard.isChecked();
                if (isCheck) {
                    isCheckList.add(ambientStandard);
                }
            }
        }
        // When nothing is checked, nothing is written.
        if (isCheckList.size() == 0) {
            mView.showMsg("请选择巡查对象");
        } else {
            for (AmbientStandard ambientStandard : isCheckList) {
                ambientStandard.setChecked(false);
                // A pass gives the full occupied score and zero deductions. A fail sets the score
                // to 0 and moves the occupied score into the unqualified deduction, so an occupied
                // score of 5 gives score 0 and deduction 5. Both clear the risk level.
                if (isQualified) {
                    ambientStandard.setTaskResult("合格");
                    ambientStandard.setRiskLevel("");
                    ambientStandard.setRiskLevelName("");
                    ambientStandard.setScore(ambientStandard.getOccupiedScore());
                    ambientStandard.setUnqualifiedDeduction(0f);
                    ambientStandard.setRiskDeduction(0f);
                } else {
                    ambientStandard.setTaskResult("不合格");
                    ambientStandard.setRiskLevel("");
                    ambientStandard.setRiskLevelName("");
                    ambientStandard.setScore(0f);
                    ambientStandard.setUnqualifiedDeduction(ambientStandard.getOccupiedScore());
                    ambientStandard.setRiskDeduction(0f);
                }

                // Each standard is saved with its check flag already cleared.
                mAmbientBeanModel.updateTaskStandard(ambientStandard);
            }
            // The first result recorded on a plan in state 0 moves it to state 1 and stamps the
            // start time.
            if (mAmbientBean.getPlanState() == 0) {
                mAmbientBeanModel.updateInspectionPlanState(mAmbientBean.getTaskId(), 1);
                mAmbientBeanModel.updateInspectionPlanStartTime(mAmbientBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
            // Reloads from the model so the view shows the saved results and the new totals.
            initUiData();
        }
    }
}
