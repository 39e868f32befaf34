/*
 * Models one check standard applied to an object at a task point as a serializable bean. It holds
 * ids linking task, point and object, the standard's code and text, the specialty, and risk levels
 * with their names. Float fields hold the total score, coefficient, score, deductions and
 * composite score, alongside a sort order and a selection flag. It only stores values: no method
 * computes one score from another, so whoever sets Score, the deductions and CompositeScore keeps
 * any relation among them. The long constructor sets every field except isChecked.
 */
package tw.pelrolio.android.bean.Secure;

import java.io.Serializable;

/**
 * 安全检查标准table model
 */
public class SecureStandard implements Serializable {

    /**
     * Boxed Long, null after the no-argument constructor until setDbId or the full constructor
     * assigns it.
     */
    private Long dbId;
    /**
     * 主键
     */
    private String TsId;
    /**
     * 外键
     */
    private String TaskId;
    /**
     * 外键
     */
    private String PointId;
    /**
     * 检查对象
     */
    private String ObjId;
    /**
     * 检查对象名称
     */
    private String ObjName;
    /**
     * 检查标准
     */
    private String StandardId;
    /**
     * 检查标准
     */
    private String StandardCode;
    /**
     * 检查标准
     */
    private String CheckStandard;
    /**
     * 所属专业
     */
    private String ProfessionalName;
    /**
     * 检查标准总分
     */
    private float OccupiedScore;
    /**
     * 最高风险等级
     */
    private String MaximumRiskLevel;
    /**
     * 最高风险等级名称
     */
    private String MaximumRiskLevelName;
    /**
     * 风险等级
     */
    private String RiskLevel;
    /**
     * 风险等级名称
     */
    private String RiskLevelName;
    /**
     * 系数
     */
    private float Coefficient;
    /**
     * 检查结果
     */
    private String TaskResult;
    /**
     * 得分
     */
    private float Score;
    /**
     * 不合格扣分
     */
    private float UnqualifiedDeduction;
    /**
     * 风险扣分
     */
    private float RiskDeduction;
    /**
     * 综合得分
     */
    private float CompositeScore;
    /**
     * SecurePoint also carries a TpId; nothing in either class checks that the two match.
     */
    private String TpId;

    /**
     * 排序
     */
    private long Sort;

    /**
     * 是否选中
     */
    private boolean isChecked;

    /**
     * Copies twenty-three arguments positionally with no checks. Score, unqualifiedDeduction,
     * riskDeduction and compositeScore are four consecutive floats, so swapping any two of them
     * compiles silently. The Sort parameter shadows the field, hence this.Sort. isChecked is not a
     * parameter and starts false.
     */
    public SecureStandard(Long dbId, String tsId, String taskId,
                          String pointId, String objId, String objName,
                          String standardId, String standardCode,
                          String checkStandard, String professionalName,
                          float occupiedScore, String maximumRiskLevel,
                          String maximumRiskLevelName, String riskLevel,
                          String riskLevelName, float coefficient,
                          String taskResult, float score,
                          float unqualifiedDeduction, float riskDeduction,
                          float compositeScore, String tpId, long Sort) {
        super();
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
        this.Sort = Sort;
    }

    /**
     * Omits the explicit super() call the other constructors make, which has the same effect.
     * Floats start at 0, Sort at 0L and isChecked at false, and all Strings and dbId are null.
     */
    public SecureStandard() {
    }


    public boolean isChecked() {
        return isChecked;
    }

    /**
     * isChecked is not among the constructor's inputs, so this setter is the only way to mark a
     * standard selected.
     */
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getTpId() {
        return TpId;
    }

    public void setTpId(String tpId) {
        TpId = tpId;
    }

    public float getCompositeScore() {
        return CompositeScore;
    }

    /**
     * Changing Score or a deduction later leaves this value stale unless it is set again here.
     */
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

    /**
     * Stored as a String; the class places no limit on which result values are accepted.
     */
    public void setTaskResult(String taskResult) {
        TaskResult = taskResult;
    }

    public float getCoefficient() {
        return Coefficient;
    }

    /**
     * Accepts any float, including 0 or negative values; this class never multiplies anything by
     * it.
     */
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

    /**
     * Floats hold scores in binary, so a value such as 0.1 is approximate; compare scores with a
     * tolerance rather than ==.
     */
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
     * A long, unlike the int Sort on SecurePoint, so copying a value from here into
     * SecurePoint.setSort needs an explicit narrowing cast.
     */
    public void setSort(long sort) {
        Sort = sort;
    }

}
