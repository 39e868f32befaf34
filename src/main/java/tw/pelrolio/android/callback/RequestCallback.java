/*
 * Adapts the xUtils CommonCallback to three hooks that do nothing unless a subclass overrides
 * them. A result goes straight to doSuccess, an error becomes a user-facing message for doFailure,
 * and onFinished always calls doFinish.
 */
package tw.pelrolio.android.callback;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.xutils.common.Callback;

/**
 * xUtils 请求回调：成功交给 doSuccess，失败时把提示文字交给 doFailure，结束时调用 doFinish
 */
public class RequestCallback<ResultType> implements Callback.CommonCallback<ResultType> {

    protected void doSuccess(ResultType result) {
    }

    protected void doFailure(String message) {
    }

    protected void doFinish() {
    }

    @Override
    public void onSuccess(ResultType result) {
        doSuccess(result);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Connection, timeout and unknown-host failures share one fixed network message; any other
        // throwable shows its own message, which is printed as "null" when it has none.
        if (ex instanceof ConnectException
                || ex instanceof SocketTimeoutException
                || ex instanceof UnknownHostException) {
            doFailure("网络链接错误,请稍后再试...");
        } else {
            doFailure("遇到了一个错误(" + ex.getMessage() + ")");
        }
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
        doFinish();
    }
}
