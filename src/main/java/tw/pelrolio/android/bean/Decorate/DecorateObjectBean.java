/*
 * Describes one check item for an object at an inspection point as a Serializable bean. It holds
 * the ids that link the item to a task, a point, an object and a standard, the standard's code and
 * text, the task result, the profession, risk levels with their names, and the scoring numbers:
 * coefficient, base score, score and two deductions. It also carries a checked flag, a sort key
 * and a HasAddRect value. Each setter stores its value unchanged and no score is computed here, so
 * the numeric fields agree with one another only if whoever fills them keeps them consistent.
 */
package tw.pelrolio.android.bean.Decorate;

import java.io.Serializable;

/**
 * 对象实体
 */
public class DecorateObjectBean implements Serializable {

    private String TsId;

    public String getTsId() {
        return TsId;
    }

    public void setTsId(String value) {
        TsId = value;
    }

    private String TpId;

    public String getTpId() {
        return TpId;
    }

    /**
     * 任务记录类型
     */
    public void setTpId(String value) {
        TpId = value;
    }

    /**
     * 任务id
     */
    private String TaskId;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String value) {
        TaskId = value;
    }

    /**
     * 点ID
     */
    private String PointId;

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String value) {
        PointId = value;
    }

    /**
     * 对象ID
     */
    private String ObjId;

    public String getObjId() {
        return ObjId;
    }

    public void setObjId(String value) {
        ObjId = value;
    }

    /**
     * 对象名称
     */
    private String ObjName;

    public String getObjName() {
        return ObjName;
    }

    public void setObjName(String value) {
        ObjName = value;
    }

    /**
     * 标准ID
     */
    private String StandardId;

    public String getStandardId() {
        return StandardId;
    }

    public void setStandardId(String value) {
        StandardId = value;
    }

    /**
     * 标准编号
     */
    private String StandardCode;

    public String getStandardCode() {
        return StandardCode;
    }

    public void setStandardCode(String value) {
        StandardCode = value;
    }

    /**
     * 检查标准
     */
    private String CheckStandard;

    public String getCheckStandard() {
        return CheckStandard;
    }

    public void setCheckStandard(String value) {
        CheckStandard = value;
    }

    /**
     * 任务结果
     */
    private String TaskResult;

    /**
     * TaskResult is free text as set; nothing here limits it to particular values.
     */
    public String getTaskResult() {
        return TaskResult;
    }

    public void setTaskResult(String value) {
        TaskResult = value;
    }

    /**
     * 专业
     */
    private String ProfessionalName;

    public String getProfessionalName() {
        return ProfessionalName;
    }

    public void setProfessionalName(String value) {
        ProfessionalName = value;
    }

    /**
     * 最大风险等级
     */
    private String MaximumRiskLevel;

    /**
     * Risk levels are kept as strings beside their display names. The maximum pair and the current
     * pair are set independently, so a level and its name can disagree if only one of them is
     * updated.
     */
    public String getMaximumRiskLevel() {
        return MaximumRiskLevel;
    }

    public void setMaximumRiskLevel(String value) {
        MaximumRiskLevel = value;
    }

    /**
     * 最大风险等级名称
     */
    private String MaximumRiskLevelName;

    public String getMaximumRiskLevelName() {
        return MaximumRiskLevelName;
    }

    public void setMaximumRiskLevelName(String value) {
        MaximumRiskLevelName = value;
    }

    /**
     * 风险等级
     */
    private String RiskLevel;

    public String getRiskLevel() {
        return RiskLevel;
    }

    public void setRiskLevel(String value) {
        RiskLevel = value;
    }

    /**
     * 风险等级名称
     */
    private String RiskLevelName;

    public String getRiskLevelName() {
        return RiskLevelName;
    }

    public void setRiskLevelName(String value) {
        RiskLevelName = value;
    }

    /**
     * 系数
     */
    private double Coefficient;

    /**
     * The scoring values are primitive doubles, so any that the data leaves unset read as 0.0.
     * Score is not recalculated from Coefficient, OccupiedScore or the deductions.
     */
    public double getCoefficient() {
        return Coefficient;
    }

    public void setCoefficient(double value) {
        Coefficient = value;
    }

    /**
     * 基数 OccupiedScore
     */
    private double OccupiedScore;

    public double getOccupiedScore() {
        return OccupiedScore;
    }

    public void setOccupiedScore(double value) {
        OccupiedScore = value;
    }

    /**
     * 分数
     */
    private double Score;

    public double getScore() {
        return Score;
    }

    public void setScore(double value) {
        Score = value;
    }

    /**
     * 不合格扣分
     */
    private double UnqualifiedDeduction;

    public double getUnqualifiedDeduction() {
        return UnqualifiedDeduction;
    }

    public void setUnqualifiedDeduction(double value) {
        UnqualifiedDeduction = value;
    }

    /**
     * 风险扣分
     */
    private double RiskDeduction;

    public double getRiskDeduction() {
        return RiskDeduction;
    }

    public void setRiskDeduction(double value) {
        RiskDeduction = value;
    }

    /**
     * Starts false for each new instance and changes only through setChecked.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Sort is a long, unlike the int fields in this bean. It defaults to 0 when unset, so items
     * that never receive a sort value all share the same key.
     */
    private long Sort;

    public long getSort() {
        return Sort;
    }

    public void setSort(long sort) {
        Sort = sort;
    }

    private int HasAddRect;

    /**
     * HasAddRect is a primitive int, so it reads 0 until it is set.
     */
    public int getHasAddRect() {
        return HasAddRect;
    }

    public void setHasAddRect(int value) {
        HasAddRect = value;
    }
}
