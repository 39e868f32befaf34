/*
 * Declares what the dispatch detail screen for one report must provide. Setters fill its fields,
 * radio choices and lists, and request methods load the report, its dispatch users, area names and
 * permissions. dispatchSingle sends the report to the chosen users. The interface keeps no state
 * of its own.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ScheduleBean;

public interface ReportDispatchSingleDetailView {

    void initActionBar();

    void initRecyclerView();

    void initListener();

    /**
     * toPictureView is overloaded: it opens either one path or an ArrayList of paths.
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

    /**
     * Each of the responsible and complaints radio pairs has two separate Checked setters, one for
     * each option.
     */
    void setRbReportResponsible1Checked(boolean checked);

    void setRbReportResponsible2Checked(boolean checked);

    void toSelectDispatchUser(boolean singleSelect);

    /**
     * This takes commId and incidentId, while the report-handling screen's delete method takes a
     * report id and a number.
     */
    void toReportDelActivity(String commId, String incidentId);

    /**
     * The order here is place, type, duty, commId. ReportDealInfoView uses place, type, commId,
     * duty, and since both are String a swap would still compile.
     */
    void toSelectReportCategory(String place, int type, String duty, String commId);

    void setRbReportComplaints1Checked(boolean checked);

    void setRbReportComplaints2Checked(boolean checked);

    void setTvComplaintText(String text);

    void setTvReserveTimeText(String text);

    /**
     * The dispatch user request needs only the corpTypeId.
     */
    void getDispatchUser(String corpTypeId);

    void setBtDelBackground(int background);

    void getAreaName();

    void getReportDetail(String commID, String incidentID);

    /**
     * Areas are offered as a list of ReportPublicAreaBean.
     */
    void showSelectArea(List<ReportPublicAreaBean> bean);

    void hintDialog(String msg);

    /**
     * type is the only int. Every other value, including ids, is passed as a String.
     */
    void dispatchSingle(String commId, String incidentId,String content,String duty,String corpTypeId,String userNames,String userIds,int type,String assistantMan,String regionalId,String remark);

    void showMsg(String msg);

    void exit();

    /**
     * position is the only parameter of the permission request.
     */
    void getCanDispatchSinglePermission( int position);

    /**
     * getAppName is the only member here that returns a value.
     */
    String getAppName();

    void setEquipmentText(String deviceName);

    void setTvRoomSignVisible(int visible);

    void setBtDelEnable(boolean enable);

    /**
     * powerType is an int and commId is a String.
     */
    void gteCanAbandon(String commId, int powerType);

    void setPowerVisibe(int visible);

    void setBtDelVisible(int visible);

    /**
     * Dispatch users arrive as a list of ReportDealUserBean.
     */
    void setDealUserList(List<ReportDealUserBean> list);

    void callPhone(String mobile);

    void getWarningDetail(String commID, String incidentID);

    /**
     * The equipment value is an int here, while setEquipmentText takes the device name as a
     * String.
     */
    void setEquipment(int equipment);

    /**
     * showPhoneDialog takes several numbers as an array, and showCallDialog takes one.
     */
    void showPhoneDialog(final String[] mobile);

    void showCallDialog(final String s);
}
