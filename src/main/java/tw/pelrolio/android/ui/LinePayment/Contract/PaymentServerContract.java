/*
 * Declares the view and presenter for paying for services. The view fetches the paid-service list
 * and shows a total amount label. The presenter takes ServiceBean items, while the view's setList
 * takes PaymentServerBean items. The view's toPaymentActivity carries the amount, cost names, fee
 * IDs, room and customer.
 */
package tw.pelrolio.android.ui.LinePayment.Contract;

import java.util.List;

import tw.pelrolio.android.bean.Linepayment.PaymentServerBean;
import tw.pelrolio.android.bean.Linepayment.ServiceBean;

public interface PaymentServerContract {
    interface PaymentServerView {
        void initListener();

        void setTvAmountText(String totalAmount);

        void initRecycleView();

        void initRefresh();

        void getPaidServiceList();

        void setList(List<PaymentServerBean> paymentServerBeanList);

        void showMsg(String message);

        void toPaymentActivity(String amount, String costNames, String feesIDs, String roomID, String custID);
    }

    interface PaymentServerPresenter {
        void init();

        void setList(List<ServiceBean> paymentServerBeanList);

        void initData();

        void setPayment(List<PaymentServerBean> paymentServerBeanList);

        void toPaymentActivity();
    }
}
