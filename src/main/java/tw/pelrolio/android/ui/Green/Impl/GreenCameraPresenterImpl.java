/*
 * Presenter for one inspection point's photo and video attachments: it gates camera and recording
 * behind the scan check, then records the captured file against the point and refreshes the list
 * shown by the view. init must run first, since it loads the point and plan that every later call
 * reads. The flow is toCameraView or toLlCamera (which set isPicture), then setPicType (which
 * picks still camera or recorder), then addFile or toPictureEditView once a file exists. The first
 * successful attachment also moves the plan from state 0 to state 1 and stamps its start time.
 */
package tw.pelrolio.android.ui.Green.Impl;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenFile;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Green.Contract.GreenCameraContract;
import tw.pelrolio.android.ui.Green.GreenObjectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 功能模块
 */
public class GreenCameraPresenterImpl implements GreenCameraContract.GreenCameraPresenter{
    private GreenCameraContract.GreenCameraView mView;
    private GreenBeanModel mGreenBeanModel;

    private GreenPoint mPointBean;
    /**
     * File category chosen in setPicType; it is stored with each added file and shown in the
     * edit-screen title.
     */
    private String picType = "";
    private String shootingTime = "";
    private boolean mIsScan;
    /**
     * Set by toCameraView or toLlCamera and read by setPicType, so one of those must be called
     * before setPicType to pick the right target.
     */
    private boolean isPicture;

    private GreenBean mGreenBean;

    public GreenCameraPresenterImpl(GreenCameraContract.GreenCameraView view) {
        mView = view;
        mGreenBeanModel = new GreenBeanModel();
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecyclerView();
        mView.initListener();
        // The point arrives serialized in the bundle under the activity's key, so a missing or
        // wrong extra yields null here.
        mPointBean = (GreenPoint) bundle.getSerializable(GreenObjectActivity.mGreenPointBean);
        // Returns early, so mGreenBean stays unloaded and the view closes one second after the
        // message.
        if (mPointBean == null) {
            mView.showMsg("数据异常");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }
        mGreenBean = mGreenBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
        // True when the point itself has been scanned or the model's isScan reports false for the
        // task; the same test gates camera, recording and reporting.
        mIsScan = mPointBean.isScan() || !mGreenBeanModel.isScan(mPointBean.getTaskId());
    }


    @Override
    public void toCameraView(boolean type) {
        isPicture = type;
        // The camera is opened only if the scan test passes and the CAMERA permission is held;
        // each failure shows its own message.
        if (mPointBean.isScan() || !mGreenBeanModel.isScan(mPointBean.getTaskId())) {
            boolean camera = mView.checkPermission(Manifest.permission.CAMERA);
            if (camera) {
                mView.showSelectDialog();
            } else {
                mView.showMsg("由于用户拒绝授权,无法打开相机");
            }
        } else {
            mView.showMsg("请先扫描二维码");
        }

    }

    @Override
    public void toLlCamera(boolean type) {
        isPicture = type;
        if (mPointBean.isScan() || !mGreenBeanModel.isScan(mPointBean.getTaskId())) {
            mView.showVideoDialog();
        } else {
            mView.showMsg("请先扫描二维码");
        }
    }

    @Override
    public void setPicType(String type) {
        picType = type;
        if (isPicture) {
            // The 3 and 5 are passed through to the view unchanged; which one is sent depends only
            // on isPicture.
            mView.toCameraView(3);
        } else {
            mView.toRecordView(5);
        }
    }

    @Override
    public void addFile(String path, String shootingTime) {
        this.shootingTime = shootingTime;
        if(AppUtils.isBlank(path))
        {
            mView.showMsg("添加失败,图片不存在");
        }
        else
        {
            File file = new File(path);
            if(!file.exists())
            {
                mView.showMsg("添加失败,图片不存在");
            }
            else
            {
                boolean b = mGreenBeanModel.addInspectionPlanFile(picType, mPointBean.getTaskId(), mPointBean.getPointId(), path, shootingTime);
                if(!b)
                {
                    mView.showMsg("添加失败,请重试");
                }
                else
                {
                    // A plan still in state 0 becomes state 1 with the current time as its start,
                    // so the first attachment marks the plan as started.
                    if (mGreenBean.getPlanState() == 0) {
                        mGreenBeanModel.updateInspectionPlanState(mGreenBean.getTaskId(), 1);
                        mGreenBeanModel.updateInspectionPlanStartTime(mGreenBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                    }
                    mView.showMsg("添加成功");
                    initFileList();
                }
            }
        }
    }

    @Override
    public void toPictureEditView(String path) {
        if(AppUtils.isBlank(path))
        {
            mView.showMsg("图片保存失败,请重试");
        }
        else
        {
            File file = new File(path);
            if(!file.exists())
            {
                mView.showMsg("图片保存失败,请重试");
            }
            else
            {
                // The title is the point name followed by the picType in full-width brackets, e.g.
                // "Gate A （before）".
                mView.toPictureEditView(path,mPointBean.getPointName() + " （" +picType + "）");
            }
        }
    }

    @Override
    public void onOpenFile(String filePath) {
        Log.e("filePath",filePath);
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("不存在该文件");
            initFileList();
        } else {
            // The suffix test has no dot, so any path ending in "jpg" opens as a picture and any
            // ending in "mp4" as a video; other endings are rejected.
            if (filePath.endsWith("jpg") || filePath.endsWith("mp4")) {
                if (filePath.endsWith("jpg")) {
                    mView.toPictureView(filePath);
                } else if (filePath.endsWith("mp4")) {
                    //视频
                    mView.toVideoView(filePath);
                }
            } else {
                mView.showMsg("文件类型错误");
            }
        }
    }

    @Override
    public void onDelFile(String filePath) {
        // Removal is keyed by task, point and path; on success the list is rebuilt so the view
        // drops the file.
        boolean b = mGreenBeanModel.delInspectionPlanFile(mPointBean.getTaskId(), mPointBean.getPointId(), filePath);
        if(!b)
        {
            mView.showMsg("删除失败,请重试");
        }
        else
        {
            mView.showMsg("删除成功");
            initFileList();
        }
    }

    @Override
    public void initFileList() {
        List<FileTypeBean> list = new ArrayList<>();
        FileTypeBean picture = new FileTypeBean();
        picture.color = R.mipmap.picture_file;
        picture.typeName = "图片附件";
        picture.files = new ArrayList<>();

        FileTypeBean video = new FileTypeBean();
        video.color = R.mipmap.camera_file;
        video.typeName = "视频附件";
        video.files = new ArrayList<>();
        if (mPointBean != null) {
            List<GreenFile> fileList = mGreenBeanModel.loadPointFileList(mPointBean.getTaskId(), mPointBean.getPointId());
            if(fileList != null)
            {
                for (GreenFile localFile : fileList)
                {
                    String path = localFile.getFilePath();
                    // Paths are sorted by suffix; blank paths and paths ending in anything other
                    // than jpg or mp4 are left out of both groups.
                    if(!AppUtils.isBlank(path))
                    {
                        if(path.endsWith("jpg"))
                        {
                            picture.files.add(path);
                        }
                        else
                            if(path.endsWith("mp4"))
                            {
                            video.files.add(path);
                        }
                    }
                }
            }
        }
        list.add(picture);
        list.add(video);
        mView.setFileList(list);
    }

}
