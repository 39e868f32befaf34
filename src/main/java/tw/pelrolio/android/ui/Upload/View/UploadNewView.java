/*
 * Callbacks the upload presenter drives on its screen: list setup, data, empty-state visibility,
 * exit confirmation, closing and messages.
 */
package tw.pelrolio.android.ui.Upload.View;

import java.util.List;

import tw.pelrolio.android.bean.Upload.UploadNewBean;

public interface UploadNewView {

    void initActionBar();

    void initRecycleView();

    void setList(List<UploadNewBean> list);

    int isUploaded();

    void showExitDialog();

    void exit();

    void setNnoContentVisible(int v);

    void showMsg(String msg);
}
