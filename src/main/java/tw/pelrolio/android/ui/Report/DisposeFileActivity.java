/*
 * Screen for taking photos of an incident before it is handled and uploading them. The presenter
 * gets the launch intent and holds the file list; this activity renders the list and launches
 * other screens. Setup methods such as initActionBar are view-contract methods and are not called
 * from inside this class. A shot goes from the camera (request 3) to a fixed cache file, is copied
 * off the main thread into the camera directory under a new name, and is opened in the picture
 * editor (request 4). The edited path that comes back is added through the presenter. Submitting
 * uploads the files and closes the screen one second after success.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.app.Activity;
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
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;
import android.view.View;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.quality.FileAdapter;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.CameraBinding;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.DisposeFilePresenter;
import tw.pelrolio.android.ui.Report.Presenter.Impl.DisposeFilePresenterImpl;
import tw.pelrolio.android.ui.Report.View.DisposeFileView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;

public class DisposeFileActivity extends BaseActivity implements FileAdapter.FileActionListener, DisposeFileView {

    /**
     * Public key names for the community and incident ids; the whole launch intent is handed to
     * the presenter in onCreate.
     */
    public static final String CommID = "CommID";
    public static final String IncidentID = "IncidentID";

    private CameraBinding mBinding;
    private DisposeFilePresenter mPresenter;
    private FileAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding has to be set before the presenter is created and initialised, because every
        // view method here dereferences mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dispose);
        mPresenter = new DisposeFilePresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.tvTitle.setText("处理前拍照");
    }

    @Override
    public void initRecycleView() {
        // Deletion is switched on for this adapter. The grid has three columns per row, and the
        // span lookup gets both the adapter and the manager it belongs to.
        mAdapter = new FileAdapter(this, this);
        mAdapter.setDeleteEnabled(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, gridLayoutManager));
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 3 has to match the first case in onActivityResult, which picks up
                // the captured photo.
                mPresenter.toCameraView(3);
            }
        });
        mBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the upload through the presenter; getSaveIncidentImg below sends the
                // request once it is given the paths and ids.
                mPresenter.getSaveIncidentImg();
            }
        });
    }

    @Override
    public void toPictureEditerView(String filePath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        // Request code 4 ties the editor's answer to the second case in onActivityResult. The
        // editor receives the path under "picture_editer_file_path" and answers under
        // "key_image_path".
        intent.putExtra("picture_editer_file_path", filePath);
        startActivityForResult(intent, 4);
    }

    @Override
    public void setFileList(List<FileTypeBean> list) {
        mAdapter.setFileTypes(list);
    }

    @Override
    public void getSaveIncidentImg(String[] filePaths, String commID, String incidentID, String userName) {
        // The upload is registered through addRequest. Its observer shows the progress indicator
        // in onStart and hides it in onFinish.
        addRequest(PropertyRequests.uploadIncidentFiles(filePaths, commID, incidentID, userName),
                new BaseObserver2<BaseResponse<String>>() {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        showMsg("图片上传成功");
                        // Closing waits 1000 ms so the success message can be seen before the
                        // activity finishes.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        // On failure only the message is shown and the screen stays open, so the
                        // user can submit again.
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
    public void toCameraView(int requestCode) {
        // On API 23 and up, permissions are checked at runtime. Missing storage access only shows
        // a message pointing to settings. Missing camera access makes a request with code 1. The
        // camera is launched only when both are granted.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(this).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            }else if(checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes to the fixed cache file image.jpg, so each capture replaces
                // the previous one; onActivityResult reads it back from the same path.
                File file = new File(AppDirs.getCacheDir(), "image.jpg");
                // From API 23 the file is shared as a FileProvider content URI; older versions get
                // a plain file URI in the branch below.
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(this, getFileProviderName(this), file));
                startActivityForResult(intent, requestCode);
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
            startActivityForResult(intent, requestCode);
        }
    }

    public void onClick(String path) {

    }

    @Override
    public void onListClick(int position, String path, List<String> paths) {

    }

    @Override
    public void onDelClick(String imgPath) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and reports the item as handled; every other item returns the
        // superclass result.
        boolean resume = true;
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            resume = super.onOptionsItemSelected(item);
        }
        return resume;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                // Only a successful capture is processed; a cancelled camera leaves the file and
                // the progress indicator untouched.
                if (resultCode == Activity.RESULT_OK) {
                    setProgressVisible(true);
                    // Decoding and re-saving the full-size image runs on the xUtils background
                    // task pool, which keeps the main thread free.
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir()
                                    + File.separator + "image.jpg");
                            // getCameraDir() is joined without a separator, so it has to return a
                            // path that ends in one. The yyyyMMddHHmmss pattern gives 14
                            // characters, and randomDigits(5) is appended to them, so shots taken
                            // in the same second can still get distinct names.
                            final String filePath = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                            if (!BitmapUtils.saveBitmap(filePath, bitmap)) {
                                showMsg("图片保存失败,请重试");
                                setProgressVisible(false);
                            } else {
                                // The bitmap is released once written; the editor works from the
                                // saved file, not from this object.
                                if (!bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                                // Hiding the progress indicator and opening the editor are posted
                                // back to the UI thread, since one touches views and the other
                                // starts an activity.
                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setProgressVisible(false);
                                        mPresenter.toPictureEditerView(filePath);
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case 4:
                // The edited path is read under "key_image_path"; a cancelled editor or a null
                // intent adds nothing.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String filePath = data.getStringExtra("key_image_path");
                    mPresenter.addFile(filePath);
                }
                break;
        }
    }
}
