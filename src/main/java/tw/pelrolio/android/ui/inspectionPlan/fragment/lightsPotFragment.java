/*
 * Drives an inspection-point screen with two text fields (serveEdit and adviseEdit), each paired
 * with a three-column photo grid, plus a list of problem requests. It is the passive view of
 * lightsPotContract: click handlers and adapter callbacks forward to the presenter created in
 * onCreateView, and the presenter calls back into the set*, show* and request methods here. Photos
 * from the camera or the album pass through onActivityResult, are copied into the camera
 * directory, opened in the picture editor, and the edited path is handed to the presenter. Report
 * loading, user lookup, uploads and saving all go through addRequest, with Gson parsing of a
 * result/data envelope.
 */
package tw.pelrolio.android.ui.inspectionPlan.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.pritario.httpmodel.base.BaseStringObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uestcit.baseview.dialog.SelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.ImageGridAdapter;
import tw.pelrolio.android.adapter.inspection2.ProblemListAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.bean.InspectionPlan.LightsPotBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.databinding.SelectCameraBinding;
import tw.pelrolio.android.databinding.ServeAdviseBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.inspectionPlan.Contract.lightsPotContract;
import tw.pelrolio.android.ui.inspectionPlan.Impl.lightsPotPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.RequestActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Implements both the image grid callbacks and the contract view, so one instance is the listener
 * for both grids and the presenter's view.
 */
public class lightsPotFragment extends BaseNewFragment implements ImageGridAdapter.ImageActionListener,
        lightsPotContract.lightsPotView{
    /**
     * Grid bound to serveList; its save path label is set in initRecycleView.
     */
    private ImageGridAdapter mRlServeAdapter;
    /**
     * Grid bound to adviseList, set up the same way as the serve grid but with its own save path
     * label.
     */
    private ImageGridAdapter mRlAdviseAdapter;
    /**
     * Holds the problem request entries shown in requestList; setReportList replaces them and
     * addReportBean appends one.
     */
    private ProblemListAdapter mReportAdapter;

    /**
     * Created in onCreateView with this fragment as its view, so it already exists when
     * onActivityCreated calls init.
     */
    private lightsPotContract.lightsPotPresenter mPresenter;

    /**
     * Built on the first showSelectCamera call and reused afterwards.
     */
    private PopupWindow mCameraWindow;//添加图片选择
    /**
     * Binding for R.layout.fragment_lighttspot; every view lookup in this class goes through it.
     */
    private ServeAdviseBinding mBinding;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //绑定视图
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lighttspot, container, false);
        mPresenter = new lightsPotPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so mBinding and mPresenter are already set; the fragment
        // arguments go to the presenter unchanged.
        mPresenter.init(getArguments());//初始化数据

    }

    @Override
    public void initRecycleView() {
        // Both grids use three columns, a fixed size and a default animator; only the label passed
        // to setSavePath differs, and it later comes back through onAddImageClick.
        mRlServeAdapter = new ImageGridAdapter(getActivity(), this);
        mRlServeAdapter.setSavePath("服务亮点");//图片选择
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mBinding.serveList.setLayoutManager(gridLayoutManager);
        mBinding.serveList.setHasFixedSize(true);
        mBinding.serveList.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off so the grid does not take part in nested scroll gestures.
        mBinding.serveList.setNestedScrollingEnabled(false);
        mBinding.serveList.setAdapter(mRlServeAdapter);


        GridLayoutManager adviseManager = new GridLayoutManager(getActivity(), 3);
        mRlAdviseAdapter = new ImageGridAdapter(getActivity(), this);
        mRlAdviseAdapter.setSavePath("提升建议");
        mBinding.adviseList.setLayoutManager(adviseManager);
        mBinding.adviseList.setHasFixedSize(true);
        mBinding.adviseList.setItemAnimator(new DefaultItemAnimator());
        mBinding.adviseList.setNestedScrollingEnabled(false);
        mBinding.adviseList.setAdapter(mRlAdviseAdapter);

        mReportAdapter=new ProblemListAdapter(getActivity());
        // The anonymous LinearLayoutManager reports that it cannot scroll vertically, so the
        // request list never scrolls on its own.
        mBinding.requestList.setLayoutManager(new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mBinding.requestList.setHasFixedSize(true);
        mBinding.requestList.setAdapter(mReportAdapter);
    }

    @Override
    public void initListener() {
        // Each click only delegates to the presenter; nothing is read from the views here except
        // at save time.
        mBinding.addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toRequestActivity();
            }
        });

        mBinding.rectifyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getRectifyList();
            }
        });

        mBinding.checkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getCheckList();
            }
        });
        mBinding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The texts are trimmed, so whitespace-only input reaches the presenter as an
                // empty string.
                mPresenter.toSave(mBinding.serveEdit.getText().toString().trim(),mBinding.adviseEdit.getText().toString().trim());
            }
        });
    }

    @Override
    public void getPointReport(String taskId, String pointId, String tpId) {
        // The response is a string envelope with a result flag and data; on success the text of
        // data is parsed a second time as LightsPotBean before the presenter receives it.
        addRequest(PropertyRequests.getPointReport(taskId,pointId,tpId), new BaseStringObserver() {
            @Override
            protected void onSuccess(String t) {
                BaseResponseBean bean=new Gson().fromJson(t,BaseResponseBean.class);
                if(bean.isResult()){//数据正确
                    LightsPotBean mLightsPotBean= new Gson().fromJson(bean.getData().toString(),LightsPotBean.class);
                    mPresenter.initData(mLightsPotBean);
                }else{//数据异常
                   // On a false result the text of data is shown as the message instead.
                   showMsg(bean.getData().toString());
                }
            }
            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }
            @Override
            protected void onStart() {
                // Progress is shown when the request starts and hidden when it finishes, whatever
                // the outcome.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setEdServeText(String text) {
        mBinding.serveEdit.setText(text);
    }

    @Override
    public void setEdAdviseText(String text) {
        mBinding.adviseEdit.setText(text);
    }

    @Override
    public void toRequestActivity() {
        // The result comes back in onActivityResult under request code 20 and carries the new
        // problem entry as the mProblemsBean extra.
        Intent intent = new Intent();
        /*
         * FLAG_ACTIVITY_SINGLE_TOP：
         * 处于栈顶时直接进行复用，跳转时不创建新的Activity
         */
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        /* 指定intent要启动的类 */
        intent.setClass(getActivity(), RequestActivity.class);
        /* 启动一个新的Activity */
        startActivityForResult(intent, 20);
    }

    @Override
    public void showSelectCamera() {

        // A fresh binding is inflated on every call, while the popup window itself is built only
        // while mCameraWindow is null.
        SelectCameraBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.select_camera_new, null, false);
        //pop窗口
        if (null == mCameraWindow) {
            mCameraWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mCameraWindow.setFocusable(true);
            // Dismissing the popup by any route restores the window to full opacity through this
            // listener.
            mCameraWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1F);
                }
            });
            mCameraWindow.setAnimationStyle(R.style.pop_anim_style);
        }
        // The activity window is set to half opacity while the popup is showing.
        setBackgroundAlpha(0.5F);
        binding.takePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraWindow.dismiss();
                setBackgroundAlpha(1F);
                // Request code 3 here and 9 below are the codes that onActivityResult handles as
                // camera and album results.
                mPresenter.toCameraView(3);
            }
        });
        binding.albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraWindow.dismiss();
                setBackgroundAlpha(1F);
                mPresenter.toSelectView(9);
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraWindow.dismiss();
                setBackgroundAlpha(1F);
            }
        });
        // Anchored to the activity's root decor view at the bottom edge with no offset.
        mCameraWindow.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void toCameraView(int requestCode) {
            /*判断Android版本是否大于23*/
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A missing storage permission only shows a message; a missing camera permission
                // triggers a request with code 1 and returns, so the user must start the capture
                // again after granting it.
                int checkCallPhonePermission = getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    showMsg("未授予访问设备存储内容的权限，请前往设置授权");
                    return;
                }

                int checkCarmerPermission = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
                if (checkCarmerPermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                    return;
                }

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes to a fixed cache file, image.jpg, which the code-3 result
                // branch reads back; each capture overwrites the one before.
                File file = new File(AppDirs.getCacheDir(), "image.jpg");
                Uri uri;
                // Only SDK levels above M get a FileProvider content Uri; exactly M here, and
                // older releases in the else branch, use a plain file Uri.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    uri = Uri.fromFile(file);
                } else {
                    uri = FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), file);
                }
                Log.e("jdoe", getFileProviderName(getActivity()));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, requestCode);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri uri = Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg"));
                Log.e("jdoe", getFileProviderName(getActivity()));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, requestCode);
            }
    }

    @Override
    public void toSelectView(int requestCode) {
        // The picker allows a single image and has no camera entry of its own; the chosen path
        // comes back as the select_result list extra.
        MultiImageSelector.create()
                .showCamera(false)
                .count(1)
                .single()
                .start(this, requestCode);
    }

    @Override
    public void toEditView(String picturePath) {
        Intent intent = new Intent();
        /*
         * FLAG_ACTIVITY_SINGLE_TOP：
         * 处于栈顶时直接进行复用，跳转时不创建新的Activity
         */
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        /* 指定intent要启动的类 */
        intent.setClass(getActivity(), PictureEditerActivity.class);
        // The editor's result comes back under request code 4, with the edited path in
        // key_image_path.
        intent.putExtra("picture_editer_file_path", picturePath);
        /* 启动一个新的Activity */
        startActivityForResult(intent, 4);
    }

    @Override
    public void setServeList(List<String> list) {
        mRlServeAdapter.prependItems(list);//设置图片地址
    }

    @Override
    public void setAdviseList(List<String> list) {
        mRlAdviseAdapter.prependItems(list);//设置图片地址
    }

    @Override
    public void setReportList(List<LightsPotBean.ProblemsBean> list) {
        mReportAdapter.setProblems(list);//请求单
    }

    @Override
    public void addReportBean(LightsPotBean.ProblemsBean problemsBean) {
        mReportAdapter.addProblem(problemsBean);//添加请求单
    }

    @Override
    public void getUserList() {
        // Uses the same envelope handling as getPointReport, but data is parsed as a list of
        // JhUserBean through a TypeToken, because a generic list type cannot be given as a class
        // literal.
        addRequest(PropertyRequests.getIncidentUserList(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String t) {
                BaseResponseBean bean=new Gson().fromJson(t,BaseResponseBean.class);
                if(bean.isResult()){//数据正确
                    List<JhUserBean> mList = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<JhUserBean>>(){}.getType());
                    mPresenter.setUserList(mList);
                }else{//数据异常
                    showMsg(bean.getData().toString());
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

    @Override
    public void showUserList(List<JhUserBean> userList) {
        // A single-select dialog that labels each user by the UserName field; the selected list is
        // passed to the presenter unchanged.
        SelectDialog.with(getActivity())
                .setData(userList)
                .setShowField("UserName")
                .setMultiSelect(false)
                .setOnSelectedListener(new SelectDialog.OnSelectedListener<JhUserBean>() {
                    @Override
                    public void onSelected(List<JhUserBean> selectList) {
                        mPresenter.onUserSelect(selectList);
                    }
                })
                .build()
                .show();
    }

    /**
     * The rectify and check text views also act as buttons that trigger getRectifyList and
     * getCheckList; these setters replace their labels.
     */
    @Override
    public void setTvRectifyText(String text) {
        mBinding.rectifyText.setText(text);
    }

    @Override
    public void setTvCheckText(String text) {
        mBinding.checkText.setText(text);
    }

    @Override
    public void setFile(final List<String> list, final String strCatalog) {
        final StringBuffer fileBuffer = new StringBuffer();
        for (final String path : list) {
            // Each path is uploaded as a separate request under the category Quality; an empty
            // list sends nothing.
            addRequest(PropertyRequests.uploadFile(path,"Quality"), new BaseObserver2<String>() {
                @Override
                protected void onSuccess(String t) {
                    BaseResBean bean = new Gson().fromJson(t, BaseResBean.class);
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                    showMsg(msg);
                }
                @Override
                protected void onStart() {
                    setProgressVisible(true);//显示进度条
                }

                @Override
                protected void onFinish() {
                    setProgressVisible(false);//结束进度条
                }
            });
        }
    }

    @Override
    public void SavePointReport(String taskId, String pointId, String tpId, String report) {
        // The text of data is shown for both outcomes; only a true result closes the activity,
        // 1000 ms after the message appears.
        addRequest(PropertyRequests.savePointReport(taskId,pointId,tpId,report), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String t) {
                BaseResponseBean bean=new Gson().fromJson(t,BaseResponseBean.class);
                showMsg(bean.getData().toString());
                if(bean.isResult()){//数据正确 保存成功退出当前页面
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().finish();
                        }
                    },1000L);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);//显示进度条
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);//结束进度条
            }
        });
    }

    @Override
    public void onAddImageClick(String savePath) {
        // The clicked grid's save path label is forwarded unchanged to the presenter.
        mPresenter.showSelectCamera(savePath);
    }

    @Override
    public void onImageClick(int position, String loadPath, List<String> list) {
        // The list is copied into a new ArrayList for the viewer config, and position selects the
        // first picture shown.
        PictureConfig config = new PictureConfig.Builder()
                .setListData(new ArrayList<String>(list))
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build();
        ImagePagerActivity.startActivity(getActivity(), config);
    }

    @Override
    public void onImageDelClick(String deletePath) {
        mPresenter.onDelFile(deletePath);
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {

        // FLAG_DIM_BEHIND is added on every call; the visible change comes from the window alpha,
        // for example 0.5 while the photo popup is open and 1 after it closes.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below except the camera relies on data, so a cancelled result is dropped for
        // all request codes and a data-less one for all but the camera.
        if (resultCode != Activity.RESULT_OK || (data == null && requestCode != 3)) {
            return;    //没有取得资讯
        }
        // Request codes are 3 for camera capture, 4 for the picture editor, 9 for the album picker
        // and 20 for the request activity; any other code is ignored.
        switch (requestCode) {
            case 3: { //相机
                // Decoding and saving run inside run(...) with progress shown; the cached
                // image.jpg is decoded and written to the camera directory under a new name.
                setProgressVisible(true);
                run(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                        // The name is a 14-digit yyyyMMddHHmmss timestamp followed by five random
                        // digits, so 19 digits plus .jpg; the random digits separate two captures
                        // in the same second unless they happen to match.
                        String picturePath = AppDirs.getCameraDir()
                                + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                        // If the save fails, progress is hidden and a message shown; on success
                        // the bitmap is recycled before the editor opens with the new path, and
                        // its result returns as code 4.
                        if (!BitmapUtils.saveBitmap(picturePath, bitmap)) {
                            showMsg("图片保存失败,请重试");
                            setProgressVisible(false);
                        } else {
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            setProgressVisible(false);
                            mPresenter.toEditView(picturePath);
                        }
                    }
                });
                break;
            }
            case 4: {  //添加图片
                // The presenter receives the path returned by the picture editor, not the pre-edit
                // copy.
                String filePath = data.getStringExtra("key_image_path");
                mPresenter.addFile(filePath);
                break;
            }
            case 9: {     //相册
                List<String> pathList = data.getStringArrayListExtra("select_result");
                // Only the first selected path is used, which matches the single-image picker; an
                // empty list, a blank path or a missing file each stop with a message before any
                // decoding starts.
                if (AppUtils.isListEmpty(pathList) || AppUtils.isBlank(pathList.get(0))) {
                    showMsg("图片读取失败,请重试(路径不存在)");
                    return;
                }
                final File file = new File(pathList.get(0));
                if (!file.exists()) {
                    showMsg("图片读取失败,请重试(文件不存在)");
                    return;
                }
                setProgressVisible(true);
                run(new Runnable() {
                    @Override
                    public void run() {
                        // The album file is decoded and saved under a new camera-directory name,
                        // so the editor gets the copy rather than the album file itself.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        String picturePath = AppDirs.getCameraDir()
                                + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                        if (!BitmapUtils.saveBitmap(picturePath, bitmap)) {
                            showMsg("图片保存失败,请重试");
                            setProgressVisible(false);
                        } else {
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            setProgressVisible(false);
                            mPresenter.toEditView(picturePath);
                        }
                    }
                });
                break;
            }
            case 20: { //请求单
                // The extra is cast to LightsPotBean.ProblemsBean and passed to the presenter's
                // addRequest.
                LightsPotBean.ProblemsBean problemsBean = (LightsPotBean.ProblemsBean)data.getSerializableExtra("mProblemsBean");
                mPresenter.addRequest(problemsBean);
                break;
            }
            default:
                break;
        }
    }

}
