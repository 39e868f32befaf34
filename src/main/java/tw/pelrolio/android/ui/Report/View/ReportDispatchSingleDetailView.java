package tw.pelrolio.android.ui.Report.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ScheduleBean;

/**
 * Contract for the screen that dispatches a single report to a handler.
 */
public interface ReportDispatchSingleDetailView {

    void initActionBar();

    void initRecyclerView();

    void initListener();

    /**
     * There are two overloads, one for a single path and one for an ArrayList. A bare null
     * argument would not compile here without a cast.
     */
    void toPictureView(String path);

    void toPictureView(ArrayList<String> list);

    void setRgReportCompliantVisible(int visible);

    void setFileList(List<FileTypeBean> bean);

    void setScheduleList(List<ScheduleBean> bean);

    void setTvDispatchUserText(String text);

    void setTvAssistantManText(String text);

    void setTvReportCategoryText(String text);

    void setTvSourceText(String text);

    void setTvReportNumText(String text);

    void setTvIncidentDateText(String text);

    void setTvReportContactText(String text);

    void setLlAreaVisible(int visible);

    void setLLScheduleVisible(int visible);

    void setTvAreaText(String text);

    void setEtReportContentText(String text);

    void setTvReportUserNameText(String text);

    void setTvReportRoomSignText(String text);

    void setTvReportRoomNameText(String text);

    void setRbReportResponsible1Checked(boolean checked);

    void setRbReportResponsible2Checked(boolean checked);

    void toSelectDispatchUser(boolean isWritten);

    void toReportDelActivity(String reportId, String reportNum);

    void toSelectReportCategory(String reportId, int category, String planName, String priority);

    void setRbReportComplaints1Checked(boolean checked);

    void setRbReportComplaints2Checked(boolean checked);

    void setTvComplaintText(String text);

    void setTvReserveTimeText(String text);

    void getDispatchUser(String areaName);

    void setBtDelBackground(int background);

    void getAreaName();

    void getReportDetail(String reportId, String reserveId);

    void showSelectArea(List<ReportPublicAreaBean> bean);

    void hintDialog(String msg);

    /**
     * majorId is the only int. Every other value, including ids, is passed as a String.
     */
    void dispatchSingle(String reportId, String reportNum,String reserveId,String complaintId,String complaintStatus,String areaCode,String repairContent,int majorId,String places,String planId,String complaintTypeId);

    void showMsg(String msg);

    void exit();

    void getCanDispatchSinglePermission( int position);

    String getAppName();

    void setEquipmentText(String deviceName);

    void setTvRoomSignVisible(int visible);

    void setBtDelEnable(boolean enable);

    /**
     * Takes an int powerType, the same shape as getCanAbandon on the report-handling screen.
     */
    void gteCanAbandon(String mIndentNum, int powerType);

    void setPowerVisibe(int visible);

    void setBtDelVisible(int visible);

    void setDealUserList(List<ReportDealUserBean> list);

    void callPhone(String mobile);

    void getWarningDetail(String reportId, String category);

    void setEquipment(int equipment);

    /**
     * final on these parameters is not part of the signature and does not bind implementations.
     */
    void showPhoneDialog(final String[] mobile);

    void showCallDialog(final String s);
}
