/*
 * Holds one selectable customer as an ID string and a name string, read through getters only.
 */
package tw.pelrolio.android.bean.Search;

/**
 * Description: 客户选择bean
 */

public class CustInfoBean {
    private String CustID;
    private String CustName;

    public String getCustID() {
        return CustID;
    }

    public String getCustName() {
        return CustName;
    }
}
