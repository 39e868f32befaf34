/*
 * Runs a five-step push-notification self-check and shows each step's result. Each view step tests
 * one condition and then calls the presenter with either that step's failure or the next step:
 * JPush connection, alias lookup, alias check, system notification permission, and the app's
 * play-push-music setting. Step two is asynchronous: it registers a receiver and asks JPush for
 * the alias, and the answer arrives in JPushMsgCallBack, which moves on to step three. A pass at
 * step five calls finishPushCheck(true).
 */
package tw.pelrolio.android.ui.JPushCheck;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.view.MenuItem;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.databinding.SystemInfoBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.util.AlertDialogBuilder;

public class JPushCheckActivity extends BaseActivity implements JPushCheckContact.JPushCheckView {
    private SystemInfoBinding mBinding;
    private JPushCheckContact.JPushCheckPresenter mPresenter;
    /**
     * Created once and reused; it is registered each time step two runs and unregistered when the
     * alias answer arrives.
     */
    private JPushMsgCallBack mJPushMsgCallBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.layout_jpush_check);
        // The presenter is built before init so init can call back into this activity as its view.
        mPresenter = new JPushCheckPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.tvTitle.setText("推送检测");
    }
    @Override
    public void initListener() {
        mBinding.pushCheckButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.startPushCheck();
            }
        });
    }

    @Override
    public void setBtnPushCheckVisible(int visible) {
        mBinding.pushCheckButton.setVisibility(visible);
    }

    @Override
    public void startCheckStep1() {
        // Without a JPush connection, step one fails and the later steps are not requested from
        // here.
        if (!JPushInterface.getConnectionState(getApplicationContext())) {
            mPresenter.onCheckFail1();
        } else {
            mPresenter.startCheckStep2();
        }
    }


    @Override
    public void startCheckStep2() {
        if(mJPushMsgCallBack == null){
            mJPushMsgCallBack = new JPushMsgCallBack();
        }
        // Registers the receiver before the alias request goes out, so it is in place when the
        // answer comes.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.jpush.android.intent.RECEIVE_MESSAGE");
        intentFilter.addCategory("baoli.property.android");
        registerReceiver(mJPushMsgCallBack,intentFilter);
        // Returns at once, tagging the request with the CheckAlias sequence number; the result is
        // handled in JPushMsgCallBack.
        JPushInterface.getAlias(getApplicationContext(), JPushCheckContact.CheckAlias);
    }

    @Override
    public void startCheckStep3() {
        // The presenter checks the alias it stored in step two; false fails step three.
        if (!mPresenter.CheckAlias()) {
            mPresenter.onCheckFail3();
        } else {
            mPresenter.startCheckStep4();
        }
    }

    @Override
    public void startCheckStep4() {
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(this);
        // False when this app's notifications are turned off in system settings.
        boolean isOpened = managerCompat.areNotificationsEnabled();
        if (!isOpened) {
            mPresenter.onCheckFail4();
        } else {
            mPresenter.startCheckStep5();
        }
    }

    @Override
    public void startCheckStep5() {
        // Step five passes only when the app's play-push-music setting is on; a pass ends the
        // check with finishPushCheck(true).
        if(!AppConfig.getInstance().isPlayPushMusic()){
            mPresenter.onCheckFail5();
        }else{
            mPresenter.finishPushCheck(true);
        }

    }

    @Override
    public void showRepairMsg(String msg) {
        new AlertDialogBuilder(this)
                .builder()
                .applyDefaultStyle()
                .setTitle("提示")
                .setMsg(msg)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the step-four message (notifications off) gets a settings shortcut;
                        // for any other message, this button opens nothing.
                        boolean isOpenPush = JPushCheckContact.CheckFail4.equals(msg);
                        if (isOpenPush) {
                            Intent intent = new Intent();
                            try {
                                //8.0手机以上
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                    intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                                    intent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);
                                } else {   //8.0以下手机
                                    intent.putExtra("app_package", getPackageName());
                                    intent.putExtra("app_uid", getApplicationInfo().uid);
                                }
                                startActivity(intent);
                            } catch (Exception e) {   //其它及异常
                                intent = new Intent();
                                //系统设置界面
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            }
                        }
                    }
                })
                .show();
    }

    @Override
    public void setTvLoginUserText(String msg) {
        mBinding.loginUserText.setText(msg);
    }

    /**
     * color is a drawable id: ic_red adds the abnormal suffix, ic_green the normal suffix, and any
     * other id only sets the image. For example, step 3 with ic_red shows the step-3 text plus
     * "（异常）" beside the red icon. Steps outside 1 to 5 change nothing.
     */
    @Override
    public void setSetpStatus(int step, int color) {
        String result = "";
        switch (step) {
            case 1:
                result = getString(R.string.jpush_check_step_1);
                if (color == R.mipmap.ic_red) {
                    result += "（异常）";
                } else if (color == R.mipmap.ic_green) {
                    result += "（正常）";
                }
                mBinding.seg1Text.setText(result);
                mBinding.step1Image.setImageResource(color);
                break;
            case 2:
                result = getString(R.string.jpush_check_step_2);
                if (color == R.mipmap.ic_red) {
                    result += "（异常）";
                } else if (color == R.mipmap.ic_green) {
                    result += "（正常）";
                }
                mBinding.seg2Text.setText(result);
                mBinding.step2Image.setImageResource(color);
                break;
            case 3:
                result = getString(R.string.jpush_check_step_3);
                if (color == R.mipmap.ic_red) {
                    result += "（异常）";
                } else if (color == R.mipmap.ic_green) {
                    result += "（正常）";
                }
                mBinding.seg3Text.setText(result);
                mBinding.step3Image.setImageResource(color);
                break;
            case 4:
                result = getString(R.string.jpush_check_step_4);
                if (color == R.mipmap.ic_red) {
                    result += "（异常）";
                } else if (color == R.mipmap.ic_green) {
                    result += "（正常）";
                }
                mBinding.seg4Text.setText(result);
                mBinding.step4Image.setImageResource(color);
                break;
            case 5:
                result = getString(R.string.jpush_check_step_5);
                if (color == R.mipmap.ic_red) {
                    result += "（异常）";
                } else if (color == R.mipmap.ic_green) {
                    result += "（正常）";
                }
                mBinding.seg5Text.setText(result);
                mBinding.step5Image.setImageResource(color);
                break;
        }
    }

    @Override
    public void initSystemInfo() {
        // Fills the two format strings with the device model and a version line from
        // getSystemVersion.
        mBinding.systemModeText.setText(String.format(getString(R.string.jpush_check_system_mode), getSystemModel()));
        mBinding.systemVersionText.setText(String.format(getString(R.string.jpush_check_system_version), getSystemVersion()));
    }

    public static String getSystemVersion() {
        // For example, release 9 with SDK 28 gives "安卓9(SDK版本=28)".
        return "安卓" + Build.VERSION.RELEASE + "(SDK版本=" + Build.VERSION.SDK_INT + ")";
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as handled, but only home closes the screen.
        return true;
    }

    /**
     * An inner class, so it can reach the activity's presenter and unregister its own instance.
     */
    public class JPushMsgCallBack extends JPushMessageReceiver{
        @Override
        public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
            super.onAliasOperatorResult(context, jPushMessage);
            if(mJPushMsgCallBack != null){
                // Unregisters first, so each step-two registration serves a single alias answer.
                unregisterReceiver(mJPushMsgCallBack);
            }
            // A nonzero JPush error code goes to onCheckFail2. Otherwise the returned alias is
            // stored, so step three can check it.
            if (jPushMessage.getErrorCode() != 0) {
                mPresenter.onCheckFail2(jPushMessage.getErrorCode());
            } else {
                mPresenter.setJPushAlias(jPushMessage.getAlias());
                mPresenter.startCheckStep3();
            }
        }

        @Override
        public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
            super.onTagOperatorResult(context, jPushMessage);
        }
    }
}
