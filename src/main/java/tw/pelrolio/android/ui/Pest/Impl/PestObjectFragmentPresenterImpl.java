/*
 * Shows the inspection standards of one pest-inspection point and records pass or fail results for
 * them. init reads the point from the fragment arguments and looks up its plan and whether
 * scanning is satisfied. initUiData, setInspectionResult and getChooseList each reload the
 * standards, total the deductions, sort the list and hand it to the view. onItemClick only tracks
 * check state for the select-all toggle. mList is shared across all of these and is replaced on
 * every reload, and init must run first because the other methods read the point and plan it sets.
 */
package tw.pelrolio.android.ui.Pest.Impl;

import android.os.Bundle;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.ui.Pest.Contract.PestObjectFragmentContract;
import tw.pelrolio.android.ui.Pest.PestObjectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Description: 虫害巡查Pest对象落实业务实现
 */

public class PestObjectFragmentPresenterImpl implements PestObjectFragmentContract.PestObjectFragmentPresenter {

    private PestObjectFragmentContract.PestObjectFragmentView mView;
    //虫害巡查列表业务操作实现
    private PestBeanModel                    mPestBeanModel;
    //业务对象实现类
    private PestBean                         mPestBean;
    //巡查点业务对象实现类
    private PestPoint                        mPointBean;

    //巡查标准数据列表
    private List<PestStandard>               mList;
    //是否已扫码  true：已扫码或不需要扫码；false：需要扫码但还没扫码
    private boolean                          mIsScan;


    public PestObjectFragmentPresenterImpl(PestObjectFragmentContract.PestObjectFragmentView view) {
        this.mView = view;
        mPestBeanModel = new PestBeanModel();
    }


    @Override
    public void init(Bundle bundle) {
        mView.initRecyclerView();
        mView.initListener();
        mView.initDrawable();
        // The point arrives as a Serializable under PestObjectActivity.mPestPointBean; a missing
        // extra leaves mPointBean null.
        mPointBean = (PestPoint) bundle.getSerializable(PestObjectActivity.mPestPointBean);
        if (mPointBean != null) {
            mPestBean = mPestBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
            // True when the point has already been scanned or the task needs no scan; for example,
            // an unscanned point on a task that requires scanning gives false.
            mIsScan = (mPointBean.isScan() || !mPestBeanModel.isScan(mPointBean.getTaskId()));
        }
        // Without a point the screen cannot work, so it shows the message and exits 1000 ms later,
        // which leaves time to read the message.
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
            // The list is reloaded from the model each time, so results saved through
            // updateTaskStandard appear here.
            mList = mPestBeanModel.loadPointStandardList(mPointBean.getTaskId(), mPointBean.getPointId());
            if (mList == null) {
                mList = new ArrayList<>();
            }
            setScore(mList);
            // Null entries sort first, and the rest are ordered by ascending sort value, using the
            // difference narrowed to int.
            Collections.sort(mList, new Comparator<PestStandard>() {
                @Override
                public int compare(PestStandard o1, PestStandard o2) {
                    if (o1 == null) {
                        return -1;
                    } else if (o2 == null) {
                        return 1;
                    } else {
                        return (int) (o1.getSort() - o2.getSort());
                    }
                }
            });
            // The last argument tells the view whether this task uses scoring.
            mView.setList(mList, mIsScan, mPestBeanModel.isScore(mPointBean.getTaskId()));
        }
    }

    /**
     * 设置选择数据
     * @param list
     */
    @Override
    public void onItemClick(List<PestStandard> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // The adapter's list becomes mList, so a later batch pass or fail sees the current check
        // marks.
        mList = list;
        //判断是否全部选中
        boolean mIsCkAll = true;
        for (PestStandard bean : list) {
            if (bean != null) {
                if (!bean.isChecked()) {
                    mIsCkAll = false;
                    break;
                }
            }
        }
        mView.setTvToolBarSelectAllChecked(mIsCkAll);
    }

    @Override
    public void setScore(List<PestStandard> list) {
        // A null or empty list leaves the toolbar text and score row as they were.
        if (!AppUtils.isListEmpty(list)) {
            float mScoreSum = 0;
            float mUnQualifiedSum = 0;
            float mRiskSum = 0;
            for (PestStandard bean : list) {
                // Results of 不正常, 不合格 or "0" count as failed, and only failed items add their
                // deductions. Example: failed items with unqualified 2 and 1.5 and risk 0 and 1
                // give 3.50, 1.00 and a total of 4.50.
                if ("不正常".equals(bean.getTaskResult()) || "不合格".equals(bean.getTaskResult()) || "0".equals(bean.getTaskResult())) {
                    mUnQualifiedSum = mUnQualifiedSum + bean.getUnqualifiedDeduction();
                    mRiskSum = mRiskSum + bean.getRiskDeduction();
                }
                mScoreSum = mUnQualifiedSum + mRiskSum;
                // The text is rewritten on each pass, so after the loop it shows the full totals;
                // the ##0.00 pattern turns 0.5 into "0.50".
                mView.setTvToolBarPointText("总扣分: " + new DecimalFormat("##0.00").format(mScoreSum) + "（不合格：" + new DecimalFormat("##0.00").format(mUnQualifiedSum) + "分，" + " 风险性：" + new DecimalFormat("##0.00").format(mRiskSum) + "分）");
            }
            // The score row is shown only when the total deduction is above zero and the task is
            // scored.
            mView.setLlScoreVisible((mScoreSum > 0 && mPestBeanModel.isScore(mPointBean.getTaskId())) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setInspectionResult(boolean b, List<PestStandard> list) {
        // Works on the checked items of mList, so onItemClick or initUiData must have filled it.
        List<PestStandard> mCkList = new ArrayList<>();
        // 获取选中数据
        if (mList == null) {
            mList = new ArrayList<>();
        }
        for (PestStandard bean : mList) {
            if (bean != null && bean.isChecked()) {
                mCkList.add(bean);
            }
        }
        // 判断数据
        if (mCkList.size() == 0) {
            mView.showMsg("请选择巡查对象");
        } else {
            for (PestStandard bean : mCkList) {
                // 设置为未选中
                bean.setChecked(false);
                // A pass gives the item its full occupied score and zero deductions, and a fail
                // gives score 0 with the whole occupied score as the unqualified deduction.
                // Example: occupied score 5 gives score 5 on pass, or a deduction of 5 on fail.
                // Both cases clear the risk level, and checks are cleared so the next batch starts
                // empty.
                if (b) {
                    bean.setTaskResult("合格");
                    bean.setRiskLevel("");
                    bean.setRiskLevelName("");
                    bean.setScore(bean.getOccupiedScore());
                    bean.setUnqualifiedDeduction(0);
                    bean.setRiskDeduction(0);
                } else {
                    bean.setTaskResult("不合格");
                    bean.setRiskLevel("");
                    bean.setRiskLevelName("");
                    bean.setScore(0);
                    bean.setUnqualifiedDeduction(bean.getOccupiedScore());
                    bean.setRiskDeduction(0);
                }
                // Each item is saved on its own before the list is reloaded.
                mPestBeanModel.updateTaskStandard(bean);
            }
            // The first recorded result moves a plan from state 0 to 1 and stamps its start time
            // with second precision.
            if (mPestBean.getPlanState() == 0) {
                mPestBeanModel.updateInspectionPlanState(mPestBean.getTaskId(), 1);
                // 保存开始巡查时间
                mPestBeanModel.updateInspectionPlanStartTime(mPestBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
            }
            // Reloading recomputes the totals, re-sorts and resets select-all to unchecked.
            initUiData();
        }
    }

    @Override
    public void getChooseList(String s) {
        mList.clear();
        // A blank filter restores the full list; otherwise only standards matching the
        // professional name are loaded.
        if (AppUtils.isBlank(s)) {
            mList = mPestBeanModel.loadPointStandardList(mPointBean.getTaskId(), mPointBean.getPointId());
            if (mList == null) {
                mList = new ArrayList<>();
            }
        } else {
            mList = mPestBeanModel.loadPointStandardListByProfessionalName(mPointBean.getTaskId(), mPointBean.getPointId(), s);
            if (mList == null) {
                mList = new ArrayList<>();
            }
        }
        // Totals and order are worked out the same way as in initUiData, so a filtered list shows
        // the deductions of just its own items.
        setScore(mList);
        Collections.sort(mList, new Comparator<PestStandard>() {
            @Override
            public int compare(PestStandard o1, PestStandard o2) {
                if (o1 == null) {
                    return -1;
                } else if (o2 == null) {
                    return 1;
                } else {
                    return (int) (o1.getSort() - o2.getSort());
                }
            }
        });
        mView.setList(mList, mIsScan, mPestBeanModel.isScore(mPointBean.getTaskId()));
    }
}
