/*
 * Runs the report-acceptance form as the view half of an MVP pair, where the form state lives in
 * ReportAcceptPresenterImpl, which onCreate creates. Every tap, radio change and tab switch goes
 * to the presenter, and the ReportAcceptView methods here update bound widgets, open dialogs and
 * picker screens, or start network requests when they are called. Each picker is started with its
 * own request code (3 camera, 4 photo editor, 7 and 16 report types, 8 room, 9 gallery, 18
 * equipment), and onActivityResult hands the returned bean or path back to the presenter. A photo
 * is taken or chosen, saved again under the camera directory off the main thread, edited, and then
 * added to the file list. uploadImage passes the joined file URLs to submitContent, uploadContent
 * passes the server reply to reportSuccess, and result or setPlanResult returns data to the caller
 * and finishes.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.pritario.httpmodel.HttpModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.quality.FileAdapter;
import tw.pelrolio.android.adapter.report.SelectAreaAdapter;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.databinding.ReportFormBinding;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResBean;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentNameActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportAcceptPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportAcceptPresenter;
import tw.pelrolio.android.ui.Report.View.ReportAcceptView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.SpeechTextUtils;
import tw.pelrolio.android.view.DatePickDialogView;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Also implements FileAdapter.FileActionListener, so the attachment grid reports opening,
 * previewing and deleting a file back through onClick, onListClick and onDelClick.
 */
public class ReportAcceptActivity extends BaseActivity implements FileAdapter.FileActionListener, ReportAcceptView {
    //当此界面销毁的时候在上一个界面显示保存的对象
    public static final String result_reportId = "result_report_id";
    //传递参数
    public static final String EquiID = "equiID";
    /**
     * Further intent-extra keys, alongside EquiID, for data passed in when this screen is opened;
     * the whole launch intent goes to mPresenter.init in onCreate.
     */
    public static final String EquiIdName = "equiIdName";
    public static final String IsIndoor = "IsIndoor";
    public static final String mRoomBean = "mRoomBean";
    //选择设备
    public static final String TaskEquiID = "taskEquiID";

    /**
     * Generated binding for activity_report_accept; every widget access below goes through it, so
     * it must be set before any view method runs.
     */
    private ReportFormBinding mBinding;
    private FileAdapter mAdapter;//文件列表适配器
    /**
     * Built in onCreate with this activity as its view; user input is forwarded to it and request
     * callbacks report back to it.
     */
    private ReportAcceptPresenter mPresenter;
    /**
     * The photo-source popup and its inflated content are created on the first showSelectCamera
     * call and reused afterwards.
     */
    private PopupWindow popSelectCameraWindow;
    private View popSelectCameraView;

    private SelectAreaAdapter mReportSelectAreaNameAdapter;//选择区域Adapter

    //语音
    private SpeechRecognizer mIat;//语音转文字
    private RecognizerDialog mIatDialog;//讯飞听写UI
    //语音监听回调
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            Log.d("", "recognizer result：" + recognizerResult.getResultString());
            // Each result chunk is parsed to plain text and appended rather than replacing, so
            // dictation adds to whatever is already typed; the cursor then moves to the end.
            String text = SpeechTextUtils.parseIatResult(recognizerResult.getResultString());
            mBinding.edContent.append(text);
            mBinding.edContent.setSelection(mBinding.edContent.length());
        }

        @Override
        public void onError(SpeechError speechError) {
            showMsg(speechError.getPlainDescription(true));
        }
    };
    //初始化服务异常回调
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d("speech", "SpeechRecognizer init() code = " + code);
            // The recognizer and the dialog share this listener; any code other than
            // ErrorCode.SUCCESS is shown to the user with the code, but neither object is
            // discarded.
            if (code != ErrorCode.SUCCESS) {
                showMsg("初始化失败，错误码：" + code);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化状态栏(沉浸式)
        initStatusBar(true);
        // The binding must exist before the presenter starts, because every view method it may
        // call goes through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_accept);
        //初始化报事受理 Presenter
        mPresenter = new ReportAcceptPresenterImpl(this);
        //初始化语音
        mIat = SpeechRecognizer.createRecognizer(ReportAcceptActivity.this, mInitListener);
        mIatDialog = new RecognizerDialog(ReportAcceptActivity.this, mInitListener);
        // Runs last, so the binding, the presenter and the speech objects are all ready before the
        // launch intent is processed.
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.layoutToolbar.toolbar);
        // The action bar title stays empty; the visible title is the custom tvTitle inside the
        // toolbar layout.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.layoutToolbar.tvTitle.setText("报事受理");

        // VERSION_TYPE is a string resource; in the shidi and shidi_test builds the second
        // responsibility option (地产类) is hidden from the user.
        if (x.app().getString(R.string.VERSION_TYPE).equals("shidi") || x.app().getString(R.string.VERSION_TYPE).equals("shidi_test")) {
            mBinding.rbReportResponsible2.setVisibility(View.GONE);
        }
    }

    @Override
    public void initTabLayout() {
        // Tab order matters: position 0 is indoor reports and 1 is public-area reports, and
        // onSwitchType receives that position.
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("户内报事"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("公区报事"));
        //添加事件监听
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Fires only when the selection changes; reselecting the current tab does nothing.
                mPresenter.onSwitchType(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initListener() {
        //开始报事来源
        mBinding.rgReportFrom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The first source button maps to 0, and any other checked id maps to 1.
                if (checkedId == mBinding.rbReportFrom1.getId()) {
                    mPresenter.setReportFrom(0);
                } else {
                    mPresenter.setReportFrom(1);
                }
            }
        });
        //设置报事类型
        mBinding.rgReportType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Report type codes are 1 for the first button and 2 otherwise, so they start at
                // 1, unlike the source values above.
                if (checkedId == mBinding.rbReportType1.getId()) {
                    mPresenter.setReportType(1);
                } else {
                    mPresenter.setReportType(2);
                }
            }
        });
        //是否是投诉
        mBinding.rgReportComplaints.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == mBinding.rbReportComplaints1.getId()) {
                    //非投诉
                    mPresenter.setIsComplaints(false);
                } else {
                    //投诉
                    mPresenter.setIsComplaints(true);
                }
            }
        });
        //选择房号
        mBinding.tvRoomSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSelectRoom();
            }
        });
        //选择区域
        mBinding.tvAreaName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSelectArea();
            }
        });
        //选择设备名称
        mBinding.llDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toEquipmentNameActivity();
            }
        });

        //清除按钮
        mBinding.imClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.clear();
            }
        });
        //选择责任区分
        mBinding.rgReportResponsible.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Responsibility is sent as its label text, not as a code: the first button gives
                // 物业类 and any other gives 地产类.
                if (checkedId == mBinding.rbReportResponsible1.getId()) {
                    mPresenter.setReportResponsible("物业类");
                } else {
                    mPresenter.setReportResponsible("地产类");
                }
            }
        });
        //选择报事大类
        mBinding.tvReportBigType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSelectReportType();
            }
        });
        //选择报事小类
        mBinding.tvReportSmallType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSelectReportSmallType();
            }
        });
        //设置期望处理时间
        mBinding.tvDealTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showTime();
            }
        });
        //添加照片
        mBinding.btnAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the shidi and shidi_test builds, tapping goes straight to the camera with
                // request code 3; other builds first show the camera-or-gallery popup.
                if(HttpModel.app().getString(R.string.VERSION_TYPE).equals("shidi") ||
                        HttpModel.app().getString(R.string.VERSION_TYPE).equals("shidi_test"))
                    mPresenter.toCameraView(3);
                else
                    mPresenter.showSelectCamera();
            }
        });
        //提交按钮
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field is read as its displayed text at tap time, including tvDealTime as
                // the date picker wrote it and the equipment label, and the presenter receives
                // them as raw strings.
                mPresenter.submit(mBinding.etReportPerson.getText().toString(), mBinding.etReportPhone.getText().toString(), mBinding.edContent.getText().toString(),
                        mBinding.tvDealTime.getText().toString(), mBinding.tvEquipment.getText().toString());

            }
        });
        //语音
        if (HttpModel.app().getString(R.string.VERSION_TYPE).equals("shidi") ||
                HttpModel.app().getString(R.string.VERSION_TYPE).equals("shidi_test")) {
            // The voice button is shown and wired only in the shidi builds; elsewhere it keeps its
            // layout visibility and gets no listener.
            mBinding.btnVoice.setVisibility(View.VISIBLE);
            //设置语音参数
            mBinding.btnVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The recognizer parameters and the dialog's result listener are set again on
                    // every press, just before the dialog opens.
                    setParam();
                    mIatDialog.setListener(mRecognizerDialogListener);
                    mIatDialog.show();
                }
            });
        }
    }

    /**
     * 参数设置
     */
    private void setParam() {
        // Uses the cloud engine with JSON results, which parseIatResult in the dialog listener
        // turns into text.
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        // Both timeouts are in milliseconds: 4000 of silence before speech begins, and 1000 of
        // silence after speech ends the session.
        mIat.setParameter(SpeechConstant.VAD_BOS, "4000");
        mIat.setParameter(SpeechConstant.VAD_EOS, "1000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, "1");
        // 设置音频保存格式及路径
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // The recorded audio goes to the same fixed path under external storage on every session.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    @Override
    public void initRecyclerView() {
        // The adapter gets this activity both as its context and as its FileActionListener.
        mAdapter = new FileAdapter(this, this);
        // Three columns per row; SectionSpanSizeLookup, built from the adapter and the manager,
        // decides how many columns each item spans.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, manager));
        mBinding.rvFile.setLayoutManager(manager);
        mBinding.rvFile.setHasFixedSize(true);
        // Nested scrolling is off, so the grid does not scroll separately from its parent.
        mBinding.rvFile.setNestedScrollingEnabled(false);
        mBinding.rvFile.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvFile.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        mBinding.rvFile.setAdapter(mAdapter);

        // In the hailiang build the whole attachment section is hidden, although the adapter is
        // still set up.
        if(x.app().getString(R.string.VERSION_TYPE).equals("hailiang"))
            mBinding.llFile.setVisibility(View.GONE);
    }

    @Override
    public void setFileList(List<FileTypeBean> fileBeans) {
        // The presenter supplies the file-type sections, and onResume asks for them again through
        // initFileList.
        mAdapter.setFileTypes(fileBeans);
    }

    @Override
    public void setLlRoomSignVisible(int visibility) {
        mBinding.llRoomSign.setVisibility(visibility);
    }

    @Override
    public void setLlAreaNameVisible(int visibility) {
        mBinding.llAreaName.setVisibility(visibility);
    }

    @Override
    public void setLlDeviceVisible(int visibility) {
        mBinding.llDevice.setVisibility(visibility);
    }

    @Override
    public void setLlReportSmallTypeVisible(int visibility) {
        mBinding.llReportSmallType.setVisibility(visibility);
    }

    @Override
    public void toSelectRoom() {
        Intent intent = new Intent();
        // SINGLE_TOP stops a second launch from stacking another copy when the target is already
        // on top; every picker below uses the same flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportAcceptActivity.this, ReportHouseSelectActivity.class);
        // Request code 8 comes back in onActivityResult with a RoomSignBean under the
        // JhRoomSignBean key.
        startActivityForResult(intent, 8);
    }

    @Override
    public void setEtReportPersonText(String text) {
        mBinding.etReportPerson.setText(text);
    }

    @Override
    public void setEtReportPhoneText(String text) {
        mBinding.etReportPhone.setText(text);
    }

    @Override
    public void setTvRoomSignText(String text) {
        mBinding.tvRoomSign.setText(text);
    }

    @Override
    public void toSelectReportType(String place, int duty, String bigCode) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportAcceptActivity.this, ReportTypeSelectActivity.class);
        // The int parameter duty travels under the type key and bigCode under the duty key; both
        // type pickers open ReportTypeSelectActivity and are told apart by request code, 7 here
        // and 16 for small types.
        intent.putExtra("place", place);
        intent.putExtra("type", duty);
        intent.putExtra("duty", bigCode);
        startActivityForResult(intent, 7);
    }

    @Override
    public void toSelectReportSmallType(String place, int type, String bigTypeCode, String duty, int isTousu) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportAcceptActivity.this, ReportTypeSelectActivity.class);
        intent.putExtra("place", place);
        intent.putExtra("type", type);
        // Besides place and type, the small-type request carries the big-type code, the
        // responsibility string and the complaint flag as an int.
        intent.putExtra("ReportBigTypeCode", bigTypeCode);
        intent.putExtra("duty", duty);
        intent.putExtra("IsTousu", isTousu);
        startActivityForResult(intent, 16);
    }

    @Override
    public void setTvReportBigTypeText(String text) {
        mBinding.tvReportBigType.setText(text);
    }

    @Override
    public void setTvReportSmallTypeText(String text) {
        mBinding.tvReportSmallType.setText(text);
    }

    @Override
    public void toPictureEditerView(String filePath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportAcceptActivity.this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", filePath);
        // Request code 4; the edited image path comes back under key_image_path and is added to
        // the file list.
        startActivityForResult(intent, 4);
    }

    @Override
    public void toPictureView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportAcceptActivity.this, PictureViewActivity.class);
        intent.putExtra("Path", path);

        // Started without a request code, since viewing returns nothing.
        startActivity(intent);
    }

    @Override
    public void showSelectCamera() {
        // The view and the window are created once; the button listeners are attached again on
        // each show and replace the previous ones.
        if (popSelectCameraView == null)
            popSelectCameraView = LayoutInflater.from(this).inflate(R.layout.pop_select_camera, null);
        if (popSelectCameraWindow == null) {
            // The translucent dark background covers the whole screen.
            popSelectCameraWindow = new PopupWindow(popSelectCameraView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Being focusable with a background drawable set lets the back key dismiss the popup.
            popSelectCameraWindow.setFocusable(true);
            popSelectCameraWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            popSelectCameraWindow.setAnimationStyle(R.style.pop_anim_style);
        }
        popSelectCameraView.findViewById(R.id.btn_to_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSelectCameraWindow.dismiss();
                // The camera uses request code 3 and the gallery uses 9, matching the cases in
                // onActivityResult.
                mPresenter.toCameraView(3);
            }
        });
        popSelectCameraView.findViewById(R.id.btn_to_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSelectCameraWindow.dismiss();
                mPresenter.toSelectView(9);
            }
        });
        popSelectCameraView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSelectCameraWindow.dismiss();
            }
        });
        // Anchored to the window's root view, because the popup belongs to no single widget.
        popSelectCameraWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void toCameraView(int requestCode) {
        // From M onward the storage permission must already be granted, or only a message is shown
        // and nothing is requested; a missing camera permission is requested with code 1, and the
        // camera is not opened in that call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                int checkCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
                if (checkCameraPermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    //存放照片的文件夹
                    File file = new File(AppDirs.getCacheDir(), "image.jpg");
                    Uri imageFilePath;
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M)
                        imageFilePath = Uri.fromFile(file);
                    else
                        imageFilePath = FileProvider.getUriForFile(ReportAcceptActivity.this, getFileProviderName(ReportAcceptActivity.this), file);
                    Log.e("camera_uri", getFileProviderName(ReportAcceptActivity.this));
                    // The camera writes to the fixed cache file image.jpg, which case 3 of
                    // onActivityResult reads back; each capture overwrites the last.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFilePath); //添加意图，将拍照保存至指定的Uri地址
                    startActivityForResult(intent, requestCode);
                }
            } else {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            }
        } else {
            //获取照相机返回的目标文件
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Below M no runtime permission check is made and the file Uri is used directly.
            File file = new File(AppDirs.getCacheDir(), "image.jpg"); //存放照片的文件夹（默认文件夹）
            Uri imageFilePath = Uri.fromFile(file);
            Log.e("camera_uri", getFileProviderName(ReportAcceptActivity.this));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFilePath); //添加意图，将拍照保存至指定的Uri地址
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void toSelectView(int requestCode) {
        // Opens the gallery without its own camera tile and limits it to one image; the path list
        // comes back under select_result with request code 9.
        MultiImageSelector.create().showCamera(false).count(1).single().start(this, requestCode);
    }

    @Override
    public void getAreaName() {
        // Fetches the public-area regions; the reply is a JSON object whose Result flag decides
        // between parsing data as a list and passing null.
        addRequest(PropertyRequests.getIncidentRegionals(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    boolean isResult = object.getBoolean("Result");
                    String data = object.getString("data");
                    // data is read before Result is checked, so a reply without data lands in the
                    // JSONException branch even when Result is false; both failure paths pass null
                    // to showSelectArea.
                    if (isResult) {
                        // TypeToken keeps the generic List type, so Gson builds
                        // ReportPublicAreaBean items instead of maps.
                        List<ReportPublicAreaBean> result = new Gson().fromJson(data, new TypeToken<List<ReportPublicAreaBean>>() {
                        }.getType());
                        mPresenter.showSelectArea(result);
                    } else {
                        mPresenter.showSelectArea(null);
                    }
                } catch (JSONException e) {
                    mPresenter.showSelectArea(null);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetNoWorkException, String msg) {
                // A network failure only shows the message; the presenter is not called, so no
                // area dialog appears.
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // onStart and onFinish bracket the request with the progress indicator, and the
                // other requests below do the same.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void showSelectArea(List<ReportPublicAreaBean> list) {
        // The adapter is kept between calls, but a new dialog and list view are inflated each time
        // and the adapter's areas are replaced with the latest list.
        if (mReportSelectAreaNameAdapter == null)
            mReportSelectAreaNameAdapter = new SelectAreaAdapter(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_select_work, null);
        ListView lv_select = (ListView) v.findViewById(R.id.lv_select);
        lv_select.setAdapter(mReportSelectAreaNameAdapter);
        builder.setView(v);
        final AlertDialog dialog = builder.create();
        dialog.show();
        mReportSelectAreaNameAdapter.setAreas(list);
        lv_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item is skipped, but the dialog is dismissed either way.
                ReportPublicAreaBean bean = (ReportPublicAreaBean) mReportSelectAreaNameAdapter.getItem(position);
                if (bean != null)
                    mPresenter.setAreaName(bean);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setTvAreaNameText(String text) {
        mBinding.tvAreaName.setText(text);
    }

    @Override
    public void uploadImage(final String[] files) {
        // One buffer collects the URLs from all uploads, each followed by a comma; StringBuffer's
        // methods are synchronized.
        final StringBuffer stringBuffer = new StringBuffer();
        for (String fileName : files) {
            // Each file gets its own request, all started in this loop; replies can arrive in any
            // order, so the URL order follows completion, not the files array.
            addRequest(PropertyRequests.uploadFile(fileName, "IncidentAccept"), new BaseObserver2<String>() {
                @Override
                protected void onSuccess(String response) {
                    BaseResBean result = new Gson().fromJson(response, BaseResBean.class);
                    if (result.isResult()) {
                        // A returned path that does not start with http gets the BL_FILE_URL
                        // prefix; one that does is stored as returned.
                        if (!result.getData().startsWith("http"))
                            stringBuffer.append(App.getApplication().getString(R.string.BL_FILE_URL));
                        stringBuffer.append(result.getData()).append(",");
                        String content = stringBuffer.toString();
                        // Completion is found by counting entries, and String.split drops the
                        // trailing empty piece: with two files, "a," splits into 1 entry and
                        // "a,b," into 2, which equals files.length, so "a,b" is submitted without
                        // its last comma.
                        String[] images = content.split(",");
                        // If any upload fails or returns Result false, the count never reaches
                        // files.length and submitContent is not called; an empty files array
                        // starts no request at all.
                        if (images.length == files.length)
                            mPresenter.submitContent(content.substring(0, content.length() - 1));
                    } else {
                        showMsg(result.getData());
                    }
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetNoWorkException, String msg) {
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
    public void setRbReportResponsible1Checked(boolean checked) {
        mBinding.rbReportResponsible1.setChecked(checked);
    }

    @Override
    public void setRbReportResponsible2Checked(boolean checked) {
        mBinding.rbReportResponsible2.setChecked(checked);
    }

    @Override
    public void getEquipmentNameActivity(String salerCommunityID) {
        // The community id goes under commid; the chosen equipment comes back with request code 18
        // as a Parcelable under FixingBean.
        Intent intent = new Intent(this, EquipmentNameActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("commid", salerCommunityID);
        startActivityForResult(intent, 18);
    }

    @Override
    public void setTvEquipmentText(String text) {
        mBinding.tvEquipment.setText(text);
    }

    @Override
    public void showArea() {
        // Selecting the public-area tab fires onTabSelected and so onSwitchType(1), unless that
        // tab is already selected.
        setTabSelect();
    }

    @Override
    public void setTvDeviceClickable(boolean clickable) {
        // Only clickability changes; the row stays visible and keeps its listener.
        mBinding.llDevice.setClickable(clickable);
    }

    @Override
    public void setImCleanVisible(int visible) {
        mBinding.imClean.setVisibility(visible);
    }

    @Override
    public void result(String incidentID) {
        // Returns the new incident id to the caller under result_reportId with RESULT_OK, then
        // closes the form.
        Intent intent = new Intent();
        intent.putExtra(result_reportId, incidentID);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setDealTimeText(String text) {
        mBinding.tvDealTime.setText(text);
    }

    @Override
    public void setRbreportfrom2(boolean checked) {
        mBinding.rbReportFrom2.setChecked(checked);
    }

    @Override
    public void setTvTitle(String text) {
        mBinding.layoutToolbar.tvTitle.setText(text);
    }

    @Override
    public void setTabVisible(int visible) {
        mBinding.tabLayout.setVisibility(visible);
    }

    @Override
    public void setEdContentText(String text) {
        mBinding.edContent.setText(text);
    }

    @Override
    public void setTvAreaNameEnable(boolean enabled) {
        mBinding.tvAreaName.setEnabled(enabled);
    }


    @Override
    public void setPlanResult(PointIncident bean) {
        Log.e("保存前的数据", bean.toString());
        //传回新增的巡检事件,以便刷新页面
        Intent intent = new Intent();
        // The calling screen reads the saved inspection incident under the
        // InspectionPlanIncidentBean key; it also comes back with RESULT_OK.
        intent.putExtra("InspectionPlanIncidentBean", bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setRbReportFrom1Enable(boolean enabled) {
        mBinding.rbReportFrom1.setEnabled(enabled);
    }

    @Override
    public void setRbReportFrom1Checked(boolean checked) {
        mBinding.rbReportFrom1.setChecked(checked);
    }

    @Override
    public void setRbReportFrom2Enable(boolean enabled) {
        mBinding.rbReportFrom2.setEnabled(enabled);
    }

    @Override
    public void setRbReportFrom2Checked(boolean checked) {
        mBinding.rbReportFrom2.setChecked(checked);
    }

    @Override
    public void setTvTimeText(String text) {
        mBinding.tvTime.setText(text);
    }

    @Override
    public void showTime() {
        DatePickDialogView dialog = new DatePickDialogView(this);
        // The picker writes the chosen date and time straight into tvDealTime as yyyy-MM-dd
        // HH:mm:ss, and the submit button later reads that same text.
        dialog.dateTimePicKDialog(mBinding.tvDealTime, true, true, "yyyy-MM-dd HH:mm:ss").show();
    }

    @Override
    public void setRbReportComplaints1Checked(boolean checked) {
        mBinding.rbReportComplaints1.setChecked(checked);
    }

    @Override
    public void setRbReportComplaints2Checked(boolean checked) {
        mBinding.rbReportComplaints2.setChecked(checked);
    }

    //提交报事内容
    @Override
    public void uploadContent(String commId, String custId, String roomId, String reportPerson, String reportPhone,
                              String content, String dealTime, String imageUrls, int reportFrom, String duty,
                              int reportType, int isComplaints, String bigTypeCode, String smallTypeCode,
                              String regionalId, String equipmentId, String taskEquipmentId, String incidentPlace) {
        addRequest(PropertyRequests.submitIncident(commId, custId, roomId, reportPerson, reportPhone, content, dealTime,
                imageUrls, reportFrom, duty, reportType, isComplaints, bigTypeCode, smallTypeCode, regionalId,
                equipmentId, taskEquipmentId, incidentPlace), new BaseObserver2<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                // A true Result hands the returned data to reportSuccess; otherwise the same data
                // field is shown as the error message.
                if (response.isResult()) {
                    mPresenter.reportSuccess(response.getData());
                } else {
                    showMsg(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetNoWorkException, String msg) {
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
    protected void onResume() {
        // Runs on first show and again after every return from the camera, the editor or a picker,
        // because onActivityResult is delivered before onResume.
        super.onResume();
        //添加默认文件类型
        mPresenter.initFileList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //拍照
            case 3:
                // Camera result: the image.jpg in the cache is decoded and saved again off the
                // main thread under a new name in the camera directory, so later captures that
                // overwrite image.jpg leave it alone.
                if (resultCode == RESULT_OK) {
                    setProgressVisible(true);
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                            // The new name is the current time as yyyyMMddHHmmss followed by
                            // DateUtils.randomDigits(5), so two photos saved in the same second
                            // are unlikely to collide.
                            String destPath = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                            boolean result = BitmapUtils.saveBitmap(destPath, bitmap);
                            if (!result) {
                                showMsg("图片保存失败,请重试");
                                setProgressVisible(false);
                                return;
                            }
                            // Recycling frees the bitmap's pixel memory at once instead of waiting
                            // for garbage collection.
                            if (bitmap != null && !bitmap.isRecycled())
                                bitmap.recycle();

                            setProgressVisible(false);
                            final String finalDestPath = destPath;
                            // post moves the call back to the main thread, where the presenter
                            // then opens the editor on the saved copy.
                            x.task().post(new Runnable() {
                                @Override
                                public void run() {
                                    mPresenter.toPictureEditerView(finalDestPath);
                                }
                            });
                        }
                    });
                }
                break;
            //拍照图片编辑
            case 4:
                // The editor's output path arrives under key_image_path and becomes a new entry in
                // the attachment list.
                if (resultCode == RESULT_OK && data != null) {
                    String filePath = data.getStringExtra("key_image_path");//编辑后的文件路径
                    mPresenter.addFile(filePath);
                }
                break;
            //选择大类事件
            case 7:
                // Big-type and small-type results share the ReportTypeBean key; the request code,
                // 7 or 16, decides which presenter setter gets the bean.
                if (resultCode == RESULT_OK && data != null) {
                    JhReportTypeBean bean = data.getParcelableExtra("ReportTypeBean");
                    mPresenter.setReportType(bean);
                }
                break;
            //选择房号
            case 8:
                if (resultCode == RESULT_OK && data != null) {
                    RoomSignBean bean = data.getParcelableExtra("JhRoomSignBean");
                    mPresenter.setRoomSignBean(bean);
                }
                break;
            //相册
            case 9:
                if (resultCode == RESULT_OK && data != null) {
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    // An empty result list and a blank first path are both rejected; return leaves
                    // onActivityResult entirely, not just the switch.
                    if (AppUtils.isListEmpty(paths) || AppUtils.isBlank(paths.get(0))) {
                        showMsg("图片读取失败,请重试(路径不存在)");
                        return;
                    }
                    // Only the first path is used, which matches the single-image selector.
                    final File file = new File(paths.get(0));
                    if (!file.exists()) {
                        showMsg("图片读取失败,请重试(文件不存在)");
                        return;
                    }
                    setProgressVisible(true);
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            // Gallery images go through the same decode, save-again and edit steps
                            // as camera photos, so the editor works on the copy and not on the
                            // gallery original.
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            String destPath = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                            boolean result = BitmapUtils.saveBitmap(destPath, bitmap);
                            if (!result) {
                                showMsg("图片保存失败,请重试");
                                setProgressVisible(false);
                                return;
                            }
                            if (bitmap != null && !bitmap.isRecycled())
                                bitmap.recycle();

                            setProgressVisible(false);
                            final String finalDestPath = destPath;
                            x.task().post(new Runnable() {
                                @Override
                                public void run() {
                                    mPresenter.toPictureEditerView(finalDestPath);
                                }
                            });
                        }
                    });
                }
                break;
            //选择小类事件
            case 16:
                if (resultCode == RESULT_OK && data != null) {
                    JhReportTypeBean bean = data.getParcelableExtra("ReportTypeBean");
                    mPresenter.setReportSmallType(bean);
                }
                break;
            //选择设备
            case 18:
                if (resultCode == RESULT_OK && data != null) {
                    EquipmentFixingBean beanimpl = (EquipmentFixingBean) data.getParcelableExtra("FixingBean");
                    mPresenter.toFixing(beanimpl);
                }
                break;
        }
    }

    public void onClick(String filePath) {
        mPresenter.onOpenFile(filePath);
    }

    @Override
    public void onListClick(final int position, String filePath, List<String> files) {
        // files must be an ArrayList at runtime, or the cast throws ClassCastException; the viewer
        // opens at position, shows a counter, allows downloading into pictureviewer and uses
        // sync_no_imgae as its placeholder.
        ImagePagerActivity.startActivity(ReportAcceptActivity.this, new PictureConfig.Builder()
                .setListData((ArrayList<String>) files)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build());
    }

    @Override
    public void onDelClick(String filePath) {
        mPresenter.onDelFile(filePath);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        //点击他自动退出
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void setTabSelect() {
        Log.e("count", mBinding.tabLayout.getTabCount() + "");
        // Selects the last tab, which is index 1 (public-area reports) with the two tabs from
        // initTabLayout; with no tabs getTabAt(-1) returns null and the selection is skipped.
        TabLayout.Tab tab = mBinding.tabLayout.getTabAt(mBinding.tabLayout.getTabCount() - 1);
        if (tab != null)
            tab.select();
    }
}
