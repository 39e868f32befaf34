package tw.pelrolio.android.bean.DailyWork;

/**
 * Holds one user entry with contact, department and role text plus a selection flag, all as plain
 * fields behind getter and setter pairs.
 */
public class FilterBean {

    private String UserCode;
    private String UserName;
    private String MobileTel;
    private String DepName;
    private String RoleName;
    /**
     * Not initialised explicitly, so it starts false by the Java default; it changes only through
     * setSelect and is independent of the other fields.
     */
    private boolean isSelect;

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

    public String getDepName() {
        return DepName;
    }

    public void setDepName(String depName) {
        DepName = depName;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
