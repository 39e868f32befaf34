package tw.pelrolio.android.ui.Search.View;

import java.util.List;

import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

/**
 * Incident search form: filters, pickers and the start of the search.
 */
public interface ReportSearchView {

    void initActionBar(String title);

    void initListener();

    void initMySearchUI(boolean isMySearch);

    void showMsg(String msg);

    void setTvStartTimeText(String text);

    void setTvEndTimeText(String text);

    void setRbReportTousu1Checked(boolean checked);

    void setRbReportTousu2Checked(boolean checked);

    void toSelectReportSourceLis(List<String> all, List<String> selected);

    void setTvReportSourceText(String text);

    void toSelectReportStatus(List<String> all, List<String> selected);

    void setTvReportStatusText(String text);

    void getProject();

    void setTvFirm(List<Community> list);

    void showProjectList(List<Community> list);

    void setTvProjectName(String name);

    void dialogDismiss();

    void getJhUserList(int flag);

    void toSelectReportDealUser(List<JhUserBean> all, List<JhUserBean> selected);

    void setTvSelectDealUserText(String text);

    void toSelectResponsibleUser(List<JhUserBean> all, List<JhUserBean> selected);

    void setTvSelectResponsibleUserText(String text);

    void getJhHouseKeeperUserList();

    void toSelectHouseKeeperUser(List<JhUserBean> all, List<JhUserBean> selected);

    void setTvSelectHouseKeeperUserText(String text);

    void toSelectRoom();

    void setTvSelectRoomText(String text);

    void getReportPublicAreaList();

    void toSelectPublic(List<ReportPublicAreaBean> all, List<ReportPublicAreaBean> selected);

    void setTvSelectPublicText(String text);

    void toReportSearchDetail(String incidentNum, String startDate, String endDate, String dealStartDate,
                              int reportType, boolean isComplaints, String source, String reportState,
                              String dealUser, String admiUser, String houseKeeper, String roomID,
                              String regionalPlace, String dealEndDate, String commID, String dealState);

    void toMySearchDetail(String incidentNum, String startDate);
}
