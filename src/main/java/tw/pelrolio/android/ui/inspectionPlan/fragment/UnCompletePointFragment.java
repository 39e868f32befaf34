/*
 * Shows the points of an inspection plan task and acts as the view for UnCompletePointPresenter,
 * which makes the decisions while this fragment draws the list, starts other screens and sends
 * network requests. Tapping a list item goes through the adapter's PointActionListener callbacks
 * and is passed on to the presenter. Scan, camera, picture editor and report screens return
 * through onActivityResult, which routes each result back to the presenter by request code. Upload
 * callbacks either refresh the presenter and host or show the server's message. The host must be
 * InspectionPlanDetailActivity: the plan, the score flag and the refresh calls all come from it.
 */
package tw.pelrolio.android.ui.inspectionPlan.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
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
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection2.InspectionPointAdapter;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.databinding.FragmentUncompletePointBinding;
import tw.pelrolio.android.databinding.TaskHintBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResBean;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.UnCompletePointPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.UnCompletePointPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.inspectionPlan.view.UnCompletePointView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.DialogUtil;
import tw.pelrolio.android.util.MediaScanUtil;
import tw.pelrolio.android.util.TopLayoutManager;

public class UnCompletePointFragment extends BaseNewFragment implements InspectionPointAdapter.PointActionListener, UnCompletePointView {
    private FragmentUncompletePointBinding mBinding;
    private UnCompletePointPresenter mPresenter;
    /**
     * Host activity, cast once in onCreate; used for intents, plan data and refresh calls.
     */
    private InspectionPlanDetailActivity instance;
    /**
     * These three temporary-task settings only take effect when initListener passes them to the
     * presenter.
     */
    private boolean isTemporaryTask = false;
    private String taskId = "";
    private boolean temShouldScan = false;
    private InspectionPointAdapter mAdapter;
    /**
     * Point saved by onScanClick so checkPermission can still use it after an asynchronous
     * permission grant.
     */
    private TaskPoint inspectionPlanPointBean;

    /**
     * Takes no arguments; temporary-task settings are passed in later through setTemporaryTask.
     */
    public static Fragment getInstance() {
        return new UnCompletePointFragment();
    }

    /**
     * Fails at once when the host is any other activity, because most methods here call
     * InspectionPlanDetailActivity methods through instance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof InspectionPlanDetailActivity) {
            instance = (InspectionPlanDetailActivity) getActivity();
        } else {
            throw new IllegalArgumentException("only InspectionPlanDetailActivity can init UnCompletePointFragment");
        }
    }

    /**
     * The presenter is built here, once the host is attached, and is given the host's plan and
     * score flag; onResume uses mPresenter, and onResume always runs after this step.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter = new UnCompletePointPresenterImpl(this);
        mPresenter.init(instance.getInspectionPlanBean(), instance.getIsScore());
    }

    /**
     * Inflates the binding that every UI method below writes to, so none of them may run before
     * this.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_uncomplete_point, container, false);
        return mBinding.getRoot();
    }

    /**
     * Only stores the values; they reach the presenter when initListener runs, so a call made
     * after that point does not change the presenter.
     */
    public void setTemporaryTask(boolean isTemporaryTask, String taskId, boolean temShouldScan) {
        this.isTemporaryTask = isTemporaryTask;
        this.taskId = taskId;
        this.temShouldScan = temShouldScan;
    }

    /**
     * Sets up the empty-state image and text, then attaches the adapter with this fragment as its
     * action listener.
     */
    @Override
    public void initRecyclerView() {
        mBinding.rlNoContent.noContentImage.setImageResource(R.mipmap.incident_content);
        mBinding.rlNoContent.noContentText.setText("暂无任务点位");
        mAdapter = new InspectionPointAdapter(getContext(), this);
        mBinding.recyclerView.setLayoutManager(new TopLayoutManager(getContext()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Sets the points first, then the completed-display flag.
     */
    @Override
    public void setList(List<TaskPoint> list, boolean showCompleted) {
        mAdapter.setTaskPoints(list);
        mAdapter.setShowCompleted(showCompleted);
    }

    @Override
    public void setRlNoContentVisible(int visibility) {
        mBinding.rlNoContent.rlNoContent.setVisibility(visibility);
    }

    @Override
    public void openScan(int requestCode) {
        Intent openCameraIntent = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(openCameraIntent, requestCode);
    }

    @Override
    public void delayExit(int seconds) {
        instance.delayExit(seconds);
    }

    /**
     * Sends the task, point, temporary, scan and score values as extras to the point's object
     * screen; SINGLE_TOP reuses that screen if it is already on top.
     */
    @Override
    public void toInspectionObjectActivity(String taskId, String pointId, boolean isTemporary, TaskPoint mInspectionPlanPointBean, boolean isFromScan, boolean isScore) {
        Intent mIntent = new Intent();
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mIntent.setClass(instance, InspectionObjectActivity.class);
        mIntent.putExtra(InspectionObjectActivity.param_inspection_plan_task_id, taskId);
        mIntent.putExtra(InspectionObjectActivity.param_inspection_plan_point_id, pointId);
        mIntent.putExtra(InspectionObjectActivity.param_inspection_plan_is_temporary, isTemporary);
        mIntent.putExtra(InspectionObjectActivity.param_inspection_plan_is_scan, isFromScan);
        mIntent.putExtra(InspectionObjectActivity.param_inspection_plan_point, mInspectionPlanPointBean);
        mIntent.putExtra(InspectionObjectActivity.IsScore, isScore);
        startActivity(mIntent);
    }

    /**
     * Reports a scan of a temporary point to the server; a true result tells the presenter,
     * otherwise the server's data text is shown; network failures are ignored.
     */
    @Override
    public void scanTemporaryPoint(String id) {
        addRequest(PropertyRequests.pointScan(id), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String data) {
                BaseResponseBean response1 = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (response1.isResult()) {
                    mPresenter.setTemporaryScanResult();
                } else {
                    showMsg(response1.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {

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
     * Both branches point the camera at the same cache file, image.jpg, which case 3 of
     * onActivityResult decodes, so each shot overwrites the last.
     */
    @Override
    public void toCameraView(int requestCode) {
        // On API 23 and up, missing storage permission only shows a message. Missing camera
        // permission is requested with code 1, which onRequestPermissionsResult has no case for,
        // so a grant does not start the capture by itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int PermissionAPP = Objects.requireNonNull(getActivity())
                    .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (PermissionAPP != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                int PermissionAPP1 = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
                if (PermissionAPP1 != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intentTemp = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    String fileName = AppDirs.getCacheDir();
                    File file = new File(fileName, "image.jpg");
                    // From API 23 on, the image is shared through FileProvider with a content Uri;
                    // below that, a plain file Uri is used.
                    Uri imageUri = FileProvider.getUriForFile(getActivity(), getFileProviderName(getActivity()), file);
                    intentTemp.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intentTemp, requestCode);
                }
            }
        } else {
            Intent intentTemp = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentTemp.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppDirs.getCacheDir(), "image.jpg")));
            startActivityForResult(intentTemp, requestCode);
        }
    }


    /**
     * Opens the picture editor with request code 4; case 4 reads the edited path and time from
     * key_image_path and key_image_Time.
     */
    @Override
    public void toPictureEditerView(String path, String pointName) {
        Intent mIntent = new Intent();
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mIntent.setClass(instance, PictureEditerActivity.class);
        mIntent.putExtra("picture_editer_file_path", path);
        mIntent.putExtra("point_name", pointName);
        startActivityForResult(mIntent, 4);
    }

    /**
     * Passes the temporary-task settings to the presenter before any listener can fire.
     */
    @Override
    public void initListener() {
        mPresenter.setIsTemporaryTask(isTemporaryTask, taskId, temShouldScan);
        mBinding.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPermission(MY_PERMISSIONS_REQUEST_SCAN);
            }
        });
        // Clearing the text sets off afterTextChanged with an empty string, which resets the
        // adapter's name filter.
        mBinding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.etScanResult.setText("");
            }
        });
        mBinding.etScanResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, typed or set by code, filters the list by the trimmed text.
                mAdapter.filterByName(s.toString().trim());
            }
        });
        mBinding.typeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // The button is found in the activity's views by id; a cleared group reports an id
            // that matches no view, so null just returns. The presenter filters by the button's
            // label text.
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                RadioButton radioButton = (RadioButton) getActivity().findViewById(checkId);
                if (radioButton == null) {
                    return;
                }
                String typeValue = radioButton.getText().toString();
                mPresenter.getChooseList(typeValue);

            }
        });
    }


    /**
     * Changing this text also runs the name filter set up in initListener.
     */
    @Override
    public void setEtScanResultText(String result) {
        mBinding.etScanResult.setText(result);
    }

    /**
     * Opens the report screen with request code 6; RegionalID is sent as a string. Case 6 reads
     * the PointIncident that the screen returns.
     */
    @Override
    public void toReportPublicActivity(TaskPoint inspectionPlanPointBean, String planFile, String planContent, String title) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(instance, ReportPublicActivity.class);
        intent.putExtra("RegionalID", String.valueOf(inspectionPlanPointBean.getRegionalID()));
        intent.putExtra("RegionalPlace", inspectionPlanPointBean.getRegionalPlace());
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", planContent);
        intent.putExtra("mTitle", title);
        intent.putExtra("mTaskId", inspectionPlanPointBean.getTaskId());
        intent.putExtra("mTpId", inspectionPlanPointBean.getTpId());
        intent.putExtra("mPointId", inspectionPlanPointBean.getPointId());
        intent.putExtra("mSpaceID", inspectionPlanPointBean.getSpaceId());
        startActivityForResult(intent, 6);
    }

    /**
     * Calls the host's onResume directly, so its refresh logic runs without a real lifecycle
     * change.
     */
    @Override
    public void initActivityResume() {
        instance.onResume();
    }


    /**
     * Builds a bottom action sheet that fills the screen width and offers two photo types plus
     * cancel.
     */
    @Override
    public void showSelectDialog() {
        @SuppressLint("InflateParams") final Dialog actionSheetDialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        TaskHintBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_inspection, null, false);
        actionSheetDialog.setContentView(binding.getRoot());

        Window window = actionSheetDialog.getWindow();
        // Everything, including show(), is set up only when the dialog has a window, so with no
        // window nothing appears.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            window.setAttributes(lp);
            binding.hintText.setText("请选择拍照类型");
            binding.downloadTaskText.setText("正常图片");
            binding.downloadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            // Each option dismisses the sheet and passes its own label text to the presenter as
            // the picture type.
            binding.downloadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionSheetDialog.dismiss();
                    mPresenter.setPicType("正常图片");
                }
            });
            actionSheetDialog.show();

            // These listeners are set after show(), but in the same UI-thread step, so they are in
            // place before any tap can arrive.
            binding.uploadTaskText.setText("问题图片");
            binding.uploadTaskText.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_title_color));
            binding.uploadTaskText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionSheetDialog.dismiss();
                    mPresenter.setPicType("问题图片");
                }
            });
            binding.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionSheetDialog.dismiss();
                }
            });

        }
    }

    /**
     * The setters below only change the visibility or checked state of the type RadioGroup and its
     * buttons.
     */
    @Override
    public void setRgTypeVisible(int visibility) {
        mBinding.typeRadioGroup.setVisibility(visibility);
    }

    @Override
    public void setRbt2Visible(int visibility) {
        mBinding.radioButton2.setVisibility(visibility);
    }

    @Override
    public void setRbt3Visible(int visibility) {
        mBinding.radioButton3.setVisibility(visibility);
    }

    @Override
    public void setRbt4Visible(int visibility) {
        mBinding.radioButton4.setVisibility(visibility);
    }

    @Override
    public void setRbt5Visible(int visibility) {
        mBinding.radioButton5.setVisibility(visibility);
    }

    @Override
    public void setRbt6Visible(int visibility) {
        mBinding.radioButton6.setVisibility(visibility);
    }

    /**
     * Checking a button inside the group fires the group's listener from initListener, so the
     * presenter's getChooseList runs with that button's label.
     */
    @Override
    public void setRbt2Check(boolean hasChecked) {
        mBinding.radioButton2.setChecked(hasChecked);
    }

    @Override
    public void setRbt3Check(boolean hasChecked) {
        mBinding.radioButton3.setChecked(hasChecked);
    }

    @Override
    public void setRbt4Check(boolean hasChecked) {
        mBinding.radioButton4.setChecked(hasChecked);
    }

    @Override
    public void setRbt5Check(boolean hasChecked) {
        mBinding.radioButton5.setChecked(hasChecked);
    }

    @Override
    public void setRbt6Check(boolean hasChecked) {
        mBinding.radioButton6.setChecked(hasChecked);
    }

    /**
     * Loads the points of a temporary task and hands the list to the presenter; failures are
     * ignored.
     */
    @Override
    public void getTemporaryPoints(String taskId) {
        addRequest(PropertyRequests.getTaskPoints(taskId), new BaseObserver2<BaseResponse<List<TaskPoint>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<TaskPoint>> data) {
                mPresenter.setTemporaryPoints(data.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {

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
    public void delTemporaryPoint(String taskId, String pointId, String tpId) {
        // Only tpId goes into the request. The reply is read as raw JSON with keys "Result" and
        // "data", and the message is shown whatever the result.
        addRequest(ApiService.removeTaskPoint(tpId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    boolean result = jsonObject.getBoolean("Result");
                    String msg = jsonObject.getString("data");
                    showMsg(msg);
                    // A successful delete refreshes both this list and the host's plan details.
                    if (result) {
                        mPresenter.initUiData();
                        instance.refreshPlanDetailData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {

            }

            // The progress indicator covers the request from start to finish.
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

    /**
     * Marks a point complete and shows the server's message. On success the host activity closes
     * after 1000 ms, which leaves that message on screen briefly.
     */
    @Override
    public void toComplelePoint(String taskId, String spaceId, String tpId) {
        addRequest(PropertyRequests.pointComplete(taskId, spaceId, tpId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String data) {
                BaseResponseBean response = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(response.getData().toString());
                if (response.isResult()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            (getActivity()).finish();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {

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
     * Starts one upload per path; each response adds its URL to one shared buffer, so the paths'
     * order is not kept.
     */
    @Override
    public void uploadTemporaryPic(String[] paths) {
        StringBuffer stringBuffer = new StringBuffer();
        for (String path : paths) {
            addRequest(PropertyRequests.uploadFile(path, "ComprehensiveInspection"), new BaseObserver2<String>() {
                @Override
                protected void onSuccess(String data) {
                    BaseResBean response = new Gson().fromJson(data, BaseResBean.class);
                    if (response.isResult()) {
                        // Relative paths from the server get the base address from the
                        // R.string.service resource.
                        if (!response.getData().startsWith("http")) {
                            stringBuffer.append(App.getApplication().getString(R.string.service));
                        }
                        stringBuffer.append(response.getData()).append(",");
                        String picDatas = stringBuffer.toString();
                        // Counting the comma-separated entries tells when every upload has
                        // answered. With 2 paths, the first success leaves "x," (1 entry) and the
                        // second leaves "x,y," (2 entries); at that point "x,y" is sent without
                        // the trailing comma.
                        String[] urls = picDatas.split(",");
                        if (urls.length == paths.length) {
                            mPresenter.uploadTemporaryPicData(picDatas.substring(0, picDatas.length() - 1));
                            // The local files are added to the media scanner only after the whole
                            // set has been sent to the presenter.
                            for (String temPath : paths) {
                                MediaScanUtil.scanFile(getActivity(), temPath);
                            }
                        }
                    } else {
                        // A failed upload adds nothing, so the count never reaches paths.length
                        // and no URLs are sent. An empty array starts no uploads at all.
                        showMsg(response.getData());
                    }
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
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

    /**
     * Saves the uploaded picture URLs against the task point and reloads the presenter's data on
     * success; the server's message is shown either way.
     */
    @Override
    public void uploadTemporaryPicData(String TaskId, String SpaceId, String TpId, String PlanId, String PicUrl, String RegionalPlace) {
        addRequest(ApiService.SaveTaskPointFiles(TaskId, SpaceId, TpId, PlanId, PicUrl, RegionalPlace), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String data) {
                BaseResponseBean response = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(response.getData().toString());
                if (response.isResult()) {
                    mPresenter.initUiData();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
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

    /**
     * Asks the server to save a point incident and, as above, shows the message and refreshes when
     * the result is true.
     */
    @Override
    public void getSavePointIncident(String taskId, String pointId) {
        addRequest(ApiService.getSavePointIncident(taskId, pointId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String data) {
                BaseResponseBean response = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(response.getData().toString());
                if (response.isResult()) {
                    mPresenter.initUiData();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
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


    /**
     * Confirmation dialog; "yes" opens the report screen through the presenter with empty content,
     * "no" does nothing.
     */
    @Override
    public void showDialog() {
        DialogUtil.getInstance().showConfirm(getContext(), new DialogUtil.DialogListener() {
            @Override
            public void yes() {
                mPresenter.toReportPublicActivity("");
            }

            @Override
            public void no() {
            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black, true, "", "");
    }

    //检查点item点击返回
    @Override
    public void onItemClick(TaskPoint bean) {
        // Every adapter callback below is passed straight to the presenter, except onScanClick,
        // which checks the camera permission first.
        mPresenter.onPointClick(bean);
    }

    @Override
    public void onScanClick(TaskPoint inspectionPlanPointBean) {
        // Stored before the permission check because a grant arrives later in
        // onRequestPermissionsResult, which then reads this field.
        this.inspectionPlanPointBean=inspectionPlanPointBean;
        checkPermission(MY_PERMISSIONS_REQUEST_POINT_SCAN);
    }

    @Override
    public void onCameraClick(TaskPoint pointBean) {
        mPresenter.onCameraClick(pointBean);
    }

    @Override
    public void onIncidentClick(TaskPoint pointBean) {
        mPresenter.onIncidentClick(pointBean);
    }

    @Override
    public void onCompleteClick(TaskPoint pointBean) {
        mPresenter.onCompleteClick(pointBean);
    }

    /**
     * Passes only pointId and tpId on; the presenter adds the task id when it calls
     * delTemporaryPoint.
     */
    @Override
    public void onDelClick(String pointId, String tpId) {
        mPresenter.delTemporaryPoint(pointId, tpId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code matches a screen started from this fragment; results that are not
        // RESULT_OK are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Case 1: a blank scan shows a message and stops; otherwise the presenter gets the
            // point id with the scan flag set to true.
            case 1: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("result");
                    if (AppUtils.isBlank(result)) {
                        showMsg("你扫描的似乎不是点位的二维码哦");
                        return;
                    }
                    mPresenter.setPointId(result, true);
                }
                break;
            }
            // Case 2: the scan text goes to the presenter without a blank check.
            case 2: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    String pointId = bundle.getString("result");
                    mPresenter.onScanPoint(pointId);
                }
                break;
            }
            // Case 3: decodes the camera's cache image and saves a copy in the camera folder under
            // a name made of the current time in yyyyMMddHHmmss followed by five random digits.
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    Bitmap partBitmap = BitmapFactory.decodeFile(AppDirs.getCacheDir() + File.separator + "image.jpg");
                    String pathImage = AppDirs.getCameraDir() + DateUtils.formatCurrentTime("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                    // If saving fails, a message is shown and the method returns before the bitmap
                    // is recycled or the editor opens.
                    if (!BitmapUtils.saveBitmap(pathImage, partBitmap)) {
                        showMsg("图片保存失败,请重试");
                        return;
                    }
                    if (partBitmap != null && !partBitmap.isRecycled())
                        partBitmap.recycle();
                    // After the bitmap is freed, the saved copy is opened in the picture editor.
                    mPresenter.toPictureEditerView(pathImage);
                }
                break;
            // Case 4: the path and time returned by the picture editor are added as a file for the
            // point.
            case 4: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    String path = data.getStringExtra("key_image_path");
                    String Time = data.getStringExtra("key_image_Time");
                    mPresenter.addFile(path, Time);

                }
                break;
            }
            // Case 6: the incident returned by the report screen is passed to the presenter to be
            // saved.
            case 6: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    PointIncident inspectionPlanIncidentBean = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    mPresenter.saveIncident(inspectionPlanIncidentBean);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Reloads this list and the host's details each time the fragment resumes, including on return
     * from every screen started here.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.initUiData();
        instance.refreshPlanDetailData();
    }

    /**
     * 系统权限管理页面的参数
     */
    private static final int MY_PERMISSIONS_REQUEST_SCAN = 100;
    /**
     * Both codes double as permission request codes and as keys in checkPermission's switch, and
     * they differ from every activity request code used above.
     */
    private static final int MY_PERMISSIONS_REQUEST_POINT_SCAN = 101;

    /**
     * 判断安卓版本是否大于6.0
     */
    public boolean getSdkVersionSix() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 检测打开照相机权限
     * 用于判断是否是六以上
     * 版本，并提示打开
     */
    public void checkPermission(int permission) {
        //判断版本是否大于等于6.0
        if (getSdkVersionSix()) {
            // Without the camera permission, the request reuses the caller's code so
            // onRequestPermissionsResult can call this method again. Below API 23 permissions are
            // granted at install, so it goes straight to the action. Any other code does nothing.
            int PermissionAPP = instance.checkSelfPermission(Manifest.permission.CAMERA);
            if (PermissionAPP != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, permission);
            } else {
                switch (permission) {
                    case MY_PERMISSIONS_REQUEST_SCAN:
                        mPresenter.toScanView(1);
                        break;
                    case MY_PERMISSIONS_REQUEST_POINT_SCAN:
                        mPresenter.onScanClick(inspectionPlanPointBean);
                        break;
                }
            }
        } else {
            switch (permission) {
                case MY_PERMISSIONS_REQUEST_SCAN:
                    mPresenter.toScanView(1);
                    break;
                case MY_PERMISSIONS_REQUEST_POINT_SCAN:
                    mPresenter.onScanClick(inspectionPlanPointBean);
                    break;
            }
        }
    }

    /**
     * Only the first result is checked because a single permission was asked for. On a grant,
     * checkPermission is called again, now finds the permission, and runs the action. A denial, or
     * an empty result from a cancelled request, shows a message. Codes without a case, such as the
     * 1 used by toCameraView, are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int permission, String[] permissions, int[] results) {
        switch (permission) {
            case MY_PERMISSIONS_REQUEST_SCAN: {
                if (results.length > 0
                        && results[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermission(MY_PERMISSIONS_REQUEST_SCAN);
                } else {
                    showMsg("已取消授权");
                }
                break;
            }
            case MY_PERMISSIONS_REQUEST_POINT_SCAN: {
                if (results.length > 0
                        && results[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermission(MY_PERMISSIONS_REQUEST_POINT_SCAN);
                } else {
                    showMsg("已取消授权");
                }
                break;
            }
        }

    }

}
