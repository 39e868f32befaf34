/*
 * Lets the user collect photos for one inspection standard, shows them in a three-column grid with
 * add and delete tiles, and on save uploads them and submits the result. The activity is the view
 * for DecoratePhotoPresenter: grid taps, popup buttons and the save button go to the presenter,
 * and the presenter's requests arrive as the view methods here. A new photo comes from the camera
 * (request code 3) or the gallery picker (request code 9). It is copied under a generated name
 * into the camera directory on a background task, then opened in PictureEditerActivity (request
 * code 4), whose returned path goes to mPresenter.addFile. Uploaded server paths are joined with
 * commas and handed back to the presenter through submitContent.
 */
package tw.pelrolio.android.ui.Decorate;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.decorate.ImageAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.DealBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Decorate.presenter.DecoratePhotoPresenter;
import tw.pelrolio.android.ui.Decorate.presenter.impl.DecoratePhotoPresenterImpl;
import tw.pelrolio.android.ui.Decorate.view.DecoratePhotoView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * 装修内容拍照 及 照片新增删除管理
 */
public class DecoratePhotoActivity extends BaseActivity implements ImageAdapter.ImageAdapterListener,DecoratePhotoView{

    /**
     * Public key for an intent extra; this class never reads it and passes the launch intent as a
     * whole to mPresenter.init.
     */
    public static final String DecorateObjectBean = "DecorateObjectBean";

    /**
     * Receives every user action on this screen and decides which view method runs next.
     */
    private DecoratePhotoPresenter mPresenter;
    private DealBinding mBinding;
    /**
     * Created in initRecyclerView, so setFileList must not be called before that has run.
     */
    private ImageAdapter mAdapter;

    //选择拍照/&选照片的按钮
    private PopupWindow popSelectCameraWindow;
    /**
     * Inflated on the first showSelectCamera and reused, with popSelectCameraWindow, for every
     * later show.
     */
    private View popSelectCameraView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The presenter exists before the layout is set, but init runs only after setContentView,
        // so mBinding is ready for any view method the presenter triggers from init.
        mPresenter = new DecoratePhotoPresenterImpl(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_decorate_photo);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        // The toolbar's own title is emptied so the text set on tvTitle is the only visible title.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("拍照");
    }

    @Override
    public void initRecyclerView() {
        // The activity is both context and listener, so add, image and delete taps come back to
        // onAddImageClick, onImageClick and onImageDelClick.
        mAdapter = new ImageAdapter(this,this);
        mAdapter.setShowDeleteButton(true);
        // The add tile is what opens the camera/gallery popup through onAddImageClick.
        mAdapter.setShowAddItem(true);
        GridLayoutManager manager = new GridLayoutManager(this,3);
        mBinding.recyclerView.setLayoutManager(manager);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // What saving does, including any upload, is decided by the presenter.
                mPresenter.onSave();
            }
        });
    }

    @Override
    public void showSelectCamera() {
        if (popSelectCameraView == null) {
            popSelectCameraView = LayoutInflater.from(this).inflate(R.layout.pop_select_camera,null);
        }
        if (popSelectCameraWindow == null) {
            // A full-screen popup, so its dim background covers the whole window behind the three
            // buttons.
            popSelectCameraWindow = new PopupWindow(popSelectCameraView,
                    WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
            // Focusable together with a background drawable lets the back key and outside touches
            // close the popup.
            popSelectCameraWindow.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            popSelectCameraWindow.setBackgroundDrawable(dw);
            popSelectCameraWindow.setAnimationStyle(R.style.pop_anim_style);
        }

        // Listeners are set again on every show; setOnClickListener replaces the previous one, so
        // taps never fire twice.
        popSelectCameraView.findViewById(R.id.btn_to_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popSelectCameraWindow.dismiss();
                // 3 is the request code that onActivityResult matches for a camera capture.
                mPresenter.toCameraView(3);
            }
        });

        popSelectCameraView.findViewById(R.id.btn_to_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popSelectCameraWindow.dismiss();
                // 9 is a request code, not a photo count; onActivityResult matches it for the
                // picker result.
                mPresenter.toSelectView(9);
            }
        });

        popSelectCameraView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popSelectCameraWindow.dismiss();
            }
        });
        popSelectCameraWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER,0,0);
    }

    @Override
    public void toCameraView(int requestCode) {
        //获取系统版本
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // From Android M on, permissions are granted at runtime, so both storage and camera access
        // are checked before launching.
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            //检查当前存储权限
            int hasWriteExternalStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                // Missing storage permission only shows a message; nothing is requested, and the
                // camera is not opened.
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
                if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                    //没有权限，申请权限。
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    //已有权限，直接调用相机
                    Intent intent_camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Every capture goes to the same cache file, overwritten each time; case 3 of
                    // onActivityResult reads it back from this exact path.
                    File file = new File(AppDirs.getCacheDir(), "image.jpg");

                    Uri imageUri;
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        imageUri = Uri.fromFile(file);
                    } else {
                        imageUri = FileProvider.getUriForFile(this, getFileProviderName(this), file);
                    }
                    Log.e("tester", getFileProviderName(this));
                    intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent_camera, requestCode);
                }
            }
        } else {
            // Before M permissions are granted at install, so the camera is launched without
            // checks, always with a file URI.
            Intent intent_camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(AppDirs.getCacheDir(), "image.jpg");
            Uri imageUri = Uri.fromFile(file);
            Log.e("tester", getFileProviderName(this));
            intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent_camera, requestCode);
        }
    }

    @Override
    public void toSelectView(int requestCode) {
        // Single selection without a camera tile, so the "select_result" list returned under
        // request code 9 holds at most one path.
        MultiImageSelector.create().showCamera(false).count(1).single().start(this, requestCode);
    }

    @Override
    public void toPictureEditerView(String imagePath) {
        Intent secondIntent = new Intent();
        secondIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        secondIntent.setClass(this,PictureEditerActivity.class);
        secondIntent.putExtra("picture_editer_file_path",imagePath);
        // Request code 4 brings the edited image path back to onActivityResult.
        startActivityForResult(secondIntent,4);
    }

    @Override
    public void setFileList(List<String> fileList) {
        // Replaces the grid's contents with the presenter's current list.
        mAdapter.setPaths(fileList);
    }

    @Override
    public void toPictureView(String imagePath) {
        Intent secondIntent = new Intent();
        secondIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        secondIntent.setClass(this, PictureViewActivity.class);
        secondIntent.putExtra("Path",imagePath);
        startActivity(secondIntent);
    }

    @Override
    public void uploadImage(String[] files) {
        // One buffer is shared by the callbacks of all uploads, and each success appends its path
        // to it.
        final StringBuffer stringBuffer = new StringBuffer();
        for (String string : files) {
            // Each file gets its own upload request.
            addRequest(PropertyRequests.uploadFile(string, "ComprehensiveInspection"), new BaseObserver2<String>() {
                @Override
                protected void onSuccess(String data) {
                    BaseResBean responseBean = new Gson().fromJson(data, BaseResBean.class);
                    if (responseBean.isResult()) {
                        // Relative paths returned by the server are prefixed with the
                        // R.string.service base; values already starting with "http" are kept as
                        // they are.
                        if (!responseBean.getData().startsWith("http")) {
                            stringBuffer.append(App.getApplication().getString(R.string.service));
                        }
                        stringBuffer.append(responseBean.getData()).append(",");
                        String str = stringBuffer.toString();

                        // split drops trailing empty strings, so with two files "a," gives 1 piece
                        // and "a,b," gives 2, and only then does submission run. If any upload
                        // fails or returns a false result, the count never reaches files.length
                        // and nothing is submitted; an empty array starts no request at all.
                        if (str.split(",").length == files.length) {
                            // The trailing comma is cut off, so "a,b," is submitted as "a,b".
                            mPresenter.submitContent(str.substring(0,str.length() - 1));
                        }
                    } else {
                        showMsg(responseBean.getData());
                    }
                }

                @Override
                protected void onFailure(Throwable ex, boolean isOnCallback, String message) {
                    showMsg(message);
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
    public void submitContent(String tpId, String tsId, String standardResult, String riskLevel, String files) {
        addRequest(ApiService.SaveTaskSigelStandardCheckResultWithFiles(tpId,tsId,standardResult,riskLevel,files), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String data) {
                final BaseResponseBean responseBean = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {}.getType());
                if (responseBean.isResult()) {
                    showMsg("操作成功");
                    // Closing waits 1000 ms so the success message is shown while the screen is
                    // still up.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    },1000);
                } else {
                    showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String message) {

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void exit() {
        // Closes the screen; it is called after a successful submission.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The codes match the values passed from the popup (3 camera, 9 picker) and from
        // toPictureEditerView (4 editor).
        switch (requestCode) {
            case 3:
                if (resultCode == RESULT_OK) {
                    setProgressVisible(true);
                    // Decoding and re-encoding run on an xUtils background task, and x.task().post
                    // returns to the UI thread to open the editor.
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            final String filePath;
                            // Reads back the fixed cache file that toCameraView told the camera
                            // app to write.
                            Bitmap bitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");// 通过路径加载图片
                            // The name is a 14-digit timestamp followed by 5 random digits, so two
                            // photos saved in the same second still normally get different names.
                            filePath = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                            if (!BitmapUtils.saveBitmap(filePath, bitmap)) {
                                showMsg("图片保存失败,请重试");
                                setProgressVisible(false);
                            } else {
                                // The bitmap is recycled only after a successful save, once its
                                // pixels have been written.
                                if (!bitmap.isRecycled()) {
                                    bitmap.recycle(); // 回收图片所占的内存
                                }
                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setProgressVisible(false);
                                        // The editor works on the copy in the camera directory, so
                                        // the next capture can overwrite image.jpg.
                                        mPresenter.toPictureEditerView(filePath);
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {//照片编辑页面的页面传值
                    if (data != null) {
                        String path = data.getStringExtra("key_image_path");
                        // The edited path goes to the presenter, which keeps the photo list.
                        mPresenter.addFile(path);
                    }
                }
                break;
            case 9:
                if (resultCode == RESULT_OK && data != null) {
                    List<String> list = data.getStringArrayListExtra("select_result");
                    // Only the first entry is used, and it must be non-blank.
                    if (!AppUtils.isListEmpty(list) && !AppUtils.isBlank(list.get(0))) {
                        final File file = new File(list.get(0));
                        if (!file.exists()) {
                            showMsg("图片读取失败,请重试(文件不存在)");
                            // Returning here skips the progress indicator and the copy.
                            return;
                        }

                        setProgressVisible(true);
                        x.task().run(new Runnable() {
                            @Override
                            public void run() {
                                // The picked image is decoded and copied into the app's camera
                                // directory, so the editor gets the copy and this code never
                                // writes to the picked file.
                                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());// 通过路径加载图片
                                // Same naming scheme as case 3: timestamp plus 5 random digits.
                                final String filePath = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                                if (!BitmapUtils.saveBitmap(filePath, bitmap)) {
                                    showMsg("图片保存失败,请重试");
                                    setProgressVisible(false);
                                } else {
                                    if (!bitmap.isRecycled()) {
                                        bitmap.recycle(); // 回收图片所占的内存
                                    }

                                    setProgressVisible(false);
                                    x.task().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mPresenter.toPictureEditerView(filePath);
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        // Reached when the picker returned no list, an empty list or a blank first
                        // path.
                        showMsg("图片读取失败,请重试(路径不存在)");
                    }
                }
                break;
        }
    }

    @Override
    public void onAddImageClick(String partitionTag, int gridType) {
        // partitionTag and gridType are ignored; the presenter decides whether to open the
        // camera/gallery popup.
        mPresenter.showSelectCamera();
    }

    @Override
    public void onImageClick(int position, String imageUri, List<String> imageUris, int gridType) {
        // Opens a full-screen pager at the tapped index; the list is copied into a new ArrayList
        // for the pager.
        ImagePagerActivity.startActivity(this,new PictureConfig.Builder()
                .setListData(new ArrayList<String>(imageUris))//图片数据
                .setPosition(position)//图片下标（从0开始）
                .setDownloadPath("pictureviewer")//设置下载图片本地路径文件夹名称
                .setIsShowNumber(true)//是否显示数字下标
                .needDownload(true)//长按是否弹出下载框
                .setPlacrHolder(R.mipmap.sync_no_imgae)//占位图
                .build());
    }

    @Override
    public void onImageDelClick(String imageUri, int gridType) {
        // Deletion is by image URI string; the presenter removes it from its list.
        mPresenter.onDelFile(imageUri);
    }
}
