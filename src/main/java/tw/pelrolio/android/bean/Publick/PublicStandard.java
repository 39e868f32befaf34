/*
 * Holds one inspection standard checked at a patrol point as a serializable bean, carrying its
 * identifiers, its standard text, its risk levels and several float score figures. The 24-argument
 * constructor sets every field except isChecked. That field is read and written only through
 * isChecked and setChecked, so it starts false on every new object. The object also holds TaskId,
 * PointId and TpId strings of the same kinds that PublicPointBean carries. Sort here is a long,
 * where the point's Sort is an int.
 */
package tw.pelrolio.android.bean.Publick;

import java.io.Serializable;

public class PublicStandard implements Serializable {
    /**
     * Starts false; the full constructor takes its value as the last argument, and it is read
     * through getIsDiscard rather than an is-prefixed getter.
     */
    private boolean isDiscard = false;

    /**
     * Boxed Long, so it may be null, for instance after the empty constructor.
     */
    private Long dbId;
    private String TsId;//	任务标准主键

    private String TaskId;//	任务主键

    private String PointId;//	巡更点主键

    private String ObjId;//	巡更对象主键

    private String ObjName;//	巡更对象名称

    private String StandardId;//	标准主键

    private String StandardCode;//	标准编码

    private String CheckStandard;//	检查标准

    private String ProfessionalName;//	专业名称

    /**
     * The score fields are plain floats stored as given; no method here computes one from another,
     * so any relation between them is kept by whoever sets them.
     */
    private float OccupiedScore;//	分配分数

    private String MaximumRiskLevel;//最高风险等级

    private String MaximumRiskLevelName;//	最高风险等级名称
    /**
     * The current risk level code and name sit beside the maximum ones; nothing here checks the
     * current level against the maximum.
     */
    private String RiskLevel;//当前风险等级代码
    private String RiskLevelName;//	当前风险等级名称

    private float Coefficient;//	风险等级系数

    private String TaskResult;//	结果

    private float Score;//	分数

    private float UnqualifiedDeduction;//	不合格扣分

    private float RiskDeduction;//	风险系数扣分

    private float CompositeScore;//	综合得分

    private String TpId;//	任务中间表主键
    private long Sort;
    /**
     * Not a constructor parameter and not tied to isDiscard; it reads false on every new object
     * until setChecked(true).
     */
    private boolean isChecked;

    public PublicStandard() {
    }


    /**
     * Arguments must come in field declaration order from dbId to Sort, with isDiscard, which is
     * declared first, passed last. Several neighbouring parameters share String or float types, so
     * a swap compiles without warning.
     */
    public PublicStandard(Long dbId, String tsId, String taskId, String pointId, String objId, String objName,
                          String standardId, String standardCode, String checkStandard, String professionalName, float occupiedScore,
                          String maximumRiskLevel, String maximumRiskLevelName, String riskLevel, String riskLevelName, float coefficient,
                          String taskResult, float score, float unqualifiedDeduction, float riskDeduction, float compositeScore,
                          String tpId, long Sort, boolean isDiscard) {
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
        // The parameter is named Sort like the field, so this is required; without it the
        // assignment would write the parameter to itself and leave the field at 0.
        this.Sort = Sort;
        this.isDiscard = isDiscard;
    }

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

    public long getSort() {
        return Sort;
    }

    /**
     * As in the constructor, the parameter shadows the field, so only this.Sort reaches the field.
     */
    public void setSort(long Sort) {
        this.Sort = Sort;
    }

    public boolean getIsDiscard() {
        return isDiscard;
    }

    public void setIsDiscard(boolean discard) {
        isDiscard = discard;
    }

}
