/*
 * Carries one computed amount as a double, which reads 0.0 until set.
 */
package tw.pelrolio.android.bean.Report;

/**
 * Calculated amount due of a fee.
 */
public class ReportDealServiceCalcFeeBean {
    private double DueAmount;

    public double getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(double DueAmount) {
        this.DueAmount = DueAmount;
    }
}
