/*
 * Declares the presenter and view halves of a screen that lists files, opens or deletes them, and
 * routes to camera, recording, video and picture-edit screens. The halves reuse method names with
 * different parameters: the presenter's toCameraView takes a boolean and the view's takes an int
 * request code.
 */
package tw.pelrolio.android.ui.ambient.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface AmbientCameraContract {

    interface AmbientCameraPresenter {
        void init(Bundle savedInstanceState);

        void initFileList();

        void onOpenFile(String filepath);

        void onDelFile(String filepath);

        /**
         * format travels as a separate String beside filepath, so swapping the two still compiles.
         */
        void addFile(String filepath, String format);

        void toCameraView(boolean addTag);

        void setPicType(String type);

        void toPictureEditView(String filepath);

        void toLlCamera(boolean isAdd);
    }

    interface AmbientCameraView extends BaseView {
        void initListener();

        void exit();

        void initRecyclerView();

        void setFileList(List<FileTypeBean> fileList);

        void toCameraView(int requestCode);

        void toVideoView(String filepath);

        void toRecordView(int requestCode);

        void showSelectDialog();

        void toPictureEditView(String filepath, String type);

        void toPictureView(String filepath);

        void showVideoDialog();
    }

}
