/*
 * Drives the screen that closes a report: it shows the close form, gathers situation text, close
 * type, an optional close cause and photo attachments, and sends them to the server. It acts as
 * the ReportShutView for a ReportShutPresenter, which makes the decisions and calls back into the
 * view methods here to change the UI, start other screens or fire requests. Photos follow a fixed
 * path: a popup offers camera (request 3) or gallery (request 9); onActivityResult copies the
 * image to a new timestamped file off the main thread, opens the editor (request 4), and hands the
 * edited path to the presenter. Each network call goes through addRequest with a BaseObserver2
 * that shows progress between onStart and onFinish.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.app.Activity;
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
import android.support.annotation.IdRes;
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
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.RecyclerViewDivider;
import tw.pelrolio.android.adapter.quality.FileAdapter;
import tw.pelrolio.android.adapter.report.OverDueReasonAdapter;
import tw.pelrolio.android.databinding.ReportCloseBinding;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportShutPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportShutPresenter;
import tw.pelrolio.android.ui.Report.View.ReportShutView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.apply.ApplyActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

public class ReportShutActivity extends BaseActivity implements FileAdapter.FileActionListener, ReportShutView {

    public static final String CommId = "commid";
    public static final String IncidentId = "incidentId";
    public static final String ReportDealDetailBean = "ReportDealDetailBean";

    /**
     * The presenter keeps the screen's state and decisions; nearly every listener below only
     * forwards to it.
     */
    private ReportShutPresenter mPresenter;
    private ReportCloseBinding mBinding;
    private FileAdapter mAdapter;
    /**
     * The popup view and its window are built on the first showSelectCamera call and reused for
     * later ones.
     */
    private View popSelectCameraView;
    private PopupWindow popSelectCameraWindow;
    /**
     * Kept across dialogs; showCloseCauseSelectDialog replaces its list with setList on each call.
     */
    private OverDueReasonAdapter mOverDueReasonAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_shut);
        // Created after setContentView because the presenter calls view methods that touch
        // mBinding; init receives the launching intent.
        mPresenter = new ReportShutPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.toolbarLayout.tvTitle.setText("报事关闭");
    }

    @Override
    public void initOnclick() {
        mBinding.cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showSelectCamera();
            }
        });
        mBinding.closeTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Only closeType1Radio counts as true; any other checked id in the group,
                // including -1 when the check is cleared, passes false.
                if (i == mBinding.closeType1Radio.getId()) {
                    mPresenter.setIsCloseType(true);
                } else {
                    mPresenter.setIsCloseType(false);
                }
            }
        });

        mBinding.causeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.selectCloseCause();
            }
        });

        mBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends both edit texts plus the button's current label, which setBtnCloseText can
                // change, so the presenter sees what the button now shows.
                mPresenter.toReportClose(mBinding.situationEdit.getText().toString(), mBinding.improperCloseEdit.getText().toString(), mBinding.closeButton.getText().toString());
            }
        });
    }


    @Override
    public void initRecycleview() {
        // The activity is both context and FileActionListener, so the adapter's item events arrive
        // in onClick, onListClick and onDelClick below.
        mAdapter = new FileAdapter(this,this);
        mAdapter.setDeleteEnabled(true);
        GridLayoutManager manager = new GridLayoutManager(this,3);
        // The 3-column grid asks SectionSpanSizeLookup for each item's span, so the adapter
        // decides how wide each item is.
        manager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter,manager));
        mBinding.recyclerView.setLayoutManager(manager);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off, so the grid does not scroll by itself inside a scrolling
        // parent.
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(this, R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void showSelectCamera() {
        // Lazy creation: the layout is inflated only once, on the first call.
        if (popSelectCameraView == null) {
            popSelectCameraView = LayoutInflater.from(this).inflate(R.layout.pop_select_camera, null);
        }
        if (popSelectCameraWindow == null) {
            // The window fills the screen and is focusable, so a tap outside the buttons reaches
            // the popup rather than the form.
            popSelectCameraWindow = new PopupWindow(popSelectCameraView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popSelectCameraWindow.setFocusable(true);
            ColorDrawable cd = new ColorDrawable(0xb0000000);
            popSelectCameraWindow.setBackgroundDrawable(cd);
            popSelectCameraWindow.setAnimationStyle(R.style.pop_anim_style);
        }
        // The three listeners are set again on every show; each one dismisses the popup before
        // acting.
        popSelectCameraView.findViewById(R.id.btn_to_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSelectCameraWindow.dismiss();
                // Request code 3 is handled by case 3 in onActivityResult.
                mPresenter.toCameraView(3);
            }
        });

        popSelectCameraView.findViewById(R.id.btn_to_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSelectCameraWindow.dismiss();
                // Request code 9 is handled by case 9 in onActivityResult; the picker is limited
                // to one image.
                mPresenter.toSelectView(9);
            }
        });

        popSelectCameraView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSelectCameraWindow.dismiss();
            }
        });
        popSelectCameraWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void toCameraView(int requestCode) {
        //检查文件读写与相机权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The capture always writes the same cache file image.jpg, which case 3 in
                // onActivityResult reads back, so each capture overwrites the last.
                File file = new File(AppDirs.getCacheDir(), "image.jpg");
                Uri uri;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    uri = Uri.fromFile(file);
                } else {
                    uri = FileProvider.getUriForFile(this, getFileProviderName(this), file);
                }
                Log.e("photo_debug", getFileProviderName(this));
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(captureIntent, requestCode);
            }
        } else {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(AppDirs.getCacheDir(), "image.jpg");
            Uri uri = Uri.fromFile(file);
            Log.e("photo_debug", getFileProviderName(this));
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(captureIntent, requestCode);
        }
    }

    @Override
    public void toSelectView(int requestCode) {
        // In single mode the selector returns its result under "select_result", which case 9
        // reads.
        MultiImageSelector.create()
                .showCamera(false) // 是否显示相机
                .count(1) // 最大选择图片数量
                .single()
                .start(this, requestCode);
    }

    @Override
    public void toPictureEditerView(String path) {
        Intent intent = new Intent();
        // Request code 4 returns the edited image; case 4 reads its path from "key_image_path".
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportShutActivity.this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        startActivityForResult(intent, 4);
    }

    @Override
    public void setFileList(final List<FileTypeBean> fileBeens) {
        mAdapter.setFileTypes(fileBeens);
    }

    @Override
    public void toShowCloseCause(int visibility) {
        // The visibility value, one of the View constants, is chosen by the presenter.
        mBinding.causeLayout.setVisibility(visibility);
    }

    @Override
    public void getCloseCause(String commid) {
        // Both outcomes open the cause dialog: on failure it gets null data and the error message
        // is also shown.
        addRequest(PropertyRequests.getIncidentCloseReasons(commid), new BaseObserver2<BaseResponse<List<ReportOverDueReasonBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportOverDueReasonBean>> o) {
                mPresenter.showCloseCauseSelectDialog(o.getData());
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, String msg) {
                mPresenter.showCloseCauseSelectDialog(null);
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
    public void showCloseCauseSelectDialog(List<ReportOverDueReasonBean> data) {
        // The adapter is created once, and its list is replaced on each call through setList.
        if (mOverDueReasonAdapter == null) {
            mOverDueReasonAdapter = new OverDueReasonAdapter(this);

        }
        mOverDueReasonAdapter.setList(data);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A new dialog layout is inflated on every call, so the search text starts empty each
        // time.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_over_due_reason, null);
        final EditText etText = view.findViewById(R.id.et_text);
        final ImageView ivClean = view.findViewById(R.id.iv_clean);
        ListView listView = view.findViewById(R.id.lv_list);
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
                // The clear icon shows only while the text is not blank, and every edit re-filters
                // the adapter with the current text.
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
        // Position i refers to the adapter's current, possibly filtered, rows, so the chosen
        // reason comes from mOverDueReasonAdapter.getReason rather than the data list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dialog.dismiss();
                mPresenter.onSelectCloseCause(mOverDueReasonAdapter.getReason(i));
            }
        });

    }

    @Override
    public void setEdCauseText(String s) {
        mBinding.improperCloseEdit.setText(s);
    }

    @Override
    public void toPictureView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportShutActivity.this, PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override
    public void getReportClose(String incidentid, String commid, String description, int isProper, int incidentCloseReasonId, String closeMark) {
        // isProper and incidentCloseReasonId are passed as the presenter gave them; this view does
        // not check them.
        addRequest(PropertyRequests.closeIncident(incidentid, commid, description, isProper, incidentCloseReasonId, closeMark), new BaseObserver2<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> o) {
                // isResult decides the outcome: on true the activity sets RESULT_OK, shows a
                // message and finishes 1000 ms later; on false the server's data string is shown
                // as the message.
                if (o.isResult()) {
                    Intent intent = new Intent();

                    ReportShutActivity.this.setResult(Activity.RESULT_OK, intent);
                    showMsg("关闭成功");
                    // The finish runs 1000 ms after the message is shown, as a delayed task
                    // through x.task().
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ReportShutActivity.this.setResult(Activity.RESULT_OK);
                            ReportShutActivity.this.finish();
                        }
                    }, 1000);
                } else {
                    showMsg(o.getData());
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, String msg) {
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
    public void uploadImage(String[] imgPaths, String incidentid, String commid, String userid) {
        // Once the upload succeeds, the server's data string goes to mPresenter.submitContent,
        // which carries the submission on; a failure only shows the message.
        addRequest(PropertyRequests.uploadIncidentFiles(imgPaths, incidentid, commid, userid), new BaseObserver2<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> o) {
                mPresenter.submitContent(o.getData());
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, String msg) {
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
    public void setBtnCloseText(String s) {
        mBinding.closeButton.setText(s);
    }

    @Override
    public void toApplyActivity(String mTitle, String incidentId, ReportDealDetailBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ApplyActivity.class);
        intent.putExtra("mTitle", mTitle);
        intent.putExtra("mIncidentId", incidentId);
        intent.putExtra("ReportDealDetailBean", bean);
        startActivity(intent);
    }

    @Override
    public void getUnnormalClose(String incidentId, String commId, String situation) {
        // This observer takes the raw response string, so the JSON is parsed here by Gson into a
        // BaseResponseBean.
        addRequest(PropertyRequests.closeUnnormallyWithSituation(incidentId, commId, situation), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String str) {
                BaseResponseBean bean = new Gson().fromJson(str, new TypeToken<BaseResponseBean>() {
                }.getType());
                // On success the result is RESULT_OK and the activity finishes 1000 ms later, as
                // in getReportClose; otherwise the data object's toString is shown.
                if (bean.isResult()) {
                    showMsg("申请成功");
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ReportShutActivity.this.setResult(Activity.RESULT_OK);
                            ReportShutActivity.this.finish();
                        }
                    }, 1000);
                } else {
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, String msg) {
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

    /**
     * The presenter decides how to open the path; toPictureView is one of the view actions it can
     * call.
     */
    public void onClick(String path) {
        mPresenter.onOpenFile(path);
    }

    @Override
    public void onListClick(int position, String id, List<String> files) {
        // The cast needs the adapter to pass an ArrayList; any other List type would throw
        // ClassCastException here.
        ArrayList<String> listData = (ArrayList<String>) files;
        // The pager opens at the tapped position, shows index numbers, allows downloads into
        // "pictureviewer" and uses sync_no_imgae as the placeholder.
        PictureConfig config = new PictureConfig.Builder()
                .setListData(listData)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build();
        ImagePagerActivity.startActivity(this, config);
    }

    @Override
    public void onDelClick(String path) {
        mPresenter.onDelFile(path);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar back arrow finishes without setting a result, so the caller receives the
            // default RESULT_CANCELED.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Camera result: the fixed cache file is decoded on a worker thread and saved again
            // under a new name, so later captures cannot overwrite an attached photo.
            case 3:
                if (resultCode != RESULT_OK) return;
                setProgressVisible(true);
                x.task().run(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir()
                                + File.separator + "image.jpg");
                        // The name is a yyyyMMddHHmmss stamp, five random digits and ".jpg", so
                        // two saves in the same second still get different names.
                        String path = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                        boolean isSave = BitmapUtils.saveBitmap(path, bitmap);
                        // When the save fails, progress is hidden and the flow stops before the
                        // editor opens.
                        if (!isSave) {
                            showMsg("图片保存失败,请重试");
                            setProgressVisible(false);
                            return;
                        }
                        // The bitmap is recycled only after it has been saved, to free its pixels;
                        // the saved file is what later steps use.
                        if (bitmap != null && !bitmap.isRecycled())
                            bitmap.recycle();
                        final String realPath = path;
                        // Progress is hidden and the editor is opened in a task posted back
                        // through x.task().post, leaving the worker thread.
                        x.task().post(new Runnable() {
                            @Override
                            public void run() {
                                setProgressVisible(false);
                                mPresenter.toPictureEditerView(realPath);
                            }
                        });
                    }
                });
                break;
            case 4:
                // The editor's result must carry a path; with no intent or a cancelled result
                // nothing is added.
                if (resultCode != RESULT_OK) return;
                if (intent == null) return;
                String path = intent.getStringExtra("key_image_path");
                // The edited path goes to the presenter, which owns the file list shown through
                // setFileList.
                mPresenter.addFile(path);
                break;
            case 9:
                // Gallery result: the first selected path must be non-blank and point to an
                // existing file, or a message is shown and nothing else happens.
                if (resultCode != RESULT_OK) return;
                if (intent == null) return;
                List<String> list = intent.getStringArrayListExtra("select_result");
                if (AppUtils.isListEmpty(list) || AppUtils.isBlank(list.get(0))) {
                    showMsg("图片读取失败,请重试(路径不存在)");
                    return;
                }
                final String photopath = list.get(0);
               final File file = new File(photopath);
                if (!file.exists()) {
                    showMsg("图片读取失败,请重试(文件不存在)");
                    return;
                }
                setProgressVisible(true);
                x.task().run(new Runnable() {
                    @Override
                    public void run() {
                        // This is the same copy-and-edit sequence as case 3, but the source is the
                        // picked file, so only the copy, never the gallery original, reaches the
                        // editor.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        String path = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                        boolean isSave = BitmapUtils.saveBitmap(path, bitmap);
                        if (!isSave) {
                            showMsg("图片保存失败,请重试");
                            setProgressVisible(false);
                            return;
                        }
                        if (bitmap != null && !bitmap.isRecycled())
                            bitmap.recycle();
                        final String realPath = path;
                        // Unlike case 3, progress is hidden here on the worker thread, before the
                        // editor call is posted.
                        setProgressVisible(false);
                        x.task().post(new Runnable() {
                            @Override
                            public void run() {
                                mPresenter.toPictureEditerView(realPath);
                            }
                        });
                    }
                });
                break;

        }
    }
}
