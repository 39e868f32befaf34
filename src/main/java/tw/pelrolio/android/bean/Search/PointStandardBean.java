/*
 * Plain holder for one check standard: five String fields, among them a code, the standard text
 * and a score, with getters and setters that assign and return directly.
 */
package tw.pelrolio.android.bean.Search;

public class PointStandardBean {
    private String Code;
    private String CheckStandard;
    /**
     * Score is a String, so callers must parse it before doing arithmetic; a null value makes that
     * parse throw.
     */
    private String Score;
    private String Professional;
    private String TaskType;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getCheckStandard() {
        return CheckStandard;
    }

    public void setCheckStandard(String checkStandard) {
        CheckStandard = checkStandard;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getProfessional() {
        return Professional;
    }

    public void setProfessional(String professional) {
        Professional = professional;
    }

    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String taskType) {
        TaskType = taskType;
    }
}
