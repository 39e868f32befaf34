/*
 * Declares what the screen for handling one report must provide. Text setters fill its fields,
 * button setters enable and colour its actions, "to" methods open other screens with the ids they
 * need, and request methods send report ids, images and content. The interface holds no state and
 * fixes no call order, so an implementation decides both. Most setters take a single String,
 * boolean or int.
 */
package tw.pelrolio.android.ui.Report.View;

import android.graphics.Bitmap;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.ScheduleBean;

public interface ReportDealInfoView {

    void initListener();

    /**
     * onReceiving and onArrive take the display number as well as the id, so an implementation has
     * both without a lookup.
     */
    void onReceiving(String reportId, String reportNum);

    void onArrive(String reportId, String reportNum);

    /**
     * type is an int and reportId is a String, so the two can't be swapped by mistake.
     */
    void getCanAbandon(String reportId, int type);

    void setBtnReceivingText(String text);

    /**
     * Visibility setters in this interface take an int rather than a boolean.
     */
    void setLLScheduleVisible(int visible);

    void setRgReportCompliantVisible(int visible);

    void setTvAreaNameVisible(int visible);

    /**
     * File attachments arrive as FileTypeBean items and schedule entries arrive as ScheduleBean
     * items, each as a whole list.
     */
    void setFileList(List<FileTypeBean> beans);

    void setScheduleList(List<ScheduleBean> beans);

    void setTvDealInfoText(String text);

    void setTvDispatchTimeText(String text);

    void setTvReceivingTimeText(String text);

    void setTvArriveTimeText(String text);

    void setTvDueAmountText(String text);

    void setTvOverDueReasonText(String text);

    void setTvKpiRatioText(String text);

    void setTvSignUserText(String text);

    void setTvDealManText(String text);

    void setTvAssistantManText(String text);

    void setTvAllotText(String text);

    void setRbReportComplaints1Checked(boolean checked);

    void setRbReportComplaints2Checked(boolean checked);

    void setRbReportResponsible1Checked(boolean checked);

    void setRbReportResponsible2Checked(boolean checked);

    void setTvDeviceNameText(String text);

    void setTvAreaNameText(String text);

    void setTvReportUserNameText(String text);

    void setTvReportContactText(String text);

    void setTvReportCategoryText(String text);

    void setTvReportSmallTypeText(String text);

    void setTvSourceText(String text);

    void setTvReportNumText(String text);

    void setTvIncidentDateText(String text);

    void setTvRatedWorkHourText(String text);

    void setEtReportContentText(String text);

    void setTvReportRoomNameText(String text);

    void setTvReportRoomSignText(String text);

    void setTvReportRoomNameVisible(int visible);

    void setTvComplaintText(String text);

    void setTvReserveTimeText(String text);

    void setTvDealLimitText(String text);

    void initRecyclerView();

    /**
     * Each action button from here down has a pair of setters: Enable takes a boolean and
     * Background takes an int.
     */
    void setBtCompleteEnable(boolean enable);

    void setBtCompleteBackground(int background);

    void setBtConfirmEnable(boolean enable);

    void setBtConfirmBackground(int background);

    void setBtDelEnable(boolean enable);

    void setBtDelBackground(int background);

    void setBtArriveEnable(boolean enable);

    void setBtArriveBackground(int background);

    void setBtReceivingEnable(boolean enable);

    void setBtReceivingBackground(int background);

    void setBtForwardEnable(boolean enable);

    void setBtForwardBackground(int background);

    void setBtFollowupEnable(boolean enable);

    void setBtFollowupBackground(int background);

    void setBtDelayEnable(boolean enable);

    void setBtDelayBackground(int background);

    void setBtAssistEnable(boolean enable);

    void setBtAssistBackground(int background);

    void setLlDealVisible(int visible);

    void setLlSignVisible(int visible);

    void setBtAmountVisible(int visible);

    void setBtnReceivingVisible(int visible);

    void setBtnArriveVisible(int visible);

    void setBtConfirmText(String text);

    void setStatusVisible(int visible);

    /**
     * The sign user image can be set from a path String or, below, from a Bitmap.
     */
    void setIvSignUserPath(String path);

    void setIvSignUserBitmap(Bitmap bitmap);

    void setLlSignUserPreviewVisible(int visible);

    void setllSignUserEnable(boolean enable);

    void getEquipmentNameActivity(String equipmentId);

    /**
     * The requestCode is passed through, so the caller can tell which request a result belongs to.
     */
    void toCameraView(int requestCode);

    void toSelectView(int requestCode);

    /**
     * toPictureView and toPictureEditerView take the same single path String.
     */
    void toPictureView(String path);

    void toPictureEditerView(String path);

    void getConfirm(String reportId);

    void callPhone(String content);

    void postBlImage(String reportId, String path);

    void toSignUser(String reportId, boolean isEdit);

    void getOverDueReason(String reportId);

    void showMsg(String msg);

    /**
     * showPhoneDialog takes several numbers as an array, while callPhone and showCallDialog take
     * one String.
     */
    void showPhoneDialog(final String[] strings);

    /**
     * type is the only int. The ids, status, remark and fileStr all go as String.
     */
    void uploadContent(String commId, String id, String companyId, String inCid, String dealId, String status, int type, String remark, String fileStr);

    void showTakePhotoDialog();

    /**
     * drClass and appComplaint are ints. The ids, place, names and duty go as String.
     */
    void toReportForwardActivity(String commId, String incidentId, String place, int drClass, int appComplaint, String bigTypeName, String bigCorpTypeId, String duty);

    /**
     * This takes the whole ReportDealDetailBean, and isComplete selects between the two boolean
     * cases.
     */
    void toReporAccomplishActivity(String reportId, ReportDealDetailBean bean, boolean isComplete);

    void toReportDelActivity(String reportId, String reportNum);

    /**
     * isOverDue and isOffLine are separate flags, so all four combinations can be passed.
     */
    void toReportFollowActivity(String commId, String incidentId, boolean isOverDue, boolean isOffLine);

    void toDisposeFileActivity(String reportId, String reportNum);

    void toApplyActivity(String title, ReportDealDetailBean bean);

    void toSelectReportSmallType(String place, int type, String bigTypeCode, String duty);

    void toSelectReportCategory(String place, int type, String commId, String duty);

    /**
     * fee goes as a String, not as a number.
     */
    void toServiceFeeAddActivity(String reportId, String userId, String name, String fee, String register);

    /**
     * checkPermission and getAppName are the only members here that return a value.
     */
    boolean checkPermission(String per);

    void showOverDueReasonSelectDialog(List<ReportOverDueReasonBean> overDueReasonList);

    void showUserPath();

    void hintDialog(String message);

    /**
     * All eleven values go as String, including imgUrls, signUserPath and eqId.
     */
    void submitContent(String commId, String incidentId, String content, String corpTypeId, String typeCode, String dealInfo, String overdueReason, String imgUrls, String signUserPath, String dealResult, String eqId);

    /**
     * Several images go in one call as an array of paths.
     */
    void uploadImage(String[] paths);

    void exit();

    void showSelectCamera();

    String getAppName();

    void showCallDialog(String number);
}
