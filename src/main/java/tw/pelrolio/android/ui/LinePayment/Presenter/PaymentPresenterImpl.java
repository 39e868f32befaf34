/*
 * Prepares and starts payment for one or more fees. init reads the fee, room and customer ids from
 * the launching Intent, then initData packs the fee ids into a Base64 JSON array for the fee
 * lookup. The lookup's answer arrives at setPaymentDetailBean, which stores the amount.
 * setSelectPay records the payment method, setCreate builds the order payload with it, and the
 * order result goes to toQrCodeActivity, which labels the QR screen with the method and the stored
 * amount.
 */
package tw.pelrolio.android.ui.LinePayment.Presenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Linepayment.PaymentBean;
import tw.pelrolio.android.bean.Linepayment.PaymentDetailBean;
import tw.pelrolio.android.ui.LinePayment.Contract.PaymentContract;
import tw.pelrolio.android.util.AppUtils;

public class PaymentPresenterImpl implements PaymentContract.PaymentPresenter {
    private PaymentContract.PaymentView mView;
    /**
     * Holds the payment method set by setSelectPay, starting at 1. It is used both for the order
     * and for the QR label.
     */
    private int mPay;
    private String mCostTitle;
    private String mAmount;
    private String mFeesId;
    private String mRoomID;
    private String mCustID;


    public PaymentPresenterImpl(PaymentContract.PaymentView mView) {
        this.mView = mView;
        mPay = 1;
        mAmount = "";
        mCostTitle = "";
        mFeesId = "";
        mRoomID = "";
        mCustID = "";
    }

    @Override
    public void init(Intent intent) {
        mCostTitle = intent.getStringExtra("costTitle");
        mFeesId = intent.getStringExtra("mFeesID");
        mRoomID = intent.getStringExtra("mRoomID");
        mCustID = intent.getStringExtra("mCustID");

        // A blank fee id shows an error and closes the screen after 1000 ms. Setup still runs in
        // the meantime, and initData then skips the lookup.
        if (AppUtils.isBlank(mFeesId)) {
            mView.showMsg("参数错误");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }

        mView.initActionBar();
        mView.initListener();
        initData();
    }

    //获取缴费内容
    private void initData() {
        if (!AppUtils.isBlank(mFeesId)) {
            String arrayString = "";
            try {
                // Each id is wrapped alone in a one-element array, its brackets are stripped and a
                // comma is appended. For example, "3,8" gives {"FeesID":"3"},{"FeesID":"8"}, with
                // a trailing comma.
                if (mFeesId.contains(",")) {
                    String[] mFeesIdArray = mFeesId.split(",");
                    for (String feeId : mFeesIdArray) {
                        JSONArray array = new JSONArray();
                        JSONObject object = new JSONObject();
                        object.put("FeesID", feeId);
                        array.put(object);
                        String istr = array.toString();
                        istr = istr.substring(1, istr.length() - 1) + ",";
                        arrayString += istr;
                    }
                } else {
                    JSONArray array = new JSONArray();
                    JSONObject object = new JSONObject();
                    object.put("FeesID", mFeesId);
                    array.put(object);
                    arrayString = array.toString();
                }
            } catch (JSONException e) {
                arrayString = "[]";
            }
            // A single id yields [{"FeesID":"3"}] with no comma, and the "[]" fallback has none
            // either, so both pass through unchanged. Only the joined form has its last comma
            // dropped and brackets added.
            if (!AppUtils.isBlank(arrayString) && arrayString.contains(",")) {
                arrayString = "[" + arrayString.substring(0, arrayString.length() - 1) + "]";
            }
            Log.e("查看dataBase前", arrayString);
            // The JSON text is Base64-encoded before it goes to the view, and blank room or
            // customer ids are sent as empty strings.
            arrayString = Base64.encodeToString(arrayString.getBytes(), Base64.DEFAULT);
            mView.getQueryFeesInfo(AppUtils.isBlank(mCustID) ? "" : mCustID
                    , arrayString, AppUtils.isBlank(mRoomID) ? "" : mRoomID);
        }
    }

    //设置支付方式
    @Override
    public void setSelectPay(int payType) {
        // The method is stored even for values other than 1 or 2; those values leave both radio
        // images unchanged.
        mPay = payType;
        switch (payType) {
            case 1:
                mView.setImAlipayResource(R.mipmap.radio_button_checked);
                mView.setImWechatResource(R.mipmap.radio_button_unchecked);
                break;
            case 2:
                mView.setImAlipayResource(R.mipmap.radio_button_unchecked);
                mView.setImWechatResource(R.mipmap.radio_button_checked);
                break;
            default:
                break;
        }
    }

    @Override
    public void setCreate() {
        String arrayString = "";
        try {
            // Builds the same joined array as initData, but with the key "FeesId", then wraps it.
            // For example, "3" gives {"Type": 1, "Data":[{"FeesId":"3"}]}.
            if (mFeesId.contains(",")) {
                String[] mFeesIdArray = mFeesId.split(",");
                for (String id : mFeesIdArray) {
                    JSONArray array = new JSONArray();
                    JSONObject object = new JSONObject();
                    object.put("FeesId", id);
                    array.put(object);
                    String istr = array.toString();
                    istr = istr.substring(1, istr.length() - 1) + ",";
                    arrayString += istr;
                }
            } else {
                JSONArray array = new JSONArray();
                JSONObject object = new JSONObject();
                object.put("FeesId", mFeesId);
                array.put(object);
                arrayString = array.toString();
            }
        } catch (JSONException e) {
            arrayString = "[]";
        }
        if (!AppUtils.isBlank(arrayString) && arrayString.contains(",")) {
            arrayString = "[" + arrayString.substring(0, arrayString.length() - 1) + "]";
        }
        arrayString = "{\"Type\": 1, \"Data\":" + arrayString + "}";
        Log.e("查看dataBase前", arrayString);
        // The raw fee id string is passed along with the JSON, the chosen method and the number
        // 30.
        mView.postOnPay(AppUtils.isBlank(mCustID) ? "" : mCustID, AppUtils.isBlank(mFeesId)
                ? "" : mFeesId, mPay, 30, arrayString);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void setPaymentDetailBean(PaymentDetailBean bean) {
        if (bean != null) {
            // mAmount keeps the String.valueOf form for the QR label while the screen shows two
            // decimals. So 12.5 displays as 12.50, but the label uses "12.5".
            mAmount = String.valueOf(bean.getAmount());
            mView.setTvHouseAddrText(bean.getCommName());
            mView.setTvAmountText(String.format("%.2f", bean.getAmount()));
            mView.setTvPaymentDataText("费用期间：" + bean.getFeesStateDate() + "至" + bean.getFeesEndDate());
            mView.setTvPaymentContentText("( 费用项目：" + bean.getCostName() + " )");
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void toQrCodeActivity(PaymentBean paymentBean) {
        if (paymentBean != null) {
            // Any method other than 1 gets the second label. Until a detail bean arrives, mAmount
            // is empty and the label shows no figure.
            String payName = mPay == 1 ? "支付宝支付：" : "微信支付:";
            payName = payName + mAmount + "元";
            mView.toQrCodeActivity(paymentBean.getOrderSN(), paymentBean.getQrCode(), payName);
        }
    }
}
