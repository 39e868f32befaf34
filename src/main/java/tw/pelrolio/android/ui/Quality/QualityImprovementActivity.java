/*
 * Lists quality-rectification work items in two tabs, follower rectification and submitter
 * acceptance, each label carrying a count. From here the user can open an item's detail screen or
 * attach a photo or a short video. xUtils fills the view fields from annotations and routes tab
 * and button taps to myClick. QualityImprovementPresenterImpl receives this activity as its view
 * and decides what these view methods show. Captured media travel by request code. A photo (3) is
 * copied to the camera folder and sent to the picture editor (4). The editor's output path, like a
 * recorded video's path (5), goes to mPresenter.addFile. The list is reloaded in every onResume.
 */
package tw.pelrolio.android.ui.Quality;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.quality.QualityImprovementAdapter;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.Presenter.Impl.QualityImprovementPresenterImpl;
import tw.pelrolio.android.ui.Quality.Presenter.QualityImprovementPresenter;
import tw.pelrolio.android.ui.Quality.View.QualityImprovementView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 品质整改
 */
@ContentView(R.layout.layout_quality_improvement)
public class QualityImprovementActivity extends BaseActivity implements QualityImprovementAdapter.ItemClickListener, QualityImprovementView {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;

    @ViewInject(R.id.rv_main)
    private RecyclerView rvMain;

    @ViewInject(R.id.rl_no_content)
    private RelativeLayout rlNoContent;

    @ViewInject(R.id.tv_rectification)
    private TextView tvRectification;

    @ViewInject(R.id.tv_acceptance)
    private TextView tvAcceptance;

    @ViewInject(R.id.fab_type)
    private FloatingActionButton fabType;

    /**
     * Created in initRecyclerView; setList and click both use it, so that method must have run
     * before either is called.
     */
    private QualityImprovementAdapter mAdapter;

    private QualityImprovementPresenter mPresenter;

    /**
     * Path of the video being recorded. It is set in toRecordView and read back when request code
     * 5 returns.
     */
    private String videoName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        Log.e("onCreate", "onCreate");
        // Injection must run before init, because the presenter is created there and any view
        // method it reaches uses these injected fields.
        x.view().inject(this);
        init();
    }

    private void init() {
        mPresenter = new QualityImprovementPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        tvTitle.setText("品质整改");
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new QualityImprovementAdapter(this, this);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        rvMain.setHasFixedSize(true);
        rvMain.setAdapter(mAdapter);
        rvMain.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initWorkCount(String rectificationCount, String acceptanceCount) {
        // The counts are inserted unchanged; with "3" and "0" the labels read 跟进人整改(3) and
        // 提交人验收(0).
        tvRectification.setText("跟进人整改(" + rectificationCount + ")");
        tvAcceptance.setText("提交人验收(" + acceptanceCount + ")");
    }

    @Override
    public void showCameraOption() {
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.popup_image_select_mode, null);
        // The popup is focusable, closes on an outside touch and is centered on the window's root
        // view.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
        View btnScan = contentView.findViewById(R.id.btn_scan);
        // The scan option is hidden, leaving photo (request 3) and video (request 5). Each button
        // closes the popup after handing off to the presenter.
        btnScan.setVisibility(View.GONE);
        View btnCamera = contentView.findViewById(R.id.btn_camera);
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toCameraView(3);
                popupWindow.dismiss();
            }
        });
        View btnRecord = contentView.findViewById(R.id.btn_record);
        btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toRecordView(5);
                popupWindow.dismiss();

            }
        });
    }

    @Override
    public void toCheckIn(String id) {
        Intent intent = new Intent();
        intent.setClass(this, QualityImprovementDetailActivity.class);
        // Opens the detail screen with the item id under its param key. SINGLE_TOP stops a second
        // copy from stacking when the detail screen is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(QualityImprovementDetailActivity.param, id);
        startActivity(intent);
    }

    @Override
    public void toRecordView(int requestCode) {
        Intent intent = new Intent();
        intent.setAction("android.media.action.VIDEO_CAPTURE");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        //表示使用系统摄像头 录制视频
        //保存视频，以当前时间命名
        videoName = AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";
        Uri uri;
        // Up to and including API 23 a file Uri is passed directly. Above API 23 a FileProvider
        // content Uri is used, with read and write grants so the recording app can write to it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            uri = Uri.fromFile(new File(videoName));
        } else {
            //通过FileProvider创建一个content类型的Uri
            uri = FileProvider.getUriForFile(this, getFileProviderName(this), new File(videoName));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        //视频质量，1为高质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        //限制时长
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        // A quality of 1 asks for high quality, and the duration limit is in seconds, so a clip
        // lasts at most 10 seconds. The result returns under the caller's code, which is 5 from
        // the popup.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void toCameraView(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检测是否有写的权限
            int permission = checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Missing storage permission only shows a message; no permission request is made here.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，提示前往设置授权
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                //检测是否有相机权限
                permission = checkSelfPermission(Manifest.permission.CAMERA);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // Without camera permission, a request is made with code 1, and no capture
                    // starts in this call.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {

                    //有相机的权限
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Every photo goes to the same cache file, image.jpg, which is overwritten
                    // each time. Case 3 of onActivityResult reads it back by that fixed path.
                    File file = new File(AppDirs.getCacheDir(), "image.jpg");
                    Uri uri;

                    // This branch runs only on API 23 and above, so the file Uri is used exactly
                    // on API 23 and a FileProvider Uri above it.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        uri = Uri.fromFile(file);
                    } else {
                        //通过FileProvider创建一个content类型的Uri
                        uri = FileProvider.getUriForFile(this, getFileProviderName(this), file);
                    }
                    Log.e("camera", getFileProviderName(this));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            // Below API 23, no runtime permission is checked and a plain file Uri is always used.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(AppDirs.getCacheDir(), "image.jpg");
            Uri uri = Uri.fromFile(file);
            Log.e("camera", getFileProviderName(this));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, requestCode);
        }
    }


    @Override
    public void toPictureEditerView(String filePath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", filePath);
        // Request code 4: the editor returns the edited image path in its key_image_path extra.
        startActivityForResult(intent, 4);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        rlNoContent.setVisibility(visibility);
    }

    @Override
    public void setList(List<QualityImprovement> list) {
        mAdapter.setItems(list);
    }

    @Override
    public void setRectificationBg(int colorId) {
        tvRectification.setBackgroundColor(colorId);
    }

    @Override
    public void setAcceptanceBg(int colorId) {
        tvAcceptance.setBackgroundColor(colorId);
    }

    @Override
    public void setFabSrc(int id) {
        fabType.setImageResource(id);
    }

    @Override
    public void click(View v) {
        // The item view's tag must hold the adapter position as numeric text, or parseInt throws.
        int position = Integer.parseInt(v.getTag().toString());
        QualityImprovement workListBean = mAdapter.getItem(position);
        String id = workListBean.getAbarbeitungId();
        if (!mPresenter.getTaskState()) {

        }
        // Only taps on main_content open the detail screen; other views that report here are
        // ignored.
        switch (v.getId()) {
            case R.id.main_content:
                mPresenter.toCheckIn(id);
                break;
        }
    }

    @Event({R.id.tv_rectification, R.id.tv_acceptance, R.id.fab_type})
    private void myClick(View view) {
        // The rectification tab passes 5 to initWorkList, and the acceptance tab passes 6.
        switch (view.getId()) {
            case R.id.tv_rectification:
                //跟进人整改
                mPresenter.initWorkList(5);
                break;
            case R.id.tv_acceptance:
                //验收人验收
                mPresenter.initWorkList(6);
                break;
            case R.id.fab_type:
                mPresenter.switchType();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                // The camera app wrote to the fixed cache file. That file is decoded and copied to
                // a unique name so that the next photo cannot overwrite it.
                if (resultCode == Activity.RESULT_OK) {
                    //相机拍照成功
                    Bitmap bitmap = BitmapFactory.decodeFile(
                            AppDirs.getCacheDir() + File.separator + "image.jpg");
                    //c存入图片地址
                    String filePath = AppDirs.getCameraDir() +
                            DateUtils.formatCurrentTime("yyyyMMddHHmmss") +
                            DateUtils.randomDigits(5) +
                            ".jpg";
                    // The copy is named by a yyyyMMddHHmmss timestamp plus five random digits,
                    // giving 19 digits before .jpg, so two photos taken in the same second still
                    // get different names. If saving fails, the method returns before the editor
                    // opens.
                    if (!BitmapUtils.saveBitmap(filePath, bitmap)) {
                        //保存失败
                        showMsg("图片保存失败,请重试");
                        return;
                    }

                    // The decoded bitmap is recycled once it has been written, since only the
                    // saved file path is passed on.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        //释放bitmap
                        bitmap.recycle();
                    }
                    //转到图片编辑页并处理图片
                    mPresenter.toPictureEditerView(filePath);
                }
                break;
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    // The path chosen in toRecordView is passed on, and the returned Intent is not
                    // read.
                    mPresenter.addFile(videoName);
                }
                break;
            case 4:
                // The edited path comes from the editor's key_image_path extra. A null data Intent
                // skips the add.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String filePath = data.getStringExtra("key_image_path");
                    mPresenter.addFile(filePath);
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                //菜单栏返回箭头
                finish();
                break;
            default:
                // Other items get the default handling, while home finishes the screen and reports
                // the item as handled.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The lifecycle overrides here only log their own name with Log.e, except onResume.
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate and each time the screen comes back to the front, for example
        // from the detail screen or a camera app, so the list is reloaded each time.
        mPresenter.initWorkList();
        Log.e("onResume", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }
}
