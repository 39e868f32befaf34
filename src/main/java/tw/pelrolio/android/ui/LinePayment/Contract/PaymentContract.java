/*
 * Declares the payment screen's presenter and view. The presenter takes the starting Intent, a
 * detail bean, a selected pay option and a create request, and passes a PaymentBean on toward the
 * QR screen. The view runs the fee query and pay post, fills the date, content, address and amount
 * labels and two pay-option images, and shows messages.
 */
package tw.pelrolio.android.ui.LinePayment.Contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Linepayment.PaymentBean;
import tw.pelrolio.android.bean.Linepayment.PaymentDetailBean;

public interface PaymentContract {
    interface PaymentPresenter {
        void init(Intent intent);

        void setPaymentDetailBean(PaymentDetailBean detailBean);

        void setSelectPay(int check);

        void setCreate();

        void toQrCodeActivity(PaymentBean payment);
    }

    interface PaymentView {
        void initActionBar();

        void initListener();

        void setTvPaymentDataText(String date);

        void setTvPaymentContentText(String content);

        void setTvHouseAddrText(String house);

        void setTvAmountText(String dueAmount);

        void setImWechatResource(int resId);

        void setImAlipayResource(int resId);

        void getQueryFeesInfo(String custID, String feesList, String roomID);

        void postOnPay(String custID, String feesID, int payType, int payId, String payData);

        void toQrCodeActivity(String platfromCode, String url, String titleName);

        void showMsg(String message);

        /**
         * Lets the presenter schedule follow-up work on the view, with the delay given in
         * milliseconds.
         */
        void postDelayed(Runnable runnable, long delayMillis);

        void exit();
    }
}
