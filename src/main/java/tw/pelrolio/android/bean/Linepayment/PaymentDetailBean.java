/*
 * Mutable record of one payment detail: the community name, the amount, the cost name, and the fee
 * period as start and end date strings. The fields keep capitalized names while the setter
 * parameters are lower-case. A parser that maps by field name needs its keys spelled exactly like
 * the fields, for example FeesStateDate.
 */
package tw.pelrolio.android.bean.Linepayment;

public class PaymentDetailBean {

    private String CommName;
    private double Amount;
    private String CostName;
    private String FeesStateDate;
    private String FeesEndDate;

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        this.CommName = commName;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        this.Amount = amount;
    }

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String costName) {
        this.CostName = costName;
    }

    public String getFeesStateDate() {
        return FeesStateDate;
    }

    public void setFeesStateDate(String feesStateDate) {
        this.FeesStateDate = feesStateDate;
    }

    public String getFeesEndDate() {
        return FeesEndDate;
    }

    public void setFeesEndDate(String feesEndDate) {
        this.FeesEndDate = feesEndDate;
    }

}
