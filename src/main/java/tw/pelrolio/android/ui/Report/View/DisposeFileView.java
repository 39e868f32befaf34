/*
 * Screen contract for attaching files to an incident. It covers setup, the file list, permission
 * checks, camera and picture-editor navigation, and saving image URLs under a type.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;

public interface DisposeFileView {
    void initActionBar();
    void initListener();
    void initRecycleView();
    void setFileList(List<FileTypeBean> list);
    void showMsg(String msg);
    void exit();
    boolean checkPermission(String permission);
    void toCameraView(int code);
    void toPictureEditerView(String path);
    void getSaveIncidentImg(String[] imgUrls,  String commid, String incidentID, final String type);
}
