/*
 * Declares the photo tab of a visit: the view lists typed files, opens pickers, the camera, a
 * recorder, an image editor and viewers, and uploads pictures. The presenter reads its start
 * values from a Bundle and turns user choices into those view calls. Presenter and view use
 * different shapes for the same step: stored PointFile records against FileTypeBean for display, a
 * boolean against an int request code for the camera, and one photo path against an array of
 * temporary paths for upload.
 */
package tw.pelrolio.android.ui.Visit.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * Description:<拜访管理拍照>
 */
public interface CameraContract {
    interface CameraView extends BaseView {
        void getFiles(String mTaskId, String mRoomID);

        void setFileList(List<FileTypeBean> list);

        void initRecycleView();

        void showSelectDialog();

        /**
         * The same int tag passes unchanged from the presenter's toSelectView to this one.
         */
        void toSelectView(int tag);

        void uploadTemporaryPic(String[] tmpPathArray);

        /**
         * The argument order is task id, room id, image, detail id, which begins as getFiles
         * (task id, room id).
         */
        void uploadTemporaryPicData(String taskId, String roomId, String image, String detailId);

        void initListener();

        void showVideoDialog();

        void toCameraView(int Code);

        void toPictureEdiTerView(String mPath, String name);

        void toPictureView(String filePath);

        void toRecordView(int Code);

        void toVideoView(String filePath);

        /**
         * Removing a file goes by its id, as the presenter's onDelFile and onOpenFile do.
         */
        void RemoveTaskPointFile(String id);

        void exit();
    }

    interface CameraPresenter {
        void init(Bundle bundle);

        void initData();

        void setFileList(List<PointFile> datas);

        void addFile(String name, String path);

        void onDelFile(String id);

        void onOpenFile(String id);

        void uploadTemporaryPicData(String mPhotoPath);

        void setPicType(String str);

        /**
         * A boolean here becomes an int request code in the view's toCameraView.
         */
        void toCameraView(boolean isFont);

        void toPictureEdiTerView(String path);

        void toSelectView(int tag);

        void toLlCamera(boolean isphoto);
    }
}
