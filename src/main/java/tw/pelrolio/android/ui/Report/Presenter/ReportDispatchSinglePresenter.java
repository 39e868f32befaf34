/*
 * Declares paged report list loading and item actions on ReportBean.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

public interface ReportDispatchSinglePresenter {
    void init();

    /**
     * Overloaded: with an incidentKindID String or with no argument.
     */
    void getReportList(String incidentKindID);

    void getReportList();

    void setReportList(List<ReportBean> reportBeanList);

    void toDispatchSingleDetailActivity(ReportBean reportBean);

    void loadMore();

    void callContact(ReportBean callNote);
}
