/*
 * Shows a plan's points twice: the planned list in sort order and the list from loadPlanPointList
 * ordered by did-time. init reads the task id and scan flag from the bundle and loads the plan,
 * exiting after a message if none is found. initData does nothing unless that plan was found. Both
 * sorts work in place and return the same list they receive.
 */
package tw.pelrolio.android.ui.ambient.Impl;

import android.os.Bundle;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.ui.ambient.AmbientDetailActivity;
import tw.pelrolio.android.ui.ambient.Contract.AmbientTaskLineContract;
import tw.pelrolio.android.util.AppUtils;

public class AmbientTaskLinePresenterImpl implements AmbientTaskLineContract.AmbientTaskLinePresenter {

    private AmbientTaskLineContract.AmbientTaskLineView mView;
    private AmbientBeanModel mAmbientBeanModel;
    private boolean mIsScan;
    private String mTaskId;
    private AmbientBean mAmbientBean;

    public AmbientTaskLinePresenterImpl(AmbientTaskLineContract.AmbientTaskLineView view) {
        this.mView = view;
        this.mAmbientBeanModel = new AmbientBeanModel();
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecycleView();

        // The id is looked up as given; a null plan triggers the exit below.
        mTaskId = bundle.getString(AmbientDetailActivity.mTaskId);
        mIsScan = bundle.getBoolean(AmbientDetailActivity.mIsScan, false);
        mAmbientBean = mAmbientBeanModel.getInspectionPlanBean(mTaskId);
        if (mAmbientBean == null) {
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
        if (mAmbientBean != null) {
            List<AmbientPoint> list = mAmbientBeanModel.loadTaskPointList(mAmbientBean.getTaskId());
            if (list == null) {
                list = new ArrayList<>();
            }
            List<AmbientPoint> planList = sortPlanList(list);
            // The flag is VISIBLE exactly when the sorted plan list is empty.
            mView.setRlContentVisible(AppUtils.isListEmpty(planList) ? View.VISIBLE : View.GONE);
            mView.setPlanList(planList);

            List<AmbientPoint> factList = mAmbientBeanModel.loadPlanPointList(mAmbientBean.getTaskId());
            if (factList == null) {
                factList = new ArrayList<>();
            }
            List<AmbientPoint> sortFactList = sortFact(factList);
            mView.setRlNoContentVisible(AppUtils.isListEmpty(sortFactList) ? View.VISIBLE : View.GONE);
            // The fact view receives both the planned and the sorted fact lists.
            mView.setFactList(planList, sortFactList);
        }
    }

    private List<AmbientPoint> sortPlanList(List<AmbientPoint> planList) {
        // Lists of zero or one point are returned unsorted.
        if (planList.size() > 1) {
            Collections.sort(planList, new Comparator<AmbientPoint>() {
                @Override
                public int compare(AmbientPoint o1, AmbientPoint o2) {
                    // Sorts ascending by sort value. Equal values keep their order, since
                    // Collections.sort is stable.
                    int sort1 = o1.getSort();
                    int sort2 = o2.getSort();
                    if (sort1 < sort2) {
                        return -1;
                    } else if (sort1 > sort2) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }
        return planList;
    }

    private List<AmbientPoint> sortFact(List<AmbientPoint> factList) {
        if (factList.size() > 1) {

            Collections.sort(factList, new Comparator<AmbientPoint>() {
                @Override
                public int compare(AmbientPoint o1, AmbientPoint o2) {
                    int result = 0;
                    // Null points sort ahead of all others.
                    if (o1 == null && o2 == null) {
                        result = 0;
                    } else if (o2 == null) {
                        result = 1;
                    } else if (o1 == null) {
                        result = -1;
                    } else {
                        // Blank times become empty strings, which the collator places before
                        // filled times. Times are compared as text under the China locale.
                        String did_time1 = AppUtils.isBlank(o1.getDidTime()) ? "" : o1.getDidTime();
                        String did_time2 = AppUtils.isBlank(o2.getDidTime()) ? "" : o2.getDidTime();
                        result = Collator.getInstance(Locale.CHINA).compare(did_time1, did_time2);
                    }
                    return result;
                }
            });
        }
        return factList;
    }
}
