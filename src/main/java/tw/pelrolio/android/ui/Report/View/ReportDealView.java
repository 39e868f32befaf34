/*
 * Declares what the list screen of reports to handle must provide. It sets up tabs, refresh and
 * the list, loads pages of ReportDealBean, and offers actions on a single report: receive, arrive,
 * delete, call and written dialogs. It also opens detail, complete, follow and delete screens for
 * a chosen report.
 */
package tw.pelrolio.android.ui.Report.View;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealBean;

public interface ReportDealView {

    void initTab();

    void showMsg(String msg);

    void initActionBar();

    void initMaterialRefresh();

    void initRecyclerView();

    /**
     * The final on pageSize has no effect on implementers, because Java does not carry final on an
     * interface parameter into the implementing method.
     */
    void getReportDealList(String commID, int type, int isAll, final int pageSize, int pageIndex);

    /**
     * Both list setters require a non-null list and a total count. setReportList also takes a
     * status int.
     */
    void addReportList(@NonNull List<ReportDealBean> beans, int total);

    void setCanLoadMore(boolean enable);

    void setRefreshEnable(boolean enable);

    void setReportList(@NonNull List<ReportDealBean> beans, int total, int status);

    void setCanAbandon(boolean enable);

    void showDelDialog(ReportDealBean bean);

    void exit();

    void showCallDialog(final String mobile);

    void onJHOralReceiving(String reportNum);

    /**
     * position goes with the bean, so the implementation knows which list row the dialog belongs
     * to.
     */
    void showWrittenDialog(ReportDealBean bean, int position);

    void onReceiving(String reportId, String contact);

    void onArrive(String reportId, String contact);

    /**
     * The empty-state visibility and the canLoadMore flag are set together in one call.
     */
    void setNoContentVisible(int noContent, boolean canLoadMore);

    /**
     * isShowScheduleList and isShowOverDueReasonTv are independent flags.
     */
    void toReportDealDetailActivity(String reportId, ReportDealBean bean, boolean isShowScheduleList,
                                    boolean isShowOverDueReasonTv);

    void toReportCompleteActivity(String reportId, String deviceId);

    void toReportMouthActivity(String reportId, ReportDealBean bean);

    /**
     * canEdit selects between an editable and a non-editable follow screen.
     */
    void toReportFollowActivity(String number, String reportId, boolean canEdit);

    void toReportDelActivity(String reportId, String remark);
}
