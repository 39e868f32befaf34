/*
 * Lists the points of an inspection task and finishes the task. For a stored plan, initData loads
 * its points from InspectionPlanModel and sorts them; for a temporary task it asks the view to
 * fetch points by taskId, and they return through setTemporaryPoints. complete checks must-check
 * points and spot-check coverage before setting the stored plan's state to 2 with the current
 * time, while temporary tasks are handed to the view. setIsTemporaryTask decides which path
 * initData and complete take, and init supplies the plan bean the stored-plan path reads.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.ui.inspectionPlan.presenter.CompletePointPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.CompletePointView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class CompletePointPresenterImpl implements CompletePointPresenter {
    private CompletePointView mView;
    private InspectionPlanModel mInspectionPlanModel;
    private TaskBean mInspectionPlanBean;
    /**
     * Stays false unless setIsTemporaryTask sets it, so by default the stored-plan path is used.
     */
    private boolean isTemporaryTask = false;
    //历史任务时该标识为true
    private boolean isHistory = false;
    /**
     * Read only on the temporary path; when blank, initData requests no points.
     */
    private String taskId = "";


    public CompletePointPresenterImpl(CompletePointView view) {
        this.mView = view;
        mInspectionPlanModel = new InspectionPlanModel();
    }

    @Override
    public void init(TaskBean inspectionPlanBean) {
        mInspectionPlanBean = inspectionPlanBean;
        mView.initRecyclerView();
        mView.initListener();
    }

    @Override
    public void initData() {
        if (!isTemporaryTask) {
            if (mInspectionPlanBean != null) {
                List<TaskPoint> inspectionPlanPoints = mInspectionPlanModel.loadInspectionPlanPointList(mInspectionPlanBean.getTaskId(), true);
                // Collections.sort is stable, so the second sort by isMustCheck descending keeps
                // the sort-descending order within each group. Example: (sort 1, must 1), (sort 3,
                // must 0), (sort 2, must 1) become 3/0, 2/1, 1/1 after the first pass and 2/1,
                // 1/1, 3/0 after the second.
                if (inspectionPlanPoints.size()>1){
                    Collections.sort(inspectionPlanPoints, new Comparator<TaskPoint>() {
                        @Override
                        public int compare(TaskPoint lhs, TaskPoint rhs) {
                            if (lhs==null){
                                return -1;
                            }
                            if (rhs==null){
                                return 1;
                            }
                            return rhs.getSort()-lhs.getSort();
                        }
                    });
                    Collections.sort(inspectionPlanPoints, new Comparator<TaskPoint>() {
                        @Override
                        public int compare(TaskPoint lhs, TaskPoint rhs) {
                            if (lhs==null){
                                return -1;
                            }
                            if (rhs==null){
                                return 1;
                            }
                            return rhs.getIsMustCheck()-lhs.getIsMustCheck();
                        }
                    });
                }
                // The empty-state layout is shown when no points came back.
                mView.setRlNoContentVisible(AppUtils.isListEmpty(inspectionPlanPoints) ? View.VISIBLE : View.GONE);
                mView.setList(inspectionPlanPoints,isTemporaryTask);
            }
        } else {
            if (!AppUtils.isBlank(taskId)) {
                mView.getTemporaryPoints(taskId);
            }
        }
    }

    @Override
    public void setTemporaryPoints(List<TaskPoint> lists) {
        if (lists != null) {
            // Current temporary tasks show only points whose pointState is 1; history tasks show
            // every point; both are ordered by sort descending with no must-check grouping.
            if (!isHistory)//非历史任务只保留pointState为1的点位
            {
                List<TaskPoint> list=new ArrayList<>();
                for (TaskPoint taskPoint:lists
                     ) {
                    if (taskPoint.getPointState()==1){
                        list.add(taskPoint);
                    }
                }
                //排序
                Collections.sort(list, new Comparator<TaskPoint>() {
                    @Override
                    public int compare(TaskPoint lhs, TaskPoint rhs) {
                        if (lhs==null){
                            return -1;
                        }
                        if (rhs==null){
                            return 1;
                        }
                        return rhs.getSort()-lhs.getSort();
                    }
                });
                mView.setRlNoContentVisible(AppUtils.isListEmpty(list)?View.VISIBLE:View.GONE);
                mView.setList(list,isTemporaryTask);
            }else {
                //排序
                Collections.sort(lists, new Comparator<TaskPoint>() {
                    @Override
                    public int compare(TaskPoint lhs, TaskPoint rhs) {
                        if (lhs==null){
                            return -1;
                        }
                        if (rhs==null){
                            return 1;
                        }
                        return rhs.getSort()-lhs.getSort();
                    }
                });
                mView.setRlNoContentVisible(AppUtils.isListEmpty(lists)?View.VISIBLE:View.GONE);
                mView.setList(lists,isTemporaryTask);
            }
        }
    }

    @Override
    public void complete() {
        if (!isTemporaryTask) {
            // Any point in this list with isMustCheck 1 stops completion at once with a message.
            List<TaskPoint> list = mInspectionPlanModel.loadInspectionPlanPointList(mInspectionPlanBean.getTaskId(), false);
            // With an empty list the coverage checks are skipped and the task completes directly.
            if (!AppUtils.isListEmpty(list)) {
                for (TaskPoint inspectionPlanPoint : list) {
                    int isMustCheck = inspectionPlanPoint.getIsMustCheck();
                    if (1 == isMustCheck) {
                        mView.showMsg("还有必查点位没有操作完成！");
                        return;
                    }
                }
                //检查抽查率
                long completeOtherCheckPointCount = mInspectionPlanModel.getCompleteOtherCheckPointCount(mInspectionPlanBean.getTaskId());
                // The selectiveRate result is scaled by 100 to compare with otherPointPercentage;
                // if it returned 0.25 against a required 30, then 25 < 30 blocks completion and
                // both figures are shown.
                int i=100;
                float actualRate = mInspectionPlanBean.selectiveRate(completeOtherCheckPointCount)*i;
                float otherPointPercentage = mInspectionPlanBean.getOtherPointPercentage();
                Log.e("mmpgrd",mInspectionPlanBean.selectiveRate(completeOtherCheckPointCount)+":"+actualRate+":"+otherPointPercentage);
                if (actualRate < otherPointPercentage) {
                    mView.showMsg("抽查点位要求覆盖率达到" + otherPointPercentage + "%,"+"当前实际达到" + actualRate + "%");
                    return;
                }
                // Separately, when selective() exceeds 10, at least 10 spot-check points must be
                // done: 15 with 8 done blocks, 15 with 10 done passes.
                if (mInspectionPlanBean.selective() > 10 && completeOtherCheckPointCount < 10) {
                    mView.showMsg("抽查点位超过10个时，应查数至少为10，当前已查" + completeOtherCheckPointCount);
                    return;
                }
            }
            String format = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
            // State 2 is written together with the current time in yyyy-MM-dd HH:mm:ss form.
            mInspectionPlanModel.updateInspectionPlanState(mInspectionPlanBean.getTaskId(), 2, format);
            mInspectionPlanModel.isUpdatePlanBean(mInspectionPlanBean.getTaskId());
            //显示提示信息
            mView.showMsg("计划已完成，请及时上传");
            // Exits after a 1000 ms delay, so the upload reminder is on screen first.
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }else {//临时任务完成
            // The temporary path runs none of the checks above; the view completes the task using
            // taskId.
            mView.temporaryTaskComplete(taskId);
        }
    }

    /**
     * Sets all three values together; call it before initData and complete, which branch on them.
     */
    @Override
    public void setIsTemporaryTask(boolean isTemporaryTask, String taskId, boolean isHistory) {
        this.isTemporaryTask=isTemporaryTask;
        this.taskId=taskId;
        this.isHistory=isHistory;
    }
}
