/*
 * Declares the view and presenter pair for a pest point's attachment screen. The presenter starts
 * from a Bundle, builds the file list, and handles adding, opening and deleting files by name. The
 * view shows that list of FileTypeBean items and dialogs, and opens the camera, recording,
 * picture-edit, picture and video screens.
 */
package tw.pelrolio.android.ui.Pest.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface PestCameraContract {
    interface PestCameraView extends BaseView {

        void exit();
        /**
         * 设置列表
         * @param list
         */
        void setFileList(List<FileTypeBean> list);

        /**
         * 初始化
         */
        void initListener();
        /**
         * rv初始化
         */
        void initRecyclerView();
        void toCameraView(int type);
        void toPictureEditView(String fileName, String picType);
        void showSelectDialog();
        void toRecordView(int type);

        void toPictureView(String filePath);

        void toVideoView(String filePath);
        void showVideoDialog();
    }
    interface PestCameraPresenter{
        void init(Bundle bundle);
        void initFileList();
        void toLlCamera(boolean isPic);
        void toCameraView(boolean isPic);
        void setPicType(String picType);
        void toPictureEditView(String picType);

        /**
         * Takes the file name first and a type string second, while the view's camera and record
         * calls take an int type.
         */
        void addFile(String fileName,String type);
        void onOpenFile(String fileName);
        void onDelFile(String fileName);
    }
}
