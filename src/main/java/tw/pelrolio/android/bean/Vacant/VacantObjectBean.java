/*
 * Holds one standard row for an object under a task and point, covering identifiers, check text,
 * result, risk level codes with their names, score values and a sort key, plus a checked flag.
 * Every member is reached through a getter and setter that reads or writes the field directly, and
 * no values are derived.
 */
package tw.pelrolio.android.bean.Vacant;

/**
 * Unlike VacantBean, VacantCountBean and VacantRoomBean, this class does not implement
 * Serializable. Putting it in a serialized graph, for example through VacantObject's list, needs
 * that changed first.
 */
public class VacantObjectBean {
    private String TsId;
    private String TpId;
    private String TaskId;
    private String PointId;
    private String ObjId;
    private String ObjName;
    private String StandardId;
    private String StandardCode;
    private String CheckStandard;
    private String TaskResult;
    private String ProfessionalName;
    /**
     * Each risk level is stored twice, as a code string and as a matching name string. Nothing
     * here keeps the code and its name in step, so setters must update both.
     */
    private String MaximumRiskLevel;
    private String MaximumRiskLevelName;
    private String RiskLevel;
    private String RiskLevelName;
    /**
     * Coefficient and the score fields are doubles, stored as given, with no computation between
     * them in this class.
     */
    private double Coefficient;
    private double OccupiedScore;
    private double Score;
    private double UnqualifiedDeduction;
    private double RiskDeduction;

    /**
     * A long sort key. Ordering by it happens outside this class; nothing here compares or sorts.
     */
    private long Sort;
    /**
     * Defaults to false. It is exposed through isChecked and setChecked rather than a getter named
     * after the field.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getTsId() {
        return TsId;
    }

    public void setTsId(String tsId) {
        TsId = tsId;
    }

    public String getTpId() {
        return TpId;
    }

    public void setTpId(String tpId) {
        TpId = tpId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        PointId = pointId;
    }

    public String getObjId() {
        return ObjId;
    }

    public void setObjId(String objId) {
        ObjId = objId;
    }

    public String getObjName() {
        return ObjName;
    }

    public void setObjName(String objName) {
        ObjName = objName;
    }

    public String getStandardId() {
        return StandardId;
    }

    public void setStandardId(String standardId) {
        StandardId = standardId;
    }

    public String getStandardCode() {
        return StandardCode;
    }

    public void setStandardCode(String standardCode) {
        StandardCode = standardCode;
    }

    public String getCheckStandard() {
        return CheckStandard;
    }

    public void setCheckStandard(String checkStandard) {
        CheckStandard = checkStandard;
    }

    public String getTaskResult() {
        return TaskResult;
    }

    public void setTaskResult(String taskResult) {
        TaskResult = taskResult;
    }

    public String getProfessionalName() {
        return ProfessionalName;
    }

    public void setProfessionalName(String professionalName) {
        ProfessionalName = professionalName;
    }

    public String getMaximumRiskLevel() {
        return MaximumRiskLevel;
    }

    public void setMaximumRiskLevel(String maximumRiskLevel) {
        MaximumRiskLevel = maximumRiskLevel;
    }

    public String getMaximumRiskLevelName() {
        return MaximumRiskLevelName;
    }

    public void setMaximumRiskLevelName(String maximumRiskLevelName) {
        MaximumRiskLevelName = maximumRiskLevelName;
    }

    public String getRiskLevel() {
        return RiskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        RiskLevel = riskLevel;
    }

    public String getRiskLevelName() {
        return RiskLevelName;
    }

    public void setRiskLevelName(String riskLevelName) {
        RiskLevelName = riskLevelName;
    }

    public double getCoefficient() {
        return Coefficient;
    }

    public void setCoefficient(double coefficient) {
        Coefficient = coefficient;
    }

    public double getOccupiedScore() {
        return OccupiedScore;
    }

    public void setOccupiedScore(double occupiedScore) {
        OccupiedScore = occupiedScore;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }

    public double getUnqualifiedDeduction() {
        return UnqualifiedDeduction;
    }

    public void setUnqualifiedDeduction(double unqualifiedDeduction) {
        UnqualifiedDeduction = unqualifiedDeduction;
    }

    public double getRiskDeduction() {
        return RiskDeduction;
    }

    public void setRiskDeduction(double riskDeduction) {
        RiskDeduction = riskDeduction;
    }

    public long getSort() {
        return Sort;
    }

    public void setSort(long sort) {
        Sort = sort;
    }
}
