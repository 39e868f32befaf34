/*
 * Carries a role's code and display name as two independently settable strings, with plain getters
 * and setters and no validation or defaults.
 */
package tw.pelrolio.android.bean.Quality;

public class RoleBean {


    /**
     * RoleCode (string, optional): 代码 ,
     * RoleName (string, optional): 名称
     */
    private String RoleCode;
    private String RoleName;

    public String getRoleCode() { return RoleCode; }
    public void setRoleCode(String value) { this.RoleCode = value; }

    public String getRoleName() { return RoleName; }
    public void setRoleName(String value) { this.RoleName = value; }
}
