/*
 * Shows the detail items of a rectification notice in a list, lets the user attach photos to an
 * item, and submits the items through a presenter. The activity is the view half of a presenter
 * pair: the presenter is built in onCreate and asked to load data on every resume, and it calls
 * back into this class for the network requests, list updates and exit. Adding a photo runs in
 * order: onAddImageClick records the item, a bottom popup offers camera or album, the picked image
 * is copied under a unique name, the copy goes to the picture editor, and the edited path is
 * appended to that item's file list.
 */
package tw.pelrolio.android.ui.Decorate;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.decorate.DecorateNotifyAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.DecorateNotifyActivityBinding;
import tw.pelrolio.android.databinding.SelectCameraBinding;
import tw.pelrolio.android.bean.Decorate.DecorateNotifyDetailBean;
import tw.pelrolio.android.service.response.BaseResBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Decorate.presenter.impl.DecorateNotifyImpl;
import tw.pelrolio.android.ui.Decorate.view.DecorateNotifyContract;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

public class DecorateNotifyActivity extends BaseActivity implements DecorateNotifyAdapter.DecorateNotifyListener,DecorateNotifyContract.DecorateNotifyView {

    /**
     * Public string constants whose values equal their own names; nothing in this class reads
     * them.
     */
    public static final String mTaskID="mTaskID";
    public static final String mRectId="mRectId";
    public static final String mTpID="mTpID";
    public static final String mDetailList="mDetailList";
    public static final String isAdd="isAdd";


    private PopupWindow mCameraWindow;

    /**
     * Index and list of the item chosen in onAddImageClick; addFile writes the edited image path
     * into this item, so they must be set before any photo result arrives.
     */
    private int mPosition;
    private List<DecorateNotifyDetailBean> mList;

    private DecorateNotifyContract.DecorateNotifyPresenter mPresenter;


    private DecorateNotifyAdapter mAdapter;

    private DecorateNotifyActivityBinding mBinding;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before the presenter is built and initialised from the launching
        // intent, because every view callback in this class reads mBinding.
        mBinding= DataBindingUtil.setContentView(this, R.layout.activity_decorate_notify);

        mPresenter=new DecorateNotifyImpl(this);
        mPresenter.init(getIntent());

    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);

        mBinding.toolbarLayout.tvTitle.setText("整改通知单");
    }

    @Override
    public void initRecyclerView() {
        mBinding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);

        // Stable ids let the item animator match rows across notifyDataSetChanged calls; the
        // submit button hands the adapter's current items, including any attached file paths, to
        // the presenter.
        mAdapter=new DecorateNotifyAdapter(this,this,this);
        mAdapter.setHasStableIds(true);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        mBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.complete(mAdapter.getItems());
            }
        });
    }

    @Override
    public void setNoContentVisible(final int visible) {
        mBinding.noContent.layoutNoContent.setVisibility(visible);
    }

    @Override
    public void setTvSubmitVisible(final int visible) {
        mBinding.tvSubmit.setVisibility(visible);
    }

    @Override
    public void getDecorateNotifyList(String completed) {
        addRequest(ApiService.getDecorateNotifyDetailList(completed), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String bean) {
                BaseResponseBean mBaseBean = new Gson().fromJson(bean, new TypeToken<BaseResponseBean>() {}.getType());
                if (mBaseBean.isResult()){
                    List<DecorateNotifyDetailBean> mList=new Gson().fromJson(mBaseBean.getData().toString(),new TypeToken<List<DecorateNotifyDetailBean>>(){}.getType());
                    mPresenter.setDecorateNotifyList(mList);
                }else {
                    showMsg(mBaseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setNotifyList(List<DecorateNotifyDetailBean> beanList, boolean isUnfinished) {
        // Rows can be edited only while the notice is unfinished; the flag is set before the items
        // so the rows bind with the right mode.
        mAdapter.setEditable(isUnfinished);
        mAdapter.setItems(beanList);
    }

    @Override
    public void uploadTemporaryPic(final List<String> fileList, final int position) {
            final StringBuffer stringBuffer=new StringBuffer();
            for (String path : fileList) {
                addRequest(ApiService.postUploadingImage(path, "ComprehensiveInspection"), new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String bean) {
                        BaseResBean baseBean = new Gson().fromJson(bean, BaseResBean.class);
                        if (baseBean.isResult()) {
                            if (!baseBean.getData().startsWith("http")) {
                                stringBuffer.append(App.getApplication().getString(R.string.service));
                            }
                            stringBuffer.append(baseBean.getData()).append(",");
                            String tempPath=stringBuffer.toString();
                            if (tempPath.split(",").length==fileList.size()){
                                mPresenter.updateData(tempPath.substring(0,tempPath.length()-1),position);
                            }
                        } else {
                            showMsg(baseBean.getData());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                });
            }

    }

    @Override
    public void complete(String taskID, String tpId, String data) {
        addRequest(ApiService.addRectifications(taskID,tpId,data),
                new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String bean) {
                BaseResponseBean  mBaseBean = new Gson().fromJson(bean, new TypeToken<BaseResponseBean>() {}.getType());
                showMsg(mBaseBean.getData().toString());
                if (mBaseBean.isResult()) {
                    exit();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list on every resume, including each return from the camera, album and
        // editor screens.
        mPresenter.getDecorateNotifyList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every menu item, not only the home button.
        return true;
    }


    @Override
    public void onAddImageClick(int position, List<DecorateNotifyDetailBean> list) {
        this.mPosition=position;
        this.mList=list;
        showSelectCamera();
    }

    @Override
    public void onImageDelClick(int position, List<DecorateNotifyDetailBean> list, String filePath) {
        if (AppUtils.isListEmpty(list)){
            list=new ArrayList<>();
        }
        List<String> tempList=list.get(position).getFileList();
        if (AppUtils.isListEmpty(tempList)){
            tempList=new ArrayList<>();
        }
        tempList.remove(filePath);
        list.get(position).setFileList(tempList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onImageClick(int position, String filePath, List<String> filePathList) {
        // Opens the full-screen pager on a copy of the item's paths, starting at the tapped index,
        // with a page counter and downloads saved under "pictureviewer".
        ImagePagerActivity.startActivity(this,
                new PictureConfig.Builder()
                        .setListData(new ArrayList<String>(filePathList))
                        .setPosition(position)
                        .setDownloadPath("pictureviewer")
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.mipmap.sync_no_imgae)
                        .build());
    }


    private void showSelectCamera() {
        // The popup is created once and reused; its dismiss listener restores full window opacity,
        // so closing it by tapping outside also undoes the dimming.
        final SelectCameraBinding mCameraBinding= DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.select_camera_new,null,false);
        if (mCameraWindow==null){
            mCameraWindow=new PopupWindow(mCameraBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mCameraWindow.setFocusable(true);
            mCameraWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
            mCameraWindow.setAnimationStyle(R.style.pop_anim_style);
        }

        // Dims the activity while the chooser is open; each button dismisses the popup and
        // restores opacity itself.
        setBackgroundAlpha(0.5f);
        mCameraBinding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraWindow.dismiss();
                setBackgroundAlpha(1f);
                // The argument 3 becomes the request code that onActivityResult handles as a
                // camera result.
                toCameraView(3);
            }
        });


        mCameraBinding.btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraWindow.dismiss();
                setBackgroundAlpha(1f);
                // The argument 9 becomes the request code for the album result.
                toSelectView(9);
            }
        });

        mCameraBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraWindow.dismiss();
                setBackgroundAlpha(1f);
            }
        });

        mCameraWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Changes the alpha of the whole activity window, from 0.0 (invisible) to 1.0 (opaque); 0.5 is
     * used behind the popup.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * On API 23 and above, storage permission must already be granted, otherwise only a message is
     * shown; a missing camera permission is requested with code 1 and no capture starts on that
     * tap. Once both are granted, the capture writes to a fixed cache file through a FileProvider
     * URI, which newer platforms require in place of a file URI.
     */
    public void toCameraView(int tag){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (checkSelfPermission(Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                }else {
                    Intent mImageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    // Every capture overwrites the same image.jpg, which is why the result handler
                    // copies it to a unique file before editing.
                    File photoFile = new File(AppDirs.getCacheDir(), "image.jpg");

                    mImageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(this, getFileProviderName(this), photoFile));
                    startActivityForResult(mImageCaptureIntent, tag);
                }
            }
        } else {
            //这个说明该系统版本不需要动态获取权限
            Intent mImageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            File photoFile = new File(AppDirs.getCacheDir(), "image.jpg");

            // Below API 23 permissions are granted at install, so a plain file URI is passed
            // directly.
            mImageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            startActivityForResult(mImageCaptureIntent, tag);
        }
    }

    public void toSelectView(int tag){
        // Opens the image selector for exactly one picture with its own camera tile hidden; the
        // picked path comes back in the "select_result" list.
        MultiImageSelector.create()
                .showCamera(false)
                .count(1)
                .single()
                .start(this, tag);
    }


    /**
     * Starts the picture editor only for a non-blank path to an existing file; the editor result
     * arrives as request 4 and carries the edited path under "key_image_path".
     */
    public void toEditView(String path){
        if (AppUtils.isBlank(path))
            showMsg("图片保存失败,请重试");
        else {
            File file = new File(path);
            if (!file.exists()){
                showMsg("图片保存失败,请重试");
            }else {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClass(this, PictureEditerActivity.class);
                intent.putExtra("picture_editer_file_path", path);
                startActivityForResult(intent, 4);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("ssssss", "111111111111111");
        Log.e("ssssss", "resultCode--"+resultCode);
        Log.e("ssssss", "data--"+resultCode);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            // Request codes match the ones passed in: 3 camera, 4 editor, 9 album; anything else
            // is ignored.
            switch (requestCode) {
                case 3: //相机回调
                    setProgressVisible(true);

                    // Decodes the fixed capture file and re-saves it under the camera directory as
                    // a 14-digit timestamp followed by 5 random digits, so later captures cannot
                    // overwrite a photo already attached.
                    Bitmap bt = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                    final String bitmapPath=AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    if (!BitmapUtils.saveBitmap( bitmapPath,bt)){
                        showMsg("图片保存失败,请重试");
                        setProgressVisible(false);
                    }else {
                        // The decoded bitmap is recycled only after the save succeeds, and the
                        // saved copy rather than the cache file is sent to the editor.
                        if (!bt.isRecycled())
                            bt.recycle();
                        setProgressVisible(false);
                        toEditView(bitmapPath);
                    }
                    break;

                case 4://图片编辑回调
                    // The edited image, not the original copy, is what gets attached to the
                    // remembered item.
                    addFile(data.getStringExtra("key_image_path"));
                    break;

                case 9: //相册回调
                    final List<String> typeList = data.getStringArrayListExtra("select_result");
                    // Only the first selected path is used; an empty list, a blank path or a
                    // missing file each stops here with its own message before any decoding.
                    if (AppUtils.isListEmpty(typeList) || AppUtils.isBlank(typeList.get(0))) {
                        showMsg("图片读取失败,请重试(路径不存在)");
                        return;
                    }
                    final File file = new File(typeList.get(0));
                    if (!file.exists()) {
                        showMsg("图片读取失败,请重试(文件不存在)");
                        return;
                    }
                    setProgressVisible(true);
                    // Decoding and re-saving go through the base activity's run helper, with the
                    // same unique naming and editor hand-off as the camera branch.
                    run(new Runnable() {
                        @Override
                        public void run() {
                            final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            final String currentPath = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                            if (!BitmapUtils.saveBitmap(currentPath, bitmap)) {
                                showMsg("图片保存失败,请重试");
                                setProgressVisible(false);
                            }else {
                                if (!bitmap.isRecycled())
                                    bitmap.recycle();
                                setProgressVisible(false);
                                toEditView(currentPath);
                            }
                        }
                    });
                    break;

                default:
                    break;
            }

        }
    }

    /**
     * Appends the path to the file list of the item at mPosition and redraws all rows; an empty
     * file list is replaced by a new one so the item always ends up holding a list with the new
     * path.
     */
    private void addFile(String mFilePath) {
        if (AppUtils.isListEmpty(mList)){
            mList=new ArrayList<>();
        }
        List<String> mTemList=mList.get(mPosition).getFileList();
        if (AppUtils.isListEmpty(mTemList)){
            mTemList=new ArrayList<>();
        }
        mTemList.add(mFilePath);
        mList.get(mPosition).setFileList(mTemList);

        mAdapter.notifyDataSetChanged();
    }

}
