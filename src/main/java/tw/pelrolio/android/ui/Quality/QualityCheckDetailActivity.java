/*
 * Shows one quality-check task as four swipeable pages (task, points, records, files) with a
 * sliding cursor under the tab labels, and acts as the view for a presenter built from the launch
 * intent. Tab taps, page swipes, tool buttons and the bottom menu are forwarded to the presenter,
 * which gets the request codes used here: 2 scan, 3 photo, 4 picture editor, 5 video.
 * onActivityResult routes each code's result back to the presenter. The photo result is first
 * copied from a fixed cache file into the camera directory on a background thread. offset and
 * currIndex are shared by initCursorPos and switchView, so initViewPager must have filled
 * pageViews before the cursor is sized.
 */
package tw.pelrolio.android.ui.Quality;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.File;
import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.FragmentViewPagerAdapter;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.Fragment.QualityCheckDetailFileFragment;
import tw.pelrolio.android.ui.Quality.Fragment.QualityCheckDetailPointFragment;
import tw.pelrolio.android.ui.Quality.Fragment.QualityCheckDetailRecordFragment;
import tw.pelrolio.android.ui.Quality.Fragment.QualityCheckDetailTaskFragment;
import tw.pelrolio.android.ui.Quality.Presenter.Impl.QualityCheckDetailPresenterImpl;
import tw.pelrolio.android.ui.Quality.Presenter.QualityCheckDetailPresenter;
import tw.pelrolio.android.ui.Quality.View.QualityCheckDetailView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;

@ContentView(R.layout.layout_quality_check_detail)
public class QualityCheckDetailActivity extends BaseActivity implements QualityCheckDetailView {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;

    @ViewInject(R.id.tv_task_detail)
    private TextView tvTaskDetail;

    @ViewInject(R.id.tv_task_point)
    private TextView tvTaskPoint;

    @ViewInject(R.id.tv_task_record)
    private TextView tvTaskRecord;

    @ViewInject(R.id.tv_task_file)
    private TextView tvTaskFile;

    @ViewInject(R.id.tv_tools)
    private TextView tvTools;

    @ViewInject(R.id.tv_checkin)
    private TextView tvCheckIn;

    @ViewInject(R.id.tv_synch)
    private TextView tvSynch;

    @ViewInject(R.id.tv_complete)
    private TextView tvComplete;

    @ViewInject(R.id.v_cursor)
    private View vCursor;

    /**
     * Set by initCursorPos to the screen width divided by the page count, e.g. 1080 px / 4 pages =
     * 270 px per tab slot.
     */
    private int offset = 0;// 动画图片偏移量
    /**
     * Only switchView changes this, so it always matches the page the cursor was last animated to.
     */
    private int currIndex = 0;// 当前页卡编号
    @ViewInject(R.id.viewpager)
    private ViewPager mViewPager;			//页卡内容

    private QualityCheckDetailPresenter mPresenter;

    /**
     * Created in initViewPager; initTask calls onResume on all four, so they must be set before
     * the activity resumes.
     */
    private QualityCheckDetailTaskFragment mTaskFragment;
    private QualityCheckDetailPointFragment mPointFragment;
    private QualityCheckDetailRecordFragment mRecordFragment;
    private QualityCheckDetailFileFragment mFileFragment;

    /**
     * Set in toRecordView and read back when request 5 returns, because the camera app writes to
     * this path instead of returning data.
     */
    private String videoName; // 录像暂存地址
    private FragmentViewPagerAdapter adapter;
    /**
     * Its order fixes the page indexes 0 to 3 used by click and switchView.
     */
    private ArrayList<Fragment> pageViews; // Tab页面列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        Log.e("onCreate", "onCreate");
        // Binds the @ViewInject fields and @Event handler; it must run before init so the
        // presenter finds the views populated.
        x.view().inject(this);
        init();
    }

    private void init() {
        mPresenter = new QualityCheckDetailPresenterImpl(this);
        // The presenter takes its task data from the launch intent.
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // The toolbar's own title is blanked so only tvTitle's text shows.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        tvTitle.setText("核查任务详情");
    }

    @Override
    public void initMenuTools() {
        // Each icon gets explicit 26 dp bounds because setCompoundDrawables draws nothing for a
        // drawable without bounds. The icon goes in the top slot, above the label.
        Drawable tools = ContextCompat.getDrawable(this, R.mipmap.check_tool_menu_tools);
        tools.setBounds(0,0, DensityUtil.dp2px(this, 26), DensityUtil.dp2px(this, 26));
        tvTools.setCompoundDrawables(null, tools, null, null);

        Drawable checkIn = ContextCompat.getDrawable(this, R.mipmap.check_tool_menu_checkin);
        checkIn.setBounds(0,0, DensityUtil.dp2px(this, 26), DensityUtil.dp2px(this, 26));
        tvCheckIn.setCompoundDrawables(null, checkIn, null, null);

        Drawable synch = ContextCompat.getDrawable(this, R.mipmap.check_tool_menu_synch);
        synch.setBounds(0,0, DensityUtil.dp2px(this, 26), DensityUtil.dp2px(this, 26));
        tvSynch.setCompoundDrawables(null, synch, null, null);

        Drawable complete = ContextCompat.getDrawable(this, R.mipmap.check_tool_menu_complete);
        complete.setBounds(0,0, DensityUtil.dp2px(this, 26), DensityUtil.dp2px(this, 26));
        tvComplete.setCompoundDrawables(null, complete, null, null);
    }

    @Override
    public void showTools() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_image_select_mode, null);
        // Passing true makes the popup focusable; together with setOutsideTouchable, a tap outside
        // it dismisses it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置popWindow允许触摸
        popupWindow.setOutsideTouchable(true);
        // 条形码
        contentView.findViewById(R.id.btn_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button passes its request code (2 scan, 3 photo, 5 video) to the presenter
                // and then closes the popup; onActivityResult matches on these same numbers.
                mPresenter.openScan(2);
                popupWindow.dismiss();
            }
        });
        // 拍照
        contentView.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPresenter.toCameraView(3);
                popupWindow.dismiss();
            }
        });
        // 录像
        contentView.findViewById(R.id.btn_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toRecordView(5);
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void toCheckInActivity(String taskId) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the check-in screen if it is already on top instead of stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QualityCheckInActivity.class);
        intent.putExtra("TaskId", taskId);
        startActivity(intent);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void toScanView(int requestCode) {
        // The scanner's text comes back under the "result" extra, read in onActivityResult case 2.
        startActivityForResult(new Intent(this, CaptureActivity.class), requestCode);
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

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                mPresenter.confirmComplete();
                dialog.dismiss();
            }
        });
        // With cancel disabled, back or an outside tap cannot close the dialog; only the two
        // buttons can. Only the positive one calls confirmComplete.
        builder.setCancelable(false);
        builder.create().show();
    }



    @Override
    public void initTask() {
        // 核查
        mTaskFragment.onResume();
        mPointFragment.onResume();
        mRecordFragment.onResume();
        mFileFragment.onResume();
    }

    @Override
    public void toCameraView(final int requestCode) {
        // From Android 6 on, a missing storage permission only shows a message and nothing is
        // requested. A missing camera permission is requested with code 1 and the camera is not
        // opened on this tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Every photo goes to the same cache file, overwriting the last one; case 3 of
                // onActivityResult reads this exact path.
                File image = new File(AppDirs.getCacheDir(), "image.jpg");
                // 兼容7.0
                Uri uri;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    uri = Uri.fromFile(image);
                } else {
                    uri = FileProvider.getUriForFile(this, getFileProviderName(this), image);
                }
                Log.e("jdoe", getFileProviderName(this));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, requestCode);
            }
        } else {
            // Below API 23 there are no runtime permissions, so the camera opens directly with a
            // file URI.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg"));
            Log.e("jdoe", getFileProviderName(this));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 图片处理
     * @param filePath 图片存储地址
     */
    @Override
    public void toPictureEditerView(String filePath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", filePath);
        // Request code 4 is fixed here; the editor returns the saved image path under
        // "key_image_path".
        startActivityForResult(intent, 4);
    }

    @Override
    public void toRecordView(int requestCode) {
        Intent intent = new Intent();
        // 指定开启系统相机的Action
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 根据文件地址创建文件
        videoName = AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";

        File file = new File(videoName);
        // 把文件地址转换成Uri格式
        Uri uri;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(this, getFileProviderName(this), file);
        }
        // Quality 1 asks for high-quality video, and the duration limit is in seconds, so clips
        // stop at 10 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 限制时长
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        // 设置视频存储的路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // 开启系统相机录像
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void initCursorPos() {
        DisplayMetrics dm = new DisplayMetrics();
        // 获取分辨率
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取屏幕分辨率宽度
        ViewGroup.LayoutParams para = vCursor.getLayoutParams();
        // Integer division gives each tab an equal slot; any leftover pixels of the width are
        // dropped.
        offset = screenW / pageViews.size();
        para.width = offset;
        vCursor.setLayoutParams(para);
    }

    @Override
    public void switchView(int position) {
        // Skipping an unchanged position means a repeat request, such as one following
        // setCurrentItem's own page-change callback, neither re-animates nor re-sets the pager.
        if (position != currIndex) {
            // Moves from the old slot's x to the new slot's x; with offset 270, going from page 0
            // to 2 slides from 0 to 540 px.
            Animation anim = new TranslateAnimation(offset * currIndex, offset * position, 0, 0);
            // currIndex is updated before setCurrentItem so any nested call for the same position
            // hits the guard above.
            currIndex = position;
            // Without fillAfter the cursor would jump back to its layout position when the
            // animation ends.
            anim.setFillAfter(true);// True:图片停在动画结束位置
            anim.setDuration(300);
            vCursor.startAnimation(anim);
            mViewPager.setCurrentItem(position, true);
        }
    }

    @Override
    public void initViewPager() {
        // The list is created only once, and this method appends to it, so it is expected to run
        // once per activity.
        if (pageViews == null) {
            pageViews = new ArrayList<>();
        }
        // 核查实体
        mTaskFragment = new QualityCheckDetailTaskFragment();
        mPointFragment = new QualityCheckDetailPointFragment();
        // 检查记录
        mRecordFragment = new QualityCheckDetailRecordFragment();
        // 附件
        mFileFragment = new QualityCheckDetailFileFragment();

        pageViews.add(mTaskFragment);
        pageViews.add(mPointFragment);
        pageViews.add(mRecordFragment);
        pageViews.add(mFileFragment);

        adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mViewPager, pageViews);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes go through the presenter like tab taps, so both paths update the cursor
                // and label colours the same way.
                mPresenter.switchView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Keeps all four fragments in memory so none is destroyed while swiping, which initTask
        // relies on.
        mViewPager.setOffscreenPageLimit(pageViews.size());
        // 选中第一个Fragment
        mPresenter.switchView(0);
    }

    @Override
    public void setTvTaskTextColor(int color) {
        // The argument is a colour resource id, resolved against this context, not a colour value.
        tvTaskDetail.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvPositionTextColor(int color) {
        tvTaskPoint.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvRecordTextColor(int color) {
        tvTaskRecord.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvFileTextColor(int color) {
        tvTaskFile.setTextColor(ContextCompat.getColor(this, color));
    }

    @Event({R.id.tv_task_detail,
            R.id.tv_task_point,
            R.id.tv_task_record,
            R.id.tv_task_file,
            R.id.tv_tools,
            R.id.tv_checkin,
            R.id.tv_synch,
            R.id.tv_complete})
    private void click(View v) {
        // The first four ids map to page indexes 0 to 3 in the order the fragments were added; the
        // rest go to presenter actions.
        switch (v.getId()) {
            // 核查
            case R.id.tv_task_detail:
                mPresenter.switchView(0);
                break;
            case R.id.tv_task_point:
                mPresenter.switchView(1);
                break;
            case R.id.tv_task_record:
                mPresenter.switchView(2);
                break;
            case R.id.tv_task_file:
                mPresenter.switchView(3);
                break;
            // 工具
            case R.id.tv_tools:
                mPresenter.showTools();
                break;
            // 签到
            case R.id.tv_checkin:
                mPresenter.toCheckInActivity();
                break;
            // 同步
            case R.id.tv_synch:
                mPresenter.synchPoint();
                break;
            // 完成
            case R.id.tv_complete:
                mPresenter.complete();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // The scanned text is passed on as is; a null or empty value is left to
                        // the presenter.
                        String result = bundle.getString("result");
                        mPresenter.onScanPoint(result);
                    }
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    // 展示进度
                    setProgressVisible(true);
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                            // The name is a timestamp plus five random digits, e.g. 20240101120000
                            // followed by 5 digits and .jpg, so photos taken in the same second
                            // get different names.
                            final String filePath = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                            // A null bitmap means the camera wrote nothing decodable; both failure
                            // branches hide the progress, show a retry message and return without
                            // opening the editor.
                            if (null != bitmap) {
                                boolean result = BitmapUtils.saveBitmap(filePath, bitmap);
                                if (!result) {
                                    setProgressVisible(false);
                                    showMsg("图片保存失败,请重试");
                                    return; // 保存失败时不再进入图片编辑
                                }
                            } else {
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试");
                                return;
                            }
                            if (null != bitmap && !bitmap.isRecycled()) {
                                // The bitmap is recycled once saved because only the file path is
                                // used from here on.
                                bitmap.recycle();
                            }
                            setProgressVisible(false);
                            // post hands the call to the presenter back to the main thread, where
                            // the editor activity is started.
                            x.task().post(new Runnable() {
                                @Override
                                public void run() {
                                    mPresenter.toPictureEditerView(filePath);
                                }
                            });
                        }
                    });
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String savePath = data.getStringExtra("key_image_path");
                        // The editor's output path, not the original camera file, is what gets
                        // added to the task's files.
                        mPresenter.addFile(savePath);
                    }
                }
                break;
            case 5:
                if (resultCode == RESULT_OK) {
                    // The video intent's result data is not read; the path comes from the
                    // videoName field set when recording began.
                    mPresenter.addFile(videoName);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //获取菜单项Id
        int id = item.getItemId();
        boolean result = false;
        // The toolbar's up arrow finishes this screen through exit.
        if (id == android.R.id.home) {
            exit();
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
        // The fragments refresh on every resume, including on return from the check-in, camera or
        // editor screens.
        initTask();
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

    /**
     * Lets code holding this activity read the task id, which the presenter keeps.
     */
    public String getQualityCheckTaskId(){
        return mPresenter.getTaskId();
    }
}
