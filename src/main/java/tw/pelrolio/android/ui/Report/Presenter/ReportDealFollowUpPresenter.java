/*
 * Declares follow-up list handling with paging, fed by a detail bean and permission flags.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportFollowUpBean;

public interface ReportDealFollowUpPresenter {
    void init();

    void toReportFollowActivity();

    void setReportDealFollowUpList(List<ReportFollowUpBean> reportDealFollowUpList);

    /**
     * Three booleans in fixed order: canDeal, canFollowUp, isSubmitInfo; a swap still compiles.
     */
    void setReportCanDealPermission(boolean canDeal, boolean canFollowUp, boolean isSubmitInfo);

    /**
     * isClose comes before isOffLine, and both are booleans, so a swap goes unchecked.
     */
    void setReportDealDetailBean(String commid, ReportDealDetailBean detailBean, boolean isClose, boolean isOffLine);

    void getDealFollowUpInfo();

    void loadMore();
}
