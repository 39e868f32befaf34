/*
 * Holds one inspection line as plain fields: identifiers that tie it to a task, space and
 * standard, the rules for what may be entered, a sort number, a database id and the entered value.
 * The full constructor sets all sixteen fields at once, while the empty one leaves object fields
 * null and int fields 0 for the setters to fill. Every getter returns its field unchanged, and
 * nothing is checked or converted.
 */
package tw.pelrolio.android.bean.NewEquipment;

import java.io.Serializable;

/**
 * Every field is a String, int or Long, and Java can serialize each of these, so the bean
 * serializes with no custom code.
 */
public class SpaceLineBean implements Serializable {

    /**
     * The identifier fields from here down are opaque strings; the class never parses or compares
     * them and never checks them for null.
     */
    private String TslId;
    private String TaskId;
    private String TsId;
    private String SpaceId;
    /**
     * 设备表ID
     */
    private String StandardId;

    /**
     * 设备盘点明细表ID
     */
    private String StandardDetailId;

    /**
     * 标准名称
     */
    private String CheckContent;

    /**
     * Stored as a raw int code with no documented values here; nothing limits its range, and the
     * empty constructor leaves it 0.
     */
    private int InputType;
    /**
     * 字符范围（开始-结束）
     */
    private String NumType;

    /**
     * 巡检区域（类型）
     */
    private String CheckType;

    /**
     * 故障说明必填 （0 不需要填写   1 一定要填写）
     */
    private int MustInputCheckDescription;

    /**
     * 故障必须报事件  （0不需要  1 必须要）
     */
    private int MustIncidentOnMalfunction;

    /**
     * 排序号
     */
    private int Sort;
    /**
     * 表ID
     */
    private Long dbId;

    /**
     * Null unless it is given through the constructor or setTaskType.
     */
    private  String taskType;
    /** 档案填写的值 */
    private String Value;

    /**
     * Arguments are positional and mostly Strings, so swapping two of them, such as tslId and
     * taskId, still compiles and silently fills the wrong fields. dbId comes first here although
     * it is declared near the end of the fields.
     */
    public SpaceLineBean(Long dbId, String tslId, String taskId, String tsId, String spaceId, String standardId, String standardDetailId,
                         String checkContent, int inputType, String numType, String checkType, int mustInputCheckDescription,
                         int mustIncidentOnMalfunction, int sort,String taskType,String Value) {
        this.dbId = dbId;
        this.TslId = tslId;
        this.TaskId = taskId;
        this.TsId = tsId;
        this.SpaceId = spaceId;
        this.StandardId = standardId;
        this.StandardDetailId = standardDetailId;
        this.CheckContent = checkContent;
        this.InputType = inputType;
        this.NumType = numType;
        this.CheckType = checkType;
        this.MustInputCheckDescription = mustInputCheckDescription;
        this.MustIncidentOnMalfunction = mustIncidentOnMalfunction;
        this.Sort = sort;
        this.taskType=taskType;
        this.Value=Value;
    }

    /**
     * Leaves every object field null and the int fields, Sort included, at 0. A bean built this
     * way therefore reports both must-fill flags as 0, which the field notes define as not
     * required.
     */
    public SpaceLineBean() {

    }

    public String getTslId() {
        return TslId;
    }

    public void setTslId(String tslId) {
        TslId = tslId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getTsId() {
        return TsId;
    }

    public void setTsId(String tsId) {
        TsId = tsId;
    }

    public String getSpaceId() {
        return SpaceId;
    }

    public void setSpaceId(String spaceId) {
        SpaceId = spaceId;
    }

    public String getStandardId() {
        return StandardId;
    }

    public void setStandardId(String standardId) {
        StandardId = standardId;
    }

    public String getStandardDetailId() {
        return StandardDetailId;
    }

    public void setStandardDetailId(String standardDetailId) {
        StandardDetailId = standardDetailId;
    }

    public String getCheckContent() {
        return CheckContent;
    }

    public void setCheckContent(String checkContent) {
        CheckContent = checkContent;
    }

    public int getInputType() {
        return InputType;
    }

    public void setInputType(int inputType) {
        InputType = inputType;
    }

    public String getNumType() {
        return NumType;
    }

    public void setNumType(String numType) {
        NumType = numType;
    }

    public String getCheckType() {
        return CheckType;
    }

    public void setCheckType(String checkType) {
        CheckType = checkType;
    }

    public int getMustInputCheckDescription() {
        return MustInputCheckDescription;
    }

    public void setMustInputCheckDescription(int mustInputCheckDescription) {
        MustInputCheckDescription = mustInputCheckDescription;
    }

    public int getMustIncidentOnMalfunction() {
        return MustIncidentOnMalfunction;
    }

    public void setMustIncidentOnMalfunction(int mustIncidentOnMalfunction) {
        MustIncidentOnMalfunction = mustIncidentOnMalfunction;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    /**
     * May return null because dbId is a boxed Long; unboxing that result into a long throws
     * NullPointerException.
     */
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    /**
     * Returns null until a value is set through the constructor or setValue.
     */
    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
