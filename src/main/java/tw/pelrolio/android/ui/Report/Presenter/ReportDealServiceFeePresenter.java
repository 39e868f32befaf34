/*
 * Declares service-fee list handling: scanning, order-status lookup by order ID, per-fee cleanup
 * and payment navigation, fed by a detail bean and flags.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;

public interface ReportDealServiceFeePresenter {
    void init();

    void onScanEquipment(String result);

    /**
     * The scan target is passed as an int.
     */
    void openScan(int equipment);

    void getQueryOrderStatus(String orderID);

    void cleanFee(ReportServiceFeeBean reportServiceFeeBean);

    void getDealServiceFeeInfo();

    void toPaymentActivity();

    void setReportServiceFeeList(List<ReportServiceFeeBean> reportServiceFeeList);

    /**
     * Three booleans in fixed order: canDeal, canServiceFee, isSubmitInfo; a swap still compiles.
     */
    void setReportCanDealPermission(boolean canDeal, boolean canServiceFee, boolean isSubmitInfo);

    void toServiceFeeAddActivity();

    /**
     * isSearch comes before isOffLine. Both are booleans, so their order goes unchecked.
     */
    void setReportDealDetailBean(String commId, ReportDealDetailBean reportDealDetail, boolean isSearch, boolean isOffLine);

    void onPush();

    void setIsPay(boolean isPay);
}
