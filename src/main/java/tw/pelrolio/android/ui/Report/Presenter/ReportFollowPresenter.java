/*
 * Declares follow-up entry for a report. It has an Intent-based init, follow-type and
 * overdue-reason selection, and online and offline saves with matching arguments. Files are
 * handled by path or int request code.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

public interface ReportFollowPresenter {
    void init(Intent intent);

    /**
     * Receives one ReportFollowTypeBean, while showIncidentFollowTypeSelectDialog receives a list
     * of them.
     */
    void onSelectFollowType(ReportFollowTypeBean reportFollowUpType);

    /**
     * saveOffLineFollow and onFollowUp take the same arguments in the same order: followInfo, overdue.
     */
    void saveOffLineFollow(String followInfo, String overdue);

    void onFollowUp(String followInfo, String overdue);

    void selectFollowType();

    void showIncidentFollowTypeSelectDialog(List<ReportFollowTypeBean> reportFollowTypeBeanList);

    void showOverDueReasonSelectDialog(List<ReportOverDueReasonBean> reportOverDueReason);

    void selectOverDueReason();

    /**
     * Takes one reason bean, while showOverDueReasonSelectDialog takes the whole list.
     */
    void onSelectOverDueReason(ReportOverDueReasonBean bean);

    void addFile(String path);

    void showSelectCamera();

    void toSelectView(int requestCode);

    void toCameraView(int requestCode);

    void toPictureEditerView(String path);

    void onDelFile(String path);

    void submitContent(String content);

    void onOpenFile(String path);

    void setResut();
}
