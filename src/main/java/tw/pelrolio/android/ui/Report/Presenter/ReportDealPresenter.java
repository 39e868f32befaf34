/*
 * Declares the report-handling list presenter: per-item actions that each take a ReportDealBean,
 * paged list loading, and filter setters.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealBean;

public interface ReportDealPresenter {
    void init();

    void onReceiving(ReportDealBean reportDealBean);

    void onFollowUp(ReportDealBean reportDealBean);

    void onJHOralReceiving(ReportDealBean reportDealBean);

    void onDel(ReportDealBean reportDealBean);

    void onComplete(ReportDealBean reportDealBean);

    void onArrive(ReportDealBean reportDealBean);

    void toReportDealDetailActivity(ReportDealBean reportDealBean);

    /**
     * Overloaded: with an int page or with no argument.
     */
    void getReportDealList(int page);

    void getReportDealList();

    void setReportDealList(List<ReportDealBean> reportDealBeanList, int sheetOpTag);

    void callContact(ReportDealBean callNote);

    void toSelectReportType(@Nullable ReportDealBean callNote);

    /**
     * isAll is an int here, not a boolean.
     */
    void setIsAll(int isAll);

    void loadMore();

    void setIsOffLine(boolean value);

    void toSelectDispatchUser(@Nullable ReportDealBean reportDealBean);

    void toReportMouthActivity(ReportDealBean reportDealBean);

    void toWritten(ReportDealBean reportDealBean);

    void toReportDelActivity(ReportDealBean reportDealBean);
}
