/*
 * Runs the appointment registration form for a visit: a date-time field, multi-select dialogs for
 * the booking users, the people to visit and the visit way, and a save button. Taps are forwarded
 * to the presenter, which is built around this activity and given the launch intent. The fetch and
 * dialog methods here are the view side the presenter can call. Dialog results go back to it
 * through onSelectUser, onSelectObject and onSelectWay. toSave sends the full appointment request,
 * and a successful save closes the screen after one second.
 */
package tw.pelrolio.android.ui.Visit;

import android.content.Intent;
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
import tw.pelrolio.android.bean.Visit.ObjectUserBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.bean.Visit.VisitWayBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.BespeakRoomBinding;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Visit.Contract.VisitRegisterContract;
import tw.pelrolio.android.ui.Visit.Impl.VisitRegisterPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.view.DatePickDialogView;

public class VisitRegisterActivity extends BaseActivity implements VisitRegisterContract.VisitRegisterView {

    /**
     * Intent extra keys for this screen. None of them is read in this class itself, and the value
     * of mTaskId is not the same as VisitDetailActivity's key of the same name.
     */
    public static final String mAlter = "mAlter";
    public static final String mBespeakVisitBean = "mBespeakVisitBean";
    public static final String mRoomsBean = "mRoomsBean";
    public static final String mTaskId = "mTaskId";

    private VisitRegisterContract.VisitRegisterPresenter mPresenter;

    /**
     * The binding class name does not follow the layout name set in onCreate, so the layout must
     * declare this binding class; otherwise the generic assignment in onCreate fails with a cast
     * error at run time.
     */
    private BespeakRoomBinding mBinding;


    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_visit_register);

        mPresenter = new VisitRegisterPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.toolbarLayout.titleText.setText("预约登记");
    }

    @Override
    public void initRecycleView() {
    }

    @Override
    public void initListener() {
        mBinding.toolbarLayout.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mBinding.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is given tvTime and the pattern. btnSave later reads tvTime's text
                // back, so whatever the field shows is what gets sent as the appointment time.
                new DatePickDialogView(VisitRegisterActivity.this, false)
                        .dateTimePicKDialog(mBinding.tvTime, true, true, "yyyy-MM-dd HH:mm:ss").show();
            }
        });


        mBinding.tvBespeakUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only forwards the tap; the lists shown come in through showUserDialog's
                // arguments.
                mPresenter.showUserDialog();
            }
        });

        mBinding.tvBespeakObject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showObjectDialog();
            }
        });

        mBinding.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showWayDialog();
            }
        });

        // Sends the object, mobile and time as trimmed text. Empty fields arrive at the presenter
        // as empty strings, because nothing is checked here.
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //预约登记保存
                mPresenter.toSave(mBinding.tvBespeakObject.getText().toString().trim()
                        , mBinding.tvMobile.getText().toString().trim()
                        , mBinding.tvTime.getText().toString().trim());
            }
        });

    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void toVisitUserRegisterActivity(String taskId, String roomId, String roomName, String custId, String custName, String detailId, String mobile, String visitWayId, String visitWay) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the user-register screen if it is already on top of the task,
        // delivering this intent to it instead of starting a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, VisitUserRegisterActivity.class);
        // Extra keys are literals and must match what the user-register screen reads; "mTaskId"
        // equals this class's mTaskId constant.
        intent.putExtra("mTaskId", taskId);
        intent.putExtra("mRoomID", roomId);
        intent.putExtra("mRoomName", roomName);
        intent.putExtra("CustID", custId);
        intent.putExtra("mCustName", custName);
        intent.putExtra("mDetailID", detailId);
        startActivity(intent);
    }

    @Override
    public void setTvRoomSignText(String data) {
        mBinding.tvRoomSign.setText(data);
    }

    @Override
    public void setTvBespeakUserText(String data) {
        mBinding.tvBespeakUser.setText(data);
    }

    @Override
    public void setTvBespeakObjectText(String data) {
        mBinding.tvBespeakObject.setText(data);
    }

    @Override
    public void setTvMobileText(String data) {
        mBinding.tvMobile.setText(data);
    }

    @Override
    public void setTvTimeText(String data) {
        mBinding.tvTime.setText(data);
    }

    @Override
    public void setTvStateText(String data) {
        mBinding.tvState.setText(data);
    }

    @Override
    public void getUserList(String mRoomAppID, String mUserText) {
        // User search for a room, filtered by the given text; the progress indicator shows from
        // onStart until onFinish.
        addRequest(ApiService.getUsers(mRoomAppID, mUserText), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String data) {
                BaseResponseBean json = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (json.isResult()) {
                    List<RegisterUserBean> List = new Gson().fromJson(json.getData().toString(), new TypeToken<List<RegisterUserBean>>() {
                    }.getType());
                    mPresenter.setUserList(List);
                } else {
                    showMsg(json.getData().toString());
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
    public void getObjectList(String custId, String roomId) {
        addRequest(ApiService.getObjectList(custId, roomId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String data) {
                BaseResponseBean json = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (json.isResult()) {
                    // Unlike the other two loads, the data parses into one ObjectUserBean rather
                    // than a list, and the presenter receives the whole object.
                    ObjectUserBean objectUserBean = new Gson().fromJson(json.getData().toString(), new TypeToken<ObjectUserBean>() {
                    }.getType());
                    mPresenter.setObjectList(objectUserBean);
                } else {
                    showMsg(json.getData().toString());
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
    public void getWayList() {
        addRequest(ApiService.getVisitWay(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String data) {
                BaseResponseBean json = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (json.isResult()) {
                    // Visit ways parse as a list of beans, like the user list.
                    List<VisitWayBean> visitWayBean = new Gson().fromJson(json.getData().toString(), new TypeToken<List<VisitWayBean>>() {
                    }.getType());
                    mPresenter.setWayList(visitWayBean);
                } else {
                    showMsg(json.getData().toString());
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
    public void showUserDialog(List<RegisterUserBean> allUserBeanList, List<RegisterUserBean> mUserBeanList) {
        // Multi-select dialog preloaded with the current selection, with rows labelled from the
        // bean field named in setTitleField. On confirm, the full selected list is handed to the
        // presenter.
        SelectDialog.with(this).setData(allUserBeanList).setSelected(mUserBeanList).setTitleField("UserName").setSingleSelect(false).setOnSelectedListener(new SelectDialog.OnSelectedListener<RegisterUserBean>() {
            @Override
            public void onSelected(final List<RegisterUserBean> selected) {
                mPresenter.onSelectUser(selected);
            }
        }).create().show();
    }

    @Override
    public void showObjectDialog(List<ObjectUserBean.HoldInfo> allHoldInfoBeanList, ArrayList<ObjectUserBean.HoldInfo> mHoldInfoBeanList) {
        // Same flow as the user dialog, with a subtitle field shown under each holder's name.
        SelectDialog.with(this).setData(allHoldInfoBeanList).setSelected(mHoldInfoBeanList).setTitleField("HoldName").setSubtitleField("RelationShip").setSingleSelect(false).setOnSelectedListener(new SelectDialog.OnSelectedListener<ObjectUserBean.HoldInfo>() {
            @Override
            public void onSelected(final List<ObjectUserBean.HoldInfo> selected) {
                mPresenter.onSelectObject(selected);
            }
        }).create().show();
    }

    @Override
    public void showWayDialog(List<VisitWayBean> allVisitWayBeanList, List<VisitWayBean> mVisitWayBeanList) {
        // Single select is turned off here as well, so more than one visit way can be picked.
        SelectDialog.with(this).setData(allVisitWayBeanList).setSelected(mVisitWayBeanList).setTitleField("VisitWay").setSingleSelect(false).setOnSelectedListener(new SelectDialog.OnSelectedListener<VisitWayBean>() {
            @Override
            public void onSelected(final List<VisitWayBean> selected) {
                mPresenter.onSelectWay(selected);
            }
        }).create().show();
    }

    @Override
    public void toSave(String iid, String taskId, String roomId, String mobile, String appointmentUser, String appointmentObject, String appointmentTime, String visitWay) {
        // Sends the complete appointment. The server's data text is shown for either result, and
        // only a success closes the screen 1000 ms later, so the message stays visible first.
        addRequest(ApiService.getMakeAppointment(iid, taskId, roomId, mobile, appointmentUser, appointmentObject, appointmentTime, visitWay), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String data) {
                BaseResponseBean json = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(json.getData().toString());
                if (json.isResult()) {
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

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Every menu item is consumed; only the home button closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
