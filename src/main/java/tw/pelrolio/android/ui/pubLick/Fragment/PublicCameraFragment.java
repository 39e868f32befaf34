/*
 * Lets the user capture photos and short videos through the system camera, passes each result
 * through editing or compression, and shows the stored files in a three-column grid. The fragment
 * is the view for a presenter created in onCreateView. Buttons, dialog choices and list taps are
 * forwarded to the presenter, which calls back into the contract methods here to open dialogs,
 * launch capture or editor screens and supply the file list. Results come back through
 * onActivityResult, keyed by request code. The fixed cache image path and the videoName field
 * carry state from a launch to its result.
 */
package tw.pelrolio.android.ui.pubLick.Fragment;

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
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.databinding.FragmentInspectionPlanCameraBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.Util;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.VideoCompress;
import tw.pelrolio.android.ui.pubLick.Contract.PublicCameraContract;
import tw.pelrolio.android.ui.pubLick.Impl.PublicCameraPresenterImpl;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.MediaScanUtil;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

public class PublicCameraFragment extends BaseNewFragment implements FileAdapter.FileActionListener, PublicCameraContract.PublicCameraView {

    /**
     * Set in onCreateView; holds the recycler view and both capture buttons used later.
     */
    private FragmentInspectionPlanCameraBinding mBinding;
    /**
     * Created in initRecyclerView, so setFileList must not run before it.
     */
    private FileAdapter mAdapter;
    /**
     * Built in onCreateView with this fragment as its view, so it exists before onActivityCreated
     * calls init.
     */
    private PublicCameraContract.PublicCameraPresenter mPresenter;
    /**
     * 录制视频保存文件
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    /**
     * Set when compression starts and read in onSuccess to log the elapsed time.
     */
    private long startTime;
    /**
     * Returns the device's primary locale for the SimpleDateFormat patterns used in video
     * compression. On Android N and later the configuration holds a locale list and its first
     * entry is taken; earlier releases expose a single locale field.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }
    /**
     * Pre-N lookup through the configuration's single locale field.
     */
    public static Locale getSystemLocaleLegacy(Configuration config){
        return config.locale;
    }

    /**
     * Needs API 24 because getLocales does not exist earlier; getLocale calls it only behind the
     * matching version check.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config){
        return config.getLocales().get(0);
    }
    /**
     * Compression end time; end minus start gives the total logged in seconds.
     */
    private long endTime;
    /**
     * Absolute path of the video being recorded. Set in toRecordView before the camera starts and
     * read when request code 5 returns. It is saved in the instance state so it survives the
     * fragment being recreated while the camera app is in front.
     */
    private String videoName;


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_camera, container, false);
        mPresenter = new PublicCameraPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the recording path before the presenter initializes, so a recreated fragment
        // can still compress the video when its result arrives.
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

    @Override
    public void initRecyclerView() {
        // The adapter gets this fragment as its FileActionListener, so list taps and delete taps
        // come back through onListClick and onDelClick.
        mAdapter = new FileAdapter(getContext(), this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // The span lookup, built from the adapter, decides how many of the 3 columns each item
        // takes.
        gridLayoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, gridLayoutManager));
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // Both buttons only forward a fixed flag to the presenter, which decides what is shown
        // next.
        mBinding.pictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toCameraView(true);
            }
        });
        mBinding.cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toLlCamera(false);
            }
        });
    }

    /**
     * Public entry points that do the same as the two buttons, for callers holding a reference to
     * this fragment.
     */
    public void getPicture() {
        mPresenter.toCameraView(true);
    }

    public void getCamera() {
        mPresenter.toLlCamera(false);
    }

    @Override
    public void exit() {
        // Closes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public void showSelectDialog() {
        // A bottom-anchored, full-width dialog with no padding. If the dialog has no window,
        // nothing is configured or shown.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        final TaskHintBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(binding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.horizontalMargin = 0f;
            dialogWindow.setAttributes(params);
            binding.hintText.setText("请选择拍照类型");
            binding.downloadTaskText.setText("正常图片");
            binding.downloadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            binding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The displayed label itself is the value sent to setPicType, so renaming the
                    // option text changes what the presenter receives.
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

    @Override
    public void showVideoDialog() {
        // Same layout and flow as showSelectDialog, but the two options send the video labels to
        // setPicType.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        final TaskHintBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(binding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.horizontalMargin = 0f;
            dialogWindow.setAttributes(params);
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

    @Override
    public void toCameraView(int requestCode) {
        // From Android M, storage and camera permissions are checked at run time. Without storage
        // access only a message is shown. Without camera access the permission is requested with
        // code 1 and this call starts no capture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                // The camera app writes the full-size photo to the fixed cache file image.jpg,
                // passed as a FileProvider content URI. Each capture overwrites the previous one,
                // and request code 3 later reads the same path.
                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(AppDirs.getCacheDir(), "image.jpg");
                i.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), file));
                startActivityForResult(i, requestCode);
            }
        } else {
            // Before M, permissions are granted at install time, so capture starts at once with a
            // plain file URI.
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
            startActivityForResult(i, requestCode);
        }
    }

    @Override
    public void toRecordView(int requestCode) {
        // Same permission checks as toCameraView, but the camera permission request uses code 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
            } else {
                Intent i = new Intent();
                // 指定开启系统相机的Action
                i.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                i.addCategory(Intent.CATEGORY_DEFAULT);
                // Each recording gets a new name from the current millisecond count. For example,
                // 1234567890123 gives the file dir path followed by 1234567890123.mp4. Request
                // code 5 compresses this file.
                videoName = AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";
                File file = new File(videoName);
                i.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), file));
                // Quality 1 asks the camera for high quality, and the duration limit caps the clip
                // at 10 seconds.
                i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                i.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                startActivityForResult(i, requestCode);
            }
        } else {
            Intent i = new Intent();
            // 指定开启系统相机的Action
            i.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            i.addCategory(Intent.CATEGORY_DEFAULT);
            // Same recording setup for releases before M, with a plain file URI and no run-time
            // checks.
            videoName = AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";
            i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(videoName)));
            i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            i.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            startActivityForResult(i, requestCode);
        }
    }

    @Override
    public void setFileList(List<FileTypeBean> fileTypes) {
        // Each list refresh also re-enables deleting on the adapter.
        mAdapter.setFileTypes(fileTypes);
        mAdapter.setDeleteEnabled(true);
        mAdapter.setOnlyOwnFiles(false);
    }

    @Override
    public void toPictureEditView(String path, String time) {
        // Opens the editor on a saved photo. Its result returns with request code 4, where the
        // edited path and time are read back.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path",path);
        // The time argument travels under the point_name key.
        intent.putExtra("point_name",time);
        startActivityForResult(intent,4);
    }

    @Override
    public void toPictureView(String path) {
        // Plain viewer; no result is expected.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureViewActivity.class);
        intent.putExtra("Path",path);
        startActivity(intent);
    }

    @Override
    public void toVideoView(String path) {
        // The path is parsed as given and handed to any installed app that handles video/mp4. If
        // there is none, startActivity throws ActivityNotFoundException.
        Uri uri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    /**
     * Forwards a tapped file path to the presenter to open.
     */
    public void onClick(String path) {
        mPresenter.onOpenFile(path);
    }

    @Override
    public void onListClick(int position, String name, List<String> list) {
        // Any name containing mp4 anywhere counts as a video and is opened by the presenter.
        // Everything else opens in the image pager at the tapped position.
        if (name.contains("mp4")) {
            mPresenter.onOpenFile(name);
        } else {
            // The list is cast to ArrayList for the pager config, so callers must pass an
            // ArrayList or the cast throws.
            PictureConfig pictureConfig = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) list)
                    .setPosition(position)
                    .setDownloadPath("pictureviewer")
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.sync_no_imgae)
                    .build();
            ImagePagerActivity.startActivity(getContext(),pictureConfig);
        }
    }

    @Override
    public void onDelClick(String path) {
        mPresenter.onDelFile(path);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 9 carries a list of selected image paths, 3 is the camera photo, 4 is the editor
        // result and 5 is the recorded video; any other code is ignored.
        switch (requestCode) {
            case 9:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Decoding and saving happen inside run(...), and the editor is opened later
                    // through post(...). Every exit path hides the progress indicator again.
                    setProgressVisible(true);
                    run(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
                            // Only the first path is used. A null or empty list ends with error
                            // (1), a failed decode with (2) and a failed save with (3).
                            if (resultList != null && resultList.size() != 0) {
                                Bitmap transform = BitmapFactory.decodeFile(resultList.get(0));
                                if (transform == null) {
                                    setProgressVisible(false);
                                    showMsg("图片保存失败,请重试(2)");
                                } else {
                                    // The name is the camera dir, 14 timestamp digits, 5 random
                                    // digits and .jpg, so two photos saved in the same second
                                    // differ only in the random suffix.
                                    final String photoName = AppDirs.getCameraDir() + DateUtils.formatCurrentTimeWithPattern("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                                    if (!BitmapUtils.saveBitmap(photoName, transform)) {
                                        setProgressVisible(false);
                                        showMsg("图片保存失败,请重试(3)");
                                    } else {
                                        // The decoded bitmap is freed once written, since only the
                                        // saved file path is passed on.
                                        if (!transform.isRecycled())
                                            transform.recycle();
                                        post(new Runnable() {
                                            @Override
                                            public void run() {
                                                setProgressVisible(false);
                                                mPresenter.toPictureEditView(photoName);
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
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the photo the camera wrote to the fixed cache file in toCameraView.
                    // Unlike case 9, it decodes on the calling thread.
                    Bitmap bitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                    String fileDir = AppDirs.getCameraDir();
                    // Same naming scheme as case 9.
                    String filePath = fileDir + DateUtils.formatCurrentTimeWithPattern("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    if (!BitmapUtils.saveBitmap(filePath, bitmap)) {
                        showMsg("图片保存失败,请重试");
                    } else {
                        if (!bitmap.isRecycled())
                            bitmap.recycle();
                        mPresenter.toPictureEditView(filePath);
                    }
                }
                break;
            case 4:
                // Editor result: the edited image path and its time string are added to the list
                // as a new file.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    String path = data.getStringExtra("key_image_path");
                    String postion=data.getStringExtra("key_image_Time");
                    mPresenter.addFile(path,postion);
                }
                break;
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    Log.e("videoName", "压缩前：" + videoName);
                     // Output goes to the public Downloads directory as out_VID_ plus a
                     // yyyyMMdd_HHmmss stamp, so two compressions in the same second get the same
                     // name.
                     String destPath = outputDir + File.separator + "out_VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss",getLocale()).format(new Date()) + ".mp4";
                    //压缩
                    VideoCompress.compressVideoLow(videoName, destPath, new VideoCompress.CompressListener() {
                        @Override
                        public void onStart() {
                            setProgressVisible(true);
                            startTime = System.currentTimeMillis();
                            Util.writeFile(getActivity(), "Start at: " + new SimpleDateFormat("HH:mm:ss",getLocale()).format(new Date()) + "\n");
                        }
                        @Override
                        public void onSuccess() {
                            endTime = System.currentTimeMillis();
                            Util.writeFile(getActivity(), "End at: " + new SimpleDateFormat("HH:mm:ss",getLocale()).format(new Date()) + "\n");
                            // Whole seconds by integer division; for example, 12500 ms logs Total:
                            // 12s.
                            Util.writeFile(getActivity(), "Total: " + (endTime - startTime) / 1000 + "s" + "\n");
                            Util.writeFile(getActivity());
                            setProgressVisible(false);
                            // The media scan uses the original recording path. The compressed
                            // destPath is what gets added to the list, stamped with the current
                            // time.
                            MediaScanUtil.scanFile(getActivity(), videoName);
                            mPresenter.addFile(destPath,DateUtils.formatCurrentTimeWithPattern("yyyy/MM/dd HH:mm:ss"));
                        }
                        @Override
                        public void onFail() {
                            setProgressVisible(false);
                            showMsg("视频保存失败,请重试");
                        }
                        // Progress updates are ignored; only the indicator shown in onStart is
                        // visible.
                        @Override
                        public void onProgress(float percent) {

                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list on every resume, so the grid is rebuilt each time the user returns from
        // the camera, editor or a viewer.
        mPresenter.initFileList();
    }



}
