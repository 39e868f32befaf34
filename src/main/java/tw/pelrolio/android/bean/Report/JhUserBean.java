/*
 * Holds a user's code and name as a mutable pair with no validation; either stays null until its
 * setter is called.
 */
package tw.pelrolio.android.bean.Report;

/**
 * A user as listed by the server: login code and name.
 */
public class JhUserBean {
    private String UserCode;
    private String UserName;

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String UserCode) {
        this.UserCode = UserCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
}
