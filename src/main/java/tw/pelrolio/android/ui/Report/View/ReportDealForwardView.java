package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportForwardBean;

/**
 * View for a report's paged forwarding records.
 */
public interface ReportDealForwardView {


    void initMaterialRefresh();

    void initRecyclerView();

    /**
     * 初始化点击事件
     */
    void initListener();

    void exit();

    void setRefreshEnable(boolean var);

    void setFabAddVisible(int var);

    void setNoContentVisible(int var);

    void setCanLoadMore(boolean var);

    void setReportForwardList(List<ReportForwardBean> reportForwardBeenList);

    void addReportForwardList(List<ReportForwardBean> reportForwardBeenList);

    void showMsg(String msg);

    /**
     * page and pageSize request one slice of the forwards for an incident.
     */
    void getReportForwardList(String commId, String incidentId, int page, int pageSize);

    /**
     * drClass is an int but corpTypeId is a String, so the two type values are easy
     * to mix up.
     */
    void toReportForwardActivity(String commID, String mIncidentID, String incidentPlace,
                                 int drClass, String duty, String bigTypeName, String corpTypeId, boolean isTouSu);
}
