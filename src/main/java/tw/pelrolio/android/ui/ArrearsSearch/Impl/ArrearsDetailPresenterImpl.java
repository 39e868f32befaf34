/*
 * Drives the arrears detail screen for one customer: init sets up the view, reads the customer
 * fields from the Intent and asks the view to fetch the detail, which comes back through
 * setArrearsDetail. The registration and payment actions both walk the detail list, collect the
 * fees marked as clicked into comma-joined names and IDs, and take the room ID of the last detail.
 * Payment either opens the payment page or, for one build type, builds a JSON fee request and asks
 * the view for a QR order, whose result returns through toQrCodeActivity. The customer ID read in
 * init is shared by every navigation method.
 */
package tw.pelrolio.android.ui.ArrearsSearch.Impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.bean.Linepayment.PaymentBean;
import tw.pelrolio.android.ui.ArrearsSearch.Contract.ArrearsDetailContract;
import tw.pelrolio.android.util.AppUtils;

/**
 * 欠费信息实现类
 */
public class ArrearsDetailPresenterImpl implements ArrearsDetailContract.ArrearsDetailPresenter {

    private ArrearsDetailContract.ArrearsDetailView mView;
    /**
     * Starts as an empty string and is replaced in init by the cust_id extra, which may be null;
     * every navigation method passes it on as it stands.
     */
    private String mCustID = "";
    private String mCustName;
    private String mPhone;
    private String mRoomID;

    public ArrearsDetailPresenterImpl(ArrearsDetailContract.ArrearsDetailView mArrearsDetailView) {
        this.mView = mArrearsDetailView;
    }

    /***
     * 初始化
     */
    @Override
    public void init(Intent intent) {
        // The view's setup runs before the extras are read, so it cannot rely on the customer
        // fields being set.
        mView.initActionBar();
        mView.initListener();
        mView.initRecyclerView();

        mCustID = intent.getStringExtra("cust_id");
        mCustName = intent.getStringExtra("cust_name");
        mPhone = intent.getStringExtra("cust_phone");
        mRoomID = intent.getStringExtra("room_id");

        // The message and exit are only scheduled one second later, so initData below still runs
        // at once with the blank ID.
        if (AppUtils.isBlank(mCustID)) {
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.showMsg("参数错误");
                    mView.exit();
                }
            }, 1000);
        }
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // 设置客户名
        mView.setTvCustName(mCustName);
        // 设置电话
        mView.setTvPhone(mPhone);
        // 获取数据
        mView.getArrearsDetail(mCustID);
    }

    /**
     * 填充数据
     *
     * @param bean
     */
    @Override
    public void setArrearsDetail(ArrearsDetailBean bean) {
        // A null bean leaves the screen untouched, and a null detail list becomes an empty one so
        // the view always gets a list to show.
        if (bean != null) {
            // 欠费户数 总欠费 滞纳金
            mView.setTopData(bean.getArrearageNum()
                    , bean.getDebtsAmountCount()
                    , bean.getDebtsLateAmountCount());
            // 费项列表
            List<ArrearsDetailBean.DetailsBean> list = bean.getDetails();
            if (list == null) {
                list = new ArrayList<>();
            }
            // 填充
            mView.setDetailList(list);
        }
    }

    /**
     * 跳转欠费催办
     */
    @Override
    public void toArrearsHurryActivity() {
        mView.toArrearsHurryActivity(mCustID);
    }

    /**
     * 电话
     */
    @Override
    public void callPhone() {
        // A blank number goes to the dialog with whatever AppUtils.splitToList makes of it, a
        // comma-separated value such as "123,456" goes to the dialog as choices, and only a single
        // number is dialled directly.
        if (AppUtils.isBlank(mPhone)) {
            mView.showPhoneDialog(AppUtils.splitToList(mPhone));
        } else if (mPhone.contains(",")) {
            mView.showPhoneDialog(AppUtils.splitToList(mPhone));
        } else {
            mView.callPhone(mPhone);
        }
    }

    /**
     * 跳转欠费登记页面
     */
    @Override
    public void toArrearsRegisterActivity(List<ArrearsDetailBean.DetailsBean> list) {
        // A null or empty list shows the select-a-fee message instead of navigating.
        if (list != null && list.size() != 0) {
            String tempFee = "";
            String amountText = "";
            String feeId = "";
            // tempFee is overwritten for each non-null detail, so after the loop it holds the room
            // ID of the last one, while clicked fee IDs from every detail are joined: fees 5 and 7
            // clicked give "5,7," before trimming.
            for (ArrearsDetailBean.DetailsBean bean : list) {
                if (bean != null) {
                    // 房间ID
                    tempFee = String.valueOf(bean.getRoomID());
                    List<ArrearsDetailBean.DetailsBean.FeesBean> feesBeen = bean.getFees();
                    for (ArrearsDetailBean.DetailsBean.FeesBean feesBean : feesBeen) {
                        if (feesBean != null) {
                            if (feesBean.isClick()) {
                                amountText += feesBean.getCostName() + ",";
                                feeId += feesBean.getFeesID() + ",";
                            }
                        }
                    }
                }
            }
            // Drops the trailing comma, so "5,7," becomes "5,7"; with nothing clicked the strings
            // stay empty and registration opens with an empty fee ID.
            if (!AppUtils.isBlank(amountText) && amountText.contains(",")) {
                amountText = amountText.substring(0, amountText.length() - 1);
            }

            if (!AppUtils.isBlank(feeId) && feeId.contains(",")) {
                feeId = feeId.substring(0, feeId.length() - 1);
            }

            // 跳转欠费登记界面
            mView.toArrearsRegisterActivity(mCustID, tempFee, feeId);
        } else {//没有选择费项
            mView.showMsg("请选择费项");
        }
    }

    /**
     * 跳转缴费页面
     *
     * @param list
     */
    @Override
    public void toPaymentActivity(List<ArrearsDetailBean.DetailsBean> list) {
        // Collects fees and the room ID the same way as registration, so the last non-null
        // detail's room ID is the one used.
        if (list != null && list.size() != 0) {
            String amountText = "";
            String feeId = "";
            String tempFee = "";
            for (ArrearsDetailBean.DetailsBean bean : list) {
                if (bean != null) {
                    // 房间ID
                    tempFee = String.valueOf(bean.getRoomID());
                    List<ArrearsDetailBean.DetailsBean.FeesBean> feesBeen = bean.getFees();
                    for (ArrearsDetailBean.DetailsBean.FeesBean feesBean : feesBeen) {
                        if (feesBean != null) {
                            if (feesBean.isClick()) {
                                amountText += feesBean.getCostName() + ",";
                                feeId += feesBean.getFeesID() + ",";
                            }
                        }
                    }
                }
            }
            if (!AppUtils.isBlank(amountText) && amountText.contains(",")) {
                amountText = amountText.substring(0, amountText.length() - 1);
            }

            if (!AppUtils.isBlank(feeId) && feeId.contains(",")) {
                feeId = feeId.substring(0, feeId.length() - 1);
            }

            // 判断版本
            // 特殊处理香港
            if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("xianggang")) {
                // When the VERSION_TYPE string resource starts with "xianggang", the fee IDs and
                // room ID go to payHKong for a QR order instead of opening the payment page.
                payHKong(feeId, tempFee);
            } else {
                // 跳转缴费界面
                mView.toPaymentActivity(amountText, feeId, tempFee, mCustID);
            }
        } else {//没有选择费项
            mView.showMsg("请选择费项");
        }
    }

    /**
     * 跳转客户详情页面
     */
    @Override
    public void toCustomerDetail() {
        mView.toCustomerDetail(mCustID);
    }


    /**
     * 香港生成二维码
     *
     * @param feeId
     * @param roomId
     */
    private void payHKong(String feeId, String roomId) {
        // For "12,34" each ID is wrapped as a one-element JSON array, its brackets are cut off and
        // a comma is appended, giving {"FeesId":"12"},{"FeesId":"34"}, before the step below trims
        // and rebrackets it; a single ID stays as the full array [{"FeesId":"12"}].
        String data = "";
        try {
            if (feeId.contains(",")) {
                String[] feeIds = feeId.split(",");
                for (String fid : feeIds) {
                    JSONArray array = new JSONArray();
                    JSONObject obj = new JSONObject();
                    obj.put("FeesId", fid);
                    array.put(obj);
                    String arr = array.toString();
                    // 去掉[]
                    data += arr.substring(1, arr.length() - 1) + ",";
                }
            } else {
                JSONArray array = new JSONArray();
                JSONObject obj = new JSONObject();
                obj.put("FeesId", feeId);
                array.put(obj);
                data = array.toString();
            }
        } catch (JSONException e) {
            // The fallback "[]" contains no comma, so the rebracketing step below leaves it as it
            // is.
            data = "[]";
        }
        // Only the multi-ID path leaves a comma here, and it ends in one: the last character is
        // cut and the rest wrapped, giving [{"FeesId":"12"},{"FeesId":"34"}]; a single-ID array
        // has no comma and is kept.
        if (!AppUtils.isBlank(data) && data.contains(",")) {
            data = data.substring(0, data.length() - 1);
            data = "[" + data + "]";
        }

        // For the two-ID example this gives {"Type": 1, "Data":[{"FeesId":"12"},{"FeesId":"34"}]},
        // sent with the room ID and customer ID.
        String requestData = "{\"Type\": 1, \"Data\":" + data + "}";
        mView.getGenerateOrder(roomId, mCustID, requestData);
    }

    /**
     * 跳转二维码显示界面
     *
     * @param result
     */
    @Override
    public void toQrCodeActivity(PaymentBean result) {
        // A null result is ignored; an amount of 12.5 gives the label "二维码支付:12.5元".
        if (result != null) {
            String amountText = "二维码支付:" + result.getAmt() + "元";
            mView.toQrCodeActivity(result.getOrderSN(), result.getQrCode(), amountText);
        }
    }
}
