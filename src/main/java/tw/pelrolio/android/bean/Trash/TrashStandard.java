/*
 * Holds one check standard of a task as a serializable bean. It keeps identifiers that tie it to a
 * task and point, the standard's text and risk levels, several float score figures and a checked
 * flag that lies outside the full constructor. No method here computes anything: every score,
 * including the composite one, is whatever the caller stores. Any relation between Score, the two
 * deductions and CompositeScore must therefore be kept by the code that sets them.
 */
package tw.pelrolio.android.bean.Trash;

import java.io.Serializable;

/**
 * Every field is a primitive, a Long or a String, so an instance serializes with no extra
 * requirements, including when it sits in TrashPoint's Standards list.
 */
public class TrashStandard implements Serializable {
    private Long dbId;
    private String TsId;//编号
    private String TaskId;//任务编号
    /**
     * PointId, TaskId and TpId are stored as given; nothing here checks that they match the owning
     * TrashPoint's fields of the same names.
     */
    private String PointId;
    private String ObjId;//检查项编号
    private String ObjName;//检查项
    private String StandardId;//标准编号
    private String StandardCode;//标准
    private String CheckStandard;//检查标准
    private String ProfessionalName;//专业名称
    /**
     * With the no-arg constructor, the float scores start at 0.0f, so an unset score cannot be
     * told apart from a real zero.
     */
    private float OccupiedScore;//占分
    private String MaximumRiskLevel;//最大风险级别值
    private String MaximumRiskLevelName;//最大风险级别
    private String RiskLevel;//风险级别值
    private String RiskLevelName;//风险级别
    private float Coefficient;//系数
    private String TaskResult;//结果
    private float Score;
    private float UnqualifiedDeduction;
    private float RiskDeduction;
    private float CompositeScore;//最终得分
    private String TpId;
    /**
     * A long here, while TrashPoint keeps its sort as an int, so moving a value from this class
     * into that one needs a narrowing cast.
     */
    private long Sort;
    /**
     * The full constructor does not set this, so objects built either way start false until
     * setChecked is called.
     */
    private boolean isChecked;

    /**
     * Argument order follows the field declarations from dbId through Sort and leaves out
     * isChecked. Many neighbouring parameters share the String or float type, so swapped arguments
     * compile without error.
     */
    public TrashStandard(Long dbId, String tsId, String taskId, String pointId, String objId,
                         String objName, String standardId, String standardCode,
                         String checkStandard, String professionalName, float occupiedScore,
                         String maximumRiskLevel, String maximumRiskLevelName, String riskLevel,
                         String riskLevelName, float coefficient, String taskResult, float score,
                         float unqualifiedDeduction, float riskDeduction, float compositeScore,
                         String tpId, long sort) {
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

    public TrashStandard() {
    }

    /**
     * A boolean getter named isChecked with setter setChecked, so bean-style tools see a property
     * called checked rather than isChecked.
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

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Returns the stored value unchanged; nothing in this class sorts standards by it.
     */
    public long getSort() {
        return Sort;
    }

    public void setSort(long sort) {
        Sort = sort;
    }


}
