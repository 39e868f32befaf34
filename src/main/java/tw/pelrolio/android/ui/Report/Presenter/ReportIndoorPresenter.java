/*
 * Declares indoor report entry. It has an Intent-based init and setters for type, source, area,
 * room and an offline LineIndoorBean. Files are handled by path and navigation by int request
 * code. Both submit and saveLocal take the same four Strings, and a further member navigates to
 * the offline line list.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface ReportIndoorPresenter {
    void init(Intent intent);

    void onOpenFile(String path);

    void onDelFile(String path);

    void initFileList();

    void setReportType(int reportType);

    void setReportResponsible(String reportResponsible);

    void setIsComplaints(boolean isComplaints);

    void setReportFrom(int from);

    void setReportSmallType(JhReportTypeBean reportSmallType);

    void setRoomSignBean(RoomSignBean roomSignBean);

    void setAreaName(ReportPublicAreaBean areaBean);

    /**
     * Takes a LineIndoorBean, the type that the offline list loads and deletes through
     * LineReportModel.
     */
    void setIndoorBean(LineIndoorBean indoorBean);

    void showSelectCamera();

    void showSelectArea(List<ReportPublicAreaBean> areaBeanList);

    void showTime();

    void toSelectReportType();

    void toSelectArea();

    void toSelectRoom();

    void toSelectReportSmallType();

    /**
     * Four Strings in order: person, phone, content, reserveDate.
     */
    void submit(String person, String phone, String content, String reserveDate);

    void reportSuccess(String incidentID);

    void submitContent(String content);

    void toSelectView(int requestCode);

    void addFile(String path);

    void setReportType(@Nullable JhReportTypeBean category);

    void toCameraView(int requestCode);

    void toPictureEditerView(String path);

    void toEquipmentNameActivity();

    void toFixing(EquipmentFixingBean bean);

    /**
     * Four Strings in order: person, phone, content, reserveDate.
     */
    void saveLocal(String person, String phone, String content, String reserveDate);

    void toReportLineActivity();
}
