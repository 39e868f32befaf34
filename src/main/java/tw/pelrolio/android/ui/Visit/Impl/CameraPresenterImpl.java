/*
 * Manages photo and video attachments for one task and room. init reads the ids from the bundle
 * and closes the screen after one second if the task or room id is blank; initData asks the view
 * for stored files, and setFileList splits them into a picture group and a video group by file
 * suffix. The isPicture flag chosen in toCameraView or toLlCamera decides in setPicType whether
 * the camera or the recorder opens. A captured file is checked on disk before it goes to the view
 * for upload, and the view then calls back into uploadTemporaryPicData.
 */
package tw.pelrolio.android.ui.Visit.Impl;

import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Visit.Contract.CameraContract;
import tw.pelrolio.android.util.AppUtils;

public class CameraPresenterImpl implements CameraContract.CameraPresenter {

    private CameraContract.CameraView mView;

    private String mTaskId, mRoomId, mDetailID;
    /**
     * Remembered between toCameraView or toLlCamera and setPicType, so setPicType relies on one of
     * those having run first.
     */
    private boolean isPicture;
    private String picType, shootingTime;

    public CameraPresenterImpl(CameraContract.CameraView view) {
        mView = view;
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecycleView();
        mView.initListener();
        mTaskId = bundle.getString("mTaskId");
        mRoomId = bundle.getString("mRoomID");
        mDetailID = bundle.getString("mDetailID");
        // The recycler and listeners are already set up before this check. exit is delayed by 1000
        // ms so the message can be seen first.
        if (AppUtils.isBlank(mTaskId) || AppUtils.isBlank(mRoomId)) {
            mView.showMsg("数据异常");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
    }

    @Override
    public void initData() {
        mView.getFiles(mTaskId, mRoomId);
    }

    @Override
    public void setFileList(List<PointFile> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Always produces exactly two groups, pictures first and videos second, even when both are
        // empty.
        List<FileTypeBean> listBean = new ArrayList<>();
        FileTypeBean bean = new FileTypeBean();
        bean.color = R.mipmap.picture_file;
        bean.typeName = "图片附件";
        bean.files = new ArrayList<>();
        bean.pointFiles = new ArrayList<>();

        FileTypeBean bean2 = new FileTypeBean();
        bean2.color = R.mipmap.camera_file;
        bean2.typeName = "视频附件";
        bean2.files = new ArrayList<>();
        bean2.pointFiles = new ArrayList<>();

        for (PointFile pointFile : list) {
            String path = pointFile.getFilePath();
            if (!AppUtils.isBlank(path)) {
                // Matching is a plain case-sensitive suffix test, so a path ending in "JPG" or in
                // any other extension goes into neither group and is dropped.
                if (path.endsWith("jpg")) {
                    bean.files.add(path);
                    bean.pointFiles.add(pointFile);
                } else if (path.endsWith("mp4")) {
                    bean2.files.add(path);
                    bean2.pointFiles.add(pointFile);
                }
            }
        }

        listBean.add(bean);
        listBean.add(bean2);
        mView.setFileList(listBean);
    }

    @Override
    public void toCameraView(boolean b) {
        isPicture = b;
        mView.showSelectDialog();
    }

    @Override
    public void toLlCamera(boolean b) {
        isPicture = b;
        mView.toRecordView(5);
    }

    @Override
    public void setPicType(String str) {
        picType = str;
        // When isPicture is true the camera opens with code 3. Otherwise the recorder opens with
        // code 5, the same code toLlCamera uses.
        if (isPicture) {
            mView.toCameraView(3);
        } else {
            mView.toRecordView(5);
        }
    }

    @Override
    public void toSelectView(int position) {
        mView.toSelectView(position);
    }

    @Override
    public void toPictureEdiTerView(final String path) {
        if (AppUtils.isBlank(path)) {
            mView.showMsg("图片保存失败,请重试");
        } else {
            if (!new File(path).exists()) {
                mView.showMsg("图片保存失败,请重试");
            } else {
                mView.toPictureEdiTerView(path, "");
            }
        }
    }

    @Override
    public void addFile(String localPath, String time) {
        // shootingTime is stored even when the file check below fails.
        shootingTime = time;
        if (AppUtils.isBlank(localPath)) {
            mView.showMsg("添加失败,图片不存在");
        } else if (!new File(localPath).exists()) {
            mView.showMsg("添加失败,图片不存在");
        } else {
            // The single existing path is wrapped in a one-element array for the view's upload
            // call.
            String[] str = {localPath};
            mView.uploadTemporaryPic(str);
        }
    }

    @Override
    public void uploadTemporaryPicData(String fileName) {
        mView.uploadTemporaryPicData(mTaskId, mRoomId, fileName, mDetailID);
    }

    @Override
    public void onOpenFile(String path) {
        if (AppUtils.isBlank(path)) {
            mView.showMsg("不存在该文件");
        } else {
            // Uses the same suffix rule as setFileList: "a.jpg" goes to the picture viewer,
            // "a.mp4" goes to the video view, and anything else shows a type error.
            if (!path.endsWith("jpg") && !path.endsWith("mp4")) {
                mView.showMsg("文件类型错误");
            } else if (path.endsWith("jpg")) {
                mView.toPictureView(path);
            } else if (path.endsWith("mp4")) {
                mView.toVideoView(path);
            }
        }
    }

    @Override
    public void onDelFile(String path) {
        mView.RemoveTaskPointFile(path);
    }
}
