/*
 * Declares what a depot selection screen must provide: it fetches a user's material warehouse
 * list, shows it, and returns the chosen ReportDepotBean.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDepotBean;

public interface ReportDepotView {
    void showMsg(String msg);

    void initActionBar();

    void initRecycleView();

    void exit();

    void setList(List<ReportDepotBean> list);

    void getIncidentMaterialWareHouseList(String userId);

    void setResult(ReportDepotBean bean);

    /**
     * dialogNext receives the chosen bean together with the whole list.
     */
    void dialogNext(ReportDepotBean bean, List<ReportDepotBean> list);
}
