/*
 * Abstract fragment that can only be hosted by a BaseActivity and repeats its helpers for fragment
 * use: messages go to the host activity, while the progress overlay, request handling, thread
 * helpers and span builder are kept per fragment. onCreate checks the host and adds this
 * fragment's own overlay to the activity's root view. onCreateView builds the view through
 * initView once and returns the cached view on later calls, while onActivityCreated runs initData
 * once per instance. onDestroyView detaches the cached view from its old parent so it can be
 * reused, and onDestroy removes the overlay and disposes all requests.
 */
package tw.pelrolio.android.ui.Base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.concurrent.TimeUnit;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.ui.Base.View.BaseView;

public abstract class BaseFragment extends Fragment implements BaseView {
    public ViewGroup viewGroup;
    protected View mProgressView;

    /**
     * Host activity, cast in onCreate; message calls are forwarded to it.
     */
    protected BaseActivity mActivity;
    public final CompositeDisposable subscription = new CompositeDisposable();
    /**
     * 视图
     */
    private View rootView;
    /**
     * 是否初始化
     */
    private Boolean hasInitData = false;
    /**
     * 是否注入完成
     */
    public Boolean injected= false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any other host throws here, so the fragment fails as soon as it is created.
        if (getActivity() instanceof BaseActivity) {
            mActivity = (BaseActivity) this.getActivity();
        } else {
            throw new IllegalArgumentException("only BaseActivity can init BaseFragment");
        }
        // This overlay is separate from the one the host activity adds for itself.
        initProgressLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs only for the first view. Later calls, such as after a return from the back
        // stack, reuse rootView; injected becomes true here, so onViewCreated skips xUtils
        // injection unless a subclass resets the flag.
        if (rootView == null) {
            injected=true;
            rootView = initView(inflater, container);
        }
        return rootView;
    }
    @Override
    public boolean checkPermission(String per) {
        return new RxPermissions(this.getActivity()).isGranted(per);
    }

    @Override
    public void showMsg(final String msg) {
        mActivity.showMsg(msg);
    }

    @Override
    public void showMsg(String msg, boolean isAlert) {
        mActivity.showMsg(msg, isAlert);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(!injected) {
            // xUtils fills this fragment's annotated view fields from the created view.
            x.view().inject(this, this.getView());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated can run again when the view is rebuilt, so the flag keeps initData to
        // one call per instance; arguments is null when none were set.
        if (!hasInitData) {
            Bundle arguments = getArguments();
            initData(arguments);
            hasInitData = true;
        }
    }

    public abstract void initData(Bundle arguments);

    protected abstract View initView(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view is detached here because onCreateView may hand it back later, and adding
        // a view that still has a parent throws IllegalStateException.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment's overlay from the activity's root view.
        if (mProgressView != null && viewGroup != null) {
            viewGroup.removeView(mProgressView);
        }
        // After dispose the container rejects new entries, so an addRequest made after onDestroy
        // has its disposable disposed at once.
        if (!this.subscription.isDisposed()) {
            this.subscription.dispose();
        }
        this.subscription.clear();
    }

    /**
     * 请求传入参数为 Observer
     *
     */
    public <T> void addRequest(Observable<T> request, final BaseObserver2 observer) {
        // Same threading as the activity version: io for the request, main thread for the
        // forwarded callbacks, disposable kept so onDestroy stops it.
        subscription.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T bean) throws Exception {
                        observer.onNext(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        observer.onError(e);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        observer.onComplete();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        observer.onSubscribe(disposable);
                    }
                }));
    }

    @Override
    public void run(Runnable work) {
        // Starts work on a new thread; the subscription is not tracked, so onDestroy does not stop
        // it.
        Flowable.just(work)
                .observeOn(Schedulers.newThread())
                .subscribe(new Consumer<Runnable>() {
                    @Override
                    public void accept(Runnable runnable) throws Exception {
                        work.run();
                    }
                });
    }

    @Override
    public void post(Runnable work) {
        // Queues work on the main thread, so it never runs inline.
        Flowable.just(work)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Runnable>() {
                    @Override
                    public void accept(Runnable runnable) throws Exception {
                        work.run();
                    }
                });
    }


    /**
     * @param work        任务
     * @param milliSecond 时间
     */
    @Override
    public void postDelayed(Runnable work, long milliSecond) {
        // Waits on the computation scheduler, then runs work on the main thread.
        Flowable.just(work)
                .delay(milliSecond, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Runnable>() {
                    @Override
                    public void accept(Runnable work) throws Exception {
                        work.run();
                    }
                });
    }


    @Override
    public SpannableStringBuilder setString(String s, int resId, int beginPoint, int lastBack) {
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
//ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(App.getApplication(), resId));
        // Colors s from beginPoint up to s.length() - lastBack, end excluded; "Total 12 kg" with 6
        // and 3 colors "12".
        builder.setSpan(redSpan, beginPoint, s.length() - lastBack, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    protected void initProgressLayout() {
        if (viewGroup == null) {
            // Called from onCreate, so it depends on the host activity having a content frame at
            // that point.
            viewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content).getRootView();
        }
        if (mProgressView == null) {
            mProgressView = this.getLayoutInflater().inflate(R.layout.layout_progress_new, viewGroup, false);
            // Consumes taps so views beneath a visible overlay cannot be clicked.
            mProgressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // The hide is posted to the main thread, so it runs after the addView below.
            setProgressVisible(false);
            viewGroup.addView(mProgressView);
        }
    }

    /**
     * 设置进度条
     *
     */
    public void setProgressVisible(final boolean show) {
        // Posted to the main thread; calls made before the overlay exists, or after it is gone, do
        // nothing.
        Flowable.just(show)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(final Boolean isShow) throws Exception {
                        if (mProgressView != null) {
                            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
                            mProgressView.setVisibility(isShow ? View.VISIBLE : View.GONE);
                            mProgressView.animate().setDuration(shortAnimTime).alpha(
                                    isShow ? 1.0f : 0.0f)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animator) {
                                            mProgressView.setVisibility(isShow ? View.VISIBLE : View.GONE);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 请求权限
     *
     */
    @SuppressLint("CheckResult")
    public void requestPermission(String permission, Consumer<Boolean> callback) {
        // The prompt is requested through the host activity; callback gets true only when the
        // permission is granted.
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        rxPermissions.request(permission)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
