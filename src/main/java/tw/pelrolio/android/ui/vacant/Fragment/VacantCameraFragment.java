/*
 * Lets an inspector attach photos and short videos to a vacant-management point, list the point's
 * existing files in a grid, and upload or delete them. The fragment is the passive view of an MVP
 * pair: it builds the presenter in onCreateView, forwards clicks and activity results to it, and
 * runs the network calls the presenter asks for. Captures go through the system camera. Photos are
 * then saved under a generated name and sent to an editor. Videos are compressed before being
 * handed back to the presenter. After uploads or deletes succeed, the presenter's initData reloads
 * the file list.
 */
package tw.pelrolio.android.ui.vacant.Fragment;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.quality.FileAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.databinding.PhotoPickBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.service.response.BaseResBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.Util;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.VideoCompress;
import tw.pelrolio.android.ui.vacant.Contract.VacantCameraFragmentContract;
import tw.pelrolio.android.ui.vacant.Impl.VacantCameraFragmentPresenterImpl;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.MediaScanUtil;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * 空置管理中的拍照fragment
 */

public class VacantCameraFragment extends BaseNewFragment implements FileAdapter.FileActionListener, VacantCameraFragmentContract.VacantCameraFragmentView {
    /**
     * Data-binding root for the layout; it holds the recycler view and the picture and camera
     * buttons used below.
     */
    private PhotoPickBinding mBinding;
    /**
     * Created in onCreateView, so every callback that uses it depends on the view having been
     * created first.
     */
    private VacantCameraFragmentContract.VacantCameraFragmentPresenter mPresenter;
    private FileAdapter mAdapter;
    /**
     * Absolute path of the video the camera app is asked to write; it must outlive process
     * recreation because the result arrives later in onActivityResult case 5.
     */
    private String videoName;
    /**
     * The start and end stamps only feed the elapsed-time line written after compression, e.g.
     * 1000 ms and 6500 ms log "Total: 5s" through integer division.
     */
    private long startTime;               // 开始压缩时间戳
    private long endTime;                 // 结束压缩时间戳
    /**
     * Compressed videos are written into the public Downloads directory, not the app's own file
     * dir where the raw recording lives.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching because the framework adds the returned root to
        // the container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_vacant_camera, container, false);
        // Passing this gives the presenter its view reference before onActivityCreated calls init.
        mPresenter = new VacantCameraFragmentPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the pending video path so a recording finished while the process was killed can
        // still be found and compressed.
        if (savedInstanceState != null) {
            videoName = savedInstanceState.getString("videoName", videoName);
        }
        // The fragment arguments go to the presenter, which is left to read the task and point
        // identifiers from them.
        mPresenter.init(getArguments());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onActivityCreated; the key must match there.
        outState.putString("videoName", videoName);
    }

    @Override
    public void initRecycleView() {
        mAdapter = new FileAdapter(getContext(), this);
        // Three-column grid; per-item span sizes come from SectionSpanSizeLookup over the same
        // adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, gridLayoutManager));
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // The picture button calls toCameraView(true) and the camera button calls
        // toLlCamera(false); getPicture and getCamera below make the same two calls for callers
        // outside the fragment.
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

    public void getPicture() {
        mPresenter.toCameraView(true);
    }

    public void getCamera() {
        mPresenter.toLlCamera(false);
    }

    @Override
    public void setFileList(List<FileTypeBean> mPictureList) {
        // The adapter is limited to the user's own files and shows delete controls; onDelClick
        // receives those deletes.
        mAdapter.setFileTypes(mPictureList);
        mAdapter.setOnlyOwnFiles(true);
        mAdapter.setDeleteEnabled(true);
    }

    @Override
    public void getTaskPointFiles(String pointID) {
        // Loads the point's files. The body is parsed as a BaseResponseBean, and its data field is
        // turned back into JSON text and parsed again as a list of PointFile.
        addRequest(ApiService.getTaskPointFiles(pointID), new BaseObserver2<String>() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onSuccess(String baseResBean) {
                BaseResponseBean res = new Gson().fromJson(baseResBean, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (res.isResult()) {
                    String jStr = res.getData().toString();
                    List<PointFile> mList = new Gson().fromJson(jStr, new TypeToken<List<PointFile>>() {
                    }.getType());
                    mPresenter.setFileList(mList);
                } else {
                    // On a false result, the presenter is given null rather than an empty list,
                    // and the server's data text is shown as the message.
                    mPresenter.setFileList(null);
                    showMsg(res.getData().toString());
                }
            }

            // Network failures show nothing here; only onFinish hides the progress indicator.
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {

            }
        });
    }

    @Override
    public void showSelectDialog() {
        // Bottom action sheet reusing the inspection dialog layout. The two option rows are
        // relabelled, and each passes its own label text to setPicType as the type value.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        TaskHintBinding dialog_inspectionBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialog_inspectionBinding.getRoot());
        Window window = dialog.getWindow();
        // Everything, including show(), sits inside the null check, so no dialog appears if the
        // window is unavailable.
        if (window != null) {
            // Bottom gravity, zero decor padding and a MATCH_PARENT width make the sheet span the
            // full screen width at the bottom.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            window.setAttributes(lp);
            dialog_inspectionBinding.hintText.setText("请选择拍照类型");
            dialog_inspectionBinding.downloadTaskText.setText("正常图片");
            dialog_inspectionBinding.downloadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialog_inspectionBinding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    mPresenter.setPicType("正常图片");
                }
            });
            dialog.show();
            dialog_inspectionBinding.uploadTaskText.setText("问题图片");
            dialog_inspectionBinding.uploadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialog_inspectionBinding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题图片");
                }
            });
            dialog_inspectionBinding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void showVideoDialog() {
        // Same sheet as showSelectDialog, but the two options pass the video labels to setPicType
        // instead of the picture ones.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        TaskHintBinding dialog_inspectionBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(dialog_inspectionBinding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            window.setAttributes(lp);
            dialog_inspectionBinding.hintText.setText("请选择拍照类型");
            dialog_inspectionBinding.downloadTaskText.setText("正常视频");
            dialog_inspectionBinding.downloadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialog_inspectionBinding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    mPresenter.setPicType("正常视频");
                }
            });
            dialog.show();
            dialog_inspectionBinding.uploadTaskText.setText("问题视频");
            dialog_inspectionBinding.uploadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            dialog_inspectionBinding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题视频");
                }
            });
            dialog_inspectionBinding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }


    @Override
    public void toCameraView(int options) {
        // From API 23, permissions are checked at run time. Missing storage permission only shows
        // a message. Missing camera permission requests it with code 1 and launches nothing, so
        // the user has to tap again once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isHasStoragePermission = Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean isHasCameraPermission = getActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (!isHasStoragePermission) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (!isHasCameraPermission) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes to a fixed cache file, image.jpg, so each capture
                    // overwrites the last; onActivityResult case 3 reads that same path back.
                    File file = new File(AppDirs.getCacheDir(), "image.jpg");
                    // From API 23 the output location is shared through a FileProvider content
                    // URI; the older branch below passes a plain file URI instead.
                    Uri uri = FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    // The caller-supplied code comes back as requestCode in onActivityResult, and
                    // that method's switch decides what happens with the image.
                    startActivityForResult(intent, options);
                }
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File fileew1 = new File(AppDirs.getCacheDir(), "image.jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileew1));
            startActivityForResult(intent, options);
        }
    }

    @Override
    public void toRecordView(int options) {
        // Same permission gate as toCameraView, but a camera request made here uses code 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isHasStoragePermission = Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean isHasCameraPermission = getActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (!isHasStoragePermission) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (!isHasCameraPermission) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.media.action.VIDEO_CAPTURE");
                    intent.addCategory("android.intent.category.DEFAULT");
                    // Each recording gets a fresh name from the current millisecond in the app
                    // file dir, stored in videoName so case 5 can compress it.
                    videoName = AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";
                    File myFile = new File(videoName);
                    Uri uri = FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), myFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    // Quality 1 asks for high quality, and the duration limit caps the clip at 10
                    // seconds.
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                    startActivityForResult(intent, options);
                }
            }
        } else {
            Intent intent = new Intent();
            intent.setAction("android.media.action.VIDEO_CAPTURE");
            intent.addCategory("android.intent.category.DEFAULT");
            videoName = AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";
            File fileew1 = new File(videoName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileew1));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            startActivityForResult(intent, options);
        }
    }

    @Override
    public void toPictureEdiTerView(String pickPath, String time) {
        Intent intent = new Intent();
        // Starts the editor with the saved picture path and the time label. Its result returns
        // under code 4, which onActivityResult turns into presenter.addFile.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", pickPath);
        intent.putExtra("point_name", time);
        startActivityForResult(intent, 4);
    }

    @Override
    public void uploadTemporaryPic(String[] picPath) {
        // One buffer is shared by all the parallel upload callbacks. Each success appends its URL
        // plus a comma, prefixed with the service base URL when the server returns a relative
        // path.
        StringBuffer stringBuffer = new StringBuffer();
        for (String path : picPath) {
            addRequest(ApiService.postUploadingImage(path, "ComprehensiveInspection"), new BaseObserver2<String>() {
                @Override
                protected void onStart() {
                    setProgressVisible(true);
                }

                @Override
                protected void onFinish() {
                    setProgressVisible(false);
                }

                @Override
                protected void onSuccess(String s) {
                    BaseResBean res = new Gson().fromJson(s, BaseResBean.class);
                    if (res.isResult()) {
                        if (!res.getData().startsWith("http")) {
                            stringBuffer.append(App.getApplication().getString(R.string.service));
                        }
                        stringBuffer.append(res.getData()).append(",");
                        String path_rull = stringBuffer.toString();
                        String[] mString = path_rull.split(",");
                        // Completion is detected by counting: with two paths, the first success
                        // gives "a," (1 part) and the second gives "a,b," (2 parts, since split
                        // drops the trailing empty string), which matches picPath.length. If any
                        // upload fails, the count never matches and the presenter is not called.
                        if (mString.length == picPath.length) {
                            // Strips the trailing comma before passing the joined URL list to the
                            // presenter.
                            String new_path_full = path_rull.substring(0, path_rull.length() - 1);
                            mPresenter.uploadTemporaryPicData(new_path_full);
                            // This inner loop variable shadows the outer one and rescans every
                            // local file once all uploads have finished.
                            for (String path : picPath){
                                MediaScanUtil.scanFile(getActivity(), path);
                            }
                        }
                    } else {
                        showMsg(res.getData());
                    }

                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                    showMsg(msg);
                }
            });
        }
    }

    @Override
    public void uploadTemporaryPicData(String taskNum, String pointId, String mType, String mName, String filePath, String path) {
        // Records the uploaded file against the task point. No progress indicator is shown, and a
        // successful save triggers initData to reload the list.
        addRequest(ApiService.getSaveTaskPointFiles(taskNum, pointId, mType, mName, filePath, path), new BaseObserver2<String>() {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }

            @Override
            protected void onSuccess(String baseResBean) {
                // The server's data text is shown whether the save succeeded or not.
                BaseResponseBean res = new Gson().fromJson(baseResBean, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(res.getData().toString());
                if (res.isResult()) {
                    mPresenter.initData();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }
        });
    }

    @Override
    public void toPictureView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override
    public void toVideoView(String path) {
        // Hands the path to any installed player as an mp4 view intent; a missing player is not
        // handled here.
        Uri uri = Uri.parse(path);
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setDataAndType(uri, "video/mp4");
        startActivity(it);
    }

    @Override
    public void RemoveTaskPointFile(String taskId) {
        // Deletes one file by id. Like uploadTemporaryPicData, it shows the server message and
        // reloads the list through initData only when the result is true.
        addRequest(ApiService.RemoveTaskVacantFile(taskId), new BaseObserver2<String>() {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }

            @Override
            protected void onSuccess(String baseResBean) {
                BaseResponseBean res = new Gson().fromJson(baseResBean, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(res.getData().toString());
                if (res.isResult()) {
                    mPresenter.initData();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }
        });
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    public void onClick(String path) {
        mPresenter.onOpenFile(path);
    }

    @Override
    public void onListClick(int position, String path, List<String> pathList) {
        // A path containing "mp4" anywhere counts as a video and goes to the presenter. Any other
        // path opens the image pager over the whole list at the tapped position.
        if (path.contains("mp4")) {
            mPresenter.onOpenFile(path);
        } else {
            // The cast needs pathList to be an ArrayList at run time.
            PictureConfig mPictureConfig = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) pathList)
                    .setPosition(position)
                    .setDownloadPath("pictureviewer")
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.sync_no_imgae)
                    .build();
            ImagePagerActivity.startActivity(getContext(), mPictureConfig);
        }
    }

    @Override
    public void onDelClick(String path) {
        mPresenter.onDelFile(path);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the grid after returning from the camera,
        // editor or pager.
        mPresenter.initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // Case 3 is the photo result: it decodes the fixed cache image, then re-saves
                    // it under the camera dir with a timestamp plus 5 random digits so each photo
                    // keeps its own file.
                    Bitmap bmp = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                    String path = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    boolean isOk = BitmapUtils.saveBitmap(path, bmp);
                    if (!isOk) {
                        showMsg("图片保存失败,请重试");
                    } else {
                        // The bitmap is recycled only after a successful save, before the path is
                        // sent on to the editor.
                        if (!bmp.isRecycled()) bmp.recycle();
                        mPresenter.toPictureEdiTerView(path);
                    }
                }
                break;
            case 4:
                // Case 4 is the editor result; the edited path and its time label are added
                // through the presenter.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String path = data.getStringExtra("key_image_path");
                    String pickPath = data.getStringExtra("key_image_Time");
                    mPresenter.addFile(path, pickPath);
                }
                break;
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    // 压缩视频
                    Log.e("videoName", "压缩前："+ videoName);
                    // Case 5 is the video result. The output name uses second precision, so two
                    // compressions in the same second would produce the same file name.
                    String outPutUri = outputDir + File.separator + "out_VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";
                    // The raw recording in videoName is compressed into outPutUri; only the
                    // compressed file is added to the list, stamped with the current time.
                    VideoCompress.compressVideoLow(videoName, outPutUri, new VideoCompress.CompressListener() {
                        @Override
                        public void onStart() {
                            setProgressVisible(true);
                            startTime = System.currentTimeMillis();
                            // Start, end and total lines are written through Util.writeFile for
                            // timing; the final no-text call comes after them.
                            Util.writeFile(getActivity(), "Start at: " + new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()) + "\n");                 }

                        @Override
                        public void onSuccess() {
                            endTime = System.currentTimeMillis();
                            Util.writeFile(getActivity(), "End at: " + new SimpleDateFormat("HH:mm:ss", getLocale()).format(new Date()) + "\n");
                            Util.writeFile(getActivity(), "Total: " + (endTime - startTime) / 1000 + "s" + "\n");
                            Util.writeFile(getActivity());
                            setProgressVisible(false);
                            // The raw recording is media-scanned, while the compressed file is
                            // handed to addFile.
                            MediaScanUtil.scanFile(getActivity(), videoName);
                            mPresenter.addFile(outPutUri, DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss"));
                        }

                        @Override
                        public void onFail() {
                            setProgressVisible(false);
                            showMsg("视频保存失败,请重试");
                        }

                        // Progress updates are ignored, so only the indicator shown in onStart
                        // signals the work.
                        @Override
                        public void onProgress(float percent) { }
                    });
                    }
                    break;
            case 9:
                // Case 9 takes a gallery selection and uses only the first path. Decoding and
                // saving run inside run(...), and the step back to the editor goes through
                // post(...). Each failure point hides progress and shows its own numbered message
                // (1) to (3).
                if (resultCode == Activity.RESULT_OK && data != null) {
                    setProgressVisible(true);
                    run(new Runnable() {
                        @Override
                        public void run() {
                            List<String> pathList = data.getStringArrayListExtra("select_result");
                            if (pathList == null || pathList.size() == 0) {
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试(1)");
                            } else {
                                Bitmap bmp = BitmapFactory.decodeFile(pathList.get(0));
                                if (bmp == null) {
                                    setProgressVisible(false);
                                    showMsg("图片保存失败,请重试(2)");
                                } else {
                                    String path = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                                    boolean isOk = BitmapUtils.saveBitmap(path, bmp);
                                    if (!isOk) {
                                        setProgressVisible(false);
                                        showMsg("图片保存失败,请重试(3)");
                                    } else {
                                        if (!bmp.isRecycled()) bmp.recycle();
                                        // The editor is opened only after the file is written and
                                        // the bitmap recycled.
                                        post(new Runnable() {
                                            @Override
                                            public void run() {
                                                setProgressVisible(false);
                                                mPresenter.toPictureEdiTerView(path);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picks the locale used for the date formats in case 5: the first entry of the locale list on
     * API 24 and up, the single config.locale field below that.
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

    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        // Index 0 is the user's top-priority locale in the configuration's list.
        return config.getLocales().get(0);
    }
}
