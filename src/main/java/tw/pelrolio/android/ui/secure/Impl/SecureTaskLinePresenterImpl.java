/*
 * Shows one plan's planned route next to its actual route. init reads the task id and scan flag
 * from the bundle, loads the plan, and closes the screen if no plan is found. initData loads the
 * task's points sorted by sort number and the executed points sorted by execution time. For each
 * list it toggles its own empty hint and passes both lists to the view.
 */
package tw.pelrolio.android.ui.secure.Impl;

import android.os.Bundle;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.secure.Contract.SecureTaskLineContract;
import tw.pelrolio.android.ui.secure.SecureDetailActivity;
import tw.pelrolio.android.util.AppUtils;

/**
 * 功能描述: 安全巡更路线功能实现类
 */

public class SecureTaskLinePresenterImpl implements SecureTaskLineContract.SecureTaskLinePresenter {

    private SecureTaskLineContract.SecureTaskLineView mView;
    private SecureBeanModel mSecureBeanModel;
    private SecureBean mSecureBean;
    /**
     * Key used to load the plan in init; initData works from the loaded bean instead.
     */
    private String mTaskId;
    private boolean mIsScan;

    public SecureTaskLinePresenterImpl(SecureTaskLineContract.SecureTaskLineView mView) {
        this.mView = mView;
        this.mSecureBeanModel = new SecureBeanModel();
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecycleView();
        mTaskId = bundle.getString(SecureDetailActivity.mTaskId);
        mIsScan = bundle.getBoolean(SecureDetailActivity.mIsScan, false);
        mSecureBean = mSecureBeanModel.getInspectionPlanBean(mTaskId);
        // With no plan a message is shown and exit follows after 1000 ms; initData then does
        // nothing.
        if (mSecureBean == null) {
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
        if (mSecureBean != null) {
            //执行计划(计划执行路线)
            List<SecurePoint> list = mSecureBeanModel.loadTaskPointList(mSecureBean.getTaskId());
            //计划线路
            list = list == null ? new ArrayList<SecurePoint>() : list;
            List<SecurePoint> planList = this.sortPlanList(list);
            //根据是否有数据设置提示布局的显示
            mView.setRlContentVisible(AppUtils.isListEmpty(planList) ? View.VISIBLE : View.GONE);
            mView.setPlanList(planList);
            //实际执行路线
            List<SecurePoint> factList = mSecureBeanModel.loadPlanPointList(mSecureBean.getTaskId());
            factList = factList == null ? new ArrayList<SecurePoint>() : factList;
            factList = this.sortFact(factList);
            //根据是否有数据设置提示布局的显示
            mView.setRlNoContentVisible(AppUtils.isListEmpty(factList) ? View.VISIBLE : View.GONE);
            // The actual route is passed together with the planned list, so the view can set one
            // against the other.
            mView.setFactList(planList, factList);
        }
    }

    /**
     * 按排序号排序计划点位
     */
    private List<SecurePoint> sortPlanList(List<SecurePoint> list) {
        // Sorts in place by ascending sort number. The comparator does not handle null items, and
        // equal numbers keep their loaded order because Collections.sort is stable.
        if (list.size() > 1) {
            Collections.sort(list, new Comparator<SecurePoint>() {
                @Override
                public int compare(SecurePoint o1, SecurePoint o2) {
                    int s1 = o1.getSort();
                    int s2 = o2.getSort();
                    if (s1 < s2) {
                        return -1;
                    } else if (s1 > s2) {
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
     * 按执行时间排序实际点位
     */
    private List<SecurePoint> sortFact(List<SecurePoint> list) {
        // Null items sort first, then blank times, which compare as empty strings. The
        // Chinese-locale Collator gives time order when every time uses the same fixed-width
        // pattern.
        if (list.size() > 1) {
            Collections.sort(list, new Comparator<SecurePoint>() {
                @Override
                public int compare(SecurePoint o1, SecurePoint o2) {
                    String s1;
                    String s2;
                    if (o1 == null && o2 == null) {
                        return 0;
                    } else if (o2 == null) {
                        return 1;
                    } else if (o1 == null) {
                        return -1;
                    } else {
                        s1 = AppUtils.isBlank(o1.getDidTime()) ? "" : o1.getDidTime();
                        s2 = AppUtils.isBlank(o2.getDidTime()) ? "" : o2.getDidTime();
                        return Collator.getInstance(Locale.CHINA).compare(s1, s2);
                    }
                }
            });
        }
        return list;
    }
}
