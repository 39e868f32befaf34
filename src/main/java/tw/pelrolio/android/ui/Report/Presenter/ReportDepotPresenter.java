/*
 * Declares an Intent-based init, back and forward navigation, and two methods that take a
 * ReportDepotBean list.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDepotBean;

public interface ReportDepotPresenter {
    void init(Intent intent);

    void setList(List<ReportDepotBean> depots);

    void back();

    void toNext(ReportDepotBean reportDepotBean);

    void next(List<ReportDepotBean> depots);

}
