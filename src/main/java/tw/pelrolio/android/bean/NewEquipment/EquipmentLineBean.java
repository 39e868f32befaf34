/*
 * Holds one check-item record as sixteen mutable fields. They are filled either all at once by the
 * full constructor or one by one through setters after the empty constructor. Every accessor reads
 * or writes its field directly, except getInputType, which returns an empty string when
 * AppUtils.isBlank flags the stored value. Because the class is Serializable, Java serialization
 * writes every field as it stands.
 */
package tw.pelrolio.android.bean.NewEquipment;

import java.io.Serializable;

import tw.pelrolio.android.util.AppUtils;

public class EquipmentLineBean implements Serializable {

    /**
     * Boxed Long rather than long, so it can hold null. The empty constructor leaves it null,
     * leaves the String fields null and leaves the int fields at 0.
     */
    private Long dbId;
    private String TelId;
    private String TaskId;
    private String TeId;
    private String EquipmentId;
    private String StandardId;
    private String StandardDetailId;
    private String CheckContent;
    private String InputType;
    private String CheckType;
    private String NumType;
    /**
     * MustInputCheckDescription, MustIncidentOnMalfunction and Sort are ints, so a bean built with
     * the empty constructor reports 0 for each until a setter runs; nothing here limits their
     * range.
     */
    private int MustInputCheckDescription;
    private int MustIncidentOnMalfunction;
    private int Sort;
    /**
     * Value is stored and returned unchanged, and no check here ties it to InputType, CheckType or
     * NumType.
     */
    private String Value;
    /**
     * Kept as a String here, while EquipmentTaskBean holds its TaskType as an int, so matching the
     * two needs a conversion by the caller.
     */
    private String TaskType;

    /**
     * Arguments follow the field order with dbId first. Most neighbours share the String type, so
     * swapping two of them still compiles and silently stores each in the other's field.
     */
    public EquipmentLineBean(Long dbId, String telId, String taskId, String teId, String equipmentId,
                             String standardId, String standardDetailId, String checkContent,
                             String inputType, String checkType, String numType, int mustInputCheckDescription,
                             int mustIncidentOnMalfunction, int sort, String value, String taskType) {
        this.dbId = dbId;
        TelId = telId;
        TaskId = taskId;
        TeId = teId;
        EquipmentId = equipmentId;
        StandardId = standardId;
        StandardDetailId = standardDetailId;
        CheckContent = checkContent;
        InputType = inputType;
        CheckType = checkType;
        NumType = numType;
        MustInputCheckDescription = mustInputCheckDescription;
        MustIncidentOnMalfunction = mustIncidentOnMalfunction;
        Sort = sort;
        Value = value;
        TaskType = taskType;
    }


    public EquipmentLineBean() {
    }

    public String getTelId() {
        return TelId;
    }

    public void setTelId(String telId) {
        TelId = telId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getTeId() {
        return TeId;
    }

    public void setTeId(String teId) {
        TeId = teId;
    }

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        EquipmentId = equipmentId;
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

    /**
     * When AppUtils.isBlank reports the stored value blank, an empty string comes back instead, so
     * the result can differ from what setInputType stored; no other getter in this class does
     * this.
     */
    public String getInputType() {
        return AppUtils.isBlank(InputType) ? "" : InputType;
    }

    public void setInputType(String inputType) {
        InputType = inputType;
    }

    public String getCheckType() {
        return CheckType;
    }

    public void setCheckType(String checkType) {
        CheckType = checkType;
    }

    public String getNumType() {
        return NumType;
    }

    public void setNumType(String numType) {
        NumType = numType;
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

    /**
     * Sort is returned as stored. The class defines no comparator, equals or hashCode, so any
     * ordering of beans by Sort is done by callers.
     */
    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String taskType) {
        TaskType = taskType;
    }
}
