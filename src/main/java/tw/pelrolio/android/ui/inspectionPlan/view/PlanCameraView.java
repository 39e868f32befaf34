/*
 * Contract for a point's photo and video screen: getTaskPointFiles loads files by point id into
 * setFileList, capture goes through the camera and record views by type, and new pictures are
 * uploaded by path, then as data.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface PlanCameraView extends BaseView {
    //初始化监听
    void initListener();

    void getTaskPointFiles(String pointId);

    void setFileList(List<FileTypeBean> files, boolean isTemporary, boolean canDel);

    void initRecyclerView();

    void delayExit(int time);

    void showSelectDialog();

    void showSelectCamera();

    void showVideoDialog();

    void toPictureView(String url);

    void toVideoView(String url);

    void toCameraView(int type);

    void toRecordView(int type);

    void toPictureEditerView(String url, String date);

    void uploadTemporaryPic(String[] paths);

    /**
     * Project id comes before plan id here, and the file content is passed as a String.
     */
    void uploadTemporaryPicData(String projectId, String planId, String pointId, String fileBytes, String fileExtension, String fileTitle);

    void RemoveTaskPointFile(String fileId);
}
