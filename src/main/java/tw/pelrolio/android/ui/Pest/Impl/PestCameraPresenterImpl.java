/*
 * Drives the attachment screen for one pest-control point. init reads the point from the bundle
 * and loads its plan. toCameraView or toLlCamera checks the scan state and opens a type dialog,
 * setPicType stores the chosen type and opens the camera or recorder, and addFile saves the
 * returned path under that type. The isPicture and picType fields carry the user's choices between
 * these calls, so setPicType must follow an entry method and addFile must follow setPicType. After
 * each successful add or delete, initFileList rebuilds the picture and video groups.
 */
package tw.pelrolio.android.ui.Pest.Impl;

import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestFile;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Pest.Contract.PestCameraContract;
import tw.pelrolio.android.ui.Pest.PestObjectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class PestCameraPresenterImpl implements PestCameraContract.PestCameraPresenter {

    //视图
    private PestCameraContract.PestCameraView mView;
    //数据bean
    private PestPoint mPointBean;
    //数据bean
    private PestBean mPestBean;
    //model操作类
    private PestBeanModel mPestBeanModel;
    //是否是拍照
    private boolean isPicture;
    //是否扫码
    private boolean mIsScan;
    /**
     * Type chosen in the selection dialog, stored by setPicType and used by addFile and in the
     * edit-screen title.
     */
    private String picType = "";
    private String shootingTime = "";

    public PestCameraPresenterImpl(PestCameraContract.PestCameraView mView) {
        this.mView = mView;
        this.mPestBeanModel = new PestBeanModel();
    }

    @Override
    public void init(Bundle bundle) {
        //初始化recyclerview
        mView.initRecyclerView();
        //初始化监听
        mView.initListener();
        //获取数据
        mPointBean = (PestPoint) bundle.getSerializable(PestObjectActivity.mPestPointBean);
        //如果是null
        if (mPointBean == null) {
            //显示数据异常
            mView.showMsg("数据异常");
            // Without a point bean nothing else can work, so the message is shown and the screen
            // closes one second later. The return keeps the plan lookup from using the null point.
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }
        mPestBean = mPestBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
        // The point counts as cleared when it was scanned itself or when the model's isScan
        // returns false for its task.
        mIsScan = mPointBean.isScan() || !mPestBeanModel.isScan(mPointBean.getTaskId());
    }

    @Override
    public void toCameraView(boolean isPicture) {
        this.isPicture = isPicture;
        // The scan state is re-read from the point and the model here instead of using mIsScan.
        // The camera permission is checked only once this check passes.
        if (mPointBean.isScan() || !mPestBeanModel.isScan(mPointBean.getTaskId())) {
            if (!mView.checkPermission("android.permission.CAMERA")) {
                mView.showMsg("由于用户拒绝授权,无法打开相机");
            } else {
                //显示选择拍摄类型对话框
                mView.showSelectDialog();
            }
        } else {
            mView.showMsg("请先扫描二维码");
        }
    }

    @Override
    public void toLlCamera(boolean isPicture) {
        this.isPicture = isPicture;
        // Uses the same scan check as toCameraView but skips the camera permission check, then
        // opens the video dialog.
        if (mPointBean.isScan() || !mPestBeanModel.isScan(mPointBean.getTaskId())) {
            //显示选择拍摄类型对话框
            mView.showVideoDialog();
        } else {
            mView.showMsg("请先扫描二维码");
        }
    }

    @Override
    public void setPicType(String picType) {
        this.picType = picType;
        //跳转至相机界面
        if (isPicture) {
            mView.toCameraView(3);
        } else {
            mView.toRecordView(5);
        }
    }

    @Override
    public void addFile(String path, String timeStamp) {
        // A blank path and a missing file give the same message. Only an existing file is handed
        // to the model, together with the current picType and this timestamp.
        this.shootingTime = timeStamp;
        //如果路径是空
        if (AppUtils.isBlank(path)) {
            //提示添加失败,图片不存在
            mView.showMsg("添加失败,图片不存在");
            //如果文件不存在
        } else if (!new File(path).exists()) {
            //提示添加失败,图片不存在
            mView.showMsg("添加失败,图片不存在");
            //如果保存图片文件失败
        } else if (!mPestBeanModel.addInspectionPlanFile(picType, mPointBean.getTaskId(), mPointBean.getPointId(), path, shootingTime)) {
            //提示添加失败,请重试
            mView.showMsg("添加失败,请重试");
        } else {
            //如果计划是未开始
            if (mPestBean.getPlanState() == 0) {
                //修改计划的状态
                mPestBeanModel.updateInspectionPlanState(mPestBean.getTaskId(), 1);
                // A plan still in state 0 is moved to state 1 and stamped with the current time in
                // yyyy-MM-dd HH:mm:ss form, so its first attachment marks it as started.
                mPestBeanModel.updateInspectionPlanStartTime(mPestBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
            }
            //提示添加成功
            mView.showMsg("添加成功");
            //刷新数据
            initFileList();
        }
    }

    /**
     * Validates the saved photo the way addFile does, then opens the editor titled with the point
     * name and picType, e.g. point "A1" with type "X" gives "A1 （X）".
     */
    @Override
    public void toPictureEditView(String path) {
        //如果路径是空
        if (AppUtils.isBlank(path)) {
            //提示图片保存失败,请重试
            mView.showMsg("图片保存失败,请重试");
            //如果文件不存在
        } else if (!new File(path).exists()) {
            //提示图片保存失败,请重试
            mView.showMsg("图片保存失败,请重试");
        } else {
            //调转到图片编辑界面
            mView.toPictureEditView(path, mPointBean.getPointName() + " （" + picType + "）");
        }
    }

    @Override
    public void onOpenFile(String filePath) {
        // Dispatch uses a plain suffix check without a dot. A blank path refreshes the list, a jpg
        // path opens the picture view, an mp4 path opens the video view, and any other path is
        // rejected.
        Log.e("filePath", filePath);
        //如果不存在该文件
        if (AppUtils.isBlank(filePath)) {
            //提示不存在改文件
            mView.showMsg("不存在该文件");
            //刷新文件列表
            initFileList();
            //如果文件类型不对
        } else if (!filePath.endsWith("jpg") && !filePath.endsWith("mp4")) {
            //显示文件类型错误
            mView.showMsg("文件类型错误");
            //如果是图片
        } else if (filePath.endsWith("jpg")) {
            //跳转到图片详情界面
            mView.toPictureView(filePath);
            //如果类型是视频
        } else if (filePath.endsWith("mp4")) {
            //跳转到视频详情界面
            mView.toVideoView(filePath);
        }
    }

    /**
     * The list is rebuilt only when the model reports a successful delete.
     */
    @Override
    public void onDelFile(String filePath) {
        //如果删除附件失败
        if (!mPestBeanModel.delInspectionPlanFile(mPointBean.getTaskId(), mPointBean.getPointId(), filePath)) {
            //提示删除失败,请重试
            mView.showMsg("删除失败,请重试");
        } else {
            //提示删除成功
            mView.showMsg("删除成功");
            //刷新数据
            initFileList();
        }
    }

    /**
     * Always gives the view exactly two groups, pictures first and videos second, even when both
     * are empty or the point is null. Blank paths and other suffixes are dropped, e.g. a.jpg,
     * b.mp4 and c.txt give [a.jpg] and [b.mp4].
     */
    @Override
    public void initFileList() {
        //初始化数据
        List<FileTypeBean> fileTypeBeans = new ArrayList<>();
        //初始化数据bean
        FileTypeBean bean0 = new FileTypeBean();
        bean0.color = R.mipmap.picture_file;
        bean0.typeName = "图片附件";
        bean0.files = new ArrayList<>();
        //初始化数据bean
        FileTypeBean bean1 = new FileTypeBean();
        bean1.color = R.mipmap.camera_file;
        bean1.typeName = "视频附件";
        bean1.files = new ArrayList<>();
        //如果数据不是空
        if (mPointBean != null) {
            //获取拍照数据
            List<PestFile> beans = mPestBeanModel.loadPointFileList(mPointBean.getTaskId(), mPointBean.getPointId());
            //如果数据不是空
            if (beans != null) {
                for (PestFile bean : beans) {
                    //获取文件路径
                    String path = bean.getFilePath();
                    //如果路径不是空
                    if (!AppUtils.isBlank(path)) {
                        //如果是图片附件
                        if (path.endsWith("jpg")) {
                            //添加到图片附件
                            bean0.files.add(path);
                            //如果是视频附件
                        } else if (path.endsWith("mp4")) {
                            //添加到视频附件
                            bean1.files.add(path);
                        }
                    }
                }
            }
        }
        //添加图片附件
        fileTypeBeans.add(bean0);
        //添加视频附件
        fileTypeBeans.add(bean1);
        //设置视图
        mView.setFileList(fileTypeBeans);
    }
}
