/*
 * Declares an Intent-based init, a deal-detail list setter, an area-bean selection setter, a
 * dialog trigger and an int-keyed view switch, all returning void.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

public interface ReportCloseDetailPresenter {
    void showDialog();

    void init(Intent intent);

    void setReportDealDetail(List<ReportDealDetailBean> reportDealDetail);

    void setSelect(ReportPublicAreaBean areaBean);

    void switchView(int requestCode);

}
