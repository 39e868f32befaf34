/*
 * Declares what a report's service fee list screen must provide, on top of the members inherited
 * from BaseView. It covers list and empty-state setters, enable and background state for the fees
 * and push buttons, and requests for fee info, order status, push, deletion and payment.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * The annotation suppresses every compiler warning for this interface.
 */
@SuppressWarnings("ALL")
public interface ReportDealServiceFeeView extends BaseView {

    void initListener();

    void initRecyclerView();

    void getQueryOrderStatus(String orderNum);

    void getDealServiceFeeInfo(String incidentID, String commID);

    /**
     * setAdapterClean and setIsClean each take a single boolean clean flag.
     */
    void setAdapterClean(boolean clean);

    /**
     * Fees arrive as a list of ReportServiceFeeBean.
     */
    void setReportServiceFeeList(List<ReportServiceFeeBean> list);

    void setNoContentVisible(int visible);

    void setBtFeesEnable(boolean enable);

    void setBtFeesBackground(int background);

    void setLlFeesVisible(int visible);

    void setFabAddVisible(int visible);

    void setBtPushBackground(int background);

    void setBtPushEnable(boolean enable);

    void setIsClean(boolean clean);

    void showFeesDialog();

    void getFeesPush(String reportId);

    /**
     * amount is the deleted fee's debt, taken off the host activity's total once the delete
     * succeeds.
     */
    void cleanFee(String incidentID, String feesID, double amount);

    /**
     * requestCode is passed on so that the scan result can be matched to this call.
     */
    void toScanView(int requestCode);

    /**
     * The title and the three ids all go as String.
     */
    void toPaymentActivity(String costTitle, String mFeesID, String mRoomID, String mCustID);

    void toServiceFeeAddActivity(String custID, String roomID, String incidentID, String coordinateNum, String commId);

    /**
     * price goes as a String, not as a number.
     */
    void getOnPay(String custID, String roomID, String incidentID, String price);

}
