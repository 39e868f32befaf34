/*
 * Drives the photo and video page for one cleaning point. init reads the AmbientPoint from the
 * extras and loads its plan. toCameraView and toLlCamera check the scan requirement and ask the
 * view for a chooser, setPicType then opens the camera or the recorder, and addFile stores the
 * captured file and rebuilds the attachment list. picType and isPicture are set by one call and
 * read by a later one, so setPicType must come after an entry point, and addFile and
 * toPictureEditView must come after setPicType. Every method except initFileList dereferences
 * mPointBean, so they rely on init having found a point.
 */
package tw.pelrolio.android.ui.ambient.Impl;

import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientFile;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.ambient.AmbientObjectActivity;
import tw.pelrolio.android.ui.ambient.Contract.AmbientCameraContract;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 环境保洁拍照页Presenter
 */
public class AmbientCameraPresenterImpl implements AmbientCameraContract.AmbientCameraPresenter {
    /**
     * Label chosen through setPicType. addFile stores it with each file and toPictureEditView
     * appends it to the title; it stays empty until setPicType runs.
     */
    private String picType = "";
    private String shootingTime = "";//拍摄时间

    /**
     * Set by toCameraView (true path) or toLlCamera, then read by setPicType to choose between the
     * camera and the recorder; it defaults to false.
     */
    private boolean isPicture;//拍照or录像

    private AmbientCameraContract.AmbientCameraView mView;

    private AmbientPoint mPointBean;
    private AmbientBean mAmbientBean;
    private boolean mIsScan;

    private AmbientBeanModel mAmbientBeanModel;

    public AmbientCameraPresenterImpl(AmbientCameraContract.AmbientCameraView view) {
        mView = view;
        mAmbientBeanModel = new AmbientBeanModel();
    }

    @Override
    public void init(Bundle extras) {
        mView.initRecyclerView();
        mView.initListener();
        mPointBean = (AmbientPoint) extras.getSerializable(AmbientObjectActivity.mAmbientPointBean);

        // A missing point shows an error, schedules exit after 1000 ms and returns before the plan
        // lookup, leaving mPointBean null.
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

        mAmbientBean = mAmbientBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
        // A point is usable when it has been scanned or when the plan's task does not require
        // scanning; the gates below test the same condition.
        mIsScan = mPointBean.isScan() || !mAmbientBeanModel.isScan(mPointBean.getTaskId());
    }

    @Override
    public void toCameraView(boolean isPicture) {
        this.isPicture = isPicture;
        // The model's scan requirement is queried on every call, so the check reflects the model's
        // current answer rather than the value cached in init.
        if (mPointBean.isScan() || !mAmbientBeanModel.isScan(mPointBean.getTaskId())) {
            // Only the photo path checks the camera permission before the chooser; toLlCamera
            // shows its dialog without this check.
            if (mView.checkPermission("android.permission.CAMERA")) {
                mView.showSelectDialog();
            } else {
                mView.showMsg("由于用户拒绝授权,无法打开相机");
            }
        } else {
            mView.showMsg("请先扫描二维码");
        }
    }

    @Override
    public void toLlCamera(boolean isPicture) {
        this.isPicture = isPicture;
        if (mPointBean.isScan() || !mAmbientBeanModel.isScan(mPointBean.getTaskId())) {
            mView.showVideoDialog();
        } else {
            mView.showMsg("请先扫描二维码");
        }

    }

    @Override
    public void setPicType(String picType) {
        this.picType = picType;
        // Passes 3 to the camera view or 5 to the record view, depending on which entry point last
        // set isPicture.
        if (isPicture) {
            mView.toCameraView(3);
        } else {
            mView.toRecordView(5);
        }
    }

    @Override
    public void addFile(String filePath, String shootingTime) {
        this.shootingTime = shootingTime;

        // A blank path and a path to a file that does not exist get the same message; only an
        // existing file reaches the model.
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("添加失败,图片不存在");
        } else {
            File mFile = new File(filePath);
            if (!mFile.exists()) {
                mView.showMsg("添加失败,图片不存在");
            } else {
                // The file is saved under the point's task and point ids, with the current picType
                // and the supplied shooting time.
                if (!mAmbientBeanModel.addInspectionPlanFile(picType, mPointBean.getTaskId(), mPointBean.getPointId(), filePath, shootingTime)) {
                    mView.showMsg("添加失败,请重试");
                } else {
                    // The first successful attachment on a plan in state 0 moves it to state 1 and
                    // stamps its start time as yyyy-MM-dd HH:mm:ss.
                    if (mAmbientBean.getPlanState() == 0) {
                        mAmbientBeanModel.updateInspectionPlanState(mAmbientBean.getTaskId(), 1);
                        mAmbientBeanModel.updateInspectionPlanStartTime(mAmbientBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    }
                    mView.showMsg("添加成功");
                    initFileList();
                }
            }
        }
    }

    @Override
    public void toPictureEditView(String filePath) {
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("图片保存失败,请重试");
        } else {
            File mFile = new File(filePath);
            if (!mFile.exists()) {
                mView.showMsg("图片保存失败,请重试");
            } else {
                // Title example: point name "Lobby" with picType "A" gives "Lobby （A）", using
                // full-width parentheses.
                mView.toPictureEditView(filePath, mPointBean.getPointName() + " （" + picType + "）");
            }
        }
    }

    @Override
    public void onOpenFile(String filePath) {
        Log.e("filePath", filePath);
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("不存在该文件");
            // A blank path also reloads the file list.
            initFileList();
        } else if (filePath.endsWith("jpg") || filePath.endsWith("mp4")) {
            if (filePath.endsWith("jpg")) {
                mView.toPictureView(filePath);
            } else if (filePath.endsWith("mp4")) {
                mView.toVideoView(filePath);
            }
        } else {
            mView.showMsg("文件类型错误");
        }
    }

    @Override
    public void onDelFile(String filePath) {
        if (!mAmbientBeanModel.delInspectionPlanFile(mPointBean.getTaskId(), mPointBean.getPointId(), filePath)) {
            mView.showMsg("删除失败,请重试");
        } else {
            mView.showMsg("删除成功");
            initFileList();
        }
    }

    @Override
    public void initFileList() {
        List<FileTypeBean> list = new ArrayList<>();

        FileTypeBean picBean = new FileTypeBean();
        picBean.color = R.mipmap.picture_file;
        picBean.typeName = "图片附件";
        picBean.files = new ArrayList<>();

        FileTypeBean videoBean = new FileTypeBean();
        videoBean.color = R.mipmap.camera_file;
        videoBean.typeName = "视频附件";
        videoBean.files = new ArrayList<>();


        if (mPointBean != null) {
            List<AmbientFile> files = mAmbientBeanModel.loadPointFileList(mPointBean.getTaskId(), mPointBean.getPointId());
            if (files != null) {
                for (AmbientFile bean : files) {
                    String filePath = bean.getFilePath();
                    if (!AppUtils.isBlank(filePath)) {
                        if (filePath.endsWith("jpg")) {
                            picBean.files.add(filePath);
                        } else if (filePath.endsWith("mp4")) {
                            videoBean.files.add(filePath);
                        }
                    }
                }
            }
        }

        list.add(picBean);
        list.add(videoBean);

        mView.setFileList(list);
    }

}
