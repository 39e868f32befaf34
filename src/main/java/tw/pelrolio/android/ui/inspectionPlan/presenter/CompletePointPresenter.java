package tw.pelrolio.android.ui.inspectionPlan.presenter;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

public interface CompletePointPresenter {
    void init(TaskBean data);

    void initData();

    /**
     * Takes the temporary flag, a message String and a separate completion flag in one call.
     */
    void setIsTemporaryTask(boolean b, String messgae, boolean isComplete);

    void setTemporaryPoints(List<TaskPoint> taskPoints);

    void complete();
}
