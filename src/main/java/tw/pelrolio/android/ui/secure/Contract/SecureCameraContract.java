/*
 * Declares the two sides of a screen that captures photos and videos and keeps a list of attached
 * files. The presenter receives init, capture, delete, open and file-adding calls. The view
 * answers with dialogs, moves to camera, recorder, viewer and editor screens, and setFileList.
 */
package tw.pelrolio.android.ui.secure.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 描述：安全检查拍照 合同类
 */
public interface SecureCameraContract {

    interface SecureCameraView extends BaseView {
        void initListener();

        void initRecyclerView();

        void showSelectDialog();

        void showVideoDialog();

        void toVideoView(String fileUri);

        void toRecordView(int resultCode);

        void toCameraView(int resultCode);

        void toPictureView(String fileUri);

        void setFileList(List<FileTypeBean> fileList);

        void toPictureEditView(String inputURL, String outputURL);

        void exit();
    }

    interface SecureCameraPresenter {
        void init(Bundle savedInstanceState);

        void initFileList();

        void onDelFile(String filePath);

        void onOpenFile(String filePath);

        /**
         * Takes one URI, whereas the view's toPictureEditView takes separate input and output
         * URLs.
         */
        void toPictureEditView(String fileUri);

        void toCameraView(boolean isClick);

        void toLlCamera(boolean isClick);

        void setPicType(String type);

        void addFile(String mCurrentPath, String type);
    }
}
