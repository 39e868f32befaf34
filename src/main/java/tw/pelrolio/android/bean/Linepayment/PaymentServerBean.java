/*
 * A selectable group of services to pay: a title, an amount, and a list of ServiceBean entries,
 * plus a select flag that starts false. The amount is not computed from the list, so it changes
 * only through setmAmount.
 */
package tw.pelrolio.android.bean.Linepayment;

import java.util.List;

public class PaymentServerBean {
    private String mTitle;
    private double mAmount;
    private List<ServiceBean> mServiceList;
    private boolean select;

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public double getmAmount() {
        return mAmount;
    }

    public void setmAmount(double mAmount) {
        this.mAmount = mAmount;
    }

    public List<ServiceBean> getmServiceList() {
        return mServiceList;
    }

    public void setmServiceList(List<ServiceBean> mServiceList) {
        this.mServiceList = mServiceList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
