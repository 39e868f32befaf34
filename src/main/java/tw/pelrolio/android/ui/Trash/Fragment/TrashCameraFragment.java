/*
 * Lets the user add photos and short videos to a trash-module record, and passes the resulting
 * file paths to a presenter that owns the file list. The presenter is built in onCreateView, gets
 * the fragment arguments in onActivityCreated and reloads the list on every onResume, and it calls
 * back into this view to set up the grid, open dialogs and launch the camera or recorder. Results
 * come back through onActivityResult, keyed by request code. Code 3 copies the captured photo and
 * opens the editor. Code 9 does the same for an album pick on a runnable. The editor returns under
 * code 4, and that path is added to the list. Code 5 compresses a recorded video before adding it.
 * The field videoName carries the recording path from toRecordView to the code 5 result, and it is
 * saved in the instance state so it survives recreation.
 */
package tw.pelrolio.android.ui.Trash.Fragment;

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
import tw.pelrolio.android.ui.Trash.Contract.TrashCameraContract;
import tw.pelrolio.android.ui.Trash.Impl.TrashCameraPresenterImpl;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.Util;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.VideoCompress;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.MediaScanUtil;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

public class TrashCameraFragment extends BaseNewFragment implements FileAdapter.FileActionListener, TrashCameraContract.TrashCameraView {

    /**
     * Assigned only in onCreateView, so every view callback that touches the layout assumes
     * onCreateView has already run.
     */
    private FragmentInspectionPlanCameraBinding mBinding;
    private TrashCameraContract.TrashCameraPresenter mPresenter;
    /**
     * Created in initRecyclerView; setFileList dereferences it, so initRecyclerView must run
     * before the presenter delivers any file list.
     */
    private FileAdapter mAdapter;
    //未压缩视频名称
    private String videoName;
    //视频压缩存放位置
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    //视频开始压缩的毫秒
    private long startTime;
    //视频结束压缩的毫秒
    private long endTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_camera, container, false);

        mPresenter = new TrashCameraPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The camera app can run long enough for this fragment to be recreated, and the code 5
        // result needs the recording path, so the path is read back here; the default argument
        // keeps the current value when the key is absent.
        if (savedInstanceState != null) {
            videoName = savedInstanceState.getString("videoName", videoName);
        }

        // Runs after videoName is restored, so the presenter starts with the fragment's state
        // already in place.
        mPresenter.init(getArguments());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the pending recording path under the same key that onActivityCreated reads back.
        outState.putString("videoName", videoName);
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new FileAdapter(getContext(), this);

        // Three columns, with the span of each item decided by a SectionSpanSizeLookup built from
        // the adapter and this manager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, gridLayoutManager));

        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        // Tells the RecyclerView that adapter changes do not alter its own size, which avoids
        // relayout of the parent on each update.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        //拍照
        mBinding.llPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag passed here, and the matching one for the camera button below, is
                // interpreted by the presenter; this view only forwards the tap.
                mPresenter.toCameraView(true);
            }
        });

        //打开相机
        mBinding.llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toLlCamera(false);
            }
        });


    }

    /**
     * Public entry points that repeat the two button actions, for code that holds this fragment
     * and wants to start a capture without a tap.
     */
    public void getPicture() {
        mPresenter.toCameraView(true);
    }

    public void getCamera() {
        mPresenter.toLlCamera(false);
    }

    @Override
    public void exit() {
        // Closes the host activity; getActivity() is only non-null while the fragment is attached.
        getActivity().finish();
    }

    @Override
    public void showSelectDialog() {
        // Bottom action sheet for choosing a photo category; each button passes its own label text
        // to setPicType, so the shown text and the value the presenter receives are the same
        // string.
        final android.app.Dialog dialog = new android.app.Dialog(getContext(), R.style.ActionSheetDialogStyle);
        TaskHintBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // All setup and the show() call sit inside this check, so if the dialog has no window
        // nothing is shown.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);
            dialogBinding.hintText.setText("请选择拍照类型");
            dialogBinding.downloadTaskText.setText("正常图片");
            dialogBinding.downloadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    mPresenter.setPicType("正常图片");
                }
            });
            // The dialog is shown before the second and cancel buttons are set up; this works
            // because the views are updated in place while the dialog is visible.
            dialog.show();
            dialogBinding.uploadTaskText.setText("问题图片");
            dialogBinding.uploadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题图片");
                }
            });
            dialogBinding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void showVideoDialog() {
        // Same sheet layout and behaviour as showSelectDialog, offering video categories and
        // passing the chosen label to setPicType.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        TaskHintBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);
            dialogBinding.hintText.setText("请选择拍照类型");
            dialogBinding.downloadTaskText.setText("正常视频");
            dialogBinding.downloadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    mPresenter.setPicType("正常视频");
                }
            });
            dialog.show();
            dialogBinding.uploadTaskText.setText("问题视频");
            dialogBinding.uploadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialogBinding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题视频");
                }
            });
            dialogBinding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toCameraView(int requestCode) {
        // On API 23+, a missing storage permission only shows a message and requests nothing; a
        // missing camera permission is requested with code 1 and the camera is not launched on
        // this call, so the user has to tap again after granting.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    //创建file对象，用于存储拍照后的图片
                    File file = new File(AppDirs.getCacheDir(), "image.jpg");
                    // From API 23 on, a content URI from FileProvider is handed to the camera app
                    // instead of a file URI. The output name is fixed at image.jpg, so each
                    // capture overwrites the previous one, and case 3 reads back that same cache
                    // path.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), file));
                    // requestCode comes from the presenter; the result is handled by the matching
                    // case in onActivityResult.
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //创建file对象，用于存储拍照后的图片
            File file = new File(AppDirs.getCacheDir(), "image.jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void toRecordView(int requestCode) {
        // Same permission gating as toCameraView, except that the camera permission is requested
        // with code 2.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    //录制视频的存放路径
                    videoName = AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";
                    File file = new File(videoName);
                    // videoName becomes the file directory joined directly with the current
                    // millisecond count and .mp4, for example <fileDir><millis>.mp4. It is then
                    // exposed to the recorder through FileProvider.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), file));
                    //控制视频质量
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    //控制视频时长
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                    // In MediaStore, quality 1 selects the high setting and the duration limit is
                    // in seconds, so recordings stop at 10 seconds.
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            // Below API 23 no runtime permission is checked and a plain file URI is passed, while
            // videoName is set the same way as above.
            Intent intent = new Intent();
            //启动相机
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            //录制视频的存放路径
            videoName = AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";
            //保存视频路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(videoName)));
            //控制视频质量
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            //控制视频时长
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void setFileList(List<FileTypeBean> typeBeans) {
        // Replaces the adapter's data, turns on deletion and shows all files rather than only the
        // user's own.
        mAdapter.setFileTypes(typeBeans);
        mAdapter.setDeleteEnabled(true);
        mAdapter.setOnlyOwnFiles(false);
    }

    @Override
    public void toPictureEditView(String filePath, String pointName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", filePath);
        intent.putExtra("point_name", pointName);
        startActivityForResult(intent, 4);
    }

    @Override
    public void toPictureView(String path) {
        // Single-image viewer for one path, started without expecting a result.
        Intent intent1 = new Intent();
        intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent1.setClass(getContext(), PictureViewActivity.class);
        intent1.putExtra("Path", path);
        startActivity(intent1);
    }

    @Override
    public void toVideoView(String path) {
        // The string is parsed as given; a bare filesystem path parses to a URI with no scheme, so
        // callers are expected to pass a URI string the viewer can open.
        Uri uri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    /**
     * Not an interface override; it lets callers open a file by id through the presenter.
     */
    public void onClick(String deviceRoutingInspectionID) {
        mPresenter.onOpenFile(deviceRoutingInspectionID);
    }

    @Override
    public void onListClick(int position, String path, List<String> paths) {
        // The test is a substring match anywhere in the path, not only on the extension. Video
        // paths go to the presenter, and everything else opens in the image pager.
        if (path.contains("mp4")) {
            mPresenter.onOpenFile(path);
        } else {
            // The cast requires the adapter to supply an ArrayList; any other List implementation
            // throws ClassCastException here.
            PictureConfig pictureConfig = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) paths)//图片数据List<String> list
                    .setPosition(position)//图片下标（从第position张图片开始）
                    .setDownloadPath("pictureviewer")//图片下载地址
                    .setIsShowNumber(true)//是否显示数字下标
                    .needDownload(true)//是否需要下载
                    .setPlacrHolder(R.mipmap.sync_no_imgae)//占位图
                    .build();

            ImagePagerActivity.startActivity(getContext(), pictureConfig);
        }
    }

    @Override
    public void onDelClick(String deviceRoutingInspectionID) {
        // Deletion is left entirely to the presenter, which is expected to refresh the list
        // through setFileList.
        mPresenter.onDelFile(deviceRoutingInspectionID);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 3, 4, 5 and 9 are handled; any other code, and any result other than
        // RESULT_OK in these cases, is ignored.
        switch (requestCode) {
            case 3:
                //通过相机拍照的图片
                if (resultCode == Activity.RESULT_OK) {
                    // Reads back the fixed cache file the camera wrote, then saves a copy in the
                    // camera directory under the current time formatted as yyyyMMddHHmmss plus
                    // five random digits, so two captures in the same second still get distinct
                    // names.
                    Bitmap bitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                    String filePath = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    boolean result = BitmapUtils.saveBitmap(filePath, bitmap);
                    // A failed save stops here, so the editor is never opened with a missing file.
                    if (!result) {
                        showMsg("图片保存失败,请重试");
                        return;
                    }

                    // The pixels were written to disk and the bitmap is not used again, so its
                    // memory is freed before the editor starts.
                    if (!bitmap.isRecycled()) {
                        //回收
                        bitmap.recycle();
                    }

                    //进入图片编辑
                    mPresenter.toPictureEditView(filePath);
                }
                break;
            /*
             * 通过录像获取视频
             * */
            case 5:
                //录像返回
                if (resultCode == Activity.RESULT_OK) {
                    // Logs the uncompressed source path before compression begins.
                    Log.e("videoName", "压缩前：" + videoName);

                    //指定压缩后的视频位置
                    String outputPath = outputDir + File.separator + "out_" + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale())
                            .format(new Date()) + ".mp4";
                    // Compresses the recording at videoName into the public Downloads folder,
                    // named out_VID_ followed by the date and time and .mp4. The compressed file
                    // is what gets added to the list, while the original file is the one scanned
                    // into the media library.
                    VideoCompress.compressVideoLow(videoName, outputPath, new VideoCompress.CompressListener() {
                        @Override
                        public void onStart() {//开始压缩

                            // Shows the progress indicator until onSuccess or onFail hides it
                            // again.
                            setProgressVisible(true);

                            //记录开始压缩的毫秒数
                            startTime = System.currentTimeMillis();
                            // Timing lines are written through Util.writeFile for the compression
                            // log.
                            Util.writeFile(getActivity(),
                                    "Start at: " + new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()) + "\n");
                        }

                        @Override
                        public void onSuccess() {//压缩成功

                            //记录结束压缩的毫秒数
                            endTime = System.currentTimeMillis();
                            // The elapsed time is divided by 1000 in long arithmetic, so 2,750 ms
                            // is logged as Total: 2s.
                            Util.writeFile(getActivity(),
                                    "End at: " + new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()) + "\n");
                            //压缩耗时
                            Util.writeFile(getActivity(), "Total: " + (endTime - startTime) / 1000 + "s" + "\n");
                            Util.writeFile(getActivity());

                            // Hides progress, makes the original recording visible to the media
                            // library, then adds the compressed path with the current time in
                            // yyyy/MM/dd HH:mm:ss form.
                            setProgressVisible(false);

                            //通知系统将新拍摄的视频资源加入媒体库中
                            MediaScanUtil.scanMedia(getActivity(), videoName);

                            //添加文件
                            mPresenter.addFile(outputPath, DateUtils.formatCurrentTimeWithPattern("yyyy/MM/dd HH:mm:ss"));

                        }

                        // A failed compression hides the progress indicator and shows a message; no
                        // file is added.
                        @Override
                        public void onFail() {
                            //压缩失败

                            setProgressVisible(false);
                            showMsg("视频保存失败,请重试");
                        }

                        // Progress updates are ignored; only the start and end callbacks change
                        // the UI.
                        @Override
                        public void onProgress(float percent) {
                            //压缩进度回调
                        }
                    });

                }
                break;
            /*
             * 通过手机上的相册获取图片
             * */
            case 9:
                //读取相册
                if (resultCode == Activity.RESULT_OK) {
                    // A null intent is dropped without a message or progress change.
                    if (data != null) {

                        // Progress is shown before the runnable starts, and every exit path inside
                        // it hides the indicator again.
                        setProgressVisible(true);

                        //处理相册图片
                        run(new Runnable() {
                            @Override
                            public void run() {

                                // The picker returns its paths under select_result; only the first
                                // path is used.
                                List<String> pathNames = data.getStringArrayListExtra("select_result");
                                if (pathNames != null) {
                                    // A null list and an empty list both end with error (1);
                                    // decode failure gives (2) and save failure gives (3), so the
                                    // message shows which step failed.
                                    if (pathNames.size() != 0) {

                                        //理论上这边只能选取单张照片,所以只取第一张照片即可
                                        Bitmap sourceBitmap = BitmapFactory.decodeFile(pathNames.get(0));
                                        if (sourceBitmap == null) {

                                            setProgressVisible(false);
                                            showMsg("图片保存失败,请重试(2)");

                                            return;
                                        }

                                        // Uses the same naming scheme as the camera case. filePath
                                        // is effectively final, so the posted runnable below can
                                        // capture it.
                                        String filePath = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                                        boolean result = BitmapUtils.saveBitmap(filePath, sourceBitmap);
                                        if (!result) {

                                            setProgressVisible(false);
                                            showMsg("图片保存失败,请重试(3)");

                                            return;
                                        }

                                        if (!sourceBitmap.isRecycled()) {
                                            //回收
                                            sourceBitmap.recycle();
                                        }

                                        //回到主线程进入图片编辑
                                        post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Runs through post(), so hiding progress and
                                                // starting the editor happen on the main thread.
                                                setProgressVisible(false);
                                                mPresenter.toPictureEditView(filePath);
                                            }
                                        });

                                    } else {

                                        setProgressVisible(false);
                                        showMsg("图片保存失败,请重试(1)");

                                        return;
                                    }
                                } else {

                                    setProgressVisible(false);
                                    showMsg("图片保存失败,请重试(1)");

                                    return;
                                }
                            }
                        });
                    }
                }
                break;
            /*
             * 图片编辑完成返回
             * */
            case 4:
                // The editor returns the edited image path and its time, which go straight to
                // addFile; a cancelled edit or a null intent adds nothing.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {

                        String filePathOld = data.getStringExtra("key_image_path");
                        String imageTime = data.getStringExtra("key_image_Time");

                        mPresenter.addFile(filePathOld, imageTime);

                    }
                }
                break;
        }

    }

    //获取当前系统的语言环境
    private Locale getLocale() {
        // From API 24 on, the first entry of the configuration's locale list is used, and before
        // that the deprecated single locale; the result formats the video file names and log
        // times.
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
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        // Index 0 is the user's primary locale in the configuration's list.
        return config.getLocales().get(0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so returning from the camera, editor, viewer or picker shows
        // the current files.
        mPresenter.initFileList();
    }

}
