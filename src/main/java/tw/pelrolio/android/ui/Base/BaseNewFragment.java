/*
 * Base fragment that forwards the BaseView operations (messages, progress, permission checks,
 * network requests and runnable scheduling) to its host BaseActivity, which is captured once in
 * onCreate. Every forwarding method dereferences mActivity, so none of them may be called before
 * onCreate has run. It also builds a colored span over a string, hides the soft keyboard when a
 * visible-frame height check says it is showing, and derives a FileProvider authority from the
 * package name.
 */
package tw.pelrolio.android.ui.Base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import io.reactivex.Observable;
import io.reactivex.Observer;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.ui.Base.View.BaseView;

public class BaseNewFragment extends Fragment implements BaseView {

    /**
     * Set in onCreate and never cleared by this class afterwards.
     */
    protected BaseActivity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws IllegalArgumentException when any other activity type hosts the fragment, since
        // the cast below and all delegation need a BaseActivity.
        if (!(getActivity() instanceof BaseActivity))
            throw new IllegalArgumentException("only BaseActivity can init BaseNewFragment");
        mActivity = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns whatever the support Fragment returns, so a subclass that does not override this
        // has no layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showMsg(String msg) {
        mActivity.showMsg(msg);
    }

    @Override
    public void showMsg(String msg, boolean isAnim) {
        mActivity.showMsg(msg, isAnim);
    }

    public void setProgressVisible(boolean visible) {
        mActivity.setProgressVisible(visible);
    }

    @Override
    public boolean checkPermission(String permission) {
        return mActivity.checkPermission(permission);
    }

    /**
     * The fragment keeps no reference to the request or callback; the host activity receives both.
     */
    public <T> void addRequest(Observable<T> apiRequest, Observer<T> apiCallback) {
        mActivity.addRequest(apiRequest, apiCallback);
    }

    @Override
    public void run(Runnable runnable) {
        // run, post and postDelayed all delegate to the host, so the runnable's thread and timing
        // are whatever BaseActivity provides.
        mActivity.run(runnable);
    }

    @Override
    public void post(Runnable runnable) {
        mActivity.post(runnable);
    }

    @Override
    public SpannableStringBuilder setString(String string, int colorID, int startIndex, int endIndex) {
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        // The color is resolved against the application context rather than the host activity.
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(App.getApplication(), colorID));
        // The span's end is counted back from the string's end, not from its start: for "Hello
        // world" (length 11) with startIndex 0 and endIndex 6, the span covers 0 to 5 and colors
        // "Hello". EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge uncolored.
        builder.setSpan(redSpan, startIndex, string.length() - endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public void postDelayed(Runnable runnable, long delayMilles) {
        mActivity.postDelayed(runnable, delayMilles);
    }

    /**
     * 隐藏键盘
     *
     * @param activity activity
     */
    protected void hideInput(Activity activity) {
        // Asks the input method manager to hide the keyboard only when the height check reports it
        // as showing.
        if (isSoftShowing(activity)) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // peekDecorView returns null if the window's decor has not been created yet, and in
            // that case nothing is hidden.
            View currentFocusView = activity.getWindow().peekDecorView();
            if (currentFocusView != null)
                imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
        }
    }

    /**
     * 判断键盘是否是显示状态
     *
     * @param activity activity
     * @return ture显示 false未显示
     */
    private boolean isSoftShowing(Activity activity) {
        //获取当屏幕内容的高度
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        // The visible frame's bottom shrinks when the keyboard covers part of the window. For
        // example, a decor height of 1920 with a visible bottom of 1100 gives a difference of 820,
        // which is read as showing. Any nonzero difference counts.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // 若不可视区域高度不为0，则键盘显示
        return screenHeight - rect.bottom != 0;
    }

    /**
     * 获取FileProvider提供者的Authority
     *
     * @param context 上下文
     * @return FileProvider提供者的Authority
     */
    public static String getFileProviderName(Context context) {
        // Appends ".provider" to the package name, so the package com.example.app yields
        // com.example.app.provider. For use with FileProvider, this value must equal the declared
        // authority.
        return context.getPackageName() + ".provider";
    }
}
