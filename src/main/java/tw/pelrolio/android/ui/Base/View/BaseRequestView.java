package tw.pelrolio.android.ui.Base.View;

import b.a.h_2;

import tw.pelrolio.android.callback.BaseObserver2;

/**
 * Narrower view contract used by LazyLoadBaseFragment. Requests here take BaseObserver2 callbacks.
 */
public interface BaseRequestView {

    void showMsg(String msg);

    <T> void addRequest(h_2<T> apiRequest, BaseObserver2<T> apiCallback);

    boolean checkPermission(String permission);
}
