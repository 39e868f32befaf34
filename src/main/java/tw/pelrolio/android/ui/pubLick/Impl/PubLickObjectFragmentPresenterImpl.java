/*
 * Presenter for the list of standards (inspection objects) at one public-area point. init reads
 * the point from the Bundle, loads its task and decides whether results are editable. initUiData
 * and getChooseList load the standards, all or filtered by professional name, then recompute the
 * deduction summary, sort them and hand them to the view. onItemClick keeps the select-all toggle
 * in step with the selection. setInspectionResult marks checked standards as pass or fail, saves
 * them, starts the task if it is new and reloads. mList is the state shared across these calls.
 */
package tw.pelrolio.android.ui.pubLick.Impl;

import android.os.Bundle;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.ui.pubLick.Contract.PubLickObjectFragmentContract;
import tw.pelrolio.android.ui.pubLick.PubLickObjectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 公区对象列表界面 P层实现类
 */

public class PubLickObjectFragmentPresenterImpl implements PubLickObjectFragmentContract.PubLickObjectFragmentPresenter {
    private PubLickObjectFragmentContract.PubLickObjectFragmentView mView;
    private PublicPointBean mPointBean;//点位
    private PubLickBean mPubLickBean;
    private PubLickBeanModel mPubLickBeanModel;
    private List<PublicStandard> mList;
    /**
     * True when the point itself reports isScan, or when the model's isScan for the task is false.
     * It is passed to the view with every list.
     */
    private boolean mIsScan;

    public PubLickObjectFragmentPresenterImpl(PubLickObjectFragmentContract.PubLickObjectFragmentView view) {
        this.mView = view;
        mPubLickBeanModel = new PubLickBeanModel();
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecyclerView();
        mView.initListener();
        mView.initDrawable();
        mPointBean = (PublicPointBean) bundle.getSerializable(PubLickObjectActivity.mPublicPointBean);
        if (mPointBean != null) {
            mPubLickBean = mPubLickBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
            mIsScan = mPointBean.isScan() || !mPubLickBeanModel.isScan(mPointBean.getTaskId());
        }
        // With no point, the data methods below have nothing to key on. initUiData skips all work,
        // and the screen exits after 1000 ms.
        if (mPointBean == null) {
            mView.showMsg("数据异常");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000L);
        }
    }

    @Override
    public void initUiData() {
        if (mPointBean != null) {
            mView.setTvToolBarSelectAllChecked(false);
            mList = mPubLickBeanModel.loadPointStandardList(mPointBean.getTaskId(), mPointBean.getPointId());
            if (mList == null) {
                mList = new ArrayList<>();
            }
            setScore(mList);
            //点位对象列表进行排序
            Collections.sort(mList, new Comparator<PublicStandard>() {
                @Override
                public int compare(PublicStandard o1, PublicStandard o2) {
                    if (o1 == null) {
                        return -1;
                    } else if (o2 == null) {
                        return 1;
                    } else {
                        return (int) (o1.getSort() - o2.getSort());
                    }
                }
            });
            mView.setList(mList, mIsScan, mPubLickBeanModel.isScore(mPointBean.getTaskId()));
        }

    }

    @Override
    public void getChooseList(String chooseStr) {
        // clear empties the list object mList currently refers to, which after onItemClick is the
        // list the view passed in. This call needs mList and mPointBean to be already set by init
        // and initUiData.
        mList.clear();
        // A blank filter reloads every standard of the point. Otherwise only standards with the
        // given professional name are kept, and a null result becomes an empty list.
        if (AppUtils.isBlank(chooseStr)) {
            mList = mPubLickBeanModel.loadPointStandardList(mPointBean.getTaskId(), mPointBean.getPointId());
            if (mList == null) {
                mList = new ArrayList<>();
            }
        } else {
            mList = mPubLickBeanModel.loadPointStandardListByProfessionalName(mPointBean.getTaskId(), mPointBean.getPointId(), chooseStr);
            if (mList == null) {
                mList = new ArrayList<>();
            }
        }
        setScore(mList);
        Collections.sort(mList, new Comparator<PublicStandard>() {
            @Override
            public int compare(PublicStandard o1, PublicStandard o2) {
                if (o1 == null) {
                    return -1;
                } else if (o2 == null) {
                    return 1;
                } else {
                    return (int) (o1.getSort() - o2.getSort());
                }
            }
        });
        mView.setList(mList, mIsScan, mPubLickBeanModel.isScore(mPointBean.getTaskId()));
    }

    @Override
    public void onItemClick(List<PublicStandard> list) {
        if (list == null)
            list = new ArrayList<>();
        mList = list;
        boolean isCheckedAll = true;//是否全选中
        // Null entries are skipped. An empty list leaves isCheckedAll true, so select-all shows as
        // checked.
        for (PublicStandard bean : list) {
            if (bean == null)
                continue;
            if (!bean.isChecked()) {
                isCheckedAll = false;
                break;
            }
        }
        mView.setTvToolBarSelectAllChecked(isCheckedAll);
    }

    @Override
    public void setScore(List<PublicStandard> list) {
        // An empty list returns before touching the view, so the toolbar text and score visibility
        // keep their previous values.
        if (AppUtils.isListEmpty(list)) {
            return;
        }

        float actualScore = 0;//总扣分
        float actualScoreServer = 0;//不合格扣分
        float unNormalScore = 0;//风险性扣分
        for (PublicStandard bean : list) {
            // A standard counts as failed when its result is "不正常", "不合格" or "0". Example: failed
            // A (unqualified 2, risk 1), failed B (1.5, 0) and a passed C give a total of 4.50,
            // split as 3.50 and 1.00.
            if ("不正常".equals(bean.getTaskResult()) || "不合格".equals(bean.getTaskResult()) || "0".equals(bean.getTaskResult())) {
                actualScoreServer += bean.getUnqualifiedDeduction();
                unNormalScore += bean.getRiskDeduction();
            }
            actualScore = actualScoreServer + unNormalScore;
            // The text is rewritten on each pass, and the last pass shows the full totals.
            mView.setTvToolBarPointText("总扣分: " + new DecimalFormat("##0.00").format(actualScore) + "（不合格：" + new DecimalFormat("##0.00").format(actualScoreServer) + "分， 风险性：" + new DecimalFormat("##0.00").format(unNormalScore) + "分）");
        }
        // The score row shows only when something was deducted and the task is scored. mPointBean
        // is dereferenced here, so it must be non-null.
        mView.setLlScoreVisible(actualScore > 0 && mPubLickBeanModel.isScore(mPointBean.getTaskId()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setInspectionResult(boolean isPass, List<PublicStandard> list) {
        // The selection comes from mList, the list held from the last load or onItemClick. With
        // nothing checked, a message is shown and nothing is saved.
        List<PublicStandard> mList1 = new ArrayList<>();
        if (mList == null)
            mList = new ArrayList<>();
        for (PublicStandard bean : mList) {
            if (bean == null)
                continue;
            if (bean.isChecked()) {
                mList1.add(bean);
            }
        }
        if (mList1.size() == 0) {
            mView.showMsg("请选择巡查对象");
            return;
        }
        //修改巡查结果，修改任务状态
        for (PublicStandard publicStandard : mList1) {
            // Discarded standards keep their result and their checked flag.
            if (publicStandard.getIsDiscard())
                continue;
            publicStandard.setChecked(false);
            // Pass gives the full occupied score with no deductions. Fail gives a score of 0 and
            // an unqualified deduction equal to the occupied score, so an occupied 5 becomes a
            // deduction of 5. Both clear the risk level and the risk deduction.
            if (isPass) {
                publicStandard.setTaskResult("合格");//合格
                publicStandard.setRiskLevel("");
                publicStandard.setRiskLevelName("");
                publicStandard.setScore(publicStandard.getOccupiedScore());
                publicStandard.setUnqualifiedDeduction(0);
                publicStandard.setRiskDeduction(0);
            } else {
                publicStandard.setTaskResult("不合格");//不合格
                publicStandard.setRiskLevel("");
                publicStandard.setRiskLevelName("");
                publicStandard.setScore(0);
                publicStandard.setUnqualifiedDeduction(publicStandard.getOccupiedScore());
                publicStandard.setRiskDeduction(0);
            }
            mPubLickBeanModel.updateTaskStandard(publicStandard);
        }
        //计划状态，和开始时间
        if (mPubLickBean.getPlanState() == 0) {
            mPubLickBeanModel.updateInspectionPlanState(mPubLickBean.getTaskId(), 1);
            mPubLickBeanModel.updateInspectionPlanStartTime(mPubLickBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
        // Reloads from the model so the saved results, the recomputed deductions and the cleared
        // select-all toggle all reach the view.
        initUiData();
    }
}
