/*
 * Collects photo paths for one decorate object read from the launching Intent and keeps them as
 * one comma-joined string. The view uses that string to show, preview, edit and upload the photos.
 * init must run first: it wires the view and reads the bean that submitContent later uses. addFile
 * and onDelFile change the string, and each ends by calling initFileList, which splits it again
 * and pushes the list to the view, so the shown list follows filesStr. onSave splits the same
 * string into the array the view uploads.
 */
package tw.pelrolio.android.ui.Decorate.presenter.impl;

import android.Manifest;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecorateObjectBean;
import tw.pelrolio.android.ui.Decorate.presenter.DecoratePhotoPresenter;
import tw.pelrolio.android.ui.Decorate.view.DecoratePhotoView;
import tw.pelrolio.android.util.AppUtils;

public class DecoratePhotoPresenterImpl implements DecoratePhotoPresenter {
    private DecoratePhotoView mView;
    /**
     * Comma-separated file paths, empty when there are none; a path that itself contains a comma
     * would be split into two entries.
     */
    private String filesStr = "";
    private DecorateObjectBean mBean;

    public DecoratePhotoPresenterImpl(DecoratePhotoView decoratePhotoView) {
        mView = decoratePhotoView;
    }

    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mView.initRecyclerView();
        mView.initListener();
        mBean = (DecorateObjectBean) intent.getSerializableExtra("DecorateObjectBean");
        // When the bean is missing, the view is told and closed after a one-second delay, but the
        // method still goes on to push an empty file list.
        if (mBean == null) {
            mView.showMsg("参数错误");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }

        initFileList();
    }

    @Override
    public void toCameraView(int flag) {
        // The camera opens only when the view reports the CAMERA permission as granted; otherwise
        // only a message is shown.
        if (!mView.checkPermission(Manifest.permission.CAMERA)) {
            mView.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            mView.toCameraView(flag);
        }
    }

    @Override
    public void showSelectCamera() {
        toCameraView(3);
    }

    @Override
    public void toSelectView(int picNumber) {
        mView.toSelectView(picNumber);
    }

    @Override
    public void toPictureEditerView(String path) {
        // The edited image needs a non-blank path to a file that exists; either failure shows the
        // same save-failed message.
        if (AppUtils.isBlank(path)) {
            mView.showMsg("图片保存失败,请重试");
            return;
        } else {
            File file = new File(path);
            if (!file.exists()) {
                mView.showMsg("图片保存失败,请重试");
                return;
            }
        }
        mView.toPictureEditerView(path);
    }

    @Override
    public void addFile(String filePath) {
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            mView.showMsg("添加失败,图片不存在");
            return;
        }
        // Duplicates are kept: adding "a", then "b", then "a" gives "a,b,a".
        if (AppUtils.isBlank(filesStr)) {
            filesStr = filePath;
        } else {
            filesStr += "," + filePath;
        }
        initFileList();
    }

    @Override
    public void onSave() {
        if (AppUtils.isBlank(filesStr)) {
            mView.showMsg("请拍照留证");
            return;
        }
        mView.uploadImage(filesStr.split(","));
    }

    @Override
    public void onOpenFile(String filePath) {
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("不存在该文件");
            initFileList();
            return;
        }
        // Only paths ending in jpg are previewed; the check is case-sensitive and has no dot, so
        // "x.JPG" is refused.
        if (filePath.endsWith("jpg")) {
            mView.toPictureView(filePath);
        } else {
            mView.showMsg("文件类型错误");
        }
    }

    @Override
    public void onDelFile(String filePath) {
        String s = "";
        String[] arr = filesStr.split(",");
        // Drops every entry equal to filePath and any blank entry, then trims the trailing comma:
        // removing "a" from "a,b,a" builds "b," and stores "b".
        for (String item : arr) {
            if (!item.equals(filePath) && !AppUtils.isBlank(item)) {
                s += item + ",";
            }
        }
        if (!AppUtils.isBlank(s)) s = s.substring(0, s.length() - 1);
        filesStr = s;
        initFileList();
    }

    @Override
    public void submitContent(String content) {
        mView.submitContent(mBean.getTpId(), mBean.getTsId(), "1", "", content);
    }

    @Override
    public void setResult() {
        mView.exit();
    }

    public void initFileList() {
        String[] arr;
        if (AppUtils.isBlank(filesStr + "")) {
            arr = new String[0];
        } else {
            arr = (filesStr + "").split(",");
        }
        List<String> list = new ArrayList<String>();
        for (String item : arr) {
            if (!AppUtils.isBlank(item)) list.add(item);
        }
        mView.setFileList(list);
    }
}
