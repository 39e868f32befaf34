/*
 * Contract for a screen listing a plan's points: setList fills the list, and picking a point opens
 * the point inspection screen with the task id before the point id.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface InspectionTrackView extends BaseView {

    //初始化列表
    void initRecyclerView();

    //初始化actionBar
    void initActionBar();

    //初始化MaterialTabLayout
    void initTabLayoutBar();

    //去点位巡检界面
    void toInspectionObjectActivity(String taskId, String pointId);

    //关闭该界面
    void delayExit(int exit);

    //点位赋值
    void setList(List<InspectionPlanPointBean> inspectionPlanPointBeanArrayList);
}
