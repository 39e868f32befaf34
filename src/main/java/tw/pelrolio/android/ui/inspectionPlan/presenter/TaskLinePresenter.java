/*
 * Declares a presenter taking a TaskBean in init, a boolean and a task id String in
 * setIsTemporaryTask, and a List of TaskPoint in setTemporaryPoints.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

public interface TaskLinePresenter {
    void init(TaskBean data);

    void initData();

    /**
     * Unlike the form in CompletePointPresenter, this setIsTemporaryTask takes no third boolean.
     */
    void setIsTemporaryTask(boolean b, String taskId);

    void setTemporaryPoints(List<TaskPoint> data);
}
