/*
 * Declares the view and presenter for the greening photo screen. The presenter takes picture-type
 * choices and file events (open, delete, add, edit) and drives the view, which shows dialogs, the
 * file list, and the camera, recorder, video, picture and editor screens. Everything here is an
 * interface, so all behaviour lives in the implementing classes.
 */
package tw.pelrolio.android.ui.Green.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 绿化对象拍照的Contract
 */
public interface GreenCameraContract {


    interface GreenCameraView extends BaseView {
        void showSelectDialog();

        void showVideoDialog();

        /**
         * 初始化RecyclerView
         */
        void initRecyclerView();

        /**
         * 初始化监听
         */
        void initListener();

        /**
         * 退出界面
         */
        void exit();

        void toCameraView(int type);

        void toRecordView(int type);

        void setFileList(List<FileTypeBean> data);

        void toVideoView(String filePath);

        void toPictureView(String filePath);

        void toPictureEditView(String fileName, String filePath);
    }

    interface GreenCameraPresenter {

        void init(Bundle bundle);

        void toCameraView(boolean isCheck);

        void toLlCamera(boolean isVideo);

        void setPicType(String id);

        void onOpenFile(String filePath);

        void initFileList();

        void onDelFile(String fileName);

        /**
         * This takes only the file name, but the view's toPictureEditView also needs a path, so
         * the implementation has to find the path itself.
         */
        void toPictureEditView(String fileName);

        void addFile(String fileName,String filePath);
    }
}
