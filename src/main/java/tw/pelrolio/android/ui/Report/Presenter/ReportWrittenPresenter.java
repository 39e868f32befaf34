/*
 * Declares presenter steps for a screen set up from an Intent: choose a JhReportTypeBean, choose
 * ReportDealUserBean users, set a responsible username, and relay.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;

public interface ReportWrittenPresenter {

    void init(Intent intent);

    void setReportType(JhReportTypeBean select);

    void toSelectReportCategory();

    void toSelectDispatchUser();

    /**
     * Takes the list to choose from, while selectDealUsers takes the picks.
     */
    void setDealUserList(List<ReportDealUserBean> jhUserList);

    void setReportResponsible(String username);

    void selectDealUsers(List<ReportDealUserBean> selects);

    /**
     * reportType and content are texts from the screen; the users come from selectDealUsers.
     */
    void toRelay(String reportType, String content);


}
