/*
 * Shows a fee bill, lets the user pick a payment method, creates an online payment, and then hands
 * over to QrCodeActivity. onCreate passes the launching Intent to the presenter's init, and the
 * presenter fills the screen through the setters. The network methods getQueryFeesInfo and
 * postOnPay return their results to the presenter as a PaymentDetailBean and a PaymentBean. Both
 * read the reply first as a BaseResponseBean and then parse its data text a second time into the
 * specific bean. A successful payment goes to the presenter's toQrCodeActivity, and the view's
 * toQrCodeActivity closes this screen.
 */
package tw.pelrolio.android.ui.LinePayment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.PaymentBinding;
import tw.pelrolio.android.bean.Linepayment.PaymentBean;
import tw.pelrolio.android.bean.Linepayment.PaymentDetailBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.LinePayment.Contract.PaymentContract;
import tw.pelrolio.android.ui.LinePayment.Presenter.PaymentPresenterImpl;

public class PaymentActivity extends BaseActivity implements PaymentContract.PaymentView {

    /**
     * Keys for the extras of the Intent that is passed as is to the presenter's init. Any screen
     * launching this one must use these names.
     */
    public static final String FeesID="mFeesID";
    public static final String CustID="mCustID";
    public static final String RoomID="mRoomID";
    public static final String Title="Title";
    public static final String CostTitle="costTitle";
    public static final String Amount="amount";

    private PaymentContract.PaymentPresenter mPresenter;
    private PaymentBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding= DataBindingUtil.setContentView(this, R.layout.activity_payment);
        // Created after the binding is set, because init may call back into view methods that use
        // mBinding.
        mPresenter=new PaymentPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("在线收费");

    }

    @Override
    public void initListener() {
        mBinding.layoutAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Alipay layout selects pay type 1 and the WeChat layout selects pay type 2.
                mPresenter.setSelectPay(1);
            }
        });
        mBinding.layoutWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.setSelectPay(2);

            }
        });
        mBinding.btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.setCreate();
            }
        });
    }

    @Override
    public void setImAlipayResource(int imAlipayResource) {
        mBinding.imAlipay.setImageResource(imAlipayResource);
    }

    @Override
    public void setImWechatResource(int imWechatResource) {
        mBinding.imWechat.setImageResource(imWechatResource);
    }

    @Override
    public void setTvHouseAddrText(String tvHouseAddrText) {
        mBinding.tvHouseAddr.setText(tvHouseAddrText);
    }

    @Override
    public void setTvAmountText(String tvAmountText) {
        mBinding.tvAmount.setText(tvAmountText);
    }

    @Override
    public void setTvPaymentContentText(String tvPaymentContentText) {
        mBinding.tvPaymentContent.setText(tvPaymentContentText);
    }

    @Override
    public void setTvPaymentDataText(String tvPaymentDataText) {
        mBinding.tvPaymentData.setText(tvPaymentDataText);
    }

    @Override
    public void postOnPay(String custID,String feesID,int payType,int payId,String payData) {
        // Only payType, the customer, the fee and the pay data are sent in this request.
        addRequest(PropertyRequests.createOnlinePayment(custID,feesID,payType,payData), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                // The reply is read twice: once as the common envelope, then its data text as a
                // PaymentBean. When result is false, that same data text is shown as the message.
                BaseResponseBean responseBean=new Gson().fromJson(result,new TypeToken<BaseResponseBean>(){}.getType());
                if (responseBean.isResult()){
                    PaymentBean mPaymentBean=new Gson().fromJson(responseBean.getData().toString(),new TypeToken<PaymentBean>(){}.getType());
                    mPresenter.toQrCodeActivity(mPaymentBean);
                }
                else {
                    showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // A failure only shows its message. The presenter gets no callback, so no QR
                // screen opens.
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // onStart and onFinish show the progress indicator for the length of the request.
                setProgressVisible(true);

            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);

            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void toQrCodeActivity(String merOrderNo, String code, String title) {
        Intent intent=new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(PaymentActivity.this,QrCodeActivity.class);
        // The extras use QrCodeActivity's own key constants, and QrCodeActivity passes its Intent
        // to its presenter's init.
        intent.putExtra(QrCodeActivity.MerOrderNo,merOrderNo);
        intent.putExtra(QrCodeActivity.Code,code);
        intent.putExtra(QrCodeActivity.PayTitle,title);
        startActivity(intent);
        // This screen is closed, so backing out of the QR code does not return to the payment
        // form.
        finish();
    }

    @Override
    public void getQueryFeesInfo(String custID,String feesList, String roomID) {
        // Uses the same envelope handling as postOnPay. A successful reply hands the parsed
        // PaymentDetailBean to the presenter.
        addRequest(PropertyRequests.queryFeesInfo(custID,feesList,roomID), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                BaseResponseBean responseBean=new Gson().fromJson(result,new TypeToken<BaseResponseBean>(){}.getType());
                if (responseBean.isResult()){
                    PaymentDetailBean mPaymentDetailBean=new Gson().fromJson(responseBean.getData().toString(),new TypeToken<PaymentDetailBean>(){}.getType());
                    mPresenter.setPaymentDetailBean(mPaymentDetailBean);
                }
                else {
                    showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);

            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only the up arrow finishes the screen, and every item is reported as handled.
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }
}
