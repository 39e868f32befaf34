/*
 * Form screen for creating a temporary inspection task. Widget events are forwarded to a
 * presenter, and the presenter calls back into this view's setters and request methods. Task level
 * and check roles are picked in SelectDialogs, and the coverage rate in a numeric dialog. Liable
 * users are chosen in LiableUserQueryActivity and come back through onActivityResult. Each yes/no
 * radio group reports "1" or "0". Saving sends every field as a string through addTemporaryTask,
 * and a successful result closes the screen one second later. onResume calls initData each time
 * the screen returns to the front.
 */
package tw.pelrolio.android.ui.inspectionPlan.temporary;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uestcit.baseview.dialog.SelectDialog;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.DialogSelectBinding;
import tw.pelrolio.android.databinding.InspectFormBinding;
import tw.pelrolio.android.bean.InspectionPlan.TaskLevelInfoBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.AddInspectionPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.AddInspectionPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.view.AddInspectionView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 创建临时巡检任务
 */

public class AddInspectionActivity extends BaseActivity implements AddInspectionView {
    private AddInspectionPresenter mPresenter;
    private InspectFormBinding mBinding;
    /**
     * Request code for the liable-user picker. Because it is a final int with a constant
     * initializer, it can serve as the case label in onActivityResult.
     */
    public final int LiableUserQuery = 1;
    /**
     * Extra key shared with LiableUserQueryActivity.exit. Both sides must use the same string, or
     * the selection is lost.
     */
    public static String LiableUserBean = "LiableUserBean";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // mBinding must be assigned before mPresenter.init(), because every view method here
        // dereferences it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_inspection);
        mPresenter = new AddInspectionPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("创建临时任务");
    }

    @Override
    public void initListener() {
        mBinding.tvTaskLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getTaskLevel();
            }
        });
        mBinding.tvCheckRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getUserPost();
            }
        });
        // A blank role text shows the "more" arrow, and any non-blank text swaps it for the clear
        // icon. The same pattern is repeated for the liable-user field below.
        mBinding.tvCheckRole.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtils.isBlank(s.toString())){
                    mBinding.ivCheckRoleClear.setVisibility(View.GONE);
                    mBinding.ivCheckRoleMore.setVisibility(View.VISIBLE);
                }else {
                    mBinding.ivCheckRoleClear.setVisibility(View.VISIBLE);
                    mBinding.ivCheckRoleMore.setVisibility(View.GONE);
                }
            }
        });
        mBinding.tvLiableUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toLiableUserQUeryActivity();
            }
        });
        mBinding.tvLiableUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtils.isBlank(s.toString())){
                    mBinding.ivLiableUserClear.setVisibility(View.GONE);
                    mBinding.ivLiableUserMore.setVisibility(View.VISIBLE);
                }else {
                    mBinding.ivLiableUserClear.setVisibility(View.VISIBLE);
                    mBinding.ivLiableUserMore.setVisibility(View.GONE);
                }
            }
        });

        mBinding.tvRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showRateEditDialog();
            }
        });
        // Any checked id other than the "true" button sends "0". This includes -1, which
        // RadioGroup reports when the check is cleared. The same mapping is used by the three
        // groups that follow.
        mBinding.rgScan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_scan_true){
                    mPresenter.onScanSelect("1");
                }else{
                    mPresenter.onScanSelect("0");
                }
            }
        });
        mBinding.rgPicture.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_picture_true){
                    mPresenter.onPictureSelect("1");
                }else{
                    mPresenter.onPictureSelect("0");
                }
            }
        });
        mBinding.rgMatter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_matter_true){
                    mPresenter.onMatterSelect("1");
                }else{
                    mPresenter.onMatterSelect("0");
                }
            }
        });
        mBinding.rgIncident.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_incident_true){
                    mPresenter.onIncidentSelect("1");
                }else{
                    mPresenter.onIncidentSelect("0");
                }
            }
        });

        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed project name is the only value read from the form here. The
                // presenter supplies the other fields.
                mPresenter.saveTask(mBinding.tvProjectName.getText().toString().trim());
            }
        });

        mBinding.ivCheckRoleClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.cleartaskRole();
            }
        });

        mBinding.ivLiableUserClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.cleartaskLiable();
            }
        });
    }

    @Override
    public void setTextProjectName(String projectName) {
        mBinding.tvProjectName.setText(projectName);
    }

    @Override
    public void setTextLiableUserName(String liableName) {
        mBinding.tvLiableUser.setText(liableName);
    }

    @Override
    public void setTvTaskLevelText(String taskLevelText) {
        mBinding.tvTaskLevel.setText(taskLevelText);
    }

    @Override
    public void setTvCheckRoleText(String checkRoleText) {
        mBinding.tvCheckRole.setText(checkRoleText);
    }

    @Override
    public void setTvRateText(String rateText) {
        mBinding.tvRate.setText(rateText);
    }

    @Override
    public void getTaskLevel(String taskTypeName) {
        // Fetches the level list for the given task type name and hands the data to the presenter
        // on success. Failure callbacks are empty, so a failed request shows nothing.
        addRequest(PropertyRequests.getTaskLevelList(taskTypeName), new BaseObserver2<BaseResponse<List<TaskLevelInfoBean>>>() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(BaseResponse<List<TaskLevelInfoBean>> response) {
                mPresenter.setTaskLevelList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void toLiableUserQUeryActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP reuses an existing picker instance at the top of the stack instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LiableUserQueryActivity.class);
        startActivityForResult(intent, LiableUserQuery);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showRateEditDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // This local binding shadows the field, so inside the dialog listeners below mBinding
        // refers to the dialog layout, not the form.
        DialogSelectBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_select, null, false);
        mBinding.tvTitle.setText("请输入点位覆盖率(0-100)");
        mBinding.etInput.setHint("请输入点位覆盖率(0-100)");
        // Number input limits the keyboard to digits, so a minus sign cannot be typed.
        mBinding.etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setView(mBinding.getRoot());
        AlertDialog dialog = builder.create();
        mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mBinding.etInput.getText().toString().trim();
                if (AppUtils.isBlank(text)) {
                    showMsg("请输入点位覆盖率(0-100)");
                    return;
                }
                // Accepts 0 through 100 inclusive. For example, "80" passes and "150" shows the
                // range message and keeps the dialog open.
                if (Integer.parseInt(text) > 100 || Integer.parseInt(text) < 0) {
                    showMsg("请输入0-100数字");
                    return;
                }
                mPresenter.setTvRateText(text);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void setTaskLevelList(List<TaskLevelInfoBean> List, List<TaskLevelInfoBean> LevelList) {
        // Single-select dialog that shows each level's LevelName field. The previously chosen
        // levels are passed in so they appear preselected.
        SelectDialog.with(this)
                .setData(List)
                .setSelectedData(LevelList)
                .setDisplayField("LevelName")
                .setMultiSelect(false)
                .setOnSelectedListener(new SelectDialog.OnSelectedListener<TaskLevelInfoBean>() {
                    @Override
                    public void onSelected(List<TaskLevelInfoBean> LevelList) {
                        mPresenter.onTaskLevelSelect(LevelList);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setCheckRolesList(List<TaskLevelInfoBean.CheckRolesBean> checkList, List<TaskLevelInfoBean.CheckRolesBean> CheckRolesList) {
        // Same dialog as for levels, but multi-select and labelled by RoleName, so several check
        // roles can be chosen at once.
        SelectDialog.with(this)
                .setData(checkList)
                .setSelectedData(CheckRolesList)
                .setDisplayField("RoleName")
                .setMultiSelect(true)
                .setOnSelectedListener(new SelectDialog.OnSelectedListener<TaskLevelInfoBean.CheckRolesBean>() {
                    @Override
                    public void onSelected(List<TaskLevelInfoBean.CheckRolesBean> CheckRolesList) {
                        mPresenter.onCheckRoleSelect(CheckRolesList);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void saveTask(String taskTypeId, String levelId, String liableUserCodes, String roleCodes, String rate, String isScan, String isTaskPic,
                         String isMatterPic, String isIncident, String taskName) {
        addRequest(PropertyRequests.addTemporaryTask(taskTypeId, levelId, liableUserCodes, roleCodes, rate, isScan, isTaskPic,
                isMatterPic, isIncident, taskName), new BaseObserver2<String>() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(String json) {
                // The response arrives as raw JSON and is parsed here. The data text is shown as a
                // message whether or not the result flag is true.
                BaseResponseBean bean = new Gson().fromJson(json, new TypeToken<BaseResponseBean>() {}.getType());
                showMsg(bean.getData().toString());
                if (bean.isResult()){
                    // On success the message stays on screen for 1000 ms before the activity
                    // closes.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LiableUserQuery:
                // An empty or missing selection leaves the current
                // liable users unchanged.
                if (resultCode == RESULT_OK && data != null) {
                    // The extra is read as a raw List of whatever LiableUserQueryActivity
                    // serialized under the shared key.
                    List LiableUsers = (List) data.getExtras().getSerializable(LiableUserBean);
                    if (!AppUtils.isListEmpty(LiableUsers)) {
                        mPresenter.setLiableUserList(LiableUsers);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen. Every item returns true, so no menu item falls
        // through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume, so initData runs after any liable
        // users returned from the picker have been set.
        mPresenter.initData();
    }
}
