/*
 * Carries one hidden-hazard report found at a task point as a serializable bean. It holds linking
 * ids, problem number, place and description, region, location and specialty names, urgency,
 * categories, the person responsible for the repair, check time and checker, and report type.
 * Getters and setters read and write single fields. The all-args constructor fills every field
 * except IncidentId and DrClass, which can only be set through their setters.
 */
package tw.pelrolio.android.bean.Secure;

import java.io.Serializable;

/**
 * 安全检查任务点隐患
 */
public class SecureIncident implements Serializable {

	/**
	 * Boxed, so null until the constructor or setDbId assigns it; every other key in this class is
	 * a String.
	 */
	private Long dbId;
	/**
	 * 外键
	 */
	private String TaskId;
	/**
	 * 外键
	 */
	private String PointId;
	/**
	 * 主键
	 */
	private String IncidentID;
	/**
	 * 问题编号
	 */
	private String IncidentNum;
	/**
	 * 问题位置
	 */
	private String IncidentPlace;
	/**
	 * 描述
	 */
	private String IncidentContent;
	/**
	 * 所属责任区域
	 */
	private String RegionalName;
	/**
	 * 所属位置
	 */
	private String LocationName;
	/**
	 * 所属专业
	 */
	private String ObjectName;

	/**
	 * 紧急度
	 */
	private int EmergencyDegree;
	/**
	 * 问题类别
	 */
	private String BigCorpTypeName;
	/**
	 * 专业详细分类
	 */
	private String SmallCorpTypeName;
	/**
	 *	修理责任人
	 */
	private String DealManUserName;
	/**
	 *责任人电话
	 */
	private String DealManMobileTel;
	/**
	 *TIID
	 */
	private String TiId;
	/**
	 *检查时间
	 */
	private String CheckTime;
	/**
	 *检查人编码
	 */
	private String CheckUserCode;
	/**
	 *子活动大类名称
	 */
	private String TypeName;
	/**
	 *检查点电话
	 */
	private String Phone;
	/**
	 * 上报类型
	 */
	private String ReportType;
	/**
	 * 紧急度
	 */
	private String EmergencyDegreeX;
	/**
	 *隐患Id
	 */
	private String IncidentId;

	/**
	 * Reads IncidentId, a field separate from IncidentID even though the names differ only in
	 * case. The all-args constructor sets IncidentID only, so this returns null on a constructed
	 * instance until setIncidentId is called.
	 */
	public String getIncidentId() {
		return IncidentId;
	}

	public void setIncidentId(String incidentId) {
		IncidentId = incidentId;
	}

	/**
	 * DrClass is declared below these accessors, which Java allows anywhere in the class body.
	 * Like IncidentId it is absent from the constructor, so it stays null until setDrClass.
	 */
	public String getDrClass() {
		return DrClass;
	}

	public void setDrClass(String drClass) {
		DrClass = drClass;
	}

	/**
	 *隐患级别
	 */
	private String DrClass;

/**
 *紧急度
 */
public String getEmergencyDegreeX() {
	return EmergencyDegreeX;
}

    /**
     * EmergencyDegreeX is a String kept alongside the int EmergencyDegree. The constructor and
     * setters write the two independently, and nothing here converts one into the other or keeps
     * them in step.
     */
    public void setEmergencyDegreeX(String emergencyDegreeX) {
        EmergencyDegreeX = emergencyDegreeX;
    }

	/**
	 *上报类型
	 */
	public String getReportType() {
		return ReportType;
	}

	public void setReportType(String reportType) {
		ReportType = reportType;
	}

	/**
	 *检查点电话
	 */
	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	/**
	 *子活动大类名称
	 */
	public String getTypeName() {
		return TypeName;
	}

	public void setTypeName(String typeName) {
		TypeName = typeName;
	}

	/**
	 *检查人编码
	 */
	public String getCheckUserCode() {
		return CheckUserCode;
	}

	public void setCheckUserCode(String checkUserCode) {
		CheckUserCode = checkUserCode;
	}

	/**
	 *检查时间
	 */
	public String getCheckTime() {
		return CheckTime;
	}

	public void setCheckTime(String checkTime) {
		CheckTime = checkTime;
	}

	/**
	 *TIID
	 */
	public String getTiId() {
		return TiId;
	}

	public void setTiId(String tiId) {
		TiId = tiId;
	}

	/**
	 *责任人电话
	 */
	public String getDealManMobileTel() {
		return DealManMobileTel;
	}

	public void setDealManMobileTel(String dealManMobileTel) {
		DealManMobileTel = dealManMobileTel;
	}

	/**
	 *	修理责任人
	 */
	public String getDealManUserName() {
		return DealManUserName;
	}

	public void setDealManUserName(String dealManUserName) {
		DealManUserName = dealManUserName;
	}

	/**
	 *专业详细分类
	 */
	public String getSmallCorpTypeName() {
		return SmallCorpTypeName;
	}

	public void setSmallCorpTypeName(String smallCorpTypeName) {
		SmallCorpTypeName = smallCorpTypeName;
	}

	/**
	 *问题类别
	 */
	public String getBigCorpTypeName() {
		return BigCorpTypeName;
	}

	public void setBigCorpTypeName(String bigCorpTypeName) {
		BigCorpTypeName = bigCorpTypeName;
	}

	/**
	 *紧急度
	 */
	public int getEmergencyDegree() {
		return EmergencyDegree;
	}

	/**
	 * Accepts any int without range checks; after the no-argument constructor the value is 0.
	 */
	public void setEmergencyDegree(int emergencyDegree) {
		EmergencyDegree = emergencyDegree;
	}

	/**
	 *所属专业
	 */
	public String getObjectName() {
		return ObjectName;
	}

	public void setObjectName(String objectName) {
		ObjectName = objectName;
	}

	/**
	 *所属位置
	 */
	public String getLocationName() {
		return LocationName;
	}

	public void setLocationName(String locationName) {
		LocationName = locationName;
	}

	/**
	 *所属责任区域
	 */
	public String getRegionalName() {
		return RegionalName;
	}

	public void setRegionalName(String regionalName) {
		RegionalName = regionalName;
	}

	/**
	 *描述
	 */
	public String getIncidentContent() {
		return IncidentContent;
	}

	public void setIncidentContent(String incidentContent) {
		IncidentContent = incidentContent;
	}

	/**
	 *问题位置
	 */
	public String getIncidentPlace() {
		return IncidentPlace;
	}

	public void setIncidentPlace(String incidentPlace) {
		IncidentPlace = incidentPlace;
	}

	/**
	 *问题编号
	 */
	public String getIncidentNum() {
		return IncidentNum;
	}

	public void setIncidentNum(String incidentNum) {
		IncidentNum = incidentNum;
	}

	/**
	 *主键
	 */
	public String getIncidentID() {
		return IncidentID;
	}

	/**
	 * Writes IncidentID, not IncidentId; calling the wrong one of the pair compiles but leaves the
	 * other field untouched.
	 */
	public void setIncidentID(String incidentID) {
		IncidentID = incidentID;
	}

	/**
	 *外键
	 */
	public String getPointId() {
		return PointId;
	}

	public void setPointId(String pointId) {
		PointId = pointId;
	}

	/**
	 *外键
	 */
	public String getTaskId() {
		return TaskId;
	}

	public void setTaskId(String taskId) {
		TaskId = taskId;
	}

	public Long getDbId() {
		return dbId;
	}

	public void setDbId(Long dbId) {
		this.dbId = dbId;
	}

	/**
	 * Copies twenty-two values into their fields in parameter order with no validation. Many
	 * adjacent parameters are Strings, so a transposed argument still compiles. emergencyDegree is
	 * the only int and sits between objectName and bigCorpTypeName.
	 */
	public SecureIncident(Long dbId, String taskId, String pointId,
						  String incidentID, String incidentNum, String incidentPlace,
						  String incidentContent, String regionalName, String locationName,
						  String objectName, int emergencyDegree, String bigCorpTypeName,
						  String smallCorpTypeName, String dealManUserName,
						  String dealManMobileTel, String tiId, String checkTime,
						  String checkUserCode, String typeName, String phone,
						  String reportType, String emergencyDegreeX) {
		super();
		this.dbId = dbId;
		TaskId = taskId;
		PointId = pointId;
		IncidentID = incidentID;
		IncidentNum = incidentNum;
		IncidentPlace = incidentPlace;
		IncidentContent = incidentContent;
		RegionalName = regionalName;
		LocationName = locationName;
		ObjectName = objectName;
		EmergencyDegree = emergencyDegree;
		BigCorpTypeName = bigCorpTypeName;
		SmallCorpTypeName = smallCorpTypeName;
		DealManUserName = dealManUserName;
		DealManMobileTel = dealManMobileTel;
		TiId = tiId;
		CheckTime = checkTime;
		CheckUserCode = checkUserCode;
		TypeName = typeName;
		Phone = phone;
		ReportType = reportType;
		EmergencyDegreeX = emergencyDegreeX;
	}

	/**
	 * Leaves all Strings and dbId null and EmergencyDegree at 0; fields are filled only through
	 * setters afterward.
	 */
	public SecureIncident() {
		super();
	}

}
