/*
 * Declares what a report-entry screen expects from its presenter. It has an Intent-based init and
 * setters for report type, small type, room, area, source, complaint flag and responsible party.
 * Files are handled by path, navigation is keyed by int request codes, and submit receives the
 * form as raw Strings. Every member returns void, so results reach the view only through the
 * implementation.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface ReportAcceptPresenter {
    void init(Intent intent);

    void onOpenFile(String path);

    void onDelFile(String path);

    void initFileList();

    void onSwitchType(int type);

    void clear();

    /**
     * Overloaded with setReportType(JhReportTypeBean): an int argument binds here, while a literal
     * null can only bind to the bean version.
     */
    void setReportType(int reportType);

    void setReportSmallType(JhReportTypeBean jhReportTypeBean);

    void setRoomSignBean(RoomSignBean roomSignBean);

    void setReportFrom(int from);

    void setIsComplaints(boolean isComplaints);

    void setReportResponsible(String responsible);

    void showSelectCamera();

    void showSelectArea(List<ReportPublicAreaBean> areaBeanList);

    void setAreaName(ReportPublicAreaBean areaBean);

    void showTime();

    void toSelectReportType();

    void reportSuccess(String incidentID);

    void toSelectReportSmallType();

    /**
     * Five Strings in fixed order: person, phone, content, reserveDate, deviceName. Swapping any of them
     * still compiles.
     */
    void submit(String person, String phone, String content, String reserveDate, String deviceName);

    void submitContent(String content);

    void setReportType(@Nullable JhReportTypeBean category);

    void toSelectArea();

    void toSelectRoom();

    void toSelectView(int requestCode);

    void addFile(String path);

    void toCameraView(int requestCode);

    void toPictureEditerView(String path);

    void toEquipmentNameActivity();

    void toFixing(EquipmentFixingBean bean);
}
