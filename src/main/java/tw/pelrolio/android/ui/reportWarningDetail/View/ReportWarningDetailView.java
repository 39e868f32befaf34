/*
 * Declares what a report-warning detail screen must offer: its app name and action bar, task
 * details and schedule entries, messages and dialogs, calling a chosen phone number, and closing
 * itself.
 */
package tw.pelrolio.android.ui.reportWarningDetail.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ScheduleBean;

public interface ReportWarningDetailView {

    String getAppName();

    void initActionBar(String taskname);

    void setTaskDetails(ReportDealDetailBean result, String state);

    void getTaskDetails(String mIncidentId, String mCheckId);

    void setScheduleList(List<ScheduleBean> list);

    void showMsg(String msg);

    void exit();

    void showPhoneDialog(final String[] mArrayPhone);

    void callPhone(String mPhone);

    void hintDialog(String msg );
}
