/*
 * Fragment for one equipment patrol line: it shows a list of line spaces, attached photos and
 * videos, a normal or abnormal conclusion, a status and a note, and lets the user save or move on
 * to filing a report. Work follows a passive-view pattern: click handlers and lifecycle calls
 * forward to SpaceLinePresenter, and the presenter calls back through the SpaceLineView methods to
 * fill widgets or open screens. Photo, video, picture-editor and report screens are started for a
 * result and come back through onActivityResult. That method decodes, compresses or reads the
 * returned file and hands its path to the presenter. initData must run first, because it creates
 * the presenter and stores the host activity that almost every other method uses.
 */
package tw.pelrolio.android.ui.Equipment.Fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.SelectAdapter;
import tw.pelrolio.android.adapter.equipment.SpaceLineAdapter;
import tw.pelrolio.android.adapter.quality.FileAdapter;
import tw.pelrolio.android.databinding.EquipmentLineBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Equipment.EquipmentPatrolDetailActivity;
import tw.pelrolio.android.ui.Equipment.Presenter.Impl.SpaceLinePresenterImpl;
import tw.pelrolio.android.ui.Equipment.Presenter.SpaceLinePresenter;
import tw.pelrolio.android.ui.Equipment.View.SpaceLineView;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.Util;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.VideoCompress;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DialogUtil;
import tw.pelrolio.android.util.MediaScanUtil;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Acts as the presenter's view and as the listener for both adapters, so edits to line spaces and
 * file taps or deletes all arrive here and are passed on to mPresenter.
 */
public class SpaceLineFragment extends BaseFragment implements SpaceLineAdapter.OnEditListener, FileAdapter.FileActionListener, SpaceLineView {

    private SpaceLineAdapter mLineAdapter;
    /**
     * The host activity, cast in initData; this fragment only works inside
     * EquipmentPatrolDetailActivity, and the cast fails with any other host.
     */
    private EquipmentPatrolDetailActivity instance;
    /**
     * File grid adapter; onListClick and onDelClick are its callbacks.
     */
    private FileAdapter mAdapter;
    private EquipmentLineBinding mBinding;
    private SpaceLinePresenter mPresenter;
    private SelectAdapter selectAdapter;
    /**
     * Wall-clock times in milliseconds around a video compression, used only to write the elapsed
     * seconds to the compression log.
     */
    private long startTime, endTime;
    /**
     * Resolved once when the fragment is constructed; compressed videos are written to this public
     * Downloads directory.
     */
    private String outputDir = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .getAbsolutePath();
    /**
     * Absolute path of the video file the recorder was told to write; it is set in toRecordView
     * and read back in onActivityResult case 5, so those two steps must happen in that order.
     */
    private String videoName;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_equipment_line, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        instance = (EquipmentPatrolDetailActivity) getActivity();

        mPresenter = new SpaceLinePresenterImpl(this);
        // The task id comes from the host activity and the rest of the setup from the fragment
        // arguments; the presenter then calls back into initRecyclerView, setters and list methods
        // to fill the screen.
        mPresenter.init(instance.getEquipmentPatrolTaskId(), getArguments());

        mBinding.includeHeader.llHeader.setVisibility(View.GONE);
    }

    /**
     * Re-runs the presenter setup with the same task id and arguments to reload the screen; the
     * null check makes a call before initData a no-op instead of a crash.
     */
    public void initScanStatus() {
        if (mPresenter != null)
            mPresenter.init(instance.getEquipmentPatrolTaskId(), getArguments());
    }

    @Override
    public void initRecyclerView() {
        //文件列表
        mAdapter = new FileAdapter(instance, this);
        // Three columns, with the span of each item decided by SectionSpanSizeLookup from the file
        // adapter, so some items can take a different span than a single cell.
        GridLayoutManager manager = new GridLayoutManager(instance, 3);
        manager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, manager));
        mBinding.rvFile.setLayoutManager(manager);
        mBinding.rvFile.setHasFixedSize(true);
        mBinding.rvFile.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvFile.addItemDecoration(new DividerItemDecoration(instance, R.drawable.main_recyclerview_divider));
        mBinding.rvFile.setAdapter(mAdapter);

        //线路空间列表
        mLineAdapter = new SpaceLineAdapter(instance, this);
        // Vertical scrolling is turned off for the line-space list itself, so it does not scroll
        // on its own.
        mBinding.rvLine.setLayoutManager(new LinearLayoutManager(instance) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mBinding.rvLine.setHasFixedSize(true);
        mBinding.rvLine.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvLine.addItemDecoration(new DividerItemDecoration(instance, R.drawable.main_recyclerview_divider));
        mBinding.rvLine.setAdapter(mLineAdapter);
    }

    @Override
    public void initMenuTools() {

    }

    /**
     * Opens the report screen with request code 11; its result in onActivityResult passes the
     * returned report id to the presenter. spaceId and spaceName are not put into the intent.
     */
    @Override
    public void toReport(String taskEquiID, String spaceId, String spaceName, String
            RegionalPlace, String RegionalID, String PlanContent) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, ReportPublicActivity.class);

        intent.putExtra("taskEquiID", taskEquiID);
        intent.putExtra("isPlan", true);

        intent.putExtra("RegionalPlace", RegionalPlace);
        intent.putExtra("RegionalID", RegionalID);
        intent.putExtra("PlanContent", PlanContent);
        startActivityForResult(intent, 11);
    }


    @Override
    public void initListener() {
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The current note text is read at click time and passed to the presenter's save.
                mPresenter.save(mBinding.etNote.getText().toString());
            }
        });
        mBinding.btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.toReport();
            }
        });
        mBinding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.showCameraDialog();
            }
        });
        mBinding.btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showVideoDialog();
            }
        });
        // Any checked id other than the "true" radio button counts as the second result value, so
        // the group is treated as a two-way choice.
        mBinding.rgConclusion.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == mBinding.rbConclusionTrue.getId()) {
                    mPresenter.setResult("正常");
                } else {
                    mPresenter.setResult("不正常");
                }
            }
        });
        //状态点击按钮
        mBinding.tvStates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showDialog();
            }
        });
        // Rejects a whole inserted chunk when it contains any listed ASCII or full-width
        // punctuation character: returning an empty string drops the input, and returning null
        // keeps it unchanged. Typing "ab" is kept, while pasting "a,b" inserts nothing.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Pattern p = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
                Matcher m = p.matcher(source.toString());
                if (m.find()) return "";
                return null;
            }
        };
        mBinding.etNote.setFilters(new InputFilter[]{filter});
    }

    @Override
    public void showSelectDialog() {
        // Bottom action sheet with two choices for the photo type; each choice passes its label
        // with 3 and false to the presenter, and 3 is the request code that onActivityResult
        // treats as a camera photo.
        final Dialog dialog = new Dialog(instance, R.style.ActionSheetDialogStyle);
        TaskHintBinding taskHintBinding = DataBindingUtil.inflate(LayoutInflater.from(instance), R.layout.dialog_inspection, null, false);
        dialog.setContentView(taskHintBinding.getRoot());

        Window window = dialog.getWindow();
        // Everything, including showing the dialog, happens only when the dialog has a window, so
        // a missing window means nothing appears.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Zero decor padding together with a MATCH_PARENT width makes the sheet span the whole
            // screen width at the bottom.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            window.setAttributes(lp);

            taskHintBinding.hintText.setText("图片类型");
            taskHintBinding.hintText.setVisibility(View.VISIBLE);
            taskHintBinding.hintView.setVisibility(View.VISIBLE);

            taskHintBinding.downloadTaskText.setText("正常空间");
            taskHintBinding.downloadTaskText.setTextColor(ContextCompat.getColor(instance, R.color.pager_title_color));
            taskHintBinding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.setPicType("正常空间", 3, false);
                }
            });
            dialog.show();
            taskHintBinding.uploadTaskText.setText("问题空间");
            taskHintBinding.uploadTaskText.setTextColor(ContextCompat.getColor(instance, R.color.pager_title_color));
            taskHintBinding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题空间", 3, false);
                }
            });
            taskHintBinding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        }
    }

    @Override
    public void showSelectVideoDialog() {
        // Same sheet as showSelectDialog, but for video: the choices pass 5 and true, and 5 is the
        // request code that onActivityResult treats as a recorded video.
        final Dialog dialog = new Dialog(instance, R.style.ActionSheetDialogStyle);
        TaskHintBinding taskHintBinding = DataBindingUtil.inflate(LayoutInflater.from(instance), R.layout.dialog_inspection, null, false);
        dialog.setContentView(taskHintBinding.getRoot());

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            window.setAttributes(lp);

            taskHintBinding.hintText.setText("视频类型");
            taskHintBinding.hintText.setVisibility(View.VISIBLE);
            taskHintBinding.hintView.setVisibility(View.VISIBLE);

            taskHintBinding.downloadTaskText.setText("正常空间");
            taskHintBinding.downloadTaskText.setTextColor(ContextCompat.getColor(instance, R.color.pager_title_color));
            taskHintBinding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.setPicType("正常空间", 5, true);
                }
            });
            dialog.show();
            taskHintBinding.uploadTaskText.setText("问题空间");
            taskHintBinding.uploadTaskText.setTextColor(ContextCompat.getColor(instance, R.color.pager_title_color));
            taskHintBinding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题空间", 5, true);
                }
            });
            taskHintBinding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        }
    }

    @Override
    public void showState() {
        // Confirmation before the final save; only the positive button calls the presenter's
        // conServe, and the message warns that data can't be changed after saving.
        new AlertDialogBuilder(getContext())
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("是否保存，保存后将不可修改数据")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.conServe();
                    }
                }).show();
    }

    @Override
    public void toRecordView(int RESULT_CODE_VIDEO) {
        // From Android M on, storage permission is checked first: without it only a message is
        // shown and nothing is requested; without the camera permission it is requested with code
        // 2 and recording does not start in this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(instance).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (instance.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
            } else {
                Intent recorderIntent = new Intent();
                recorderIntent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                recorderIntent.addCategory(Intent.CATEGORY_DEFAULT);
                //创建视频文件,存储视频,视频命名为当前时间的 毫秒数.mp4
                videoName = AppDirs.getVideoDir() + System.currentTimeMillis() + ".mp4";
                File file = new File(videoName);
                //把文件地址转换成Uri格式
                Uri uri = FileProvider.getUriForFile(instance, BaseActivity.getFileProviderName(instance), file);
                recorderIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
//录制的视频画质为高画质
                recorderIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
//设置视频录制的最长时间为10秒
                recorderIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                // The recorder is asked for high quality and a limit of 10 seconds; the caller's
                // request code must be 5 for onActivityResult to compress the result.
                startActivityForResult(recorderIntent, RESULT_CODE_VIDEO);
            }
        } else {
            // Below Android M there is no runtime permission check, and the output location is
            // passed as a plain file URI.
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            //创建视频文件,存储视频,视频命名为当前时间的 毫秒数.mp4
            videoName = AppDirs.getVideoDir() + System.currentTimeMillis() + ".mp4";
            File file = new File(videoName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            //录制的视频画质为高画质
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            //设置视频录制的最长时间为10秒
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            startActivityForResult(intent, RESULT_CODE_VIDEO);
        }
    }

    @Override
    public void setEquipmentLineList(List<SpaceLineBean> equipmentLineList, boolean isLocal) {
        mLineAdapter.setItems(equipmentLineList, isLocal);
    }

    @Override
    public void setRbConclusionTrueChecked(boolean checked) {
        mBinding.rbConclusionTrue.setChecked(checked);
    }

    @Override
    public void setRbConclusionFalseChecked(boolean checked) {
        mBinding.rbConclusionFalse.setChecked(checked);
    }

    @Override
    public void tvStatesText(String text) {
        mBinding.tvStates.setText(text);
    }

    @Override
    public void showDialog(List<String> list) {
        // One SelectAdapter is created lazily and reused by every later dialog, with only its list
        // replaced each time.
        if (selectAdapter == null) {
            selectAdapter = new SelectAdapter(instance);
        }
        selectAdapter.setList(list);
        AlertDialog.Builder builder = new AlertDialog.Builder(instance);
        View itemNiew = LayoutInflater.from(instance).inflate(R.layout.dialog_switch_status, null);
        final EditText etText = itemNiew.findViewById(R.id.et_text);
        ImageView ivClean = itemNiew.findViewById(R.id.iv_clean);
        ListView lvList = itemNiew.findViewById(R.id.lv_list);
        builder.setView(itemNiew);
        // The dialog can't be dismissed by back or outside touches; choosing a list item is the
        // only way shown here to close it.
        builder.setCancelable(false);
        AlertDialog dialog2 = builder.create();
        dialog2.show();
        // The clear icon only empties the search field.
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
                // The chosen row's text goes to the presenter, which decides the status text, and
                // then the dialog closes.
                mPresenter.setTvStatusText(selectAdapter.getItemText(i));
                dialog2.dismiss();
            }
        });
    }

    @Override
    public void exit(boolean isUpdate) {
        // A confirm dialog is shown only when isUpdate is true; with false this method does
        // nothing.
        if (isUpdate) {
            DialogUtil.getInstance().showDialog(instance,
                    new DialogUtil.DialogListener() {

                        @Override
                        public void yes() {
                        }

                        @Override
                        public void no() {

                        }
                    }, "提示", "要放弃填写吗?",
                    R.color.text_color, false, "", "");
        }
    }

    @Override
    public void toCameraView(int REQUEST_CODE_PHOTO) {
        // Every capture uses the same fixed file in the cache directory, so each new photo
        // overwrites the previous one until onActivityResult copies it under a unique name.
        String filename = "image.jpg";
        // From M on, storage permission is checked before the camera permission; a missing camera
        // permission is requested with code 1 and the capture is not started in this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (instance.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (instance
                    .checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(AppDirs.getCacheDir(), filename);
                Uri uri = null;
                // Only versions above M get a FileProvider URI here; on M itself the plain file
                // URI is used.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    uri = FileProvider.getUriForFile(instance, BaseActivity.getFileProviderName(instance), file);
                } else {
                    uri = Uri.fromFile(file);
                }
                Log.e("zhangsan", BaseActivity.getFileProviderName(instance));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, REQUEST_CODE_PHOTO);
            }
        } else {
            // 调用系统的照相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(AppDirs.getCacheDir(), filename);

            Uri uri = Uri.fromFile(file);
            Log.e("zhangsan", BaseActivity.getFileProviderName(instance));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);    //将拍取的照片保存到指定URI
            startActivityForResult(intent, REQUEST_CODE_PHOTO);
        }
    }

    @Override
    public void toPictureEditerView(String fileName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, PictureEditerActivity.class);

        intent.putExtra("picture_editer_file_path", fileName);
        // Request code 4 sends the editor's result back to onActivityResult, which adds the edited
        // file.
        startActivityForResult(intent, 4);
    }


    @Override
    public void toPictureView(String fileName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, PictureViewActivity.class);
        intent.putExtra("Path", fileName);
        startActivity(intent);
    }

    @Override
    public void toVideoView(String videoPath) {
        // The path is parsed directly as a URI and opened by any app that handles video/mp4.
        Uri uri = Uri.parse(videoPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    @Override
    public void setRbTrueSelected(boolean selected) {
        mBinding.rbConclusionTrue.setChecked(selected);
    }

    @Override
    public void setRbFalseSelected(boolean selected) {
        mBinding.rbConclusionFalse.setChecked(selected);
    }

    @Override
    public void setLlMenuVisible(int visible) {
        mBinding.llMenu.setVisibility(visible);
    }

    @Override
    public void setTvEquipmentNumText(String eqName) {
        mBinding.tvEquipmentNum.setText(eqName);
    }

    @Override
    public void setEtNoteEnable(boolean enable) {
        mBinding.etNote.setEnabled(enable);
    }

    @Override
    public void setEtNoteText(String noteText) {
        mBinding.etNote.setText(noteText);
    }

    @Override
    public void setDelFileEnable(boolean isLocal) {
        // Passes isLocal straight to the adapter, while setFileList passes its negation.
        mAdapter.setDeleteEnabled(isLocal);
    }

    @Override
    public void setFileList(List<FileTypeBean> fileList, boolean isLocal) {
        mAdapter.setFileTypes(fileList);
        mAdapter.setDeleteEnabled(!isLocal);
        // Files from every creator are shown, not only the current user's.
        mAdapter.setOnlyOwnFiles(false);
    }

    /**
     * Not part of either listener interface shown; it opens a file by the given id through the
     * presenter.
     */
    public void onClick(String eqLineSpaceId) {
        mPresenter.onOpenFile(eqLineSpaceId);
    }

    @Override
    public void onListClick(int position, String createdBy, List<String> mFiles) {
        //判断是视频，还是图片
        if (createdBy.contains("mp4")) {
            mPresenter.onOpenFile(createdBy);
        } else {
            //查看大图
            PictureConfig config = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) mFiles)
                    .setPosition(position)
                    .setDownloadPath("pictureviewer")
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.sync_no_imgae)
                    .build();
            ImagePagerActivity.startActivity(instance, config);
        }
    }

    @Override
    public void onDelClick(String createdBy) {
        // Deleting only forwards the value to the presenter, which owns the file list.
        mPresenter.onDelFile(createdBy);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 11 report, 3 photo, 4 picture editor, 5 video; any other code is ignored
        // after the super call.
        switch (requestCode) {
            case 11:
                // The report screen has to return both RESULT_OK and an intent; otherwise the
                // report id is left as it was.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    mPresenter.setReportId(data.getStringExtra("result_report_id"));
                }
                break;
            case 3://添加图片
                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote to the fixed temp image. It is copied under a unique name,
                    // the time as yyyyMMddHHmmss plus DateUtils.randomDigits(5), so the next capture
                    // cannot overwrite it before editing.
                    Bitmap result = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                    String fileName = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";

                    // The bitmap is recycled only after a successful save, then the saved copy,
                    // not the temp file, goes to the editor.
                    if (BitmapUtils.saveBitmap(fileName, result)) {
                        //回收一下
                        if (!result.isRecycled()) {
                            result.recycle();
                        }
                        mPresenter.toPictureEditerView(fileName);

                    } else {
                        showMsg("图片保存失败,请重试");
                    }

                }
                break;
            case 4: //图片编辑页面返回
                // The editor returns the edited image path and its creation time, both of which
                // are handed to the presenter to add to the list.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String filePath = data.getStringExtra("key_image_path");
                    String createTime = data.getStringExtra("key_image_Time");
                    mPresenter.addFile(filePath, createTime);
                }
                break;
            case 5: //实况录像
                if (resultCode == Activity.RESULT_OK) {

                    Log.e("videoName", "压缩前：" + videoName);
                    // The compressed copy is named from the current time to the second with the
                    // device locale and goes to outputDir; the uncompressed recording stays at
                    // videoName.
                    String dest = outputDir + File.separator + "out_VID_" +
                            new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";

                    VideoCompress.compressVideoLow(videoName, dest, new VideoCompress.CompressListener() {
                        @Override
                        public void onStart() {
                            setProgressVisible(true);
                            startTime = System.currentTimeMillis();
                            Util.writeFile(instance, "Start at: " + new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()) + "\n");
                        }

                        @Override
                        public void onSuccess() {
                            endTime = System.currentTimeMillis();
                            Util.writeFile(instance, "End at: " + new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()) + "\n");
                            // Integer division gives whole seconds, for example start 1000 ms and
                            // end 13500 ms give 12500 / 1000 = 12, written as "Total: 12s".
                            Util.writeFile(instance, "Total: " + ((endTime - startTime) / 1000) + "s" + "\n");
                            Util.writeFile(instance);
                            setProgressVisible(false);
                            MediaScanUtil.scanFile(instance, videoName);

                            // Only the compressed destination file is added to the presenter,
                            // stamped with the current time in yyyy-MM-dd HH:mm:ss form.
                            mPresenter.addFile(dest, DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        }

                        @Override
                        public void onFail() {
                            // On failure the progress is hidden and a message shown; no file is added.
                            setProgressVisible(false);
                            showMsg("视频保存失败,请重试");
                        }

                        @Override
                        public void onProgress(float percent) {
                        }
                    });

                }
                break;
        }
    }
    /**
     * Gives the device's primary locale for the date formats above, using the locale list on N and
     * later and the single deprecated field before that.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getSystemLocale(config) : getSystemLocaleLegacy(config);
    }


    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config){
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config){
        // Takes the first entry of the locale list, which is the user's top preference.
        return config.getLocales().get(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // The toolbar home button is consumed here and routed to the presenter's exit instead
            // of the default handling.
            case android.R.id.home:
                mPresenter.exit();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The file list is reloaded on each resume, which includes coming back from the camera,
        // editor or viewer screens; mPresenter must already exist, so initData has to run before
        // the first resume.
        mPresenter.initFileList();
    }

    @Override
    public void onEditer(List<SpaceLineBean> spaceLineList) {
        // Edits from the line-space adapter pass straight to the presenter, which keeps the list
        // state.
        mPresenter.onEditer(spaceLineList);
    }

}
