/*
 * Shows a list of quality-check tasks and turns each user action into a call on a
 * QualityCheckPresenter, which calls back into this activity through QualityCheckView to fill the
 * list, labels, colours and point-id field. Taps on list rows arrive through the adapter's click
 * callback, and toolbar or header taps arrive through the xUtils @Event handler. Scanning, photo
 * capture, photo editing, video capture and screening are started with startActivityForResult.
 * Their results come back in onActivityResult, keyed by request code, and go to the presenter. The
 * task list is reloaded from the presenter on every onResume, so it is refreshed after any of
 * those screens returns.
 */
package tw.pelrolio.android.ui.Quality;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.File;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.quality.QualityCheckAdapter;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.Presenter.Impl.QualityCheckPresenterImpl;
import tw.pelrolio.android.ui.Quality.Presenter.QualityCheckPresenter;
import tw.pelrolio.android.ui.Quality.View.QualityCheckView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.ScreeningActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.BitmapUtils;

@ContentView(R.layout.layout_quality_check)
public class QualityCheckActivity extends BaseActivity implements QualityCheckAdapter.CheckClickListener, QualityCheckView {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;
    @ViewInject(R.id.et_scan_result)
    private EditText etScanResult;
    @ViewInject(R.id.iv_clean)
    private ImageView ivClean;
    @ViewInject(R.id.tv_due_expire_work)
    private TextView tvDueExpireWork;
    @ViewInject(R.id.tv_executable_work)
    private TextView tvExecutableWork;
    @ViewInject(R.id.rv_main)
    private RecyclerView rvMain;
    @ViewInject(R.id.fab_type)
    private FloatingActionButton fabType;
    @ViewInject(R.id.rl_no_content)
    private RelativeLayout rlNoContent;

    /**
     * Holds the path chosen in toRecordView so that request code 5 in onActivityResult can hand
     * the recorded file to the presenter.
     */
    private String videoName;

    private QualityCheckPresenter mPresenter;
    private QualityCheckAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        Log.e("onCreate", "onCreate");
        // Injection must run before init, because view callbacks such as initActionBar and
        // initRecyclerView use injected fields that are null until this call.
        x.view().inject(this);
        init();
    }

    private void init() {
        // The presenter receives this activity as its QualityCheckView and drives the rest of the
        // setup from init().
        mPresenter = new QualityCheckPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // The toolbar's own title is blanked so that only tvTitle shows a heading.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        tvTitle.setText("品质核查");
    }

    @Override
    public void initRecyclerView() {
        // Row clicks from the adapter come back to click(View), because this activity is passed in
        // as the CheckClickListener.
        mAdapter = new QualityCheckAdapter(this, this);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        rvMain.setHasFixedSize(true);
        rvMain.setAdapter(mAdapter);
        rvMain.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setList(List<QualityCheck> checks) {
        mAdapter.setChecks(checks);
    }

    @Override
    public void setNoContentVisible(int visible) {
        // Expects an android.view.View visibility constant such as View.VISIBLE or View.GONE.
        rlNoContent.setVisibility(visible);
    }

    @Override
    public void setFabSrc(int id) {
        fabType.setImageResource(id);
    }

    @Override
    public void toScanView(int requestCode) {
        // The scanner's result comes back in onActivityResult under the same code: 1 stores a
        // point id and 2 goes to onScanPoint.
        startActivityForResult(new Intent(this, CaptureActivity.class), requestCode);
    }

    @Override
    public void setPointId(String id) {
        etScanResult.setText(id);
    }

    @Override
    public void initEtScanResult() {
        etScanResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the field holds non-blank text, so it hides
                // again after clearing or after a blank id is set.
                if (AppUtils.isBlank(etScanResult.getText().toString()))
                    ivClean.setVisibility(View.GONE);
                else
                    ivClean.setVisibility(View.VISIBLE);

            }
        });

        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the presenter with an empty id instead of editing the
                // field directly.
                mPresenter.setPointId("");
            }
        });
    }

    @Override
    public void showCameraOption() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_image_select_mode, null);
        // The last argument makes the popup focusable, and together with setOutsideTouchable a tap
        // outside the popup dismisses it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.showAtLocation(getWindow().getDecorView().getRootView(),
                Gravity.CENTER,
                0,
                0);

        contentView.findViewById(R.id.btn_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes 2, 3 and 5 match the scan, camera and video branches in onActivityResult.
                mPresenter.openScan(2);
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toCameraView(3);
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.btn_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toRecordView(5);
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void toQualityCheckInActivity(String taskId, String pointId) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target activity if it is already on top instead of stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QualityCheckInActivity.class);
        intent.putExtra("TaskId", taskId);
        intent.putExtra("PointId", pointId);
        startActivity(intent);
    }

    @Override
    public void toScreeningActivity(int Type_Date, boolean Type_State) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ScreeningActivity.class);
        // The screening screen returns its choice under request code 10, and onActivityResult
        // passes its "Id" extra to the presenter as the point id.
        intent.putExtra("Type", 1);
        intent.putExtra("Type_Date", Type_Date);
        intent.putExtra("Type_State", Type_State);
        startActivityForResult(intent, 10);
    }

    @Override
    public void toQualityDetailActivity(String taskId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QualityCheckDetailActivity.class);
        intent.putExtra("TaskId", taskId);
        startActivity(intent);
    }

    @Override
    public void toCameraView(int requestCode) {
        // From Android M on, a missing storage permission only shows a message and nothing is
        // requested, while a missing camera permission is requested and the camera is not opened
        // on that tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Every capture overwrites the same cache file, and request code 3 in
                // onActivityResult reads it back from that fixed path.
                File out = new File(AppDirs.getCacheDir(), "image.jpg");

                Uri uri;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    uri = Uri.fromFile(out);
                } else {
                    uri = FileProvider.getUriForFile(this, getFileProviderName(this), out);
                }
                Log.e("devtag", getFileProviderName(this));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, requestCode);
            }
        } else {
            // Below M, permissions are granted at install time, so the camera is launched without
            // runtime checks.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            Uri uri;
            File out = new File(AppDirs.getCacheDir(), "image.jpg");
            uri = Uri.fromFile(out);
            Log.e("devtag", getFileProviderName(this));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, requestCode);
        }

    }

    @Override
    public void toPictureEditerView(String imagePath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        // The editor answers with request code 4 and puts the edited image path in the
        // "key_image_path" extra.
        intent.putExtra("picture_editer_file_path", imagePath);
        startActivityForResult(intent, 4);
    }

    @Override
    public void showConfirmComplete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("任务标记完成之后，将无法继续进行操作，是否确认完成?");
        builder.setTitle("注意");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Only the positive button reaches the presenter. Cancel just closes the dialog.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.confirmComplete();
                dialog.dismiss();
            }
        });
        // With cancelable off, back and outside taps cannot close the dialog, so the user must
        // choose one of the two buttons.
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public void toRecordView(int requestCode) {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Joins the directory and the millisecond timestamp with no separator, so getFileDir must
        // end with one. For example, a directory "/v/" and a timestamp of 123 give "/v/123.mp4".
        videoName = AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";
        File videoFile = new File(videoName);
        Uri videoUri;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            videoUri = Uri.fromFile(videoFile);
        } else {
            videoUri = FileProvider.getUriForFile(this, getFileProviderName(this), videoFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
        // Quality 1 asks the camera app for high quality, and the duration limit is in seconds, so
        // a recording stops at 10 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setTvExecutableWorkText(String s) {
        tvExecutableWork.setText(s);
    }

    @Override
    public void setTvDueExpireWorkText(String s) {
        tvDueExpireWork.setText(s);
    }

    @Override
    public void setTvExecutableWorkBg(int color) {
        tvExecutableWork.setBackgroundColor(color);
    }

    @Override
    public void setTvDueExpireWorkBg(int color) {
        tvDueExpireWork.setBackgroundColor(color);
    }

    @Override
    public void click(View view) {
        // The adapter stores the row position as the view's tag. A tag that is not numeric makes
        // parseInt throw NumberFormatException.
        int position = Integer.parseInt(view.getTag().toString());
        QualityCheck check = mAdapter.getCheck(position);
        String taskId = check.getTaskId();
        // Any row action is allowed when the presenter reports the task state as true or the
        // task's date passes verifyDate. Otherwise only a timeout message is shown.
        if (mPresenter.getTaskState() || mPresenter.verifyDate(taskId)) {
            switch (view.getId()) {
                case R.id.main_content:
                    mPresenter.toQualityDetailActivity(taskId);
                    break;
                case R.id.iv_camera:
                    mPresenter.showCameraOption(taskId);
                    break;
                case R.id.btn_register:
                    mPresenter.toQualityRegister(taskId);
                    break;
                case R.id.btn_complete:
                    mPresenter.complete(taskId);
                    break;
            }
        } else {
            showMsg(getString(R.string.work_time_out));
        }
    }

    /**
     * xUtils calls this private method by reflection for the four listed ids, so it needs no
     * explicit setOnClickListener.
     */
    @Event({R.id.fab_type,
            R.id.tv_executable_work,
            R.id.tv_due_expire_work,
            R.id.iv_scan})
    private void myClick(View view) {
        switch (view.getId()) {
            case R.id.fab_type:
                mPresenter.switchType();
                break;
            case R.id.tv_executable_work:
                mPresenter.initWorkList(7);
                break;
            case R.id.tv_due_expire_work:
                mPresenter.initWorkList(8);
                break;
            // Opens the scanner with code 1, whose result is stored as the point id.
            case R.id.iv_scan:
                mPresenter.openScan(1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result of the header scan button: a blank scan result is rejected with a message,
            // and any other result becomes the point id, with true passed as the second argument.
            case 1:
                if (resultCode == RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("result");
                    if (AppUtils.isBlank(result))
                        showMsg("你扫描的似乎不是点位的二维码哦");
                    else
                        mPresenter.setPointId(result, true);
                }
                break;
            // Result of the scan option in the popup: the scanned text goes to onScanPoint with no
            // blank check here.
            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("result");
                    mPresenter.onScanPoint(result);
                }
                break;
            // The edited image path from the picture editor is attached through addFile.
            case 4:
                if (resultCode == RESULT_OK && data != null) {
                    String imagePath = data.getStringExtra("key_image_path");
                    mPresenter.addFile(imagePath);
                }
                break;
            case 10:
                if (resultCode == RESULT_OK && data != null) {
                    mPresenter.setPointId(data.getStringExtra("Id"));
                }
                break;
            // The camera wrote into the cache file from toCameraView. That image is decoded and
            // saved again under the camera directory, then handed to the editor, which replies
            // with code 4.
            case 3://RESULT_OK代表图片成功保存
                if (resultCode == RESULT_OK) {
                    Bitmap bitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                    // The name is the camera directory, a 14-digit yyyyMMddHHmmss stamp, 5 random
                    // digits and ".jpg", so two photos taken in the same second still get
                    // different names unless the random digits collide.
                    String fileNmae = AppDirs.getCameraDir()
                            + DateUtils.formatCurrentTime("yyyyMMddHHmmss")
                            + DateUtils.randomDigits(5) + ".jpg";
                    boolean saveBIsSuccess = BitmapUtils.saveBitmap(fileNmae, bitmap);
                    if (saveBIsSuccess) {
                        // The bitmap is recycled only after a successful save and only if decoding
                        // produced one.
                        if(bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        mPresenter.toPictureEditerView(fileNmae);
                    } else {
                        showMsg("图片保存失败,请重试");
                    }
                }
                break;
            // Uses the path stored by toRecordView, since the video was written to the Uri passed
            // as EXTRA_OUTPUT.
            case 5://录像
                if (resultCode == RESULT_OK) {
                    mPresenter.addFile(videoName);
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_quality_check, menu);
        // The screening item uses a TextView action view, whose clicks do not reach
        // onOptionsItemSelected, so it gets its own listener.
        TextView menuItem = (TextView) menu.findItem(R.id.action_screening).getActionView();
        menuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toScreeningActivity();
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // The up arrow enabled in initActionBar closes this screen. Every other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onActivityResult when a launched screen returns, so the list is
        // reloaded after scanning, editing, screening or a detail visit, as well as on first
        // start.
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
