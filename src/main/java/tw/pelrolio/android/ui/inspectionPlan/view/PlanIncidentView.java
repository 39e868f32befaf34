/*
 * Contract for a point's incident screen: getTaskPointIncidents loads existing incidents by point
 * id into setList, while getPlanContent and getSavePointIncident fetch plan content and form data.
 * getPlanContent takes the plan id first, but getSavePointIncident takes the point id first.
 * toReportPublicActivity opens reporting with the point, plan file, content and title, and a
 * linked report opens through toLineReportActivity.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface PlanIncidentView extends BaseView {
    //初始化recyclerview
    void initRecyclerView();

    //初始化原有内容是否可视
    void setNoContentVisible(int visibility);

    //初始化监听
    void initListener();

    //展示原有巡检内容
    void setList(List<PointIncident> incidentInspectionBeanList, boolean isTemporary);

    //显示计划内容
    void getPlanContent(String planId, String type);

    //延迟关闭该界面
    void delayExit(int visibility);

    //征集上报
    void toReportPublicActivity(TaskPoint taskPoint, String planFile, String planContent, String title);

    //请求表单内容
    void getSavePointIncident(String pointId, String planId);

    //请求原有巡检内容
    void getTaskPointIncidents(String pointId);

    //跳转到关联征集review界面
    void toLineReportActivity(LinePublicBean incidentBean);

    //显示提示框
    void showDialog();

}
