/*
 * Lets the user add photos and short videos to a file list, sends each new image to an editor, and
 * shows the resulting files in a three-column grid. The fragment creates its presenter in
 * onCreateView and forwards button clicks and adapter callbacks to it. The presenter calls back
 * into the view methods here to open capture, editor and viewer screens. Results come back through
 * onActivityResult by request code: 3 photo, 4 editor, 5 video, 9 album. Photos pass through a
 * fixed cache file and are copied under a unique name before editing, while videos are compressed
 * into the Downloads folder before being added.
 */
package tw.pelrolio.android.ui.Pest.Fragment;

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
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.quality.FileAdapter;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.databinding.FragmentInspectionPlanCameraBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Pest.Contract.PestCameraContract;
import tw.pelrolio.android.ui.Pest.Impl.PestCameraPresenterImpl;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.Util;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.VideoCompress;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.MediaScanUtil;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * 拍照的fragment
 */

public class PestCameraFragment extends BaseNewFragment implements FileAdapter.FileActionListener, PestCameraContract.PestCameraView {
    private FragmentInspectionPlanCameraBinding mBinding;
    /**
     * Path of the file the recorder writes to. It is set in toRecordView and read when the
     * recording returns, and it is kept in the saved state so it survives the fragment being
     * recreated while the camera app is in front.
     */
    private String videoName;
    /**
     * Public Downloads directory that compressed videos are written to, read once when the
     * fragment object is constructed.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    private FileAdapter mAdapter;
    /**
     * Wall-clock milliseconds at the start and end of compression, used only to log the duration
     * in whole seconds.
     */
    private long startTime;
    private long endTime;

    private PestCameraContract.PestCameraPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_camera, container, false);
        // The presenter is created here so that it already exists when onActivityCreated calls
        // init and when any view callback fires.
        mPresenter = new PestCameraPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The recording path is restored before the presenter is initialised, because a video
        // result can arrive after the fragment has been recreated.
        if (savedInstanceState != null) {
            videoName = savedInstanceState.getString("videoName", videoName);
        }
        mPresenter.init(getArguments());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("videoName", videoName);
    }

    /**
     * 初始化recyclerView
     */
    @Override
    public void initRecyclerView() {
        mAdapter = new FileAdapter(getContext(), this);
        // Three columns per row; SectionSpanSizeLookup takes span sizes from the adapter, so an
        // item can cover more than one column.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
        mLayoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, mLayoutManager));
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        //拍照
        mBinding.llPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo button passes true and the video button passes false; what the flag
                // selects is decided in the presenter.
                mPresenter.toCameraView(true);
            }
        });

        //视频
        mBinding.llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toLlCamera(false);
            }
        });
    }

    /**
     * 拍照
     */
    public void getPicture() {
        // Does the same as the photo button, for callers outside the click listener.
        mPresenter.toCameraView(true);
    }

    /**
     * 录像
     */
    public void getCamera() {
        mPresenter.toLlCamera(false);
    }

    /**
     * 退出
     */
    @Override
    public void exit() {
        getActivity().finish();
    }

    /**
     * 拍照类型选择
     */
    @Override
    public void showSelectDialog() {
        // Builds a bottom-anchored, full-width action sheet with two choices. Each choice first
        // dismisses the dialog and then sends its own label text to the presenter as the picture
        // type, so the presenter receives exactly the displayed string. Cancel only dismisses. If
        // the dialog has no window, nothing is set up or shown.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        TaskHintBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(binding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            dialogWindow.setAttributes(lp);
            binding.hintText.setText("请选择拍照类型");
            binding.downloadTaskText.setText("正常图片");
            binding.downloadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            binding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.setPicType("正常图片");
                }
            });
            dialog.show();
            binding.uploadTaskText.setText("问题图片");
            binding.uploadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            binding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题图片");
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
     * 拍摄类型选择
     */
    @Override
    public void showVideoDialog() {
        // Same sheet and behaviour as showSelectDialog, but its two labels name normal and problem
        // videos, and those labels are the types sent to the presenter.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        TaskHintBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(binding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            dialogWindow.setAttributes(lp);
            binding.hintText.setText("请选择拍照类型");
            binding.downloadTaskText.setText("正常视频");
            binding.downloadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            binding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.setPicType("正常视频");
                }
            });
            dialog.show();
            binding.uploadTaskText.setText("问题视频");
            binding.uploadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            binding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题视频");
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
     * 打开拍照界面
     *
     * @param requestCode 请求码
     */
    @Override
    public void toCameraView(int requestCode) {
        // On API 23 and above, missing storage permission only shows a message. Missing camera
        // permission requests it with code 1 and returns without launching, so the user must start
        // capture again after granting it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission = Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera always writes to the same cache file, image.jpg, overwriting the last
                // shot; case 3 reads that same path. A FileProvider URI is used because file URIs
                // handed to other apps are rejected from API 24 on.
                File file = new File(AppDirs.getCacheDir(), "image.jpg");
                Uri uri = FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, requestCode);
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            }
        } else {
            // Below API 23, permissions are granted at install time, so a plain file URI is
            // passed.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 打开录像页面
     *
     * @param requestCode 请求码
     */
    @Override
    public void toRecordView(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission = Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setAction("android.media.action.VIDEO_CAPTURE");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The millisecond timestamp is appended directly to getFileDir(), so that value
                // must end with a separator. For example, "/d/files/" plus 12345 gives
                // "/d/files/12345.mp4".
                videoName = AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";
                File file = new File(videoName);
                Uri uri = FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Quality 1 asks for high quality, and the duration limit is in seconds, so a
                // recording stops at 10 seconds.
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                startActivityForResult(intent, requestCode);
            } else {
                // Camera permission is requested with code 2, and no recording is started in this
                // call.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
            }
        } else {
            Intent intent = new Intent();
            intent.setAction("android.media.action.VIDEO_CAPTURE");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            videoName = AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(videoName)));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 获取文件列表后的回调
     *
     * @param fileTypeList 文件列表
     */
    @Override
    public void setFileList(List<FileTypeBean> fileTypeList) {
        // Replaces the adapter's data and sets its delete and own-files flags each time the
        // presenter delivers a list.
        mAdapter.setFileTypes(fileTypeList);
        mAdapter.setDeleteEnabled(true);
        mAdapter.setOnlyOwnFiles(false);
    }

    /**
     * 打开图片编辑页面
     *
     * @param filePath  文件路径
     * @param pointName 点位名称
     */
    @Override
    public void toPictureEditView(String filePath, String pointName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", filePath);
        intent.putExtra("point_name", pointName);
        // Request code 4 routes the edited image back to case 4 of onActivityResult.
        startActivityForResult(intent, 4);
    }

    @Override
    public void toPictureView(String filePath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureViewActivity.class);
        intent.putExtra("Path", filePath);
        startActivity(intent);
    }

    @Override
    public void toVideoView(String filePath) {
        // The path is parsed as it is, with no scheme added, and handed to any app that can view
        // the type video/mp4.
        Uri uri = Uri.parse(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    public void onClick(String path) {
        // Not an adapter override; it forwards a path to the presenter, as the video branch of
        // onListClick does.
        mPresenter.onOpenFile(path);
    }

    @Override
    public void onListClick(int position, String filePath, List<String> fileList) {
        // Any path containing "mp4" anywhere, not only as its extension, is opened by the
        // presenter as a video. Everything else opens the image pager at the given position. The
        // cast requires the caller's list to actually be an ArrayList, or it throws
        // ClassCastException.
        if (filePath.contains("mp4")) {
            mPresenter.onOpenFile(filePath);
        } else {
            PictureConfig config = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) fileList) // 图片数据List<String> list
                    .setPosition(position)  // 图片下标（即当前第几张图片）
                    .setDownloadPath("pictureviewer")   //图片下载保存的路径
                    .setIsShowNumber(true)//是否显示数字下标
                    .needDownload(true) //是否需要下载功能
                    .setPlacrHolder(R.mipmap.sync_no_imgae)//占位图
                    .build();
            ImagePagerActivity.startActivity(getContext(), config);
        }
    }

    @Override
    public void onDelClick(String path) {
        mPresenter.onDelFile(path);
    }

    /**
     * activity的回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3://拍照的回调
                if (resultCode == Activity.RESULT_OK) {
                    // The shared cache file is decoded and saved again under a unique name, so the
                    // next shot cannot overwrite it. The name is the camera directory, then
                    // yyyyMMddHHmmss digits, then five random digits, then ".jpg"; for example,
                    // random digits 12345 give a name ending "12345.jpg".
                    Bitmap bitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                    final String filePath = AppDirs.getCameraDir() + DateUtils.formatCurrentTimeWithPattern("yyyyMMddHHmmss")
                            + DateUtils.randomDigits(5) + ".jpg";
                    // If saving fails, the method returns here, so the bitmap is not recycled and
                    // the editor is not opened.
                    if (!BitmapUtils.saveBitmap(filePath, bitmap)) {
                        showMsg("图片保存失败,请重试");
                        return;
                    }
                    // Frees the decoded pixels once they are written, before moving on to the
                    // editor.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    mPresenter.toPictureEditView(filePath);
                }
                break;
            case 4://图片编辑页面返回
                // The editor returns a path and a time string, and both are passed unchanged to
                // the presenter.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String path = data.getStringExtra("key_image_path");
                    String fileSelectedTimes = data.getStringExtra("key_image_Time");
                    mPresenter.addFile(path, fileSelectedTimes);
                }
                break;
            case 5://录像的回调
                if (resultCode == Activity.RESULT_OK) {
                    // 打印压缩前的录像文件路径
                    Log.e("videoName", "压缩前：" + videoName);
                    // 压缩到新文件
                    final String out = outputDir + File.separator + "out_" + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";
                    // The progress indicator is shown in onStart and hidden again in onSuccess or
                    // onFail, which also records timing lines through Util.writeFile.
                    VideoCompress.compressVideoLow(videoName, out, new VideoCompress.CompressListener() {
                        @Override
                        public void onStart() {
                            setProgressVisible(true);
                            startTime = System.currentTimeMillis();
                            Util.writeFile(getActivity(), "Start at: " + new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()) + "\n");
                        }

                        @Override
                        public void onSuccess() {
                            endTime = System.currentTimeMillis();
                            Util.writeFile(getActivity(), "End at: " + new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()) + "\n");
                            // Integer division truncates the duration; for example, 2500 ms is
                            // logged as "2s".
                            Util.writeFile(getActivity(), "Total: " + ((endTime - startTime) / 1000) + "s" + "\n");
                            Util.writeFile(getActivity());
                            setProgressVisible(false);
                            MediaScanUtil.scanFile(getActivity(), videoName);
                            // The compressed output, not the raw recording, is added, stamped with
                            // the current time as yyyy/MM/dd HH:mm:ss.
                            mPresenter.addFile(out, DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss"));
                        }

                        @Override
                        public void onFail() {
                            // On failure, the progress indicator is hidden and a message is shown.
                            // No file is added.
                            setProgressVisible(false);
                            showMsg("视频保存失败,请重试");
                        }

                        @Override
                        public void onProgress(float percent) {//压缩过程中的百分比
                        }
                    });
                }
                break;
            case 9://相册界面返回
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The progress indicator is shown first. Decoding and saving are passed to
                    // run, and the final step of opening the editor is wrapped in post.
                    setProgressVisible(true);
                    run(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first selected path is used. An empty or missing list shows
                            // error (1), an undecodable file shows error (2), and a failed save
                            // shows error (3); each hides the progress indicator first.
                            List<String> strings = data.getStringArrayListExtra("select_result");
                            if (strings == null || strings.size() == 0) {
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试(1)");
                                return;
                            }
                            Bitmap bitmap = BitmapFactory.decodeFile(strings.get(0));
                            if (bitmap == null) {
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试(2)");
                                return;
                            }
                            final String filePath = AppDirs.getCameraDir() + DateUtils.formatCurrentTimeWithPattern("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                            if (!BitmapUtils.saveBitmap(filePath, bitmap)) {
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试(3)");
                                return;
                            }
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    setProgressVisible(false);
                                    mPresenter.toPictureEditView(filePath);
                                }
                            });
                        }
                    });
                }
                break;
        }
    }

    /**
     * Returns the primary locale of the current resources configuration, used to format the
     * timestamps in video file names and logs.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24 and above store a locale list, whose first entry is used; older versions
            // expose only the single deprecated locale field.
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }

    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The file list is reloaded on every resume, so returning from the camera, editor or
        // viewer shows the current files.
        mPresenter.initFileList();
    }
}
