/*
 * One charge line inside a payment history entry: the cost name, the billing year-month as text,
 * and the amount as a double. It is a plain mutable bean with a setter for every field.
 */
package tw.pelrolio.android.bean.Linepayment;

public class CostItemBean {
    private String CostName;
    private String YearMonth;
    private double ChargeAmount;

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String CostName) {
        this.CostName = CostName;
    }

    public String getYearMonth() {
        return YearMonth;
    }

    public void setYearMonth(String YearMonth) {
        this.YearMonth = YearMonth;
    }

    public double getChargeAmount() {
        return ChargeAmount;
    }

    public void setChargeAmount(double ChargeAmount) {
        this.ChargeAmount = ChargeAmount;
    }
}
