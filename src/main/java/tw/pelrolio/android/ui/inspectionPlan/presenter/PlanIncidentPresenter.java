package tw.pelrolio.android.ui.inspectionPlan.presenter;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

public interface PlanIncidentPresenter {
    void init(TaskPoint item);

    void initData();

    /**
     * 保存检查项上报事件
     * @param data
     */
    void saveIncident(PointIncident data);

    void setIncidents(List<PointIncident> list);

    /**
     * Overloaded: one form takes the report content, the other takes no arguments.
     */
    void toReportPublicActivity(String content);

    void toReportPublicActivity();

    void toLineReportActivity(PointIncident item);

    /**
     * The last flag is named isIncidents.
     */
    void setTemporaryData(TaskPoint data, boolean b, boolean isIncidents);
}
