/*
 * Fills the point lists of one pest-inspection plan whose task id comes from the fragment
 * arguments. init resolves the plan, and initData runs only when the plan exists. initData loads
 * the plan's task points sorted by sort value and its plan points sorted by completion time, then
 * passes both to the view with matching empty-state visibility.
 */
package tw.pelrolio.android.ui.Pest.Impl;

import android.os.Bundle;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.ui.Pest.Contract.PestTaskLineContract;
import tw.pelrolio.android.ui.Pest.PestDetailActivity;
import tw.pelrolio.android.util.AppUtils;

/**
 * Description: 虫害巡查业务实现
 */

public class PestTaskLinePresenterImpl implements PestTaskLineContract.PestTaskLinePresenter {

    private PestTaskLineContract.PestTaskLineView mView;

    private PestBeanModel            mPestBeanModel;     //虫害巡查业务实现类

    //任务ID
    private String                   mTaskId;
    //是否已扫码
    private boolean                  mIsScan;
    private PestBean                 mPestBean;          //虫害巡查单业务实现对象


    public PestTaskLinePresenterImpl(PestTaskLineContract.PestTaskLineView view) {
        this.mView = view;
        mPestBeanModel = new PestBeanModel();
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecycleView();
        // The task id and scan flag come from arguments set under PestDetailActivity keys; the
        // flag defaults to false.
        mTaskId = bundle.getString(PestDetailActivity.mTaskId);
        mIsScan = bundle.getBoolean(PestDetailActivity.mIsScan, false);
        mPestBean = mPestBeanModel.getInspectionPlanBean(mTaskId);
        // A missing plan shows a message and exits after 1000 ms, and initData then does nothing
        // because mPestBean stays null.
        if (mPestBean == null) {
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
    public void initData() {
        if (mPestBean != null) {
            //巡查计划
            List<PestPoint> mPlanList = mPestBeanModel.loadTaskPointList(mPestBean.getTaskId());
            if (mPlanList == null) {
                mPlanList = new ArrayList<>();
            }
            mPlanList = sortPlanList(mPlanList);
            // VISIBLE when the plan list is empty, GONE otherwise.
            mView.setRlContentVisible(AppUtils.isListEmpty(mPlanList) ? View.VISIBLE : View.GONE);
            mView.setPlanList(mPlanList);
            //巡查点位列表
            List<PestPoint> mListPoint = mPestBeanModel.loadPlanPointList(mPestBean.getTaskId());
            if (mListPoint == null) {
                mListPoint = new ArrayList<>();
            }
            //巡查点位排序
            mListPoint = sortFact(mListPoint);
            // The no-content view appears only when the point list is empty.
            mView.setRlNoContentVisible((!AppUtils.isListEmpty(mListPoint)) ? View.GONE : View.VISIBLE);
            // The view gets both sorted lists together.
            mView.setFactList(mPlanList, mListPoint);
        }
    }

    /**
     * 巡查计划列表排序
     */
    private List<PestPoint> sortPlanList(List<PestPoint> list) {
        // Lists of zero or one item are returned unchanged; longer ones are sorted in place by
        // ascending sort value, for example 0, 1, 2.
        if (list.size() > 1) {
            // 0、1、2、3、4排序
            Collections.sort(list, new Comparator<PestPoint>() {
                @Override
                public int compare(PestPoint o1, PestPoint o2) {
                    // Explicit comparisons return -1, 0 or 1 and avoid the overflow that
                    // subtracting the two values could cause.
                    int a1 = o1.getSort();
                    int a2 = o2.getSort();

                    if (a1 < a2) {
                        return -1;
                    } else if (a1 > a2) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }
        return list;
    }

    /**
     * 巡查点位数据排序
     */
    private List<PestPoint> sortFact(List<PestPoint> list) {
        if (list.size() > 1) {
            Collections.sort(list, new Comparator<PestPoint>() {
                @Override
                public int compare(PestPoint o1, PestPoint o2) {
                    // Null points sort first, and blank completion times become "", which orders
                    // before any recorded time; the strings are then compared with a Locale.CHINA
                    // Collator.
                    if (o1 == null && o2 == null) {
                        return 0;
                    } else if (o2 == null) {
                        return 1;
                    } else if (o1 == null) {
                        return -1;
                    } else {
                        String str1 = AppUtils.isBlank(o1.getDidTime()) ? "" : o1.getDidTime();
                        String str2 = AppUtils.isBlank(o2.getDidTime()) ? "" : o2.getDidTime();
                        return Collator.getInstance(Locale.CHINA).compare(str1, str2);
                    }
                }
            });
        }
        return list;
    }
}
