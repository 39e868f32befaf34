/*
 * Fills a plan's detail screen with two lists of points. init reads the task id and scan flag from
 * the bundle and loads the plan. Without a plan, it shows an error and closes after one second,
 * and initData then does nothing. initData loads the planned points ordered by sort value and the
 * completed points ordered by completion time, switches each empty-state view, and passes both
 * lists to the view.
 */
package tw.pelrolio.android.ui.Trash.Impl;

import android.os.Bundle;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Trash.Contract.TrashTaskLineContract;
import tw.pelrolio.android.ui.Trash.TrashDetailActivity;
import tw.pelrolio.android.util.AppUtils;

public class TrashTaskLinePresenterImpl implements TrashTaskLineContract.TrashTaskLinePresenter {

    private final TrashTaskLineContract.TrashTaskLineView mView;
    private String mTaskId;
    private boolean mIsScan;
    private TrashBean mTrashBean;
    private final TrashBeanModel mTrashBeanModel;

    public TrashTaskLinePresenterImpl(TrashTaskLineContract.TrashTaskLineView view){
        this.mView = view;
        mTrashBeanModel = new TrashBeanModel();
    }


    @Override
    public void init(Bundle bundle) {
        mView.initRecycleView();
        // 获取此计划的ID
        mTaskId = bundle.getString(TrashDetailActivity.mTaskId);
        //标志是点位是都被扫描过
        mIsScan= bundle.getBoolean(TrashDetailActivity.mIsScan,false);
        // A null or unknown task id is expected to give a null plan, which takes the error path
        // below.
        mTrashBean = mTrashBeanModel.getInspectionPlanBean(mTaskId);
        if (mTrashBean == null) {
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
        if (mTrashBean != null) {
            /**点位头的数据*/
            List<TrashPoint> listPlan = mTrashBeanModel.loadTaskPointList(mTrashBean.getTaskId());
            // 没有计划点位
            listPlan = listPlan==null?new ArrayList<TrashPoint>():listPlan;
            // 排序
            listPlan = sortPlanList(listPlan);
            // This view is set visible only when the planned list is empty.
            mView.setRlContentVisible(AppUtils.isListEmpty(listPlan)?View.VISIBLE:View.GONE);
            mView.setPlanList(listPlan);
            /**已完成点位的数据*/
            List<TrashPoint> listFact = mTrashBeanModel.loadPlanPointList(mTrashBean.getTaskId());
            // 没有实际点位
            listFact = listFact==null?new ArrayList<TrashPoint>():listFact;
            // 排序
            listFact = sortFact(listFact);
            mView.setRlNoContentVisible(AppUtils.isListEmpty(listFact)?View.VISIBLE:View.GONE);
            // The completed list is passed together with the planned list.
            mView.setFactList(listPlan, listFact);
        }
    }

    /**
     * 计划点位列表--根据sort字段大小由小到大排序
     *
     * @param listPlan 计划点位列表
     */
    private List<TrashPoint> sortPlanList(List<TrashPoint> listPlan) {
        // 按照sort排序
        if (listPlan.size() > 1) {
            Collections.sort(listPlan, new Comparator<TrashPoint>() {
                @Override
                public int compare(TrashPoint arg0, TrashPoint arg1) {
                    // Ascending by the integer sort value; Collections.sort is stable, so equal
                    // values keep their loaded order.
                    int arg0Sort = arg0.getSort();
                    int arg1Sort = arg1.getSort();
                    if (arg0Sort < arg1Sort) {
                        return -1;
                    } else if (arg0Sort > arg1Sort) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }
        return listPlan;
    }

    /**
     * 实际完成列表数据--按DidTime排序
     *
     * @param listFact 实际完成列表
     */
    private List<TrashPoint> sortFact(List<TrashPoint> listFact) {

        // 按照DidTime排序
        if (listFact.size() > 1) {
            Collections.sort(listFact, new Comparator<TrashPoint>() {
                @Override
                public int compare(TrashPoint p1, TrashPoint p2) {
                    // Null entries come before non-null ones.
                    if (p1 == null && p2 == null) {
                        return 0;
                    }
                    if (p2 == null) {
                        return 1;
                    }
                    if (p1 == null) {
                        return -1;
                    }
                    // A blank completion time becomes the empty string, which orders before any
                    // non-empty time.
                    String p1DidTime = AppUtils.isBlank(p1.getDidTime()) ? "" : p1.getDidTime();
                    String p2DidTime = AppUtils.isBlank(p2.getDidTime()) ? "" : p2.getDidTime();
                    // Strings are compared with a Collator for the Chinese locale, not by plain
                    // String.compareTo.
                    return Collator.getInstance(Locale.CHINA).compare(p1DidTime, p2DidTime);
                }
            });
        }
        return listFact;
    }

}
