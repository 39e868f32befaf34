/*
 * Screen contract for an incident's material list. It covers setup, fetching by community and
 * incident id, list and empty-state display, an add button with its own visibility, and
 * navigation.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialBean;

public interface MaterialView {

    void initActionBar();
    void initListener();
    void initRecycleView();
    void initFresh();
    void showMsg(String msg);
    void getIncidentMaterialList(String commID, String incidentID);
    void setVisible(int visible);
    void setAddVisible(int visible);
    void exit();
    void setList(List<MaterialBean> list);
    void toReportLyLcActivity(String commId, String course, String corpTypeID);

}
