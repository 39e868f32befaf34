/*
 * Declares what the indoor report entry screen must provide, on top of BaseView. Setters fill the
 * person, phone, type, room and content fields and the radio choices. "to" methods open camera,
 * picture, room, type and line screens. uploadImage and uploadContent send the report.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface ReportIndoorView extends BaseView {

    void setLlRoomSignVisible(int visible);

    void setLlReportSmallTypeVisible(int visible);

    void setRbReportComplaints1Checked(boolean checked);

    void setRbReportComplaints2Checked(boolean checked);

    /**
     * The report-from options each have a Checked setter and an Enable setter.
     */
    void setRbReportFrom1Checked(boolean checked);

    void setRbReportFrom2Checked(boolean checked);

    void setRbReportFrom2Enable(boolean enable);

    void setRbReportFrom1Enable(boolean enable);

    void setRbReportResponsible1Checked(boolean checked);

    void setRbReportResponsible2Checked(boolean checked);

    void setEtReportPersonText(String person);

    void setEtReportPhoneText(String phone);

    void setDealTimeText(String text);

    void setTvReportBigTypeText(String text);

    void setTvReportSmallTypeText(String text);

    void setTvRoomSignText(String text);

    void setRbreportfrom2(boolean checked);

    void setEdContentText(String text);

    void setReportType1(boolean checked);

    void setReportType2(boolean checked);

    void showSelectCamera();

    void toCameraView(int requestCode);

    void toSelectRoom();

    /**
     * sroomSign and position are ints. The other three values go as String.
     */
    void toSelectReportSmallType(String num, int sroomSign, String preTenantName, String hireType, int position);

    /**
     * repairTypeCode is an int, while category and remark go as String.
     */
    void toSelectReportType(String reportCategory, int repairTypeCode, String remark);

    void initListener();

    void uploadImage(String[] paths);

    /**
     * areaId, reportFrom and reportType are the only ints among the eighteen values. noAssessment
     * and isDistribute go as String.
     */
    void uploadContent(String smallType, String category, String reportUserName, String number, String reportUserPhone, String content, String noAssessment, String apartmentNum, int areaId, String isDistribute, int reportFrom, int reportType, String planDate, String watchman, String areaName, String addressId, String addressName, String source_async);

    void result(String address);

    void toSelectView(int requestCode);

    void toPictureEditerView(String path);

    void toPictureView(String path);

    /**
     * Areas are offered as a list of ReportPublicAreaBean.
     */
    void showSelectArea(List<ReportPublicAreaBean> beans);

    void getAreaName();

    /**
     * This takes a PointIncident from the inspection plan beans, not a report bean.
     */
    void setPlanResult(PointIncident pointIncident);

    void showTime();

    void initActionBar();

    void exit();

    void toReportLineActivity();

    void initRecyclerView();

    void setFileList(List<FileTypeBean> beans);

    void getEquipmentNameActivity(String s);

    void setTvTimeText(String text);

}
