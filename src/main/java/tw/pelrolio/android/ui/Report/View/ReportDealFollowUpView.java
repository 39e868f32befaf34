/*
 * Screen contract for an incident's follow-up records. The records load page by page with refresh
 * and load-more, and an add button opens the follow-up screen.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportFollowUpBean;

public interface ReportDealFollowUpView {

    /**
     * 初始化点击事件
     */
    void initListener(); //初始化监听事件

    void initMaterialRefresh();

    void initRecyclerView();

    void setRefreshEnable(boolean var);

    void setFabAddVisible(int var);

    void setNoContentVisible(int var);

    void setCanLoadMore(boolean var);

    void setReportDealFollowUpList(List<ReportFollowUpBean> reportDealFollowUpBeanList);

    void addReportDealFollowUpList(List<ReportFollowUpBean> reportDealFollowUpBeanList);


    /**
     * Fetches one page by community and incident id, using the page number and page size the
     * caller gives.
     */
    void getDealFollowUpInfo(String commId, String incidentID, int page, int pageSize);


    void showMsg(String msg);

    /**
     * isOverDue and the follow-up type text (dispose) are passed on to the follow-up screen.
     */
    void toReportFollowActivity(String commID, String incidentID, boolean isOverDue, String dispose);

}
