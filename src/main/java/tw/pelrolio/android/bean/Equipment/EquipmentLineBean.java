package tw.pelrolio.android.bean.Equipment;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 巡检要点表
 */
@Table(name="EquipmentLineBean")
public class EquipmentLineBean implements Serializable{
    //主键
    @Column(name="id",isId = true,autoGen = true)
    private int id;

    @Column(name = "TaskLineId")
    private String TaskLineId;  //设备要点表ID
    /**
     * The result is kept as text whatever the input type, so numeric results are stored as strings
     * too.
     */
    @Column(name = "Value")
    private String Value;       //结果
    @Column(name = "PollingNote")
    private String PollingNote; //要点描述
    @Column(name = "ReferenceValue")
    private String ReferenceValue;  //参考值
    @Column(name = "TaskId")
    private String  TaskId;     //任务ID
    @Column(name = "EquiId")
    private String  EquiId;     //设备ID
    /**
     * The int code columns hold 0 until they are set, because Java initialises int fields to 0;
     * this class only stores and returns the codes and gives them no meaning.
     */
    @Column(name = "InputType")
    private int InputType;      //输入类型
    @Column(name = "CheckType")
    private int CheckType;      //检查类型
    @Column(name = "NumType")
    private String NumType;     //数字类型


    @Column(name = "InputTypeIsControl")
    private int InputTypeIsControl;      //是否控制输入类型
    @Column(name = "IsControl")
    private int IsControl;      //控制状态


    /**
     * A non-static inner class, so each instance needs an enclosing EquipmentLineBean;
     * EquipmentBean.UploadEquipmentObj holds a list of these as its LineList.
     */
    public class UploadEquipmentLineObj {
        public String TaskLineId;   //设备要点ID
        public String Value;        //巡检结果
    }


    /**
     * Prints Value right after id and ahead of TaskLineId, so the output order differs from the
     * field order; string values are quoted, and ints are not.
     */
    @Override
    public String toString() {
        return "EquipmentLineBean{" +
                "id=" + id +
                ", Value='" + Value + '\'' +
                ", TaskLineId='" + TaskLineId + '\'' +
                ", PollingNote='" + PollingNote + '\'' +
                ", ReferenceValue='" + ReferenceValue + '\'' +
                ", TaskId='" + TaskId + '\'' +
                ", EquiId='" + EquiId + '\'' +
                ", InputType=" + InputType +
                ", CheckType=" + CheckType +
                ", NumType='" + NumType + '\'' +
                ", InputTypeIsControl=" + InputTypeIsControl +
                ", IsControl=" + IsControl +
                '}';
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getTaskLineId() {
        return TaskLineId;
    }

    public void setTaskLineId(String taskLineId) {
        TaskLineId = taskLineId;
    }

    public String getPollingNote() {
        return PollingNote;
    }

    public void setPollingNote(String pollingNote) {
        PollingNote = pollingNote;
    }

    public String getReferenceValue() {
        return ReferenceValue;
    }

    public void setReferenceValue(String referenceValue) {
        ReferenceValue = referenceValue;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getEquiId() {
        return EquiId;
    }

    public void setEquiId(String equiId) {
        EquiId = equiId;
    }

    public int getInputType() {
        return InputType;
    }

    public void setInputType(int inputType) {
        InputType = inputType;
    }

    public int getCheckType() {
        return CheckType;
    }

    public void setCheckType(int checkType) {
        CheckType = checkType;
    }

    public String getNumType() {
        return NumType;
    }

    public void setNumType(String numType) {
        NumType = numType;
    }

    public int getInputTypeIsControl() {
        return InputTypeIsControl;
    }

    public void setInputTypeIsControl(int inputTypeIsControl) {
        InputTypeIsControl = inputTypeIsControl;
    }

    public int getIsControl() {
        return IsControl;
    }

    public void setIsControl(int isControl) {
        IsControl = isControl;
    }
}
