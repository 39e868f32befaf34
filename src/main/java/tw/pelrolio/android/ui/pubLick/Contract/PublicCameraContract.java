/*
 * Declares the view and presenter for a screen that manages FileTypeBean attachments taken by
 * photo or video. The presenter is set up from a Bundle, and the view answers permission checks
 * with a boolean.
 */
package tw.pelrolio.android.ui.pubLick.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;

public interface PublicCameraContract {

    interface PublicCameraView {

        void initRecyclerView();

        void initListener();

        void toCameraView(int cameraRequest);

        void toPictureView(String catalog);

        void setFileList(List<FileTypeBean> QualityFielList);

        boolean checkPermission(String permission);

        void exit();

        void postDelayed(Runnable runnable, long time);

        void toRecordView(int recordRequest);

        void toVideoView(String catalog);

        void showSelectDialog();

        void showMsg(String msg);

        void showVideoDialog();

        void toPictureEditView(String mFilePath, String type);
    }

    interface PublicCameraPresenter {
        void init(Bundle getArguments);

        void toLlCamera(boolean isOnLine);

        void setPicType(String picType);

        void addFile(String filename, String filePath);

        void onOpenFile(String filePath);

        void onDelFile(String filePath);

        /**
         * Takes only the path, while the view's toPictureEditView also needs a type, which the
         * presenter has to supply.
         */
        void toPictureEditView(String mFilePath);

        /**
         * The presenter chooses with a boolean, while the view's toCameraView and toRecordView
         * take int request values.
         */
        void toCameraView(boolean isPhoto);

        void initFileList();
    }
}
