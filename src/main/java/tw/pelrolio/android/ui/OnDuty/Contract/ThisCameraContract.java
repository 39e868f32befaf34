/*
 * Declares a screen that manages photo and video files for a duty registration. The view lists
 * files as FileTypeBean, fetches them by register id, and opens the camera, recorder, editor and
 * viewers. The presenter takes stored PointFile records through setFileList and handles adding,
 * deleting and opening files by path. Uploads go through the view, either as one name and path or
 * as an array of image paths.
 */
package tw.pelrolio.android.ui.OnDuty.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface ThisCameraContract {
    interface ThisCameraView extends BaseView{
        void exit();

        void setFileList(List<FileTypeBean> fileTypeBeen);

        void initRecycleView();

        void getFiles(String dutyRegisterId);

        void RemoveTaskPointFile(String path);

        void initListener();

        void toPictureEdiTerView(String uri,String path);

        void toVideoView(String path);

        void showVideoDialog();

        void toPictureView(String path);

        void showSelectDialog();

        void toRecordView(int max);

        void toCameraView(int max);

        void uploadTemporaryPicData(String name, String path);

        void uploadTemporaryPic(String[] imagePaths);
    }

    interface ThisCameraPresenter{
        void init(Bundle bundle);

        void initData();

        void setFileList(List<PointFile> plistDate);

        void addFile(String uri,String path);

        void onDelFile(String path);

        void onOpenFile(String path);

        void toPictureEdiTerView(String s);

        void setPicType(String name);

        void uploadTemporaryPicData(String name);

        void toLlCamera(boolean isVideoView);

        void toCameraView(boolean isVideoView);
    }
}
