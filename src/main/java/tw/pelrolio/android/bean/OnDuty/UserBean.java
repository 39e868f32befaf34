/*
 * Holds a user's code, name and mobile number as strings, with plain getters and setters.
 */
package tw.pelrolio.android.bean.OnDuty;

public class UserBean {
    /**
     * No field is validated or formatted, and each stays null until it is set.
     */
    private String UserCode,UserName,MobileTel;

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getMobileTel() {
        return MobileTel;
    }

    public void setMobileTel(String mobileTel) {
        MobileTel = mobileTel;
    }
}
