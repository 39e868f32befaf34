/*
 * Holds a template id, duty point and role name as strings, with plain getters and setters and no
 * checks.
 */
package tw.pelrolio.android.bean.OnDuty;

public class PostBean {
    /**
     * All three stay null until they are set.
     */
    private String TemplateId,DutyPoint,RoleName;

    public String getTemplateId() {
        return TemplateId;
    }

    public void setTemplateId(String templateId) {
        TemplateId = templateId;
    }

    public String getDutyPoint() {
        return DutyPoint;
    }

    public void setDutyPoint(String dutyPoint) {
        DutyPoint = dutyPoint;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }
}
