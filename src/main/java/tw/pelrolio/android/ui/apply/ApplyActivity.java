/*
 * Hosts a form screen that files one of three requests about an incident: deferral, assistance or
 * abnormal close. A presenter decides which fields show and what is checked. The activity binds
 * its layout and hands the launching intent to ApplyPresenterImpl. The presenter calls back into
 * initActionBar, initListener and the visibility setters only when the extras pass its checks.
 * Clicks and text changes go to the presenter, which either shows a message or calls one of the
 * get* methods here to send the request; a successful request closes the screen after one second.
 */
package tw.pelrolio.android.ui.apply;

import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.DeferDialogBinding;
import tw.pelrolio.android.databinding.StateInputBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.apply.Contract.ApplyContract;
import tw.pelrolio.android.ui.apply.Presenter.ApplyPresenterImpl;
import tw.pelrolio.android.view.DatePickDialogView;

public class ApplyActivity extends BaseActivity implements ApplyContract.ApplyView {

    /**
     * The three keys below are the same strings the presenter reads in init, so a caller launching
     * this screen should use them for the title, the detail bean and the incident id.
     */
    public static final String Title = "mTitle";
    public static final String ReportDealDetailBean = "ReportDealDetailBean";
    public static final String IncidentId = "mIncidentId";
    private DeferDialogBinding mBinding;
    private ApplyContract.ApplyPresenter mPresenter;
    // true while the defer time was picked by the user, false while it is set from the entered hours
    private boolean isHouse = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding must be set before the presenter is built, because presenter.init may at
        // once call back into initActionBar and the setters, which all go through mBinding.
        super.onCreate(savedInstanceState);
        this.initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_apply);
        mPresenter = new ApplyPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar(String mTitle) {
        setSupportActionBar(mBinding.titleBar.toolbar);
        // The toolbar's own title is blanked so the text appears only in the title bar's tvTitle
        // view.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.tvTitle.setText(mTitle);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void initListener() {
        // Tapping the hours field opens the number dialog; the entered value comes back through
        // the presenter's setTime, which fills both the hours and the deferral time.
        mBinding.edDeferHour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showDialog();
            }
        });
        mBinding.tvDeferTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the coming text change as a user pick so the watcher below converts the
                // picked date into hours; the picker is given the same dash pattern that setHours
                // parses.
                isHouse = true;
                new DatePickDialogView(ApplyActivity.this).dateTimePicKDialog(mBinding.tvDeferTime, true, true, "yyyy-MM-dd HH:mm:ss").show();
            }
        });
        mBinding.tvDeferTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only user-picked dates are converted. setTvDeferTimeText clears the flag before
                // writing, so neither setTime's result nor the field cleared after a rejected pick
                // loops back into setHours.
                if (isHouse){
                    mPresenter.setHours(mBinding.tvDeferTime.getText().toString());
                }
            }
        });
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field is passed in the fixed order of ApplyPresenter.submit, and the
                // presenter checks only the ones its title needs.
                mPresenter.submit(mBinding.edDeferCause.getText().toString().trim(),
                                  mBinding.edDeferHour.getText().toString().trim(),
                                  mBinding.tvDeferTime.getText().toString().trim(),
                                  mBinding.edHelpCause.getText().toString().trim(),
                                  mBinding.edHelpSum.getText().toString().trim(),
                                  mBinding.edCloseCause.getText().toString().trim());
            }
        });
    }

    @Override
    public void setTvTitleText(String text) {
        mBinding.tvTitle.setText(text);
    }

    @Override
    public void getDelayApply(String id, String time, String cause, String iCause) {
        // Sends the deferral request. The server's data field is shown whatever the outcome, and
        // only a true result closes the screen, 1000 ms later, so the message stays visible first.
        addRequest(PropertyRequests.applyDelay(id, time, cause, iCause), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                // The observer delivers the raw string, so each request parses it into
                // BaseResponseBean here.
                BaseResponseBean bean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>(){}.getType());

                showMsg(bean.getData().toString());
                if (bean.isResult()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorNetWork, String msg) {
                // A failure shows the message the observer supplies and leaves the screen open, so
                // the form can be submitted again.
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // The progress indicator covers the whole request, switched on and off by the
                // observer's start and finish callbacks.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setEdDeferHourText(String s) {
        mBinding.edDeferHour.setText(s);
    }

    @Override
    public void setTvDeferTimeText(String s) {
        // The flag is cleared before setText so the text watcher does not treat this programmatic
        // change as a user pick.
        isHouse = false;
        mBinding.tvDeferTime.setText(s);
    }

    @Override
    public void setLlDeferCauseVisible(int visible) {
        mBinding.llDeferCause.setVisibility(visible);
    }

    @Override
    public void setLlDeferHourVisible(int visible) {
        mBinding.llDeferHour.setVisibility(visible);
    }

    @Override
    public void setLlDeferTimeVisible(int visible) {
        mBinding.llDeferTime.setVisibility(visible);
    }

    @Override
    public void setLlHelpCauseVisible(int visible) {
        mBinding.llHelpCause.setVisibility(visible);
    }

    @Override
    public void setLlHelpSumVisible(int visible) {
        mBinding.llHelpSum.setVisibility(visible);
    }

    @Override
    public void setLlCloseCauseVisble(int visible) {
        mBinding.llCloseCause.setVisibility(visible);
    }

    @Override
    public void getAssistApply(String id, String cause, String number) {
        // Same flow as getDelayApply, sending the assistance cause and the head count.
        addRequest(PropertyRequests.applyAssist(id, cause, number), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                BaseResponseBean bean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>(){}.getType());

                showMsg(bean.getData().toString());
                if (bean.isResult()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorNetWork, String msg) {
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
    public void getUnnormalClose(String id, String cause) {
        addRequest(PropertyRequests.closeUnnormally(id, cause), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                BaseResponseBean bean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>(){}.getType());

                // Unlike the other two requests, success shows a fixed confirmation text and only
                // a false result shows the server's data.
                if (bean.isResult()) {
                    showMsg("申请成功");
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
                } else {
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorNetWork, String msg) {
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
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // This local binding shadows the activity's field and refers only to the dialog's layout;
        // the listeners below read the entered number through it.
        final StateInputBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_number, null, false);
        builder.setView(mBinding.getRoot());
        final AlertDialog dialog = builder.create();
        mBinding.tvTitle.setText("请输入延期时数（小时）");
        mBinding.etNumber.setHint("");
        mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter checks the value and fills the hours and deferral time; the dialog
                // dismisses even when a blank value is rejected.
                mPresenter.setTime(mBinding.etNumber.getText().toString().trim());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, but only the home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

}
