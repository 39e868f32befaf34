/*
 * Declares what an upload presenter asks of its screen: list set-up in manual or automatic mode,
 * filling either list, and exit dialogs gated by isUploaded, with an automatic variant that keeps
 * uploading in the background.
 */
package tw.pelrolio.android.ui.Main.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Upload.AutoUploadBean;
import tw.pelrolio.android.bean.Upload.UploadBean;

/**
 * 任务上传
 */
public interface UploadView {
    //显示提示消息
    void showMsg(String msg);

    void initActionBar();

    void initRecyclerView(boolean isAuto);

    void exit();

    void setUploadList(List<UploadBean> data);

    //是否全部上传完成
    boolean isUploaded();

    void showExitDialog();

    void setAutoUploadList(ArrayList<AutoUploadBean> data);

    void showAutoExitDialog();

    //后台继续上传
    void exitAutoUpload();
}
