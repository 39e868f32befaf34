/*
 * Carries the metadata of one file attached to a task point: the file's own identifiers and name,
 * where it is stored, and the name, time and person details used for a photo watermark. Instances
 * link to a task and a point only through the TaskId and PointId strings. It is a plain
 * serializable holder with a getter and setter per field, an all-fields constructor and an empty
 * one.
 */
package tw.pelrolio.android.bean.Publick;

import java.io.Serializable;

public class PublicFile implements Serializable {

    // PlanTaskPointFile 上传的文件
    private Long dbId;//子表SystemId，自动生成labelId
    private String FileId;// SystemId
    private String TaskId;
    private String PointId;
    private String Type;
    private String FileName;
    /**
     * Kept alongside FileName rather than derived from it; setFileName() does not touch this
     * field, so the two can disagree unless both are set.
     */
    private String Fix;//不要后缀名的FileName
    private String FilePath;//服务器地址+文件路径
    private String PhotoName;//水印名称
    private String PhotoTime;//水印时间
    private String PhotoUserCode;//水印中人员信息
    private String PhotoUserName;//水印中人员信息
    private String PhotoUserMobileTel;//水印中人员信息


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

    /**
     * dbId is a boxed Long, so it is null until set by the constructor or by setDbId().
     */
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Every argument after dbId is a String, so the compiler cannot catch two swapped arguments;
     * the order matches the field declarations.
     */
    public PublicFile(Long dbId, String fileId, String taskId, String pointId, String type, String fileName,
                      String fix, String filePath, String photoName, String photoTime, String photoUserCode,
                      String photoUserName, String photoUserMobileTel) {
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
     * Leaves every field null, dbId included, until the setters run.
     */
    public PublicFile() {

    }
}
