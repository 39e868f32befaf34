/*
 * Lets the user attach photos and videos to a task and room record and shows the attachments
 * already stored on the server in a three-column grid. The fragment works as the view half of a
 * presenter pair. It creates the presenter in onCreateView and initialises it in
 * onActivityCreated, then forwards clicks and results to it. The presenter calls back through the
 * CameraView methods here to open dialogs, launch the camera, recorder, gallery picker and image
 * editor, and run the network requests. Every request reports success through a Gson-parsed
 * envelope, and every successful upload or delete calls initData again. Captured media comes back
 * through onActivityResult keyed by request code: 3 for a camera photo, 4 for the editor's output,
 * 5 for a recorded video and 9 for a gallery pick.
 */
package tw.pelrolio.android.ui.Visit.Fragment;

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

import me.nereo.multi_image_selector.MultiImageSelector;
import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.visit.FileGroupAdapter;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.databinding.PhotoPickBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.service.response.BaseResBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.Visit.Contract.CameraContract;
import tw.pelrolio.android.ui.Visit.Impl.CameraPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.Util;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.VideoCompress;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.MediaScanUtil;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Acts as both the adapter's click listener and the contract's view, so grid taps and presenter
 * commands all end up in this one object.
 */
public class CameraFragment extends BaseNewFragment implements FileGroupAdapter.OnFileActionListener, CameraContract.CameraView {
    /**
     * Created in initRecycleView; setFileList dereferences it, so the presenter must ask for the
     * list to be set up before it delivers any data.
     */
    private FileGroupAdapter mAdapter;
    /**
     * Created in onCreateView, so every method that calls the presenter assumes the view has
     * already been inflated.
     */
    private CameraContract.CameraPresenter mPresenter;
    private PhotoPickBinding mBinding;
    /**
     * Absolute path that the video recorder writes into. It is set just before the recorder starts
     * and read again in the request-code-5 result, so it is saved in the instance state in case
     * the fragment is recreated while the recorder is in front.
     */
    private String videoName;
    /**
     * Wall-clock milliseconds at the start and end of video compression, used only to write the
     * elapsed seconds to the log file.
     */
    private long startTime;
    private long endTime;
    /**
     * Compressed videos are written here, in the public Downloads folder, rather than next to the
     * original recording; the path is resolved once, when the fragment is constructed.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated through data binding so the click targets and the RecyclerView
        // are reached as binding fields.
        mBinding = (PhotoPickBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_vacant_camera, container, false);
        // The presenter receives this fragment as its view, which gives it access to every
        // CameraView method below.
        mPresenter = new CameraPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the pending recording path after recreation; the current value is the fallback
        // if the key is absent.
        if (savedInstanceState != null) {
            videoName = savedInstanceState.getString("videoName", videoName);
        }
        // Arguments may be null when the host set none; the presenter reads its task and room data
        // from them.
        mPresenter.init(getArguments());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending recording path so the request-code-5 result can still find the file
        // after process or fragment recreation.
        outState.putString("videoName", videoName);
    }

    /**
     * 初始化图片列表
     */
    @Override
    public void initRecycleView() {
        // Passing this as the listener routes onListClick and onDelClick from grid items back to
        // the fragment.
        mAdapter = new FileGroupAdapter(getContext(), this);
        GridLayoutManager gr = new GridLayoutManager(getContext(), 3);
        // The lookup decides, for each position, how many of the three columns an item occupies,
        // based on what the adapter holds there.
        gr.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, gr));
        mBinding.recyclerView.setLayoutManager(gr);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化页面各种效果
     */
    @Override
    public void initListener() {
        /*照片*/
        mBinding.llPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons only notify the presenter; it decides which dialog or capture
                // screen follows.
                mPresenter.toCameraView(true);
            }
        });

        /*视频*/
        mBinding.llVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toLlCamera(false);
            }
        });
    }

    /**
     * 加载附件列表
     *
     * @param taskId
     * @param pointId
     */
    @Override
    public void getFiles(String taskId, String roomId) {
        // Fetches the attachment list for one task and room, showing the progress indicator from
        // start to finish of the request.
        addRequest(ApiService.getFileList(taskId, roomId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String bean) {
                // The body is parsed twice: first the envelope, then the string form of its data
                // as a list of PointFile.
                BaseResponseBean base = new Gson().fromJson(bean, new TypeToken<BaseResponseBean>() {
                }.getType());
                List<PointFile> list;
                if (base.isResult()) {
                    list = new Gson().fromJson(base.getData().toString(), new TypeToken<List<PointFile>>() {
                    }.getType());
                    // The presenter converts the raw PointFile list and later hands grouped data
                    // back through setFileList.
                    mPresenter.setFileList(list);
                } else {
                    // When result is false the list is cleared with null and the server's data
                    // text is shown as the message.
                    mPresenter.setFileList(null);
                    showMsg(base.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {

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
        // The owner-only and deletable flags are applied after the groups are set, so items in
        // this screen show delete actions for the current owner's files.
        mAdapter.setFileTypes(list);
        mAdapter.setOwnerOnly(true);
        mAdapter.setDeletable(true);
    }

    /**
     * 提示栏
     */
    @Override
    public void showSelectDialog() {
        // Builds a bottom action sheet from the shared inspection dialog layout, stretched to full
        // width with no decor padding.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        TaskHintBinding hintBinding = (TaskHintBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(hintBinding.getRoot());
        Window window = dialog.getWindow();
        // If the dialog has no window, nothing is configured and the dialog is never shown.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.horizontalMargin = 0;
            window.setAttributes(attributes);
            /*提示文字*/
            hintBinding.hintText.setText("请选择拍照类型");

            /*默认*/
            hintBinding.downloadTaskText.setText("拍照");
            hintBinding.downloadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            hintBinding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Choosing the normal picture option only records the type with the presenter;
                    // the presenter decides whether to open the camera next.
                    mPresenter.setPicType("正常图片");
                }
            });
            // The dialog is shown before the remaining listeners are attached; they are still set
            // on the UI thread before any click can be delivered, so every button works.
            dialog.show();

            /*相册*/
            hintBinding.uploadTaskText.setText("从相册选择");
            hintBinding.uploadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            hintBinding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Passes 9 to the presenter for the album path.
                    mPresenter.toSelectView(9);
                }
            });

            hintBinding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /*录像*/
    @Override
    public void showVideoDialog() {
        // The same bottom sheet layout is reused for video, with its two choices mapped to a
        // normal video or a problem video type.
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        TaskHintBinding hintBinding = (TaskHintBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        dialog.setContentView(hintBinding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.horizontalMargin = 0;
            window.setAttributes(attributes);
            /*提示文字*/
            hintBinding.hintText.setText("请选择拍照类型");

            /*默认*/
            hintBinding.downloadTaskText.setText("正常视频");
            hintBinding.downloadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            hintBinding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Only the video type string is recorded here; the recording itself is started
                    // through the presenter.
                    mPresenter.setPicType("正常视频");
                }
            });
            dialog.show();

            /*问题*/
            hintBinding.uploadTaskText.setText("问题视频");
            hintBinding.uploadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            hintBinding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.setPicType("问题视频");
                }
            });
            hintBinding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /*跳转到相机*/
    @Override
    public void toCameraView(int requestCode) {
// 6.0 以后需要动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, missing storage permission only shows a message and nothing is
            // requested. Missing camera permission is requested with code 1, and this call returns
            // without launching, so the camera opens only on a later call once both permissions
            // are granted.
            int permission = Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if ((permission != PackageManager.PERMISSION_GRANTED)) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                int camera = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
                if ((camera != PackageManager.PERMISSION_GRANTED)) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // 调用系统相机
                    File file = new File(AppDirs.getCacheDir(), "image.jpg");
                    // A FileProvider content URI is used because file URIs handed to another app
                    // throw on API 24 and above; the authority comes from getFileProviderName.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), file));
                    // 该值设为自定义的requestCode值，作为取到返回码的判断值
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 调用系统相机
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
            // 该值设为自定义的requestCode值，作为取到返回码的判断值
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 从相册选择
     *
     * @param requestCode
     */
    @Override
    public void toSelectView(int requestCode) {
// 单选
        MultiImageSelector.create().showCamera(false).count(1).single().start(this, requestCode);
    }

    /**
     * 拍摄
     *
     * @param requestCode
     */
    @Override
    public void toRecordView(int requestCode) {
        // 6.0 以后需要动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Uses the same permission sequence as photo capture, but requests the camera
            // permission with code 2.
            int permission = Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if ((permission != PackageManager.PERMISSION_GRANTED)) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                int camera = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
                if ((camera != PackageManager.PERMISSION_GRANTED)) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The file name is the current millisecond timestamp appended to the app's
                    // file directory, for example a time of 1234567890123 gives a name ending in
                    // 1234567890123.mp4.
                    videoName = AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";
                    File file = new File(videoName);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), file));
                    // Quality 1 asks the recorder for high quality, and the duration limit caps
                    // each clip at 10 seconds.
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                    // 该值设为自定义的requestCode值，作为取到返回码的判断值
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            Intent intent = new Intent();
            // 调用系统相机
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Below API 23, the same naming and limits apply but the output is passed as a file
            // URI.
            videoName = AppDirs.getFileDir() + System.currentTimeMillis() + ".mp4";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(videoName)));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            // 该值设为自定义的requestCode值，作为取到返回码的判断值
            startActivityForResult(intent, requestCode);
        }
    }

    /*打开图片编辑*/
    @Override
    public void toPictureEdiTerView(String path, String name) {
        Intent intent = new Intent();
        // The editor is started with request code 4, which the matching onActivityResult case uses
        // to read back the edited path and time.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("point_name", name);
        startActivityForResult(intent, 4);
    }

    /**
     * 上传临时照片
     *
     * @param paths
     */
    @Override
    public void uploadTemporaryPic(String[] paths) {
        // Uploads every path as a separate request and collects the returned URLs in one shared
        // buffer. The data record is submitted only once the buffer holds as many entries as there
        // are paths.
        final StringBuffer stringBuffer = new StringBuffer();
        for (final String path : paths) {
            addRequest(ApiService.postUploadingImage(path, "ComprehensiveInspection"), new BaseObserver2<String>() {
                @Override
                protected void onSuccess(String bean) {
                    BaseResBean base = new Gson().fromJson(bean, BaseResBean.class);
                    if (base.isResult()) {
                        if (!base.getData().startsWith("http")) {
                            // Relative paths returned by the server are prefixed with the service
                            // base address from resources, so every stored entry is a full URL.
                            stringBuffer.append(App.getApplication().getString(R.string.service));
                        }
                        stringBuffer.append(base.getData()).append(",");
                        String result = stringBuffer.toString();
                        // 全部上传完成后再提交
                        if (result.split(",").length == paths.length) {
                            mPresenter.uploadTemporaryPicData(result.substring(0, result.length() - 1));

                            for (String path : paths) {
                                // Each local file is passed to the media scanner once the whole
                                // batch is submitted.
                                MediaScanUtil.scanFile(getActivity(), path);
                            }
                        }
                    } else {
                        showMsg(base.getData());
                    }
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                    // A failed upload never appends to the buffer, so the count cannot reach the
                    // total and no data record is submitted for that batch.
                    showMsg(message);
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

    /**
     * 上传临时照片数据
     */
    @Override
    public void uploadTemporaryPicData(String taskId, String roomId, String image, String detailId) {
        // Attaches already-uploaded image URLs to a task, room and detail record; the server's
        // message is shown whatever the result, and a success reloads the list.
        addRequest(ApiService.getAddFile(taskId, roomId, image, detailId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String bean) {
                BaseResponseBean base = new Gson().fromJson(bean, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(base.getData().toString());
                if (base.isResult()) {
                    mPresenter.initData();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    /**
     * 打开图片
     *
     * @param path
     */
    @Override
    public void toPictureView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    /**
     * 打开视频
     */
    @Override
    public void toVideoView(String path) {
        // The path is parsed directly as a URI and handed to any app that can view video/mp4.
        Uri uri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    /*删除任务拍照*/
    @Override
    public void RemoveTaskPointFile(String fileId) {
        // Deletes one file by id; the server's message is always shown and a success reloads the
        // list through the presenter.
        addRequest(ApiService.getDelFile(fileId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String bean) {
                BaseResponseBean base = new Gson().fromJson(bean, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(base.getData().toString());
                if (base.isResult()) {
                    mPresenter.initData();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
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
        // Finishes the host activity, not just this fragment.
        getActivity().finish();
    }


    @Override
    public void onListClick(int position, String name, List<String> datas) {
        //判断等于视频
        if (name.contains("mp4")) {
            mPresenter.onOpenFile(name);
        } else {
            // The cast requires the adapter to pass an ArrayList, otherwise it throws
            // ClassCastException; browsing starts at the tapped position within the whole list.
            PictureConfig config = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) datas)//图片数据List<String> list
                    .setPosition(position)//图片下标（从第position张图片开始浏览）
                    .setDownloadPath("pictureviewer")//图片下载文件夹位置
                    .setIsShowNumber(true)//设置是否显示图片下标（默认启用）
                    .needDownload(true)//是否支持下载（默认支持）
                    .setPlacrHolder(R.mipmap.sync_no_imgae)
                    .build();

            ImagePagerActivity.startActivity(getContext(), config);
        }
    }

    @Override
    public void onDelClick(String urls) {

    }

    @Override
    public void onDelClick(PointFile file) {
        // Only the file id is forwarded; the presenter then calls RemoveTaskPointFile.
        mPresenter.onDelFile(file.getFileId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads data on every resume, including after returning from the camera, editor, viewer
        // or a settings screen.
        mPresenter.initData();
    }

    /**
     * 返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3: // 拍照
                if (resultCode == Activity.RESULT_OK) {
                    // Reads back the shared image.jpg that the camera wrote and copies it into the
                    // camera directory under a unique name.
                    Bitmap bitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir()
                            + File.separator + "image.jpg");
                    // The name is 14 timestamp digits from yyyyMMddHHmmss followed by 5 random
                    // digits, which keeps two captures in the same second apart.
                    String filePath = AppDirs.getCameraDir() + DateUtils.formatCurrentTimeWithPattern("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    if (!BitmapUtils.saveBitmap(filePath, bitmap)) {
                        showMsg("图片保存失败,请重试");
                    } else {
                        if (!bitmap.isRecycled()) {
                            // The bitmap is recycled only after a successful save, and the editor
                            // then works on the copied file, not the cache file.
                            bitmap.recycle();
                        }
                        mPresenter.toPictureEdiTerView(filePath);
                    }
                }
                break;
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    Log.e("videoName", "压缩前：" + videoName);

                    // The compressed copy is named out_VID_ plus a yyyyMMdd_HHmmss timestamp in
                    // the device locale and is written to outputDir.
                    final String destPath = outputDir + File.separator + "out_VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";

                    // Compresses the recorded file named by videoName; the progress indicator
                    // stays up from onStart until onSuccess or onFail.
                    VideoCompress.compressVideoLow(videoName, destPath, new VideoCompress.CompressListener() {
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
                            // Elapsed time is whole seconds by integer division, for example a
                            // start of 1000 ms and an end of 6500 ms is logged as 5s.
                            Util.writeFile(getActivity(), "Total: " + ((endTime - startTime) / 1000) + "s" + "\n");
                            Util.writeFile(getActivity());
                            setProgressVisible(false);
                            //刷新相册
                            MediaScanUtil.scanFile(getActivity(), videoName);
                            // The compressed path is added together with the current time
                            // formatted as yyyy/MM/dd HH:mm:ss.
                            mPresenter.addFile(destPath, DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss"));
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
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The editor returns the final image path and its time string as extras; a
                        // cancelled or empty result adds nothing.
                        String path = data.getStringExtra("key_image_path");
                        String time = data.getStringExtra("key_image_Time");
                        mPresenter.addFile(path, time);
                    }
                }
                break;
            case 9:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        setProgressVisible(true);

                        // run and post are inherited. The work inside run decodes and saves the
                        // picked image, and the hand-off to the editor goes through post.
                        run(new Runnable() {
                            @Override
                            public void run() {
                                List<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
                                // Each failure step hides the progress indicator and shows a
                                // numbered message: (1) no selection, (2) the file could not be
                                // decoded, (3) the copy could not be saved.
                                if (stringArrayListExtra == null || stringArrayListExtra.size() == 0) {
                                    setProgressVisible(false);
                                    showMsg("图片保存失败,请重试(1)");
                                    return;
                                }
                                Bitmap bitmap = BitmapFactory.decodeFile(stringArrayListExtra.get(0));
                                if (bitmap == null) {
                                    setProgressVisible(false);
                                    showMsg("图片保存失败,请重试(2)");
                                    return;
                                }
                                // The pick is copied into the camera directory with the same
                                // timestamp-plus-random naming as a camera photo, so the editor
                                // receives a file there rather than the gallery original.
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
                                        mPresenter.toPictureEdiTerView(filePath);
                                    }
                                });
                            }
                        });
                    }
                }

                break;
        }
    }

    /**
     * Returns the first locale of the current configuration; it is used for the timestamps in
     * video file names and log lines.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale = null;
        // From API 24 the configuration holds a locale list and its first entry is used; older
        // versions read the single deprecated locale field.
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
        return config.getLocales().get(0);
    }

}
