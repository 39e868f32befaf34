/*
 * Presents the standard items of one patrol point inside a fragment. init reads the point from the
 * bundle and works out whether its items may be operated on. initUiData and getChooseList load the
 * point's standards from SecureBeanModel, total the deductions into the toolbar, sort the items by
 * sort number and hand them to the view. onItemClick adopts the view's current list and sets the
 * select-all box, and setInspectionResult marks the checked items qualified or unqualified, saves
 * them, starts the plan if needed and reloads. init must run first, since later methods read
 * mPointBean and mSecureBean.
 */
package tw.pelrolio.android.ui.secure.Impl;

import android.os.Bundle;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.secure.Contract.SecureObjectFragmentContract;
import tw.pelrolio.android.ui.secure.SecureObjectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 功能描述: 安全巡更项目功能实现类
 */

public class SecureObjectFragmentPresenterImpl implements SecureObjectFragmentContract.SecureObjectFragmentPresenter {

    private SecureObjectFragmentContract.SecureObjectFragmentView mView;

    /**
     * Point taken from the bundle; when it is null, init shows an error and schedules exit, and
     * initUiData does nothing.
     */
    private SecurePoint mPointBean;
    /**
     * True when the point is already scanned or the task needs no scan; passed to the view as
     * whether items may be operated on.
     */
    private boolean mIsScan;
    /**
     * The list currently shown; it is replaced by every load and by onItemClick, and it is where
     * setInspectionResult looks for checked items.
     */
    private List<SecureStandard> mList;
    private SecureBeanModel mSecureBeanModel;
    private SecureBean mSecureBean;

    public SecureObjectFragmentPresenterImpl(SecureObjectFragmentContract.SecureObjectFragmentView mView) {
        this.mView = mView;
        this.mSecureBeanModel = new SecureBeanModel();
        this.mList = new ArrayList<>();
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecyclerView();
        mView.initListener();
        mView.initDrawable();
        mPointBean = (SecurePoint) bundle.getSerializable(SecureObjectActivity.mSecurePointBean);
        if (mPointBean != null) {
            mSecureBean = mSecureBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
            //点位已扫描或任务无需扫描时可以操作
            mIsScan = mPointBean.isScan() || !mSecureBeanModel.isScan(mPointBean.getTaskId());
        }
        // A missing point shows a message and closes the screen after a 1000 ms delay instead of
        // loading data.
        if (mPointBean == null) {
            mView.showMsg("数据异常");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
    }

    @Override
    public void initUiData() {
        if (mPointBean != null) {
            mView.setTvToolBarSelectAllChecked(false);
            // The list is reloaded from the model each time, so results saved by
            // setInspectionResult appear here.
            mList = mSecureBeanModel.loadPointStandardList(mPointBean.getTaskId(), mPointBean.getPointId());
            mList = (mList == null) ? new ArrayList<SecureStandard>() : mList;
            this.setScore(mList);
            //按排序号升序排列
            Collections.sort(mList, new Comparator<SecureStandard>() {
                @Override
                public int compare(SecureStandard o1, SecureStandard o2) {
                    if (o1 == null) {
                        return -1;
                    }
                    if (o2 == null) {
                        return 1;
                    }
                    // Null items go first; otherwise the difference of sort numbers decides, e.g.
                    // sorts 3 and 5 give -2, so 3 comes before 5.
                    return (int) (o1.getSort() - o2.getSort());
                }
            });
            mView.setList(mList, mIsScan, mSecureBeanModel.isScore(mPointBean.getTaskId()));
        }
    }

    @Override
    public void getChooseList(String planId) {
        mList.clear();
        // A blank planId loads every standard of the point; otherwise only the standards matching
        // planId are loaded.
        if (AppUtils.isBlank(planId)) {
            mList = mSecureBeanModel.loadPointStandardList(mPointBean.getTaskId(), mPointBean.getPointId());
            mList = (mList == null) ? new ArrayList<SecureStandard>() : mList;
        } else {
            //根据专业和计划点位或差别出标准项
            mList = mSecureBeanModel.loadPointStandardListByProfessionalName(mPointBean.getTaskId(), mPointBean.getPointId(), planId);
            mList = (mList == null) ? new ArrayList<SecureStandard>() : mList;
        }
        this.setScore(mList);
        //按排序号升序排列
        Collections.sort(mList, new Comparator<SecureStandard>() {
            @Override
            public int compare(SecureStandard o1, SecureStandard o2) {
                if (o1 == null) {
                    return -1;
                }
                if (o2 == null) {
                    return 1;
                }
                return (int) (o1.getSort() - o2.getSort());
            }
        });
        mView.setList(mList, mIsScan, mSecureBeanModel.isScore(mPointBean.getTaskId()));
    }

    /**
     * The view's list becomes mList, so a later setInspectionResult acts on these checked flags.
     * Select-all is true only if every non-null item is checked, and an empty list gives true.
     */
    @Override
    public void onItemClick(List<SecureStandard> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mList = list;
        boolean isCheckedAll = true;
        for (SecureStandard planPointStandardBean : mList) {
            if (planPointStandardBean != null) {
                if (!planPointStandardBean.isChecked()) {
                    isCheckedAll = false;
                    break;
                }
            }
        }
        mView.setTvToolBarSelectAllChecked(isCheckedAll);
    }

    /**
     * Only items whose result is "不正常", "不合格" or "0" add their deductions. The toolbar text is
     * rewritten on every pass, so it ends with the full totals; e.g. failing items with
     * (unqualified 2, risk 1.5) and (0.5, 0) show 4.00 total, 2.50 and 1.50. An empty list leaves
     * the toolbar and panel as they were.
     */
    @Override
    public void setScore(List<SecureStandard> values) {
        float score = 0;
        float riskDeduction = 0;
        float unqualifiedDeduction = 0;
        if (!AppUtils.isListEmpty(values)) {
            for (SecureStandard result : values) {
                if ("不正常".equals(result.getTaskResult()) || "不合格".equals(result.getTaskResult())
                        || "0".equals(result.getTaskResult())) {
                    unqualifiedDeduction += result.getUnqualifiedDeduction();
                    riskDeduction += result.getRiskDeduction();
                }
                score = unqualifiedDeduction + riskDeduction;
                mView.setTvToolBarPointText("总扣分: " + new DecimalFormat("##0.00").format(score)
                        + "（不合格：" + new DecimalFormat("##0.00").format(unqualifiedDeduction) + "分，"
                        + " 风险性：" + new DecimalFormat("##0.00").format(riskDeduction) + "分）");
            }
            // The score panel appears only when some deduction exists and the task uses scoring.
            mView.setLlScoreVisible(score > 0 && mSecureBeanModel.isScore(mPointBean.getTaskId()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setInspectionResult(boolean isNormal, List<SecureStandard> list) {
        List<SecureStandard> valueList = new ArrayList<>();
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Only checked, non-null items of mList are changed.
        for (SecureStandard point : mList) {
            if (point != null && point.isChecked()) {
                valueList.add(point);
            }
        }
        // With nothing checked the user is prompted and no item is changed.
        if (valueList.size() == 0) {
            mView.showMsg("请选择巡查对象");
        } else {
            for (SecureStandard planPointStandardBean : valueList) {
                // Unchecking each item clears the selection once the result is applied.
                planPointStandardBean.setChecked(false);
                // Pass gives full marks, e.g. occupied score 5 gives score 5 and no deductions;
                // fail gives score 0 and an unqualified deduction of 5. Risk level is cleared in
                // both cases.
                if (isNormal) {
                    planPointStandardBean.setTaskResult("合格");
                    planPointStandardBean.setRiskLevel("");
                    planPointStandardBean.setRiskLevelName("");
                    planPointStandardBean.setScore(planPointStandardBean.getOccupiedScore());
                    planPointStandardBean.setUnqualifiedDeduction(0f);
                    planPointStandardBean.setRiskDeduction(0f);
                } else {
                    planPointStandardBean.setTaskResult("不合格");
                    planPointStandardBean.setRiskLevel("");
                    planPointStandardBean.setRiskLevelName("");
                    planPointStandardBean.setScore(0f);
                    planPointStandardBean.setUnqualifiedDeduction(planPointStandardBean.getOccupiedScore());
                    planPointStandardBean.setRiskDeduction(0f);
                }
                mSecureBeanModel.updateTaskStandard(planPointStandardBean);
            }
            // The first result recorded on a plan in state 0 moves it to state 1 and stamps its
            // start time.
            if (mSecureBean.getPlanState() == 0) {
                mSecureBeanModel.updateInspectionPlanState(mSecureBean.getTaskId(), 1);
                mSecureBeanModel.updateInspectionPlanStartTime(mSecureBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
            }
            // Reloading refreshes both the list and the deduction totals from what was just saved.
            initUiData();
        }
    }
}
