/*
 * Holds one renovation rectification record as a Serializable bean: its key, violation number,
 * description, rectification remark and time, status code, attached files, standard content and
 * ids linking it to a task record, an object and a standard. Besides the data fields it keeps a
 * fileList and an isExpand flag. Setters store values unchanged, and no field is derived from
 * another.
 */
package tw.pelrolio.android.bean.Decorate;

import java.io.Serializable;
import java.util.List;

/**
 * 装修整改
 */

public class DecorateNotifyDetailBean implements Serializable {

    /**
     * 主键
     */
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String value) {
        Id = value;
    }

    /**
     * 违规编号
     */
    private String ViolationNO;

    public String getViolationNO() {
        return ViolationNO;
    }

    public void setViolationNO(String value) {
        ViolationNO = value;
    }

    /**
     * 描述
     */
    private String Description;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String value) {
        Description = value;
    }

    /**
     * 整改备注
     */
    private String RectRemark;

    public String getRectRemark() {
        return RectRemark;
    }

    public void setRectRemark(String value) {
        RectRemark = value;
    }

    /**
     * 整改时间
     */
    private String RectTime;

    public String getRectTime() {
        return RectTime;
    }

    public void setRectTime(String value) {
        RectTime = value;
    }

    /**
     * 是否整改(0未整改   1已整改    3取消)
     */
    private String IsRectification;

    /**
     * The status is a String, so it has to be compared as text such as "1", not as a number;
     * values outside the listed codes are stored without complaint.
     */
    public String getIsRectification() {
        return IsRectification;
    }

    public void setIsRectification(String value) {
        IsRectification = value;
    }

    /**
     * 文件地址(多个,分割)
     */
    private String Files;

    public String getFiles() {
        return Files;
    }

    public void setFiles(String value) {
        Files = value;
    }

    /**
     * 标准内容
     */
    private String StandardContent;

    public String getStandardContent() {
        return StandardContent;
    }

    public void setStandardContent(String value) {
        StandardContent = value;
    }

    /**
     * 任务记录id
     */
    private String TsId;

    public String getTsId() {
        return TsId;
    }

    public void setTsId(String value) {
        TsId = value;
    }


    /**
     * Kept apart from Files: setting Files does not fill fileList, and setting fileList does not
     * update Files, so code that splits the comma-joined string has to store the result here
     * itself.
     */
    private List<String> fileList;

    public List<String> getFileList() {
        return fileList;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    /**
     * Starts false for each new instance and changes only through setExpand.
     */
    private boolean isExpand = false;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    private int IsPush;

    public int getIsPush() {
        return IsPush;
    }

    public void setIsPush(int value) {
        IsPush = value;
    }

    private String ObjId;

    public String getObjId() {
        return ObjId;
    }

    public void setObjId(String value) {
        ObjId = value;
    }

    private String StandardId;

    public String getStandardId() {
        return StandardId;
    }

    public void setStandardId(String value) {
        StandardId = value;
    }
}
