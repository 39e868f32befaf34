package tw.pelrolio.android.bean.Pest;

import java.io.Serializable;

/**
 * Plain holder for one file record. Every field but dbId is a String, none is checked, and nothing
 * here links it to a PestBean beyond the TaskId and PointId values it carries.
 */
public class PestFile implements Serializable {

	/**
	 * Boxed so it can be null. The no-argument constructor leaves it null.
	 */
	private Long dbId;

	private String FileId;
	private String TaskId;
	private String PointId;
	private String Type;
	private String FileName;
	private String Fix;
	private String FilePath;
	private String PhotoName;
	/**
	 * PhotoTime is a String, and no format is applied or checked here.
	 */
	private String PhotoTime;
	private String PhotoUserCode;
	private String PhotoUserName;
	private String PhotoUserMobileTel;

	
	/**
	 * @return the photoUserMobileTel
	 */
	public String getPhotoUserMobileTel() {
		return PhotoUserMobileTel;
	}

	/**
	 * @param photoUserMobileTel the photoUserMobileTel to set
	 */
	public void setPhotoUserMobileTel(String photoUserMobileTel) {
		PhotoUserMobileTel = photoUserMobileTel;
	}

	/**
	 * @return the photoUserName
	 */
	public String getPhotoUserName() {
		return PhotoUserName;
	}

	/**
	 * @param photoUserName the photoUserName to set
	 */
	public void setPhotoUserName(String photoUserName) {
		PhotoUserName = photoUserName;
	}

	/**
	 * @return the photoUserCode
	 */
	public String getPhotoUserCode() {
		return PhotoUserCode;
	}

	/**
	 * @param photoUserCode the photoUserCode to set
	 */
	public void setPhotoUserCode(String photoUserCode) {
		PhotoUserCode = photoUserCode;
	}

	/**
	 * @return the photoTime
	 */
	public String getPhotoTime() {
		return PhotoTime;
	}

	/**
	 * @param photoTime the photoTime to set
	 */
	public void setPhotoTime(String photoTime) {
		PhotoTime = photoTime;
	}

	/**
	 * @return the photoName
	 */
	public String getPhotoName() {
		return PhotoName;
	}

	/**
	 * @param photoName the photoName to set
	 */
	public void setPhotoName(String photoName) {
		PhotoName = photoName;
	}

	/**
	 * @return the filePath
	 */
	public String getFilePath() {
		// Returned as stored. This class neither checks nor creates the path.
		return FilePath;
	}

	/**
	 * @param filePath the filePath to set
	 */
	public void setFilePath(String filePath) {
		FilePath = filePath;
	}

	/**
	 * @return the fix
	 */
	public String getFix() {
		return Fix;
	}

	/**
	 * @param fix the fix to set
	 */
	public void setFix(String fix) {
		Fix = fix;
	}

	/**
	 * @return the fileName
	 */
	public String getFileName() {
		return FileName;
	}

	/**
	 * @param fileName the fileName to set
	 */
	public void setFileName(String fileName) {
		FileName = fileName;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return Type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		Type = type;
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
	 * @return the fileId
	 */
	public String getFileId() {
		return FileId;
	}

	/**
	 * @param fileId the fileId to set
	 */
	public void setFileId(String fileId) {
		FileId = fileId;
	}

	/**
	 * @return the dbId
	 */
	public Long getDbId() {
		return dbId;
	}

	/**
	 * @param dbId the dbId to set
	 */
	public void setDbId(Long dbId) {
		this.dbId = dbId;
	}

	/**
	 * Arguments follow field declaration order, with dbId first. Since all the others are Strings,
	 * two swapped arguments compile without warning.
	 */
	public PestFile(Long dbId, String fileId, String taskId, String pointId, String type, String fileName, String fix, String filePath, String photoName, String photoTime, String photoUserCode, String photoUserName, String photoUserMobileTel) {
		super();
		this.dbId = dbId;
		FileId = fileId;
		TaskId = taskId;
		PointId = pointId;
		Type = type;
		FileName = fileName;
		Fix = fix;
		FilePath = filePath;
		PhotoName = photoName;
		PhotoTime = photoTime;
		PhotoUserCode = photoUserCode;
		PhotoUserName = photoUserName;
		PhotoUserMobileTel = photoUserMobileTel;
	}

	/**
	 * Leaves every field null, so values arrive only through the setters.
	 */
	public PestFile() {
		super();
	}

}
