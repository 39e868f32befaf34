/*
 * A fragment that shows the files attached to one duty record in a sectioned grid and lets the
 * user add photos or short videos or delete files. The fragment acts as the view for a
 * ThisCameraPresenterImpl: the presenter calls into it to build the list, start network requests,
 * open dialogs and launch capture or viewer screens, and each callback reports results back to the
 * presenter. A captured photo goes from a fixed cache file to a timestamped copy, then through the
 * picture editor, and then to the presenter's addFile. A recorded video is compressed into the
 * Downloads directory before it reaches addFile. The path of a recording in progress is kept in
 * videoName, which survives recreation through the saved instance state.
 */
package tw.pelrolio.android.ui.OnDuty.Fragment;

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
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.visit.FileGroupAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.databinding.PhotoPickBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.service.response.BaseResBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.OnDuty.Contract.ThisCameraContract;
import tw.pelrolio.android.ui.OnDuty.Impl.ThisCameraPresenterImpl;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.Util;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.VideoCompress;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.MediaScanUtil;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

public class ThisCameraFragment extends BaseNewFragment implements FileGroupAdapter.OnFileActionListener,ThisCameraContract.ThisCameraView {

    private PhotoPickBinding mBinding;
    private FileGroupAdapter mAdapter;
    private ThisCameraContract.ThisCameraPresenter mPresenter;
    /**
     * Destination directory for compressed videos; the compressed file is named from the current
     * time in onActivityResult.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    /**
     * Set in the compressor's onStart and onSuccess callbacks only to log how long compression
     * took.
     */
    private long startTime, endTime;
    /**
     * Full path of the latest recording, written by toRecordView before the capture app starts and
     * read when its result arrives, so it must survive the fragment being recreated in between.
     */
    private String videoName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is created here rather than in onActivityCreated because init is called
        // there and the presenter must already exist.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_vacant_camera, container, false);
        mPresenter = new ThisCameraPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a recreated fragment has a saved bundle; on a first start videoName keeps its
        // default, which the getString fallback also returns if the key is absent.
        if (savedInstanceState != null) {
            videoName = savedInstanceState.getString("videoName", videoName);
        }
        // The presenter decides from the fragment arguments what to load and which view methods to
        // call next.
        mPresenter.init(getArguments());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so a capture result that arrives after the activity was rebuilt still finds the
        // recording path.
        outState.putString("videoName", videoName);
    }

    @Override
    public void initRecycleView() {
        mAdapter = new FileGroupAdapter(getContext(), this);
        // Three columns, with per-item span widths supplied by SectionSpanSizeLookup reading the
        // adapter.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, manager));
        mBinding.rvMain.setLayoutManager(manager);
        mBinding.rvMain.setHasFixedSize(true);
        mBinding.rvMain.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvMain.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider));
        mBinding.rvMain.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // With a weight sum of 1 and the two sibling views gone, the remaining picture button gets
        // the whole row.
        mBinding.llView.setWeightSum(1);
        mBinding.viewMain.setVisibility(View.GONE);
        mBinding.llCamera.setVisibility(View.GONE);
        mBinding.llPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture button does not launch the camera itself; the presenter decides what
                // happens next, such as showing the type dialog.
                mPresenter.toCameraView(true);
            }
        });
    }

    @Override
    public void getFiles(String dutyId) {
        // The response is parsed twice: first as a generic envelope, then its data field is turned
        // back into text and parsed as a list of PointFile.
        addRequest(ApiService.getDutyFileList(dutyId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean bean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    List<PointFile> list = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<PointFile>>() {
                    }.getType());
                    mPresenter.setFileList(list);
                } else {
                    // A failed result still reaches the presenter, as null, and the server's data
                    // text is shown as the message.
                    mPresenter.setFileList(null);
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {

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
    public void setFileList(List<FileTypeBean> list) {
        // Each call replaces the adapter's types and switches on both owner-only and deletable
        // modes again.
        mAdapter.setFileTypes(list);
        mAdapter.setOwnerOnly(true);
        mAdapter.setDeletable(true);
    }

    @Override
    public void showSelectDialog() {
        // Builds a full-width sheet docked at the bottom of the screen; if the dialog has no
        // window, nothing is configured and the dialog is never shown.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        TaskHintBinding view = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null,false);
        dialog.setContentView(view.getRoot());
        Window dialogWindow = dialog.getWindow();
        if(dialogWindow!=null){
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0,0,0,0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin=0;
            dialogWindow.setAttributes(lp);
            view.hintText.setText("请选择拍照类型");
            view.downloadTaskText.setText("正常图片");
            view.downloadTaskText.setTextColor(ContextCompat.getColor(getContext(),R.color.pager_title_color));
            view.downloadTaskText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The label text is passed verbatim as the picture type, so changing the label
                    // also changes the value the presenter receives.
                    mPresenter.setPicType("正常图片");

                }
            });
            // The dialog is shown before the second option and cancel handlers are attached; they
            // take effect because they are set before the user can tap.
            dialog.show();
            view.uploadTaskText.setText("问题图片");
            view.uploadTaskText.setTextColor(ContextCompat.getColor(getContext(),R.color.pager_title_color));
            view.uploadTaskText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题图片");
                }
            });
            view.cancelText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void showVideoDialog() {
        // Same bottom sheet as showSelectDialog, but the two options carry video type labels while
        // the prompt text stays the same.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        TaskHintBinding view = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null,false);
        dialog.setContentView(view.getRoot());
        Window dialogWindow = dialog.getWindow();
        if(dialogWindow!=null){
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0,0,0,0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin=0;
            dialogWindow.setAttributes(lp);
            view.hintText.setText("请选择拍照类型");
            view.downloadTaskText.setText("正常视频");
            view.downloadTaskText.setTextColor(ContextCompat.getColor(getContext(),R.color.pager_title_color));
            view.downloadTaskText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // As with photos, the label string itself is the type value handed to the
                    // presenter.
                    mPresenter.setPicType("正常视频");

                }
            });
            dialog.show();
            view.uploadTaskText.setText("问题视频");
            view.uploadTaskText.setTextColor(ContextCompat.getColor(getContext(),R.color.pager_title_color));
            view.uploadTaskText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题视频");
                }
            });
            view.cancelText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toCameraView(int resultCodeCamera) {
        // From Android 6.0 permissions are checked at run time; storage access is not requested
        // here, only reported, while the camera permission is requested with request code 1 and
        // the capture is not started in that call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // Every capture targets the same cache file, so each new photo overwrites the
                    // previous one until onActivityResult copies it.
                    File file = new File(AppDirs.getCacheDir(), "image.jpg");
                    intent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), file)
                    );
                    startActivityForResult(intent, resultCodeCamera);
                }
            }
        } else {
            // 默认方式
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            File photoFile = new File(AppDirs.getCacheDir(), "image.jpg");
            // Below Android 6.0 a plain file URI is passed to the camera app.
            Uri uri = Uri.fromFile(photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, resultCodeCamera);
        }
    }

    @Override
    public void toRecordView(int resultCodeCamera) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // Mirrors toCameraView: a missing storage permission only shows a message, and a
            // missing camera permission is requested with code 2 and the recording is not started.
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            }
            else
            {
                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                {
                    requestPermissions(new String[] { Manifest.permission.CAMERA }, 2);
                }
                else
                {
                    Intent intent = new Intent();
                    intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The name is the file directory string followed directly by the current
                    // millisecond time, so each recording gets a new file and the path is kept in
                    // videoName for the result handler.
                    videoName = AppDirs.getFileDir()+System.currentTimeMillis()+".mp4";
                    File file = new File(videoName);
                    intent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), file)
                    );
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//画质 0低 1高
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10); //录制时长上限10秒
                    startActivityForResult(intent, resultCodeCamera);
                }
            }
        }
        else
        {
            // 默认方式
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Pre-6.0 path with the same naming as above, but the camera app receives a plain file
            // URI.
            videoName = AppDirs.getFileDir()+System.currentTimeMillis()+".mp4";
            File file = new File(videoName);
            Uri uri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//画质 0低 1高
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10); //录制时长上限10秒
            startActivityForResult(intent, resultCodeCamera);
        }
    }

    @Override
    public void toPictureEdiTerView(String filePath, String picType) {
        Intent intent = new Intent();
        // SINGLE_TOP keeps the editor from stacking a second copy if it is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", filePath);
        intent.putExtra("point_name", picType);
        // Request code 4 is handled in onActivityResult, which reads the edited path and a time
        // value back from the result.
        startActivityForResult(intent, 4);
    }

    @Override
    public void uploadTemporaryPic(String[] filePath) {
        // Shared by every request started in the loop; each successful upload appends one URL and
        // a comma.
        StringBuffer stringBuffer = new StringBuffer();
        for (String path : filePath) {
            // One upload request is made per local path, and responses may arrive in any order, so
            // the joined list follows completion order rather than the input order.
            addRequest(ApiService.postUploadingImage(path,"ComprehensiveInspection"), new BaseObserver2<String>() {
                @Override
                protected void onSuccess(String s) {
                    BaseResBean fileTask = new Gson().fromJson(s, BaseResBean.class);
                    if (fileTask.isResult()) {
                        // A server path that does not already start with http is prefixed with the
                        // service base string from resources.
                        if (!fileTask.getData().startsWith("http"))
                            stringBuffer.append(App.getApplication().getString(R.string.service));
                        stringBuffer.append(fileTask.getData()).append(",");
                        String value = stringBuffer.toString();
                        // Completion is detected by counting entries: for two paths, after the
                        // first success the buffer is "u1," which splits into 1 entry, and after
                        // the second it is "u1,u2," which splits into 2 and matches the input
                        // length.
                        if (value.split(",").length == filePath.length) {
                            // The trailing comma is removed before the joined URLs go to the
                            // presenter, for example "u1,u2," becomes "u1,u2".
                            mPresenter.uploadTemporaryPicData(value.substring(0,value.length()-1));
                            for (String s1 : filePath) {
                                // Each local file is passed to the media scanner only after all
                                // uploads have succeeded.
                                MediaScanUtil.scanFile(getActivity(),s1);
                            }
                        }
                    } else {
                        showMsg(fileTask.getData());
                    }
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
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
    }

    @Override
    public void uploadTemporaryPicData(String filePath, String picType) {
        // Registers an already uploaded file path with its type on the server; no progress
        // indicator is shown for this request.
        addRequest(ApiService.getAddDutyFile(filePath, picType), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean bean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The server message is shown whether or not the call succeeded, and the list
                // reloads only on success.
                showMsg(bean.getData().toString());
                if (bean.isResult()) {
                    mPresenter.initData();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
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
        // The path is opened by any app that handles video/mp4, whether it is a remote URL or a
        // local URI.
        Uri uri = Uri.parse(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    @Override
    public void RemoveTaskPointFile(String fileId) {
        // Deletes by server file id; like the add request, it shows the server message and reloads
        // the list only on success.
        addRequest(ApiService.getDelDutyFile(fileId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean bean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(bean.getData().toString());
                if (bean.isResult()) {
                   mPresenter.initData();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void exit() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onListClick(int position, String url, List<String> imageUrls) {
        // Any URL containing "mp4" anywhere is treated as a video and sent to the presenter;
        // everything else opens the image pager.
        if (url.contains("mp4")) {
            mPresenter.onOpenFile(url);
        } else {
            // The cast needs the adapter to pass an ArrayList instance; the pager starts at the
            // tapped position within that list.
            ArrayList<String> listData = (ArrayList<String>) imageUrls;
            PictureConfig config = new PictureConfig.Builder()
                    .setListData(listData) // 图片数据List<String> list
                    .setPosition(position) // 图片下标（从第position张图片开始浏览）
                    .setDownloadPath("pictureviewer") // 图片下载文件夹地址
                    .setIsShowNumber(true) // 是否显示数字页码
                    .needDownload(true) // 是否显示下载按钮
                    .setPlacrHolder(R.mipmap.sync_no_imgae) // 占位符
                    .build();
            ImagePagerActivity.startActivity(getContext(), config);
        }
    }

    @Override
    public void onDelClick(String s) {

    }

    @Override
    public void onDelClick(PointFile info) {
        // Only the file id is passed on; the presenter decides whether and how to call
        // RemoveTaskPointFile.
        mPresenter.onDelFile(info.getFileId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list on every resume, including a return from the camera, editor or viewer,
        // so added or deleted files show up.
        mPresenter.initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the fixed cache file that toCameraView asked the camera app to write.
                    Bitmap bitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                    // The copy's name is a second-resolution timestamp plus five random digits,
                    // which keeps two photos taken in the same second from sharing a name.
                    String strPath = AppDirs.getCameraDir() + DateUtils.formatCurrentTimeWithPattern("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    if (!BitmapUtils.saveBitmap(strPath, bitmap)) {
                        showMsg("图片保存失败,请重试");
                    } else {
                        // The bitmap is released only after it has been saved; on failure the user
                        // is asked to retry and the editor is not opened.
                        if (!bitmap.isRecycled()) bitmap.recycle();
                        mPresenter.toPictureEdiTerView(strPath);
                    }
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The editor returns the edited image path and a time string, which are
                        // passed to addFile as its path and second argument.
                        String outValue = data.getStringExtra("key_image_path");
                        String picType = data.getStringExtra("key_image_Time");
                        mPresenter.addFile(outValue,picType);
                    }
                }
                break;
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    // videoName here is the recording path set by toRecordView, or restored from
                    // the saved state after recreation.
                    Log.e("videoName","压缩前："+videoName);
                    // The compressed copy goes to outputDir with a second-resolution name such as
                    // out_VID_yyyyMMdd_HHmmss.mp4, using the device locale for the digits.
                    final String destPath = outputDir + File.separator + "out_VID_"
                            + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";
                    VideoCompress.compressVideoLow(videoName, destPath, new VideoCompress.CompressListener() {
                        @Override
                        public void onStart() {
                            setProgressVisible(true);
                            // Compression start and end are logged through Util.writeFile; the
                            // total is whole seconds by integer division, so 12500 ms is written
                            // as 12s.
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
                            // The original recording is given to the media scanner, while the
                            // compressed copy is what gets added, with the current time as its
                            // second argument.
                            MediaScanUtil.scanFile(getActivity(),videoName);
                            mPresenter.addFile(destPath, DateUtils.formatCurrentTimeWithPattern("yyyy/MM/dd HH:mm:ss"));
                        }

                        @Override
                        public void onFail() {
                            setProgressVisible(false);
                            // On failure only the progress indicator is cleared and a message is
                            // shown, and nothing is added.
                            showMsg("视频压缩失败,请重试");

                        }

                        @Override
                        public void onProgress(float percent) {
                        }
                    });
                }
                break;
            case 9:
                // Handles a picker result; the decode and save are handed to the base class's run,
                // and the editor launch to its post.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    setProgressVisible(true);
                    run(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first selected path is used; the numbered messages (1), (2)
                            // and (3) tell apart an empty selection, an undecodable file and a
                            // failed save.
                            List<String> pathList = data.getStringArrayListExtra("select_result");
                            if (pathList == null || pathList.size() == 0) {
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试(1)");
                                return;
                            }
                            Bitmap bitmap = BitmapFactory.decodeFile(pathList.get(0));
                            if (bitmap == null) {
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试(2)");
                                return;
                            }
                            // Same naming rule as the camera path: a timestamp plus five random
                            // digits under the camera directory.
                            final String strPath = AppDirs.getCameraDir() + DateUtils.formatCurrentTimeWithPattern("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                            if (!BitmapUtils.saveBitmap(strPath, bitmap)) {
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试(3)");
                            } else {
                                if (!bitmap.isRecycled()) bitmap.recycle();
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The progress indicator is cleared in the same posted
                                        // step that opens the editor on the saved copy.
                                        setProgressVisible(false);
                                        mPresenter.toPictureEdiTerView(strPath);
                                    }
                                });

                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * The locale used to format the timestamps in video names and log lines; on Android 7.0 and
     * later the first entry of the configured locale list is used.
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

    public static Locale getSystemLocaleLegacy(Configuration config){
        // Before Android 7.0 the configuration holds a single locale in this field.
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config){
        // Annotated for API 24, where the configuration exposes an ordered locale list; entry 0 is
        // the user's preferred locale.
        return config.getLocales().get(0);
    }

}
