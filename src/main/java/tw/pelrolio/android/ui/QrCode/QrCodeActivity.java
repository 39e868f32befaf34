/*
 * Shows a QR code for a promotion link and lets the user share it. onCreate binds the layout and
 * hands control to the presenter. The presenter's init calls back initActionBar and initListener,
 * then calls getQrCode with the stored user's code. getQrCode posts to the server and passes the
 * returned url to the presenter. The presenter renders that url as a bitmap and returns it through
 * setQrCode. Tapping the share image asks the presenter for a new bitmap, which comes back through
 * share.
 */
package tw.pelrolio.android.ui.QrCode;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.ShareCodeBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseActivity;

public class QrCodeActivity extends BaseActivity implements QrCodeContract.QrCodeView {
    private QrCodeContract.QrCodePresenter    mPresenter;

    private ShareCodeBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before the presenter's init runs, because init immediately calls
        // initActionBar and initListener, and both dereference mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_qrcode);
        mPresenter = new QrCodePresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.titleText.setText("和院通推广");
    }

    @Override
    public void initListener() {
        mBinding.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.share();
            }
        });
    }

    @Override
    public void getQrCode(String url, String userCode) {
        // The response is JSON whose bizContent field is itself a JSON string, so it is parsed a
        // second time to reach url. Any exceptionMsg other than "success" is dropped without a
        // message. A missing key throws JSONException, which is only printed.
        addRequest(PropertyRequests.postIdBody(url, userCode), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String exceptionMsg = jsonObject.getString("exceptionMsg");
                    String bizContent = jsonObject.getString("bizContent");
                    if ("success".equals(exceptionMsg)) {
                        JSONObject jsonObject1 = new JSONObject(bizContent);
                        String returnUrl = jsonObject1.getString("url");
                        mPresenter.setQrCode(returnUrl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // The progress indicator stays up from the start of the request until onFinish.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setQrCode(Bitmap qrBitmap) {
        mBinding.codeImage.setImageBitmap(qrBitmap);
    }

    @Override
    public void share(Bitmap drawingCache) {
        // sendReq is inherited, since it is not declared here; this method just forwards the
        // presenter's bitmap to it.
        sendReq(drawingCache);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so any menu item other than home is consumed without
        // effect.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
