/*
 * Shows the user-centre screen (profile, role list, password change, app version and update,
 * storage clean-up, push settings) as the view half of a presenter pair. onCreate binds the layout
 * and hands the launch Intent to a UserCenterPresenterImpl, which works through the UserCenterView
 * methods implemented here. Network calls go through addRequest with BaseObserver2 callbacks, and
 * each result is passed back to the presenter (setNewVersion, setUserRoleList, modifyPwdSuccess)
 * rather than applied directly. The nested JPush receiver and the push-info long press share the
 * AppConfig click flag, so an alias toast appears only after that long press.
 */
package tw.pelrolio.android.ui.User;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.xutils.common.util.FileUtil;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.role.UserRoleAdapter;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.bean.User.UserRoleBean;
import tw.pelrolio.android.databinding.SettingsBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.JPushCheck.JPushCheckActivity;
import tw.pelrolio.android.ui.Main.LoginActivity;
import tw.pelrolio.android.ui.User.Presenter.Impl.UserCenterPresenterImpl;
import tw.pelrolio.android.ui.User.Presenter.UserCenterPresenter;
import tw.pelrolio.android.ui.User.View.UserCenterView;
import tw.pelrolio.android.util.AppInfoUtil;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.FileIntentUtil;
import tw.pelrolio.android.util.UpdateChecker;

public class UserCenterActivity extends BaseActivity implements UserCenterView {

    /**
     * Static nested class, so the push SDK can create it without an activity instance. It receives
     * the results of the alias and tag queries started in showJPushAliasAndTags.
     */
    public static class JPushMsgCallBack extends JPushMessageReceiver {
        @Override
        public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
            super.onAliasOperatorResult(context, jPushMessage);
            // The alias toast appears only when the long press in initVersionTitle has set the
            // click flag. Resetting the flag here keeps later alias results silent.
            if (AppConfig.getInstance().isClick()) {
                Toast.makeText(context, "当前推送的Alias为:" + jPushMessage.getAlias(), Toast.LENGTH_SHORT).show();
                AppConfig.getInstance().setClick(false);
            }

        }

        @Override
        public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
            super.onTagOperatorResult(context, jPushMessage);
            // Each tag is appended on its own CRLF-terminated line after the header; a null tag
            // set adds the empty marker instead. For example, tags {a, b} give header +
            // "a\r\nb\r\n".
            Set<String> tags = jPushMessage.getTags();
            String msg = "当前推送的Tag为:\r\n";
            if (tags != null) {
                for (String tn : tags) {
                    msg = msg + tn + "\r\n";
                }
            } else {
                msg = msg + "空";
            }
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setTitle("当前的Tag为");
            dialog.setMessage(msg);
            dialog.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            // The assembled tag text is also written to the log at error level.
            Log.e("推送信息003", msg);
        }
    }


    private SettingsBinding mBinding;
    private UserRoleAdapter mUserRoleAdapter;
    private UserCenterPresenter mPresenter;
    public static final String Title = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // mBinding is assigned before the presenter is created and initialised, because every view
        // method below reads it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.layout_user_center);
        mPresenter = new UserCenterPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        // The toolbar must be installed as the support action bar before getSupportActionBar is
        // called, or those calls would return null.
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        //初始化ToolBar
        getSupportActionBar().setTitle("");
        //显示导航按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("个人中心");
    }

    @Override
    public void toLogin() {
        Intent login = new Intent();
        // With SINGLE_TOP, a LoginActivity already on top of the task is reused instead of a
        // second copy being stacked.
        login.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        login.setClass(this, LoginActivity.class);
        startActivity(login);
    }

    @Override
    public void modifyPassword(String userId, String password) {
        // On success the server's message text is shown and the presenter is then told the change
        // succeeded.
        addRequest(PropertyRequests.modifyPassword(userId, password), new BaseObserver2<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> data) {
                showMsg(data.getData());
                mPresenter.modifyPwdSuccess();
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Network errors show the observer's prepared message. Any other failure appends
                // the exception message in parentheses to a fixed prefix.
                if (isNetWorkError) {
                    showMsg(msg);
                } else {
                    showMsg("修改密码失败" + "(" + e.getMessage() + ")");
                }
            }

            @Override
            protected void onStart() {
                // The progress indicator covers the whole request and is hidden again in onFinish.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void initVersionInfo() {
        // The installed version name is shown at once. A failed request passes null to the
        // presenter, so it always gets a call either way.
        mBinding.tvVersion.setText("当前版本号:V " + AppInfoUtil.getVersionName(this));
        addRequest(PropertyRequests.getUpdateInfo(), new BaseObserver2<BaseResponse<List<UpdateInfo>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<UpdateInfo>> data) {
                mPresenter.setNewVersion(data.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                mPresenter.setNewVersion(null);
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
    public void setNewVersion(String msg) {
        mBinding.tvNewVersion.setVisibility(View.GONE);
        // A blank msg falls back to the installed version name. For example, msg "" with installed
        // "1.2" gives "最新版本号:V 1.2".
        mBinding.tvNewVersion.setText("最新版本号:V " + (AppUtils.isBlank(msg) ? AppInfoUtil.getVersionName(this) : msg));
    }

    @Override
    public void initUpdateBtn(int newVersionCode) {
        mBinding.btnUpdate.setVisibility(View.GONE);
        // The comparison is strict, so equal codes count as up to date. With installed code 5, a
        // server code of 6 enables "更新", while 5 disables the button.
        if (newVersionCode > AppInfoUtil.getVersionCode(this)) {
            mBinding.btnUpdate.setEnabled(true);
            mBinding.btnUpdate.setText("更新");
        } else {
            mBinding.btnUpdate.setEnabled(false);
            mBinding.btnUpdate.setText("已是最新版本");
        }
    }

    @Override
    public void update(UpdateInfo info) {
        // The UpdateInfo travels as msg.obj with what = 2 to the handler of a new UpdateChecker;
        // that handler decides what the code 2 triggers.
        Message msg = new Message();
        msg.what = 2;
        msg.obj = info;
        new UpdateChecker(this).handler.sendMessage(msg);
    }

    @Override
    public void initResourceSize() {
        // Three figures are shown: free disk space, total size of the app root directory, and the
        // cleanable share of that same directory as computed by the presenter. All three are
        // formatted by formatFileSize.
        mBinding.tvResourceSize.setText("储存空间剩余:" + BitmapUtils.formatFileSize(FileUtil.getDiskAvailableSize()) +
                "\n\n当前占用空间:" + BitmapUtils.formatFileSize(FileUtil.getFileOrDirSize(new File(AppDirs.getRootDir()))) +
                "\n\n可清理:" + BitmapUtils.formatFileSize(mPresenter.calcResourceFileSize(new File(AppDirs.getRootDir()))));
    }

    @Override
    public void setTvNameText(String name) {
        mBinding.tvName.setText(name);
    }

    @Override
    public void setTvUsernameText(String username) {
        mBinding.tvUsername.setText(username);
    }

    @Override
    public void setTvMobileText(String mobile) {
        mBinding.tvMobile.setText(mobile);
    }

    @Override
    public void loadUserRoleList() {
        addRequest(PropertyRequests.getUserRoleList(), new BaseObserver2<BaseResponse<List<UserRoleBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<UserRoleBean>> data) {
                // The presenter is called only when the response's result flag is true, so a false
                // result leaves the current list unchanged. A request failure passes null.
                if (data.isResult()) {
                    mPresenter.setUserRoleList(data.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                mPresenter.setUserRoleList(null);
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
    public void initRecyclerView() {
        mUserRoleAdapter = new UserRoleAdapter(this);
        mBinding.rvUserRole.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list does not take scroll gestures itself and they
        // reach the enclosing scrolling view.
        mBinding.rvUserRole.setHasFixedSize(true);
        mBinding.rvUserRole.setNestedScrollingEnabled(false);
        mBinding.rvUserRole.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvUserRole.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        mBinding.rvUserRole.setAdapter(mUserRoleAdapter);
    }

    @Override
    public void initListener() {
        mBinding.btnModifyPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three inputs are passed trimmed, then cleared immediately whatever the
                // presenter decides, so a rejected entry must be typed again.
                mPresenter.modifyPassword(
                        mBinding.etOldPassword.getText().toString().trim(),
                        mBinding.etNewPassword.getText().toString().trim(),
                        mBinding.etConfirmPassword.getText().toString().trim());
                mBinding.etOldPassword.setText("");
                mBinding.etNewPassword.setText("");
                mBinding.etConfirmPassword.setText("");
            }
        });
        mBinding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.update();
            }
        });
        mBinding.btnClearResource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清理草图和通用资源文件
                mPresenter.clearResource(new File(AppDirs.getRootDir()));
            }
        });
        mBinding.btnClearWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清理不在工作的任务
                mPresenter.clearWork();
            }
        });
        mBinding.btnOpenFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开下载文件夹中的文件
                mPresenter.openFile();
            }
        });
        // The stored setting is applied before the listener is attached, so this initial
        // setChecked does not write the value back.
        mBinding.switchPushMusic.setChecked(AppConfig.getInstance().isPlayPushMusic());
        mBinding.switchPushMusic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each toggle is persisted at once, with no confirm step.
                AppConfig.getInstance().setPlayPushMusic(b);
            }
        });
        mBinding.btnJPushCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UserCenterActivity.this, JPushCheckActivity.class));
            }
        });
    }

    @Override
    public void setUserRoleList(List<UserRoleBean> roleList) {
        // Requires initRecyclerView to have run first, because mUserRoleAdapter is assigned only
        // there.
        mUserRoleAdapter.setRoles(roleList);
    }

    @Override
    public void openFile(File f) {
        // Without WPS a notice is shown, and the code below falls through to the system open
        // intent. The same fallback applies when WPS is installed but the file type is not one it
        // supports.
        if (!FileIntentUtil.isWpsInstalled(getPackageManager())) {
            showMsg("该手机未安装WPS,请自行选择文件打开方式");
        }
        //判断系统中是否安装了WPS和指定类型的文件
        if (FileIntentUtil.isWpsInstalled(getPackageManager()) && FileIntentUtil.isWpsSupportedFile(f)) {
            //调用开启文档打开方式
            startActivity(FileIntentUtil.getWpsOpenIntent(getPackageManager(), x.app().getPackageName(), AppDirs.getFileDir(), f));
        } else {
            //调用系统打开方式打开文件
            startActivity(FileIntentUtil.getOpenFileIntent(f));
        }
    }

    @Override
    public void setLlUserVisible(int visible) {
        mBinding.llUser.setVisibility(visible);
    }

    @Override
    public void setLlPasswordVisible(int visible) {
        mBinding.llPassword.setVisibility(visible);
    }

    @Override
    public void setLlCleanVisible(int visible) {
        mBinding.llClean.setVisibility(visible);
    }

    @Override
    public void setTvTitleText(String msg) {
        mBinding.includeToolbar.tvTitle.setText(msg);
    }

    @Override
    public void initVersionTitle() {
        // The connection state is read once, when the label is built, so the success or failure
        // text does not change later while the screen stays open.
        mBinding.tvPushInfo.setText("推送信息(推送服务启动" + (JPushInterface.getConnectionState(getApplicationContext()) ? "成功" : "失败") + ")");
        mBinding.tvPushInfo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The flag must be set before the presenter call, so that the alias result
                // arriving in JPushMsgCallBack shows its toast.
                AppConfig.getInstance().setClick(true);
                mPresenter.onVersionTitleClick(JPushInterface.getConnectionState(getApplicationContext()));
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public void showJPushAliasAndTags() {
        // 222 is the sequence number sent with both queries; the answers arrive asynchronously in
        // JPushMsgCallBack.
        JPushInterface.getAlias(getApplicationContext(), 222);
        JPushInterface.getAllTags(getApplicationContext(), 222);
    }

    @Override
    public void initJPush() {
        // Push is resumed only when the SDK reports it stopped; otherwise nothing is done.
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.onResume(getApplicationContext());
        }
    }

    /**
     * Both the toolbar home button and the back key end up here, so they leave the screen the same
     * way.
     */
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled on ACTION_DOWN and consumed, so the default back handling never
        // runs for it.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * onResume重新获取数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The presenter reloads UI data on every resume, including the first one after onCreate,
        // so returning from another screen refreshes the page.
        mPresenter.initUiData();
    }
}
