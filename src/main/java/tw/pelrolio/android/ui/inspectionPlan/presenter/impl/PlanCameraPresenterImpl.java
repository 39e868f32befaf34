/*
 * Handles photo and video attachments for one inspection point in two modes. In local mode the
 * point arrives through init, and files are stored, listed and deleted through
 * InspectionPlanModel. In temporary mode setTemporaryData supplies the point and a scan flag, and
 * listing, uploading and removal are handed to the view; setPicList and uploadTemporaryPicData
 * accept the file list and the upload result for that mode. setTemporaryData therefore has to run
 * before init, because init and the later methods branch on isTemporary. A capture runs through
 * toCameraView or toLLcamera, then setPicType, then the view's camera, toPictureEditerView and
 * addFile; the picType and shootingTime kept along the way label the file and go with it when it
 * is stored or uploaded.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.Manifest;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PlanCameraPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.PlanCameraView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 描述：照相 录像 本地照片
 */

public class PlanCameraPresenterImpl implements PlanCameraPresenter {
    private PlanCameraView mView;
    private InspectionPlanModel mInspectionPlanModel;
    private TaskPoint mPointBean;
    private UserDao userModel;
    /**
     * Set by toCameraView and toLLcamera, and read by setPicType to choose between the photo path
     * and the video path.
     */
    private boolean isPicture;
    private boolean isTemporary = false;
    private boolean isScan = false;
    private TaskPoint temporaryPoint;
    /**
     * Chosen in setPicType and used as the file type when storing, in the editor title and in the
     * temporary upload.
     */
    private String picType = "";
    /**
     * Kept from the last addFile so that uploadTemporaryPicData can send it along with the upload
     * result.
     */
    private String shootingTime = "";

    public PlanCameraPresenterImpl(PlanCameraView mView) {
        this.mView = mView;
        mInspectionPlanModel = new InspectionPlanModel();
        userModel = UserDaoImpl.getInstance();
    }

    /**
     * 描述：方法描述：初始化
     */
    @Override
    public void init(TaskPoint point) {
        mView.initRecyclerView();
        mView.initListener();
        // Local mode takes the passed point, while temporary mode ignores it and needs
        // setTemporaryData to have supplied one; either missing point shows an error and exits
        // after 1000 ms.
        if (!isTemporary) {
            mPointBean = point;
            if (null == mPointBean) {
                mView.showMsg("数据异常");
                mView.delayExit(1000);
            }
        } else {
            if (null == temporaryPoint) {
                mView.showMsg("数据异常");
                mView.delayExit(1000);
            }
        }
    }

    /**
     * 描述：方法描述：初始化文件列表
     */

    @Override
    public void initFileList() {
        List<FileTypeBean> fileTypeBeanList = new ArrayList<>();
        FileTypeBean fileTypeBean1 = new FileTypeBean();
        fileTypeBean1.color = R.mipmap.picture_file;
        fileTypeBean1.typeName = "图片附件";
        fileTypeBean1.files = new ArrayList<>();
        FileTypeBean fileTypeBean2 = new FileTypeBean();
        fileTypeBean2.color = R.mipmap.camera_file;
        fileTypeBean2.typeName = "视频附件";
        fileTypeBean2.files = new ArrayList<>();
        // Files are grouped by path suffix: "jpg" goes to the picture group and "mp4" to the video
        // group, while a blank or other path such as "a.png" is dropped. Both groups are always
        // sent, even when empty.
        if (!isTemporary) {
            if (null != mPointBean) {
                List<PointFile> all = mInspectionPlanModel.loadPointFileList(mPointBean.getTaskId(), mPointBean.getPointId());
                if (null != all) {
                    for (PointFile file : all) {
                        String path = file.getFilePath();
                        if (!AppUtils.isBlank(path)) {
                            if (path.endsWith("jpg")) {
                                fileTypeBean1.files.add(path);
                            } else if (path.endsWith("mp4")) {
                                fileTypeBean2.files.add(path);
                            }
                        }
                    }
                }
            }
            fileTypeBeanList.add(fileTypeBean1);
            fileTypeBeanList.add(fileTypeBean2);
            mView.setFileList(fileTypeBeanList, isTemporary, true);
        } else {
            // Temporary-mode files are not held locally; the view is asked for them by the point's
            // tpId.
            mView.getTaskPointFiles(temporaryPoint.getTpId());
        }
    }

    @Override
    public void setPicList(List<PointFile> tpointlist) {
        if (tpointlist == null)
            tpointlist = new ArrayList<>();
        List<FileTypeBean> fileTypeBeanList = new ArrayList<>();
        FileTypeBean fileTypeBean1 = new FileTypeBean();
        fileTypeBean1.color = R.mipmap.picture_file;
        fileTypeBean1.typeName = "图片附件";
        fileTypeBean1.files = new ArrayList<>();
        // Unlike initFileList, this keeps each PointFile next to its path at the same index, so
        // files.get(i) and pointFiles.get(i) describe the same file.
        fileTypeBean1.pointFiles = new ArrayList<>();
        FileTypeBean fileTypeBean2 = new FileTypeBean();
        fileTypeBean2.color = R.mipmap.camera_file;
        fileTypeBean2.typeName = "视频附件";
        fileTypeBean2.files = new ArrayList<>();
        fileTypeBean2.pointFiles = new ArrayList<>();

        for (PointFile tPointBean : tpointlist) {
            String filePath = tPointBean.getFilePath();
            if (!AppUtils.isBlank(filePath)) {
                if (filePath.endsWith("jpg")) {
                    fileTypeBean1.files.add(filePath);
                    fileTypeBean1.pointFiles.add(tPointBean);
                } else if (filePath.endsWith("mp4")) {
                    fileTypeBean2.files.add(filePath);
                    fileTypeBean2.pointFiles.add(tPointBean);
                }
            }
        }
        fileTypeBeanList.add(fileTypeBean1);
        fileTypeBeanList.add(fileTypeBean2);
        mView.setFileList(fileTypeBeanList, isTemporary, true);


    }


    /**
     * 描述：方法描述：跳转拍照界面
     */
    @Override
    public void toCameraView(boolean isPicture) {
        this.isPicture = isPicture;
        if (!isTemporary) {
            // Local-mode gate: capture is blocked only when this point is unscanned and the
            // model's isScan for the whole task returns true. Temporary mode uses the flag from
            // setTemporaryData instead, and toLLcamera and toRecordView repeat the same gate.
            if (!mPointBean.isScan()) {//该点位没扫
                if (mInspectionPlanModel.isScan(mPointBean.getTaskId())) {
                    mView.showMsg("请先扫描二维码");
                    return;
                }
            }
            // Camera permission is checked only in local mode.
            if (!mView.checkPermission(Manifest.permission.CAMERA)) {
                mView.showMsg("由于用户拒绝授权,无法打开相机");
                return;
            }
        } else {
            if (!isScan) {//该点位没扫
                mView.showMsg("请先扫描二维码");
                return;
            }
        }
        mView.showSelectDialog();
    }

    /**
     * 描述：方法描述：录制
     */
    @Override
    public void toLLcamera(boolean isPicture) {
        this.isPicture = isPicture;
        if (!isTemporary) {
            if (!mPointBean.isScan()) {//该点位没扫
                if (mInspectionPlanModel.isScan(mPointBean.getTaskId())) {
                    mView.showMsg("请先扫描二维码");
                    return;
                }
            }
        } else {
            if (!isScan) {//该点位没扫
                mView.showMsg("请先扫描二维码");
                return;
            }
        }
        mView.showVideoDialog();
    }

    /**
     * 描述：方法描述：跳转录制界面
     */
    @Override
    public void toRecordView(int type) {

        if (!isTemporary) {
            if (!mPointBean.isScan()) {//该点位没扫
                if (mInspectionPlanModel.isScan(mPointBean.getTaskId())) {
                    mView.showMsg("请先扫描二维码");
                    return;
                }
            }
        } else {
            if (!isScan) {//该点位没扫
                mView.showMsg("请先扫描二维码");
                return;
            }
        }
        mView.toRecordView(type);
    }

    /**
     * 描述：方法描述：设置图片类型
     */
    @Override
    public void setPicType(String picType) {
        this.picType = picType;
        // A photo of type "问题图片" lets the user pick a camera, and any other photo type goes
        // straight to toCameraView(3); video goes to toRecordView(5) whatever the type.
        if (isPicture) {
            if ("问题图片".equals(picType)) {
                mView.showSelectCamera();
            } else {
                mView.toCameraView(3);
            }
        } else {
            mView.toRecordView(5);
        }

    }

    /**
     * 描述：方法描述：跳转预览界面
     */
    @Override
    public void toPictureEditerView(String filePath) {
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("图片保存失败,请重试");
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                mView.showMsg("图片保存失败,请重试");
            } else {
                // The editor title is the point name of the active mode followed by picType in
                // full-width brackets.
                mView.toPictureEditerView(filePath, isTemporary ? temporaryPoint.getPointName() + " （" + picType + "）" : mPointBean.getPointName() + " （" + picType + "）");
            }
        }
    }

    /**
     * 描述：方法描述：添加文件
     */
    @Override
    public void addFile(String filePath, String shootingTime) {
        // shootingTime is stored before the path checks, so even a failed add replaces the value
        // that uploadTemporaryPicData later sends.
        this.shootingTime = shootingTime;
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("添加失败,图片不存在");
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                mView.showMsg("添加失败,图片不存在");
            } else {
                if (!isTemporary) {
                    // A successful local save reloads the list through initFileList; temporary
                    // mode instead hands the single path to the view for upload and does not
                    // refresh here.
                    if (!mInspectionPlanModel.addInspectionPlanFile(picType, mPointBean.getTaskId(), mPointBean.getPointId(), filePath, shootingTime)) {
                        mView.showMsg("添加失败,请重试");
                    } else {
                        mView.showMsg("添加成功");
                        initFileList();
                    }
                } else {
                    String[] paths = new String[1];
                    paths[0] = filePath;
                    mView.uploadTemporaryPic(paths);
                }
            }
        }
    }

    /**
     * 描述：方法描述：打开文件
     */
    @Override
    public void onOpenFile(String itemFilePath) {
        Log.e("filePath", itemFilePath);
        // A blank path shows a message and reloads the list; only paths ending in "jpg" or "mp4"
        // open a viewer.
        if (AppUtils.isBlank(itemFilePath)) {
            mView.showMsg("不存在该文件");
            initFileList();
        } else {
            if (itemFilePath.endsWith("jpg") || itemFilePath.endsWith("mp4")) {
                if (itemFilePath.endsWith("jpg")) {
                    mView.toPictureView(itemFilePath);
                } else if (itemFilePath.endsWith("mp4")) {
                    mView.toVideoView(itemFilePath);
                }
            } else {
                mView.showMsg("文件类型错误");
            }
        }
    }

    /**
     * 描述：方法描述：删除文件
     */
    @Override
    public void onDelFile(String itemFilePath) {
        if (!isTemporary) {
            // A local delete goes through the model by task, point and path, and refreshes the
            // list on success; temporary mode leaves removal to the view.
            if (!mInspectionPlanModel.delInspectionPlanFile(mPointBean.getTaskId(), mPointBean.getPointId(), itemFilePath)) {
                mView.showMsg("删除失败,请重试");
            } else {
                mView.showMsg("删除成功");
                initFileList();
            }
        } else {
            mView.RemoveTaskPointFile(itemFilePath);
        }
    }

    /**
     * 描述：方法描述：上传过来的数据
     */
    @Override
    public void setTemporaryData(TaskPoint point, boolean isTemporary, boolean isScan) {
        this.temporaryPoint = point;
        this.isTemporary = isTemporary;
        this.isScan = isScan;
    }

    /**
     * 描述：方法描述：上传图片以及信息
     */
    @Override
    public void uploadTemporaryPicData(String result) {
        // Sends the result together with the point's task, point and tp IDs plus the last
        // shootingTime and picType, so it has to follow addFile for the same capture.
        mView.uploadTemporaryPicData(temporaryPoint.getTaskId(), temporaryPoint.getPointId(), temporaryPoint.getTpId(), result, shootingTime, picType);
    }
}
