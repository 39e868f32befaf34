/*
 * Pairs the parking-fee view with its presenter. The view fetches cost info and hands the number
 * to initData, and typed amounts go to setAmount. The pay action goes to saveTempParkingCostInfo,
 * whose server reply reaches toPaymentActivity.
 */
package tw.pelrolio.android.ui.LinePayment.Contract;

public interface PaymentCarContract {
    interface PaymentCarView {
        void initListener();
        void getCostInfo();
        void setTvAmount(String amount);
        void saveTempParkingCostInfo(String amount, String feeMemo);
        void toPaymentActivity(String feesId, String costTitle, String s2);
        void setEdDueAmountEnable(boolean enable);
        void setEdFeeMemoEnable(boolean enable);
        void setTvPayEnable(boolean enable);
        void showDialog();
        void showMsg(String msg);
    }

    interface PaymentCarPresenter {
        void init();
        void initData(int n);
        void setAmount(String amount);
        void saveTempParkingCostInfo(String amount, String feeMemo);
        void toPaymentActivity(String json, String amount);
    }
}
