/*
 * Customer ID and name, with no room fields. An unset ID reads as 0 and an unset name as null.
 */
package tw.pelrolio.android.bean.Linepayment;

public class UserNameBean {
    private long CustID;
    private String CustName;

    public long getCustID() {
        return CustID;
    }

    public void setCustID(long CustID) {
        this.CustID = CustID;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String CustName) {
        this.CustName = CustName;
    }
}
