package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * Suppresses every warning for this type, so IDE and lint checks report nothing here.
 */
@SuppressWarnings("ALL")
public interface ReportDealServiceFeeView extends BaseView {

    void initListener();

    void initRecyclerView();

    void getQueryOrderStatus(String orderId);

    void getDealServiceFeeInfo(String reportId, String userId);

    void setAdapterClean(boolean clean);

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
     * amount is a String but charged is a double, so the caller has to keep the two values
     * consistent.
     */
    void cleanFee(String reportId, String amount, double charged);

    void toScanView(int requestCode);

    void toPaymentActivity(String orderId, String orderNum, String amount, String reportId);

    void toServiceFeeAddActivity(String reportId, String userId, String name, String fee, String register);

    void getOnPay(String orderId, String reportId, String amount, String payType);

}
