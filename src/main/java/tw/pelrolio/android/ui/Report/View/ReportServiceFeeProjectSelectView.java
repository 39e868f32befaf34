/*
 * Contract for a service-fee item picker. The caller loads items with getReportServiceFeeProject,
 * fills the list, and reports a choice through onSelect or showSelectDialog.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;

/**
 * 服务费项目选择
 */

public interface ReportServiceFeeProjectSelectView {
    void onSelect(ReportServiceFeeProjectBean reportServiceFeeProjectBean);

    /**
     * Pairs the chosen item with a boolean whose meaning this interface leaves to the implementer.
     */
    void showSelectDialog(ReportServiceFeeProjectBean reportServiceFeeProjectBean, boolean b);

    void setTitle(String title);

    void exit();

    void setNoContentVisible(int visible);

    void setReportServiceFeeProjectList(List<ReportServiceFeeProjectBean> beenList);

    void initActionBar();

    void initRecyclerView();

    void getReportServiceFeeProject();

    void showMsg(String msg);
}
