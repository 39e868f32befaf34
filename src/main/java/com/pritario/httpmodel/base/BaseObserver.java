/*
 * Turns an RxJava Observer into four callbacks. onStart runs when the subscription is still live,
 * and onSuccess runs once per item. onFinish runs on completion, and on error onFailure also
 * receives a message for the user.
 */
package com.pritario.httpmodel.base;

import android.accounts.NetworkErrorException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * 请求回调：开始、成功、失败（附提示文字）、结束
 */
public abstract class BaseObserver<T> implements Observer<T> {

    protected abstract void onStart();

    protected abstract void onFinish();

    protected abstract void onSuccess(T t);

    protected abstract void onFailure(Throwable e, boolean isNetWorkError, String msg);

    @Override
    public void onSubscribe(Disposable d) {
        if (!d.isDisposed()) {
            onStart();
        }
    }

    @Override
    public void onNext(T t) {
        // An exception thrown by onSuccess is printed and dropped, so it never reaches onError or
        // onFailure.
        try {
            onSuccess(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Because onComplete runs first, subclasses always see onFinish before onFailure on the
        // error path.
        onComplete();
        // Connection, timeout, NetworkErrorException and unknown-host errors get the network flag
        // and a fixed message. Any other error carries its own message, so a null message shows as
        // "遇到了一个错误(null)".
        if (e instanceof ConnectException
                || e instanceof TimeoutException
                || e instanceof NetworkErrorException
                || e instanceof UnknownHostException) {
            onFailure(e, true, "网络链接错误,请稍后再试...");
        } else {
            onFailure(e, false, "遇到了一个错误(" + e.getMessage() + ")");
        }
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
