/*
 * Presenter for the pay-fees screen. It turns the raw service list into one payable entry per
 * room, totals the entries the user has selected, and hands the chosen fees to the payment screen.
 * setList groups the services and pushes the entries to the view. setPayment remembers the latest
 * entry list, and toPaymentActivity later reads that list, so setPayment must have run before
 * checkout or the user is asked to pick fees. Every result goes back through the view interface.
 */
package tw.pelrolio.android.ui.LinePayment.Presenter;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tw.pelrolio.android.bean.Linepayment.PaymentServerBean;
import tw.pelrolio.android.bean.Linepayment.ServiceBean;
import tw.pelrolio.android.ui.LinePayment.Contract.PaymentServerContract;
import tw.pelrolio.android.util.AppUtils;

public class PaymentServerPresenterImpl implements PaymentServerContract.PaymentServerPresenter {


    private PaymentServerContract.PaymentServerView mView;
    private List<PaymentServerBean> mPaymentList;

    public PaymentServerPresenterImpl(PaymentServerContract.PaymentServerView view) {
        this.mView = view;

    }

    @Override
    public void init() {
        mView.initRecycleView();
        mView.initListener();
        mView.initRefresh();
    }

    @Override
    public void initData() {
        // The presenter does no fetching itself; loading the paid services is left to the view.
        mView.getPaidServiceList();
    }

    @Override
    public void setList(List<ServiceBean> list) {

        if (list == null)
            list = new ArrayList<>();

        List<PaymentServerBean> paymentList = new ArrayList<>();
        // Distinct room signs are collected first. A HashSet also keeps a single null key, so
        // services with no room sign form their own group. The order of groups follows the set,
        // not the input order.
        Set<String> set = new HashSet<>();
        for (ServiceBean bean : list) {
            if (bean != null)
                set.add(bean.getRoomSign());
        }

        // Group the services by room and sum up the due amount of each room
        for (String key : set) {
            PaymentServerBean paymentBean = new PaymentServerBean();
            paymentBean.setmTitle(key);
            double amount = 0;
            List<ServiceBean> serviceList = new ArrayList<>();
            for (ServiceBean bean : list) {
                // The match is null-safe so the null group works too. Example: services (A, 10),
                // (A, 5) and (B, 3) give two entries, A with 15 and B with 3.
                if (bean != null && (key == null ? bean.getRoomSign() == null : key.equals(bean.getRoomSign()))) {
                    amount += bean.getDueAmount();
                    serviceList.add(bean);
                }
            }
            paymentBean.setmAmount(amount);
            paymentBean.setmServiceList(serviceList);
            paymentList.add(paymentBean);
        }

        mView.setList(paymentList);

    }

    @SuppressLint("DefaultLocale")
    @Override
    public void setPayment(List<PaymentServerBean> list) {
        if (list == null)
            list = new ArrayList<>();
        // The list is kept even when nothing is selected, because toPaymentActivity only checks it
        // for null.
        mPaymentList = list;

        double amount = 0;
        for (PaymentServerBean paymentServerBean : list) {
            if (paymentServerBean == null)
                continue;
            if (paymentServerBean.isSelect()) {
                amount += paymentServerBean.getmAmount();
            }
            mView.setTvAmountText(String.format("%.2f", amount) + " 元");
        }


    }

    @Override
    public void toPaymentActivity() {
        if (mPaymentList == null) {
            mView.showMsg("请选择费项");
        } else {
            double amount = 0;
            String costName = "";
            String feesIDs = "";
            String roomID = "";
            String custID = "";
            for (PaymentServerBean paymentServerBean : mPaymentList) {
                // The total is summed again from each service's due amount, not from the entry
                // totals. roomID and custID end up as those of the last selected service visited.
                if (paymentServerBean == null||!paymentServerBean.isSelect())
                    continue;
                for (ServiceBean serviceBean : paymentServerBean.getmServiceList()) {
                    if (serviceBean == null)
                        continue;
                    amount += serviceBean.getDueAmount();
                    costName += (serviceBean.getCostName() + ",");
                    feesIDs += (serviceBean.getFeesID() + ",");
                    roomID = String.valueOf(serviceBean.getRoomID());
                    custID = String.valueOf(serviceBean.getCustID());

                }
            }

            // Drop the trailing separator
            if (!AppUtils.isBlank(costName) && costName.contains(",")) {
                costName = costName.substring(0, costName.length() - 1);
            }

            if (!AppUtils.isBlank(feesIDs) && feesIDs.contains(",")) {
                feesIDs = feesIDs.substring(0, feesIDs.length() - 1);
            }

            // The amount is sent as String.valueOf of a double, so a total of 15 arrives as
            // "15.0".
            mView.toPaymentActivity(String.valueOf(amount),costName,feesIDs,roomID,custID);
        }

    }
}
