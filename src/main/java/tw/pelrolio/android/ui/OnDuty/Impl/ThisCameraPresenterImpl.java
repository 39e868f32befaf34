/*
 * Presenter for a photo-attachment screen tied to one record id. init reads the id from the bundle
 * and sets up the view, initData asks the view for that record's files, and setFileList groups
 * them into a single picture category. A captured photo path must be non-blank and point to an
 * existing file before the view edits or uploads it. An uploaded path is sent back to the view
 * together with the record id.
 */
package tw.pelrolio.android.ui.OnDuty.Impl;

import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.OnDuty.Contract.ThisCameraContract;
import tw.pelrolio.android.util.AppUtils;

public class ThisCameraPresenterImpl implements ThisCameraContract.ThisCameraPresenter{

    private ThisCameraContract.ThisCameraView mView;
    /**
     * Read from the "mIID" bundle key in init, and used both to load files and to attach uploaded
     * pictures.
     */
    private String mIID;

    /**
     * 照片类别
     */
    private String picType;

    private boolean isPicture;
    /**
     * 照片拍照
     */
    private String shootingTime;

    public ThisCameraPresenterImpl(ThisCameraContract.ThisCameraView view){
        this.mView = view;
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecycleView();
        mView.initListener();
        mIID = bundle.getString("mIID");
    }

    @Override
    public void initData() {
        mView.getFiles(mIID);
    }

    @Override
    public void setFileList(List<PointFile> pointFileList) {
        if (pointFileList == null) pointFileList = new ArrayList<>();
        List<FileTypeBean> list = new ArrayList<>();

        FileTypeBean pictureBean = new FileTypeBean();
        pictureBean.color = R.mipmap.picture_file;
        pictureBean.typeName = "图片附件";
        pictureBean.files = new ArrayList<>();
        pictureBean.pointFiles = new ArrayList<>();
        // Only paths ending in "jpg" are kept, so "a.jpg" is listed while "a.png" or a blank path
        // is skipped. The files and pointFiles lists are appended together, so their indexes stay
        // aligned.
        for (PointFile pointFile : pointFileList) {
            String filePath = pointFile.getFilePath();
            if (AppUtils.isBlank(filePath)) continue;
            if(filePath.endsWith("jpg")){
                pictureBean.files.add(filePath);
                pictureBean.pointFiles.add(pointFile);
            }
        }
        // The result always holds exactly this one category, even when no picture matched.
        list.add(pictureBean);
        mView.setFileList(list);
    }

    @Override
    public void toCameraView(boolean isPicture) {
        mView.toCameraView(3);
    }

    @Override
    public void toLlCamera(boolean photograph) {

    }

    @Override
    public void setPicType(String picType) {

    }

    @Override
    public void toPictureEdiTerView(String path) {
        if (AppUtils.isBlank(path)) {
            mView.showMsg("图片保存失败,请重试");
            return;
        }

        File file = new File(path);
        if (!file.exists()) {
            mView.showMsg("图片保存失败,请重试");
            return;
        }

        // By this point the path is known to name an existing file, and it is handed over with an
        // empty second argument.
        mView.toPictureEdiTerView(path, "");
    }

    @Override
    public void addFile(String path, String shootingTime) {
        // The shooting time is stored before the checks, so it is kept even when adding fails.
        this.shootingTime = shootingTime;
        if (AppUtils.isBlank(path)) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }

        File file = new File(path);
        if (!file.exists()) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }

        // The single path is wrapped in a one-element array for the view's upload call.
        String[] src = new String[]{path};
        mView.uploadTemporaryPic(src);
    }

    @Override
    public void uploadTemporaryPicData(String path) {
        mView.uploadTemporaryPicData(mIID,path);
    }

    @Override
    public void onOpenFile(String filePath) {

    }

    @Override
    public void onDelFile(String pointId) {
        mView.RemoveTaskPointFile(pointId);
    }
}
