/*
 * Presents the checklist of standards for one green-maintenance point inside a fragment. init
 * reads the GreenPoint from the bundle, loads its task bean and decides whether the items can be
 * worked on. initUiData and getChooseList reload standards from GreenBeanModel, recompute the
 * deduction totals through setScore, sort the list and hand it to the view. onItemClick keeps
 * mList and the select-all toggle in step with the adapter. setInspectionResult marks each checked
 * item as passed or failed, saves it, starts the task if needed and reloads. init must run first,
 * because the later methods read the mPointBean and mGreenBean it sets.
 */
package tw.pelrolio.android.ui.Green.Impl;

import android.os.Bundle;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.ui.Green.Contract.GreenObjectFragmentContract;
import tw.pelrolio.android.ui.Green.GreenObjectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 绿化养护Fragment处理逻辑类
 */

public class GreenObjectFragmentPresenterImpl implements GreenObjectFragmentContract.GreenObjectFragmentPresenter {

    private GreenObjectFragmentContract.GreenObjectFragmentView mView;
    private GreenBeanModel mGreenBeanModel;
    private GreenPoint mPointBean;
    private GreenBean mGreenBean;
    private List<GreenStandard> mList;
    /**
     * True when the point was scanned or the task does not require scanning; passed to the view
     * with every list so it can decide whether items are editable.
     */
    private boolean mIsScan;

    public GreenObjectFragmentPresenterImpl(GreenObjectFragmentContract.GreenObjectFragmentView view) {
        mView = view;
        mGreenBeanModel = new GreenBeanModel();
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecyclerView();
        mView.initListener();
        mView.initDrawable();
        mPointBean = (GreenPoint) bundle.getSerializable(GreenObjectActivity.mGreenPointBean);
        // A missing point shows a message and closes the view after 1000 ms. Returning here leaves
        // mGreenBean unset, and initUiData then does nothing because mPointBean is null.
        if (mPointBean == null) {
            mView.showMsg("数据异常");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }
        mGreenBean = mGreenBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
        // Example: a point that is not scanned, on a task that requires scanning, gives false. On
        // a task that does not require scanning the result is true whatever the point's own flag
        // says.
        mIsScan = mPointBean.isScan() || !mGreenBeanModel.isScan(mPointBean.getTaskId());
    }

    @Override
    public void initUiData() {
        if (mPointBean == null) {
            return;
        }
        // The select-all toggle is reset before the list is replaced, and onItemClick turns it on
        // again when every item is checked.
        mView.setTvToolBarSelectAllChecked(false);
        mList = mGreenBeanModel.loadPointStandardList(mPointBean.getTaskId(), mPointBean.getPointId());
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Totals are computed before sorting; they are sums, so the order of items does not affect
        // them.
        setScore(mList);
        Collections.sort(mList, new Comparator<GreenStandard>() {
            @Override
            public int compare(GreenStandard o1, GreenStandard o2) {
                if (o1 == null) {
                    return -1;
                }
                if (o2 == null) {
                    return 1;
                }
                // Orders items ascending by getSort(), using the difference cast to int. Null
                // entries are placed first.
                return (int) (o1.getSort() - o2.getSort());
            }
        });
        mView.setList(mList, mIsScan, mGreenBeanModel.isScore(mPointBean.getTaskId()));
    }

    @Override
    public void onItemClick(List<GreenStandard> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mList = list;
        // Starts as true, so an empty list, or one that holds only nulls, shows select-all as
        // checked.
        boolean checked = true;
        for (GreenStandard bean : list) {
            if (bean != null && !bean.isChecked()) {
                checked = false;
                break;
            }
        }
        mView.setTvToolBarSelectAllChecked(checked);
    }

    @Override
    public void setScore(List<GreenStandard> beanList) {
        // A null or empty list returns at once, leaving both the toolbar text and the score row as
        // they were.
        if (AppUtils.isListEmpty(beanList)) {
            return;
        }
        float unqualifiedDeduction = 0;
        float riskDeduction = 0;
        float sum = 0;
        for (GreenStandard bean : beanList) {
            // Only results of "不正常", "不合格" or "0" count as failures and add their unqualified and
            // risk deductions. Example: two failed items with unqualified 2 and 1.5 and risk 0 and
            // 1 give "总扣分: 4.50 (不合格：3.50分， 风险性：1.00分)". The text is rewritten on every pass, so
            // the last write holds the full total.
            if ("不正常".equals(bean.getTaskResult()) || "不合格".equals(bean.getTaskResult()) ||
                    "0".equals(bean.getTaskResult())) {
                unqualifiedDeduction = unqualifiedDeduction + bean.getUnqualifiedDeduction();
                riskDeduction = riskDeduction + bean.getRiskDeduction();
            }

            sum = unqualifiedDeduction + riskDeduction;
            String strContent = "总扣分: " + new DecimalFormat("##0.00").format(sum) +
                    "（不合格：" + new DecimalFormat("##0.00").format(unqualifiedDeduction) +
                    "分， 风险性：" + new DecimalFormat("##0.00").format(riskDeduction) + "分）";
            mView.setTvToolBarPointText(strContent);
        }
        // The score row is shown only when something was deducted and the task is scored; a zero
        // total hides it.
        if (sum > 0 && mGreenBeanModel.isScore(mPointBean.getTaskId())) {
            mView.setLlScoreVisible(View.VISIBLE);
        } else {
            mView.setLlScoreVisible(View.GONE);
        }
    }

    @Override
    public void setInspectionResult(boolean isOk, List<GreenStandard> list) {
        // The selection is taken from the checked flags in mList, not from the list argument.
        List<GreenStandard> mChooseList = new ArrayList<>();
        if (mList == null) {
            mList = new ArrayList<>();
        }
        for (GreenStandard bean : mList) {
            if (bean != null && bean.isChecked()) {
                mChooseList.add(bean);
            }
        }
        // If nothing is checked, a prompt is shown and nothing is saved.
        if (mChooseList.size() == 0) {
            mView.showMsg("请选择巡查对象");
            return;
        }
        for (GreenStandard bean : mChooseList) {
            // Unchecks each item so that the selection is cleared once the result is applied.
            bean.setChecked(false);
            // A pass gives the item its full occupied score and zero deductions. A fail gives a
            // score of 0 and moves the whole occupied score into the unqualified deduction; for
            // example, an occupied score of 5 becomes score 0 with deduction 5. Both cases clear
            // the risk level.
            if (isOk) {
                bean.setTaskResult("合格");
                bean.setRiskLevel("");
                bean.setRiskLevelName("");
                bean.setScore(bean.getOccupiedScore());
                bean.setUnqualifiedDeduction(0f);
                bean.setRiskDeduction(0f);
            } else {
                bean.setTaskResult("不合格");
                bean.setRiskLevel("");
                bean.setRiskLevelName("");
                bean.setScore(0f);
                bean.setUnqualifiedDeduction(bean.getOccupiedScore());
                bean.setRiskDeduction(0f);
            }
            // Each item is saved on its own as it is processed.
            mGreenBeanModel.updateTaskStandard(bean);
        }
        // 开始巡查任务
        if (mGreenBean.getPlanState() == 0) {
            // 更新任务状态
            mGreenBeanModel.updateInspectionPlanState(mGreenBean.getTaskId(), 1);
            // 保存巡查任务开始时间
            mGreenBeanModel.updateInspectionPlanStartTime(mGreenBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern
                    ("yyyy-MM-dd HH:mm:ss"));
        }
        // Reloads from storage, which recomputes the totals and the sort order from the saved
        // results.
        initUiData();
    }

    @Override
    public void getChooseList(String typeName) {
        // Clears the current list in place before replacing it, so mList must already be set, as
        // initUiData does.
        mList.clear();
        // A blank type name loads every standard for the point; otherwise only the standards of
        // that professional type are loaded.
        if (AppUtils.isBlank(typeName)) {
            mList = mGreenBeanModel.loadPointStandardList(mPointBean.getTaskId(), mPointBean.getPointId());
            if (mList == null) {
                mList = new ArrayList<>();
            }
        } else {
            mList = mGreenBeanModel.loadPointStandardListByProfessionalName(mPointBean.getTaskId(),
                    mPointBean.getPointId(), typeName);
            if (mList == null) {
                mList = new ArrayList<>();
            }
        }
        setScore(mList);
        Collections.sort(mList, new Comparator<GreenStandard>() {
            @Override
            public int compare(GreenStandard o1, GreenStandard o2) {
                if (o1 == null) {
                    return -1;
                }
                if (o2 == null) {
                    return 1;
                }
                return (int) (o1.getSort() - o2.getSort());
            }
        });
        mView.setList(mList, mIsScan, mGreenBeanModel.isScore(mPointBean.getTaskId()));
    }
}
