/*
 * Backs a temporary parking fee form. It checks the entered amount and memo before the view saves
 * them, enables or locks the form according to the pay rule, and sends the user on to the payment
 * screen with a fixed fee title.
 */
package tw.pelrolio.android.ui.LinePayment.Presenter;

import android.annotation.SuppressLint;

import tw.pelrolio.android.ui.LinePayment.Contract.PaymentCarContract;
import tw.pelrolio.android.util.AppUtils;

public class PaymentCarPresenterImpl implements PaymentCarContract.PaymentCarPresenter {
    private PaymentCarContract.PaymentCarView mView;

    public PaymentCarPresenterImpl(PaymentCarContract.PaymentCarView mView) {
        this.mView = mView;
    }

    @Override
    public void init() {
        mView.initListener();
        mView.getCostInfo();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void setAmount(String price) {
        // The price is shown exactly as given, with a currency unit appended; no number formatting
        // is applied.
        mView.setTvAmount(price + " 元");
    }

    @Override
    public void saveTempParkingCostInfo(String price, String memo) {
        // The amount is checked before the memo, so when both are blank only the amount prompt
        // appears.
        if (AppUtils.isBlank(price)) {
            mView.showMsg("请输入收费金额");
        } else if (AppUtils.isBlank(memo)) {
            mView.showMsg("请输入费用备注信息");
        } else {
            mView.saveTempParkingCostInfo(price, memo);
        }
    }

    @Override
    public void toPaymentActivity(String mCostID, String mCostTitle) {
        mView.toPaymentActivity(mCostID, "临时停车费", mCostTitle);
    }

    @Override
    public void initData(int mPayRule) {
        // Only pay rule 1 unlocks the amount, the memo and the pay button. Any other rule locks
        // all three and shows a dialog.
        if (1 == mPayRule) {
            mView.setEdDueAmountEnable(true);
            mView.setEdFeeMemoEnable(true);
            mView.setTvPayEnable(true);
        } else {
            mView.setEdDueAmountEnable(false);
            mView.setEdFeeMemoEnable(false);
            mView.setTvPayEnable(false);
            mView.showDialog();
        }
    }

}
