/*
 * Runs the photo and video attachment screen for one inspection point in a security patrol task.
 * init reads the point from the bundle and loads its plan. The capture calls first check the scan
 * rule, then record whether a photo or a video is wanted. setPicType then opens the matching
 * capture view. addFile stores the captured file and may mark the plan as started. Each change
 * ends with initFileList, which rebuilds the two attachment groups (photos, then videos) from the
 * point's stored files.
 */
package tw.pelrolio.android.ui.secure.Impl;

import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureFile;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.secure.Contract.SecureCameraContract;
import tw.pelrolio.android.ui.secure.SecureObjectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class SecureCameraPresenterImpl implements SecureCameraContract.SecureCameraPresenter {

    private SecureCameraContract.SecureCameraView mView;
    private SecureBeanModel mSecureBeanModel;
    private SecureBean mSecureBean;
    /**
     * Point passed in by the caller; every other method reads its task and point ids, so init must
     * run first.
     */
    private SecurePoint mPointBean;
    private boolean mIsScan;
    /**
     * Attachment category picked in the dialog; it is saved with each file and shown in the edit
     * screen title.
     */
    private String picType = "";
    private String shootingTime = "";
    /**
     * Set by toCameraView or toLlCamera and read later by setPicType to choose between photo and
     * video capture.
     */
    private boolean isPicture;

    public SecureCameraPresenterImpl(SecureCameraContract.SecureCameraView view) {
        this.mView = view;
        this.mSecureBeanModel = new SecureBeanModel();
    }

    @Override
    public void init(Bundle ex) {
        mView.initRecyclerView();
        mView.initListener();

        // The point arrives as a Serializable extra, so it is null when the extra is missing.
        mPointBean = (SecurePoint) ex.getSerializable(SecureObjectActivity.mSecurePointBean);
        if (mPointBean != null) {
            mSecureBean = mSecureBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
            // True when the point is already scanned, or when the task does not require scanning.
            mIsScan = mPointBean.isScan() || !mSecureBeanModel.isScan(mPointBean.getTaskId());
        }

        // The exit is posted 1000 ms later so the message can show first; until then the presenter
        // stays live with a null point.
        if (null == mPointBean) {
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
    public void toCameraView(boolean isPicture) {
        this.isPicture = isPicture;
        // Blocks capture when the task requires a scan and this point has not been scanned yet.
        if (!mPointBean.isScan() && mSecureBeanModel.isScan(mPointBean.getTaskId())) {
            mView.showMsg("请先扫描二维码");
        } else {
            // Only the photo/video button path checks the camera permission; toLlCamera opens its
            // dialog without this check.
            if (!mView.checkPermission("android.permission.CAMERA")) {
                mView.showMsg("由于用户拒绝授权,无法打开相机");
            } else {
                mView.showSelectDialog();
            }
        }
    }

    @Override
    public void toLlCamera(boolean isPicture) {
        this.isPicture = isPicture;
        if (!mPointBean.isScan() && mSecureBeanModel.isScan(mPointBean.getTaskId())) {
            mView.showMsg("请先扫描二维码");
        } else {
            mView.showVideoDialog();
        }
    }

    @Override
    public void setPicType(String picType) {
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
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("添加失败,图片不存在");
        } else {
            if (!new File(filePath).exists()) {
                mView.showMsg("添加失败,图片不存在");
            } else {
                if (mSecureBeanModel.addInspectionPlanFile(picType, mPointBean.getTaskId(),
                        mPointBean.getPointId(), filePath, shootingTime)) {
                    // The first stored file on a plan in state 0 moves it to state 1 and stamps
                    // the start time with the current time.
                    if (mSecureBean.getPlanState() == 0) {
                        mSecureBeanModel.updateInspectionPlanState(mSecureBean.getTaskId(), 1);
                        mSecureBeanModel.updateInspectionPlanStartTime(mSecureBean.getTaskId(),
                                DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
                    }
                    mView.showMsg("添加成功");
                    initFileList();
                } else {
                    mView.showMsg("添加失败,请重试");
                }
            }
        }
    }

    @Override
    public void toPictureEditView(String filePath) {
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("图片保存失败,请重试");
        } else {
            if (!new File(filePath).exists()) {
                mView.showMsg("图片保存失败,请重试");
            } else {
                // The edit screen title is the point name followed by the category in full-width
                // brackets, for example "Gate （front）".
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
        } else {
            // Matches on the plain suffix with no dot, so "a.jpg" opens as a picture and "a.mp4"
            // as a video; any other suffix is rejected.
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
        // After a delete succeeds, the list is rebuilt from storage so the view reflects what is
        // actually stored.
        if (mSecureBeanModel.delInspectionPlanFile(mPointBean.getTaskId(), mPointBean.getPointId(), filePath)) {
            mView.showMsg("删除成功");
            initFileList();
        } else {
            mView.showMsg("删除失败,请重试");
        }
    }

    @Override
    public void initFileList() {
        List<FileTypeBean> beans = new ArrayList<>();

        FileTypeBean picFile = new FileTypeBean();
        picFile.color = R.mipmap.picture_file;
        picFile.typeName = "图片附件";
        picFile.files = new ArrayList<>();

        FileTypeBean videoFile = new FileTypeBean();
        videoFile.color = R.mipmap.camera_file;
        videoFile.typeName = "视频附件";
        videoFile.files = new ArrayList<>();

        // With no point loaded, both groups are still sent to the view, empty, so the list always
        // shows its two headers.
        if (mPointBean != null) {
            List<SecureFile> files = mSecureBeanModel.loadPointFileList(mPointBean.getTaskId(), mPointBean.getPointId());
            if (files != null) {
                for (SecureFile bean : files) {
                    String filename = bean.getFilePath();
                    if (!AppUtils.isBlank(filename)) {
                        // Files are sorted by suffix: a ".jpg" path goes to the picture group, a
                        // ".mp4" path to the video group, and any other path is dropped.
                        if (filename.endsWith("jpg")) {
                            picFile.files.add(filename);
                        } else if (filename.endsWith("mp4")) {
                            videoFile.files.add(filename);
                        }
                    }
                }
            }
        }

        // The picture group is always added before the video group, and the adapter receives them
        // in that order.
        beans.add(picFile);
        beans.add(videoFile);
        mView.setFileList(beans);
    }
}
