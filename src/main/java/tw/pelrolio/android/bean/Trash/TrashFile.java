/*
 * Holds the record for one stored file: its own FileId, the TaskId and PointId strings that link
 * it, its name, path and Fix value, and the photo details of who took it and when. It is a plain
 * Serializable bean filled either through setters or through the all-field constructor, with no
 * logic of its own.
 */
package tw.pelrolio.android.bean.Trash;

import java.io.Serializable;

/**
 * Every field is a String except dbId, and each stays null until assigned.
 */
public class TrashFile implements Serializable {
    private String FileId;
    private String TaskId;
    private String PointId;
    private String Type;
    private String FileName;
    private String Fix;
    private String FilePath;
    private String PhotoName;
    private String PhotoTime;
    private String PhotoUserCode;
    private String PhotoUserName;
    private String PhotoUserMobileTel;
    /**
     * Boxed Long, so it can hold null, which the no-argument constructor or a null constructor
     * argument leaves in place.
     */
    private Long dbId;//本地Id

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
     * Takes dbId first, then the other fields in their declared order, and assigns all of them.
     * The twelve String parameters are positional, so argument order must match exactly; swapped
     * strings still compile.
     */
    public TrashFile(Long dbId, String fileId, String taskId, String pointId, String type, String fileName, String fix, String filePath, String photoName, String photoTime, String photoUserCode, String photoUserName, String photoUserMobileTel) {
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
     * Leaves every field null for setter-based filling.
     */
    public TrashFile() {
    }
}
