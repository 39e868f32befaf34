/*
 * Base activity for screens that need a shared progress overlay, toast or dialog messages, RxJava
 * request handling, thread helpers, permission helpers, status-bar styling and image or link
 * sharing through the WeChat open SDK. Both setContentView overrides capture the window's decor
 * view in viewGroup and then inflate the progress overlay into it once; setProgressVisible then
 * shows or hides it from any thread. Requests passed to addRequest run on the io scheduler, report
 * on the main thread and are held in subscription. onCreate registers the SDK API object, and
 * onDestroy clears the requests and unregisters it. Static helpers strip HTML and build the
 * FileProvider authority name.
 */
package tw.pelrolio.android.ui.Base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.badgeView.QBadgeView;

@SuppressLint("CheckResult")
public class BaseActivity extends AppCompatActivity {
    /**
     * Top-level window view the overlay is added to; set by setContentView or by the fallback in
     * initProgressLayout.
     */
    public ViewGroup viewGroup;
    /**
     * Created once by initProgressLayout; null until a content view has been set.
     */
    protected View mProgressView;
    /**
     * Holds the disposable of each addRequest call; onDestroy clears it so pending requests stop
     * calling back into a destroyed screen.
     */
    public final CompositeDisposable subscription = new CompositeDisposable();
    protected UserDao mUserModel;
    /**
     * Created in onCreate and unregistered in onDestroy, so sendReq and sendReqUrl are only usable
     * between those two calls.
     */
    protected IWXAPI mWxApi;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // The decor view is used rather than the content frame, so the overlay sits in the
        // window's top-level view.
        this.viewGroup = (ViewGroup) getWindow().getDecorView();
        // Runs after the layout is in place, so the overlay is added after the existing children
        // and drawn above them; a second call adds nothing because mProgressView is already set.
        initProgressLayout();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewGroup = (ViewGroup) getWindow().getDecorView();
        initProgressLayout();
    }

    @Override
    @SuppressLint("ObsoleteSdkInt")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The app id comes from a string resource, and the same value is used to create and to
        // register the API object.
        super.onCreate(savedInstanceState);
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        mWxApi = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.WChatAPPID));
        //将该app注册到微信
        mWxApi.registerApp(getResources().getString(R.string.WChatAPPID));
        //支持android 网络获取
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // permitAll lifts every StrictMode thread check on the calling thread, which in
            // onCreate is the main thread, so network calls made there are not rejected.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }


    public void showMsg(final String msg) {
        showMsg(msg, false);
    }

    /**
     * 检查某项权限
     *
     */
    public boolean checkPermission(String per) {
        // Only reports the current grant state; it never shows a prompt.
        return new RxPermissions(this).isGranted(per);
    }

    /**
     * 展示提示信息 可以选择是否使用弹出框
     *
     */
    public void showMsg(final String msg, boolean isAlert) {
        // true shows a modal dialog with a single confirm button; false shows a short toast in the
        // middle of the screen.
        if (isAlert) {
            new AlertDialogBuilder(this).builder().applyDefaults()
                    .setTitle("提示")
                    .setMsg(msg)
                    .setPositiveButton("确定", null)
                    .show();
        } else {
            // The toast is delivered through the main-thread scheduler, so showMsg may be called
            // from a worker thread such as one started by run.
            Flowable.just(msg)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String msg) {
                            // The application context is used, so the toast does not refer to this
                            // activity.
                            Toast toast = Toast.makeText(getApplicationContext(),
                                    msg, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });

        }
    }

    protected void initProgressLayout() {
        // Fallback for a call made before setContentView has set viewGroup: the root view above
        // the content frame.
        if (viewGroup == null) {
            viewGroup = (ViewGroup) findViewById(android.R.id.content).getRootView();
        }
        if (mProgressView == null) {
            // The parent is passed only for layout params; attachToRoot is false, so the view is
            // added explicitly below.
            mProgressView = this.getLayoutInflater().inflate(R.layout.layout_progress_new, viewGroup, false);
            // The empty listener consumes taps so views beneath a visible overlay cannot be
            // clicked.
            mProgressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // The hide is posted to the main thread, so it runs after the addView below has
            // already attached the overlay.
            setProgressVisible(false);
            viewGroup.addView(mProgressView);
        }
    }

    /**
     * 设置进度条
     *
     */
    public void setProgressVisible(final boolean show) {
        // Posted to the main thread so callers on any thread can toggle the overlay; a call made
        // before the overlay exists does nothing.
        Flowable.just(show)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(final Boolean isShow) {
                        if (mProgressView != null) {
                            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
                            // Visibility is applied both before the alpha animation starts and
                            // again in its end listener.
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
     * 执行请求
     *
     */
    public <T> void addRequest(Observable<T> request, final Observer<T> observer) {
        // subscribeOn(io) runs the request off the main thread and observeOn(mainThread) delivers
        // every callback on it, forwarding each to the caller's observer with onSubscribe first;
        // the returned disposable is kept in subscription so onDestroy stops it.
        subscription.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T bean) {
                        observer.onNext(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        observer.onError(e);
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        observer.onComplete();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        observer.onSubscribe(disposable);
                    }
                }));

    }

    /**
     * 去掉 HTML 标签
     */

    public static String delHTMLTag(String htmlStr) {
        // Script and style blocks are removed with their bodies before the generic tag pattern,
        // which on its own would leave their inner text behind. Example: "<p>a
        // <b>b</b></p>\n<script>x()</script>" becomes "<p>a <b>b</b></p>\n", then "a b\n", then
        // "ab".
        String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>";
        String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>";
        String regEx_html = "<[^>]+>";
        // This pattern deletes every whitespace character, including spaces between words, not
        // only leading and trailing ones.
        String regEx_space = "\\s*|\t|\r|\n";

        Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll("");
        Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll("");
        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll("");
        Pattern p_space = Pattern.compile(regEx_space, Pattern.CASE_INSENSITIVE);
        Matcher m_space = p_space.matcher(htmlStr);
        htmlStr = m_space.replaceAll("");
        return htmlStr.trim();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every request still running; clear leaves the container usable, unlike dispose.
        subscription.clear();
        // Pairs with the registerApp call in onCreate.
        mWxApi.unregisterApp();
    }


    public void run(Runnable work) {
        // Each call runs work on a new thread from the newThread scheduler; the subscription is
        // not added to subscription, so onDestroy does not stop it.
        Flowable.just(work)
                .observeOn(Schedulers.newThread())
                .subscribe(new Consumer<Runnable>() {
                    @Override
                    public void accept(Runnable runnable) throws Exception {
                        work.run();
                    }
                });
    }

    public void post(Runnable work) {
        // Queues work on the main thread, so even a call made on the main thread runs it later
        // rather than inline.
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
    public void postDelayed(Runnable work, long milliSecond) {
        // delay waits on RxJava's computation scheduler, then hands off to the main thread; 500
        // runs work on the main thread about half a second later.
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

    /**
     * 返回FileProvider 的name
     *
     */
    public static String getFileProviderName(Context context) {
        // Package name plus ".provider"; it has to equal the authority declared for the
        // FileProvider, or FileProvider lookups fail.
        return context.getPackageName() + ".provider";
    }

    /**
     * 请求权限
     *
     */
    @SuppressLint("CheckResult")
    public void requestPermission(String permission, Consumer<Boolean> callback) {
        // Shows the system prompt if needed; callback receives true only when the permission ends
        // up granted, delivered on the main thread.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permission)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    public void initStatusBar() {
        initStatusBar(false, false);
    }

    public void initStatusBar(boolean dark) {
        initStatusBar(dark, false);
    }

    /**
     * fullScreen calls requestFeature, which Android accepts only before content is added, so that
     * path must run before setContentView. Otherwise, on API 23 and up, the layout extends under a
     * transparent status bar, and dark adds the light-status-bar flag so its icons are drawn dark.
     * Below API 23 the non-fullscreen path changes nothing.
     */
    public void initStatusBar(boolean dark, boolean fullScreen) {
        Window window = getWindow();
        if (fullScreen) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (dark) {
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // The color only applies with DRAWS_SYSTEM_BAR_BACKGROUNDS set and the translucent
                // flag cleared, as done above.
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    public void sendReq(Bitmap bitmap){
        // Sending happens only when the SDK reports its app installed; otherwise a toast is shown.
        if (mWxApi.isWXAppInstalled()) {
            WXImageObject imgObj = new WXImageObject(bitmap);
            WXMediaMessage  msg = new WXMediaMessage();
            //分享消息内容
            msg.mediaObject = imgObj;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The type prefix plus the current time in milliseconds gives each request its own
            // transaction id.
            req.transaction = "img" + String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // SendMessageToWX.Req.WXSceneFavorite 收藏
            // SendMessageToWX.Req.WXSceneSession  聊天界面
            req.scene = SendMessageToWX.Req.WXSceneSession;
            //发送img到微信
            mWxApi.sendReq(req);
        } else {
            showMsg("请安装微信");
        }
    }
    public void sendReqUrl(String url) {
        //检测是否安装微信
        if (mWxApi.isWXAppInstalled()) {
            //初始化一个WXWebpageObject对象
            WXWebpageObject textObj = new WXWebpageObject();
            textObj.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage();
            // Title and description are fixed texts; only the link comes from the caller.
            msg.title = "访客邀请函";
            msg.description = "打开查看访客邀请函~";
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = url;
            //使用WXWebpageObject对象初始化一个WXMediaMessage对象
            msg.mediaObject = webpageObject;
            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            //transaction字段用于唯一标识一个请求
            req.transaction = "url" + String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // SendMessageToWX.Req.WXSceneFavorite 收藏
            // SendMessageToWX.Req.WXSceneSession  聊天界面
            req.scene = SendMessageToWX.Req.WXSceneSession;
            //向微信发送请求
            mWxApi.sendReq(req);
        } else {
            showMsg("请安装微信");
        }
    }
    //修改Textview颜色
    public SpannableStringBuilder setString (String s,int resId,int beginPoint,int lastBack){
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
//ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(App.getApplication(), resId));
        // The colored range runs from beginPoint up to, but not including, s.length() - lastBack.
        // Example: "Total 12 kg" (length 11) with beginPoint 6 and lastBack 3 colors indices 6 to
        // 7, "12"; the range must satisfy 0 ≤ beginPoint ≤ s.length() - lastBack or setSpan
        // throws.
        builder.setSpan(redSpan, beginPoint, s.length()-lastBack, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
    public QBadgeView getQBadgeView(){
        // Each call creates a new badge view with fixed text size and offset.
        QBadgeView qBadgeView=new QBadgeView(this);
        qBadgeView.setBadgeTextSize(9,true);
        qBadgeView.setGravityOffset(9,1,true);
        return qBadgeView;
    }
    /**
     * 隐藏键盘信息
     *
     * @param activity 窗口
     */
    protected void hideInput(Activity activity) {
        // Acts only when isSoftShowing reports a keyboard; peekDecorView returns null before the
        // window has a decor view, in which case nothing is hidden.
        if (isSoftShowing(activity)) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            View view = activity.getWindow().peekDecorView();
            if (null != view) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * 键盘是否正在显示
     *
     * @param activity 页面
     * @return 是否显示
     */
    private boolean isSoftShowing(Activity activity) {
        //获取当前屏幕的大小
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        // Any gap between the decor view's height and the bottom of its visible frame counts as a
        // keyboard, e.g. a height of 1920 with a visible bottom of 1100 leaves 820 and returns
        // true.
        return screenHeight - rect.bottom != 0;
    }
}
