/*
 * Screen for moving a task to new roles and new responsible users. The presenter reads the
 * launching Intent and drives the view. Through the view it shows the current role and user,
 * fetches roles with getNewDutyList, and fetches users for chosen role codes with
 * getUserInfo(code). Both pickers are multi-select, and the presenter keeps the selections and the
 * texts that are shown. The change button asks the presenter to submit, and the presenter calls
 * back toChangeTaskRole; on success the screen closes after a short delay.
 */
package tw.pelrolio.android.ui.Quality;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uestcit.baseview.dialog.SelectDialog;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.databinding.DutyChangeBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.Contract.QualityChangeContract;
import tw.pelrolio.android.ui.Quality.Impl.QualityChangePresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.AppUtils;

public class QualityChangeActivity extends BaseActivity implements QualityChangeContract.QualityChangeView {
    private QualityChangeContract.QualityChangePresenter mPresenter;

    private DutyChangeBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must be set before the presenter's init, which calls back initActionBar and
        // initListener, and both use mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_quality_change);
        mPresenter = new QualityChangePresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.titleText.setText("变更任务");
    }

    @Override
    public void initListener() {
        // The new role and new user fields only forward to the presenter, which passes its lists
        // and current picks into the dialogs.
        mBinding.newDutyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showRolesDialog();
            }
        });

        mBinding.newLiableUserText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showUserDialog();
            }
        });

        mBinding.changeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.changeTaskRole();
            }
        });

        // Only afterTextChanged does anything: the clear icon is shown while the field holds text.
        // It fires on every setText, including those from setTvRolesText, so the icon also follows
        // updates that the presenter makes.
        mBinding.newDutyText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon is hidden when AppUtils.isBlank reports the text as blank, and shown
                // otherwise.
                mBinding.cleanDutyImage.setVisibility(AppUtils.isBlank(mBinding.newDutyText.getText().toString()) ? View.GONE : View.VISIBLE);
            }
        });

        mBinding.newLiableUserText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.cleanUserImage.setVisibility(AppUtils.isBlank(mBinding.newLiableUserText.getText().toString()) ? View.GONE : View.VISIBLE);
            }
        });

        // Clearing goes through the presenter so that its stored selection and the text are reset
        // together, not just the TextView.
        mBinding.cleanDutyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.cleanNewDuty();
            }
        });

        mBinding.cleanUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.cleanNewUser();
            }
        });
    }

    @Override
    public void getNewDutyList() {
        // Same two-step parsing as the other requests: the envelope first, then
        // getData().toString() as a list of RoleBean. A false result shows the data as the error
        // text.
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
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void showRolesDialog(List<RoleBean> roleList, ArrayList<RoleBean> newList) {
        // Unlike the filter screen, this picker is multi-select, and the whole chosen list goes
        // back to the presenter.
        SelectDialog.with(this).setData(roleList).setSelected(newList).setShowField("RoleName").setMultiSelect(true).setOnSelectedListener(new SelectDialog.OnSelectedListener<RoleBean>() {
            @Override
            public void onSelected(List<RoleBean> list) {
                mPresenter.onSelectRoles(list);
            }
        }).build().show();
    }

    @Override
    public void showUserDialog(List<RegisterUserBean> userList, ArrayList<RegisterUserBean> newList) {
        // Multi-select user picker, labelled by UserName and preselected with newList.
        SelectDialog.with(this).setData(userList).setSelected(newList).setShowField("UserName").setMultiSelect(true).setOnSelectedListener(new SelectDialog.OnSelectedListener<RegisterUserBean>() {
            @Override
            public void onSelected(List<RegisterUserBean> list) {
                mPresenter.onSelectUser(list);
            }
        }).build().show();
    }

    @Override
    public void toChangeTaskRole(String taskType, String taskId, String newUser, String newRole) {
        // The server's data text is shown for both outcomes. Only when isResult() is true is exit
        // scheduled, 1000 ms later through the inherited postDelayed, so the message is visible
        // before the screen closes.
        addRequest(ApiService.getChangeTask(taskType, taskId, newUser, newRole), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String jsonClassify) {
                Gson gson = new Gson();
                BaseResponseBean baseBean = gson.fromJson(jsonClassify, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(baseBean.getData().toString());
                if (baseBean.isResult()) {
                    QualityChangeActivity.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000L);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean hasCache, String msg) {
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
    public void setTvRolesText(String str) {
        mBinding.newDutyText.setText(str);
    }

    @Override
    public void setTvUserText(String str) {
        mBinding.newLiableUserText.setText(str);
    }

    @Override
    public void getUserInfo(String code) {
        // The user list depends on the role code string the presenter builds from the chosen
        // roles, and it replaces the presenter's list through setUserList.
        addRequest(ApiService.getUserInfoByRoleCodes(code), new BaseObserver2<String>() {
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
    public void exit() {
        finish();
    }

    @Override
    public void setOldDutyText(String str) {
        // The current role and user are filled in by the presenter and are not changed by any
        // listener here.
        mBinding.oldDutyText.setText(str);
    }

    @Override
    public void setOldLiableUserText(String str) {
        mBinding.oldLiableUserText.setText(str);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so any menu item other than home is consumed without
        // effect.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
