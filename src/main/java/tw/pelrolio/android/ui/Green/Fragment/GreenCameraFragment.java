/*
 * Shows a three-column grid of captured files and launches system image and video capture for it,
 * with a presenter created in onCreateView making the decisions and calling back into this view.
 * The two capture buttons go to the presenter, while the view methods toCameraView and
 * toRecordView check permissions and start the camera apps. Their results come back through
 * onActivityResult. There a photo written to a fixed cache file is copied to a unique name and
 * sent to the editor, and an edited image is added to the list. A recorded video is compressed
 * before it is added, and a picked image is decoded and saved through run before the editor opens.
 * The presenter is asked to reload the file list on every resume.
 */
package tw.pelrolio.android.ui.Green.Fragment;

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
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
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
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.databinding.FragmentInspectionPlanCameraBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Green.Contract.GreenCameraContract;
import tw.pelrolio.android.ui.Green.Impl.GreenCameraPresenterImpl;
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
 * Receives the adapter's file callbacks (open, list tap, delete) and the contract's view calls,
 * and forwards user actions to the presenter.
 */
public class GreenCameraFragment extends BaseNewFragment
        implements FileAdapter.FileActionListener, GreenCameraContract.GreenCameraView {

    /**
     * Created in onCreateView with this fragment as its view, so every later callback assumes
     * onCreateView has already run.
     */
    private GreenCameraContract.GreenCameraPresenter mPresenter;
    private FragmentInspectionPlanCameraBinding mBinding;
    private FileAdapter mAdapter;
    /**
     * Folder for compressed videos; the 0x5 result branch builds a full path inside it named
     * out_VID_, then the time as yyyyMMdd_HHmmss, then .mp4.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    /**
     * Path the recorder is told to write to. It is set in toRecordView just before the camera app
     * starts and read again when result 0x5 arrives, so it is saved in onSaveInstanceState to
     * survive the fragment being recreated while the camera app is in front.
     */
    private String videoName;
    /**
     * Wall-clock bounds of one compression, written by the compress listener; for example a 4200
     * ms run is logged as Total: 4s.
     */
    private long startTime;
    private long endTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_camera, container, false);
        // The presenter gets this view here, before it is initialised in onActivityCreated.
        mPresenter = new GreenCameraPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the recording path; the default argument keeps the current value if the key is
        // absent.
        if (savedInstanceState != null) {
            videoName = savedInstanceState.getString("videoName", videoName);
        }

        // Passes the fragment arguments to the presenter once the activity exists and videoName
        // has been restored.
        mPresenter.init(getArguments());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("videoName", videoName);
    }


    @Override
    public void initRecyclerView() {
        mAdapter = new FileAdapter(getContext(), this);
        // Three columns; SectionSpanSizeLookup takes both the adapter and the manager, so how many
        // of the three spans each position takes is decided per item rather than fixed.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, manager));
        mBinding.recyclerView.setLayoutManager(manager);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // The picture button and getPicture both call toCameraView(true), and the camera button
        // and getCamera both call toLlCamera(false), so a host can start the same flows as the
        // buttons.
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

    public void getPicture(){
        mPresenter.toCameraView(true);
    }

    public void getCamera(){
        mPresenter.toLlCamera(false);
    }

    /**
     * Closes the whole hosting activity, not only this fragment.
     */
    @Override
    public void exit() {
        getActivity().finish();
    }

    /**
     * Builds a bottom-anchored, full-width dialog with no padding; normal or problem passes its
     * visible label string itself to setPicType, and cancel only dismisses. If the dialog has no
     * window nothing is configured or shown. The problem and cancel handlers are attached after
     * show(), but still before the UI thread can process any tap.
     */
    @Override
    public void showSelectDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        TaskHintBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            dialogWindow.setAttributes(lp);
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
     * Same bottom dialog as showSelectDialog with video labels passed to setPicType; the title
     * text is the same as in the photo dialog.
     */
    @Override
    public void showVideoDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        TaskHintBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            dialogWindow.setAttributes(lp);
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
     * On API 23 and up, missing storage permission only shows a message and stops. Missing camera
     * permission requests it with code 1 and returns without launching, so the user must start the
     * capture again after granting. Below API 23 no check is made and the camera is launched
     * straight away.
     */
    @Override
    public void toCameraView(int code) {
        //判断安卓版本
        if (VERSION.SDK_INT >= VERSION_CODES.M) {
            //判断是否有存储权限
            if (Objects.requireNonNull(getActivity())
                    .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
                return;
            }
            //判断是否有拍照权限
            if (getActivity()
                    .checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Every capture writes the same image.jpg in the cache dir, which is why the 0x3
                // result branch copies it to a unique name before the next capture overwrites it.
                File outImage = new File(AppDirs.getCacheDir(), "image.jpg");
                // From API 24 on, a file URI in an intent extra is refused, so the path is shared
                // through the FileProvider authority returned by getFileProviderName; the pre-M
                // branch below still uses a plain file URI.
                intent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(
                                getActivity(),
                                getFileProviderName(getActivity()),
                                outImage
                        )
                );
                // code selects the onActivityResult branch; 0x3 is the branch that reads image.jpg
                // back.
                startActivityForResult(intent, code);
            }
        } else {
            // 启动系统拍照
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
            startActivityForResult(intent, code);
        }

    }

    /**
     * Same permission flow as toCameraView, using request code 2 when the camera permission has to
     * be asked for.
     */
    @Override
    public void toRecordView(int code) {
        if (VERSION.SDK_INT >= VERSION_CODES.M) {
            //判断是否有存储权限
            if (Objects.requireNonNull(getActivity())
                    .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
                return;
            }
            //判断是否有拍照权限
            if (getActivity()
                    .checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
            } else {
                Intent intent = new Intent();
                //调用MediaStore.ACTION_VIDEO_CAPTURE录像
                intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // A new path for each recording: the file directory string directly followed by
                // the current millis and .mp4, such as dir + 12345 + .mp4; no separator is
                // inserted, so the directory string must already end with one.
                videoName =
                        AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";
                File file = new File(videoName);
                //设置拍摄的视频储存的路径，可通过MediaStore.EXTRA_OUTPUT进行指定
                intent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(
                                getActivity(),
                                getFileProviderName(getActivity()),
                                file
                        )
                );
                // Quality 1 asks the recorder for high quality, and the duration limit caps the
                // clip at 10 seconds.
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,10);
                startActivityForResult(intent, code);
            }
        } else {
            // 启动系统录像
            Intent intent = new Intent();  //调用照相机
            //调用MediaStore.ACTION_VIDEO_CAPTURE录像
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The same path scheme as the API 23+ branch, but passed to the recorder as a plain
            // file URI.
            videoName =
                    AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";
            //设置拍摄的视频储存的路径，可通过MediaStore.EXTRA_OUTPUT进行指定
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(videoName)));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,10);
            startActivityForResult(intent, code);
        }
    }

    /**
     * Replaces the adapter data, enables deletion, and shows delete on all files rather than only
     * the user's own.
     */
    @Override
    public void setFileList(List<FileTypeBean> list) {
        mAdapter.setFileTypes(list);
        mAdapter.setDeleteEnabled(true);
        mAdapter.setOnlyOwnFiles(false);
    }

    /**
     * Opens the editor with the file path and passes the id under point_name; its result comes
     * back as request 0x4 with key_image_path and key_image_Time.
     */
    @Override
    public void toPictureEditView(String path, String IncidentId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("point_name", IncidentId);
        startActivityForResult(intent, 0x4);
    }

    @Override
    public void toPictureView(String filePath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureViewActivity.class);
        intent.putExtra("Path", filePath);
        startActivity(intent);
    }

    /**
     * The path is parsed as a URI as it stands and handed to any app that can play video/mp4.
     */
    @Override
    public void toVideoView(String path) {
        Uri uri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    /**
     * Click on a single file; the presenter decides how to open it and calls back toPictureView or
     * toVideoView.
     */
    public void onClick(String filePath) {
        mPresenter.onOpenFile(filePath);
    }

    /**
     * A title containing mp4 is treated as a video and opened through the presenter, using the
     * title as the path. Anything else opens the image pager on the whole url list at the tapped
     * position, with downloads saved under pictureviewer. The cast requires the adapter to pass an
     * ArrayList, or a ClassCastException is thrown.
     */
    @Override
    public void onListClick(int position, String title, List<String> urls) {
        if (title.contains("mp4")) {
            mPresenter.onOpenFile(title);
        } else {
            PictureConfig config = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) urls)
                    .setPosition(position)
                    .setDownloadPath("pictureviewer")
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.sync_no_imgae)
                    .build();
            ImagePagerActivity.startActivity(getContext(), config);
        }
    }

    @Override
    public void onDelClick(String filePath) {
        mPresenter.onDelFile(filePath);
    }

    /**
     * Branches by request code: 0x3 is a camera capture, 0x4 an edited image, 0x5 a recorded video
     * and 0x9 a picked image; each branch acts only when the result is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x3:
                if (resultCode == Activity.RESULT_OK) {
                    // Decodes the full-size capture that toCameraView told the camera app to
                    // write.
                    Bitmap bitmap = BitmapFactory.decodeFile(
                            AppDirs.getCacheDir() + File.separator + "image.jpg");

                    // The file name is the time to the second followed by five random digits, so
                    // two captures in the same second still get different names.
                    String filePath = AppDirs.getCameraDir()
                            + DateUtils.formatCurrentTimeWithPattern("yyyyMMddHHmmss")
                            + DateUtils.randomDigits(5) + ".jpg";
                    boolean saveSuccess = BitmapUtils.saveBitmap(filePath, bitmap);
                    if (saveSuccess) {
                        // The bitmap is recycled only after a successful save; after a failed save
                        // it is left for the garbage collector.
                        if (!bitmap.isRecycled())
                            bitmap.recycle();
                        mPresenter.toPictureEditView(filePath);
                    } else {
                        showMsg("图片保存失败,请重试");
                    }
                }
                break;
            case 0x4:
                // Adds the edited file together with the time string the editor returned.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String filePath = data.getStringExtra("key_image_path");
                    String timeTemp = data.getStringExtra("key_image_Time");
                    mPresenter.addFile(filePath, timeTemp);
                }
                break;
            case 0x5:
                if (resultCode == Activity.RESULT_OK) {
                    Log.e("videoName", "压缩前：" + videoName);
                    // This local shadows the field: the field holds the folder and the local the
                    // full target path, which is the path added to the list on success.
                    String outputDir =
                            this.outputDir + File.separator + "out_VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";
                    // Compresses the recording at videoName into outputDir; the listener turns the
                    // progress indicator on and off and appends timing lines through
                    // Util.writeFile.
                    VideoCompress.compressVideoLow(videoName, outputDir, new VideoCompress.CompressListener() {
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
                            // Elapsed time in whole seconds, because the long division drops the
                            // remainder.
                            Util.writeFile(getActivity(), "Total: " + (endTime - startTime) / 1000 + "s" + "\n");
                            Util.writeFile(getActivity());
                            setProgressVisible(false);
                            // The media scan runs on the original recording path, while the
                            // compressed output path is what is passed to addFile with the current
                            // time.
                            MediaScanUtil.scanFile(getActivity(), videoName);
                            mPresenter.addFile(outputDir, DateUtils
                                    .formatCurrentTimeWithPattern("yyyy/MM/dd HH:mm:ss"));
                        }

                        @Override
                        public void onFail() {
                            setProgressVisible(false);
                            showMsg("视频保存失败,请重试");
                            //压缩失败
                        }

                        @Override
                        public void onProgress(float percent) {
                        }
                    });
                }
                break;
            // The decode and save are handed to run, and only the successful hand-off to the
            // editor is wrapped in post. Only the first selected path is used. An empty or missing
            // list, an undecodable file and a failed save stop with messages numbered (1), (2) and
            // (3), which tell apart the step that failed.
            case 0x9:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    setProgressVisible(true);
                    run(() -> {
                        List<String> stringArrayListExtra = data
                                .getStringArrayListExtra("select_result");
                        if (stringArrayListExtra == null ||
                                stringArrayListExtra.size() == 0) {
                            setProgressVisible(false);
                            showMsg("图片保存失败,请重试(1)");
                            return;
                        }
                        Bitmap bitmap = BitmapFactory.decodeFile(
                                stringArrayListExtra.get(0)
                        );
                        if (bitmap == null) {
                            setProgressVisible(false);
                            showMsg("图片保存失败,请重试(2)");
                            return;
                        }
                        String filePath = AppDirs.getCameraDir()
                                + DateUtils.formatCurrentTimeWithPattern("yyyyMMddHHmmss")
                                + DateUtils.randomDigits(5) + ".jpg";
                        boolean saveSuccess = BitmapUtils.saveBitmap(filePath, bitmap);
                        if (saveSuccess) {
                            if (!bitmap.isRecycled())
                                bitmap.recycle();
                            post(() -> {
                                setProgressVisible(false);
                                mPresenter.toPictureEditView(filePath);
                            });
                        } else {
                            setProgressVisible(false);
                            showMsg("图片保存失败,请重试(3)");
                        }
                    });
                }
                break;
        }
    }

    /**
     * Returns the first system locale from the configuration, reading the locale list on API 24
     * and up and the older single locale field below it; it formats the timestamps in the video
     * flow.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale;
        if (VERSION.SDK_INT >= VERSION_CODES.N) {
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
    @TargetApi(24)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    /**
     * Reloads the file list each time the fragment comes back to the front, including on return
     * from the camera, editor or viewer activities.
     */
    @Override
    public void onResume() {
        super.onResume();

        mPresenter.initFileList();
    }
}
