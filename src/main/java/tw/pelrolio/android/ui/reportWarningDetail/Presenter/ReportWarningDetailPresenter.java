/*
 * Contract between the report detail screen and its presenter: init starts from the launch intent,
 * setReportWarningDetail receives the loaded records, and the remaining methods relay phone and
 * hint actions.
 */
package tw.pelrolio.android.ui.reportWarningDetail.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;

/**
 * 报事详情 Presenter 接口
 * <p>
 */
public interface ReportWarningDetailPresenter {
    void init(Intent intent);

    String getIncidentID();

    void setReportWarningDetail(List<ReportDealDetailBean> reportDealDetailBeanList);

    void showPhoneDialog(String[] phones);

    void hintDialog(String phone);

    void callPhone(String phone);
}
