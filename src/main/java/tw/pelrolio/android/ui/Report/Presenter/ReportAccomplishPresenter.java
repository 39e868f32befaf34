/*
 * Declares the presenter side of a screen that finishes handling a report. Online and offline
 * saves take the same text fields. Setters cover small type, room, amount, signature paths and
 * deal details, and the remaining members handle navigation, camera and files, keyed by path or
 * int request code. Every member returns void.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface ReportAccomplishPresenter {
    void init(Intent intent);

    void addFile(String path);

    void onOpenFile(String path);

    void onDelFile(String path);

    void getTvDeviceClean();

    void setReportSmallType(JhReportTypeBean bean);

    void setRoomSignBean(RoomSignBean roomSignBean);

    void toSelectReportSmallType();

    void toSignUser();

    void toSignUserPreview();

    /**
     * The amount arrives as a double rather than as text.
     */
    void seAmount(double amount);

    /**
     * onSave and onSaveOffLine take the same Strings in the same order: content, dealInfo,
     * overdue.
     */
    void onSave(String content, String dealInfo, String overdue);

    void onSaveOffLine(String content, String dealInfo, String overdue);

    void setResult();

    void toSelectRoom();

    void showSelectCamera();

    void toSelectView(int requestCode);

    void toCameraView(int requestCode);

    void toPictureEditerView(String path);

    void toServiceFeeAddActivity();

    void selectOverDueReason();

    /**
     * Receives the full reason list, while onSelectOverDueReason takes a single bean of the same
     * type.
     */
    void showOverDueReasonSelectDialog(List<ReportOverDueReasonBean> selectOverDueReason);

    void toEquipmentNameActivity();

    void toFixing(EquipmentFixingBean bean);

    void postBlImage(String path);

    void toRefresh();

    void setReportDealDetail(List<ReportDealDetailBean> reportDealDetail);

    void getCheck();

    /**
     * Both signature-path setters take one String, so the compiler cannot catch a call to the
     * wrong one.
     */
    void setSignUserPath(String signUserPath);

    void setOffLineSignUserPath(String offLineSignUserPath);

    void submitContent(String content);

    void onSelectOverDueReason(ReportOverDueReasonBean bean);
}
