/*
 * Describes one file or photo attached to a greening task point: ids that link it to the task and
 * the point, its name, suffix and local path, and who took the photo and when. All values are
 * strings except the boxed dbId. It is filled either through the full constructor or through the
 * no-argument constructor followed by setters.
 */
package tw.pelrolio.android.bean.Green;

import java.io.Serializable;

/**
 * 绿化任务文件
 */
public class GreenFile implements Serializable {
    /**
     * A boxed Long, so it is null after the no-argument constructor and must be checked before
     * unboxing.
     */
    private Long dbId;      //数据库ID
    private String FileId;   //文件ID
    private String TaskId;          //工单号
    private String PointId;         //点位id
    private String Type;            //类型
    private String FileName;        //文件名称
    /**
     * The suffix is kept in its own field; nothing in this class joins it to FileName or FilePath.
     */
    private String Fix;             //文件后缀名
    private String FilePath;        //文件路径
    private String PhotoName;       //照片名称
    /**
     * Kept as plain text; this class enforces no time format.
     */
    private String PhotoTime;       //拍照时间
    private String PhotoUserCode;   //拍照人编号
    private String PhotoUserName;   //拍照人姓名
    private String PhotoUserMobileTel;  //拍照人电话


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
     * The parameters follow the field declaration order exactly. Because every one except dbId is
     * a String, two swapped arguments still compile, so keep the order when adding fields.
     */
    public GreenFile(Long dbId, String fileId, String taskId, String pointId, String type, String fileName, String fix, String filePath, String photoName, String photoTime, String photoUserCode, String photoUserName, String photoUserMobileTel) {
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
     * Leaves every field null, to be filled through the setters.
     */
    public GreenFile() {
    }
}
