/*
 * One bill in the payment history: the bill date, the charge mode, the total amount, and its
 * CostItemBean lines in Content. BillsAmount is stored on its own, and nothing here checks it
 * against the sum of the lines. Content stays null until it is set.
 */
package tw.pelrolio.android.bean.Linepayment;

import java.util.List;

public class PaymentHistoryBean {
    private String BillsDate;
    private String ChargeMode;
    private double BillsAmount;
    private List<CostItemBean> Content;

    public String getBillsDate() {
        return BillsDate;
    }

    public void setBillsDate(String BillsDate) {
        this.BillsDate = BillsDate;
    }

    public String getChargeMode() {
        return ChargeMode;
    }

    public void setChargeMode(String ChargeMode) {
        this.ChargeMode = ChargeMode;
    }

    public double getBillsAmount() {
        return BillsAmount;
    }

    public void setBillsAmount(double BillsAmount) {
        this.BillsAmount = BillsAmount;
    }

    public List<CostItemBean> getContent() {
        return Content;
    }

    public void setContent(List<CostItemBean> Content) {
        this.Content = Content;
    }
}
