/*
 * Plain holder for a customer in the arrears search: a numeric id and a name, with unchecked
 * getters and setters.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

public class ArrearsCustBean {

    private long CustID;
    private String CustName;

    public long getCustID() {
        return CustID;
    }

    public void setCustID(long custID) {
        this.CustID = custID;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        this.CustName = custName;
    }

}
