/*
 * Holds one post of the user: department name, role name and system role name, all strings with
 * getters only.
 */
package tw.pelrolio.android.bean.User;

/**
 * 用户岗位
 */
public class UserRoleBean {
    private String DepName;
    private String RoleName;
    private String SysRoleName;

    public String getDepName() {
        return DepName;
    }

    public String getRoleName() {
        return RoleName;
    }

    public String getSysRoleName() {
        return SysRoleName;
    }
}
