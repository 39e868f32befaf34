/*
 * Holds one assessment standard applied to a device at an inspection point, with its risk levels,
 * pass or fail result and the scores and deductions recorded against it, as a Serializable bean.
 * Instances come from the long constructor or from the no-argument one followed by setters;
 * isChecked is never a constructor argument and starts false either way. The class stores each
 * score as given and computes none of them, so CompositeScore is not derived here from Score,
 * UnqualifiedDeduction or RiskDeduction.
 */
package tw.pelrolio.android.bean.Ambient;

import java.io.Serializable;

/**
 * 环境保洁(绩效考核设备点)巡检点检查项目清单
 */
public class AmbientStandard implements Serializable {

	/** 对应到数据库的主键 */
	private Long dbId;
	/** 环境保洁(绩效考核设备点)模板任务巡检点编号 */
	private String TsId;
	/** 环境保洁(绩效考核设备点)模板任务编号 */
	private String TaskId;

	/**
	 * TpId has no field note; the long constructor takes it as its second-to-last argument, well
	 * away from taskId and pointId.
	 */
	private String TpId;
	/** 环境保洁(绩效考核设备点)巡检点编号 */
	private String PointId;
	/** 环境保洁(绩效考核设备点)设备编号 */
	private String ObjId;
	/** 环境保洁(绩效考核设备点)设备名称 */
	private String ObjName;
	/** 环境保洁(绩效考核设备点)设备绩效考核评审标准编号 */
	private String StandardId;
	/** 环境保洁(绩效考核设备点)设备绩效考核评审标准编码 */
	private String StandardCode;
	/** 环境保洁(绩效考核设备点)设备绩效考核评审标准名称 */
	private String CheckStandard;
	/** 专业名称 */
	private String ProfessionalName;
	/** 所占总分 */
	private float OccupiedScore;
	/** 最大风险等级编号 */
	private String MaximumRiskLevel;
	/** 最大风险等级名称 */
	private String MaximumRiskLevelName;
	/** 发现项目的风险等级编号 */
	private String RiskLevel;
	/** 发现项目的风险等级名称 */
	private String RiskLevelName;
	/** 风险系数 */
	private float Coefficient;
	/** 检查结果【合格、不合格】 */
	private String TaskResult;
	/** 得分 */
	private float Score;
	/** 不合格扣分 */
	private float UnqualifiedDeduction;
	/** 风险扣分 */
	private float RiskDeduction;
	/** 综合得分 */
	private float CompositeScore;

	/** 排序 */
	private long Sort;

	/** 本地是否选中 */
	private boolean isChecked;

	/**
	 * Argument order departs from field order: TsId, TaskId and PointId come first but tpId and
	 * sort come last, so a caller written against the field list would shift values; adjacent
	 * float arguments such as score and unqualifiedDeduction also swap without a compile error.
	 */
	public AmbientStandard(Long dbId, String tsId, String taskId,
			String pointId, String objId, String objName, String standardId,
			String standardCode, String checkStandard, String professionalName,
			float occupiedScore, String maximumRiskLevel,
			String maximumRiskLevelName, String riskLevel,
			String riskLevelName, float coefficient, String taskResult,
			float score, float unqualifiedDeduction, float riskDeduction,
			float compositeScore, String tpId, long sort) {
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
		Sort = sort;

	}
	/**
	 * Leaves references null, floats and Sort at 0 and isChecked false.
	 */
	public AmbientStandard() {
	}

	/**
	 * Because isChecked is not transient, Java serialization carries this local selection state
	 * along with the record.
	 */
	public boolean isChecked() {
		return isChecked;
	}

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

	/**
	 * TaskResult is a free string; the field note names pass and fail as its values, but the
	 * setter accepts anything.
	 */
	public String getTaskResult() {
		return TaskResult;
	}

	public void setTaskResult(String taskResult) {
		TaskResult = taskResult;
	}

	/**
	 * Coefficient is stored beside the scores but never applied to them in this class.
	 */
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

	/**
	 * RiskLevel and MaximumRiskLevel are both free strings; nothing here checks that the found
	 * level stays within the maximum.
	 */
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
	 * Sort is a long here whereas AmbientPoint keeps its Sort as an int, so values copied from
	 * this class into AmbientPoint need a cast.
	 */
	public long getSort() {
		return Sort;
	}

	public void setSort(long sort) {
		Sort = sort;
	}
}
