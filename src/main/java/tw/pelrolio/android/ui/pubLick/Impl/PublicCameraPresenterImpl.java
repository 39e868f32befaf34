/*
 * Manages photo and video attachments for one inspection point. init loads the point from the
 * Bundle and its plan from PubLickBeanModel. toCameraView or toLlCamera records whether a picture
 * or video is wanted and opens a chooser. setPicType then stores the chosen type and starts the
 * capture view. addFile stores the captured file under that type and marks an unstarted plan as
 * started. initFileList rebuilds the picture and video groups from the stored file list after each
 * add or delete.
 */
package tw.pelrolio.android.ui.pubLick.Impl;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicFile;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.pubLick.Contract.PublicCameraContract;
import tw.pelrolio.android.ui.pubLick.PubLickObjectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class PublicCameraPresenterImpl implements PublicCameraContract.PublicCameraPresenter {

    private PublicCameraContract.PublicCameraView mView;
    private PubLickBeanModel mPubLickBeanModel;

    private PublicPointBean mPointBean;
    private PubLickBean mPubLickBean;

    /**
     * Set by toCameraView or toLlCamera and read by setPicType, so setPicType must come after one
     * of them.
     */
    private boolean isPicture;
    /**
     * picType stays an empty string until setPicType runs. addFile and the edit title both use
     * whatever value it holds.
     */
    private String picType = "", shootingTime = "";
    private boolean mIsScan;


    public PublicCameraPresenterImpl(PublicCameraContract.PublicCameraView view) {
        mView = view;
        mPubLickBeanModel = new PubLickBeanModel();
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecyclerView();
        mView.initListener();

        // The same key constant as the object screen. A missing entry leaves mPointBean null, and
        // the other methods that use it without a check then assume init succeeded.
        mPointBean = (PublicPointBean) bundle.getSerializable(PubLickObjectActivity.mPublicPointBean);

        if (mPointBean == null) {
            mView.showMsg("数据异常");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000L);
            return;
        }

        mPubLickBean = mPubLickBeanModel.getInspectionPlanBean(mPointBean.getTaskId());

        // True unless the point is unscanned while the model's isScan check holds for the task.
        // That is the same condition that blocks toCameraView and toLlCamera.
        mIsScan = mPointBean.isScan() || (!mPubLickBeanModel.isScan(mPointBean.getTaskId()));
    }

    @Override
    public void toCameraView(boolean isPicture) {
        this.isPicture = isPicture;
        // The scan gate comes before the permission check, so an unscanned point never reaches the
        // camera permission prompt.
        if (!mPointBean.isScan() && (mPubLickBeanModel.isScan(mPointBean.getTaskId()))) {
            mView.showMsg("请先扫描二维码");
        } else {
            if (!mView.checkPermission(Manifest.permission.CAMERA)) {
                mView.showMsg("由于用户拒绝授权,无法打开相机");
            } else {
                mView.showSelectDialog();
            }
        }
    }

    @Override
    public void toLlCamera(boolean isPicture) {
        this.isPicture = isPicture;
        if (!mPointBean.isScan() && (mPubLickBeanModel.isScan(mPointBean.getTaskId()))) {
            mView.showMsg("请先扫描二维码");
        } else {
            mView.showVideoDialog();
        }
    }

    @Override
    public void setPicType(String picType) {
        // The picture and video paths pass the distinct codes 3 and 5 to the view.
        this.picType = picType;
        if (isPicture) {
            mView.toCameraView(3);
        } else {
            mView.toRecordView(5);
        }
    }

    @Override
    public void addFile(String filePath, String shootingTime) {
        this.shootingTime = shootingTime;
        // A blank path and a path to a missing file show the same message. The model is written
        // only for an existing file.
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("添加失败,图片不存在");
        } else {
            File file1 = new File(filePath);
            if (!file1.exists()) {
                mView.showMsg("添加失败,图片不存在");
            } else {
                // A false result leaves the plan state unchanged and the list unrefreshed.
                boolean b = mPubLickBeanModel.addInspectionPlanFile(picType, mPointBean.getTaskId(), mPointBean.getPointId(), filePath, shootingTime);
                if (!b) {
                    mView.showMsg("添加失败,请重试");
                } else {
                    //提交检查前提交计划开始时间
                    if (mPubLickBean.getPlanState() == 0) {
                        //已开始
                        mPubLickBeanModel.updateInspectionPlanState(mPubLickBean.getTaskId(), 1);
                        // The state check reads mPubLickBean as loaded in init, and the start time
                        // is stamped to the second when the plan moves from 0 to 1.
                        mPubLickBeanModel.updateInspectionPlanStartTime(mPubLickBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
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
            File file = new File(filePath);
            if (!file.exists()) {
                mView.showMsg("图片保存失败,请重试");
            } else {
                mView.toPictureEditView(filePath, mPointBean.getPointName() + " （" + picType + "）");
            }
        }
    }

    @Override
    public void onOpenFile(String filePath) {
        Log.e("filePath", filePath);
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("不存在该文件");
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
        // Deletion is keyed by task, point and path. On success the groups are rebuilt from
        // storage rather than edited in place.
        boolean b = mPubLickBeanModel.delInspectionPlanFile(mPointBean.getTaskId(), mPointBean.getPointId(), filePath);
        if (!b) {
            mView.showMsg("删除失败,请重试");
        } else {
            mView.showMsg("删除成功");
            initFileList();
        }
    }

    @Override
    public void initFileList() {
        // Always yields exactly two groups, pictures first and then videos, even when both are
        // empty. Paths with any other suffix are left out of both.
        List<FileTypeBean> fileList = new ArrayList<>();
        FileTypeBean pictureFile = new FileTypeBean();
        pictureFile.color = R.mipmap.picture_file;
        pictureFile.typeName = "图片附件";
        pictureFile.files = new ArrayList<>();
        FileTypeBean videoFile = new FileTypeBean();
        videoFile.color = R.mipmap.camera_file;
        videoFile.typeName = "视频附件";
        videoFile.files = new ArrayList<>();
        //查找本地文件列表
        if (mPointBean != null) {
            List<PublicFile> files = mPubLickBeanModel.loadPointFileList(mPointBean.getTaskId(), mPointBean.getPointId());
            // A null point bean or file list still produces the two empty groups, so the view is
            // always given a list.
            if (files != null) {
                for (PublicFile publicFile : files) {
                    String filePath = publicFile.getFilePath();
                    if (!AppUtils.isBlank(filePath)) {
                        if (filePath.endsWith("jpg")) {
                            pictureFile.files.add(filePath);
                        } else if (filePath.endsWith("mp4")) {
                            videoFile.files.add(filePath);
                        }
                    }
                }
            }
        }
        fileList.add(pictureFile);
        fileList.add(videoFile);
        mView.setFileList(fileList);
    }
}
