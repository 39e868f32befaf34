/*
 * Screen for transferring an inspection task to new roles and users across five categories:
 * basics, service, project, order and ambient. Clicks on each role or user field pass that
 * category's label to the presenter. The view methods here issue the network calls through
 * addRequest, unwrap the BaseResponseBean reply with Gson, and hand the parsed lists back to the
 * presenter. Choices are made in multi-select dialogs and forwarded to the presenter, and the
 * set*NewText setters overwrite the text of the clickable fields. A successful transfer shows the
 * server's message and closes the screen after a short delay.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uestcit.baseview.dialog.SelectDialog;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ReasonFormBinding;
import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.Contract.InspectionDutyContract;
import tw.pelrolio.android.ui.inspectionPlan.Impl.InspectionDutyPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

/**
 * 巡检任务转移
 */

public class InspectionDutyActivity extends BaseActivity implements InspectionDutyContract.InspectionDutyView {

    /**
     * Created in onCreate before init, so every listener and callback below can use it.
     */
    private InspectionDutyContract.InspectionDutyPresenter mPresenter;
    /**
     * Public extra keys whose values equal their names; nothing in this class reads them, so
     * callers and the presenter must agree on them.
     */
    public static final String mTaskBean = "mTaskBean";
    public static final String mTaskType = "mTaskType";

    private ReasonFormBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is created before the presenter exists, so any view method that the
        // presenter's init calls already finds mBinding assigned.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_duty);
        mPresenter = new InspectionDutyPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        // The built-in title is blanked because toolbarTitle carries the visible heading.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.toolbarTitle.setText("任务转移");
    }

    @Override
    public void initListener() {
        // Each role field sends its own category label, and the five listeners differ only in the
        // field and the label. A new category therefore needs a matching field, label and setter.
        mBinding.basicsRoleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getRolesList("基础类");
            }
        });
        mBinding.serviceRoleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getRolesList("客服类");
            }
        });
        mBinding.projectRoleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getRolesList("工程类");
            }
        });
        mBinding.orderRoleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getRolesList("秩序类");
            }
        });
        mBinding.ambientRoleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getRolesList("环境类");
            }
        });

        // User fields call the presenter's one-argument getUserList; the request itself is issued
        // by this view's two-argument getUserList, which also needs a roleId.
        mBinding.basicsUserText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getUserList("基础类");
            }
        });

        mBinding.serviceUserText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getUserList("客服类");
            }
        });

        mBinding.projectUserText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getUserList("工程类");
            }
        });

        mBinding.orderUserText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getUserList("秩序类");
            }
        });

        mBinding.ambientUserText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getUserList("环境类");
            }
        });

        mBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is trimmed, so whitespace-only input reaches submit as an empty
                // string.
                mPresenter.submit(mBinding.reasonInput.getText().toString().trim());
            }
        });
    }

    /**
     * These setters fill the read-only task fields; the *NewText setters further down instead
     * overwrite the clickable role and user fields.
     */
    @Override
    public void setTvTitleText(String text) {
        mBinding.titleText.setText(text);
    }

    @Override
    public void setTvNumText(String text) {
        mBinding.numText.setText(text);
    }

    @Override
    public void setTvUserText(String text) {

    }

    @Override
    public void setTvBasicsText(String text) {
        mBinding.basicsText.setText(text);
    }

    @Override
    public void setTvServiceText(String text) {
        mBinding.serviceText.setText(text);
    }

    @Override
    public void setTvProjectText(String text) {
        mBinding.projectText.setText(text);
    }

    @Override
    public void setTvOrderText(String text) {
        mBinding.orderText.setText(text);
    }

    @Override
    public void setTvAmbientText(String text) {
        mBinding.ambientText.setText(text);
    }

    /**
     * Requests the roles for one category. On a true result the data node is turned back into a
     * string and parsed as a list of RoleBean for the presenter; otherwise the same data is shown
     * as the message. The progress indicator runs from onStart to onFinish, which covers both
     * outcomes.
     */
    @Override
    public void getRolesList(String typeName) {
        addRequest(ApiService.getTaskRoles(typeName), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String o) {
                Gson gson = new Gson();
                BaseResponseBean responseBean = gson.fromJson(o, BaseResponseBean.class);
                if (responseBean.isResult()) {
                    List<RoleBean> datas = gson.fromJson(responseBean.getData().toString(), new TypeToken<List<RoleBean>>(){}.getType());
                    mPresenter.setRolesList(datas);
                } else {
                    showMsg(responseBean.getData().toString());
                }
            }

            // Transport failures show only the message supplied by BaseObserver2.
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
    public void showRolesList(List<RoleBean> roles) {
        SelectDialog.with(this)
                .setData(roles)
                .setShowField("RoleName")
                .setMultiSelect(true)
                .setOnSelectedListener(new SelectDialog.OnSelectedListener<RoleBean>() {
                    @Override
                    public void onSelected(List<RoleBean> selectedDatas) {
                        mPresenter.onRoleSelect(selectedDatas);
                    }
                })
                .create().show();
    }

    /**
     * Setting text on these fields replaces their prompt with the chosen names, so the same field
     * shows the selection and reopens the picker when clicked.
     */
    @Override
    public void setTvBasicsRoleNewText(String text) {
        mBinding.basicsRoleText.setText(text);
    }

    @Override
    public void setTvServiceRoleNewText(String text) {
        mBinding.serviceRoleText.setText(text);
    }

    @Override
    public void setTvProjectRoleNewText(String text) {
        mBinding.projectRoleText.setText(text);
    }

    @Override
    public void setTvOrderRoleNewText(String text) {
        mBinding.orderRoleText.setText(text);
    }

    @Override
    public void setTvAmbientRoleNewText(String text) {
        mBinding.ambientRoleText.setText(text);
    }

    /**
     * Uses the same response handling as getRolesList, but the request is keyed by both user type
     * and role id and the reply is parsed into JhUserBean.
     */
    @Override
    public void getUserList(String userType, String roleId) {
        addRequest(ApiService.getUsersWithRoles(userType, roleId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String o) {
                Gson gson = new Gson();
                BaseResponseBean responseBean = gson.fromJson(o, BaseResponseBean.class);
                if (responseBean.isResult()) {
                    List<JhUserBean> users = gson.fromJson(responseBean.getData().toString(), new TypeToken<List<JhUserBean>>(){}.getType());
                    mPresenter.setUserList(users);
                } else {
                    showMsg(responseBean.getData().toString());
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

    /**
     * Same dialog pattern as showRolesList, labelled by the UserName field and forwarding the
     * selection to onUserSelect.
     */
    @Override
    public void showUserList(List<JhUserBean> users) {
        SelectDialog.with(this)
                .setData(users)
                .setShowField("UserName")
                .setMultiSelect(true)
                .setOnSelectedListener(new SelectDialog.OnSelectedListener<JhUserBean>() {
                    @Override
                    public void onSelected(List<JhUserBean> selectedDatas) {
                        mPresenter.onUserSelect(selectedDatas);
                    }
                })
                .create().show();
    }

    @Override
    public void setTvBasicsUserNewText(String text) {
        mBinding.basicsUserText.setText(text);
    }

    @Override
    public void setTvServiceUserNewText(String text) {
        mBinding.serviceUserText.setText(text);
    }

    @Override
    public void setTvProjectUserNewText(String text) {
        mBinding.projectUserText.setText(text);
    }

    @Override
    public void setTvOrderUserNewText(String text) {
        mBinding.orderUserText.setText(text);
    }

    @Override
    public void setTvAmbientUserNewText(String text) {
        mBinding.ambientUserText.setText(text);
    }

    /**
     * Sends the task type, id and reason, plus ten codes: five role codes and then five user
     * codes, each in the same fixed category order, which must match the ApiService parameter
     * order. The server's data text is shown whether or not the transfer succeeded.
     */
    @Override
    public void getChangeTaskUser(String taskType, String taskId, String reason, String newBasicsRoleCode
            , String newServiceRoleCode, String newProjectRoleCode, String newOrderRoleCode, String newAmbientRoleCode
            , String newBasicsUserCode, String newServiceUserCode, String newProjectUserCode, String newOrderUserCode, String newAmbientUserCode) {
        addRequest(ApiService.getChangeTaskUserNew(taskType,taskId,reason,newBasicsRoleCode,newServiceRoleCode,newProjectRoleCode
                ,newOrderRoleCode,newAmbientRoleCode,newBasicsUserCode,newServiceUserCode,newProjectUserCode,newOrderUserCode,newAmbientUserCode)
                , new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String o) {
                Gson gson = new Gson();
                BaseResponseBean responseBean = gson.fromJson(o, BaseResponseBean.class);
                showMsg(responseBean.getData().toString());
                if (responseBean.isResult()) {
                    // On success the screen closes after 1000 ms, which leaves the message visible
                    // briefly instead of finishing at once.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },1000);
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

    /**
     * Only the home arrow has an action; returning true for every item marks all menu events as
     * consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }
}
