/*
 * Runs the screen for filing a public-area incident report, as the view half of a presenter pair.
 * onCreate binds the layout, builds a ReportPublicPresenter around this activity and hands it the
 * launch intent. After that, widget events go to the presenter, and the presenter calls back into
 * the setters and navigation methods here. Child screens start with integer request codes, and
 * onActivityResult sends each returned value back to the presenter. Photos go from the camera or
 * gallery to a re-encoded copy, then to the editor, then into the file list. On submit, each
 * picture is uploaded before the report content is sent.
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
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritario.httpmodel.AppHolder;
import com.uestcit.baseview.dialog.SelectDialog;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.quality.FileAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.databinding.ReportBinding2;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResBean;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentNameActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportPublicPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportPublicPresenter;
import tw.pelrolio.android.ui.Report.View.ReportPublicView;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.view.BadgeView;
import tw.pelrolio.android.view.DatePickDialogView;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Implements FileAdapter.FileActionListener so taps in the photo grid come back here, and
 * ReportPublicView so the presenter can drive the UI. Apart from the binding, adapter, presenter
 * and the cached popup, it keeps no form state of its own.
 */
public class ReportPublicActivity extends BaseActivity implements FileAdapter.FileActionListener, ReportPublicView {
    /**
     * Extra-key constants: the string values are the actual keys, so changing a value breaks any
     * screen that puts or reads that extra.
     */
    public static final String mReportContent = "mReportContent";
    /**
     * Key under which result() hands the new report id back to the calling screen.
     */
    public static final String result_reportId = "result_report_id";

    /**
     * Keys for extras that launching screens can place on the intent; onCreate passes the whole
     * intent to the presenter's init.
     */
    public static final String TaskEquiID = "taskEquiID";
    public static final String EquiID = "equiID";
    public static final String EquiIdName="equiIdName";
    public static final String mRoomBean = "mRoomBean";
    public static final String mPointId = "mPointId";
    public static final String mSpaceID = "mSpaceID";
    public static final String mTpId = "mTpId";
    public static final String mLinePublic = "mLinePublic";
    public static final String mTaskId = "mTaskId";
    public static final String mTitle = "mTitle";

    /**
     * Binding for layout_report_public, set in onCreate; every view access goes through it, so no
     * view method may run before setContentView has returned.
     */
    private ReportBinding2 mBinding;
    /**
     * Created in initRecyclerView; setFileList dereferences it, so the grid must be initialised
     * before the presenter pushes a file list.
     */
    private FileAdapter mAdapter;

    /**
     * Created in onCreate with this activity as its view; every listener and result handler
     * forwards to it.
     */
    private ReportPublicPresenter mPresenter;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);

        mBinding = DataBindingUtil.setContentView(this, R.layout.layout_report_public);
        // The presenter is built only after the binding exists, because init may call back view
        // methods that touch mBinding.
        mPresenter = new ReportPublicPresenterImpl(this);

        mPresenter.init(getIntent());
    }

    /**
     * The toolbar's own title is blanked so that the centred tvTitle text carries the heading
     * (setTvTitle can replace it later). The right-hand text is the offline-data entry, wired in
     * initListener and badged by setLineSum.
     */
    @Override public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("公区报事");
        mBinding.includeToolbar.tvRight.setText("离线数据");
    }

    /**
     * Every widget handler only forwards to the presenter; the activity keeps no form values, so
     * the presenter is the single source for what gets submitted.
     */
    @Override public void initListener() {
        // The report source is coded 0 for the first button and 1 for the other. The room-sign
        // field also switches between the blue and plain input backgrounds as a visual cue.
        mBinding.rgReportFrom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == mBinding.rbReportFrom1.getId()) {
                    mPresenter.setReportFrom(0);
                    mBinding.tvRoomSign.setBackgroundResource(R.drawable.input_bg_blue);
                } else {
                    mPresenter.setReportFrom(1);
                    mBinding.tvRoomSign.setBackgroundResource(R.drawable.input_bg);
                }
            }
        });
        mBinding.rgReportType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The report type is coded 1 for the first button and 2 otherwise, unlike the 0/1
                // source codes above.
                if (checkedId == mBinding.rbReportType1.getId()) {
                    mPresenter.setReportType(1);
                } else {
                    mPresenter.setReportType(2);
                }
            }
        });
        mBinding.rgReportComplaints.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Passes true whenever the checked button is not the first one, so the first
                // button means not a complaint.
                mPresenter.setIsComplaints(checkedId != mBinding.rbReportComplaints1.getId());
            }
        });
        mBinding.tvRoomSign.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                mPresenter.toSelectRoom();
            }
        });
        mBinding.tvAreaName.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                mPresenter.toSelectArea();
            }
        });
        mBinding.llDevice.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                mPresenter.toEquipmentNameActivity();
            }
        });
        mBinding.imClean.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                mPresenter.clear();
            }
        });
        // The presenter receives the literal category text of the checked button rather than a
        // numeric code.
        mBinding.rgReportResponsible.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == mBinding.rbReportResponsible1.getId()) {
                    mPresenter.setReportResponsible("物业类");
                } else {
                    mPresenter.setReportResponsible("地产类");
                }
            }
        });
        mBinding.tvReportBigType.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                mPresenter.toSelectReportType();
            }
        });
        mBinding.tvReportSmallType.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                mPresenter.toSelectReportSmallType();
            }
        });
        mBinding.tvDealTime.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                mPresenter.showTime();
            }
        });
        mBinding.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // For the two build variants named in the VERSION_TYPE resource, the camera opens
                // directly with request code 3. Every other build shows the popup, which lets the
                // user choose the camera (code 3) or the gallery (code 9).
                if (!AppHolder.app().getString(R.string.VERSION_TYPE).equals("shidi") && !AppHolder.app().getString(R.string.VERSION_TYPE).equals("shidi_test")) {
                    mPresenter.showSelectCamera();
                } else {
                    mPresenter.toCameraView(3);
                }
            }
        });
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Field values are read at click time. Submit takes five texts including the
                // equipment name, while the local save below omits the equipment text.
                mPresenter.submit(mBinding.etReportPerson.getText().toString(), mBinding.etReportPhone.getText().toString(), mBinding.edContent.getText().toString(), mBinding.tvDealTime.getText().toString(), mBinding.tvEquipment.getText().toString());
            }
        });
        mBinding.btnSaveLocal.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                mPresenter.saveLocal(mBinding.etReportPerson.getText().toString(), mBinding.etReportPhone.getText().toString(), mBinding.edContent.getText().toString(), mBinding.tvDealTime.getText().toString());
            }
        });
        mBinding.includeToolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The toolbar's right-hand text opens the offline list; its result returns as
                // request code 17.
                mPresenter.toReportLineActivity();
            }
        });
    }

    /**
     * Three-column photo grid. SectionSpanSizeLookup asks the adapter how many columns each item
     * spans. Nested scrolling is off so the grid moves with the enclosing scroll view instead of
     * scrolling on its own.
     */
    @Override public void initRecyclerView() {
        mAdapter = new FileAdapter(this, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, layoutManager));
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Replaces the adapter's contents with the presenter's current list; onResume triggers a
     * refresh through initFileList.
     */
    @Override public void setFileList(List<FileTypeBean> items) {
        mAdapter.setFileTypes(items);
    }

    @Override public void setLlRoomSignVisible(int visible) {
        mBinding.llRoomSign.setVisibility(visible);
    }

    @Override public void setLlAreaNameVisible(int visible) {
        mBinding.llAreaName.setVisibility(visible);
    }

    @Override public void setLlDeviceVisible(int visible) {
        mBinding.llDevice.setVisibility(visible);
    }

    @Override public void setLlReportSmallTypeVisible(int visible) {
        mBinding.llReportSmallType.setVisibility(visible);
    }

    /**
     * Room picker with request code 8; the result returns as a Parcelable under "JhRoomSignBean".
     */
    @Override public void toSelectRoom() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportHouseSelectActivity.class);
        startActivityForResult(intent, 8);
    }

    @Override public void setEtReportPersonText(String text) {
        mBinding.etReportPerson.setText(text);
    }

    @Override public void setEtReportPhoneText(String text) {
        mBinding.etReportPhone.setText(text);
    }

    @Override public void setTvRoomSignText(String text) {
        mBinding.tvRoomSign.setText(text);
    }

    /**
     * Major report-type picker with request code 7. The place, area type and responsibility text
     * let the picker filter its options.
     */
    @Override public void toSelectReportType(String placeid, int regionalplaceid, String reportResponsible) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportTypeSelectActivity.class);
        intent.putExtra("place", placeid);
        intent.putExtra("type", regionalplaceid);
        intent.putExtra("duty", reportResponsible);
        startActivityForResult(intent, 7);
    }

    /**
     * Opens the same picker as the major type, but with request code 16 and the chosen major code
     * plus the complaint flag ("IsTousu"). onActivityResult tells the two cases apart only by
     * request code.
     */
    @Override public void toSelectReportSmallType(String placeid, int regionalplaceid, String reportBigTypeCode, String reportResponsible, int isComplaints) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportTypeSelectActivity.class);
        intent.putExtra("place", placeid);
        intent.putExtra("type", regionalplaceid);
        intent.putExtra("ReportBigTypeCode", reportBigTypeCode);
        intent.putExtra("duty", reportResponsible);
        intent.putExtra("IsTousu", isComplaints);
        startActivityForResult(intent, 16);
    }

    @Override public void setTvReportBigTypeText(String text) {
        mBinding.tvReportBigType.setText(text);
    }

    @Override public void setTvReportSmallTypeText(String text) {
        mBinding.tvReportSmallType.setText(text);
    }

    /**
     * Photo editor with request code 4; the edited file path comes back under "key_image_path" and
     * is added to the file list.
     */
    @Override public void toPictureEditerView(String picPath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", picPath);
        startActivityForResult(intent, 4);
    }

    /**
     * Plain viewer with no result expected.
     */
    @Override public void toPictureView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    /**
     * The popup view and window are created on first use and reused on later calls.
     */
    private View popSelectCameraView;
    private PopupWindow popSelectCameraWindow;

    /**
     * The layout and window are built once, but the three button listeners are attached again on
     * each call, replacing the previous ones. Each button dismisses the popup before acting, so
     * the camera or gallery screen is not opened under a visible overlay.
     */
    @Override public void showSelectCamera() {
        if (popSelectCameraView == null) {
            popSelectCameraView = LayoutInflater.from(this).inflate(R.layout.pop_select_camera, null);
        }
        if (popSelectCameraWindow == null) {
            // The popup covers the screen. The 0xb0000000 background is a translucent black scrim.
            popSelectCameraWindow = new PopupWindow(popSelectCameraView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            popSelectCameraWindow.setFocusable(true);
            popSelectCameraWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            popSelectCameraWindow.setAnimationStyle(R.style.pop_anim_style);
        }

        popSelectCameraView.findViewById(R.id.btn_to_camera).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                popSelectCameraWindow.dismiss();
                mPresenter.toCameraView(3);
            }
        });

        popSelectCameraView.findViewById(R.id.btn_to_select).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                popSelectCameraWindow.dismiss();
                mPresenter.toSelectView(9);
            }
        });

        popSelectCameraView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                popSelectCameraWindow.dismiss();
            }
        });

        // Anchored to the root of the decor view, so the full-screen popup covers the whole
        // activity window.
        popSelectCameraWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    /**
     * On API 23 and above, storage access must already be granted; if it is not, a message is
     * shown and nothing is requested. Camera permission is requested with code 1, and the capture
     * starts only on a later call once it is granted. The photo is always written to the fixed
     * cache file image.jpg, which case 3 of onActivityResult reads back, so each capture
     * overwrites the previous one.
     */
    @Override public void toCameraView(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查该权限是否已经获取
            int permissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                int i = checkSelfPermission(Manifest.permission.CAMERA);//拿照相机的权限
                if (i != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File file = new File(AppDirs.getCacheDir(), "image.jpg");
                    Uri uri;
                    // Up to API 23 a file URI is handed to the camera app. Above that, a content
                    // URI from the FileProvider authority named by getFileProviderName is used,
                    // because API 24+ rejects file URIs passed to other apps.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        uri = Uri.fromFile(file);
                    } else {
                        uri = FileProvider.getUriForFile(this, getFileProviderName(this), file);//通过FileProvider创建一个content类型的Uri
                    }
                    Log.e("nanchen", getFileProviderName(this));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            // Below API 23, permissions are granted at install time, so the capture starts
            // straight away with a file URI to the same cache file.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(AppDirs.getCacheDir(), "image.jpg");
            Uri uri;
            uri = Uri.fromFile(file);
            Log.e("nanchen", getFileProviderName(this));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, requestCode);
        }
    }

    @Override public void toSelectView(int requestCode) {
        // Single-image gallery picker with no camera tile; the chosen path returns as the list
        // extra "select_result", handled as case 9.
        me.nereo.multi_image_selector.MultiImageSelector.create().showCamera(false).count(1).single().start(this, requestCode);
    }

    /**
     * The response string is parsed by hand. "Result" must be true, and "data" holds a JSON array
     * decoded into area beans. A false Result, a missing key or malformed JSON all reach the
     * presenter as null. A network failure only shows the message and does not call the presenter
     * at all.
     */
    @Override public void getAreaName() {
        addRequest(PropertyRequests.getReportPublicArea(), new BaseObserver2<String>() {
            @Override protected void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    boolean b = json.getBoolean("Result");
                    // "data" is read before Result is checked, so a response without it throws and
                    // takes the null path even when Result is false.
                    String data = json.getString("data");
                    if (b) {
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic
                        // List<ReportPublicAreaBean> type, which Gson needs to build typed
                        // elements.
                        Type listType = new TypeToken<List<ReportPublicAreaBean>>() {
                        }.getType();
                        List<ReportPublicAreaBean> result = gson.fromJson(data, listType);
                        mPresenter.showSelectArea(result);
                    } else {
                        mPresenter.showSelectArea(null);
                    }
                } catch (JSONException e) {
                    mPresenter.showSelectArea(null);
                }
            }

            @Override protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
            }

            @Override protected void onStart() {
                setProgressVisible(true);
            }

            @Override protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override public void exit() {
        finish();
    }

    /**
     * Single-select dialog that labels each item by its RegionalPlace field. Closing with nothing
     * chosen is ignored; otherwise only the first selected bean goes to the presenter.
     */
    @Override public void showSelectArea(List<ReportPublicAreaBean> list) {
        SelectDialog.builder(this)
                .setData(list)
                .setDisplayField("RegionalPlace")
                .setMultiSelect(false)
                .setOnSelectedListener(new SelectDialog.OnSelectedListener<ReportPublicAreaBean>() {
                    @Override public void onSelected(List<ReportPublicAreaBean> selectedData) {
                        if (selectedData.size() != 0) {
                            mPresenter.setAreaName(selectedData.get(0));
                        }
                    }
                })
                .build()
                .show();
    }

    @Override public void setTvAreaNameText(String text) {
        mBinding.tvAreaName.setText(text);
    }

    /**
     * Starts one upload per picture, with no wait between them. Each success appends its returned
     * path and a comma to the shared buffer, and the text is submitted once the number of
     * comma-separated entries equals the number of pictures. With two pictures, a first reply of
     * "/a.jpg" gives "<service>/a.jpg," (one entry, so it waits). A second reply already starting
     * with http makes two entries, so submitContent gets both without the trailing comma. Entries
     * follow completion order, not the order of the array. An empty array sends nothing and never
     * submits.
     */
    @Override public void uploadImage(final String[] pictures) {
        final StringBuffer stringBuffer = new StringBuffer();
        for (String pic : pictures) {
            addRequest(PropertyRequests.uploadFile(pic, "IncidentAccept"),
                    new BaseObserver2<String>() {
                        @Override protected void onSuccess(String s) {
                            Gson gson = new Gson();
                            BaseResBean result = gson.fromJson(s, BaseResBean.class);
                            if (result.isResult()) {
                                // Relative paths returned by the server get the service base
                                // address from the string resource prepended, so every entry
                                // becomes a full URL.
                                if (!result.getData().startsWith("http")) {
                                    stringBuffer.append(App.getApplication().getString(R.string.service));
                                }
                                stringBuffer.append(result.getData()).append(",");
                                String temp = stringBuffer.toString();
                                int length = temp.split(",").length;
                                // 所有图片上传完成后再提交内容
                                if (length == pictures.length) {
                                    mPresenter.submitContent(temp.substring(0, temp.length() - 1));
                                }
                            } else {
                                // A failed upload only shows the server's text; the count can then
                                // never reach the total, so the report content is not submitted.
                                showMsg(result.getData());
                            }
                        }

                        @Override protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                            showMsg(message);
                        }

                        @Override protected void onStart() {
                            setProgressVisible(true);
                        }

                        @Override protected void onFinish() {
                            setProgressVisible(false);
                        }
                    });
        }
    }

    @Override public void setRbReportResponsible1Checked(boolean b) {
        mBinding.rbReportResponsible1.setChecked(b);
    }

    @Override public void setRbReportResponsible2Checked(boolean b) {
        mBinding.rbReportResponsible2.setChecked(b);
    }

    /**
     * Equipment picker with request code 18. The community, space and area ids narrow its list; it
     * returns a Parcelable under "FixingBean".
     */
    @Override public void getEquipmentNameActivity(String commid, String mSpaceId, String regionalId) {
        Intent intent = new Intent(this, EquipmentNameActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("commid",commid);
        intent.putExtra("mSpaceId",mSpaceId);
        intent.putExtra("mRegionalId",regionalId);
        startActivityForResult(intent, 18);
    }

    @Override public void setTvEquipmentText(String text) {
        mBinding.tvEquipment.setText(text);
    }

    /**
     * Only the row's clickability changes, not its look; the presenter pairs this with the clear
     * icon when equipment is fixed or cleared.
     */
    @Override public void setTvDeviceClickable(boolean clickable) {
        mBinding.llDevice.setClickable(clickable);
    }

    @Override public void setImCleanVisible(int visible) {
        mBinding.imClean.setVisibility(visible);
    }

    /**
     * Hands the created report id back to the caller under result_reportId and closes the screen.
     */
    @Override public void result(String logicId) {
        Intent result = new Intent();
        result.putExtra(result_reportId, logicId);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override public void setDealTimeText(String timeStrByLong) {
        mBinding.tvDealTime.setText(timeStrByLong);
    }

    @Override public void setRbreportfrom2(boolean b) {
        mBinding.rbReportFrom2.setChecked(b);
    }

    @Override public void setTvTitle(String text) {
        mBinding.includeToolbar.tvTitle.setText(text);
    }

    @Override public void setEdContentText(String text) {
        mBinding.edContent.setText(text);
    }

    @Override public void setTvAreaNameEnable(boolean b) {
        mBinding.tvAreaName.setEnabled(b);
    }

    /**
     * Used instead of result() when the report is stored as an inspection-point incident; the
     * object travels under "InspectionPlanIncidentBean".
     */
    @Override public void setPlanResult(PointIncident pointIncident) {
        Log.e("保存前的数据", pointIncident.toString());
        Intent intent = new Intent();
        intent.putExtra("InspectionPlanIncidentBean", pointIncident);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override public void setRbReportFrom1Enable(boolean b) {
        mBinding.rbReportFrom1.setEnabled(b);
    }

    @Override public void setRbReportFrom1Checked(boolean b) {
        mBinding.rbReportFrom1.setChecked(b);
    }

    @Override public void setRbReportFrom2Enable(boolean b) {
        mBinding.rbReportFrom2.setEnabled(b);
    }

    @Override public void setRbReportFrom2Checked(boolean b) {
        mBinding.rbReportFrom2.setChecked(b);
    }

    @Override public void setTvTimeText(String timeStr) {
        mBinding.tvTime.setText(timeStr);
    }

    @Override public void showTime() {
        // The picker writes the chosen date-time straight into tvDealTime in the given pattern,
        // and submit and saveLocal read that text back, so the format must match what the
        // presenter parses.
        new DatePickDialogView(this).dateTimePicKDialog(mBinding.tvDealTime, true, true, "yyyy-MM-dd HH:mm:ss").show();
    }

    /**
     * Offline-data list with request code 17, passing mIndoor false; the chosen record returns as
     * a Serializable under "mPublicBean".
     */
    @Override public void toReportLineActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportLineActivity.class);
        intent.putExtra("mIndoor", false);
        startActivityForResult(intent, 17);
    }

    @Override public void setReportType1(boolean b) {
        mBinding.rbReportType1.setChecked(b);
    }

    @Override public void setReportType2(boolean b) {
        mBinding.rbReportType2.setChecked(b);
    }

    /**
     * Each call builds a fresh BadgeView attached to the toolbar's right-hand text and sets its
     * count. onResume triggers this on every return to the screen.
     */
    @Override public void setLineSum(int size) {
        BadgeView badgeView = new BadgeView(this);
        badgeView.setTargetView(mBinding.includeToolbar.tvRight);
        badgeView.setBadgeCount(size);
    }

    /**
     * Fire-and-forget request: every callback is empty, so there is no progress indicator, message
     * or follow-up whatever the outcome.
     */
    @Override public void saveTaskIncident(String incidentId, String title, String taskId, String tpId) {
        addRequest(PropertyRequests.saveTaskIncident(incidentId, title, taskId, tpId), new BaseObserver2<String>() {
            @Override protected void onSuccess(String s) {

            }

            @Override protected void onFailure(Throwable e, boolean isNetWorkError, String message) {

            }

            @Override protected void onStart() {

            }

            @Override protected void onFinish() {

            }
        });
    }

    @Override public void setRbReportComplaints1Checked(boolean b) {
        mBinding.rbReportComplaints1.setChecked(b);
    }

    @Override public void setRbReportComplaints2Checked(boolean b) {
        mBinding.rbReportComplaints2.setChecked(b);
    }

    /**
     * Forwards all eighteen fields unchanged to the public-report endpoint. On a true Result, the
     * returned data, the new report's id, goes to reportSuccess; otherwise that data is shown as
     * the error text.
     */
    @Override public void uploadContent(String customerCommunityid, String customerId, String doorplateName, String dealPerson, String dealMobile, String dealAddress, String reportId,
                                        String reportName, int reportCodeType, String reportCodeBigTypeCode,
                                        int reportCodeLargeType, int reportCodeTinyType, String reportCodeTypeRemark,
                                        String pics, String context, String duty, String place, String type) {
        addRequest(PropertyRequests.submitPublicReport(customerCommunityid, customerId, doorplateName,
                dealPerson, dealMobile, dealAddress, reportId, reportName,
                reportCodeType, reportCodeBigTypeCode, reportCodeLargeType,
                reportCodeTinyType, reportCodeTypeRemark,
                pics, context, duty, place, type),
                new BaseObserver2<BaseResponse<String>>() {
                    @Override protected void onSuccess(BaseResponse<String> s) {
                        if (s.isResult()) {
                            mPresenter.reportSuccess(s.getData());
                        } else {
                            showMsg(s.getData());
                        }
                    }

                    @Override protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                        showMsg(message);
                    }

                    @Override protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override protected void onFinish() {
                        setProgressVisible(false);
                    }
                });
    }

    /**
     * Routes results by request code: 3 camera, 9 gallery, 4 editor, 7 major type, 16 minor type,
     * 8 room, 17 offline record, 18 equipment. Any result other than RESULT_OK is ignored.
     */
    @Override protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3: {
                if (resultCode == RESULT_OK) {
                    setProgressVisible(true);
                    run(new Runnable() {
                        @Override public void run() {
                            // Decodes the fixed capture file and saves a copy named with the
                            // yyyyMMddHHmmss time plus five random digits. A later capture that
                            // overwrites image.jpg therefore cannot change this photo, and names
                            // stay distinct even within one second.
                            final Bitmap mBitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                            final String filePath = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";

                            // If saving fails, the progress indicator is cleared and the editor is
                            // not opened. On success the bitmap is recycled, since the saved file
                            // now holds the image.
                            if (!BitmapUtils.saveBitmap(filePath, mBitmap)) {
                                showMsg("图片保存失败,请重试");
                                setProgressVisible(false);
                            } else {
                                if (!mBitmap.isRecycled()) {
                                    mBitmap.recycle();
                                }
                                setProgressVisible(false);
                                // The editor launch is sent through post rather than started
                                // directly from inside the run callback.
                                post(new Runnable() {
                                    @Override public void run() {
                                        mPresenter.toPictureEditerView(filePath);
                                    }
                                });
                            }
                        }
                    });
                }
            }
            break;
            case 4: {
                if (resultCode == RESULT_OK && data != null) {
                    String picpath = data.getStringExtra("key_image_path");
                    mPresenter.addFile(picpath);
                }
            }
            break;
            case 9: {
                if (resultCode == RESULT_OK && data != null) {
                    List<String> strings = data.getStringArrayListExtra("select_result");
                    // Requires a non-empty list whose first path is not blank, and a file that
                    // exists. The break inside the if leaves the whole switch, so a missing file
                    // stops here after the message.
                    if (!AppUtils.isListEmpty(strings) && !AppUtils.isBlank(strings.get(0))) {
                        final File file = new File(strings.get(0));
                        if (!file.exists()) {
                            showMsg("图片读取失败,请重试(文件不存在)");
                            break;
                        }
                        setProgressVisible(true);
                        run(new Runnable() {
                            @Override public void run() {
                                // Same copy-then-edit steps as the camera case, so the editor
                                // works on a fresh file and the gallery original is left
                                // unchanged.
                                final Bitmap mBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                final String filePath = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";

                                if (!BitmapUtils.saveBitmap(filePath, mBitmap)) {
                                    showMsg("图片保存失败,请重试");
                                    setProgressVisible(false);
                                } else {
                                    if (!mBitmap.isRecycled()) {
                                        mBitmap.recycle();
                                    }
                                    setProgressVisible(false);
                                    post(new Runnable() {
                                        @Override public void run() {
                                            mPresenter.toPictureEditerView(filePath);
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        showMsg("图片读取失败,请重试(路径不存在)");
                    }
                }
            }
            break;
            case 7: {
                if (resultCode == RESULT_OK && data != null) {
                    // Codes 7 and 16 both read a JhReportTypeBean under "ReportTypeBean"; only the
                    // request code decides whether it sets the major or the minor type.
                    JhReportTypeBean reportTypeBean = data.getParcelableExtra("ReportTypeBean");
                    mPresenter.setReportType(reportTypeBean);
                }
                break;
            }
            case 16: {
                if (resultCode == RESULT_OK && data != null) {
                    JhReportTypeBean reportTypeBean = data.getParcelableExtra("ReportTypeBean");
                    mPresenter.setReportSmallType(reportTypeBean);
                }
                break;
            }
            case 8: {
                if (resultCode == RESULT_OK && data != null) {
                    RoomSignBean roomSignBean = data.getParcelableExtra("JhRoomSignBean");
                    mPresenter.setRoomSignBean(roomSignBean);
                }
                break;
            }case 17: {
                if (resultCode == RESULT_OK && data != null) {
                    // Sent as Serializable rather than Parcelable, so it is read with
                    // getSerializableExtra and cast.
                    LinePublicBean linePublicBean = (LinePublicBean) data.getSerializableExtra("mPublicBean");
                    mPresenter.setPublicBean(linePublicBean);
                }
                break;
            }case 18: {
                if (resultCode == RESULT_OK && data != null) {
                    EquipmentFixingBean equipmentFixingBean = data.getParcelableExtra("FixingBean");
                    mPresenter.toFixing(equipmentFixingBean);
                }
                break;
            }
        }
    }

    /**
     * Opening a single file is left to the presenter, which decides how the given path is shown.
     */
    public void onClick(String path) {
        mPresenter.onOpenFile(path);
    }

    @Override public void onListClick(int position, String currentPath, List<String> paths) {
        // The cast needs the adapter to pass an ArrayList; any other List implementation would
        // throw here. The pager opens at the tapped position, with numbering, downloads into the
        // "pictureviewer" folder and a placeholder image.
        PictureConfig config = new PictureConfig.Builder()
                .setListData((ArrayList<String>) paths)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build();
        ImagePagerActivity.startActivity(this, config);
    }

    /**
     * Deletion goes through the presenter, which owns the file list and pushes the updated list
     * back via setFileList.
     */
    @Override public void onDelClick(String path) {
        mPresenter.onDelFile(path);
    }

    /**
     * Only the up arrow finishes the screen, but true is returned for every item, so this activity
     * consumes all menu selections.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Runs on each return to the screen, including after the editor or the offline list. It
     * rebuilds the photo grid and the offline-count badge so both match the presenter's current
     * data.
     */
    @Override protected void onResume() {
        super.onResume();

        mPresenter.initFileList();

        mPresenter.setLineSum();//获取离线数量值

    }
}
