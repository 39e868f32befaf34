/*
 * Holds one attachment record of a safety-check task point as a plain serializable bean: ids
 * linking it to a task and point, file name and path, and who took the photo and when. Every field
 * is a String except the numeric dbId. There is no logic beyond getters, setters and two
 * constructors, so values are stored exactly as given, with no validation or defaults.
 */
package tw.pelrolio.android.bean.Secure;

import java.io.Serializable;

/**
 * 安全检查任务点附件 model
 */
public class SecureFile implements Serializable {

	/**
	 * Boxed Long rather than long, so it stays null after the no-argument constructor until
	 * setDbId or the full constructor assigns it; check for null before unboxing.
	 */
	private Long dbId;
	/**
	 * 附件ID
	 */
	private String FileId;
	/**
	 * 外键
	 */
	private String TaskId;
	/**
	 * 外键
	 */
	private String PointId;
	/**
	 * 类型
	 */
	private String Type;
	/**
	 * 文件名字
	 */
	private String FileName;
	private String Fix;
	/**
	 * 文件路径
	 */
	private String FilePath;
	/**
	 * 拍照人
	 */
	private String PhotoUserName;
	/**
	 * 拍照人电话
	 */
	private String PhotoUserMobileTel;
	/**
	 * 拍照人编码
	 */
	private String PhotoUserCode;
	/**
	 * 拍照时间
	 */
	private String PhotoTime;
	/**
	 * 本地文件名字
	 */
	private String PhotoName;

	public String getPhotoUserMobileTel() {
		return PhotoUserMobileTel;
	}

	public void setPhotoUserMobileTel(String photoUserMobileTel) {
		PhotoUserMobileTel = photoUserMobileTel;
	}

	public String getPhotoUserName() {
		return PhotoUserName;
	}

	public void setPhotoUserName(String photoUserName) {
		PhotoUserName = photoUserName;
	}

	public String getPhotoUserCode() {
		return PhotoUserCode;
	}

	public void setPhotoUserCode(String photoUserCode) {
		PhotoUserCode = photoUserCode;
	}

	public String getPhotoTime() {
		return PhotoTime;
	}

	public void setPhotoTime(String photoTime) {
		PhotoTime = photoTime;
	}

	public String getPhotoName() {
		return PhotoName;
	}

	public void setPhotoName(String photoName) {
		PhotoName = photoName;
	}

	public String getFilePath() {
		return FilePath;
	}

	public void setFilePath(String filePath) {
		FilePath = filePath;
	}

	public String getFix() {
		return Fix;
	}

	public void setFix(String fix) {
		Fix = fix;
	}

	public String getFileName() {
		return FileName;
	}

	public void setFileName(String fileName) {
		FileName = fileName;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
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

	public String getFileId() {
		return FileId;
	}

	public void setFileId(String fileId) {
		FileId = fileId;
	}

	public Long getDbId() {
		return dbId;
	}

	public void setDbId(Long dbId) {
		this.dbId = dbId;
	}

	/**
	 * Assigns each argument to its field with no checks, so nulls are kept. The arguments are
	 * positional and mostly Strings, so a swap still compiles. Note that photoName comes before
	 * photoTime and photoUserCode before photoUserName, an order that differs from the field
	 * declarations.
	 */
	public SecureFile(Long dbId, String fileId, String taskId, String pointId,
					  String type, String fileName, String fix, String filePath,
					  String photoName, String photoTime, String photoUserCode,
					  String photoUserName, String photoUserMobileTel) {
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
	 * Leaves every field null; the bean is filled through the setters afterward.
	 */
	public SecureFile() {
		super();
	}
}
