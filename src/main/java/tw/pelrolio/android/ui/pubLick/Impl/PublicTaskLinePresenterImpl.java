/*
 * Presenter for one public-area inspection task's point list. init must run first: it reads the
 * task id and scan flag from the bundle and loads the plan, or shows a message and closes the
 * screen when no plan exists. initData loads the planned points, sorted by their sort value, and
 * the executed points, sorted by completion time. It then toggles each empty-state view and passes
 * both lists to the view.
 */
package tw.pelrolio.android.ui.pubLick.Impl;

import android.os.Bundle;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.ui.pubLick.Contract.PublicTaskLineContract;
import tw.pelrolio.android.ui.pubLick.PubLickDetailActivity;
import tw.pelrolio.android.util.AppUtils;

/**
 * 公区巡查
 */
public class PublicTaskLinePresenterImpl implements PublicTaskLineContract.PublicTaskLinePresenter {
    private PublicTaskLineContract.PublicTaskLineView mView;
    private PubLickBeanModel mPubLickBeanModel;
    private PubLickBean mPubLickBean;
    private boolean mIsScan;

    private String mTaskId;

    public PublicTaskLinePresenterImpl(PublicTaskLineContract.PublicTaskLineView view) {
        mView = view;
        mPubLickBeanModel = new PubLickBeanModel();
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecycleView();
        // The bundle must be non-null; a missing task-id key yields null, which is passed to the
        // model as is.
        mTaskId = bundle.getString(PubLickDetailActivity.mTaskId);
        mIsScan = bundle.getBoolean(PubLickDetailActivity.mIsScan, false);
        mPubLickBean = mPubLickBeanModel.getInspectionPlanBean(mTaskId);
        // No plan for this id: show a message, then exit after 1000 ms. initData does nothing
        // while mPubLickBean is null.
        if (mPubLickBean == null) {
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
        if (mPubLickBean != null) {
            List<PublicPointBean> plan = mPubLickBeanModel.loadTaskPointList(mPubLickBean.getTaskId());
            if (plan == null) {
                plan = new ArrayList<>();
            }
            plan = sortPlanList(plan);

            // VISIBLE is passed when the planned list is empty, GONE otherwise.
            mView.setRlContentVisible(AppUtils.isListEmpty(plan) ? View.VISIBLE : View.GONE);
            mView.setPlanList(plan);

            List<PublicPointBean> fact = mPubLickBeanModel.loadPlanPointList(mPubLickBean.getTaskId());
            if (fact == null) {
                fact = new ArrayList<>();
            }
            fact = sortFact(fact);
            mView.setRlNoContentVisible(AppUtils.isListEmpty(fact) ? View.VISIBLE : View.GONE);
            // The view receives the planned list together with the executed list.
            mView.setFactList(plan, fact);
        }
    }

    /**
     * 对计划的list进行排序
     *
     * @param plan plan
     */
    private List<PublicPointBean> sortPlanList(List<PublicPointBean> plan) {
        // Sorts in place and returns the same list; lists of 0 or 1 items are returned unchanged.
        if (plan.size() > 1) {
            Collections.sort(plan, new Comparator<PublicPointBean>() {
                @Override
                public int compare(PublicPointBean o1, PublicPointBean o2) {
                    // Ascending by sort value, e.g. 3, 1, 2 gives 1, 2, 3. Collections.sort is
                    // stable, so equal values keep their loaded order.
                    int i1 = o1.getSort();
                    int i2 = o2.getSort();
                    if (i1 < i2) {
                        return -1;
                    } else if (i1 > i2) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }
        return plan;
    }

    /**
     * 对执行的list进行排序
     *
     * @param points points
     */
    private List<PublicPointBean> sortFact(List<PublicPointBean> points) {
        if (points.size() > 1) {
            Collections.sort(points, new Comparator<PublicPointBean>() {
                @Override
                public int compare(PublicPointBean o1, PublicPointBean o2) {
                    // Null elements sort before non-null ones.
                    if (o1 == null && o2 == null) {
                        return 0;
                    } else if (o2 == null) {
                        return 1;
                    } else if (o1 == null) {
                        return -1;
                    } else {
                        // Blank completion times become "" so they sort before any non-empty time.
                        // Despite the names, o1's time is compared to o2's, giving ascending
                        // order.
                        String s2 = AppUtils.isBlank(o1.getDidTime()) ? "" : o1.getDidTime();
                        String s1 = AppUtils.isBlank(o2.getDidTime()) ? "" : o2.getDidTime();

                        // Strings are compared with a Collator for Locale.CHINA, fetched anew on
                        // each comparison.
                        return Collator.getInstance(Locale.CHINA).compare(s2, s1);
                    }
                }
            });
        }
        return points;
    }
}
