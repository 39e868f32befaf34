package tw.pelrolio.android.ui.Search.View;

import java.util.List;
import tw.pelrolio.android.bean.Search.JhReportSearchBean;

/**
 * Paged list of incident search results, either all or my own.
 */
public interface ReportSearchDetailView {

    void addList(List<JhReportSearchBean> data);

    void addMySearchList(List<JhReportSearchBean> data);

    void initActionBar(String title);

    void initRecyclerView(boolean isMy);

    void initRefresh();

    void search(String mIncidentNum, String commID, String regionalPlace, String houseKeeper, String dealUser, int reportType, String reportState, String roomID, String startDate, String endDate, String dealStartDate, String dealEndDate, String dealState, String admiUser, String mSource, String isComplaints, int pageIndex, int pageSize);

    void setList(List<JhReportSearchBean> data);

    void setMySearchList(List<JhReportSearchBean> data);

    void showMsg(String msg);

    void toWarningDetailActivity(String commID, String incidentIDs);
}
