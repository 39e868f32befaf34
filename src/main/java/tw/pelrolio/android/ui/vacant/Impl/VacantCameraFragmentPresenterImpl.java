/*
 * Splits a point's attachment records into picture and video groups for the view, and carries
 * photo and video capture through to a temporary upload. The view drives the flow: init reads the
 * task, point and task-point ids from the bundle, initData asks the view for the point's files,
 * and the view hands them back through setFileList. Capture runs as a fixed sequence. toCameraView
 * or toLlCamera records whether a picture is wanted, setPicType chooses camera or recorder,
 * addFile remembers the shooting time and starts the upload, and uploadTemporaryPicData sends the
 * result with the stored ids, time and type.
 */
package tw.pelrolio.android.ui.vacant.Impl;

import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Decorate.DecorateRegisterActivity;
import tw.pelrolio.android.ui.vacant.Contract.VacantCameraFragmentContract;
import tw.pelrolio.android.util.AppUtils;

public class VacantCameraFragmentPresenterImpl implements VacantCameraFragmentContract.VacantCameraFragmentPresenter {
    private VacantCameraFragmentContract.VacantCameraFragmentView mView;
    private boolean isVacant;
    private String mTaskId;
    private String mPointId;
    private String mTpId;
    private boolean isPicture;
    private String picType;
    private String shootingTime;

    public VacantCameraFragmentPresenterImpl(VacantCameraFragmentContract.VacantCameraFragmentView mView) {
        this.mView = mView;
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecycleView();
        mView.initListener();
        isVacant = bundle.getBoolean(DecorateRegisterActivity.isVacant,false);
        mTaskId = bundle.getString(DecorateRegisterActivity.mTaskId);
        mPointId = bundle.getString(DecorateRegisterActivity.mPointId);
        mTpId = bundle.getString(DecorateRegisterActivity.mTpId);
        // uploadTemporaryPicData needs all three ids, so a blank one shows an error and closes the
        // screen after one second. init still returns normally, and nothing here stops other calls
        // during that second.
        if(AppUtils.isBlank(mTaskId) || AppUtils.isBlank(mPointId) || AppUtils.isBlank(mTpId)){
            mView.showMsg("数据异常");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            },1000L);
        }
    }

    @Override
    public void initData() {
        mView.getTaskPointFiles(mTpId);
    }

    @Override
    public void setFileList(List<PointFile> list) {
        if(list ==null){
            list = new ArrayList<>();
        }
        // The output always holds exactly two groups, pictures first and videos second, even when
        // both are empty. Paths ending in jpg go to the first group and mp4 to the second, while
        // blank or other paths are dropped. Each group keeps a path and its record at the same
        // index.
        List<FileTypeBean> listFile = new ArrayList<>();
        FileTypeBean pictureType = new FileTypeBean();
        pictureType.color = R.mipmap.picture_file;
        pictureType.typeName = "图片附件";
        pictureType.files = new ArrayList<String>();
        pictureType.pointFiles = new ArrayList<PointFile>();
        FileTypeBean cameratype = new FileTypeBean();
        cameratype.color = R.mipmap.camera_file;
        cameratype.typeName = "视频附件";
        cameratype.files = new ArrayList<String>();
        cameratype.pointFiles = new ArrayList<PointFile>();
        for(PointFile pointFile:list){
            String path =pointFile.getFilePath();
            if(!AppUtils.isBlank(path)){
                if(path.endsWith("jpg")){
                    pictureType.files.add(path);
                    pictureType.pointFiles.add(pointFile);
                }else if(path.endsWith("mp4")){
                    cameratype.files.add(path);
                    cameratype.pointFiles.add(pointFile);
                }
            }

        }
        listFile.add(pictureType);
        listFile.add(cameratype);
        mView.setFileList(listFile);
    }

    @Override
    public void toCameraView(boolean picture) {
        isPicture = picture;
        mView.showSelectDialog();
    }

    @Override
    public void toLlCamera(boolean picture) {
        isPicture = picture;
        mView.showVideoDialog();
    }

    @Override
    public void setPicType(String type) {
        picType = type;
        // isPicture comes from the last toCameraView or toLlCamera call, so one of those must run
        // before the type is chosen.
        if(isPicture) {
            mView.toCameraView(3);
        }else{
            mView.toRecordView(5);
        }
    }

    @Override
    public void toPictureEdiTerView(String mBitmapPath) {
        if (AppUtils.isBlank(mBitmapPath)) {
            mView.showMsg("图片保存失败,请重试");
        } else {
            if (!new File(mBitmapPath).exists()) {
                mView.showMsg("图片保存失败,请重试");
            } else {
                mView.toPictureEdiTerView(mBitmapPath,"");
            }
        }
    }

    @Override
    public void addFile(String filePath, String picTime) {
        // The time is stored before the file checks so that uploadTemporaryPicData can attach it
        // once the upload answers. A failed check still overwrites the earlier time.
        this.shootingTime =picTime;
        if(AppUtils.isBlank(filePath)){
            mView.showMsg("添加失败,图片不存在");
        }else {
            if (!new File(filePath).exists()) {
                mView.showMsg("添加失败,图片不存在");
            } else {
                // The view's upload takes an array, so the single path is wrapped as its only
                // element.
                String[] filePaths = new String[1];
                filePaths[0] = filePath;
                mView.uploadTemporaryPic(filePaths);
            }
        }
    }

    @Override
    public void uploadTemporaryPicData(String path) {
        mView.uploadTemporaryPicData(mTaskId,mPointId,mTpId,path,shootingTime,picType);
    }


    @Override
    public void onOpenFile(String path) {
        if(AppUtils.isBlank(path)){
            mView.showMsg("不存在该文件");
        }else {
            // Files are dispatched by suffix: jpg opens the picture viewer, mp4 opens the video
            // player, and anything else reports a wrong type.
            if (path.endsWith("jpg") || path.endsWith("mp4")) {
                if(path.endsWith("jpg")){
                    mView.toPictureView(path);
                }else if(path.endsWith("mp4")){
                    mView.toVideoView(path);
                }
            } else {
                mView.showMsg("文件类型错误");
            }
        }
    }

    @Override
    public void onDelFile(String id) {
        mView.RemoveTaskPointFile(id);
    }
}
