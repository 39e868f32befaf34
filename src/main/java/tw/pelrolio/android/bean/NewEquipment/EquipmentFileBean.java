package tw.pelrolio.android.bean.NewEquipment;

import org.greenrobot.greendao.annotation.Generated;

import java.io.Serializable;

public class EquipmentFileBean implements Serializable{
    private Long dbId;
    private String FileId;
    private String TaskId;
    private String EquipmentId;
    private String Type;
    private String FileName;
    private String Fix;
    private String FilePath;
    private String PhotoName;
    private String PhotoTime;
    private String ShootingTime; // 拍照时间
    private String PhotoUserCode;
    private String PhotoUserName;
    private String PhotoUserMobileTel;
    private String TaskType;

    @Generated(hash = 528694264)
    public EquipmentFileBean(Long dbId, String FileId, String TaskId,
            String EquipmentId, String Type, String FileName, String Fix,
            String FilePath, String PhotoName, String PhotoTime,
            String ShootingTime, String PhotoUserCode, String PhotoUserName,
            String PhotoUserMobileTel, String TaskType) {
        this.dbId = dbId;
        this.FileId = FileId;
        this.TaskId = TaskId;
        this.EquipmentId = EquipmentId;
        this.Type = Type;
        this.FileName = FileName;
        this.Fix = Fix;
        this.FilePath = FilePath;
        this.PhotoName = PhotoName;
        this.PhotoTime = PhotoTime;
        this.ShootingTime = ShootingTime;
        this.PhotoUserCode = PhotoUserCode;
        this.PhotoUserName = PhotoUserName;
        this.PhotoUserMobileTel = PhotoUserMobileTel;
        this.TaskType = TaskType;
    }

    @Generated(hash = 1531676758)
    public EquipmentFileBean() {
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

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        EquipmentId = equipmentId;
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
}
