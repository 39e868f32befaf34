/*
 * Lets the user attach photos and videos to the point held by the host activity, and shows those
 * attachments in a three-column grid. PlanCameraPresenterImpl makes the decisions and calls back
 * into this fragment through PlanCameraView; the fragment does the Android work: camera, gallery
 * and recorder intents, permission prompts, dialogs, and network requests. A photo goes camera or
 * gallery → copy under a unique name → editor → presenter.addFile. A video goes recorder →
 * compression → presenter.addFile. Uploads send each file, then save the joined URLs as one record
 * and reload the list. The pending video path in videoName is shared across these steps and
 * survives fragment recreation through the saved state.
 */
package tw.pelrolio.android.ui.inspectionPlan.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import android.widget.PopupWindow;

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
import tw.pelrolio.android.adapter.quality.FileAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.databinding.FragmentInspectionPlanCameraBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PlanCameraPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.PlanCameraPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.Util;
import tw.pelrolio.android.ui.inspectionPlan.videocompressor.VideoCompress;
import tw.pelrolio.android.ui.inspectionPlan.view.PlanCameraView;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.MediaScanUtil;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Implements two interfaces. FileAdapter.FileActionListener receives taps on grid items, and
 * PlanCameraView receives the presenter's callbacks. Request codes tie the two flows together: 1
 * and 2 are permission requests, and 3, 4, 5 and 9 are activity results handled in
 * onActivityResult.
 */
public class PlanCameraFragment extends BaseNewFragment implements FileAdapter.FileActionListener, PlanCameraView {

    /**
     * Host activity, cast in onCreate. It supplies the point bean for the presenter, the window
     * that anchors the popup, and delayExit.
     */
    private InspectionObjectActivity instance;
    private PlanCameraPresenter mPresenter;
    private FragmentInspectionPlanCameraBinding mBinding;
    private FileAdapter mAdapter;
    private PopupWindow popSelectCameraWindow;
    private View popSelectCameraView;
    /**
     * Set only through setTemporaryData. initListener forwards these three values to the
     * presenter, so they must be set before that call.
     */
    private TaskPoint temporaryPoint;
    private boolean isTemporary = false;
    private boolean isScan=false;
    /**
     * Absolute path the recorder is told to write to, assigned just before each recording intent
     * starts. It is saved and restored with the instance state so that result code 5 can still
     * find the file if the fragment is recreated while the recorder is open.
     */
    private String videoName;
    /**
     * Compressed videos are written into the public Downloads directory.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .getAbsolutePath();
    /**
     * Used only to log how many seconds a compression took.
     */
    private long startTime;
    private long endTime;

    public static Fragment getInstance() {
        return new PlanCameraFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails fast when the host is any other activity, because later code calls methods that
        // exist only on InspectionObjectActivity.
        if (this.getActivity() instanceof InspectionObjectActivity)
            instance = (InspectionObjectActivity) this.getActivity();
        else {
            throw new IllegalArgumentException("only InspectionObjectActivity can init PlanCameraFragment");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passing the current value as the default keeps videoName unchanged when the key is
        // absent.
        if (savedInstanceState != null) {
            videoName = savedInstanceState.getString("videoName", videoName);
        }
        // The presenter is created here and initialised with the activity's point bean. Anything
        // that uses mPresenter, including onResume, relies on this having run first.
        mPresenter = new PlanCameraPresenterImpl(this);
        mPresenter.init(instance.getInspectionPlanPointBean());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("videoName", videoName);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the binding so later methods can reach the recycler view and buttons by field.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_camera, container, false);
        return mBinding.getRoot();
    }

    /**
     * Only stores the values. They reach the presenter when initListener runs, so a call made
     * after initListener has no effect on the presenter.
     */
    public void setTemporaryData(TaskPoint t, boolean istemporary, boolean isScan){
        this.temporaryPoint=t;
        this.isTemporary=istemporary;
        this.isScan=isScan;
    }


    @Override
    public void initRecyclerView() {
        mAdapter = new FileAdapter(this.getContext(), this);
        // Three columns. Each item's span size comes from the adapter through
        // SectionSpanSizeLookup.
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 3);
        layoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, layoutManager));
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {


        // Hands the stored temporary point and its flags to the presenter before any button can be
        // tapped.
        mPresenter.setTemporaryData(temporaryPoint,isTemporary,isScan);

        mBinding.btnPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picture button asks the presenter with true and the camera button calls
                // toLLcamera with false. The presenter then decides which dialog or capture method
                // of this class to call back.
                mPresenter.toCameraView(true);
            }
        });

        mBinding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.toLLcamera(false);
            }
        });

    }

    /**
     * 启动相機
     */
    public void getPicture() {
        // Same action as the picture button, for callers outside this fragment.
        mPresenter.toCameraView(true);

    }

    public void getCamera() {
        // Same action as the camera button, for callers outside this fragment.
        mPresenter.toLLcamera(false);

    }

    @Override
    public void toPictureEditerView(String path, String time) {
        // Opens the picture editor for request code 4. The time argument travels as the
        // "point_name" extra. The edited result comes back in onActivityResult as "key_image_path"
        // and "key_image_Time".
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this.getContext(), PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        intent.putExtra("point_name", time);
        this.startActivityForResult(intent, 4);
    }

    @Override
    public void toPictureView(String filePath) {
        // Display only. No result is expected back.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this.getContext(), PictureViewActivity.class);
        intent.putExtra("Path", filePath);
        this.startActivity(intent);
    }

    /**
     * 获取巡检点文件
     *
     * @param taskpointid 巡检点Id
     */
    @Override
    public void getTaskPointFiles(String taskpointid) {
        // The response is parsed twice. First the outer envelope is parsed, then the envelope's
        // data is turned back into text and parsed as a list of PointFile for the presenter. When
        // the result flag is false, the data text is shown as the message.
        addRequest(ApiService.GetTaskPointFiles(taskpointid), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean response = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (response.isResult()) {

                    List<PointFile> pointFiles = new Gson().fromJson(response.getData().toString(), new TypeToken<List<PointFile>>() {
                    }.getType());
                    mPresenter.setPicList(pointFiles);
                } else {
                    showMsg(response.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean b, String s) {
                showMsg(s);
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
    public void setFileList(List<FileTypeBean> files, boolean isTemporary, boolean canDel) {
        // The adapter takes the list with the delete and temporary flags from the presenter.
        mAdapter.setFileTypes(files);
        mAdapter.setDeleteEnabled(canDel);
        mAdapter.setOnlyOwnFiles(isTemporary);
    }

    @Override
    public void delayExit(int msg) {
        // Delegates to the host activity, which owns the timed exit.
        instance.delayExit(msg);
    }

    /**
     * 选择要执行的操作的窗口
     */
    @Override
    public void showSelectCamera() {
        // The view and the window are created once and reused. Each call assigns the button
        // listeners again, replacing the previous ones, so every listener refers to the current
        // window.
        if (popSelectCameraView == null) {
            popSelectCameraView = LayoutInflater.from(this.getContext()).inflate(R.layout.pop_select_camera, null);
        }

        if (popSelectCameraWindow == null) {
            // A full-screen, focusable popup, so it takes key input such as Back while it is
            // shown.
            popSelectCameraWindow = new PopupWindow(popSelectCameraView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popSelectCameraWindow.setFocusable(true);
            popSelectCameraWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            popSelectCameraWindow.setAnimationStyle(R.style.pop_anim_style);
        }

        View btn_to_camera = popSelectCameraView.findViewById(R.id.btn_to_camera);
        btn_to_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popSelectCameraWindow.dismiss();
                // Code 3 makes onActivityResult treat the returned photo as a camera capture.
                PlanCameraFragment.this.toCameraView(3);
            }
        });

        View btn_to_select = popSelectCameraView.findViewById(R.id.btn_to_select);
        btn_to_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popSelectCameraWindow.dismiss();
                // Code 9 makes onActivityResult read the gallery selection.
                PlanCameraFragment.this.toSelectView(9);
            }
        });

        View btn_cancel = popSelectCameraView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popSelectCameraWindow.dismiss();
            }
        });
        // Centred over the host activity's root view.
        popSelectCameraWindow.showAtLocation(instance.getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 启动相册
     */
    public void toSelectView(int requestCode) {
        // Opens a single-choice picker with no camera tile. The chosen path comes back under
        // "select_result" with the given request code.
        MultiImageSelector.create()
                .showCamera(false)
                .count(1)
                .single()
                .start(this, requestCode);
    }
    //region 相机权限
    @Override
    public void toCameraView(int requestCode) {
        // On Android M and later, storage permission must already be granted; without it the user
        // only sees a message and no request is made. A missing camera permission is requested
        // with code 1, and on grant the capture is relaunched with code 3 whatever requestCode was
        // here. Every capture writes the same image.jpg in the camera directory, overwriting the
        // last one. Case 3 copies it to a unique name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (getActivity().checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {     // 申请权限。
                    // 可以申请一个权限，也可以是权限数组。
                    requestPermissions(new String[]{"android.permission.CAMERA"}, 1);

                } else {                                  // 启动摄像头。
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File param = new File(AppDirs.getCameraDir(), "image.jpg");
                    // On Android N and later, a file: URI handed to another app throws
                    // FileUriExposedException, so a FileProvider content URI is used here. The
                    // pre-M branch below still uses Uri.fromFile.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), InspectionObjectActivity.getFileProviderName(getActivity()), param));
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri localUri = Uri.fromFile(new File(AppDirs.getCameraDir(), "image.jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, localUri);
            startActivityForResult(intent, requestCode);

        }
    }

    /**
     * 检查权限申请
     */
    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 resumes photo capture with result code 3, and code 2 resumes video capture with
        // result code 5. An empty grantResults array, as happens when the request is interrupted,
        // does nothing.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        //申请成功
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File param = new File(AppDirs.getCameraDir(), "image.jpg");

                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(Objects.requireNonNull(getActivity()),
                                InspectionObjectActivity.getFileProviderName(getActivity()), param));
                        startActivityForResult(intent, 3);
                    } else {
                        showMsg("取消授权");
                    }
                }
                break;
            case 2:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent();
                        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // The millisecond timestamp is appended directly to the directory string,
                        // which must therefore end with a separator. For example, 1700000000000
                        // gives "<videoDir>1700000000000.mp4".
                        videoName = AppDirs.getVideoDir() + System.currentTimeMillis() + ".mp4";
                        File param = new File(videoName);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(Objects.requireNonNull(getActivity()),
                                InspectionObjectActivity.getFileProviderName(getActivity()), param));
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // 设置视频录制质量
                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);  //设置视频录制的最长时间
                        startActivityForResult(intent, 5);
                    } else {
                        showMsg("取消授权");
                    }
                }

                break;
        }
    }
    //endregion

    /**
     * 启动摄像
     */
    @Override
    public void toRecordView(int requestCode) {
        // Uses the same permission gating as toCameraView. A camera-permission request uses code
        // 2, and a grant relaunches recording with fixed result code 5.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (getActivity().checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {     // 申请权限。
                    // 可以申请一个权限，也可以是权限数组。
                    requestPermissions(new String[]{"android.permission.CAMERA"}, 2);

                } else {                                  // 启动摄像头。
                    Intent intent = new Intent();
                    intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // A new file name is set on every launch. The value is what case 5 compresses
                    // after recording.
                    videoName = AppDirs.getVideoDir() + System.currentTimeMillis() + ".mp4";
                    File param = new File(videoName);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), InspectionObjectActivity.getFileProviderName(getActivity()), param));
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // 设置视频录制质量
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);  //设置视频录制的最长时间
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            videoName = AppDirs.getVideoDir() + System.currentTimeMillis() + ".mp4";
            Uri localUri = Uri.fromFile(new File(videoName));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, localUri);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // 设置视频录制质量
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);  //设置视频录制的最长时间
            startActivityForResult(intent, requestCode);

        }

    }

    /**
     * 打开视频文件
     */
    @Override
    public void toVideoView(String videopath) {
        // The path string is parsed as a URI and handed to any app that can show "video/mp4"
        // content.
        Uri uri = Uri.parse(videopath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    /**
     * 显示询问窗口
     */
    @Override
    public void showSelectDialog() {
        // A bottom sheet. The tapped label text is passed to the presenter as the photo type, so
        // the strings here are the values the presenter receives.
        final Dialog mDialog = new Dialog(this.getContext(), R.style.ActionSheetDialogStyle);

        TaskHintBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.dialog_inspection, null, false);
        mDialog.setContentView(binding.getRoot());

        //获取窗体对象 window必须在setcontentview之后
        Window window = mDialog.getWindow();
        // When the dialog has no window, nothing is configured and the dialog is never shown.
        if (window != null) {
            //设置窗体显示位置、大小
            window.setGravity(Gravity.BOTTOM); // 显示在底部
            window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
            lp.horizontalMargin = 0f;
            window.setAttributes(lp);

            binding.tvTitle.setText("请选择拍照类型");
            binding.tvNormal.setText("正常图片");
            binding.tvNormal.setTextColor(ContextCompat.getColor(this.getContext(), R.color.pager_title_color));
            binding.tvNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    mPresenter.setPicType("正常图片");
                }
            });

            // Shown before the remaining listeners are attached. Those assignments finish in this
            // same main-thread call, before any tap can be processed.
            mDialog.show();

            binding.tvProblem.setText("问题图片");
            binding.tvProblem.setTextColor(ContextCompat.getColor(this.getContext(), R.color.pager_title_color));
            binding.tvProblem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    mPresenter.setPicType("问题图片");
                }
            });

            binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void showVideoDialog() {

        // Reuses the photo dialog's layout and title. Only the two labels change, and those labels
        // are passed to the presenter as the video type.
        final Dialog mDialog = new Dialog(this.getContext(), R.style.ActionSheetDialogStyle);

        TaskHintBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.dialog_inspection, null, false);
        mDialog.setContentView(binding.getRoot());

        //获取窗体对象 window必须在setcontentview之后
        Window window = mDialog.getWindow();
        if (window != null) {
            //设置窗体显示位置、大小
            window.setGravity(Gravity.BOTTOM); // 显示在底部
            window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
            lp.horizontalMargin = 0f;
            window.setAttributes(lp);

            binding.tvTitle.setText("请选择拍照类型");
            binding.tvNormal.setText("正常视频");
            binding.tvNormal.setTextColor(ContextCompat.getColor(this.getContext(), R.color.pager_title_color));
            binding.tvNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    mPresenter.setPicType("正常视频");
                }
            });

            mDialog.show();

            binding.tvProblem.setText("问题视频");
            binding.tvProblem.setTextColor(ContextCompat.getColor(this.getContext(), R.color.pager_title_color));
            binding.tvProblem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    mPresenter.setPicType("问题视频");
                }
            });

            binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
        }

    }

    /**
     * 写入数据
     */
    @Override
    public void uploadTemporaryPicData(String filekindid, String fileSuffix, String fileTitle, String savePath, String takeTime, String position) {
        // Saves the record for uploaded files. The server's message is shown in every outcome, and
        // the list reloads only when the result flag is true.
        addRequest(ApiService.SaveTaskPointFiles(filekindid, fileSuffix, fileTitle, savePath, takeTime, position), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean response = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(response.getData().toString());
                if (response.isResult()) {
                    mPresenter.initFileList();
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean b, String s) {
                showMsg(s);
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
     * 上传照片
     */
    @Override
    public void uploadTemporaryPic(String[] files) {

        // Starts one upload per file, and the uploads may reply in any order. Each successful
        // reply appends its URL plus a comma to a shared buffer, prefixed with the service string
        // when it does not start with "http". Example with two files: the first reply "img/a.jpg"
        // makes "<service>img/a.jpg,", which splits into 1 entry, not 2. The second reply makes 2
        // entries, so the buffer minus its last comma is saved. The order follows the replies, and
        // a failed upload keeps the count short, so nothing is saved.
        final StringBuffer stringBuffer = new StringBuffer();
        for (final String file : files) {

            addRequest(PropertyRequests.uploadFile(file, "ComprehensiveInspection"), new BaseObserver2<String>() {
                @Override
                protected void onSuccess(String s) {
                    BaseResBean response = new Gson().fromJson(s, BaseResBean.class);
                    if (response.isResult()) {
                        if (!response.getData().startsWith("http"))
                            stringBuffer.append(App.getApplication().getString(R.string.service));
                        stringBuffer.append(response.getData()).append(",");

                        String res = stringBuffer.toString();

                        // 所有文件都上传完成后再提交
                        if (res.split(",").length == files.length) {
                            mPresenter.uploadTemporaryPicData(res.substring(0, res.length() - 1));

                            //拍照、录像文件刷新到媒体库
                            for (String f : files) {
                                // Registers the local originals with the media store once every
                                // file has been uploaded.
                                MediaScanUtil.scanFile(getActivity(), f);
                            }

                        }

                    } else {
                        showMsg(response.getData());
                    }
                }

                @Override
                protected void onFailure(Throwable throwable, boolean b, String s) {
                    showMsg(s);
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
     * 删除巡检点文件
     * @param fileId 文件Id
     */
    @Override
    public void RemoveTaskPointFile(String fileId) {
        // When the delete succeeds, the list is reloaded from the presenter so the removed item
        // disappears.
        addRequest(ApiService.RemoveTaskPointFile(fileId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean response = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(response.getData().toString());
                if (response.isResult()) {
                    mPresenter.initFileList();
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean b, String s) {
                showMsg(s);

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    public void onClick(String data) {
        // Passes the tapped path to the presenter, which decides how to open it.
        mPresenter.onOpenFile(data);
    }

    @Override
    public void onListClick(int index, String data, List<String> datas) {
        // Any path containing "mp4" anywhere is treated as a video. All other paths open the image
        // pager at the tapped index over the whole list. The cast needs datas to really be an
        // ArrayList.
        if (data.contains("mp4")) {
            mPresenter.onOpenFile(data);
        } else {

            PictureConfig config = new PictureConfig.Builder()
                    .setListData((ArrayList<String>) datas)
                    .setPosition(index)
                    .setDownloadPath("pictureviewer")
                    .setIsShowNumber(true)
                    .needDownload(true)
                    .setPlacrHolder(R.mipmap.sync_no_imgae)
                    .build();
            ImagePagerActivity.startActivity(this.getContext(), config);
        }
    }


    @Override
    public void onDelClick(String data) {
        // The presenter decides whether and how to delete.
        mPresenter.onDelFile(data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Decodes the fixed image.jpg and saves a copy named with a 14-digit time stamp and 5
            // random digits, so captures never collide. The bitmap is recycled only after a
            // successful save. The copy then goes to the editor, whose result comes back as case
            // 4.
            case 3:                 //启动相机返回 将拍照的内容保存后进入编辑
                if (resultCode == Activity.RESULT_OK) {
                    //读取拍照的原图
                    Bitmap bitmap = BitmapFactory.decodeFile(AppDirs.getCameraDir() + File.separator + "image.jpg");
                    String filePath = AppDirs.getImageDir();
                    String s = DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    String result = filePath + s;
                    if (!BitmapUtils.saveBitmap(result, bitmap)) {
                        showMsg("图片保存失败,请重试");
                    } else {
                        if (!bitmap.isRecycled())
                            bitmap.recycle();
                        mPresenter.toPictureEditerView(result);
                    }
                }
                break;
            case 4:             //编辑照片页面返回
                // The edited path and its taken time become a new file entry in the presenter.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String path = data.getStringExtra("key_image_path");
                    String takeTime = data.getStringExtra("key_image_Time");
                    mPresenter.addFile(path, takeTime);
                }
                break;
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    // Compresses the recording into Downloads as out_VID_ followed by the current
                    // time and .mp4. On success the compressed copy is added; on failure the
                    // original videoName is added instead. Both paths stamp the current time.
                    Log.e("videoName", "压缩前：" + videoName);
                    String outfliePath = outputDir + File.separator +
                            "out_VID_" +
                            new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";

                    VideoCompress.compressVideoLow(videoName, outfliePath, new VideoCompress.CompressListener() {
                        @Override
                        public void onStart() {
                            setProgressVisible(true);
                            startTime = System.currentTimeMillis();
                            Util.writeFile(getActivity(), "Start at: " + new SimpleDateFormat("HH:mm:ss", getLocale())
                                    .format(new Date()) + "\n");
                        }

                        @Override
                        public void onSuccess() {
                            endTime = System.currentTimeMillis();
                            Util.writeFile(getActivity(), "End at: " + new SimpleDateFormat("HH:mm:ss", getLocale())
                                    .format(new Date()) + "\n");
                            // Integer division drops the fraction: 2500 ms is logged as "2s".
                            Util.writeFile(getActivity(), "Total: " + ((endTime - startTime) / 1000) + "s" + "\n");
                            Util.writeFile(getActivity());
                            setProgressVisible(false);
                            // The original recording is registered with the media store, not the
                            // compressed copy.
                            MediaScanUtil.scanFile(getActivity(), videoName);
                            mPresenter.addFile(outfliePath, DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss"));
                        }

                        @Override
                        public void onFail() {
                            setProgressVisible(false);
                            showMsg("视频压缩失败,将使用原视频");
                            mPresenter.addFile(videoName, DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss"));
                        }

                        @Override
                        public void onProgress(float percent) {
                        }
                    });
                }
                break;
            case 9:         //相册选择返回 将图片保存后进入编辑
                if (resultCode == Activity.RESULT_OK && data != null) {
                    setProgressVisible(true);

                    // The decode and save run inside run(...), and the editor launch is sent
                    // through post(...). Each branch hides the progress indicator itself, because
                    // no shared cleanup follows.
                    run(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first entry is used, which matches the picker's count of 1.
                            List<String> list = data.getStringArrayListExtra("select_result");

                            //  如果有从相册选择的图片
                            if (list != null && list.size() != 0) {
                                Bitmap bitmap = BitmapFactory.decodeFile(list.get(0));
                                if (bitmap == null) {
                                    setProgressVisible(false);
                                    showMsg("图片保存失败,请重试(2)");
                                } else {
                                    String filePath = AppDirs.getImageDir();
                                    String s = DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                                    final String result = filePath + s;
                                    if (!BitmapUtils.saveBitmap(result, bitmap)) {
                                        setProgressVisible(false);
                                        showMsg("图片保存失败,请重试(3)");
                                    } else {
                                        if (!bitmap.isRecycled())
                                            bitmap.recycle();
                                        post(new Runnable() {
                                            @Override
                                            public void run() {
                                                setProgressVisible(false);
                                                mPresenter.toPictureEditerView(result);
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
     * 获取当前app配置的locale
     *
     * @return 返回获取到的locale
     */
    private Locale getLocale() {
        // On Android N and later, the first entry of the configured locale list is used; earlier
        // versions use the single locale field. The result formats the compressed file name and
        // the timing log lines.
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
        return config.getLocales().get(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list every time the fragment resumes, including after returning from the
        // editor, viewer or camera.
        mPresenter.initFileList();
    }
}
