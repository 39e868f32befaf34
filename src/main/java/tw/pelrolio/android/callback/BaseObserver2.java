/*
 * Base observer that turns RxJava events into four callbacks: onStart when subscribed, onSuccess
 * for each item, onFailure with a message and a network-error flag, and onFinish. addRequest
 * subscribes an Observable on the io scheduler, delivers its events on the main thread to a given
 * observer, and keeps each resulting Disposable in a shared CompositeDisposable. An error whose
 * message contains "401" triggers getBlToken, which chooses by the VERSION_TYPE resource either to
 * request a new access token or to store an empty one. When a token arrives, it is saved in
 * AppConfig and the interceptors passed to HttpModel.http() are rebuilt so that each request
 * carries it as a bearer header.
 */
package tw.pelrolio.android.callback;

import android.accounts.NetworkErrorException;
import android.util.Log;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.Observer;

import okhttp3.Response;
import okhttp3.Interceptor;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import com.pritario.httpmodel.HttpModel;
import com.pritario.httpmodel.utils.InterceptorUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.util.AppUtils;


public abstract class BaseObserver2<ResultType> implements Observer<ResultType> {

    /**
     * Holds the Disposable of every subscription made through addRequest on this instance.
     */
    private final CompositeDisposable subscription = new CompositeDisposable();


    protected BaseObserver2() {

    }

    protected abstract void onStart();

    protected abstract void onFinish();

    protected abstract void onSuccess(ResultType response);

    protected abstract void onFailure(Throwable e, boolean isNetworkError, String msg);

    @Override
    public void onSubscribe(Disposable disposable) {
        // onStart is skipped for a subscription that is already disposed.
        if (!disposable.isDisposed()) {
            onStart();
        }
    }

    @Override
    public void onNext(ResultType result) {
        // An exception thrown by onSuccess is printed and swallowed, so it never reaches onError
        // or onFailure.
        try {
            onSuccess(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // onComplete runs first, so a subclass sees onFinish before onFailure on the error path;
        // RxJava sends no onComplete after onError, so this call is the only way onFinish runs on
        // failure.
        onComplete();
        try {
            String message = e.getMessage();
            Log.e("onError", String.valueOf(message));
            // Any message containing the text "401", such as "HTTP 401 Unauthorized", is reported
            // as a non-network failure and then triggers a token refresh.
            if (message != null && message.contains("401")) {
                onFailure(e, false, "网络错误，请重新获取");
                getBlToken();
            }

            else if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof UnknownHostException) {
                onFailure(e, true, "网络链接错误,请稍后再试...");
            } else {
                onFailure(e, false, "遇到了一个错误(" + message + ")");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    // Subscribes on the io scheduler, delivers on the main thread and forwards every event to the callback
    public <T> void addRequest(Observable<T> request,final Observer<T> callback){
        // Each of the four lambdas forwards one event to the callback, so the callback's
        // onSubscribe, onNext, onError and onComplete all run on the main thread.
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
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError(throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        callback.onComplete();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable sub) throws Exception {
                        callback.onSubscribe(sub);
                    }
                }));
    }



    public void getBlToken(){
        // Only the two listed VERSION_TYPE values fetch a token; every other build stores an empty
        // token in AppConfig.
        switch (App.getApplication().getResources().getString(R.string.VERSION_TYPE)){
            case "baoli":
            case "baoli_test":
                setBlToken("http://erp.example:5000/api/connect/token","YOUR_USERNAME","YOUR_PASSWORD");
                break;
            default:
                AppConfig.getInstance().setBlToken("");
                break;
        }
    }
    private void setBlToken(String url, String UserName,String Password){
        // Resets the interceptors to just logging and headers before the token request, so no
        // bearer header from a previous token is sent with it.
        HttpModel.http().setInterceptors(null);
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(InterceptorUtil.LogInterceptor());
        interceptors.add(InterceptorUtil.HeaderInterceptor());
        HttpModel.http().setInterceptors(interceptors);
        // addRequest is called on this instance, so the token request's Disposable goes into this
        // observer's subscription.
        addRequest(PropertyRequests.requestAccessToken(url, UserName, Password), new BaseObserver2<String>() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onSuccess(String response) {
                handleToken(response);
            }

            protected void handleToken(String response) {
                Log.e("示例请求相关", "access token response received");
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when access_token is missing; the catch below
                    // only prints it, and the interceptors stay as setBlToken left them.
                    String data = jsonObject.getString("access_token");
                    if(!AppUtils.isBlank(data)) {
                        // VERSION_TYPE is checked again, so a token is stored and installed only
                        // for the same two build types that request one.
                        switch (App.getApplication().getResources().getString(R.string.VERSION_TYPE)){
                            case "baoli":
                            case "baoli_test":
                                AppConfig.getInstance().setBlToken(data);
                                // The list is rebuilt with the bearer interceptor placed ahead of
                                // the logging and header interceptors.
                                HttpModel.http().setInterceptors(null);
                                List<Interceptor> interceptors = new ArrayList<>();
                                // Adds the bearer token header to every request
                                interceptors.add(new Interceptor() {
                                    @Override
                                    public Response intercept(Interceptor.Chain chain) throws IOException {
                                        // The token is read from AppConfig for each request rather
                                        // than captured here, so a token stored later changes the
                                        // header without a rebuild.
                                        Response response = chain.proceed(
                                                chain.request().newBuilder().addHeader("Authorization","Bearer " + AppConfig.getInstance().getBlToken()).build()
                                        );
                                        return response;
                                    }
                                });
                                interceptors.add(InterceptorUtil.LogInterceptor());
                                interceptors.add(InterceptorUtil.HeaderInterceptor());
                                HttpModel.http().setInterceptors(interceptors);
                                break;
                            default:
                                break;
                        }
                    }else{
                        // A blank token is only logged; the interceptors keep the logging and
                        // header pair set before the request.
                        Log.e("token获取失败","请重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                // A failed token request is only logged, and no bearer interceptor is installed.
                Log.e("示例请求相关ERRO",msg);
            }
        });
    }

}
