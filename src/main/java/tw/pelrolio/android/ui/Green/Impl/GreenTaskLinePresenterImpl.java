/*
 * Shows a task's planned points and its done points as two lists. init reads the task id and scan
 * flag from the bundle and loads the plan bean; if there is none, it closes the screen after a
 * delay. initData then loads both lists, sorts them, sets the empty-state visibility for each and
 * passes them to the view. Planned points are ordered by their sort number, and done points by
 * their done-time string using a Chinese-locale collator.
 */
package tw.pelrolio.android.ui.Green.Impl;

import android.os.Bundle;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.ui.Green.Contract.GreenTaskLineContract;
import tw.pelrolio.android.ui.Green.GreenDetailActivity;
import tw.pelrolio.android.util.AppUtils;

/**
 * 绿化养护轨迹详情处理逻辑类
 */

public class GreenTaskLinePresenterImpl implements GreenTaskLineContract.GreenTaskLinePresenter {

    private GreenTaskLineContract.GreenTaskLineView mView;
    private GreenBeanModel mGreenBeanModel;
    private String mTaskId;
    private boolean mIsScan;
    private GreenBean mGreenBean;

    public GreenTaskLinePresenterImpl(GreenTaskLineContract.GreenTaskLineView view) {
        mView = view;
        mGreenBeanModel = new GreenBeanModel();
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecycleView();
        mTaskId = bundle.getString(GreenDetailActivity.mTaskId);
        mIsScan = bundle.getBoolean(GreenDetailActivity.mIsScan, false);
        mGreenBean = mGreenBeanModel.getInspectionPlanBean(mTaskId);
        // There is no return after scheduling the exit, so initData relies on its own null check
        // of mGreenBean.
        if (mGreenBean == null) {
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
        if (mGreenBean == null) {
            return;
        }
        List<GreenPoint> mPlanList = mGreenBeanModel.loadTaskPointList(mGreenBean.getTaskId());
        if (mPlanList == null) {
            mPlanList = new ArrayList<>();
        }
        List<GreenPoint> newList = sortPlanList(mPlanList);
        // VISIBLE when the sorted plan list is empty, otherwise GONE.
        mView.setRlContentVisible(AppUtils.isListEmpty(newList) ? View.VISIBLE : View.GONE);
        mView.setPlanList(newList);
        List<GreenPoint> mFactList = mGreenBeanModel.loadPlanPointList(mGreenBean.getTaskId());
        if (mFactList == null) {
            mFactList = new ArrayList<>();
        }
        List<GreenPoint> newFactList = sortFact(mFactList);
        mView.setRlNoContentVisible(AppUtils.isListEmpty(newFactList) ? View.VISIBLE : View.GONE);
        // The view receives the planned list together with the done list.
        mView.setFactList(newList, newFactList);
    }

    private List<GreenPoint> sortPlanList(List<GreenPoint> list) {
        // Lists with 0 or 1 items are returned unchanged; otherwise the list is sorted in place
        // and the same instance is returned.
        if (list.size() > 1) {
            Collections.sort(list, new Comparator<GreenPoint>() {
                @Override
                public int compare(GreenPoint o1, GreenPoint o2) {
                    int flag = 0;
                    int num1 = o1.getSort();
                    int num2 = o2.getSort();
                    // Ascending by sort number, using explicit comparisons rather than
                    // subtraction, so large values cannot overflow.
                    if (num1 < num2) {
                        flag = -1;
                    } else if (num1 > num2) {
                        flag = 1;
                    }
                    return flag;
                }
            });
        }
        return list;
    }

    private List<GreenPoint> sortFact(List<GreenPoint> list) {
        if (list.size() > 1) {
            Collections.sort(list, new Comparator<GreenPoint>() {
                @Override
                public int compare(GreenPoint o1, GreenPoint o2) {
                    // Null entries are placed before every non-null point.
                    if (o1 == null && o2 == null) {
                        return 0;
                    }
                    if (o2 == null) {
                        return 1;
                    }
                    if (o1 == null) {
                        return -1;
                    }
                    // A blank done time is compared as an empty string, which sorts before any
                    // non-empty time.
                    String str1 = AppUtils.isBlank(o1.getDidTime()) ? "" : o1.getDidTime();
                    String str2 = AppUtils.isBlank(o2.getDidTime()) ? "" : o2.getDidTime();
                    Collator c = Collator.getInstance(Locale.CHINA);
                    return c.compare(str1, str2);
                }
            });
        }
        return list;
    }


}
