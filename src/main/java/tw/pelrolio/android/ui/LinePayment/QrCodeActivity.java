/*
 * Displays a payment QR code and checks an order's payment status with the server. The launching
 * Intent, as filled by PaymentActivity.toQrCodeActivity under the MerOrderNo, Code and PayTitle
 * keys, goes to the presenter's init. The presenter then drives the view through setImage or
 * setImageBitmap, setTvPayTitle and the two status queries. When a query's result is true, the
 * server's message is shown in a dialog whose OK button closes the screen. Otherwise the
 * presenter's initPayFruit is called. onDestroy clears the presenter's pay flag.
 */
package tw.pelrolio.android.ui.LinePayment;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.QrCodeBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.LinePayment.Contract.QrCodeContract;
import tw.pelrolio.android.ui.LinePayment.Presenter.QrCodePresenterImpl;
import tw.pelrolio.android.util.AlertDialogBuilder;

public class QrCodeActivity extends BaseActivity implements QrCodeContract.QrCodeView {

    /**
     * Extra keys that PaymentActivity also uses when it writes the Intent, so changing a value
     * here changes the extra name on both sides.
     */
    public static final String MerOrderNo="merOrderNo";
    public static final String Code="code";
    public static final String PayTitle="PayTitle";

    private QrCodeContract.QrCodePresenter mPresenter;
    private QrCodeBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding= DataBindingUtil.setContentView(this, R.layout.activity_pament_code);
        mPresenter=new QrCodePresenterImpl(this);
        mPresenter.init(getIntent());

    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("支付二维码");
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setImage(String path) {
        // Any path containing "http" anywhere, https included, is loaded as a URL. Anything else,
        // for example /sdcard/qr.png, is loaded as a local file. A failed load shows the my_user
        // image instead, and a null path would throw here.
        if (path.contains("http")) {
            Picasso.with(this).load(path).error(R.mipmap.my_user).into(mBinding.ivQrCode);
        } else  {
            Picasso.with(this).load(new File(path)).error(R.mipmap.my_user).into(mBinding.ivQrCode);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        mBinding.ivQrCode.setImageBitmap(bitmap);
    }

    @Override
    public void getHKOrderStatus(String requestId) {
        // getHKOrderStatus and queryOrderStatus differ only in the endpoint, queryXgzdOrderStatus
        // or queryHyOrderStatus. The reply handling is the same.
        addRequest(PropertyRequests.queryXgzdOrderStatus(requestId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                BaseResponseBean responseBean=new Gson().fromJson(result,new TypeToken<BaseResponseBean>(){}.getType());
                // On a true result, exit() runs only when the user presses OK, so the screen stays
                // open while the dialog is showing.
                if (responseBean.isResult()){
                    new AlertDialogBuilder(QrCodeActivity.this)
                            .builder().setGone().setTitle("提示")
                            .setMsg(responseBean.getData().toString())
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    exit();
                                }
                            }).show();
                }
                else {
                    mPresenter.initPayFruit();
                }
            }

            // Failures are dropped silently, with no message, progress indicator or presenter
            // callback, so a failed check leads to no further step from here.
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void queryOrderStatus(String requestId) {
        // Uses the same handling as getHKOrderStatus, but against the queryHyOrderStatus endpoint.
        addRequest(PropertyRequests.queryHyOrderStatus(requestId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                BaseResponseBean responseBean=new Gson().fromJson(result,new TypeToken<BaseResponseBean>(){}.getType());
                if (responseBean.isResult()){
                    new AlertDialogBuilder(QrCodeActivity.this)
                            .builder().setGone().setTitle("提示")
                            .setMsg(responseBean.getData().toString())
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    exit();
                                }
                            }).show();
                }
                else {
                    mPresenter.initPayFruit();
                }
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
        });
    }

    @Override
    public void setTvPayTitle(String s) {
        mBinding.tvPayTitle.setText(s);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen, and true is returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is cleared whenever this screen is destroyed, whether through exit(), the up
        // arrow, toQrCodeActivity's counterpart or the system.
        mPresenter.setIsPay(false);
    }
}
