/*
 * Declares what a work hours screen must provide: it loads a report's work hour entries, lists
 * them, shows an update window and submits new content.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportWorkHoursBean;

public interface ReportDealWorkHoursView {

    void initRecyclerView();

    void getIntentRelay();

    void showUpdateWindow();

    void setReportDealWOrkHoursList(List<ReportWorkHoursBean> beans);

    void setNoContentVisible(int visible);

    /**
     * The request takes both the user id and the report id.
     */
    void getDealWorkHours(String userId, String reportId);

    void submitContent(String content, String reportId);

    void showMsg(String msg);
}
