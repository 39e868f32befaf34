/*
 * Runs the camera and attachment screen for one inspection point of a trash task and keeps the
 * view's two attachment lists in step with what the model has stored. init loads the point from
 * the bundle and its task from the model. toCameraView or toLlCamera then records whether a photo
 * or a video was asked for and opens a dialog. setPicType stores the chosen category and starts
 * capture, and addFile saves the captured file under that category. Every successful add or delete
 * ends with initFileList, which rebuilds the picture and video groups from the model.
 */
package tw.pelrolio.android.ui.Trash.Impl;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashFile;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Trash.Contract.TrashCameraContract;
import tw.pelrolio.android.ui.Trash.TrashObjectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class TrashCameraPresenterImpl implements TrashCameraContract.TrashCameraPresenter {
    private TrashCameraContract.TrashCameraView mView;
    private TrashBeanModel mTrashBeanModel;
    /**
     * Category picked through the selection dialog. addFile stores it with each saved file, and
     * toPictureEditView appends it to the edit screen title, so setPicType must run before either
     * of them.
     */
    private String picType = "";
    private String shootingTime = "";
    /**
     * Set by toCameraView or toLlCamera and read later by setPicType to choose between photo
     * capture and video recording.
     */
    private boolean isPicture;
    private boolean mIsScan;
    private TrashBean mTrashBean;
    private TrashPoint mPointBean;

    public TrashCameraPresenterImpl(TrashCameraContract.TrashCameraView mView) {
        this.mView = mView;
        mTrashBeanModel = new TrashBeanModel();
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecyclerView();
        mView.initListener();
        //获取数据
        mPointBean = (TrashPoint) bundle.getSerializable(TrashObjectActivity.mTrashPointBean);
        // The early return leaves mTrashBean unset. Methods other than initFileList read
        // mPointBean without a null check, so they rely on init having found a point.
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
        mTrashBean = mTrashBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
        mIsScan = mPointBean.isScan()||!mTrashBeanModel.isScan(mPointBean.getTaskId());
    }

    @Override
    public void toCameraView(boolean isPicture) {
        this.isPicture = isPicture;
        // Capture is blocked only when the task requires scanning (the model's isScan is true) and
        // this point has not been scanned yet. An unscanned point in a task that needs no scan
        // passes through to the camera permission check.
        if (!mPointBean.isScan() && mTrashBeanModel.isScan(mPointBean.getTaskId())) {
            mView.showMsg("请先扫描二维码");
        } else if (!mView.checkPermission(Manifest.permission.CAMERA)) {
            mView.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            mView.showSelectDialog();
        }
    }

    @Override
    public void toLlCamera(boolean isPicture) {
        this.isPicture = isPicture;
        if (!mPointBean.isScan() && mTrashBeanModel.isScan(mPointBean.getTaskId())) {
            mView.showMsg("请先扫描二维码");
        } else {
            mView.showVideoDialog();
        }
    }

    @Override
    public void setPicType(String picType) {
        this.picType = picType;
        // The arguments 3 and 5 are passed to the view unchanged; the choice between them follows
        // the flag stored by the last toCameraView or toLlCamera call.
        if (isPicture) {
            mView.toCameraView(3);
        } else {
            mView.toRecordView(5);
        }
    }

    @Override
    public void addFile(String fileName, String shootingTime) {
        // shootingTime is stored before the path is validated, so it is kept even when the add
        // then fails.
        this.shootingTime = shootingTime;
        if (AppUtils.isBlank(fileName)) {
            mView.showMsg("添加失败,图片不存在");
        } else {
            File file = new File(fileName);
            if (!file.exists()) {
                mView.showMsg("添加失败,图片不存在");
            } else {
                // A false return from the model means nothing was stored, so the plan state and
                // the list are left untouched.
                if (!mTrashBeanModel.addInspectionPlanFile(picType, mPointBean.getTaskId(), mPointBean.getPointId(), fileName, shootingTime)) {
                    mView.showMsg("添加失败,请重试");
                } else {
                    //计划未开始时更新计划状态和开始时间
                    if (mTrashBean.getPlanState() == 0) {
                        // State 0 becomes 1 and the start time is stamped only on the first
                        // successful attachment; later adds find a nonzero state and skip this.
                        mTrashBeanModel.updateInspectionPlanState(mTrashBean.getTaskId(), 1);
                        mTrashBeanModel.updateInspectionPlanStartTime(mTrashBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                    }
                    //添加数据库成功
                    mView.showMsg("添加成功");
                    //ui操作 加载列表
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
                // The title is the point name followed by the category in full-width brackets, for
                // example "Gate （Before）".
                mView.toPictureEditView(filePath, mPointBean.getPointName() + " （" + picType + "）");
            }
        }
    }

    @Override
    public void onOpenFile(String filePath) {
        Log.e("filePath", filePath);
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("不存在该文件");
            // A blank path suggests the list entry is stale, so the list is reloaded from the
            // model.
            initFileList();
        } else {
            // The extension checks are case-sensitive: "a.JPG" is rejected as the wrong type,
            // while "a.jpg" opens the picture viewer.
            if (!filePath.endsWith("jpg") && !filePath.endsWith("mp4")) {
                mView.showMsg("文件类型错误");
            } else {
                if (filePath.endsWith("jpg")) {
                    mView.toPictureView(filePath);
                } else if (filePath.endsWith("mp4")) {
                    mView.toVideoView(filePath);
                }
            }
        }
    }

    @Override
    public void onDelFile(String filePath) {
        // On failure the list is not reloaded, so the view keeps showing the file.
        if (!mTrashBeanModel.delInspectionPlanFile(mPointBean.getTaskId(), mPointBean.getPointId(), filePath)) {
            mView.showMsg("删除失败,请重试");
        } else {
            mView.showMsg("删除成功");
            initFileList();
        }
    }

    @Override
    public void initFileList() {
        // Both groups are always produced in a fixed order, pictures then videos, even when empty
        // or when no point is loaded. Paths ending in anything other than "jpg" or "mp4" are
        // dropped from both.
        List<FileTypeBean> fileTypeBeanList = new ArrayList<>();
        FileTypeBean fileTypeBean1 = new FileTypeBean();
        fileTypeBean1.color = R.mipmap.picture_file;
        fileTypeBean1.typeName = "图片附件";
        fileTypeBean1.files = new ArrayList<>();
        FileTypeBean fileTypeBean2 = new FileTypeBean();
        fileTypeBean2.color = R.mipmap.camera_file;
        fileTypeBean2.typeName = "视频附件";
        fileTypeBean2.files = new ArrayList<>();
        if (mPointBean != null) {
            List<TrashFile> inspectionPlanFileBeans = mTrashBeanModel.loadPointFileList(mPointBean.getTaskId(), mPointBean.getPointId());
            if (inspectionPlanFileBeans != null) {
                for (TrashFile fileBean : inspectionPlanFileBeans) {
                    String filePath = fileBean.getFilePath();
                    if (!AppUtils.isBlank(filePath)) {
                        if (filePath.endsWith("jpg")) {
                            fileTypeBean1.files.add(filePath);
                        } else if (filePath.endsWith("mp4")) {
                            fileTypeBean2.files.add(filePath);
                        }
                    }
                }
            }
        }
        fileTypeBeanList.add(fileTypeBean1);
        fileTypeBeanList.add(fileTypeBean2);
        mView.setFileList(fileTypeBeanList);
    }
}
