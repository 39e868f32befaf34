/*
 * Initialises the app's libraries at process start and provides one place to run RxJava requests
 * and to obtain a bearer token for the HTTP client. In order, onCreate sets up patching, xUtils,
 * the HttpModel client, push, the X5 web kernel, Bugly crash reporting, LeakCanary and a VM
 * StrictMode policy; attachBaseContext installs MultiDex before all of that. addRequest runs an
 * Observable on the io scheduler and delivers results on the main thread. getBlToken and
 * setBlToken use it to fetch an access token and rebuild the HTTP interceptors so that later calls
 * carry the token.
 */
package tw.pelrolio.android.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.pritario.httpmodel.HttpModel;
import com.pritario.httpmodel.utils.InterceptorUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.loader.TinkerPatchApplicationLike;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.util.AppInfoUtil;
import tw.pelrolio.android.util.AppUtils;
import com.squareup.leakcanary.LeakCanary;

/**
 * application基础类
 */

public class App extends Application {
    /**
     * Collects the Disposable of every request started through addRequest, so all of them can be
     * cancelled together by clearing or disposing this container.
     */
    public final CompositeDisposable subscription = new CompositeDisposable();

    /**
     * Assigned as the first step of onCreate, so getApplication returns this instance to code that
     * runs during the rest of initialisation. It is null before onCreate runs.
     */
    public static Application mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;

        TinkerPatch.init(TinkerPatchApplicationLike.getTinkerPatchApplicationLike())
                .reflectPatchLibrary()
                .setPatchRollbackOnScreenOff(true)
                .setPatchRestartOnSrceenOff(true);
        AppInitializer utils = new AppInitializer();
        utils.init(3);

        // xUtils must be initialised before anything calls AppConfig.getInstance, because
        // AppConfig builds its preference store from x.app().
        x.Ext.init(this);
        x.Ext.setDebug(false);

        // The client gets the logging and header interceptors and the service base URL. setBlToken
        // later replaces this interceptor list.
        HttpModel.Ext.init(this);
        HttpModel.http().addInterceptor(InterceptorUtil.LogInterceptor());
        HttpModel.http().addInterceptor(InterceptorUtil.HeaderInterceptor());
        HttpModel.http().setBaseUrl(PropertyRequests.PropertyApi.serviceUrl);

        // A failure in push setup is caught and posted to CrashReport instead of aborting the rest
        // of onCreate.
        try {
            JPushInterface.setDebugMode(false);
            JPushInterface.init(getApplicationContext());
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }

        QbSdk.initX5Environment(getApplicationContext(), null);

        //Bugly配置信息
        CrashReport.UserStrategy mCrashReportStrategy = new CrashReport.UserStrategy(getApplicationContext());
        // Crash reports are tagged with the VERSION_TYPE channel, the app's version name and its
        // package name.
        mCrashReportStrategy.setAppChannel(getString(R.string.VERSION_TYPE));
        mCrashReportStrategy.setAppVersion(AppInfoUtil.getVersionName(getApplicationContext()));
        mCrashReportStrategy.setAppPackageName(AppUtils.getAppPackageName(getApplicationContext()));
        CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, mCrashReportStrategy);
        LeakCanary.install(this);
        //解决strictmode错误： file exposed beyond app
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The policy is built from a fresh builder before any detection is added. It therefore
        // replaces the VM policy with one that has no checks, which is what removes the
        // file-exposure error named above.
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in the secondary dex files can be
        // loaded once initialisation starts.
        MultiDex.install(base);
    }

    /**
     * 获取Application context
     */
    public static Application getApplication() {
        return mApplication;
    }


    /**
     * 关闭 Android P 上使用隐藏 API 时弹出的警告对话框
     */
    @SuppressLint("PrivateApi")
    private void closeAndroidPDialog() {
        // Makes the String constructor of PackageParser$Package accessible. A failure here is only
        // printed and does not stop the second step.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Obtains the current ActivityThread through its hidden static method, then sets its
            // mHiddenApiWarningShown field to true so the warning dialog counts as already shown.
            // Any reflection failure is only printed.
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            //获取主线程对象
            Object activityThreadObject = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            //禁用警告弹窗
            mHiddenApiWarningShown.setBoolean(activityThreadObject, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The work is subscribed on io and the callbacks run on the main thread. Each event is
     * forwarded to the matching method of callback, and callback's onSubscribe receives the
     * Disposable, so it can cancel its own request. The same Disposable is also added to
     * subscription.
     */
    public <T> void addRequest(Observable<T> request, final Observer<T> callback) {
        subscription.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        callback.onNext(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable ex) throws Exception {
                        callback.onError(ex);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        callback.onComplete();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        callback.onSubscribe(disposable);
                    }
                }));
    }

    public void getBlToken() {
        // Only the "baoli" and "baoli_test" VERSION_TYPE builds request a token. Every other build
        // stores an empty token, which overwrites any token saved earlier.
        switch (getResources().getString(R.string.VERSION_TYPE)) {
            case "baoli":
            case "baoli_test":
                setBlToken("http://erp.property.example:5000/api/connect/token",
                        "YOUR_CLIENT_ID",
                        "YOUR_CLIENT_SECRET");
                break;

            default:
                AppConfig.getInstance().setBlToken("");
                break;
        }
    }

    public void setBlToken(String blUrl, String clientId, String clientSecret) {
        // The list is reset to just the logging and header interceptors. This drops any earlier
        // bearer interceptor, so the token request itself is sent without an Authorization header.
        HttpModel.http().setInterceptors(null);
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(InterceptorUtil.LogInterceptor());
        interceptors.add(InterceptorUtil.HeaderInterceptor());
        HttpModel.http().setInterceptors(interceptors);

        addRequest(PropertyRequests.requestToken(blUrl, clientId, clientSecret), new BaseObserver2<String>() {

            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(String t) {
                handleResponse(t);
            }

            protected void handleResponse(String t) {
                Log.e("示例请求相关", "已获取token响应");
                try {
                    // If access_token is missing, getString throws a JSONException, which is only
                    // printed. A blank token is only logged. In both cases the interceptors stay
                    // as set before the request.
                    JSONObject json = new JSONObject(t);
                    String token = json.getString("access_token");
                    if (!AppUtils.isBlank(token)) {
                        // VERSION_TYPE is checked again, so only those two builds store the token
                        // and install the bearer interceptor; any other value leaves the client
                        // unchanged.
                        switch (getResources().getString(R.string.VERSION_TYPE)) {
                            case "baoli":
                            case "baoli_test":
                                AppConfig.getInstance().setBlToken(token);

                                HttpModel.http().setInterceptors(null);
                                List<Interceptor> interceptors = new ArrayList<>();
                                // 为后续请求附加 Bearer token
                                interceptors.add(new Interceptor() {
                                    @Override
                                    public Response intercept(Interceptor.Chain chain) throws IOException {
                                        // The token is read from AppConfig on every request
                                        // instead of being captured here, so a token stored later
                                        // takes effect without rebuilding the list.
                                        Request.Builder requestBuilder = chain.request().newBuilder()
                                                .addHeader("Authorization", "Bearer " + AppConfig.getInstance().getBlToken());
                                        Request requestWithBearer = requestBuilder.build();
                                        return chain.proceed(requestWithBearer);
                                    }
                                });
                                // The bearer interceptor sits first in the list. The logging and
                                // header interceptors are added back after it because the list was
                                // reset just above.
                                interceptors.add(InterceptorUtil.LogInterceptor());
                                interceptors.add(InterceptorUtil.HeaderInterceptor());
                                HttpModel.http().setInterceptors(interceptors);
                                break;
                        }

                    } else {
                        Log.e("token获取失败", "请重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                // A failure is only logged. No token is stored, and the client keeps the logging
                // and header interceptors set before the request.
                Log.e("示例请求相关ERRO", msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }
}
