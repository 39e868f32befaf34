/*
 * Declares the view and presenter pair for a fragment that handles a task point's files, pictures
 * and videos. The view takes task ids, file ids and integer request codes and does screen work
 * such as dialogs, delayed posts and navigation. The presenter starts from a Bundle in init and
 * then receives paths, picture data and a picture type.
 */
package tw.pelrolio.android.ui.vacant.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;

public interface VacantCameraFragmentContract {
    interface VacantCameraFragmentView {
        void initRecycleView();

        void getTaskPointFiles(String taskId);

        void setFileList(List<FileTypeBean> planBeanList);

        void RemoveTaskPointFile(String fileId);

        void showMsg(String msg);

        void toPictureView(String taskId);

        void toVideoView(String taskId);

        void uploadTemporaryPic(String[] files);

        void uploadTemporaryPicData(String taskId, String pointId, String tpId, String PicType, String picFileId, String remark);

        void toCameraView(int fail_code);

        void toRecordView(int video_code);

        void toPictureEdiTerView(String mTpId, String mTaskId);

        void postDelayed(Runnable runnable, long timeDelay);

        void exit();

        void initListener();

        void showSelectDialog();

        void showVideoDialog();
    }

    interface VacantCameraFragmentPresenter {
        void init(Bundle bundle);

        void initData();

        void onDelFile(String fileId);

        /**
         * Takes stored PointFile records, while the view's setFileList takes FileTypeBean items,
         * so an implementation must convert between the two before handing a list to the view.
         */
        void setFileList(List<PointFile> pointFiles);

        void toCameraView(boolean isDel);

        void toLlCamera(boolean isShow);

        void toPictureEdiTerView(String path);

        void onOpenFile(String path);

        void uploadTemporaryPicData(String picData);

        void addFile(String filePath, String absolutePath);

        void setPicType(String picType);
    }

}
