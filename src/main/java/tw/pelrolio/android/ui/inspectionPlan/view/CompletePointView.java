/*
 * Contract for a screen listing a task's points: getTemporaryPoints fetches them by task id,
 * setList shows them, and temporaryTaskComplete finishes the task.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

public interface CompletePointView {
    //初始化recyclerview
    void initRecyclerView();

    //初始化监听
    void initListener();

    //关闭该界面
    void exit();

    //显示提示信息
    void showMsg(String msg);

    void postDelayed(Runnable task, long delayMillis);

    //获取临时计划点位
    void getTemporaryPoints(String taskId);

    /**
     * The flag says whether the list should be told that its data changed.
     */
    void setList(List<TaskPoint> points, boolean needNotifyDataChange);

    void temporaryTaskComplete(String taskId);

    void setRlNoContentVisible(int visible);
}
