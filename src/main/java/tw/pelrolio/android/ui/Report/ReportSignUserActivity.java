/*
 * Collects a handwritten signature on a landscape, full-screen drawing surface and returns it to
 * the caller as a file path or an uploaded URL in the result_path extra. Landscape shows the
 * drawing area, builds the GraffitiView once over a background bitmap and sets full-screen flags;
 * portrait reverses this. The activity is passed to GraffitiView as its listener, so onSaved,
 * onError and onReady are where that view reports back. onSaved stamps the current time on the
 * image, then either saves it locally or uploads it, depending on the IsOffLine extra. The back
 * key in full screen only returns to portrait and does not close the screen.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.SignatureBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.MediaScanUtil;
import tw.pelrolio.android.view.GraffitiView;

/**
 * 用户签名
 *
 */

public class ReportSignUserActivity extends BaseActivity implements GraffitiView.GraffitiListener{
        /**
         * Key of the result extra. It holds a local file path in offline mode and a URL string
         * after an upload.
         */
        public static final String result_path = "result_path";
        /**
         * Extra holding the name passed with the upload request in onSaved; it is not used
         * offline.
         */
        public static final String DicName = "DicName";
        /**
         * Extra whose text is shown in titleText; it is not the title-bar text.
         */
        public static final String Title = "mTitle";
        public static final String IsOffLine = "IsOffLine";
        /**
         * Stays null until the first landscape configuration, so every use except onReady is
         * null-checked.
         */
        private GraffitiView mGraffitiView;
        /**
         * Decoded on the first landscape entry, reused after later rotations, and recycled in
         * onDestroy.
         */
        private Bitmap bgBitMap;
        /**
         * Tells onKeyDown whether a back press should drop to portrait (true) or get default
         * handling (false).
         */
        private boolean isFullScreen;
        private SignatureBinding mBinding;
        private String mTitle = "";
        private String dicName;
        /**
         * Chooses the save branch in onSaved; it is false when the extra is absent.
         */
        private boolean isOffLine;

        /**
         * mGraffitiView is built only in onConfigurationChanged, which onCreate also calls when
         * the screen is already landscape. Until then, the clear and save buttons do nothing.
         */
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                initStatusBar(true);
            mBinding = DataBindingUtil.setContentView(this,R.layout.activity_report_sign_user);
                mBinding.titleBar.tvTitle.setText("电子签名");
                mBinding.getRoot().setKeepScreenOn(true);
                isFullScreen = true;
                mTitle = getIntent().getStringExtra(Title);
                dicName = getIntent().getStringExtra(DicName);
            isOffLine = getIntent().getBooleanExtra(IsOffLine, false);
                mBinding.titleText.setText(mTitle);
                // Requesting landscape is what leads to the signing surface being created and
                // shown full screen. If already landscape, no change arrives, so apply it here.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        onConfigurationChanged(getResources().getConfiguration());
                }
                // Lets the user return to the signing surface after a back press has switched the
                // screen to portrait.
                mBinding.signUserButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                isFullScreen = true;
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                });
                mBinding.clearButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                if(mGraffitiView != null){
                                        mGraffitiView.clear();
                                }
                        }
                });

                mBinding.saveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                if(mGraffitiView != null){
                                        mGraffitiView.save();
                                }
                        }
                });


                // Finishes without calling setResult, so the caller gets RESULT_CANCELED, the
                // Android default.
                mBinding.backText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                isFullScreen = false ;
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                finish();
                        }
                });
        }



        // 屏幕改变时调用
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                // Both FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS are added here, and the portrait
                // branch clears both, so they stay paired.
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getWindow().setAttributes(params);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                        mBinding.landscapeLayout.setVisibility(View.VISIBLE);
                        mBinding.titleContainer.setVisibility(View.GONE);
                        // The null check keeps the resource from being decoded again on each
                        // rotation back to landscape.
                        if (bgBitMap == null){
                                Point point = new Point();
                                getWindowManager().getDefaultDisplay().getSize(point);
                                BitmapFactory.Options opts = new BitmapFactory.Options();
                                opts.outWidth = point.x;
                                opts.outHeight = point.y;
                                bgBitMap = BitmapFactory.decodeResource(getResources(),R.mipmap.sign_user_area,opts);
                        }

                        // The view is created only on the first landscape entry. On later entries
                        // the else branch clears it, so rotating away and back discards any
                        // strokes not yet saved.
                        if(mGraffitiView == null){
                                mGraffitiView = new GraffitiView(this,bgBitMap,null,true, this);
                                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                mGraffitiView.setLayoutParams(layoutParams);
                                mGraffitiView.setBackgroundColor(Color.TRANSPARENT);
                                // The same size is set again in onReady with the pen and shape.
                                mGraffitiView.setPaintSize(10);
                                mGraffitiView.setIsDrawableOutside(false);
                                mGraffitiView.setJustDrawPath(true);
                                mGraffitiView.setColor(Color.BLACK);
                                mBinding.graffitiContainer.addView(mGraffitiView, ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT);
                        }else{
                                mGraffitiView.clear();
                        }
                }else{
                        // Portrait hides the drawing area but keeps mGraffitiView, so the next
                        // landscape entry reuses it after clearing.
                        mBinding.landscapeLayout.setVisibility(View.GONE);
                        mBinding.titleContainer.setVisibility(View.VISIBLE);
                        WindowManager.LayoutParams attrs = getWindow().getAttributes();
                        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        getWindow().setAttributes(attrs);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                }
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
                // Only ACTION_DOWN of back is intercepted, and only while isFullScreen is true.
                // The first press goes to portrait; a second press reaches default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN &&isFullScreen){
                        isFullScreen = false ;
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
        }

        @Override
        protected void onDestroy() {
                super.onDestroy();
                // The isRecycled check guards against recycling twice; clearing the field drops
                // the reference.
                if(bgBitMap != null && !bgBitMap.isRecycled()){
                        bgBitMap.recycle();
                        bgBitMap = null;
                }
        }

        @Override
        public void onSaved(Bitmap mbitmap, Bitmap bitmap) {
            // Only the first bitmap is kept. The second is recycled at once and never read again.
            if (bitmap != null) {
                bitmap.recycle();
            }
            // Draws the current time, formatted as year/month/day hours:minutes:seconds, in red
            // onto the signature; the result is what gets saved or uploaded.
            Bitmap result = MediaScanUtil.addWatermark(this, mbitmap,
                    DateUtils.formatCurrentTimeWithPattern("yyyy/MM/dd HH:mm:ss"), 14, Color.RED, 10, 10);

            ArrayList<Bitmap> list = new ArrayList<>();

            list.add(result);

            // The offline branch returns right away with whatever saveToPath gives back, and there
            // is no network call.
            if (isOffLine) {
                Intent intent = new Intent();
                intent.putExtra(result_path, MediaScanUtil.saveToPath(result));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Declared final so the anonymous observer can append the URL into it.
                final StringBuffer stringBuffer = new StringBuffer();
                // The file name is the current millis followed by six random digits. For example,
                // 1234567890123 and 004217 give <cache dir>1234567890123004217.png.
                final String path = AppDirs.getCacheDir() + System.currentTimeMillis() + DateUtils.randomDigits(6) + ".png";
                BitmapUtils.saveBitmap(path, result);
                addRequest(PropertyRequests.uploadFile(path, dicName), new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String str) {

                        BaseResBean resBean = new Gson().fromJson(str, BaseResBean.class);

                        if (resBean.isResult()) {
                            if (!resBean.getData().startsWith("http")) {
                                stringBuffer.append(App.getApplication().getString(R.string.service));
                            }
                            stringBuffer.append(resBean.getData());
                            final String date = stringBuffer.toString();
                            // Hiding save and clear blocks a second save during the one-second
                            // delay before the activity finishes.
                            mBinding.saveButton.setVisibility(View.INVISIBLE);
                            mBinding.clearButton.setVisibility(View.INVISIBLE);
                            showMsg("保存成功");
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent();
                                    intent.putExtra(result_path, date);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }, 1000);
                        } else {
                            // When the server reports failure, the data field is shown as the
                            // message and the screen stays open, so the user can save again.
                            showMsg(resBean.getData());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean b, String error) {
                        // A transport failure only shows the message. The signature stays on
                        // screen and the activity stays open.
                        showMsg(error);
                    }

                    @Override
                    protected void onStart() {
                        // onStart and onFinish wrap the request with the progress indicator.
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                });
            }

        }

        @Override
        public void onError(int i, String msg) {
                showMsg(msg);
                // The error is shown, and two seconds later the activity finishes with
                // RESULT_CANCELED and no result_path.
                x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                                setResult(RESULT_CANCELED);
                                finish();
                        }
                }, 2000);
        }

        @Override
        public void onReady() {
                // Pen, shape and size are applied here rather than only at construction, once the
                // view reports it is ready.
                mGraffitiView.setPen(GraffitiView.Pen.HAND);
                mGraffitiView.setShape(GraffitiView.Shape.HAND_WRITE);
                mGraffitiView.setPaintSize(10);
        }
}
