/*
 * Declares what the follow-up screen for a report must provide. It picks and previews images,
 * chooses an overdue reason and a follow type from fetched lists, uploads the attachments and
 * submits the follow-up text.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

public interface ReportFollowView {
    void initActionBar();

    void initListener();

    void toSelectView(int requestCode);

    void setBtnSaveVisible(int visible);

    void setFileList(List<FileTypeBean> bean);

    void toCameraView(int requestCode);

    void toPictureEditerView(String path);

    void toPictureView(String path);

    void showMsg(String msg);

    void showSelectCamera();

    /**
     * Attachments go as an array of paths, together with the ids and the follow text.
     */
    void uploadImage(String[] attachs, String commID, String incidentID, String followInfo);

    void showOverDueReasonSelectDialog(List<ReportOverDueReasonBean> bean);

    void getOverDueReason(String commID);

    void showIncidentFollowTypeSelectDialog(List<ReportFollowTypeBean> bean);

    void setTvOverDueReasonText(String text);

    void setTvFollowTypeText(String text);

    /**
     * checkPermission is the only member here that returns a value.
     */
    boolean checkPermission(String per);

    void getIncidentFollowType(String commID);

    void exit();

    void initRecyclerView();

    void setTvFollowInfoText(String text);

    void setEnable(boolean enable);

    /**
     * All five values go as String, including the follow type and the overdue reason.
     */
    void onFollowUp(String commID, String incidentID, String followInfo, String followTypeBmh,String overDueReason);

    /**
     * seResult takes the image paths as a list of String.
     */
    void seResult(List<String> pathList);
}
