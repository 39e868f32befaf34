/*
 * Screen for following up an incident report. The user picks a follow type and, where enabled, an
 * overdue reason, types follow text, attaches photos, and then submits online or saves offline.
 * The activity is the passive view of an MVP pair: click handlers forward to
 * ReportFollowPresenter, and the presenter drives the screen back through the ReportFollowView
 * methods. Network calls are issued here with addRequest, and their results are handed back to the
 * presenter. Photos go from a popup to the camera (request 3) or the gallery (request 9), are
 * copied into the camera directory, pass through the editor (request 4), and reach the presenter's
 * addFile.
 */
package tw.pelrolio.android.ui.Report;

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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.quality.FileAdapter;
import tw.pelrolio.android.adapter.report.FollowTypeAdapter;
import tw.pelrolio.android.adapter.report.OverDueReasonAdapter;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.databinding.ReportFollowBinding;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportFollowPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportFollowPresenter;
import tw.pelrolio.android.ui.Report.View.ReportFollowView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

public class ReportFollowActivity extends BaseActivity implements FileAdapter.FileActionListener, ReportFollowView {
    public static final String IncidentID = "IncidentID";//报事ID
    public static final String CommID = "CommID";//小区编码
    public static final String Dispose = "dispose";
    public static final String IsOverDue = "IsOverDue";//是否超期
    public static final String IsOffLine = "IsOffLine";//是否离线
    /**
     * Result extra key under which seResult stores the image path list returned to the caller.
     */
    public static final String DataImage = "dataImge";
    /**
     * Every view method below reads mBinding, so it must be set before any of them runs.
     */
    private ReportFollowBinding mBinding;
    /**
     * Created in onCreate and used by every click handler and request callback; calling them
     * before onCreate would hit null.
     */
    private ReportFollowPresenter mPresenter;
    /**
     * Created lazily on the first follow type dialog and reused by every later dialog, so its list
     * is replaced on each show.
     */
    private FollowTypeAdapter mFollowTypeAdapter;
    private OverDueReasonAdapter mOverDueReasonAdapter;
    /**
     * Backs the 3-column photo grid. It is created in initRecyclerView, so setFileList must not
     * run before that.
     */
    private FileAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The layout is bound before the presenter exists, because init may call back the view
        // methods that touch mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_follow);
        mPresenter = new ReportFollowPresenterImpl(this);
        // The launching intent goes to the presenter, which reads the extras keyed by the
        // constants above.
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        // The empty built-in title keeps the toolbar from showing the activity label; the visible
        // title is the custom tvTitle text.
        getSupportActionBar().setTitle("");
        //设置返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);

        mBinding.includeToolbar.tvTitle.setText("报事跟进");
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void initListener() {
        mBinding.btnAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showSelectCamera();
            }
        });
        mBinding.tvFollowType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.selectFollowType();
            }
        });
        mBinding.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow text is passed untrimmed but the overdue reason is trimmed. The
                // presenter gets the raw values and does any validation.
                mPresenter.onFollowUp(mBinding.etFollowInfo.getText().toString(), mBinding.tvOverDueReason.getText().toString().trim());
            }
        });
        mBinding.ivCleanOverDueReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the reason only empties the text view. Whatever reason the presenter
                // already stored is not touched here.
                setTvOverDueReasonText("");
            }
        });
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same inputs as the follow button, but routed to the presenter's offline save
                // instead of a network submit.
                mPresenter.saveOffLineFollow(mBinding.etFollowInfo.getText().toString(), mBinding.tvOverDueReason.getText().toString().trim());
            }
        });
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new FileAdapter(this, this);
        mAdapter.setDeleteEnabled(true);
        // The grid has 3 columns. SectionSpanSizeLookup asks the adapter how many of the 3 spans
        // each item takes.
        GridLayoutManager layoutManager2 = new GridLayoutManager(this,
                3);
        layoutManager2.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter,
                layoutManager2));
        mBinding.rvImage.setLayoutManager(layoutManager2);
        mBinding.rvImage.setHasFixedSize(true);
        mBinding.rvImage.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off so the grid scrolls with its parent instead of on its
        // own.
        mBinding.rvImage.setNestedScrollingEnabled(false);
        mBinding.rvImage.addItemDecoration(new DividerItemDecoration(this,
                R.drawable.main_recyclerview_divider));
        mBinding.rvImage.setAdapter(mAdapter);
    }

    @Override
    public void getIncidentFollowType(String commID) {
        // Fetches the follow types for the community. On success or failure the presenter is asked
        // to show the picker, so a failed request still reaches it (with null) before the error
        // message.
        addRequest(PropertyRequests.getIncidentFollowType(commID), new BaseObserver2<BaseResponse<List<ReportFollowTypeBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportFollowTypeBean>> response) {
                mPresenter.showIncidentFollowTypeSelectDialog(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                mPresenter.showIncidentFollowTypeSelectDialog(null);
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // onStart and onFinish bracket the request with the progress indicator, so it is
                // hidden on success and on failure alike.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void showIncidentFollowTypeSelectDialog(List<ReportFollowTypeBean> incidentFollowTypeBean) {
        // The adapter outlives each dialog. Later calls only swap its list with setList, which may
        // receive null after a failed fetch.
        if (mFollowTypeAdapter == null) {
            mFollowTypeAdapter = new FollowTypeAdapter(this);
        }
        mFollowTypeAdapter.setList(incidentFollowTypeBean);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A fresh dialog view is inflated on every call, so the search box starts empty each time.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_follow_type, null);
        final EditText etText = (EditText) view.findViewById(R.id.et_text);
        final ImageView ivClean = (ImageView) view.findViewById(R.id.iv_clean);
        final ListView listView = (ListView) view.findViewById(R.id.lv_list);

        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the search box holds non-blank text. Each
                // edit re-filters the shared adapter.
                if (AppUtils.isBlank(s.toString())) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
                mFollowTypeAdapter.filter(s.toString());
            }
        });
        listView.setAdapter(mFollowTypeAdapter);

        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();

        // The listener is set after show(); it can still receive taps because nothing can be
        // clicked before the dialog is drawn.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // The clicked position is resolved through the adapter's getData, which works on
                // whatever list the current filter leaves.
                mPresenter.onSelectFollowType(mFollowTypeAdapter.getData(position));
            }
        });
    }

    @Override
    public void getOverDueReason(String commID) {
        // Same request pattern as getIncidentFollowType, but for overdue reasons. A failure still
        // passes null to the presenter before showing the message.
        addRequest(PropertyRequests.getOverDueReason(commID), new BaseObserver2<BaseResponse<List<ReportOverDueReasonBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportOverDueReasonBean>> response) {
                mPresenter.showOverDueReasonSelectDialog(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                mPresenter.showOverDueReasonSelectDialog(null);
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
    public void showOverDueReasonSelectDialog(List<ReportOverDueReasonBean> reportOverDueReasonBeen) {
        // Lazily created and then reused across dialogs, like the follow type adapter.
        if (mOverDueReasonAdapter == null) {
            mOverDueReasonAdapter = new OverDueReasonAdapter(this);
        }
        mOverDueReasonAdapter.setList(reportOverDueReasonBeen);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_over_due_reason, null);
        final EditText etText = (EditText) view.findViewById(R.id.et_text);
        final ImageView ivClean = (ImageView) view.findViewById(R.id.iv_clean);
        final ListView listView = (ListView) view.findViewById(R.id.lv_list);

        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void afterTextChanged(Editable s) {
                // Hides or shows the clear icon by blankness, then narrows the reason list to the
                // typed text.
                if (AppUtils.isBlank(s.toString())) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
                mOverDueReasonAdapter.filter(s.toString());
            }
        });
        listView.setAdapter(mOverDueReasonAdapter);

        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // The reason goes through the adapter's getReason for the tapped position rather
                // than the raw item, so the presenter receives the adapter's chosen value.
                mPresenter.onSelectOverDueReason(mOverDueReasonAdapter.getReason(position));
            }
        });
    }

    @Override
    public void setTvFollowTypeText(String follwoTypeText) {
        mBinding.tvFollowType.setText(follwoTypeText);
    }

    @Override
    public void setTvOverDueReasonText(String overDueReasonText) {
        mBinding.tvOverDueReason.setText(overDueReasonText);
    }

    @Override
    public void setTvFollowInfoText(String followInfoText) {
        mBinding.etFollowInfo.setText(followInfoText);
    }

    /**
     * The popup and its content view are built once on first use, then reused for every later
     * photo source prompt.
     */
    private PopupWindow popSelectCameraWindow;

    private View popSelectCameraView;

    @Override
    public void onFollowUp(final String commID, String incidentID, String followInfo, final String followTypeBmh, final String overDueReason) {
        // The server call takes the incident ID before the community ID, the reverse of this
        // method's parameter order.
        addRequest(PropertyRequests.incidentFollowUp(incidentID, commID, followTypeBmh, followInfo, overDueReason), new BaseObserver2<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                // A successful HTTP reply can still report failure through isResult(). In that
                // case getData() carries the message text shown to the user.
                if (response.isResult()) {
                    // The presenter sets the activity result before closing. The 1000 ms
                    // postDelayed leaves time to read the success message before exit() finishes
                    // the screen.
                    mPresenter.setResut();
                    showMsg("跟进成功");
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
                } else {
                    showMsg(response.getData());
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
    public void showSelectCamera() {
        // The inflated view and the window are kept in fields. Only the first call builds them;
        // the click listeners are rebound on every call.
        if (popSelectCameraView == null)
            popSelectCameraView = LayoutInflater.from(this).inflate(R.layout.pop_select_camera, null);
        if (popSelectCameraWindow == null) {
            popSelectCameraWindow = new PopupWindow(popSelectCameraView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The popup fills the parent and is focusable, so it takes touch and key input while
            // shown.
            popSelectCameraWindow.setFocusable(true);
            popSelectCameraWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            popSelectCameraWindow.setAnimationStyle(R.style.pop_anim_style);
        }
        popSelectCameraView.findViewById(R.id.btn_to_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSelectCameraWindow.dismiss();
                // Request code 3 must match the camera branch in onActivityResult.
                mPresenter.toCameraView(3);
            }
        });
        popSelectCameraView.findViewById(R.id.btn_to_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSelectCameraWindow.dismiss();
                // Here 9 is the request code matched by the gallery branch in onActivityResult. It
                // is not a photo count; the selector itself is limited to one image.
                mPresenter.toSelectView(9);
            }
        });
        popSelectCameraView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSelectCameraWindow.dismiss();
            }
        });
        // The popup is anchored to the decor view's root, centred with no offset.
        popSelectCameraWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 跳转相机界面
     */
    @Override
    public void toCameraView(int requeseCode) {
        // On API 23 and up, runtime permissions are checked first. Without storage access the
        // method only shows a message and returns, without asking for the permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int hasWriteStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);//获取程序的写入磁盘权限
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);//获取程序的相机权限
                if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                    // Asks for camera permission with request code 1 and returns without launching
                    // the camera, so the user must tap again once it is granted.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // 指定调用相机拍照后照片的储存路径
                    File imagePath = new File(AppDirs.getCacheDir(), "image.jpg");
                    Uri imageUri;
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        imageUri = Uri.fromFile(imagePath);
                    } else {
                        imageUri = FileProvider.getUriForFile(this, getFileProviderName(this), imagePath);
                    }
                    Log.e("camera", getFileProviderName(this));
                    // The camera writes to the fixed cache file image.jpg, overwriting any earlier
                    // shot. The camera branch of onActivityResult reads the photo back from that
                    // same path, not from the result intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, requeseCode);
                }
            }
        } else {
            // Below API 23 no runtime permission exists, so the camera is launched right away with
            // a plain file Uri.
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            File out = new File(AppDirs.getCacheDir(), "image.jpg");
            // 指定调用相机拍照后照片的储存路径
            Uri imageUri = Uri.fromFile(out);
            Log.e("camera", getFileProviderName(this));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, requeseCode);
        }
    }

    /**
     * 跳转选择图片界面
     */
    @Override
    public void toSelectView(int requeseCode) {
        // The camera tile is hidden in the selector, and single() with count(1) allows exactly one
        // pick. The result arrives under the "select_result" key with this request code.
        MultiImageSelector.create().showCamera(false).count(1).single()
                .start(this, requeseCode);
    }

    /**
     * 跳转图片编辑界面
     */
    @Override
    public void toPictureEditerView(String imagePath) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses an editor instance already on top instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportFollowActivity.this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", imagePath);
        // Code 4 is the editing branch of onActivityResult, which reads the edited path from
        // "key_image_path".
        startActivityForResult(intent, 4);
    }

    @Override
    public void setFileList(List<FileTypeBean> datas) {
        // Replaces the grid contents with the presenter's current file list; mAdapter must already
        // exist from initRecyclerView.
        mAdapter.setFileTypes(datas);
    }

    @Override
    public void toPictureView(String filePath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportFollowActivity.this, PictureViewActivity.class);
        intent.putExtra("Path", filePath);
        // Started without a result code, so viewing a picture never feeds back into this screen.
        startActivity(intent);
    }

    @Override
    public void uploadImage(String[] attachs, String commID, String incidentID, final String followInfo) {
        // The images are uploaded first. Only a successful reply hands the server's returned
        // string to the presenter's submitContent; a failure just shows the message.
        addRequest(PropertyRequests.uploadFollowImage(attachs, commID, incidentID, followInfo), new BaseObserver2<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                mPresenter.submitContent(response.getData());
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
    public void seResult(List<String> imagesString) {
        Intent intent = new Intent();
        // The list is cast to ArrayList for the intent extra, so callers must pass an ArrayList or
        // the cast throws.
        intent.putStringArrayListExtra(DataImage, (ArrayList<String>) imagesString);
        // Only records the result; the screen is not closed here, which onFollowUp does later.
        setResult(RESULT_OK, intent);
    }

    @Override
    public void setEnable(boolean enable) {
        // The enabled flag and the background change together: spinner_bg marks the field as
        // selectable and input_bg as locked.
        mBinding.tvOverDueReason.setEnabled(enable);
        if (enable) {
            mBinding.tvOverDueReason.setBackgroundResource(R.drawable.spinner_bg);
        } else {
            mBinding.tvOverDueReason.setBackgroundResource(R.drawable.input_bg);
        }
    }

    @Override
    public void setBtnSaveVisible(int btnSaveVisible) {
        // Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) straight from the
        // presenter.
        mBinding.btnSave.setVisibility(btnSaveVisible);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean val;
        switch (item.getItemId()) {
            // The toolbar up arrow closes the screen the same way as the system back action.
            case android.R.id.home://返回键
                finish();
                val = true;
                break;
            default:
                val = super.onOptionsItemSelected(item);
        }
        return val;
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes 3, 9 and 4 come from showSelectCamera and toPictureEditerView. Any
        // other code, such as a cancelled flow, falls through with nothing done.
        switch (requestCode) {
            case 4: {//图片编辑
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String imagePath = data.getStringExtra("key_image_path");
                        // The edited image is the one finally added as an attachment. Camera and
                        // gallery photos only reach this step after passing through the editor.
                        mPresenter.addFile(imagePath);
                    }
                }
                break;
            }
            case 3://相机
                if (resultCode == RESULT_OK) {
                    setProgressVisible(true);
                    // Decoding and saving run via x.task().run. Opening the editor is posted back
                    // with x.task().post, so the presenter is driven from the main thread.
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                            // Each copy gets a unique name: a 14-digit timestamp plus 5 random
                            // digits, so 19 digits then .jpg in the camera directory. Two shots in
                            // the same second are still told apart.
                            final String filePath = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                            if (!BitmapUtils.saveBitmap(filePath, bitmap)) {
                                showMsg("图片保存失败,请重试");
                                setProgressVisible(false);
                            } else {
                                // The bitmap is recycled only after a successful save, once its
                                // pixels are written and it is no longer needed.
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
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
            case 9://相册
                if (resultCode == RESULT_OK && data != null) {
                    List<String> mList = data.getStringArrayListExtra("select_result");
                    // An empty list or a blank first path stops here with a message. The return
                    // leaves onActivityResult entirely.
                    if (AppUtils.isListEmpty(mList) || AppUtils.isBlank(mList.get(0))) {
                        showMsg("图片读取失败,请重试(路径不存在)");
                        return;
                    }
                    // Only the first selected path is used, matching the single-pick selector.
                    final File file = new File(mList.get(0));
                    if (!file.exists()) {
                        showMsg("图片读取失败,请重试(文件不存在)");
                    } else {
                        setProgressVisible(true);
                        x.task().run(new Runnable() {
                            @Override
                            public void run() {
                                // The chosen image is decoded and re-saved into the camera
                                // directory, so the editor works on a private copy and the gallery
                                // original is left untouched.
                                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                final String filePath = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                                if (!BitmapUtils.saveBitmap(filePath, bitmap)) {
                                    showMsg("图片保存失败,请重试");
                                    setProgressVisible(false);
                                } else {
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }
                                    // In this branch the progress indicator is hidden before the
                                    // editor is posted, whereas the camera branch hides it inside
                                    // the posted runnable.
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
                    }
                }
                break;
        }
    }

    public void onClick(String data) {
        // A tapped file's data string goes to the presenter, which decides how to open it.
        mPresenter.onOpenFile(data);
    }

    @Override
    public void onListClick(int position, String data, List<String> mList) {
        // Opens a swipeable viewer over all images, starting at the tapped position. The list is
        // cast to ArrayList, so the adapter must supply one.
        PictureConfig config = new PictureConfig.Builder()
                .setListData((ArrayList<String>) mList)//图片地址
                .setPosition(position)//图片位置
                .setDownloadPath("pictureviewer")//保存的文件夹
                .setIsShowNumber(true)//是否显示图片数量
                .needDownload(true)//是否显示下载按钮
                .setPlacrHolder(R.mipmap.sync_no_imgae)//占位图
                .build();
        ImagePagerActivity.startActivity(this, config);
    }

    @Override
    public void onDelClick(String data) {
        // Deletion is delegated to the presenter, which holds the file list. The grid only changes
        // when setFileList is called again.
        mPresenter.onDelFile(data);
    }
}
