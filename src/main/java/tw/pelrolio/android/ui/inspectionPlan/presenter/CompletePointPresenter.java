package tw.pelrolio.android.ui.inspectionPlan.presenter;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

public interface CompletePointPresenter {
    void init(TaskBean data);

    void initData();

    /**
     * Takes the temporary flag, the task id and a separate history flag in one call.
     */
    void setIsTemporaryTask(boolean isTemporaryTask, String taskId, boolean isHistory);

    void setTemporaryPoints(List<TaskPoint> taskPoints);

    void complete();
}
