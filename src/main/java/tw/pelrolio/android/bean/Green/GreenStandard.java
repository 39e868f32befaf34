/*
 * Holds one check standard as applied to a task, point and object: its code and text, its risk
 * levels, and the scores and deductions recorded for it, each as a mutable field with a getter and
 * setter. CompositeScore, Score, UnqualifiedDeduction and RiskDeduction are stored exactly as
 * given; nothing here computes one from the others or from Coefficient. The long constructor fills
 * 23 of the 24 fields, leaving the checked flag false.
 */
package tw.pelrolio.android.bean.Green;

import java.io.Serializable;

/**
 * Serializable with the default computed version ID, so changing the set of fields breaks reading
 * instances serialized before the change. isChecked is not transient and is written along with the
 * rest.
 */
public class GreenStandard implements Serializable {

    /**
     * Takes twenty-three positional arguments in an order unlike the field declarations, with many
     * Strings and floats side by side. Swapping two of the same type, such as Score and
     * CompositeScore, compiles and stores each value in the wrong field. Sort comes last, as a
     * long.
     */
    public GreenStandard(Long dbId,String TsId,String TaskId, String PointId,String ObjId,String ObjName,String StandardId,String StandardCode
            , String CheckStandard,String ProfessionalName,float OccupiedScore, String MaximumRiskLevel,String MaximumRiskLevelName
            , String RiskLevel,String RiskLevelName,float Coefficient,String TaskResult,float Score,float UnqualifiedDeduction
            ,float RiskDeduction,float CompositeScore,String TpId,long Sort){
        this.dbId = dbId;
        this.TsId = TsId;
        this.TaskId = TaskId;
        this.PointId = PointId;
        this.ObjId = ObjId;
        this.ObjName = ObjName;
        this.StandardId = StandardId;
        this.StandardCode = StandardCode;
        this.CheckStandard = CheckStandard;
        this.ProfessionalName = ProfessionalName;
        this.OccupiedScore = OccupiedScore;
        this.MaximumRiskLevel = MaximumRiskLevel;
        this.MaximumRiskLevelName = MaximumRiskLevelName;
        this.RiskLevel = RiskLevel;
        this.RiskLevelName = RiskLevelName;
        this.Coefficient = Coefficient;
        this.TaskResult = TaskResult;
        this.Score = Score;
        this.UnqualifiedDeduction = UnqualifiedDeduction;
        this.RiskDeduction = RiskDeduction;
        this.CompositeScore = CompositeScore;
        this.TpId = TpId;
        this.Sort = Sort;
    }

    /**
     * Leaves the Strings and dbId null, the floats at 0.0, Sort at 0 and isChecked false until the
     * setters run.
     */
    public GreenStandard(){

    }

    /**
     * Neither constructor sets this, so it always starts false. Under JavaBeans naming, the getter
     * isChecked and setter setChecked expose it as the property checked.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private String TpId;

    public String getTpId() {
        return TpId;
    }

    public void setTpId(String tpId) {
        this.TpId = tpId;
    }

    /**
     * Floats hold about seven significant digits, so exact == comparisons between scores produced
     * by arithmetic can fail on rounding.
     */
    private float CompositeScore;

    public float getCompositeScore() {
        return CompositeScore;
    }

    public void setCompositeScore(float compositeScore) {
        this.CompositeScore = compositeScore;
    }

    private float RiskDeduction;

    public float getRiskDeduction() {
        return RiskDeduction;
    }

    public void setRiskDeduction(float riskDeduction) {
        this.RiskDeduction = riskDeduction;
    }

    private float UnqualifiedDeduction;

    public float getUnqualifiedDeduction() {
        return UnqualifiedDeduction;
    }

    public void setUnqualifiedDeduction(float unqualifiedDeduction) {
        this.UnqualifiedDeduction = unqualifiedDeduction;
    }

    private float Score;

    public float getScore() {
        return Score;
    }

    public void setScore(float score) {
        this.Score = score;
    }

    /**
     * A plain String, so any value, including null, is accepted without parsing.
     */
    private String TaskResult;

    public String getTaskResult() {
        return TaskResult;
    }

    public void setTaskResult(String taskResult) {
        this.TaskResult = taskResult;
    }

    private float Coefficient;

    public float getCoefficient() {
        return Coefficient;
    }

    public void setCoefficient(float coefficient) {
        this.Coefficient = coefficient;
    }

    private String RiskLevelName;

    public String getRiskLevelName() {
        return RiskLevelName;
    }

    public void setRiskLevelName(String riskLevelName) {
        this.RiskLevelName = riskLevelName;
    }

    /**
     * RiskLevel and RiskLevelName, like MaximumRiskLevel and its name below, are independent
     * Strings; setting a level does not update its name.
     */
    private String RiskLevel;

    public String getRiskLevel() {
        return RiskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.RiskLevel = riskLevel;
    }

    private String MaximumRiskLevelName;

    public String getMaximumRiskLevelName() {
        return MaximumRiskLevelName;
    }

    public void setMaximumRiskLevelName(String maximumRiskLevelName) {
        this.MaximumRiskLevelName = maximumRiskLevelName;
    }

    private String MaximumRiskLevel;

    public String getMaximumRiskLevel() {
        return MaximumRiskLevel;
    }

    public void setMaximumRiskLevel(String maximumRiskLevel) {
        this.MaximumRiskLevel = maximumRiskLevel;
    }

    private float OccupiedScore;

    public float getOccupiedScore() {
        return OccupiedScore;
    }

    public void setOccupiedScore(float occupiedScore) {
        this.OccupiedScore = occupiedScore;
    }

    private String ProfessionalName;
    public String getProfessionalName() {
        return ProfessionalName;
    }

    public void setProfessionalName(String professionalName) {
        this.ProfessionalName = professionalName;
    }

    private String CheckStandard;

    public String getCheckStandard() {
        return CheckStandard;
    }

    public void setCheckStandard(String checkStandard) {
        this.CheckStandard = checkStandard;
    }

    private String StandardCode;

    public String getStandardCode() {
        return StandardCode;
    }

    public void setStandardCode(String standardCode) {
        this.StandardCode = standardCode;
    }

    private String StandardId;

    public String getStandardId() {
        return StandardId;
    }

    public void setStandardId(String standardId) {
        this.StandardId = standardId;
    }

    private String ObjName;

    public String getObjName() {
        return ObjName;
    }

    public void setObjName(String objName) {
        this.ObjName = objName;
    }

    private String ObjId;

    public String getObjId() {
        return ObjId;
    }

    public void setObjId(String objId) {
        this.ObjId = objId;
    }

    private String PointId;

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        this.PointId = pointId;
    }

    private String TaskId;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        this.TaskId = taskId;
    }

    private String TsId;

    public String getTsId() {
        return TsId;
    }

    public void setTsId(String tsId) {
        this.TsId = tsId;
    }

    /**
     * A boxed Long, so it stays null under the no-argument constructor until set.
     */
    private Long dbId;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * A primitive long that defaults to 0; GreenPoint keeps its Sort as an int.
     */
    private long Sort;

    public long getSort() {
        return Sort;
    }

    public void setSort(long sort) {
        Sort = sort;
    }
}
