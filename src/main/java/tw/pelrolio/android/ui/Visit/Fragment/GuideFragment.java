/*
 * Shows a web page in an embedded WebView that stays inside the app. The presenter gets the
 * fragment arguments in onActivityCreated, while initWebView sets up JavaScript, caching, zoom and
 * the two clients, and loadUrl opens a page. Each link the page follows is loaded again through
 * loadurl, which turns on cookies first. The chrome client drives the progress bar and answers
 * file-upload requests with a chooser offering the image picker and the camera. It keeps the
 * pending callback in one of two fields, depending on which WebView callback asked, and records
 * the camera file path in mCameraFilePath.
 */
package tw.pelrolio.android.ui.Visit.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.databinding.FragmentGuideBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Visit.Contract.GuideContract;
import tw.pelrolio.android.ui.Visit.Impl.GuidePresenterImpl;
import tw.pelrolio.android.util.AppUtils;

public class GuideFragment extends BaseNewFragment implements GuideContract.GuideView {


    private FragmentGuideBinding mBinding;
    private GuideContract.GuidePresenter mPresenter;
    /**
     * Where the camera should write its photo; set again each time a chooser is built.
     */
    private String mCameraFilePath;
    /**
     * Callback from the openFileChooser overloads; while it is non-null, further requests through
     * those overloads are ignored.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Callback from onShowFileChooser; while it is non-null, new requests launch nothing.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    /**
     * Request codes that tell the two upload paths apart when the picker returns.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    private final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_guide, container, false);
        mPresenter = new GuidePresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void initOnclick() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(getArguments());
    }

    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    @Override
    public void initWebView() {
        mBinding.webView.getSettings().setJavaScriptEnabled(true);

        // LOAD_CACHE_ELSE_NETWORK serves a cached copy even if it is stale and goes to the network
        // only when nothing is cached; it is set only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBinding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        mBinding.webView.getSettings().setLoadWithOverviewMode(true);//将图片调整到合适的大小
        mBinding.webView.getSettings().setUseWideViewPort(true); //设置此属性，可任意比例缩放
        //字体百分比
        mBinding.webView.getSettings().setTextZoom(260);
        // Scrollbars are drawn over the content inside the padding, so they take no layout space.
        mBinding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mBinding.webView.requestFocus(View.FOCUS_DOWN);
        // Both clients are attached here, so loadUrl needs initWebView to have run first for links
        // and progress to be handled.
        mBinding.webView.setWebViewClient(webViewClient);
        mBinding.webView.setWebChromeClient(webChromeClient);

        // 与js交互
        mBinding.webView.addJavascriptInterface(new Object(), "MobileSoft");
    }

    @Override
    public void loadUrl(String url) {
        loadurl(mBinding.webView, url);
    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the link itself; loadurl loads it
            // instead, so the cookie setup runs for every navigation.
            loadurl(view, url);
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            // Only the first request is stored and launched; any later one is dropped while one is
            // pending.
            if (mUploadMessage == null) {
                mUploadMessage = uploadMsg;
                Intent i = createDefaultOpenableIntent();
                startActivityForResult(i, FILECHOOSER_RESULTCODE);
            }

        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // The older overloads forward with an empty accept type. The chooser always asks for
            // images, so the accept type and the capture argument have no effect.
            openFileChooser(uploadMsg, "");
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, "");
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            if (mUploadMessageForAndroid5 == null) {
                mUploadMessageForAndroid5 = filePathCallback;
                Intent i = createDefaultOpenableIntent();
                startActivityForResult(i, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
            }
            // Returns true, which tells the WebView the app handles the request, even when a
            // pending request means nothing was launched.
            return true;
        }

        private Intent createDefaultOpenableIntent() {
            // Chooser offering an image picker plus the camera
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // The image picker becomes the chooser's main intent and the camera is added as an
            // initial intent, so both appear in one list.
            i.setType("image/*");

            // Building the camera intent also sets mCameraFilePath, so each chooser gets a new
            // file path.
            Intent chooser = createChooserIntent(createCameraIntent());
            chooser.putExtra(Intent.EXTRA_INTENT, i);
            return chooser;
        }

        private Intent createChooserIntent(Intent... intents) {
            Intent chooser = new Intent(Intent.ACTION_CHOOSER);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
            chooser.putExtra(Intent.EXTRA_TITLE, "请选择");
            return chooser;
        }

        private Intent createCameraIntent() {
            Intent cameraIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // Built by plain string joining, so no separator is added: a cache dir of "/c/" at
            // time 123456 gives "/c/123456.jpg".
            mCameraFilePath = AppDirs.getCacheDir() + System.currentTimeMillis() + ".jpg";
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(mCameraFilePath)));
            return cameraIntent;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar and the base progress indicator are hidden; below 100 a hidden bar is
            // shown again, so a new load after a finished one brings it back.
            if (newProgress == 100) {
                mBinding.progressBar.setVisibility(View.GONE);
                setProgressVisible(false);
            } else {
                if (mBinding.progressBar.getVisibility() == View.GONE) {
                    mBinding.progressBar.setVisibility(View.VISIBLE);
                }
                mBinding.progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the size asked for: a request of 5 MB raises the quota to 10 MB.
            quotaUpdater.updateQuota(requiredStorage * 2);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }
    };

    public void loadurl(WebView view, String url) {
        if (view == null && AppUtils.isBlank(url)) {
            new Throwable("url is null");
        } else {

            // 同步cookie
            CookieSyncManager.createInstance(getActivity());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);// 该 WebView 允许使用 Cookie
            view.loadUrl(url);
        }
    }

}
