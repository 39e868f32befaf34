/*
 * Holds one user entry with an id, code, name, list of role strings and a click flag, exposed only
 * through getters and setters.
 */
package tw.pelrolio.android.bean.DailyWork;

import java.util.List;

public class TargetBean {

    private String Id;
    private String UserCode;
    private String UserName;
    private boolean isClick;
    /**
     * The setter keeps the caller's list and the getter returns it as is, so it stays null until
     * setRoleInfo is called.
     */
    private List<String> RoleInfo;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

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

    public List<String> getRoleInfo() {
        return RoleInfo;
    }

    public void setRoleInfo(List<String> roleInfo) {
        RoleInfo = roleInfo;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
