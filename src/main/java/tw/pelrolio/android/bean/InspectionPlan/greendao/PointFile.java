/*
 * Describes one photo or file recorded at an inspection point: the task and point it belongs to,
 * its id, name, type, extension and path, and when and by whom the photo was taken. It implements
 * Serializable, so an instance can go through Java serialization. There are two constructors. The
 * no-argument one leaves every field null, and the other sets all thirteen fields at once.
 */
package tw.pelrolio.android.bean.InspectionPlan.greendao;

import java.io.Serializable;

/**
 * 巡更拍照片
 */

public class PointFile implements Serializable {
    /**
     * dbId is a boxed Long, so a record that has no key yet holds null rather than 0.
     */
    private Long dbId;

    private String FileId;

    private String FileName;

    private String TaskId;

    private String PointId;

    private String Type;
    private String Fix;//后缀名
    /**
     * FilePath is a plain string; nothing here checks that it names an existing file.
     */
    private String FilePath;
    private String PhotoName;
    /**
     * PhotoTime is kept as text with no format enforced.
     */
    private String PhotoTime;
    private String PhotoUserCode;
    private String PhotoUserName;
    private String PhotoUserMobileTel;


    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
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

    public Long getDbId() {
        return this.dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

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

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Argument order differs from field order: taskId, pointId and type come before fileName, and
     * fileId comes right after dbId. Positional calls must follow this signature, not the field
     * list, or values land in the wrong fields without any error, since all but dbId are Strings.
     */
    public PointFile(Long dbId, String fileId, String taskId, String pointId, String type, String fileName, String fix, String filePath, String photoName, String photoTime, String photoUserCode, String photoUserName, String photoUserMobileTel) {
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
     * Leaves every field null; fill it through the setters.
     */
    public PointFile() {
    }
}
