/*
 * Screen contract for a paged list of reports to close. getReportCloseList asks for a page of a
 * given size, setList and addList deliver results, setCanLoadMore toggles paging, and
 * setRlNoContentVisible toggles a placeholder.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportCloseBean;

public interface ReportCloseView {

    void initActionBar();

    void initTabLayout();

    void initRecyclerView();

    void initMaterialRefresh();

    void setCanLoadMore(boolean var);

    void setList(List<ReportCloseBean> list);

    void setRlNoContentVisible(int var);


    void getReportCloseList(String commId, int taskType, int page, int pageSize);

    void addList(List<ReportCloseBean> list);

    void showCallDialog(String linkphone);

    /**
     * isAll is passed through to the detail screen.
     */
    void toReportCloseDetailActivity(String commID, String incidentID, int canClose, boolean isAll);

    void showMsg(String s);

    void exit();
}
