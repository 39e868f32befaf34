/*
 * Declares an Intent-based init, list and selection setters, and an int-keyed view switch.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

public interface ReportDealDetailPresenter {
    void init(Intent intent);

    void showDialog();

    void setReportDealDetail(List<ReportDealDetailBean> reportDealDetail);

    void setSelect(ReportPublicAreaBean areaBean);

    /**
     * The only non-void member; it returns the incident ID as a String.
     */
    String getIncidentID();

    void switchView(int requestCode);

    void initData();
}
