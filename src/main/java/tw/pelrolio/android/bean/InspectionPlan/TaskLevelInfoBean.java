/*
 * Describes one level of a task: its id and name, an int IsScore flag, and a list of check roles.
 * Each role is a code and a name held in the nested CheckRolesBean. The list is stored and
 * returned as the same reference and is null until set, so changes made through getCheckRoles()
 * show on this object.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import java.util.List;

/**
 * 提交巡查信息
 */

public class TaskLevelInfoBean {
    /**
     * LevelId : 65460337-59C7-1611-40D1-2CA2AD5558BF
     * LevelName : 【无结果】
     * IsScore : 0
     * CheckRoles : [{"RoleCode":"","RoleName":""}]
     */

    private String LevelId;
    private String LevelName;
    /**
     * IsScore is an int rather than a boolean; the sample shows 0, and no range is enforced here.
     */
    private int IsScore;
    private List<CheckRolesBean> CheckRoles;

    public String getLevelId() {
        return LevelId;
    }

    public void setLevelId(String LevelId) {
        this.LevelId = LevelId;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String LevelName) {
        this.LevelName = LevelName;
    }

    public int getIsScore() {
        return IsScore;
    }

    public void setIsScore(int IsScore) {
        this.IsScore = IsScore;
    }

    public List<CheckRolesBean> getCheckRoles() {
        return CheckRoles;
    }

    public void setCheckRoles(List<CheckRolesBean> CheckRoles) {
        this.CheckRoles = CheckRoles;
    }

    /**
     * Being static, a role can be created on its own without an enclosing level instance.
     */
    public static class CheckRolesBean {
        private String RoleCode;
        private String RoleName;

        public String getRoleCode() {
            return RoleCode;
        }

        public void setRoleCode(String RoleCode) {
            this.RoleCode = RoleCode;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }
    }
}
