/*
 * Declares the presenter and view pair for the assessment report page. The presenter is set up
 * from a TaskBean, fills the page from a CheckReportBean, refreshes, and saves by task id. The
 * view builds its list and refresh widgets, shows the requirement, service and advice lists from
 * one report, and declares the report fetch and report-number save requests.
 */
package tw.pelrolio.android.ui.inspectionPlan.Contract;

import tw.pelrolio.android.bean.InspectionPlan.CheckReportBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 *@Desc:考核内容
 **/
public interface CheckReportContract {
    interface CheckReportPresenter{
        void toSave(String taskId);//保存

        void onRefresh();

        void init(TaskBean task);

        void initData(CheckReportBean report);
    }
    interface CheckReportView extends BaseView {
        void initListener();

        void initRecycleView();

        void initFresh();

        void setRequireList(CheckReportBean report);

        void setServeList(CheckReportBean report);

        void setAdviseList(CheckReportBean report);

        void getReport(String taskId);

        void getSaveReportNum(String taskId,String reportId,String reportNum);

        void setEdNumText(String edNumText);
    }
}
