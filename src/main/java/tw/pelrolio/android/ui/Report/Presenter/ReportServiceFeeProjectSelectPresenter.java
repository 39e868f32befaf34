/*
 * Declares presenter steps for ReportServiceFeeProjectBean choices; setReportServiceFeeProjectList
 * is overloaded to take either the whole list or one bean with a selected flag.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;

public interface ReportServiceFeeProjectSelectPresenter {
    void init();

    void setReportServiceFeeProjectList(List<ReportServiceFeeProjectBean> reportServiceFeeProjectList);

    void setReportServiceFeeProjectList(ReportServiceFeeProjectBean p, boolean isSelect);

    void exit();

    void onSelect(ReportServiceFeeProjectBean report);
}
