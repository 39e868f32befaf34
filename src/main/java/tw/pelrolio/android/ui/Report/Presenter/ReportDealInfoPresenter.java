/*
 * Declares the presenter contract for a screen that works on one report. It covers receive, arrive
 * and save actions that take text fields, and setters for detail, permissions, amounts, times and
 * small type. It also covers phone contact, a file list keyed by URL strings and navigation to
 * related screens. getAddFileStr is its only non-void member, paired with setAddFileStr.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;

public interface ReportDealInfoPresenter {
    void init();

    /**
     * Two Strings in order, remark then time; a swap still compiles.
     */
    void onReceiving(String remark, String time);

    void onArrive(String time);

    /**
     * The texts of the content, small type, deal info and overdue reason fields.
     */
    void onSave(String content, String smallType, String info, String overdue);

    void submitContent(String content);

    void onSelectOverDueReason(ReportOverDueReasonBean reportOverDueReasonBean);

    void selectOverDueReason(String receivingTime);

    void getTvDeviceClean();

    void setSignUserPath(String signUserPath);

    void toPictureEditerView(String url);

    void setResult(boolean well);

    void getConfirm();

    void toApplyActivity(String type);

    void showOverDueReasonSelectDialog(List<ReportOverDueReasonBean> reportOverDueReasonBeanList);

    void setReportSmallType(JhReportTypeBean jhReportTypeBean);

    void toSelectReportSmallType();

    /**
     * Two booleans in order, well then state, with no type check on their order.
     */
    void setReportCanDealPermission(boolean well, boolean state);

    void toSelectReportCategory();

    void toDisposeFileActivity();

    void toReportFollowActivity();

    void addFile(String url);

    void toReportDelActivity();

    void toReportForwardActivity();

    void setList(List<String> list);

    void onDelFile(String url);

    String getAddFileStr();

    void setAddFileStr(String addFileStr);

    void initFileList();

    void onOpenFile(String url);

    void hintDialog(String content);

    void dealSuccess(String incidentID);

    /**
     * setAmount and setMinusAmount both take a double, so only the name tells them apart.
     */
    void setAmount(double amount);

    /**
     * Takes the origin as a String together with a ReportWarningBean.
     */
    void setActivityFrom(String activityFrom,ReportWarningBean reportWarningBean);

    void callContact();

    /**
     * Phone numbers arrive as a String array, while callPhone takes a single number.
     */
    void showPhoneDialog(String[] phoneArray);

    void callPhone(String phone);

    /**
     * Argument order is comm ID, detail bean, then isOffLine, matching
     * ReportDealForwardPresenter.setReportDealDetailBean.
     */
    void setReportDealDetail(String commID, ReportDealDetailBean reportDealDetail, boolean isOffLine);

    void showSelectCamera();

    void toSelectView(int view);

    void toCameraView(int requestCode);

    void toEquipmentNameActivity();

    void toFixing(EquipmentFixingBean bean);

    void toServiceFeeAddActivity();

    void toSignUser();

    void toSignUserPreview();

    void setTvArriveTimeText(String text);

    void setTvReceivingTime(String text);

    void setMinusAmount(double amount);

    void setBanPower(String banPower);
}
