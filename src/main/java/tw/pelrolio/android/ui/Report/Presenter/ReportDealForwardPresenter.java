/*
 * Declares forward-record list handling with paging, fed through separate setters for a comm ID
 * with a detail bean and for permission flags.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportForwardBean;

public interface ReportDealForwardPresenter {
    void init();

    void toReportForwardActivity();

    void setReportForwardList(List<ReportForwardBean> reportForwardList);

    void getReportForwardList();

    /**
     * Here isOffLine is the only boolean, unlike the four-flag permission setter below.
     */
    void setReportDealDetailBean(String commID, ReportDealDetailBean reportDealDetailBean, boolean isOffLine);

    /**
     * Four booleans in fixed order: canDeal, isAll, isSeniorDetail, isOffLine. A swapped
     * pair still compiles.
     */
    void setReportCanDealPermission(boolean canDeal, boolean isAll, boolean isSeniorDetail, boolean isOffLine);

    void loadMore();
}
