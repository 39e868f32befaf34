/*
 * Shows a grid of captured photos and videos, and turns results from the camera, gallery, editor
 * and recorder into files that it hands to a presenter. The fragment is the view half of a
 * contract. It builds SecureCameraPresenterImpl in onCreateView, passes the arguments to init in
 * onActivityCreated and calls initFileList on every resume. The presenter calls back into
 * initRecyclerView, initListener, the two dialogs and the navigation methods. Results return
 * through onActivityResult, keyed by request code: 3 for a camera photo, 4 for an edited picture,
 * 5 for a recording and 9 for a gallery pick. The pending video path is kept in videoName across
 * recreation.
 */
package tw.pelrolio.android.ui.secure.Fragment;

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
import tw.pelrolio.android.ui.secure.Contract.SecureCameraContract;
import tw.pelrolio.android.ui.secure.Impl.SecureCameraPresenterImpl;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.MediaScanUtil;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Listens to the file adapter's taps and deletes, and acts as the presenter's view.
 */
public class SecureCameraFragment extends BaseNewFragment
        implements FileAdapter.FileActionListener, SecureCameraContract.SecureCameraView {

    /**
     * Every view access goes through this binding, so methods that touch views rely on
     * onCreateView having run first.
     */
    private FragmentInspectionPlanCameraBinding mBinding;
    /**
     * Created together with the binding, so onActivityCreated and onResume can use it only after
     * onCreateView.
     */
    private SecureCameraContract.SecureCameraPresenter mPresenter;

    /**
     * Built in initRecyclerView, and setFileList dereferences it, so the presenter has to call
     * initRecyclerView before it delivers a file list.
     */
    private FileAdapter mAdapter;

    /**
     * Set in the compressor's onStart and onSuccess; their difference is logged in whole seconds.
     */
    private long startTime;
    private long endTime;
    /**
     * Absolute path the recorder is told to write to. It is set in toRecordView before launching
     * and read in case 5 as the compression input. It is saved with the instance state because the
     * fragment can be recreated while the recorder is in front.
     */
    private String videoName;
    /**
     * Public Downloads directory, resolved when the fragment is constructed; compressed videos are
     * written here.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container, because the fragment machinery adds the returned root
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_camera,
                container, false);
        mPresenter = new SecureCameraPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bundle exists only on recreation; if the key is absent, the current value is kept as
        // the default.
        if (savedInstanceState != null) {
            videoName = savedInstanceState.getString("videoName", videoName);
        }
        // Runs after both the binding and the presenter exist, so presenter callbacks that touch
        // views are safe to run from here.
        mPresenter.init(getArguments());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending recording path so case 5 can still find the input after a rebuild.
        outState.putString("videoName", videoName);
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new FileAdapter(getContext(), this);
        // Three columns; span sizes per position are decided by SectionSpanSizeLookup, which is
        // given both the adapter and this manager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(
                mAdapter, gridLayoutManager));
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        // Declares that content changes do not resize the RecyclerView itself, so it can skip full
        // relayouts.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(
                getContext(), R.drawable.main_recyclerview_divider));

        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // The picture row asks the presenter with true and the camera row with false, the same
        // calls that getPicture and getCamera make.
        mBinding.llPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.toCameraView(true);
            }
        });

        mBinding.llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.toLlCamera(false);
            }
        });
    }

    /**
     * Public entry points that let the host trigger the same actions as the two rows.
     */
    public void getPicture() {
        mPresenter.toCameraView(true);
    }

    public void getCamera() {
        mPresenter.toLlCamera(false);
    }

    @Override
    public void exit() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void showSelectDialog() {
        // Builds a bottom action sheet that asks the user to choose a photo type.
        final Dialog dialog = new Dialog(
                getContext(), R.style.ActionSheetDialogStyle);
        TaskHintBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.dialog_inspection, null, false);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // Without a window nothing is configured and the dialog is never shown.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width with zero decor padding and margin, so the sheet spans the screen edge to
            // edge.
            lp.width = WindowManager.LayoutParams.FILL_PARENT;
            lp.horizontalMargin = 0.0F;
            window.setAttributes(lp);
            // Each choice dismisses the sheet and passes its own label to setPicType, so the
            // presenter receives exactly the text shown on the button.
            binding.tvTitle.setText("请选择拍照类型");
            binding.tvNormal.setText("正常图片");
            binding.tvNormal.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            binding.tvNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    mPresenter.setPicType("正常图片");
                }
            });
            // show is called on the UI thread, so the remaining handlers are attached before any
            // tap can be dispatched.
            dialog.show();
            binding.tvProblem.setText("问题图片");
            binding.tvProblem.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            binding.tvProblem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题图片");
                }
            });
            // Cancel only closes the sheet; the presenter is not told.
            binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void showVideoDialog() {
        final Dialog dialog = new Dialog(
                getContext(), R.style.ActionSheetDialogStyle);
        TaskHintBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.dialog_inspection, null, false);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.FILL_PARENT;
            lp.horizontalMargin = 0.0F;
            window.setAttributes(lp);
            binding.tvTitle.setText("请选择拍照类型");
            binding.tvNormal.setText("正常视频");
            binding.tvNormal.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            binding.tvNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    mPresenter.setPicType("正常视频");
                }
            });
            dialog.show();
            binding.tvProblem.setText("问题视频");
            binding.tvProblem.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            binding.tvProblem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题视频");
                }
            });
            binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toCameraView(int requestCode) {
        // From Marshmallow on, storage permission must already be granted, or the method only
        // shows a message pointing to settings. A missing camera permission is requested with code
        // 1, and the method returns without launching. The capture starts only when both
        // permissions are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera always writes to the same cache file image.jpg, so each capture
                    // overwrites the last one, and case 3 reads it back from that path.
                    File file = new File(AppDirs.getCacheDir(), "image.jpg");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), file));
                    startActivityForResult(intent, requestCode);
                }

            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(AppDirs.getCacheDir(), "image.jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(intent, requestCode);
        }

    }

    @Override
    public void toRecordView(int requestCode) {
        // Follows the same permission ladder as toCameraView, but a missing camera permission is
        // requested with code 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.media.action.VIDEO_CAPTURE");
                    intent.addCategory("android.intent.category.DEFAULT");
                    // The name is the file directory plus the current milliseconds, so recordings
                    // started in different milliseconds never share a path. It is stored before
                    // launching so case 5 knows the input.
                    videoName = AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";
                    File file = new File(videoName);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), file));
                    // 录制的质量,0:低分辨率,1:high分辨率
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    // 限制时长,10s
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                    startActivityForResult(intent, requestCode);
                }

            }
        } else {
            Intent intent = new Intent();
            intent.setAction("android.media.action.VIDEO_CAPTURE");
            intent.addCategory("android.intent.category.DEFAULT");
            videoName = AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(videoName)));
            // 录制的质量,0:低分辨率,1:high分辨率
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            // 限制时长
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            startActivityForResult(intent, requestCode);
        }

    }

    @Override
    public void setFileList(List<FileTypeBean> fileList) {
        // Each refresh also re-enables deletion and clears the own-files restriction on the
        // adapter.
        mAdapter.setFileTypes(fileList);
        mAdapter.setDeleteEnabled(true);
        mAdapter.setOnlyOwnFiles(false);
    }

    @Override
    public void toPictureEditView(String path, String time) {
        // Opens the editor with request code 4. The time argument travels as the point_name extra,
        // and the editor's reply is read in case 4.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("point_name", time);
        startActivityForResult(intent, 4);
    }

    @Override
    public void toPictureView(String path) {
        // Opens the viewer without expecting a result.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override
    public void toVideoView(String path) {
        // Hands the path to any app that views video/mp4, with no result expected.
        Uri uri = Uri.parse(path);
        //调用系统自带的播放器
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    /**
     * Not an interface override; it routes a path to the presenter the same way a video tap does.
     */
    public void onClick(String path) {
        mPresenter.onOpenFile(path);
    }

    @Override
    public void onListClick(int pos, String path, List<String> list) {
        // Any path containing "mp4" anywhere is treated as a video. Everything else opens the
        // image pager at pos over the whole list. The cast requires the adapter to pass an
        // ArrayList.
        if (path.contains("mp4")) {
            mPresenter.onOpenFile(path);
        } else {
            PictureConfig pictureConfig = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) list)
                    .setPosition(pos)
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
        // Request codes without a case are ignored.
        switch (requestCode) {
            case 3:
                //拍照返回
                if (resultCode == Activity.RESULT_OK) {
                    // Decodes the cached capture and copies it into the camera directory. The name
                    // is yyyyMMddHHmmss plus five random digits, so two saves in the same second
                    // differ only in those digits.
                    Bitmap bitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                    String path = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss")
                            + DateUtils.randomDigits(5) + ".jpg";
                    if (BitmapUtils.saveBitmap(path, bitmap)) {
                        // The bitmap is recycled only after a successful save, and only then does
                        // editing start.
                        if (!bitmap.isRecycled())
                            bitmap.recycle();
                        mPresenter.toPictureEditView(path);
                    } else
                        showMsg("图片保存失败,请重试");
                }
                break;
            case 4:
                //编辑图片返回
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The editor returns a path and a time, and both go unchanged to addFile.
                    String path = data.getStringExtra("key_image_path");
                    String time = data.getStringExtra("key_image_Time");
                    mPresenter.addFile(path, time);
                }
                break;
            case 5:
                //录像返回
                if (resultCode == Activity.RESULT_OK) {
                    Log.e("videoName", "压缩前：" + videoName);
                    // The output name uses yyyyMMdd_HHmmss in the system locale, giving
                    // out_VID_<stamp>.mp4 under outputDir.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale());
                    Date date = new Date();
                    String path = outputDir + File.separator + "out_VID_" + dateFormat.format(date) + ".mp4";
                    // Compression runs asynchronously. Only onSuccess adds a file, and that file
                    // is the compressed output, not the original recording. onFail hides the
                    // progress indicator and tells the user to record again.
                    VideoCompress.compressVideoLow(videoName, path, new VideoCompress.CompressListener() {
                        @Override
                        public void onStart() {
                            // Shows the progress indicator and records the start time for the log.
                            setProgressVisible(true);
                            startTime = System.currentTimeMillis();
                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", getLocale());
                            Util.writeFile(getActivity(), "Start at: " + sdf.format(new Date()) + "\n");
                        }

                        @Override
                        public void onSuccess() {
                            endTime = System.currentTimeMillis();
                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", getLocale());
                            Util.writeFile(getActivity(), "End at: " + sdf.format(new Date()) + "\n");
                            // Integer division, so 4500 ms is logged as 4s.
                            Util.writeFile(getActivity(), "Total: " + (endTime - startTime) / 1000 + "s" + "\n");
                            Util.writeFile(getActivity());
                            setProgressVisible(false);
                            MediaScanUtil.scanFile(getActivity(), videoName);
                            // The compressed path is added with the current time formatted as
                            // yyyy/MM/dd HH:mm:ss.
                            mPresenter.addFile(path, DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss"));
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
                break;
            case 9:
                //选择图片
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The progress indicator is shown first, and the decode-and-save work is
                    // handed to run. Only the first selected picture is used.
                    setProgressVisible(true);
                    run(new Runnable() {
                        @Override
                        public void run() {
                            List<String> picStrings = data.getStringArrayListExtra(
                                    "select_result");
                            // The numbered messages tell the failing step apart: (1) nothing
                            // selected, (2) the file could not be decoded, (3) the save failed.
                            // Each failure path hides the progress indicator itself.
                            if (picStrings == null || picStrings.size() == 0) {
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试(1)");
                            } else {
                                Bitmap bitmap = BitmapFactory.decodeFile(picStrings.get(0));
                                if (bitmap == null) {
                                    setProgressVisible(false);
                                    showMsg("图片保存失败,请重试(2)");
                                } else {
                                    final String path = AppDirs.getCameraDir() + DateUtils
                                            .formatCurrentTime("yyyyMMddHHmmss")
                                            + DateUtils.randomDigits(5) + ".jpg";
                                    if (BitmapUtils.saveBitmap(path, bitmap)) {
                                        if (!bitmap.isRecycled())
                                            bitmap.recycle();
                                        // Hiding progress and opening the editor are handed to
                                        // post once the copy has been saved.
                                        post(new Runnable() {
                                            @Override
                                            public void run() {
                                                setProgressVisible(false);
                                                mPresenter.toPictureEditView(path);
                                            }
                                        });
                                    } else {
                                        setProgressVisible(false);
                                        showMsg("图片保存失败,请重试(3)");
                                    }
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Picks the primary locale, using the locale list on Android N and later and the deprecated
     * single locale field before that.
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
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        // Index 0 is the user's top-ranked locale.
        return config.getLocales().get(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list on every resume, including returns from the camera, editor and viewer.
        mPresenter.initFileList();
    }
}
