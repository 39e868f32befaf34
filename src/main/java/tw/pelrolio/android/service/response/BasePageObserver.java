/*
 * A BaseObserver2 for String responses whose success, failure, start and finish hooks all have
 * empty bodies, so each event it receives is ignored.
 */
package tw.pelrolio.android.service.response;

import tw.pelrolio.android.callback.BaseObserver2;

public class BasePageObserver extends BaseObserver2<String> {

    @Override
    protected void onSuccess(String bean) {
    }

    @Override
    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
    }


    @Override
    protected void onStart() {
    }

    @Override
    protected void onFinish() {
    }

}
