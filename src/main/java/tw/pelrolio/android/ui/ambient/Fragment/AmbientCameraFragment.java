/*
 * Runs the capture screen of an ambient inspection: it takes photos and short videos, shows the
 * captured files in a three-column grid, and lets the user open or delete them. The fragment is
 * the view of a presenter built in onCreateView, which gets the fragment arguments, picks request
 * codes and receives finished files through toPictureEditView and addFile. A photo is written to
 * one fixed cache file, copied to a uniquely named file and then sent to the editor, whose result
 * goes to the presenter. A video is recorded to the path held in videoName, compressed into the
 * public Downloads folder, and the compressed copy goes to the presenter. The list is reloaded
 * from the presenter on every resume.
 */
package tw.pelrolio.android.ui.ambient.Fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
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
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.RecyclerViewDivider;
import tw.pelrolio.android.adapter.quality.FileAdapter;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.databinding.FragmentInspectionPlanCameraBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.ambient.Contract.AmbientCameraContract;
import tw.pelrolio.android.ui.ambient.Impl.AmbientCameraPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.Util;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.VideoCompress;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.MediaScanUtil;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * 环境检测相机
 */
public class AmbientCameraFragment extends BaseNewFragment implements FileAdapter.FileActionListener,
        AmbientCameraContract.AmbientCameraView {
    /**
     * Binding for the camera layout, set in onCreateView and used by every view method, so none of
     * them may run before it.
     */
    private FragmentInspectionPlanCameraBinding mBinding;
    /**
     * Presenter that holds the file list and decides which screen to open; it is created with this
     * fragment as its view.
     */
    private AmbientCameraContract.AmbientCameraPresenter mPresenter;

    /**
     * Grid adapter, null until initRecyclerView runs; setFileList relies on it being set.
     */
    private FileAdapter mAdapter;
    /**
     * Full path of the video being recorded, set in toRecordView just before the recorder starts
     * and read in the video result branch; it is saved in the instance state because the fragment
     * may be recreated while the recorder app is in front.
     */
    private String videoName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_camera, container, false);
        // Built here so that it exists before onActivityCreated calls init on it.
        mPresenter = new AmbientCameraPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On recreation the saved path is restored; on a first start the bundle is null and
        // videoName stays null.
        if (savedInstanceState != null) {
            videoName = savedInstanceState.getString("videoName", videoName);
        }
        // The fragment arguments are passed straight to the presenter; the fragment itself reads
        // none of them.
        mPresenter.init(getArguments());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onActivityCreated under the same "videoName" key.
        outState.putString("videoName", videoName);
    }


    /**
     * 初始化RecyclerView
     */
    @Override
    public void initRecyclerView() {
        mAdapter = new FileAdapter(getContext(), this);
        // Three columns, with the span lookup letting the adapter decide how many columns each
        // item takes.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, manager));
        mBinding.recyclerView.setLayoutManager(manager);
        // Fixed size tells RecyclerView that item changes do not resize the list itself, so it can
        // skip re-measuring it.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * 控件监听函数
     */
    @Override
    public void initListener() {
        // Both buttons only forward to the presenter; the flag passed (true for photo, false for
        // video) is read by the presenter, not here.
        mBinding.llPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toCameraView(true);
            }
        });
        mBinding.llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toLlCamera(false);
            }
        });
    }

    /**
     * 按钮 拍照
     */
    public void getPicture() {
        // Same action as tapping the photo button, for callers that start a capture without a
        // click.
        mPresenter.toCameraView(true);
    }

    /**
     * 按钮 录像
     */
    public void getCamera() {
        // Same action as tapping the video button.
        mPresenter.toLlCamera(false);
    }

    /**
     * 退出页面
     */
    @Override
    public void exit() {
        // Closes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    /**
     * 显示照片类型选择对话框
     */
    @Override
    public void showSelectDialog() {
        //创建模态对话框
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        // Both type dialogs reuse the dialog_inspection layout and change only its texts and the
        // labels sent to the presenter.
        TaskHintBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        Window window = dialog.getWindow();
        // If the dialog has no window, nothing is set up and the dialog is never shown.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Together with bottom gravity and zero padding, the dialog spans the full screen
            // width as a bottom sheet.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.horizontalMargin = 0;
            window.setAttributes(attributes);
            // The chosen label is passed verbatim to setPicType, so the presenter must match
            // exactly these texts.
            dialogBinding.tvTitle.setText("请选择拍照类型");
            dialogBinding.tvNormal.setText("正常图片");
            dialogBinding.tvNormal.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.tvNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.setPicType("正常图片");
                }
            });
            // Listeners set after show() still take effect, since they are all set within this
            // same call, before any tap is delivered.
            dialog.show();
            dialogBinding.tvProblem.setText("问题图片");
            dialogBinding.tvProblem.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.tvProblem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题图片");
                }
            });
            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 显示视频类型选择对话框
     */
    @Override
    public void showVideoDialog() {
        //创建模态对话框
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        // Same bottom-sheet setup as showSelectDialog, with video labels.
        TaskHintBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.horizontalMargin = 0;
            window.setAttributes(attributes);
            // The title matches the photo dialog; only the two option labels differ.
            dialogBinding.tvTitle.setText("请选择拍照类型");
            dialogBinding.tvNormal.setText("正常视频");
            dialogBinding.tvNormal.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.tvNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.setPicType("正常视频");
                }
            });
            dialog.show();
            dialogBinding.tvProblem.setText("问题视频");
            dialogBinding.tvProblem.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.tvProblem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题视频");
                }
            });
            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }


    /**
     * 进入拍照界面
     *
     * @param requestCode 请求码
     */
    @Override
    public void toCameraView(int requestCode) {
        // 判断用户当前SDK的版本（SDK版本不低于23）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the storage permission is checked first; if it is missing, the user only
            // gets a message and no permission request is made.
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                // The camera permission is requested with request code 1 (2 in toRecordView), and
                // the capture does not start in this call.
                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 申请单个权限
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera app writes into one fixed cache file, image.jpg, overwritten by
                    // each shot; the photo result branch reads this same path.
                    File file = new File(AppDirs.getCacheDir(), "image.jpg");
                    // From API 23 the file is shared as a content URI through the FileProvider;
                    // the branch below uses a plain file URI.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), file));
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 进入摄像界面
     *
     * @param requestCode 请求码
     */
    @Override
    public void toRecordView(int requestCode) {
        // 判断用户当前SDK的版本（SDK版本不低于23）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查该权限是否已经获取
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 申请单个权限
                    requestPermissions(new String[]{Manifest.permission.CAMERA},
                            2);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The name is the file directory plus the current milliseconds and .mp4, so
                    // each recording gets a new file; it is kept in videoName for the result
                    // branch.
                    videoName = AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";
                    File localFile = new File(videoName);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), localFile));
                    // 限制录制时长，s为单位
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    // EXTRA_VIDEO_QUALITY 1 asks for high quality, and the duration limit stops
                    // the recorder after 10 seconds.
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            videoName = AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";

            // Below API 23 no permission is checked and a plain file URI is passed.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(videoName)));
            // 限制录制时长，s为单位
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 添加List列表文件
     *
     * @param fileList
     */
    @Override
    public void setFileList(List<FileTypeBean> fileList) {
        // Replaces the grid content and turns deletion on; setOnlyOwnFiles is passed false.
        mAdapter.setFileTypes(fileList);
        mAdapter.setDeleteEnabled(true);
        mAdapter.setOnlyOwnFiles(false);

    }

    /**
     * 进入到图片编辑界面
     *
     * @param imagePath
     * @param pointName
     */
    @Override
    public void toPictureEditView(String imagePath, String pointName) {
        Intent intent = new Intent();
        // SINGLE_TOP stops a second copy of the editor from stacking if it is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", imagePath);
        intent.putExtra("point_name", pointName);
        // Request code 4 brings the edited image path and time back into onActivityResult.
        startActivityForResult(intent, 4);
    }

    /**
     * 进入图片查看界面
     *
     * @param path
     */
    @Override
    public void toPictureView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureViewActivity.class);
        // The viewer reads the path under the "Path" key.
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    /**
     * 播放视频
     *
     * @param videoPath
     */
    @Override
    public void toVideoView(String videoPath) {
        // The path is parsed as a URI string and opened by whichever app handles video/mp4.
        Uri uri = Uri.parse(videoPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }


    /**
     * Opens any file through the presenter, without the image and video split that onListClick
     * makes.
     */
    public void onClick(String path) {
        mPresenter.onOpenFile(path);
    }

    @Override
    public void onListClick(int index, String filePath, List<String> filePaths) {
        // Any path containing "mp4" anywhere is treated as a video, e.g. "a.mp4" goes to the
        // presenter, while "b.jpg" opens the image pager.
        if (filePath.contains("mp4")) {
            mPresenter.onOpenFile(filePath);
        } else {
            // The cast requires the adapter to pass an ArrayList, otherwise a ClassCastException
            // is thrown; the pager starts at the tapped index and can swipe through the whole
            // list.
            PictureConfig pictureConfig = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) filePaths)
                    .setPosition(index)
                    .setDownloadPath("pictureviewer")
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.sync_no_imgae)
                    .build();
            ImagePagerActivity.startActivity(getContext(), pictureConfig);
        }
    }

    @Override
    public void onDelClick(String path) {
        // Deletion is left entirely to the presenter.
        mPresenter.onDelFile(path);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only codes 3, 4, 5 and 9 are handled, and in each of them a cancelled result does
        // nothing.
        switch (requestCode) {
            //　拍照
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // Reads back the fixed cache file the camera wrote and copies it to a unique
                    // name, so the next shot can overwrite the cache file without losing this one.
                    Bitmap bitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                    // The name is a yyyyMMddHHmmss stamp plus five random digits, i.e. 14 + 5
                    // digits before .jpg; the random part keeps two saves in the same second
                    // apart.
                    String filePath = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    if (!BitmapUtils.saveBitmap(filePath, bitmap)) {
                        showMsg("图片保存失败,请重试");
                    } else {
                        // 收回图片
                        if (!bitmap.isRecycled()) {
                            // The bitmap is freed only after a successful save, before the editor
                            // opens.
                            bitmap.recycle();
                        }
                        // 进入图片编辑界面
                        mPresenter.toPictureEditView(filePath);
                    }
                }
                break;
            // 图片编辑完成
            case 4:
                // The editor returns the saved path and an edit time string, and both go to the
                // presenter, which adds the file.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String path = data.getStringExtra("key_image_path");
                    String editTime = data.getStringExtra("key_image_Time");
                    mPresenter.addFile(path, editTime);
                }
                break;
            // 摄像完成
            case 5:

                if (resultCode == Activity.RESULT_OK) {
                    // videoName here is the value set by toRecordView or restored from the saved
                    // state.
                    Log.e("videoName", "压缩前：" + videoName);
                    // The compressed copy goes to the public Downloads directory as out_VID_ plus
                    // a yyyyMMdd_HHmmss stamp in the device locale, so two compressions in the
                    // same second get the same name.
                    final String tmp = outputDir + File.separator + "out_VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";
                    // compressVideoLow reads the recording and writes tmp; the listener below
                    // reports start, success or failure.
                    VideoCompress.compressVideoLow(videoName, tmp, new VideoCompress.CompressListener() {
                        @Override
                        public void onStart() {
                            setProgressVisible(true);
                            // startTime and endTime are fields so the success callback can compute
                            // the duration: (endTime - startTime) / 1000 gives whole seconds, e.g.
                            // 4500 ms logs "Total: 4s".
                            startTime = System.currentTimeMillis();
                            Util.writeFile(getActivity(), "Start at: " + new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()) + "\n");
                        }

                        @Override
                        public void onSuccess() {
                            endTime = System.currentTimeMillis();
                            Util.writeFile(getActivity(), "End at: " + new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()) + "\n");
                            Util.writeFile(getActivity(), "Total: " + (endTime - startTime) / 1000 + "s" + "\n");
                            Util.writeFile(getActivity());
                            setProgressVisible(false);
                            // The original recording is passed to the media scanner, while the
                            // compressed tmp file is what gets added to the list.
                            MediaScanUtil.scanFile(getActivity(), videoName);
                            // The add time is the moment compression finished, formatted
                            // yyyy/MM/dd HH:mm:ss.
                            mPresenter.addFile(tmp, DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss"));
                        }

                        @Override
                        public void onFail() {
                            // On failure nothing is added, the progress indicator is cleared and
                            // a message is shown.
                            setProgressVisible(false);
                            showMsg("视频保存失败,请重试");
                        }

                        @Override
                        public void onProgress(float percent) {

                        }
                    });
                }
                break;
            // 选取图片
            case 9:
                // Gallery pick: the selected paths come back under "select_result", and only the
                // first is used.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    setProgressVisible(true);
                    // The decode and save are wrapped in run(...) and the hand-off to the editor
                    // in post(...); the progress indicator is turned off on every exit path.
                    run(new Runnable() {
                        @Override
                        public void run() {
                            List<String> filePaths = data.getStringArrayListExtra("select_result");
                            if (filePaths != null && filePaths.size() != 0) {
                                Bitmap bitmap = BitmapFactory.decodeFile(filePaths.get(0));
                                // A null bitmap means the file could not be decoded; the numbered
                                // messages (1), (2) and (3) tell apart an empty selection, a
                                // decode failure and a save failure.
                                if (bitmap == null) {
                                    setProgressVisible(false);
                                    showMsg("图片保存失败,请重试(2)");
                                } else {
                                    // Uses the same naming scheme as the camera branch.
                                    final String filePath = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                                    if (!BitmapUtils.saveBitmap(filePath, bitmap)) {
                                        setProgressVisible(false);
                                        showMsg("图片保存失败,请重试(3)");
                                    } else {
                                        // 回收图片
                                        if (!bitmap.isRecycled()) {
                                            bitmap.recycle();
                                        }
                                        // 进入图片编辑界面
                                        post(new Runnable() {
                                            @Override
                                            public void run() {
                                                setProgressVisible(false);
                                                mPresenter.toPictureEditView(filePath);
                                            }
                                        });
                                    }
                                }
                            } else {
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试(1)");
                            }

                        }
                    });
                }
                break;
        }
    }

    /**
     * Device locale used for the video timestamps: the first entry of the locale list from API 24,
     * and the single legacy locale field before that.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }

    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        // This field is deprecated from API 24, so getLocale only uses it on older devices.
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        // get(0) is the locale with the highest priority.
        return config.getLocales().get(0);
    }

    /**
     * Timing marks in milliseconds for one compression run.
     */
    private long startTime, endTime;
    /**
     * Resolved once, when the fragment is constructed.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .getAbsolutePath();

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment returns to the front, e.g. after the editor or a
        // viewer closes.
        mPresenter.initFileList();
    }



}
