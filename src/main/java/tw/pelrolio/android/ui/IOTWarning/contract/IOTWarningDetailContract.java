/*
 * Declares the view and presenter pair for one IoT warning's detail screen. The presenter reads
 * the warning from the launching Intent, builds its picture list and checks the handling note. It
 * then has the view submit the outcome through dealIOTWarning, either at once as a misreport or
 * after a work order returns a report number.
 */
package tw.pelrolio.android.ui.IOTWarning.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.IOTWarning.IOTWarningBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;

public interface IOTWarningDetailContract {
    interface IOTWarningDetailView {
        void initActionBar();

        void initRecyclerView();

        void setWarningDetailData(IOTWarningBean iotWarningBean);

        void setFileList(List<FileTypeBean> fileTypeBeans);

        void showMsg(String s);

        void initListener();

        void toPictureView(String url);

        void initUI(boolean isDone);

        void toReportPublicActivity(String content);

        /**
         * reportId is empty for a misreport and holds the work order's report number for a
         * transfer.
         */
        void dealIOTWarning(String iid, String operation, String commitId, String commitName, String dealDescription, String reportId);

        void exit();
    }

    interface IOTWarningDetailPresenter {
        void init(Intent intent);

        void setWarningDetailData();

        void onOpenFile(String url);

        void toTransferOrder(String dealDescription);

        void toMisreport(String dealDescription);

        void setReportId(String reportNo);
    }
}
