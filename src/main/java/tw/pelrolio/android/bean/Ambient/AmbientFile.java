/*
 * Serializable record for a file tied to a task and a point. It holds a local database id,
 * identifier strings, name, path and Fix strings, and the photo's description, time and taker
 * details. Every accessor returns or assigns its field directly, and the two constructors either
 * fill all thirteen fields or leave them null.
 */
package tw.pelrolio.android.bean.Ambient;

import java.io.Serializable;

/**
 * 物业环境接口实体表
 */
public class AmbientFile implements Serializable {
    /**
     * Boxed Long, so it is null until the setter or the full constructor supplies a value.
     */
    private Long dbId;
    private String FileId;
    /**
     * TaskId and PointId are kept as given; nothing here checks that they refer to an existing
     * task or point.
     */
    private String TaskId;
    private String PointId;
    private String Type;

    private String FileName;
    private String Fix;
    private String FilePath;
    private String PhotoName; //照片描述
    private String PhotoTime; //照片时间
    private String PhotoUserCode; //照片拍摄人员编号
    private String PhotoUserName; //照片拍摄人员名称
    private String PhotoUserMobileTel; //照片拍摄人员电话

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
     * Arguments follow the field declaration order, and every one after dbId is a String, so two
     * swapped arguments compile and go into the wrong fields. Only the second parameter is written
     * in lower case, as fileId, yet it still fills FileId.
     */
    public AmbientFile(Long dbId, String fileId, String TaskId, String PointId, String Type,
                       String FileName, String Fix, String FilePath, String PhotoName, String PhotoTime,
                       String PhotoUserCode, String PhotoUserName, String PhotoUserMobileTel) {
        this.dbId = dbId;
        this.FileId = fileId;
        this.TaskId = TaskId;
        this.PointId = PointId;
        this.Type = Type;
        this.FileName = FileName;
        this.Fix = Fix;
        this.FilePath = FilePath;
        this.PhotoName = PhotoName;
        this.PhotoTime = PhotoTime;
        this.PhotoUserCode = PhotoUserCode;
        this.PhotoUserName = PhotoUserName;
        this.PhotoUserMobileTel = PhotoUserMobileTel;
    }

    /**
     * Leaves all thirteen fields null.
     */
    public AmbientFile() {
        super();
    }

}
