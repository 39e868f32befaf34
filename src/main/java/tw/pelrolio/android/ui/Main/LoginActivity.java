/*
 * Login screen. It forwards the typed credentials to the presenter and offers view steps for the
 * presenter to drive: an account-switch confirmation, the login request, push alias registration
 * and navigation home. login sends the request itself and passes the returned user list back to
 * the presenter's loginSuccess. The back key asks for confirmation before ending the whole
 * process.
 */
package tw.pelrolio.android.ui.Main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import java.util.List;
import java.util.Objects;

import org.xutils.common.util.MD5;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.LoginBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.Presenter.Impl.LoginPresenterImpl;
import tw.pelrolio.android.ui.Main.Presenter.LoginPresenter;
import tw.pelrolio.android.ui.Main.View.LoginView;
import tw.pelrolio.android.util.AlertDialogBuilder;

public class LoginActivity extends BaseActivity implements LoginView {
    private LoginBinding mBinding;
    private LoginPresenter mPresenter;
    /**
     * This is always 1 here and is only passed through to the presenter as the network code.
     */
    private int net = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        mPresenter = new LoginPresenterImpl(this);


        mPresenter.init();
    }

    @Override
    public void initListener() {
        mBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at click time, so the latest text and the remember-me state
                // are sent.
                mPresenter.onLogin(mBinding.etUsername.getText().toString(), mBinding.etPassword.getText().toString(), net, mBinding.cbRember.isChecked());
            }
        });
    }

    @Override
    public void setUsername(String userName) {
        mBinding.etUsername.setText(userName);
    }

    @Override
    public void setPassword(String password) {
        mBinding.etPassword.setText(password);
    }


    @Override
    public void showNoticeDialog(final String userName, final String pwd, final int netCode, final boolean isChecked) {


        new AlertDialogBuilder(Objects.requireNonNull(LoginActivity.this))
                .builder().setDefaultStyle()
                .setTitle("请仔细阅读以下内容")
                .setMsg("检测到与上次登录账号不一致，继续登录会清空任务数据，确定继续登录？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm goes straight to toLogin with the values captured when the
                        // dialog was built. Cancel has no listener and only closes the dialog.
                        mPresenter.toLogin(userName, pwd, netCode, isChecked);

                    }
                }).show();
    }

    @Override
    public void login(final String username, final String password, String key) {

        // The plain password is stored in AppConfig before the request, while the server receives
        // its MD5 digest as uppercase hex.
        AppConfig.getInstance().setPassword(password);
        addRequest(PropertyRequests.login(username, MD5.md5(password).toUpperCase(), key), new BaseObserver2<BaseResponse<List<UserInfo>>>() {
            @Override
            protected void onSuccess(final BaseResponse<List<UserInfo>> userInfoList) {
                mPresenter.loginSuccess(userInfoList.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isServerMsg, String msg) {
                // Server-supplied messages are shown as they are. Any other failure shows a fixed
                // wrong-account-or-password message.
                if (isServerMsg) {
                    showMsg(msg);
                } else {
                    showMsg("登陆失败：账号或密码错误！");
                }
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
    public void setAlias(String userName) {
        // A stopped push service is resumed on every call before the username is set as the alias.
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.resumePush(getApplicationContext());
        }
        JPushInterface.setAlias(getApplicationContext(), 222, userName);
    }

    @Override
    public void toHome() {
        Intent intent = new Intent();
        // SINGLE_TOP reuses MainActivity if it is already on top. finish removes the login screen
        // so that back does not return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled here. Every other key goes to the default
        // handling.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确定要退出程序吗?");
            builder.setTitle("退出");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    // System.exit ends the whole process, not just this activity.
                    System.exit(0);
                }
            });

            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            // AlertDialog buttons exist only after show, which is why the colours are set
            // afterwards.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color
                    .BLUE);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color
                    .BLUE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
