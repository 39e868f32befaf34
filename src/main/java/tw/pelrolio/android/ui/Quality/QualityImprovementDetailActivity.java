/*
 * Shows one quality rectification task, lets the user attach photos and short videos to it, assign
 * an approver and submit the acceptance check. The activity acts as a passive view: the presenter
 * is built with this activity and reads the launching Intent, then fills the screen through the
 * setter callbacks, toggles which fields are editable and supplies the file grid. Toolbar taps go
 * to the presenter, which routes back into toCameraView, toRecordView or showPersonList. Captured
 * media comes back through onActivityResult, keyed by request codes 3 (photo), 4 (edited photo)
 * and 5 (video), and is handed to the presenter with addFile. View injection must run before the
 * presenter starts, because its callbacks write to the injected fields.
 */
package tw.pelrolio.android.ui.Quality;

import android.Manifest;
import android.app.Activity;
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
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.quality.FileAdapter;
import tw.pelrolio.android.adapter.quality.PersonAdapter;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.Presenter.Impl.QualityImprovementDetailPresenterImpl;
import tw.pelrolio.android.ui.Quality.Presenter.QualityImprovementDetailPresenter;
import tw.pelrolio.android.ui.Quality.View.QualityImprovementDetailView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DensityUtil;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

@ContentView(R.layout.layout_quality_improvement_detail)
public class QualityImprovementDetailActivity extends BaseActivity implements FileAdapter.FileActionListener, QualityImprovementDetailView {

    /**
     * Public, non-final extra key. It is not read in this class, which passes the whole Intent to
     * the presenter instead.
     */
    public static String param = "AbarbeitungId";

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;
    @ViewInject(R.id.tv_task_no)
    private TextView tvTaskNo;
    @ViewInject(R.id.tv_check_note)
    private TextView tvCheckNote;
    @ViewInject(R.id.tv_check_remark)
    private TextView tvCheckRemark;
    @ViewInject(R.id.tv_check_result)
    private TextView tvCheckResult;
    @ViewInject(R.id.tv_problem_type)
    private TextView tvProblemType;
    @ViewInject(R.id.tv_points)
    private TextView tvPoints;
    @ViewInject(R.id.tv_rectification_note)
    private TextView tvRectificationNote;
    @ViewInject(R.id.tv_abar_name)
    private TextView tvAbarName;
    @ViewInject(R.id.tv_rectification_period)
    private TextView tvRectificationPeriod;
    @ViewInject(R.id.tv_reduce_point)
    private TextView tvReducePoint;
    @ViewInject(R.id.tv_reduce_name)
    private TextView tvReduceName;
    @ViewInject(R.id.tv_rectification_time)
    private TextView tvRectificationTime;
    @ViewInject(R.id.rl_acceptance_result)
    private RelativeLayout rlAcceptanceResult;
    @ViewInject(R.id.et_reduce_remark)
    private EditText etReduceRemark;
    @ViewInject(R.id.et_acceptance_remark)
    private EditText etAcceptanceRemark;
    @ViewInject(R.id.tv_conclusion)
    private TextView tvConclusion;
    @ViewInject(R.id.rb_conclusion_true)
    private RadioButton rbConclusionTrue;
    @ViewInject(R.id.rb_conclusion_false)
    private RadioButton rbConclusionFalse;
    @ViewInject(R.id.rg_conclusion)
    private RadioGroup rgConclusion;
    @ViewInject(R.id.rv_main)
    private RecyclerView rvMain;

    @ViewInject(R.id.tv_camera)
    private TextView tvCamera;
    @ViewInject(R.id.tv_record)
    private TextView tvRecord;
    @ViewInject(R.id.tv_approved)
    private TextView tvApproved;
    @ViewInject(R.id.tv_complete)
    private TextView tvComplete;
    @ViewInject(R.id.tv_approved_info)
    private TextView tvApprovedInfo;

    /**
     * Created once in init; every user action and activity result is forwarded here.
     */
    private QualityImprovementDetailPresenter mPresenter;
    /**
     * Built in initRecyclerView, so setDelFileEnable and setFileList only work after that callback
     * has run.
     */
    private FileAdapter mAdapter;
    /**
     * Created on the first showPersonList call and reused afterwards, with its data refreshed
     * through updateData each time the dialog opens.
     */
    private PersonAdapter mApprovedPersonAdapter;
    /**
     * 录制视频的保存路径
     */
    private String videoName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes after super.onCreate so the ContentView layout is inflated first. It
        // comes before init because the presenter's first callbacks already set text on the
        // injected views.
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        Log.e("onCreate", "onCreate");
        x.view().inject(this);
        init();
    }

    private void init() {
        mPresenter = new QualityImprovementDetailPresenterImpl(this);
        // The Intent is given to the presenter before initUiData, so the task data is in place
        // when the UI callbacks start arriving.
        mPresenter.init(getIntent());
        mPresenter.initUiData();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        tvTitle.setText("整改任务详情");
    }

    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, so each icon is given an
     * explicit 26dp square before being placed above its label.
     */
    @Override
    public void initMenuTools() {
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.tools_camera);
        drawable.setBounds(0, 0, DensityUtil.dp2px(this, 26.0F), DensityUtil.dp2px(this, 26.0F));
        tvCamera.setCompoundDrawables(null, drawable, null, null);

        Drawable drawable2 = ContextCompat.getDrawable(this, R.mipmap.check_tool_menu_checkin);
        drawable2.setBounds(0, 0, DensityUtil.dp2px(this, 26.0F), DensityUtil.dp2px(this, 26.0F));
        tvRecord.setCompoundDrawables(null, drawable2, null, null);

        Drawable drawable3 = ContextCompat.getDrawable(this, R.mipmap.menu_approved);
        drawable3.setBounds(0, 0, DensityUtil.dp2px(this, 26.0F), DensityUtil.dp2px(this, 26.0F));
        tvApproved.setCompoundDrawables(null, drawable3, null, null);

        Drawable drawable4 = ContextCompat.getDrawable(this, R.mipmap.check_tool_menu_complete);
        drawable4.setBounds(0, 0, DensityUtil.dp2px(this, 26.0F), DensityUtil.dp2px(this, 26.0F));
        tvComplete.setCompoundDrawables(null, drawable4, null, null);
    }

    /**
     * On API 23 and up, a missing storage permission only shows a message. A missing camera
     * permission triggers a request with code 1, and in that case no capture is started during
     * this call.
     */
    @Override
    public void toCameraView(int requstCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteExternalStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
                if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA},
                            1);
                } else {
                    Intent intent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    // The fixed file name means each shot overwrites the previous one in the cache
                    // directory. onActivityResult case 3 decodes this same path.
                    File out = new File(AppDirs.getCacheDir(), "image.jpg");
                    Uri uri;
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        uri = Uri.fromFile(out);
                    } else {
                        uri = FileProvider.getUriForFile(this, getFileProviderName(this), out);
                    }
                    Log.e("nanchen", getFileProviderName(this));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    // 转向系统像机
                    startActivityForResult(intent, requstCode);
                }
            }
        } else {
            // Below API 23 there are no runtime permissions, so the capture starts directly with a
            // file Uri to the same cache file.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = Uri.fromFile(new File(AppDirs.getCacheDir(),
                    "image.jpg"));
            Log.e("nanchen", getFileProviderName(this));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, requstCode);
        }
    }

    @Override
    public void toRecordView(int requstCode) {
        Intent intent = new Intent();
        // 指定开启系统录像的Action
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The name is the file directory joined directly to the current time in milliseconds, so
        // each recording gets its own file and the earlier ones are kept.
        videoName = AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";
        File out = new File(videoName);
        Uri uri;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            uri = Uri.fromFile(out);
        } else {
            uri = FileProvider.getUriForFile(this, getFileProviderName(this), out);
            // The recorder app writes through the content Uri, so it is explicitly granted write
            // access to it.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // 指定视频保存路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Quality 1 asks for high quality. The duration limit is in seconds, so recordings stop at
        // 10 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(intent, requstCode);
    }

    @Override
    public void toPictureEditerView(String filePath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path",
                filePath);
        // Request code 4 routes the editor's answer to onActivityResult, which reads the saved
        // path from the key_image_path extra.
        startActivityForResult(intent, 4);
    }

    @Override
    public void toPictureView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    /**
     * The path is parsed as a Uri and handed to whichever installed app handles video/mp4 views.
     */
    @Override
    public void toVideoView(String path) {
        Uri uri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    @Override
    public void setTvApprovedInfoText(String approvedName) {
        this.tvApprovedInfo.setText(approvedName);
    }

    @Override
    public void setTvApprovedVisible(int visible) {
        this.tvApproved.setVisibility(visible);
    }

    @Override
    public void showPersonList(List<Person> personList, Person check) {
        // The adapter outlives each dialog. Later calls refresh its list and pre-checked person
        // instead of creating a new adapter.
        if (mApprovedPersonAdapter == null) {
            mApprovedPersonAdapter = new PersonAdapter(this, personList, check);
        } else {
            mApprovedPersonAdapter.updateData(personList, check);
        }

        // A fresh dialog and view are inflated on every call, so listeners are never attached
        // twice to the same widgets.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_switch_approved_person, null);

        final EditText etText = (EditText) dialogView.findViewById(R.id.et_text);
        final ImageView ivClean = (ImageView) dialogView.findViewById(R.id.iv_clean);
        ListView lvList = (ListView) dialogView.findViewById(R.id.lv_list);

        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etText.setText("");
            }
        });

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the search box has non-blank text. The adapter
                // is re-filtered on every change, including when the text is cleared.
                if (AppUtils.isBlank(editable.toString())) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
                mApprovedPersonAdapter.filterByName(editable.toString());
            }
        });
        lvList.setAdapter(mApprovedPersonAdapter);
        builder.setView(dialogView);
        // Not cancelable, so the dialog can only close through one of the two buttons. The
        // presenter is therefore always told the outcome.
        builder.setCancelable(false);
        builder.setNegativeButton("放弃指派", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Giving up the assignment passes null, which tells the presenter that no approver
                // is chosen.
                mPresenter.selectApprovedPerson(null);
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Confirm passes whichever person the adapter currently has selected, after any
                // name filtering.
                mPresenter.selectApprovedPerson(mApprovedPersonAdapter.getSelectedPerson());
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * The request codes passed here (3 for photo, 5 for video) are the ones onActivityResult
     * switches on, so they must stay in step with those cases.
     */
    @Event({R.id.tv_camera, R.id.tv_record, R.id.tv_approved, R.id.tv_complete})
    private void click(View v) {
        switch (v.getId()) {
            case R.id.tv_camera:
                mPresenter.toCameraView(3);
                break;
            case R.id.tv_record:
                mPresenter.toRecordView(5);
                break;
            case R.id.tv_approved:
                mPresenter.showPersonList();
                break;
            case R.id.tv_complete:
                // Both remark fields are read at the moment of the tap, so the presenter receives
                // whatever text they hold then, even if they are disabled.
                mPresenter.checkIn(etReduceRemark.getText().toString(), etAcceptanceRemark.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void setTvTaskNoText(String taskNo) {
        this.tvTaskNo.setText(taskNo);
    }

    @Override
    public void setTvCheckNoteText(String text) {
        tvCheckNote.setText(text);
    }

    @Override
    public void setTvCheckRemark(String text) {
        tvCheckRemark.setText(text);
    }

    @Override
    public void setTvCheckResult(String text) {
        tvCheckResult.setText(text);
    }

    @Override
    public void setTvProblemTypeText(String text) {
        this.tvProblemType.setText(text);
    }

    @Override
    public void setTvPointsText(String text) {
        this.tvPoints.setText(text);
    }

    @Override
    public void setTvRectificationNoteText(String text) {
        this.tvRectificationNote.setText(text);
    }

    @Override
    public void setTvAbarNameText(String text) {
        this.tvAbarName.setText(text);
    }

    @Override
    public void setTvRectificationPeriodText(String text) {
        this.tvRectificationPeriod.setText(text);
    }

    @Override
    public void setTvReducePointText(String text) {
        tvReducePoint.setText(text);
    }

    @Override
    public void setTvReduceNameText(String text) {
        tvReduceName.setText(text);
    }

    @Override
    public void setTvRectificationTimeText(String text) {
        tvRectificationTime.setText(text);
    }

    @Override
    public void setRlAcceptanceResultVisible(int visible) {
        rlAcceptanceResult.setVisibility(visible);
    }

    @Override
    public void setEtReduceRemarkEnable(boolean enable) {
        etReduceRemark.setEnabled(enable);
    }

    @Override
    public void setEtReduceRemarkBg(Drawable drawable) {
        etReduceRemark.setBackground(drawable);
    }

    @Override
    public void setEtAcceptanceRemarkEnable(boolean enable) {
        etAcceptanceRemark.setEnabled(enable);
    }

    @Override
    public void setEtAcceptanceRemarkBg(Drawable drawable) {
        etAcceptanceRemark.setBackground(drawable);
    }

    @Override
    public void setEtAcceptanceRemarkHint(String text) {
        etAcceptanceRemark.setHint(text);
    }

    @Override
    public void setEtReduceRemarkHint(String text) {
        etReduceRemark.setHint(text);
    }

    /**
     * This setter writes into etReduceRemark, despite the word Result in its name.
     */
    @Override
    public void setEtReduceResultText(String text) {
        etReduceRemark.setText(text);
    }

    /**
     * This setter writes into etAcceptanceRemark.
     */
    @Override
    public void setEtReduceCheckResultText(String text) {
        etAcceptanceRemark.setText(text);
    }

    @Override
    public void setTvConclusionText(String text) {
        tvConclusion.setText(text);
    }

    @Override
    public void setRgConclusionVisible(int visible) {
        rgConclusion.setVisibility(visible);
    }

    @Override
    public void exit() {
        this.finish();
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new FileAdapter(this, this);
        // A three-column grid. SectionSpanSizeLookup is given the adapter so it can set, per item,
        // how many of the three columns a cell takes.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, layoutManager));
        rvMain.setLayoutManager(layoutManager);
        // With nested scrolling off, the grid does not scroll on its own and moves with the
        // surrounding layout instead.
        rvMain.setNestedScrollingEnabled(false);
        rvMain.setHasFixedSize(true);
        rvMain.setItemAnimator(new DefaultItemAnimator());
        rvMain.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        rvMain.setAdapter(mAdapter);
    }

    @Override
    public void setDelFileEnable(boolean enable) {
        mAdapter.setDeleteEnabled(enable);
    }

    @Override
    public void setFileList(List<FileTypeBean> fileList) {
        mAdapter.setFileTypes(fileList);
    }

    @Event(value = {R.id.rg_conclusion}, type = RadioGroup.OnCheckedChangeListener.class)
    private void onCheckedChanged(RadioGroup group, int checkId) {
        // The checked button is turned into a result string for the presenter: 合格 for the true
        // button, 不合格 for the false one. When no button matches, for example when the group is
        // cleared and reports -1, an empty string is passed.
        if (rbConclusionTrue.getId() == checkId) {
            mPresenter.setCheckResult("合格");
        } else if (rbConclusionFalse.getId() == checkId) {
            mPresenter.setCheckResult("不合格");
        } else {
            mPresenter.setCheckResult("");
        }
    }

    /**
     * Not an interface override. It forwards a file's JSON description to the presenter, which
     * decides how to open it.
     */
    public void onClick(String fileJson) {
        mPresenter.onOpenFile(fileJson);
    }

    /**
     * 点击了 RecyclerView 的条目
     *
     * @param position 点击的位置
     */
    @Override
    public void onListClick(int position, String fileType, List<String> fileUrlList) {
        // Opens the pager on the tapped item. The whole URL list is passed so the user can swipe
        // between images, with numbering shown, download enabled into the pictureviewer folder and
        // a placeholder image while loading.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData((ArrayList<String>) fileUrlList)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build());
    }

    @Override
    public void onDelClick(String fileType) {
        mPresenter.onDelFile(fileType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three cases form one pipeline. Case 3 copies the raw camera shot and opens the
        // editor, the editor's answer arrives as case 4, and only then is the photo added. Videos
        // skip editing and are added in case 5.
        switch (requestCode) {
            case 3:
                if (resultCode == Activity.RESULT_OK) {

                    // This decodes the fixed cache file that toCameraView pointed the camera at.
                    // If decoding fails, bmp is null and the save result below decides what
                    // happens.
                    Bitmap bmp = BitmapFactory.decodeFile(AppDirs.getCacheDir()
                            + File.separator + "image.jpg");

                    // 将拍摄的图片保存为新文件
                    String fileName;
                    // The name is the 14-digit yyyyMMddHHmmss time plus 5 random digits, so it is
                    // 19 digits followed by .jpg. The random part keeps two shots taken in the
                    // same second from colliding.
                    fileName = AppDirs.getCameraDir()
                            + DateUtils.formatCurrentTime("yyyyMMddHHmmss")
                            + DateUtils.randomDigits(5) + ".jpg";
                    boolean result = BitmapUtils.saveBitmap(fileName, bmp);
                    if (!result) {
                        showMsg("图片保存失败,请重试");
                    } else {
                        // The bitmap is recycled only after a successful save. The editor then
                        // works from the saved file, not from this in-memory copy.
                        if (bmp != null && !bmp.isRecycled()) {
                            bmp.recycle();
                        }
                        mPresenter.toPictureEditerView(fileName);
                    }
                }
                break;
            case 4:
                // The edited image's path comes back in the result Intent, so a null Intent is
                // skipped.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String path = data.getStringExtra("key_image_path");
                    mPresenter.addFile(path);
                }
                break;
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    // When EXTRA_OUTPUT is set, the recorder's result Intent may not carry the
                    // path. The name stored before the launch is used instead.
                    mPresenter.addFile(videoName);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in initActionBar, simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * These lifecycle overrides only call the superclass. Nothing is saved or restored here, so
     * the presenter and videoName last only as long as this instance.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
