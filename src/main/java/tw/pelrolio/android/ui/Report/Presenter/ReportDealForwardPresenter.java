package tw.pelrolio.android.ui.Report.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportForwardBean;

public interface ReportDealForwardPresenter {
    void init();

    void toReportForwardActivity();

    void setReportForwardList(List<ReportForwardBean> reportForwardList);

    void getReportForwardList();

    void setReportDealDetailBean(String commID, ReportDealDetailBean reportDealDetailBean, boolean isOffLine);

    /**
     * Four booleans in fixed order: canDeal, canForward, canServiceFee, isSubmitInfo. A swapped
     * pair still compiles.
     */
    void setReportCanDealPermission(boolean canDeal, boolean canForward, boolean canServiceFee, boolean isSubmitInfo);

    void loadMore();
}
