/*
 * Holds one inspection record: a check standard applied at an inspection point of a task, with its
 * risk levels, scores and deductions. The class only stores values. Every getter returns its field
 * as it was set, and every setter overwrites it without checks, so any rule linking scores or IDs
 * lives with the callers. Objects are built either empty and then filled through setters, or in
 * one call through the all-fields constructor. Because the class is Serializable, instances can be
 * passed whole through Java serialization.
 */
package tw.pelrolio.android.bean.InspectionPlan.greendao;

import java.io.Serializable;

/**
 * 巡检点项目巡检表
 */

public class TaskStandard implements Serializable {
    /**
     * Selection flag; the full constructor does not take it, so every instance starts false until
     * setChecked is called.
     */
    private boolean isChecked;//是否被选中
    private String TsId;//巡检记录ID
    private String TaskId;//巡检任务（工单）ID
    private String PointId;//巡检点ID
    private String ObjId;//巡检项目ID
    private String ObjName;//巡检项目名称
    private String StandardId;//标准ID
    private String StandardCode;
    private String CheckStandard;
    private String ProfessionalName;
    /**
     * Scores and deductions are plain floats with no derivation in this class: CompositeScore is
     * not computed from Score, UnqualifiedDeduction or RiskDeduction, so whoever changes one of
     * them must also set the others.
     */
    private float OccupiedScore;
    private String MaximumRiskLevel;
    private String MaximumRiskLevelName;
    private String RiskLevel;
    private String RiskLevelName;
    private float Coefficient;
    /**
     * Stored as free text; no allowed values are checked here.
     */
    private String TaskResult;
    private float Score;
    private float UnqualifiedDeduction;
    private float RiskDeduction;
    private float CompositeScore;
    private String TpId;
    /**
     * Boxed so it can hold null when no id has been assigned; unlike the other fields, it comes
     * first in the full constructor.
     */
    private Long dbId;
    /**
     * False for objects made with the no-argument constructor; the full constructor always
     * overwrites it with its last argument.
     */
    private boolean isDiscard = false;
    /**
     * Primitive, so a new empty object holds 0 here rather than null.
     */
    private long Sort;

    public TaskStandard() {
    }

    /**
     * Assigns every field except isChecked from its arguments, in an order that differs from the
     * field order: dbId first, then the record fields, with sort and isDiscard last. Callers that
     * pass arguments by position must follow this order, because swapping two String or two float
     * arguments still compiles but stores the values in the wrong fields.
     */
    public TaskStandard(Long dbId, String tsId, String taskId, String pointId, String objId, String objName, String standardId, String standardCode, String checkStandard, String professionalName, float occupiedScore, String maximumRiskLevel, String maximumRiskLevelName, String riskLevel, String riskLevelName, float coefficient, String taskResult, float score, float unqualifiedDeduction, float riskDeduction, float compositeScore, String tpId, long sort, boolean isDiscard) {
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
        this.isDiscard = isDiscard;
    }

    /**
     * Under JavaBeans naming this accessor pair exposes the property as "checked", not
     * "isChecked".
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
     * May return null, so unboxing the result into a long without a check throws
     * NullPointerException.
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

    public void setSort(long sort) {
        Sort = sort;
    }

    /**
     * Named getIsDiscard rather than isDiscard, so JavaBeans introspection reports the property as
     * "isDiscard"; renaming this pair changes the property name seen by code that looks it up by
     * reflection.
     */
    public boolean getIsDiscard() {
        return isDiscard;
    }

    public void setIsDiscard(boolean discard) {
        isDiscard = discard;
    }

}
