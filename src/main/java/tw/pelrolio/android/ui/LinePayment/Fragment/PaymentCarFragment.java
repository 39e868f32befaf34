/*
 * Screen for paying a parking service fee. The presenter is built with this fragment as its view,
 * and its init runs once the activity is created. getCostInfo asks the server for the cost and
 * passes the number to initData, or 0 on a false result or failure. Each edit of the amount field
 * goes to setAmount. The pay button sends amount and memo to saveTempParkingCostInfo. On success,
 * that method gives the returned data and the amount to the presenter's toPaymentActivity, which
 * leads to this fragment opening PaymentActivity.
 */
package tw.pelrolio.android.ui.LinePayment.Fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.FragmentCarBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.LinePayment.Contract.PaymentCarContract;
import tw.pelrolio.android.ui.LinePayment.PaymentActivity;
import tw.pelrolio.android.ui.LinePayment.Presenter.PaymentCarPresenterImpl;
import tw.pelrolio.android.util.DialogUtil;

public class PaymentCarFragment extends BaseNewFragment implements PaymentCarContract.PaymentCarView {

    /**
     * Holds the inflated fragment_car views; it is assigned in onCreateView and is null before
     * that.
     */
    private FragmentCarBinding mBinding;
    /**
     * Created in onCreateView; the listeners and request callbacks below all reach the presenter
     * through this field.
     */
    private PaymentCarContract.PaymentCarPresenter mPresenter;

    public PaymentCarFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car, container, false);
        mPresenter = new PaymentCarPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView returning, so both mBinding and mPresenter are
        // already assigned when init starts.
        mPresenter.init();
    }

    @Override
    public void initListener() {
        // Forwards the trimmed text after every edit, so typing 12 sends "1" and then "12" to
        // setAmount.
        mBinding.etDueAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String amount = s.toString().trim();
                mPresenter.setAmount(amount);
            }
        });

        mBinding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads both fields at click time, trimmed, instead of relying on the last value
                // passed to setAmount.
                String amount = mBinding.etDueAmount.getText().toString().trim();
                String feeMemo = mBinding.etFeeMemo.getText().toString().trim();
                mPresenter.saveTempParkingCostInfo(amount,feeMemo);
            }
        });
    }

    /**
     * 获取车位服务费
     */
    @Override
    public void getCostInfo() {
        // onStart and onFinish below show and hide the progress indicator around this request.
        addRequest(PropertyRequests.markTempParkingCost(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // On a true Result, getInt throws when "data" is missing or not numeric. The
                    // catch then leaves initData uncalled, unlike the failure path, which passes 0.
                    boolean isResult = jsonObject.getBoolean("Result");
                    int data = isResult ? jsonObject.getInt("data") : 0;
                    if (isResult) {
                        mPresenter.initData(data);
                    } else {
                        // A false Result is handled like a failed request, so a body of
                        // {"Result":false} yields initData(0).
                        mPresenter.initData(0);
                    }

                } catch (JSONException e) {
                    // A malformed body or missing "Result" key also ends here, with only a stack
                    // trace and no message to the user.
                    e.printStackTrace();
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                mPresenter.initData(0);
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
    public void setTvAmount(String amount) {
        mBinding.tvAmount.setText(amount);
    }

    /**
     * 保存车位服务费
     */
    @Override
    public void saveTempParkingCostInfo(final String amount, final String feeMemo) {
        // amount is final so the success callback can pass it on to the presenter together with
        // the server's data.
        addRequest(PropertyRequests.saveTempParkingCost(amount,feeMemo), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                Gson gson = new Gson();
                // On a true result the trimmed data becomes the fees ID for toPaymentActivity;
                // otherwise the data's text is shown as the message.
                BaseResponseBean response = gson.fromJson(result, new TypeToken<BaseResponseBean>(){}.getType());
                if (response.isResult()) {
                    mPresenter.toPaymentActivity(response.getData().toString().trim(),amount);
                } else {
                    showMsg(response.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Failures show the observer's message, and no navigation happens.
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

    /**
     * 跳转支付
     */
    @Override
    public void toPaymentActivity(String feesId, String costTitle, String s2) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP reuses a PaymentActivity already at the top of the stack
        // instead of starting another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PaymentActivity.class);
        // The title is fixed for this screen; the fee ID and cost title travel under the keys
        // "mFeesID" and "costTitle", which the receiving screen must use.
        intent.putExtra("Title", "车位服务费");
        intent.putExtra("mFeesID",feesId);
        intent.putExtra("costTitle",costTitle);
        startActivity(intent);
    }

    @Override
    public void setEdDueAmountEnable(boolean enable) {
        // This setter and the two below let the presenter lock or unlock the amount field, memo
        // field and pay button independently.
        mBinding.etDueAmount.setEnabled(enable);
    }

    @Override
    public void setEdFeeMemoEnable(boolean enable) {
        mBinding.etFeeMemo.setEnabled(enable);
    }

    @Override
    public void setTvPayEnable(boolean enable) {
        mBinding.tvPay.setEnabled(enable);
    }

    @Override
    public void showDialog() {
        // Tells the user to contact customer service to set up a temporary customer; both the yes
        // and no handlers are empty, so the dialog only informs.
        DialogUtil.getInstance().show(getContext(), new DialogUtil.DialogListener() {
            @Override
            public void yes() {

            }

            @Override
            public void no() {

            }
        },"请联系客服，建立临时客户", R.color.text_blue,true);
    }
}
