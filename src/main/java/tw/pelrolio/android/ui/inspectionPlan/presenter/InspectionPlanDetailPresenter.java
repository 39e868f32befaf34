/*
 * Declares a presenter contract that starts from an Intent in init and exposes a boolean through
 * getIsScore and the TaskBean through getInspectionPlanBean. setTemPointExecution accepts a
 * PointExecutionBean, setStatus accepts an int, and the other calls take no arguments.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.InspectionPlan.PointExecutionBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;

public interface InspectionPlanDetailPresenter {
    void init(Intent intent);

    void initUiData();

    void toCurrencyPointActivity();

    void addTemporaryPoints();

    void saveDialog();

    void complete();

    boolean getIsScore();

    TaskBean getInspectionPlanBean();
    /**
     * 设置临时点信息(执行临时点)
     *
     * @param pointBeen
     */
    void setTemPointExecution(PointExecutionBean pointBeen);
    /**
     * 设置状态
     * @param status
     */
    void setStatus(int status);
}
