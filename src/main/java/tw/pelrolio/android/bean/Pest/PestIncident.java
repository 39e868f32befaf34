package tw.pelrolio.android.bean.Pest;

import java.io.Serializable;

/**
 * Plain holder for one incident record. Only EmergencyDegree is numeric, and no field is checked
 * or given a default.
 */
public class PestIncident implements Serializable {

	private Long dbId;

	private String TaskId;
	private String PointId;
	/**
	 * IncidentID and IncidentId below differ only in letter case and are separate fields. The
	 * constructor fills IncidentID only, while IncidentId changes only through setIncidentId. A
	 * value written to one is not seen through the other's getter.
	 */
	private String IncidentID;
	private String IncidentNum;
	private String IncidentPlace;
	private String IncidentContent;
	private String RegionalName;
	private String LocationName;
	private String ObjectName;
	/**
	 * EmergencyDegree (int) and EmergencyDegreeX (String) are independent. Nothing here keeps them
	 * consistent, and the constructor sets each one separately.
	 */
	private int EmergencyDegree;
	private String BigCorpTypeName;
	private String SmallCorpTypeName;
	private String DealManUserName;
	private String DealManMobileTel;
	private String TiId;
	private String CheckTime;
	private String CheckUserCode;
	private String TypeName;
	private String Phone;
	private String ReportType;
	private String EmergencyDegreeX;
	private String IncidentId;
    /**
     * Like IncidentId, this is not taken by the constructor and stays null until setDrClass is
     * called.
     */
    private String DrClass;

    /**
     * Reads the mixed-case IncidentId field, not the IncidentID filled by the constructor and
     * returned by getIncidentID.
     */
    public String getIncidentId() {
        return IncidentId;
    }

    public void setIncidentId(String incidentId) {
        IncidentId = incidentId;
    }

    public String getDrClass() {
        return DrClass;
    }

    public void setDrClass(String drClass) {
        DrClass = drClass;
    }

    /**
	 * @return the emergencyDegreeX
	 */
	public String getEmergencyDegreeX() {
		return EmergencyDegreeX;
	}


	/**
	 * @param emergencyDegreeX the emergencyDegreeX to set
	 */
	public void setEmergencyDegreeX(String emergencyDegreeX) {
		EmergencyDegreeX = emergencyDegreeX;
	}


	/**
	 * @return the reportType
	 */
	public String getReportType() {
		return ReportType;
	}


	/**
	 * @param reportType the reportType to set
	 */
	public void setReportType(String reportType) {
		ReportType = reportType;
	}


	/**
	 * @return the phone
	 */
	public String getPhone() {
		return Phone;
	}


	/**
	 * @param phone the phone to set
	 */
	public void setPhone(String phone) {
		Phone = phone;
	}


	/**
	 * @return the typeName
	 */
	public String getTypeName() {
		return TypeName;
	}


	/**
	 * @param typeName the typeName to set
	 */
	public void setTypeName(String typeName) {
		TypeName = typeName;
	}


	/**
	 * @return the checkUserCode
	 */
	public String getCheckUserCode() {
		return CheckUserCode;
	}


	/**
	 * @param checkUserCode the checkUserCode to set
	 */
	public void setCheckUserCode(String checkUserCode) {
		CheckUserCode = checkUserCode;
	}


	/**
	 * @return the checkTime
	 */
	public String getCheckTime() {
		// CheckTime is a String with no format applied or checked here.
		return CheckTime;
	}


	/**
	 * @param checkTime the checkTime to set
	 */
	public void setCheckTime(String checkTime) {
		CheckTime = checkTime;
	}


	/**
	 * @return the tiId
	 */
	public String getTiId() {
		return TiId;
	}


	/**
	 * @param tiId the tiId to set
	 */
	public void setTiId(String tiId) {
		TiId = tiId;
	}


	/**
	 * @return the dealManMobileTel
	 */
	public String getDealManMobileTel() {
		return DealManMobileTel;
	}


	/**
	 * @param dealManMobileTel the dealManMobileTel to set
	 */
	public void setDealManMobileTel(String dealManMobileTel) {
		DealManMobileTel = dealManMobileTel;
	}


	/**
	 * @return the dealManUserName
	 */
	public String getDealManUserName() {
		return DealManUserName;
	}


	/**
	 * @param dealManUserName the dealManUserName to set
	 */
	public void setDealManUserName(String dealManUserName) {
		DealManUserName = dealManUserName;
	}


	/**
	 * @return the smallCorpTypeName
	 */
	public String getSmallCorpTypeName() {
		return SmallCorpTypeName;
	}


	/**
	 * @param smallCorpTypeName the smallCorpTypeName to set
	 */
	public void setSmallCorpTypeName(String smallCorpTypeName) {
		SmallCorpTypeName = smallCorpTypeName;
	}


	/**
	 * @return the bigCorpTypeName
	 */
	public String getBigCorpTypeName() {
		return BigCorpTypeName;
	}


	/**
	 * @param bigCorpTypeName the bigCorpTypeName to set
	 */
	public void setBigCorpTypeName(String bigCorpTypeName) {
		BigCorpTypeName = bigCorpTypeName;
	}


	/**
	 * @return the emergencyDegree
	 */
	public int getEmergencyDegree() {
		return EmergencyDegree;
	}


	/**
	 * @param emergencyDegree the emergencyDegree to set
	 */
	public void setEmergencyDegree(int emergencyDegree) {
		// Stores any int and does not update EmergencyDegreeX.
		EmergencyDegree = emergencyDegree;
	}


	/**
	 * @return the objectName
	 */
	public String getObjectName() {
		return ObjectName;
	}


	/**
	 * @param objectName the objectName to set
	 */
	public void setObjectName(String objectName) {
		ObjectName = objectName;
	}


	/**
	 * @return the locationName
	 */
	public String getLocationName() {
		return LocationName;
	}


	/**
	 * @param locationName the locationName to set
	 */
	public void setLocationName(String locationName) {
		LocationName = locationName;
	}


	/**
	 * @return the regionalName
	 */
	public String getRegionalName() {
		return RegionalName;
	}


	/**
	 * @param regionalName the regionalName to set
	 */
	public void setRegionalName(String regionalName) {
		RegionalName = regionalName;
	}


	/**
	 * @return the incidentContent
	 */
	public String getIncidentContent() {
		return IncidentContent;
	}


	/**
	 * @param incidentContent the incidentContent to set
	 */
	public void setIncidentContent(String incidentContent) {
		IncidentContent = incidentContent;
	}


	/**
	 * @return the incidentPlace
	 */
	public String getIncidentPlace() {
		return IncidentPlace;
	}


	/**
	 * @param incidentPlace the incidentPlace to set
	 */
	public void setIncidentPlace(String incidentPlace) {
		IncidentPlace = incidentPlace;
	}


	/**
	 * @return the incidentNum
	 */
	public String getIncidentNum() {
		return IncidentNum;
	}


	/**
	 * @param incidentNum the incidentNum to set
	 */
	public void setIncidentNum(String incidentNum) {
		IncidentNum = incidentNum;
	}


	/**
	 * @return the incidentID
	 */
	public String getIncidentID() {
		// Reads IncidentID, the field the full constructor sets.
		return IncidentID;
	}


	/**
	 * @param incidentID the incidentID to set
	 */
	public void setIncidentID(String incidentID) {
		IncidentID = incidentID;
	}


	/**
	 * @return the pointId
	 */
	public String getPointId() {
		return PointId;
	}


	/**
	 * @param pointId the pointId to set
	 */
	public void setPointId(String pointId) {
		PointId = pointId;
	}


	/**
	 * @return the taskId
	 */
	public String getTaskId() {
		return TaskId;
	}


	/**
	 * @param taskId the taskId to set
	 */
	public void setTaskId(String taskId) {
		TaskId = taskId;
	}


	/**
	 * @return the dbId
	 */
	public Long getDbId() {
		// Null for beans built with the no-argument constructor until setDbId is called.
		return dbId;
	}


	/**
	 * @param dbId the dbId to set
	 */
	public void setDbId(Long dbId) {
		this.dbId = dbId;
	}


	/**
	 * Arguments follow field order from dbId through EmergencyDegreeX. IncidentId and DrClass are
	 * not parameters and stay null. The single int, emergencyDegree, sits between objectName and
	 * bigCorpTypeName, and the many String arguments around it can be swapped without a compile
	 * error.
	 */
	public PestIncident(Long dbId, String taskId, String pointId, String incidentID, String incidentNum, String incidentPlace, String incidentContent, String regionalName, String locationName, String objectName, int emergencyDegree, String bigCorpTypeName, String smallCorpTypeName, String dealManUserName, String dealManMobileTel, String tiId, String checkTime, String checkUserCode, String typeName, String phone, String reportType, String emergencyDegreeX) {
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
		ReportType= reportType;
		EmergencyDegreeX= emergencyDegreeX;
	}


	/**
	 * Leaves every reference null and EmergencyDegree 0.
	 */
	public PestIncident() {
		super();
	}



}
