/*
 * Holds one photo or file record carrying TaskId and TsId, as fifteen mutable fields. They are set
 * through the full constructor, or through setters after the empty one. Every getter returns its
 * field as stored, with no blank substitution or formatting.
 */
package tw.pelrolio.android.bean.NewEquipment;

import java.io.Serializable;

public class SpaceFileBean implements Serializable {

    /**
     * Boxed Long, so it is null until assigned; it is the first constructor argument.
     */
    private Long dbId;
    private String FileId;
    private String TaskId;
    private String TsId;
    private String Type;
    private String FileName;
    /**
     * FileName, Fix and FilePath are stored separately. Nothing here joins them into one path, so
     * callers combine them as needed.
     */
    private String Fix;
    private String FilePath;
    private String PhotoName;//巡检拍照名称
    /**
     * PhotoTime and ShootingTime are independent Strings. No code here copies one into the other
     * or checks that they agree.
     */
    private String PhotoTime;//拍照时间
    private String ShootingTime;//拍照时间
    private String PhotoUserCode;//拍照人编号
    private String PhotoUserName;//拍照人姓名
    private String PhotoUserMobileTel;//拍照人手机号
    /**
     * A String here but an int in EquipmentTaskBean, so linking the two needs a conversion.
     */
    private String TaskType;//类型

    /**
     * After dbId come fourteen String parameters in field order, so swapping two still compiles
     * and stores each value in the other's field.
     */
    public SpaceFileBean(Long dbId, String fileId, String taskId, String tsId, String type, String fileName, String fix,
                         String filePath, String photoName, String photoTime, String shootingTime,
                         String photoUserCode, String photoUserName, String photoUserMobileTel, String taskType) {
        this.dbId = dbId;
        FileId = fileId;
        TaskId = taskId;
        TsId = tsId;
        Type = type;
        FileName = fileName;
        Fix = fix;
        FilePath = filePath;
        PhotoName = photoName;
        PhotoTime = photoTime;
        ShootingTime = shootingTime;
        PhotoUserCode = photoUserCode;
        PhotoUserName = photoUserName;
        PhotoUserMobileTel = photoUserMobileTel;
        TaskType = taskType;
    }

    public SpaceFileBean() {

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

    public String getShootingTime() {
        return ShootingTime;
    }

    public void setShootingTime(String shootingTime) {
        ShootingTime = shootingTime;
    }

    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String taskType) {
        TaskType = taskType;
    }

    /**
     * Returns the stored value unchanged. Unlike EquipmentTaskBean.getTsId, it does not replace a
     * blank value with an empty string.
     */
    public String getTsId() {
        return TsId;
    }

    public void setTsId(String tsId) {
        TsId = tsId;
    }
}
