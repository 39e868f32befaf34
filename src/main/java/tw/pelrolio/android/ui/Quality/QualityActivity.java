/*
 * Search filter screen for quality tasks. The view collects user, role, date range, state, type
 * and task number, and the presenter holds the selection state. onCreate hands the launching
 * Intent to the presenter, which calls back initActionBar and initListener and drives the other
 * view methods. Lists of users and roles arrive through getUserInfo and getCommunityRoles and go
 * back to the presenter. The presenter later passes those lists into the selection dialogs. On
 * search, the presenter combines its state with the texts read here and calls
 * toQualityListActivity to open the result list.
 */
package tw.pelrolio.android.ui.Quality;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uestcit.baseview.dialog.SelectDialog;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.databinding.SearchFilterBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.Contract.QualityContract;
import tw.pelrolio.android.ui.Quality.Impl.QualityPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.view.DatePickDialogView;
import tw.pelrolio.android.view.MyRadioGroup;

public class QualityActivity extends BaseActivity implements QualityContract.QualityView {
    public static final String mTitle = "mTaskType";
    private QualityContract.QualityPresenter mPresenter;

    private SearchFilterBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must be set before the presenter's init, which calls back into view setup
        // methods that use mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_quality);
        mPresenter = new QualityPresenterImpl(this);
        // The presenter reads the Intent; the screen title reaches the toolbar only through
        // initActionBar(title).
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar(String title) {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.titleText.setText(title);
    }

    @Override
    public void initListener() {
        // The user and role fields only ask the presenter, which owns the lists and the current
        // selection and passes both into showUserDialog or showRolesDialog.
        mBinding.userText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showUserDialog();
            }
        });

        mBinding.rolesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showRolesDialog();
            }
        });

        mBinding.startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes the chosen date straight into the TextView using the pattern
                // "yyyy-MM-dd " (with a trailing space). The search reads that text back, so the
                // TextView is the only store of each date.
                DatePickDialogView datePickDialog = new DatePickDialogView(QualityActivity.this);
                datePickDialog.dateTimePicKDialog(mBinding.startTimeText, true, false, "yyyy-MM-dd ").show();
            }
        });

        mBinding.endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickDialogView datePickDialog = new DatePickDialogView(QualityActivity.this);
                datePickDialog.dateTimePicKDialog(mBinding.endTimeText, true, false, "yyyy-MM-dd ").show();
            }
        });

        mBinding.stateGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // The checked button is looked up across the whole activity. Its label text, not
                // its id, is what the presenter receives, so renaming a button changes the filter
                // value.
                RadioButton radbt = (RadioButton) findViewById(checkedId);
                mPresenter.setState(radbt.getText().toString());
            }
        });

        mBinding.typeGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                RadioButton radbt = (RadioButton) findViewById(checkedId);
                mPresenter.setType(radbt.getText().toString());
            }
        });

        mBinding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task number and dates are read at tap time. State, type, user and role are
                // already held by the presenter.
                mPresenter.toQualityListActivity(mBinding.taskNoEdit.getText().toString(), mBinding.startTimeText.getText().toString(),
                        mBinding.endTimeText.getText().toString());
            }
        });
    }

    @Override
    public void setTvStartTimeText(String str) {
        mBinding.startTimeText.setText(str);
    }

    @Override
    public void setTvEndTimeText(String str) {
        mBinding.endTimeText.setText(str);
    }

    @Override
    public void getUserInfo() {
        // The reply is parsed twice. First it becomes a BaseResponseBean envelope; then
        // getData().toString() is parsed again as the user list. When isResult() is false, the
        // data is shown as the message instead.
        addRequest(ApiService.getUserInfo(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String jsonClassify) {
                Gson gson = new Gson();
                BaseResponseBean baseBean = gson.fromJson(jsonClassify, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseBean.isResult()) {
                    List<RegisterUserBean> userList = gson.fromJson(baseBean.getData().toString(), new TypeToken<List<RegisterUserBean>>() {
                    }.getType());
                    mPresenter.setUserList(userList);
                } else {
                    showMsg(baseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean hasCache, String msg) {
                showMsg(msg);
            }

            // onStart and onFinish are left empty, so unlike the other requests these lookups show
            // no progress indicator.
            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });

    }

    @Override
    public void getCommunityRoles() {
        // Same two-step envelope parsing as getUserInfo, but the data is read as RoleBean items
        // and handed to setRolesList.
        addRequest(ApiService.getCommunityRoles(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String jsonClassify) {
                Gson gson = new Gson();
                BaseResponseBean baseBean = gson.fromJson(jsonClassify, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseBean.isResult()) {
                    List<RoleBean> userList = gson.fromJson(baseBean.getData().toString(), new TypeToken<List<RoleBean>>() {
                    }.getType());
                    mPresenter.setRolesList(userList);
                } else {
                    showMsg(baseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean hasCache, String msg) {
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
    public void showUserDialog(List<RegisterUserBean> userList, ArrayList<RegisterUserBean> list) {
        // Single-select dialog that labels each bean by its UserName field and preselects the
        // entries in list. The chosen list goes back to the presenter, which decides what
        // setTvUserText shows.
        SelectDialog.with(this).setData(userList).setSelected(list).setShowField("UserName").setMultiSelect(false).setOnSelectedListener(new SelectDialog.OnSelectedListener<RegisterUserBean>() {
            @Override
            public void onSelected(List<RegisterUserBean> list) {
                mPresenter.onSelectUser(list);
            }
        }).build().show();
    }

    @Override
    public void showRolesDialog(List<RoleBean> userList, ArrayList<RoleBean> list) {
        // Same as showUserDialog but for roles, labelled by RoleName and still single-select.
        SelectDialog.with(this).setData(userList).setSelected(list).setShowField("RoleName").setMultiSelect(false).setOnSelectedListener(new SelectDialog.OnSelectedListener<RoleBean>() {
            @Override
            public void onSelected(List<RoleBean> list) {
                mPresenter.onSelectRoles(list);
            }
        }).build().show();
    }

    @Override
    public void setTvUserText(String str) {
        mBinding.userText.setText(str);
    }

    @Override
    public void setTvRolesText(String str) {
        mBinding.rolesText.setText(str);
    }

    @Override
    public void toQualityListActivity(String mTitle, String mTaskType, String mTaskState, String mTaskNO, String mUserCode, String mRoleCode, String startTime, String endTime) {
        Intent intent = new Intent();
        // With FLAG_ACTIVITY_SINGLE_TOP, if QualityListActivity is already on top of the task, it
        // gets this intent through onNewIntent instead of being created again.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QualityListActivity.class);
        // The extra keys are string literals, and QualityListActivity must read them back under
        // exactly these names.
        intent.putExtra("mTitle", mTitle);
        intent.putExtra("mTaskType", mTaskType);
        intent.putExtra("mTaskState", mTaskState);
        intent.putExtra("mTaskNO", mTaskNO);
        intent.putExtra("mUserCode", mUserCode);
        intent.putExtra("mRoleCode", mRoleCode);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        startActivity(intent);
    }

    @Override
    public void setType1Text(String str) {
        mBinding.typeOneButton.setText(str);
    }

    @Override
    public void setType2Text(String str) {
        mBinding.typeTwoButton.setText(str);
    }

    @Override
    public void setLlType2Visible(int visibility) {
        // This hides or shows the whole second-type row, while the type three and four setters
        // toggle single buttons; visibility takes a View constant such as View.GONE.
        mBinding.typeTwoLayout.setVisibility(visibility);
    }

    @Override
    public void setType3Text(String str) {
        mBinding.typeThreeButton.setText(str);
    }

    @Override
    public void setType3Visible(int visibility) {
        mBinding.typeThreeButton.setVisibility(visibility);
    }

    @Override
    public void setType4Visible(int visibility) {
        mBinding.typeFourButton.setVisibility(visibility);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so any other menu item is consumed without effect.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
