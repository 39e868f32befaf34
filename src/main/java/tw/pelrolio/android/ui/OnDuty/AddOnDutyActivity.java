/*
 * Screen for creating a duty record, where the user picks a post, one or more users and a shift,
 * then saves. The activity acts as the view for AddOnDutyPresenterImpl: it forwards each field tap
 * and each dialog choice to that presenter, and it shows the texts it is given through the setTv*
 * methods. Each server call goes through addRequest with a BaseObserver2. Its success branch
 * parses the reply envelope and, when the result flag is true, passes the parsed data back to the
 * presenter.
 */
package tw.pelrolio.android.ui.OnDuty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uestcit.baseview.dialog.SelectDialog;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.RecordDetailBinding;
import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.OnDuty.PostBean;
import tw.pelrolio.android.bean.OnDuty.UserBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.OnDuty.Contract.AddOnDutyContract;
import tw.pelrolio.android.ui.OnDuty.Impl.AddOnDutyPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

/**
 * 创建值班信息的界面
 */
public class AddOnDutyActivity extends BaseActivity implements AddOnDutyContract.AddOnDutyView {
    private RecordDetailBinding mBinding;
    private AddOnDutyContract.AddOnDutyPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before the presenter is created and initialised, because every
        // view method the presenter can call reaches the screen through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_on_duty);
        mPresenter = new AddOnDutyPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        // The built-in toolbar title is blanked because the visible title is the toolbarTitle text
        // view set below.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.toolbarTitle.setText("创建值班信息");
    }

    @Override
    public void initListener() {
        // A tap on the post, user or shift field goes to the presenter. The dialogs themselves are
        // built in the show*Dialog methods below, which take the list and the earlier selection as
        // arguments.
        mBinding.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showPostDialog();
            }
        });
        mBinding.userNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showUserDialog();
            }
        });
        mBinding.classesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showClassesDialog();
            }
        });
        mBinding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is left to the presenter. The request itself is sent by getSave with the
                // strings passed to it.
                mPresenter.toSave();
            }
        });
    }

    @Override
    public void setTvTitleText(String title) {
        mBinding.titleText.setText(title);
    }

    @Override
    public void setTvNameText(String name) {
        mBinding.nameText.setText(name);
    }

    @Override
    public void setTvPointText(String point) {
        mBinding.pointText.setText(point);
    }

    @Override
    public void setTvUserNameText(String userName) {
        mBinding.userNameText.setText(userName);
    }

    @Override
    public void setTvDataText(String data) {
        mBinding.dataText.setText(data);
    }

    @Override
    public void setTvClassesText(String classes) {
        mBinding.classesText.setText(classes);
    }

    @Override
    public void setTvStartTimeText(String startTime) {
        mBinding.startTimeText.setText(startTime);
    }

    @Override
    public void getPost() {
        // Loads the posts in two steps. The reply is first parsed as a BaseResponseBean envelope.
        // When its result flag is true, its data is turned back into text and parsed a second time
        // as a list of PostBean, which goes to the presenter.
        addRequest(ApiService.getPost(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String t) {
                BaseResponseBean bean = new Gson().fromJson(t, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    List<PostBean> list = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<PostBean>>() {
                    }.getType());
                    mPresenter.setPostList(list);
                } else {
                    // On a false result the data field is shown as the message instead of being
                    // parsed as a list.
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // onStart and onFinish wrap the request in the progress indicator.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void showPostDialog(List<PostBean> list, ArrayList<PostBean> postDuty) {
        // Single-choice picker over the posts. Each row shows the RoleName field with DutyPoint as
        // its sub field, postDuty marks the earlier choice, and the chosen beans go back to the
        // presenter.
        SelectDialog.builder(this).setData(list).setSelectedData(postDuty).setShowField("RoleName").setSubShowField("DutyPoint").setMultiSelect(false).setOnSelectedListener(new SelectDialog.OnSelectedListener<PostBean>() {
            @Override
            public void onSelected(List<PostBean> beans) {
                mPresenter.onSelectPost(beans);
            }
        }).create().show();
    }

    @Override
    public void getUser(String templateId) {
        // Same envelope handling as getPost, but the users are requested for the given templateId
        // and parsed as UserBean.
        addRequest(ApiService.getUser(templateId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String t) {
                BaseResponseBean bean = new Gson().fromJson(t, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    List<UserBean> list = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<UserBean>>() {
                    }.getType());
                    mPresenter.setUserList(list);
                } else {
                    showMsg(bean.getData().toString());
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

    @Override
    public void showUserDialog(List<UserBean> list, ArrayList<UserBean> selectData) {
        // Unlike the post and shift pickers, this one allows several users to be chosen. Each row
        // shows UserName.
        SelectDialog.builder(this).setData(list).setSelectedData(selectData).setShowField("UserName").setMultiSelect(true).setOnSelectedListener(new SelectDialog.OnSelectedListener<UserBean>() {
            @Override
            public void onSelected(List<UserBean> beans) {
                mPresenter.onSelectUser(beans);
            }
        }).create().show();
    }

    @Override
    public void showClassesDialog(List<ClassesBean> list, ArrayList<ClassesBean> classesDuty) {
        // Single-choice shift picker whose rows are labelled by TypeName, with classesDuty marking
        // the earlier choice.
        SelectDialog.builder(this).setData(list).setSelectedData(classesDuty).setShowField("TypeName").setMultiSelect(false).setOnSelectedListener(new SelectDialog.OnSelectedListener<ClassesBean>() {
            @Override
            public void onSelected(List<ClassesBean> beans) {
                mPresenter.onSelectClasses(beans);
            }
        }).create().show();
    }

    @Override
    public void getSave(String templateId, String dutyUser, String dutyShifts) {
        // Sends the new record built from the template id, user and shift strings passed in.
        addRequest(ApiService.getAddRecord(templateId, dutyUser, dutyShifts), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String t) {
                BaseResponseBean bean = new Gson().fromJson(t, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The data text is shown whatever the result flag, so the same field carries the
                // success or the error text.
                showMsg(bean.getData().toString());
                if (bean.isResult()) {
                    // On a true result the screen closes after a 1000 ms delay instead of at once.
                    // On a false result it stays open.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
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
     * Only the toolbar's home arrow is handled, and it closes the screen. True is returned for
     * every item, so no item reaches the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }
}
