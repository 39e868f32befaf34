/*
 * Loads a task's planned points and completed points and pushes them, sorted, into the view. The
 * planned list is ordered by the sort field in sortPlanList, and the completed list by
 * completion-time text in sortFact. init must run before initData so that mTaskBean is set, and
 * setIsTemporaryTask must run before initData to switch modes. In temporary mode the plan section
 * is hidden and the view is asked to fetch points for the stored task id. Those points come back
 * through setTemporaryPoints, which keeps only state-1 points.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.ui.inspectionPlan.presenter.TaskLinePresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.TaskLineView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 计划点列表及事实列表页面
 */
public class TaskLinePresenterImpl implements TaskLinePresenter {

    private TaskLineView mView;
    private InspectionPlanModel mInspectionPlanModel;
    private TaskBean mTaskBean;
    /**
     * Set only by setIsTemporaryTask. The defaults (false and "") make initData take the
     * planned-task path.
     */
    private boolean isTemporaryTask = false;
    private String taskId = "";


    public TaskLinePresenterImpl(TaskLineView view) {
        mView = view;
        mInspectionPlanModel = new InspectionPlanModel();
    }

    @Override
    public void init(TaskBean bean) {
        mTaskBean = bean;
        mView.initRecycleView();
    }

    @Override
    public void initData() {
        // With no TaskBean passed to init, the normal path does nothing, so neither list reaches
        // the view.
        if(!isTemporaryTask) {
            if (mTaskBean != null) {
                // A null result is replaced by an empty list, so the sort and the view always get
                // a non-null list.
                List<TaskPoint> planList = mInspectionPlanModel.loadTaskPointList(mTaskBean.getTaskId());
                if (planList == null) {
                    planList = new ArrayList<>();
                    planList = sortPlanList(planList);
                    // The content layout is shown only when the list is empty and hidden
                    // otherwise.
                    mView.setRlContentVisible(AppUtils.isListEmpty(planList) ? View.VISIBLE : View.GONE);
                    mView.setPlanList(planList);
                } else {
                    planList = sortPlanList(planList);
                    mView.setRlContentVisible(AppUtils.isListEmpty(planList) ? View.VISIBLE : View.GONE);
                    mView.setPlanList(planList);
                }

                // The completed points are handed to the view together with planList, which has
                // already been sorted above.
                List<TaskPoint> factList = mInspectionPlanModel.loadPlanPointList(mTaskBean.getTaskId());
                if(factList == null){
                    factList = new ArrayList<>();
                    factList = sortFact(factList);
                    mView.setRlNoContentVisible(!AppUtils.isListEmpty(factList) ? View.GONE : View.VISIBLE);
                    mView.setFactList(planList, factList);
                }else{
                    factList = sortFact(factList);
                    mView.setRlNoContentVisible(!AppUtils.isListEmpty(factList) ? View.GONE : View.VISIBLE);
                    mView.setFactList(planList, factList);
                }
            }
        } else {
            mView.setImPlanVisible(View.GONE);
            mView.setRlPlanVisible(View.GONE);
            //加载临时计划詹
            if (!AppUtils.isBlank(taskId)){
                mView.getAllTemporaryPoints(taskId);
            }

        }
    }

    /**
     * 按 sort 升序排序
     */
    private List<TaskPoint> sortPlanList(List<TaskPoint> planList) {
        // Sorts in place and returns the same list. Lists with zero or one element are returned
        // untouched. Explicit comparisons are used instead of subtraction, so extreme int values
        // cannot overflow. For example, sort values 3, 1, 2 become 1, 2, 3.
        if (planList.size() > 1) {
            Collections.sort(planList, new Comparator<TaskPoint>() {
                @Override
                public int compare(TaskPoint task, TaskPoint other) {
                    int one = task.getSort();
                    int two = other.getSort();
                    return one < two ? -1 : one > two ? 1 : 0;
                }
            });
        }
        return planList;
    }

    /**
     * 按完成时间排序
     *
     * @param factList taskPointList
     * @return list
     */
    private List<TaskPoint> sortFact(List<TaskPoint> factList) {
        // Null entries sort first: a null taskPoint against a non-null t1 returns -1. A blank or
        // missing did-time becomes "", which sorts ahead of any non-blank time. Non-blank times
        // are compared as text by a China-locale Collator.
        if (factList.size() > 1) {
            Collections.sort(factList, new Comparator<TaskPoint>() {
                @Override
                public int compare(TaskPoint taskPoint, TaskPoint t1) {
                    if (taskPoint == null && t1 == null)
                        return 0;
                    else if (t1 == null) {
                        return 1;
                    } else if (taskPoint == null) {
                        return -1;
                    } else {
                        // 时间可能为null
                        String detailTime = "";
                        String durationStart = "";
                        if (!AppUtils.isBlank(taskPoint.getDidTime())) {
                            detailTime = taskPoint.getDidTime();
                        }
                        if (!AppUtils.isBlank(t1.getDidTime())) {
                            durationStart = t1.getDidTime();
                        }
                        return Collator.getInstance(Locale.CHINA).compare(detailTime, durationStart);
                    }
                }
            });
        }
        return factList;

    }

    @Override
    public void setIsTemporaryTask(boolean b, String taskId) {
        this.isTemporaryTask = b;
        this.taskId = taskId;
    }

    @Override
    public void setTemporaryPoints(List<TaskPoint> pointList) {
        if (pointList == null){
            pointList = new ArrayList<>();
        }
        List<TaskPoint> taskPointList = new ArrayList<>();
        for (TaskPoint taskPoint : pointList) {
            // Only points whose state equals 1 are kept. All other states are dropped before
            // sorting.
            if (1 == taskPoint.getPointState()){
                taskPointList.add(taskPoint);
            }
        }
        taskPointList = sortFact(taskPointList);
        mView.setRlNoContentVisible(!AppUtils.isListEmpty(taskPointList) ? View.GONE : View.VISIBLE);
        // There is no planned list in temporary mode, so null is passed in its place.
        mView.setFactList(null, taskPointList);

    }
}
