/*
 * Holds one standard item checked at a point of a pest task as a serializable value object. It
 * carries identifiers linking the item to the task, the point and the element, the standard's text
 * and classification, risk levels as separate code and name pairs, and scoring figures. Every
 * score is a plain float copied in as given; nothing here computes CompositeScore or the
 * deductions from the other fields. The 23-argument constructor sets every field except isChecked,
 * which stays false until setChecked is called.
 */
package tw.pelrolio.android.bean.Pest;

import java.io.Serializable;

public class PestStandard implements Serializable {
    private Long dbId; /* ID */
    private String TsId;/* 任务标准项目ID */
    private String TaskId;/* 任务id */
    private String PointId;/* 点位ID */
    private String ObjId;/* 要素ID */
    private String ObjName;/* 要素名称 */
    private String StandardId;/* 标准ID */
    private String StandardCode;/* 标准编号 */
    private String CheckStandard;/* 验收标准 */
    private String ProfessionalName; /* 专业名称 */
    private float OccupiedScore;/* 占用积分 */
    /**
     * Each risk level is stored as a code and a name in separate fields, and nothing keeps a pair
     * consistent, so callers that change one must update the other.
     */
    private String MaximumRiskLevel;/* 最高风险等级 */
    private String MaximumRiskLevelName;/* 最高风险等级名称 */
    private String RiskLevel;/* 风险等级 */
    private String RiskLevelName; /* 风险等级名称*/
    private float Coefficient;/* 系数 */
    private String TaskResult;/* 任务结果 */
    /**
     * Plain stored value with no range check, like the other float scores.
     */
    private float Score;
    private float UnqualifiedDeduction;/* 不合格扣分 */
    private float RiskDeduction;/* 风险扣分 */
    /**
     * Not derived here from Score, UnqualifiedDeduction, RiskDeduction or Coefficient; whatever
     * value the constructor or setter receives is kept as is.
     */
    private float CompositeScore;/* 综合分 */
    private String TpId;
    /**
     * A long here, while the point's Sort is an int, so copying between the two classes needs a
     * cast.
     */
    private long Sort;
    /**
     * Not a constructor parameter, so it defaults to false on both constructors and changes only
     * through setChecked.
     */
    private boolean isChecked;


    /**
     * Assigns all 23 arguments to their fields in the declared order. Long runs of String and
     * float parameters sit next to each other, so swapped arguments still compile and callers must
     * match this order exactly.
     */
    public PestStandard(Long dbId, String tsId, String taskId, String pointId, String objId, String objName,
                         String standardId, String standardCode, String checkStandard, String professionalName,
                         float occupiedScore, String maximumRiskLevel, String maximumRiskLevelName, String riskLevel,
                         String riskLevelName, float coefficient, String taskResult, float score, float unqualifiedDeduction,
                         float riskDeduction, float compositeScore, String tpId, long sort) {
        this.dbId = dbId;
        TsId = tsId;
        TaskId = taskId;
        PointId = pointId;
        ObjId = objId;
        ObjName = objName;
        StandardId = standardId;
        StandardCode = standardCode;
        CheckStandard = checkStandard;
        ProfessionalName = professionalName;
        OccupiedScore = occupiedScore;
        MaximumRiskLevel = maximumRiskLevel;
        MaximumRiskLevelName = maximumRiskLevelName;
        RiskLevel = riskLevel;
        RiskLevelName = riskLevelName;
        Coefficient = coefficient;
        TaskResult = taskResult;
        Score = score;
        UnqualifiedDeduction = unqualifiedDeduction;
        RiskDeduction = riskDeduction;
        CompositeScore = compositeScore;
        TpId = tpId;
        Sort = sort;
    }

    /**
     * Leaves every object field null, every number zero and isChecked false, for callers that fill
     * the item through setters.
     */
    public PestStandard() {}

    /**
     * Named in the usual boolean style, so bean tools see the property as checked rather than
     * isChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getTpId() {
        return TpId;
    }

    public void setTpId(String tpId) {
        TpId = tpId;
    }

    /**
     * Returns the stored value as last set; changing Score or the deductions does not update it.
     */
    public float getCompositeScore() {
        return CompositeScore;
    }

    public void setCompositeScore(float compositeScore) {
        CompositeScore = compositeScore;
    }

    public float getRiskDeduction() {
        return RiskDeduction;
    }

    public void setRiskDeduction(float riskDeduction) {
        RiskDeduction = riskDeduction;
    }

    public float getUnqualifiedDeduction() {
        return UnqualifiedDeduction;
    }

    public void setUnqualifiedDeduction(float unqualifiedDeduction) {
        UnqualifiedDeduction = unqualifiedDeduction;
    }

    public float getScore() {
        return Score;
    }

    public void setScore(float score) {
        Score = score;
    }

    public String getTaskResult() {
        return TaskResult;
    }

    public void setTaskResult(String taskResult) {
        TaskResult = taskResult;
    }

    public float getCoefficient() {
        return Coefficient;
    }

    public void setCoefficient(float coefficient) {
        Coefficient = coefficient;
    }

    public String getRiskLevelName() {
        return RiskLevelName;
    }

    public void setRiskLevelName(String riskLevelName) {
        RiskLevelName = riskLevelName;
    }

    public String getRiskLevel() {
        return RiskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        RiskLevel = riskLevel;
    }

    public String getMaximumRiskLevelName() {
        return MaximumRiskLevelName;
    }

    public void setMaximumRiskLevelName(String maximumRiskLevelName) {
        MaximumRiskLevelName = maximumRiskLevelName;
    }

    public String getMaximumRiskLevel() {
        return MaximumRiskLevel;
    }

    public void setMaximumRiskLevel(String maximumRiskLevel) {
        MaximumRiskLevel = maximumRiskLevel;
    }

    public float getOccupiedScore() {
        return OccupiedScore;
    }

    public void setOccupiedScore(float occupiedScore) {
        OccupiedScore = occupiedScore;
    }

    public String getProfessionalName() {
        return ProfessionalName;
    }

    public void setProfessionalName(String professionalName) {
        ProfessionalName = professionalName;
    }

    public String getCheckStandard() {
        return CheckStandard;
    }

    public void setCheckStandard(String checkStandard) {
        CheckStandard = checkStandard;
    }

    public String getStandardCode() {
        return StandardCode;
    }

    public void setStandardCode(String standardCode) {
        StandardCode = standardCode;
    }

    public String getStandardId() {
        return StandardId;
    }

    public void setStandardId(String standardId) {
        StandardId = standardId;
    }

    public String getObjName() {
        return ObjName;
    }

    public void setObjName(String objName) {
        ObjName = objName;
    }

    public String getObjId() {
        return ObjId;
    }

    public void setObjId(String objId) {
        ObjId = objId;
    }

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        PointId = pointId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getTsId() {
        return TsId;
    }

    public void setTsId(String tsId) {
        TsId = tsId;
    }

    /**
     * Can return null because dbId is boxed, so unboxing the result needs a null check.
     */
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public long getSort() {
        return Sort;
    }

    /**
     * Takes a long to match the field; an int argument widens without loss.
     */
    public void setSort(long sort) {
        Sort = sort;
    }
}
