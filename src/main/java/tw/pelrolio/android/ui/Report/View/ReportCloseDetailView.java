/*
 * Screen contract for a report's close-detail pages. It loads the detail, switches pages and
 * builds the close fragment. It also opens the close-back, material and return-visit screens,
 * giving each one the detail bean.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;

public interface ReportCloseDetailView {

    void initActionBar();

    void initTitleBar();

    void initViewPager();

    void switchView(int position);

    /**
     * Fetches by incident task id, whereas setShutFragment takes an incident id.
     */
    void getReportDetail(String commId, String incidentTaskId);

    void showMsg(String msg);

    /**
     * Builds the close fragment from the can-close value, the detail bean, the indoor and all flags,
     * the origin and the warning data.
     */
    void setShutFragment(String commId, String incidentId, int canClose, ReportDealDetailBean reportDealDetailBean, boolean isIndoor, boolean isAll, String activityFrom, ReportWarningBean reportWarningBean);

    void exit();

    void toRetreatCloseActivity(String commId, ReportDealDetailBean reportDealDetailBean);

    void toMaterialActivity(String commId, ReportDealDetailBean reportDealDetailBean);

    void toRetreatVisitActivity(String commID, ReportDealDetailBean reportDealDetailBean);

    /**
     * Receives the public area beans to choose from.
     */
    void showDialog(List<ReportPublicAreaBean> areaBeanList);

    void addServiceFee();
}
