/*
 * Declares the contract for the attachment screen of a trash point. TrashCameraView shows a
 * FileTypeBean list and opens the camera, the recorder, the picture editor and the picture and
 * video viewers. TrashCameraPresenter reads a Bundle in init, builds the file list, and adds,
 * opens or deletes files by name.
 */
package tw.pelrolio.android.ui.Trash.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface TrashCameraContract {

    interface TrashCameraView extends BaseView {

        /*初始化控件监听*/
        void initListener();

        /*初始化RecyclerView*/
        void initRecyclerView();

        /*退出当前页面*/
        void exit();

        /*选择录音或是拍照*/
        void showSelectDialog();

        /*设置文件列表*/
        void setFileList(List<FileTypeBean> fileTypeBeanList);

        /*弹出选择对话框*/
        void showVideoDialog();

        /*调相机或录像*/
        void toCameraView(int requestCode1);

        /*录音*/
        void toRecordView(int requestCode2);


        /*进入编辑相机*/
        void toPictureEditView(String picPath,String picAddr);

        /*进入浏览图片*/
        void toPictureView(String picPath);

        /*进入视频浏览*/
        void toVideoView(String videoPath);

    }

    interface TrashCameraPresenter {

        void init(Bundle arguments);

        /*初始化要展示的文件列表*/
        void initFileList();

        /*设置图片类型*/
        void setPicType(String s);

        /*进入相机*/
        void toCameraView(boolean isPicture);

        /*删除文件*/
        void onDelFile(String filename);

        /*打开文件*/
        void onOpenFile(String filename);

        /*添加文件*/

        void addFile(String picPath,String picAddr);

        void toLlCamera(boolean bool);


        /**
         * Takes only a picture path, while the view method of the same name also needs picAddr, so
         * that second value is not carried by this call.
         */
        void toPictureEditView(String picPath);
    }
}
