/*
 * Screen contract for completing a report. It loads the detail and the overdue reasons, and
 * mirrors fields such as small type, device, deal info, room sign, signature, work hours, KPI
 * ratio and due amount. It also drives the pickers, camera and signing screens, and submits
 * images, signatures and the completion form.
 */
package tw.pelrolio.android.ui.Report.View;

import android.graphics.Bitmap;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

public interface ReportAccomplishView {

    void initActionBar();

    void initListener();

    void initRecyclerView();

    void initReFresh();

    void showMsg(String msg);

    void getReportDetail(String commId, String incidentId);

    void getOverDueReason(String commId);

    void setTvReportSmallTypeText(String s);

    void setTvDeviceNameText(String s);

    void setTvDealInfoText(String s);

    void setTvRoomSignText(String s);

    /**
     * The signature image can be set from a path or from a Bitmap.
     */
    void setIvSignUserPath(String s);

    void setIvSignUserBitmap(Bitmap bitmap);

    void setLlSignUserVisible(int var);

    void setLlSignUserPreviewVisible(int var);

    void setBtnAmountVisible(int var);

    void setTvSignUserText(String s);

    void setTvRatedWorkHourText(String s);

    void setTvKpiRatioText(String s);

    void setTvOverDueReasonText(String s);

    void setTvDueAmountText(String s);

    /**
     * Receives the overdue reason beans to choose from.
     */
    void showOverDueReasonSelectDialog(List<ReportOverDueReasonBean> overDueReasonList);

    void setRlCoseVisible(int var);

    void toServiceFeeAddActivity(String commId, String incidentId, String corpTypeID, String duty,
                                 String totalServiceFee);

    void getEquipmentNameActivity(String var);

    void getCheck(String s);

    /**
     * The only callback here that takes a double.
     */
    void intentResut(double result);

    void toPictureEditerView(String path);

    void toSelectView(int var);

    /**
     * All thirteen values are Strings, amounts and ratios included, in a fixed order that the
     * compiler cannot check.
     */
    void submitContent(String commID, String incidentID, String corpTypeID, String incidentTaskID, String dealInfo,
                       String bigTypeId, String roomSign, String signUser, String amount, String dueAmount, String kpiRatio,
                       String overDueRremark, String ratedWorkHour);

    void toSelectRoom();

    void toCameraView(int var);

    void uploadImage(String[] imgUrls);

    void setFileList(List<FileTypeBean> list);

    void showSelectCamera();

    void setEnable(boolean var);

    void toSelectReportSmallType(String typeId, int requestCode, String corpTypeID, String incidentTaskID, int roomCode);

    void setAmount(String s);

    void postBlImage(String commID, String incidentID);

    void setBtnAmountEnable(boolean var);

    void exit();

    boolean checkPermission(String permission);

    void setStatusVisible(int var);

    void setBtnSaveVisible(int var);

    void setRoomsign(int position);

    /**
     * Takes a resource id for the check button's background.
     */
    void setBtCheckBackground(int resId);

    void setBtCheckText(String s);

    void setBtCheckEnable(boolean var);

    /**
     * canSignUser is passed along with the community id to the signing screen.
     */
    void toSignUser(String commID, boolean canSignUser);

    void toPictureView(String s);

    /**
     * Sends the collected signature bitmaps with the community id.
     */
    void postSignUserBitmap(List<Bitmap> bitmaps, String mCommid);
}
