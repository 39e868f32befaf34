/*
 * Presenter for an incident's image-attachment screen. It keeps every added image path in one
 * comma-joined string and checks that each path exists before accepting it. After each accepted
 * add it rebuilds a single "image files" group for the view to show. On save it hands the split
 * paths, together with the community and incident IDs, back to the view. init must run first,
 * because it sets up the view and reads both IDs from the launching Intent.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.Manifest;
import android.content.Intent;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Report.Presenter.DisposeFilePresenter;
import tw.pelrolio.android.ui.Report.View.DisposeFileView;
import tw.pelrolio.android.util.AppUtils;

public class DisposeFilePresenterImpl implements DisposeFilePresenter {
    private DisposeFileView mView;
    private String commID,incidentID;
    /**
     * Comma-joined image paths; the empty string means no images yet.
     */
    private String filesStr="";
    public DisposeFilePresenterImpl(DisposeFileView mView) {
        this.mView = mView;
    }

    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mView.initRecycleView();
        mView.initListener();
        commID=intent.getStringExtra("CommID");
        incidentID=intent.getStringExtra("IncidentID");
        // Without an incident ID the screen cannot work, so the view shows a message and is closed
        // 1000 ms later through an xUtils task.
        if(AppUtils.isBlank(incidentID)){
            mView.showMsg("参数错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            },1000);
        }else{
            initFileList();
        }
    }

    @Override
    public void toPictureEditerView(String path) {
        // A blank path and a path with no file behind it both get the same failure message.
        if(AppUtils.isBlank(path)){
            mView.showMsg("图片保存失败,请重试");
        }
        else if (!new File(path).exists()) {
          mView.showMsg("图片保存失败,请重试");
        }
        else{
            mView.toPictureEditerView(path);
        }
    }

    @Override
    public void addFile(String str) {
        if(AppUtils.isBlank(str)){
            mView.showMsg("添加失败,图片不存在");
        }
        else if (!new File(str).exists()) {
            mView.showMsg("添加失败,图片不存在");
        }else{
            // The first path is stored without a separator, so adding "a.jpg" and then "b.png"
            // gives "a.jpg,b.png".
            if(AppUtils.isBlank(filesStr)){
                filesStr=str;
            }else{
                filesStr+=","+str;
            }
            // The displayed list is rebuilt from the whole string after every successful add.
            initFileList();
        }
    }

    @Override
    public void getSaveIncidentImg() {
        if(AppUtils.isBlank(filesStr)){
            mView.showMsg("请添加处理前图片");
        }else{
            // The saved images are sent as a label together with the split path array.
            mView.getSaveIncidentImg(filesStr.split(","),commID,incidentID,"到场确认图片");
        }
    }

    @Override
    public void toCameraView(int requestCode) {
        // The camera opens only if the view reports that the CAMERA permission is granted;
        // otherwise a refusal message is shown.
        if (!mView.checkPermission(Manifest.permission.CAMERA)) {
            mView.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            mView.toCameraView(requestCode);
        }
    }

    /**
     * Builds one group that holds only entries ending in jpg, JPG, png or PNG. For example,
     * "a.jpg,b.txt,c.PNG" yields [a.jpg, c.PNG], while "d.Jpg" would be dropped. The group is
     * passed to the view even when it is empty.
     */
    private void initFileList(){
        String[] arr;
        if(AppUtils.isBlank(filesStr)){
            arr=new String[]{};
        }else{
            arr=filesStr.split(",");
        }
        List<FileTypeBean> list=new ArrayList<>();
        FileTypeBean bean=new FileTypeBean();
        bean.typeName="图片文件";
        bean.files=new ArrayList<>();
        for (String s :arr) {
            if(AppUtils.isBlank(s)){
                continue;
            }
            if(s.endsWith("jpg")||s.endsWith("JPG")||s.endsWith("png")||s.endsWith("PNG")){
                Log.e("查看图片添加",s);
                bean.files.add(s);
            }
        }
        list.add(bean);
        mView.setFileList(list);
    }
}
