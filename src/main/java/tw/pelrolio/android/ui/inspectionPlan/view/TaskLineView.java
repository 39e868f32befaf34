/*
 * Contract for a task's route screen: getAllTemporaryPoints loads points by task id, setPlanList
 * shows the planned route, and setFactList takes the planned and actual lists together. Separate
 * setters take visibility values for the planned, actual and empty panels.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

public interface TaskLineView {
    //初始化recyclerView
    void initRecycleView();

    //设置计划路线、是否可视
    void setRlPlanVisible(int taskListLineVisible);

    //设置计划路线隐藏是否可视
    void setImPlanVisible(int taskListLineVisible);

    //设置实际路线是否可视
    void setRlContentVisible(int i);

    //设置为暂无内容是否可视
    void setRlNoContentVisible(int taskListLineVisible);

    //显示巡检计划列表
    void setPlanList(List<TaskPoint> taskPointList);

    //显示实际路线列表
    void setFactList(List<TaskPoint> planList, List<TaskPoint> factList);

    //显示所有临时点位
    void getAllTemporaryPoints(String taskId);
}
