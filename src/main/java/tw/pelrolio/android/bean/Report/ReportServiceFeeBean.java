/*
 * Holds one fee line with its due, paid and outstanding amounts as doubles, plus String
 * identifiers and an int charge flag. Each value is stored exactly as set. The bean computes
 * nothing.
 */
package tw.pelrolio.android.bean.Report;

public class ReportServiceFeeBean {

    private String FeesID;
    private String CostName;
    private String StanName;
    private String AccountsDueDate;
    /**
     * The three amounts are set independently. DebtsAmount is not computed as DueAmount minus
     * PaidAmount, so they can disagree, and as binary doubles, values such as 0.1 are approximate.
     */
    private double DueAmount;
    private double PaidAmount;
    private double DebtsAmount;
    /**
     * An int flag that defaults to 0 when unset, with no meaning enforced by the bean.
     */
    private int IsCharge;

    public int getIsCharge() {
        return IsCharge;
    }

    public void setIsCharge(int IsCharge) {
        this.IsCharge = IsCharge;
    }

    public String getFeesID() {
        return FeesID;
    }

    public void setFeesID(String FeesID) {
        this.FeesID = FeesID;
    }

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String CostName) {
        this.CostName = CostName;
    }

    public String getStanName() {
        return StanName;
    }

    public void setStanName(String StanName) {
        this.StanName = StanName;
    }

    public String getAccountsDueDate() {
        return AccountsDueDate;
    }

    public void setAccountsDueDate(String AccountsDueDate) {
        this.AccountsDueDate = AccountsDueDate;
    }

    public double getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(double DueAmount) {
        this.DueAmount = DueAmount;
    }

    public double getPaidAmount() {
        return PaidAmount;
    }

    public void setPaidAmount(double PaidAmount) {
        this.PaidAmount = PaidAmount;
    }

    public double getDebtsAmount() {
        return DebtsAmount;
    }

    public void setDebtsAmount(double DebtsAmount) {
        this.DebtsAmount = DebtsAmount;
    }
}
