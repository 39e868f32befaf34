/*
 * Screen contract for registering a report. It covers setup calls and setters that mirror each
 * form field: category, the complaint, responsibility and source radio pairs, reporter, device,
 * area, room and time. It also covers navigation to the pickers, camera and picture screens, and
 * upload of the images and the form.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

public interface ReportAcceptView {
    void initActionBar();

    void initListener();

    void initRecyclerView();

    void initTabLayout();

    void toSelectReportType(String corpTypeId, int incidentTaskId, String typeId);

    /**
     * requestCode tells the returned results apart. The ids are Strings, while roomCode is an int.
     */
    void toSelectReportSmallType(String typeId, int requestCode, String incidentID, String incidentTaskID, int roomCode);

    void getAreaName();

    void showMsg(String msg);

    void setLlReportSmallTypeVisible(int visbility);

    void setTvReportBigTypeText(String text);

    void setTvReportSmallTypeText(String text);

    void setEdContentText(String s);

    //是否客户抱怨
    void setRbReportComplaints1Checked(boolean var);

    /**
     * Each radio in a pair has its own setter, so callers must set one to true and the other to
     * false themselves.
     */
    void setRbReportComplaints2Checked(boolean var);

    //设置责任人
    void setRbReportResponsible1Checked(boolean var);

    void setRbReportResponsible2Checked(boolean var);

    void setRbReportFrom1Checked(boolean var);
    /**
     * Enabled and checked states are separate, so a source radio can be shown checked but locked.
     */
    void setRbReportFrom1Enable(boolean var);

    void setRbReportFrom2Checked(boolean var);
    void setRbReportFrom2Enable(boolean var);

    void setEtReportPersonText(String s);

    void setEtReportPhoneText(String s);

    void setTvEquipmentText(String var);

    void setLlDeviceVisible(int var);

    void setLlAreaNameVisible(int var);

    void setTvTitle(String var);

    void setTvAreaNameText(String var);

    void setTvAreaNameEnable(boolean var);

    void setTvDeviceClickable(boolean var);

    void setImCleanVisible(int var);

    void getEquipmentNameActivity(String var);

    void setTabVisible(int var);


    void setFileList(List<FileTypeBean> list);


    /**
     * Images go as a String array, separately from uploadContent.
     */
    void uploadImage(String[] imgUrls);


    /**
     * Three radio choices go as ints (source, complaint and responsibility) among many String
     * fields in a fixed order. Swapping two Strings still compiles, so callers must follow the
     * declared order.
     */
    void uploadContent(String commId, String corpID, String incidentID, String setDuty, String reprotPerson, String reportPhone,
                       String dealInfo, String reportTime, int reportRvFrom1, String tvAreaName, int reportRvComplaints2, int reportRvResponsible,
                       String equipmentId, String equipmentNo, String reportTypeId, String equipmentName,
                       String reportSmallTypeId, String reportSmallType);

    void setTvTimeText(String var);

    void setTvRoomSignText(String var);

    void toCameraView(int code);

    void toSelectView(int code);


    void toPictureEditerView(String selectPath);

    void showSelectCamera();

    void toPictureView(String s);

    void toSelectRoom();

    void showTime();

    void showArea();

    /**
     * Unlike showArea, this receives the public area beans to choose from.
     */
    void showSelectArea(List<ReportPublicAreaBean> list);

    void setLlRoomSignVisible(int var);

    /**
     * Receives an inspection-plan point incident rather than a report bean.
     */
    void setPlanResult(PointIncident planResult);

    void result(String s);

    void setDealTimeText(String time);

    void exit();

    void setRbreportfrom2(boolean var);
}
