/*
 * Minimal view contract for showing a message, queuing an observable request with a BaseObserver2
 * callback, and checking a permission.
 */
package tw.pelrolio.android.ui.Base.View;

import io.reactivex.Observable;

import tw.pelrolio.android.callback.BaseObserver2;

public interface BaseRequestView {

    void showMsg(String msg);

    <T> void addRequest(Observable<T> apiRequest, BaseObserver2<T> apiCallback);

    boolean checkPermission(String permission);
}
