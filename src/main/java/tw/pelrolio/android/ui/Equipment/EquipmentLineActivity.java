/*
 * Drives an equipment inspection screen in which user actions go to an EquipmentLinePresenter, and
 * the overridden view methods fill the widgets from what the presenter hands back. Photos, gallery
 * picks, video recordings, annotation and report creation are all started with
 * startActivityForResult, and onActivityResult matches them by request code: 3 for the camera, 9
 * for the gallery, 5 for video, 4 for annotation and 11 for a report. A photo from the camera or
 * gallery is first copied into the camera directory and then sent for annotation, and the
 * annotated result is what gets added. A video is compressed and then added. The camera path and
 * the video path pass their output file to onActivityResult through a fixed cache file and the
 * videoName field.
 */
package tw.pelrolio.android.ui.Equipment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.nereo.multi_image_selector.MultiImageSelector;
import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.SelectAdapter;
import tw.pelrolio.android.adapter.equipment.EquipmentLineAdapter;
import tw.pelrolio.android.adapter.quality.FileAdapter;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.databinding.EquipmentLineBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.Presenter.EquipmentLinePresenter;
import tw.pelrolio.android.ui.Equipment.Presenter.Impl.EquipmentLinePresenterImpl;
import tw.pelrolio.android.ui.Equipment.View.EquipmentLineView;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.Util;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.VideoCompress;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.MediaScanUtil;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

public class EquipmentLineActivity extends BaseActivity implements EquipmentLineAdapter.OnEditListener,
        FileAdapter.FileActionListener,
        EquipmentLineView {
    public static final String type = "Type";

    public static final String param = "EquipmentBean";
    public static final String isDone = "isDone";
    public static final String tskType = "tskType";
    /**
     * Grid of attached files. This activity is also its FileActionListener, so taps arrive in
     * onListClick and onDelClick.
     */
    private FileAdapter mAdapter;
    /**
     * List of inspection lines. This activity is its OnEditListener, so edits arrive in onEditer
     * and are forwarded to the presenter.
     */
    private EquipmentLineAdapter mLineAdapter;
    /**
     * The popup and its view are built on the first call to showSelectCamera and reused
     * afterwards.
     */
    private PopupWindow popSelectCameraWindow;
    private View popSelectCameraView;

    /**
     * Created on the first showDialog call and kept; each later call only swaps its list.
     */
    private SelectAdapter selectAdapter;
    /**
     * Absolute path the recorder is told to write to. It is set in toRecordView and later read in
     * onActivityResult case 5 as the input for compression.
     */
    private String videoName;
    /**
     * Public Downloads directory, resolved when the activity object is constructed; compressed
     * videos are written here.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    /**
     * Start and end of a compression run in milliseconds, used only for the duration line written
     * to the log file.
     */
    private long startTime;
    private long endTime;

    private EquipmentLineBinding mBinding;
    private EquipmentLinePresenter mPresenter;

    /**
     * mBinding and mPresenter are assigned before init, so any view callback reached from init
     * already finds both of them set.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.layout_equipment_line);
        mPresenter = new EquipmentLinePresenterImpl(this);
        mPresenter.init(getIntent());
    }

    /**
     * Clears the toolbar's own title so that the task text shows only in the layout's tvTitle
     * view.
     */
    @Override
    public void initActionBar(String task) {
        setSupportActionBar(this.mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  //显示左上角图标
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.tvTitle.setText(task);
    }

    /**
     * Sets up both lists: files in a three-column grid, and inspection lines in a vertical list.
     */
    @Override
    public void initRecyclerView() {
        mAdapter = new FileAdapter(this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Replaces the default span lookup, in which each item takes one of the 3 columns, with
        // one built from the file adapter and the grid manager.
        gridLayoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, gridLayoutManager));
        mBinding.rvFile.setLayoutManager(gridLayoutManager);
        mBinding.rvFile.setHasFixedSize(true);
        mBinding.rvFile.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvFile.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        mBinding.rvFile.setAdapter(mAdapter);

        mLineAdapter = new EquipmentLineAdapter(this,this);
        mBinding.rvLine.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvLine.setHasFixedSize(true);
        mBinding.rvLine.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvLine.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        mBinding.rvLine.setAdapter(mLineAdapter);
    }

    @Override
    public void initMenuTools() {
        // DO NOTHING
    }

    /**
     * Opens the report screen with request code 11; case 11 of onActivityResult hands the returned
     * "result_report_id" to the presenter. isPlan is always sent as true from here.
     */
    @Override
    public void toReport(String taskEquiId, String equiID, String equiIdName, String regionalPlace,
                         String regionalID, String planContent, String mTitle, String mTaskId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportPublicActivity.class);
        intent.putExtra("taskEquiID", taskEquiId);
        intent.putExtra("equiID", equiID);
        intent.putExtra("isPlan", true);
        intent.putExtra("equiIdName", equiIdName);
        intent.putExtra("RegionalPlace", regionalPlace);
        intent.putExtra("RegionalID", regionalID);
        intent.putExtra("PlanContent", planContent);
        intent.putExtra("mTitle", mTitle);
        intent.putExtra("mTaskId", mTaskId);
        startActivityForResult(intent, 11);
    }

    /**
     * Wires the save, report, camera, video and status controls to the presenter and limits what
     * can be typed into the note field.
     */
    @Override
    public void initListener() {
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //save
                mPresenter.save(mBinding.etNote.getText().toString());
            }
        });
        mBinding.btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toReport();
            }
        });
        mBinding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showCameraDialog();
            }
        });

        mBinding.btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showVideoDialog();
            }
        });

        // Any checked id other than the "true" button maps to the abnormal result. That includes
        // -1, which RadioGroup reports when the selection is cleared. Checking a button from code
        // through setRbConclusionTrueChecked and the similar methods also fires this listener.
        mBinding.rgConclusion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                if (i == mBinding.rbConclusionTrue.getId()) {
                    mPresenter.setResult("正常");
                } else {
                    mPresenter.setResult("不正常");
                }
            }
        });
        mBinding.tvStates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.showDialog();
            }
        });
        // If the inserted chunk contains any of the listed ASCII or full-width punctuation marks,
        // the whole chunk is dropped by returning "". Returning null keeps the input as typed. For
        // example, pasting "abc!" inserts nothing, while "abc" goes in unchanged.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                // The pattern is compiled again on every keystroke or paste that reaches the
                // filter.
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        // setFilters replaces the whole filter array, so any filter declared on the view in the
        // layout, such as a length limit, no longer applies.
        mBinding.etNote.setFilters(new InputFilter[]{filter});
    }

    /**
     * Shows a full-screen chooser between the camera and the gallery. Its click listeners are
     * assigned again each time it is shown.
     */
    @SuppressLint("InflateParams")
    @Override
    public void showSelectCamera() {
        if (popSelectCameraView == null) {
            popSelectCameraView = LayoutInflater.from(this).inflate(R.layout.pop_select_camera, null);
        }
        if (popSelectCameraWindow == null) {
            popSelectCameraWindow = new PopupWindow(popSelectCameraView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            popSelectCameraWindow.setFocusable(true);
            // A translucent black backdrop dims the screen behind the popup.
            popSelectCameraWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            popSelectCameraWindow.setAnimationStyle(R.style.pop_anim_style);
        }
        View btn_to_camera = popSelectCameraView.findViewById(R.id.btn_to_camera);
        btn_to_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSelectCameraWindow.dismiss();
                // Request code 3 is handled by the camera branch of onActivityResult.
                toCameraView(3);
            }
        });
        View btn_to_select = popSelectCameraView.findViewById(R.id.btn_to_select);
        btn_to_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSelectCameraWindow.dismiss();
                // Request code 9 is handled by the gallery branch of onActivityResult.
                toSelectView(9);
            }
        });
        View btn_cancel = popSelectCameraView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSelectCameraWindow.dismiss();
            }
        });

        popSelectCameraWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Confirming calls the presenter's conServe. Cancelling only closes the dialog.
     */
    @Override
    public void showState() {
        new AlertDialogBuilder(this).setup().setCancelable().setTitle("提示")
                .setMessage("是否保存，保存后将不可修改数据")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.conServe();
                    }
                }).show();
    }

    /**
     * Shows both timestamps that the presenter rejected. The only button closes the dialog without
     * any action.
     */
    @Override
    public void showTimeDialog(String taskStartTime, String scanTime) {
        new AlertDialogBuilder(this).setup().setCancelable().setTitle("时间格式错误，不允许完成")
                .setMessage("任务开始时间：" + taskStartTime + "\n设备扫码时间：" + scanTime).setPositiveButton("确定", null).show();
    }

    /**
     * Allows a single image and hides the picker's own camera. Case 9 of onActivityResult reads
     * only the first returned path.
     */
    public void toSelectView(int requestCode) {
        MultiImageSelector.create()
                .showCamera(false)//控制拍照功能
                .count(1) //加载最大值控制
                .single()//选择模式
                .start(EquipmentLineActivity.this, requestCode); //获取图片路径回调
    }

    /**
     * A bottom sheet in which both options call setPicType with the same 3 and false and differ
     * only in the label. 3 equals the camera request code used in this class.
     */
    @Override
    public void showSelectDialog() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        TaskHintBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // If the dialog has no window, nothing is configured and the dialog is never shown.
        if (window != null) {
            //设置弹窗出现的位置
            window.setGravity(Gravity.BOTTOM);
            //去掉dialog默认的padding
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            //设置宽度
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            window.setAttributes(lp);

            binding.hintText.setText("图片类型");
            binding.hintText.setVisibility(View.VISIBLE);
            binding.hintView.setVisibility(View.VISIBLE);

            binding.downloadTaskText.setText("正常设备");
            binding.downloadTaskText.setTextColor(ContextCompat.getColor(this, R.color.pager_title_color));
            binding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.setPicType("正常设备",3,false);
                }
            });
            // The dialog is shown before the second option and cancel are wired; those listeners
            // still apply because clicks can only come after this point.
            dialog.show();

            binding.uploadTaskText.setText("问题设备");
            binding.uploadTaskText.setTextColor(ContextCompat.getColor(this, R.color.pager_title_color));
            binding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题设备",3,false);
                }
            });


            binding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Same sheet layout as the photo chooser, but hintView is left at its layout default. Both
     * options pass 5, which equals the video request code, and true.
     */
    @Override
    public void showSelectVideoDialog() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        TaskHintBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            //设置弹窗出现的位置
            window.setGravity(Gravity.BOTTOM);
            //去掉dialog默认的padding
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            //设置宽度
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            window.setAttributes(lp);

            binding.hintText.setText("视频类型");
            binding.hintText.setVisibility(View.VISIBLE);

            binding.downloadTaskText.setText("正常设备");
            binding.downloadTaskText.setTextColor(ContextCompat.getColor(this, R.color.pager_title_color));
            binding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.setPicType("正常设备",5,true);
                }
            });
            dialog.show();

            binding.uploadTaskText.setText("问题设备");
            binding.uploadTaskText.setTextColor(ContextCompat.getColor(this, R.color.pager_title_color));
            binding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题设备",5,true);
                }
            });


            binding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 打开系统相机录像
     */
    @Override
    public void toRecordView(int requestCode) {

        // On Android 6.0 and later, a missing storage permission only shows a message and is not
        // requested. A missing camera permission is requested with code 2, and that tap ends
        // without recording, so the user has to tap again once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(this).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
                } else {
                    Intent tackPictures = new Intent();
                    tackPictures.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                    tackPictures.addCategory(Intent.CATEGORY_DEFAULT);
                    // The file name is the current millisecond time, so each recording gets a new
                    // file in AppDirs.getFileDir().
                    videoName = AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";
                    File outfile = new File(videoName);
                    // From Android 6.0 the output location is given as a FileProvider content URI.
                    // Below that, a plain file URI is used.
                    tackPictures.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getFileProviderName(this), outfile));

                    // EXTRA_VIDEO_QUALITY 1 asks for high quality. EXTRA_DURATION_LIMIT caps the
                    // recording at 10 seconds.
                    tackPictures.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    tackPictures.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                    startActivityForResult(tackPictures, requestCode);
                }
            }
        } else {
            Intent tackPictures = new Intent();
            tackPictures.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            tackPictures.addCategory(Intent.CATEGORY_DEFAULT);
            videoName = AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";
            File outfile = new File(videoName);
            tackPictures.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outfile));

            tackPictures.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            tackPictures.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            startActivityForResult(tackPictures, requestCode);
        }
    }

    @Override
    public void setEquipmentLineList(List<EquipmentLineBean> list,boolean isEdit) {
        mLineAdapter.setData(list,isEdit);
    }

    @Override
    public void setRbConclusionTrueChecked(boolean Checked) {
        // Checking the button from code also fires the RadioGroup listener, so the presenter's
        // setResult runs as well.
        mBinding.rbConclusionTrue.setChecked(Checked);
    }

    @Override
    public void setRbConclusionFalseChecked(boolean Checked) {
        mBinding.rbConclusionFalse.setChecked(Checked);
    }

    @Override
    public void tvStatesText(String Text) {
        mBinding.tvStates.setText(Text);
    }

    /**
     * Builds a new non-cancelable dialog on each call, so the back key does not close it; it
     * closes only when an item is picked. The clear icon empties the search field.
     */
    @Override
    public void showDialog(List<String> data) {
        if (selectAdapter == null) {
            selectAdapter = new SelectAdapter(this);
        }
        selectAdapter.setList(data);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_switch_status, null);
        EditText etText = (EditText) view.findViewById(R.id.et_text);
        ImageView ivClean = (ImageView) view.findViewById(R.id.iv_clean);
        ListView lvList = (ListView) view.findViewById(R.id.lv_list);
        dialog.setView(view);
        dialog.setCancelable(false);
        AlertDialog dialog1 = dialog.create();
        dialog1.show();
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etText.setText("");
            }
        });
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        lvList.setAdapter(selectAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Sends the text of the tapped row to the presenter before closing the dialog.
                mPresenter.setTvStatusText(selectAdapter.getItemText(i));

                dialog1.dismiss();
            }
        });
    }

    /**
     * The back key and the toolbar home button both go through the presenter's exit, which decides
     * whether unsaved changes need this confirmation.
     */
    @Override
    public void exit(boolean isChanged) {
        if (isChanged) {
            new AlertDialogBuilder(this).setup().setCancelable().setTitle("提示")
                    .setMessage("要放弃填写吗?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }).show();
        } else {
            finish();
        }
    }

    /**
     * 打开相机
     */
    @Override
    public void toCameraView(int requestCode) {
        // Uses the same permission rules as toRecordView, but the camera permission is requested
        // with code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent tackPictures = new Intent("android.media.action.IMAGE_CAPTURE");
                    // Every capture overwrites the same cache file. Case 3 of onActivityResult
                    // decodes it from the same path.
                    File file = new File(AppDirs.getCacheDir(), "image.jpg");    //图片临时文件
                    Uri uri;
                    // This branch runs only on API 23 and later, so the check below is true only
                    // on exactly API 23. For example, API 23 gets a file URI and API 24 gets a
                    // FileProvider URI.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        uri = Uri.fromFile(file);
                    } else {
                        uri = FileProvider.getUriForFile(this, getFileProviderName(this), file);
                    }
                    Log.e("camera", getFileProviderName(this));
                    tackPictures.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(tackPictures, requestCode);
                }
            }
        } else {
            Intent tackPictures = new Intent("android.media.action.IMAGE_CAPTURE");
            File file = new File(AppDirs.getCacheDir(), "image.jpg");    //图片临时文件
            Uri uri = Uri.fromFile(file);
            Log.e("camera", getFileProviderName(this));
            tackPictures.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(tackPictures, requestCode);
        }

    }

    /**
     * 标注图片
     */
    @Override
    public void toPictureEditerView(String downloadPath, String PointName) {
        // Request code 4 brings the annotated image path and its time back through
        // onActivityResult.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", downloadPath);
        intent.putExtra("point_name", PointName);
        startActivityForResult(intent, 4);

    }

    @Override
    public void toPictureView(String path) {
        // Only views the file; no result is expected.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override
    public void toVideoView(String path) {
        // The path is parsed as a URI and offered to any app that handles video/mp4 through
        // ACTION_VIEW.
        Uri intentUri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(intentUri, "video/mp4");
        startActivity(intent);
    }

    @Override
    public void setRbTrueSelected(boolean isTrue) {
        mBinding.rbConclusionTrue.setChecked(isTrue);
    }

    @Override
    public void setRbFalseSelected(boolean isTrue) {
        mBinding.rbConclusionFalse.setChecked(isTrue);
    }

    @Override
    public void setLlMenuVisible(int state) {
        // state is a View visibility constant such as VISIBLE or GONE.
        mBinding.llMenu.setVisibility(state);
    }

    @Override
    public void setTvEquipmentNumText(String text) {
        mBinding.tvEquipmentNum.setText(text);
    }

    @Override
    public void setEtNoteEnable(boolean enable) {
        mBinding.etNote.setEnabled(enable);
    }

    @Override
    public void setEtNoteText(String text) {
        mBinding.etNote.setText(text);
    }

    @Override
    public void setDelFileEnable(boolean enable) {
        // setFileList also sets this flag, so whichever of the two runs last decides.
        mAdapter.setDeleteEnabled(enable);
    }

    /**
     * Deletion is turned on exactly when isEdit is false; for example, isEdit true turns it off.
     * Files are not limited to the user's own.
     */
    @Override
    public void setFileList(List<FileTypeBean> list, boolean isEdit) {
        mAdapter.setFileTypes(list);
        mAdapter.setDeleteEnabled(!isEdit);
        mAdapter.setOnlyOwnFiles(false);
    }

    /**
     * Finishes without setting a result code.
     */
    @Override
    public void saveOk() {
        finish();
    }

    /**
     * 设备巡检打开文件
     * @param FilePath
     */
    public void onClick(String FilePath) {
        mPresenter.onOpenFile(FilePath);
    }

    @Override
    public void onListClick(int index, String FilePath, List<String> list) {
        // Any path that contains "mp4" anywhere, not just at the end, goes to the presenter. All
        // other paths open the image pager.
        if (FilePath.contains("mp4")) {
            mPresenter.onOpenFile(FilePath);
        } else {
            ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                    .setListData((ArrayList<String>) list)//图片集合
                    .setPosition(index)//图片下标（从第position张图片开始浏览）
                    .setDownloadPath("pictureviewer")//图片下载地址
                    .setIsShowNumber(true)//是否显示数字下标
                    .needDownload(true)//是否显示下载按钮
                    .setPlacrHolder(R.mipmap.sync_no_imgae)//占位图
                    .build());

        }
    }

    @Override
    public void onDelClick(String FilePath) {
        mPresenter.onDelFile(FilePath);
    }

    /**
     * Dispatches results by the request codes used across this class. A result that is not
     * RESULT_OK does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4:// 标注返回
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String picPath = data.getStringExtra("key_image_path");
                        String Time = data.getStringExtra("key_image_Time");
                        // The annotated image is what gets added as a file, together with the time
                        // the editor returned.
                        mPresenter.addFile(picPath, Time);
                    }
                }
                break;
            case 3: {//相机返回
                if (resultCode == RESULT_OK) {
                    // Decodes the fixed cache file written by the camera and copies it into the
                    // camera directory. The new name is a 14-digit timestamp followed by 5 random
                    // digits and ".jpg", which gives 19 characters before the extension.
                    Bitmap newBitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                    String filePath = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    boolean success = BitmapUtils.saveBitmap(filePath, newBitmap);
                    if (!success) {
                        showMsg("图片保存失败,请重试");
                        // A failed save stops here and the image is never sent for annotation.
                        return;
                    }
                    if (!newBitmap.isRecycled()) {
                        newBitmap.recycle();
                    }
                    //标注图片
                    mPresenter.toPictureEditerView(filePath);
                }
            }
            break;
            case 5: {//录像返回，压缩后添加
                if (resultCode == RESULT_OK) {
                    Log.e("videoName", "压缩前：" + videoName);
                    // Output goes to the Downloads directory under a name built from the current
                    // local time. The input is videoName, which toRecordView set.
                    String videoLowOut = outputDir + File.separator + "out_VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss",
                            getLocale()).format(new Date()) + ".mp4";
                    VideoCompress.compressVideoLow(videoName, videoLowOut, new VideoCompress.CompressListener() {
                        @Override
                        public void onStart() {
                            setProgressVisible(true);
                            // Together with endTime, this gives the total time in whole seconds
                            // through integer division. For example, 2500 ms is logged as "2s".
                            startTime = System.currentTimeMillis();
                            Util.writeFile(EquipmentLineActivity.this, "Start at: " + new SimpleDateFormat("HH:mm:ss",
                                    getLocale()).format(new Date()) + "\n");

                        }

                        @Override
                        public void onSuccess() {
                            endTime = System.currentTimeMillis();
                            Util.writeFile(EquipmentLineActivity.this, "End at: " + new SimpleDateFormat("HH:mm:ss",
                                    getLocale()).format(new Date()) + "\n");
                            Util.writeFile(EquipmentLineActivity.this, "Total: " + ((endTime - startTime) / 1000) + "s" + "\n");
                            Util.writeFile(EquipmentLineActivity.this);
                            setProgressVisible(false);
                            // The media scan is run on the original recording, but the file added
                            // to the list is the compressed output.
                            MediaScanUtil.scanFile(EquipmentLineActivity.this, videoName);
                            mPresenter.addFile(videoLowOut, DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        }

                        @Override
                        public void onFail() {
                            setProgressVisible(false);
                            showMsg("视频保存失败,请重试");
                        }

                        @Override
                        public void onProgress(float percent) {
                        }
                    });
                }
            }
            break;
            case 9: {//相册返回
                // Only the first selected path is used, which matches count(1) in toSelectView.
                // The numbered messages (1), (2) and (3) tell apart an empty selection, an image
                // that cannot be decoded and a failed save.
                if (resultCode == RESULT_OK && data != null) {
                    setProgressVisible(true);
                    run(new Runnable() {
                        @Override
                        public void run() {
                            List<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
                            if (stringArrayListExtra == null || stringArrayListExtra.size() == 0) {
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试(1)");
                            } else {
                                //原生图片
                                Bitmap newBitmap = BitmapFactory.decodeFile(stringArrayListExtra.get(0));
                                if (newBitmap == null) {
                                    setProgressVisible(false);
                                    showMsg("图片保存失败,请重试(2)");
                                } else {
                                    final String filePath = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                                    boolean success = BitmapUtils.saveBitmap(filePath, newBitmap);
                                    if (!success) {
                                        setProgressVisible(false);
                                        showMsg("图片保存失败,请重试(3)");
                                    } else {
                                        if (!newBitmap.isRecycled()) {
                                            newBitmap.recycle();
                                        }
                                        // Hiding the progress indicator and opening the editor are
                                        // wrapped in post. As with the camera branch, the
                                        // annotated image comes back as code 4.
                                        post(new Runnable() {
                                            @Override
                                            public void run() {
                                                setProgressVisible(false);
                                                //标注图片
                                                mPresenter.toPictureEditerView(filePath);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    });
                }
            }
            break;
            case 11://创建工单返回
                // The report id returned by the report screen is passed to the presenter.
                if (resultCode == RESULT_OK && data != null) {
                    String reportId = data.getStringExtra("result_report_id");
                    mPresenter.setReportId(reportId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uses the first entry of the locale list on API 24 and later, and the older single locale
     * field below that. It is used for the date formats in video naming and logging.
     */
    private Locale getLocale() {
        Configuration configuration = getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getSystemLocale(configuration) : getSystemLocaleLegacy(configuration);
    }

    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(24)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so that the presenter can decide, through exit(isChanged),
        // whether to confirm before closing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mPresenter.exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // 左上角返回图标
        if (itemId == android.R.id.home) {
            mPresenter.exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class EquipmentLineType {
        public static final int Equipment_Type_Patrol = 2;//设备巡更
    }

    @Override
    protected void onResume() {
        // Reloads the file list every time the screen comes back into view. That includes
        // returning from the camera, editor, picker or report screen, where onActivityResult has
        // already run by this point.
        super.onResume();
        mPresenter.initFileList();
    }

    @Override
    public void onEditer(List<EquipmentLineBean> lineBeans) {
        // Line edits from the adapter are passed on to the presenter unchanged.
        mPresenter.onEditer(lineBeans);
    }
}
