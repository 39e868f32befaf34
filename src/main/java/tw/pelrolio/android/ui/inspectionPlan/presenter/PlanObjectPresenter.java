/*
 * Declares a presenter over a TaskPoint and its TaskStandard lists. init and setTemporaryData each
 * take the TaskPoint with booleans, while setInspectionResult, setTemStandardList, onItemClick and
 * setScore each take a List of TaskStandard, and isScan returns a boolean.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;

public interface PlanObjectPresenter {
    void init(TaskPoint item, boolean b);

    void initUiData();

    /**
     * 检查项合格结果
     *  @param pass
     * @param list
     */
    void setInspectionResult(boolean pass, List<TaskStandard> list);

    void setTemStandardList(List<TaskStandard> list);

    boolean isScan();

    void onItemClick(List<TaskStandard> list);

    void setScore(List<TaskStandard> data);

    void setTemporaryData(TaskPoint data, boolean b, boolean isPass);
}
