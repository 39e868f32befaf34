/*
 * Splash screen that runs the startup steps before the main screen. Each onResume calls the
 * presenter's load(), and the presenter calls back into this view. checkPermission asks for eight
 * runtime permissions and, once every answer is in, asks the presenter for the access token. The
 * view-side setBlToken then fetches the token, installs a bearer-header interceptor for the two
 * listed version types and lets the presenter move on. checkUser logs in and passes the user list
 * to the presenter, and the two navigation methods leave the splash by starting the next screen
 * and finishing.
 */
package tw.pelrolio.android.ui.Main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import io.reactivex.functions.Consumer;

import okhttp3.Response;
import okhttp3.Interceptor;

import com.pritario.httpmodel.HttpManager;
import com.pritario.httpmodel.utils.InterceptorUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.databinding.ContainerBinding;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.Presenter.Impl.SplashPresenterImpl;
import tw.pelrolio.android.ui.Main.Presenter.SplashPresenter;
import tw.pelrolio.android.ui.Main.View.SplashView;
import tw.pelrolio.android.util.AppUtils;

public class SplashActivity extends BaseActivity implements SplashView {
    /**
     * Filled in checkPermission; its length tells the permission callback when the last answer has
     * arrived.
     */
    private String[] permissions;//需要动态请求权限的数组
    private int requestIndex = 0;//请求权限的次数
    private ContainerBinding mBinding;
    private SplashPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme, title and fullscreen flags are set before setContentView, since window features
        // must be requested before any content is added.
        setTheme(R.style.AppTheme_NoActionBar);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mBinding = DataBindingUtil.setContentView(this, R.layout.layout_splash);
        mPresenter = new SplashPresenterImpl(this);
    }


    @Override
    public void checkUser(String userName, String passwd, final String communityId) {
        // A failed login still goes straight to MainActivity without a user list; only a
        // successful response reaches the presenter's loginSuccess.
        addRequest(PropertyRequests.login(userName, passwd, communityId), new BaseObserver2<BaseResponse<List<UserInfo>>>() {

            @Override
            protected void onSuccess(BaseResponse<List<UserInfo>> listBaseResponse) {
                mPresenter.loginSuccess(listBaseResponse.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                toMainActivity();
            }

            @Override
            protected void onStart() {
                Log.e("Start", "Start==");
            }

            @Override
            protected void onFinish() {
                Log.e("Finish", "Finish==");
            }
        });
    }

    @Override
    public void setBlToken(String tenant_domain, String client_id, String client_secret) {
        // The chain is rebuilt with only the log and header interceptors before the token request,
        // so that request goes out without the bearer header added further down.
        HttpManager.http().setInterceptors(null);
        List<Interceptor> mList = new ArrayList<>();
        mList.add(InterceptorUtil.LogInterceptor());
        mList.add(InterceptorUtil.HeaderInterceptor());
        HttpManager.http().setInterceptors(mList);
        addRequest(PropertyRequests.requestAccessToken(tenant_domain, client_id, client_secret), new BaseObserver2<String>() {

            @Override
            protected void onSuccess(String s) {
                Log.e("示例请求相关", "access token response received");
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String token = jsonObject.getString("access_token");
                    // A blank token shows a message and leaves the user on this screen; nothing
                    // navigates on.
                    if (AppUtils.isBlank(token)) {
                        showMsg("token获取失败,请重试");
                    } else {
                        // Only the "baoli" and "baoli_test" version types store the token and move
                        // on; for any other value of the resource string no case matches and the
                        // screen stays where it is.
                        switch (getResources().getString(R.string.VERSION_TYPE)) {
                            case "baoli":
                            case "baoli_test":
                                AppConfig.getInstance().setBlToken(token);
                                HttpManager.http().setInterceptors(null);
                                List<Interceptor> mList = new ArrayList<>();
                                // Placed first in the list. It reads the token from AppConfig on
                                // every request instead of capturing it, so a token stored later
                                // is picked up without rebuilding the chain.
                                mList.add(new Interceptor() {
                                    @Override
                                    public Response intercept(Interceptor.Chain chain) throws IOException {
                                        // Attach the bearer token to every request
                                        return chain.proceed(chain.request()
                                                .newBuilder()
                                                .addHeader("Authorization", "Bearer " + AppConfig.getInstance().getBlToken())
                                                .build());
                                    }
                                });
                                mList.add(InterceptorUtil.LogInterceptor());
                                mList.add(InterceptorUtil.HeaderInterceptor());
                                HttpManager.http().setInterceptors(mList);
                                mPresenter.toMainActivity();
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg("token获取失败,请重试");
                Log.e("示例请求相关ERRO", message);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @SuppressLint("CheckResult")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void checkPermission() {
        permissions = new String[]{Manifest.permission.CAMERA,//拍照
                Manifest.permission.ACCESS_FINE_LOCATION,  //高精度定位
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        RxPermissions permissionRequest = new RxPermissions(this);
        // requestEach emits one Permission per requested name, so with eight names the eighth
        // answer makes requestIndex equal permissions.length and triggers setBlToken once.
        permissionRequest.requestEach(permissions).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                // A refusal only shows a warning and still counts toward the total, so startup
                // carries on without that permission.
                if (!permission.granted)
                    showMsg("拒绝授权可能会导致APP异常退出");
                requestIndex++;
                if (requestIndex == permissions.length) {
                    mPresenter.setBlToken();
                }
            }
        });
    }

    @Override
    public void toLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        // Together with finish() below, this removes the splash from the back stack, so pressing
        // back on the next screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void toMainActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on first start, so the presenter's startup steps repeat
        // whenever the screen comes back to the foreground.
        mPresenter.load();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every path returns true, so every key event reported here, including back and menu, is
        // consumed and cannot close the splash screen.
        switch (event.getAction()) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_MENU:
                return true;
        }
        return true;
    }
}
