/*
 * Read-only record of one equipment status period: begin and end times, the status and a remark,
 * all strings. No setters are defined, so the fields change only through direct field writes.
 */
package tw.pelrolio.android.bean.Equipment;

/**
 * 设备状态记录
 */
public class EqimentStateBean {
    private String BeginTime;       //开始时间
    private String EndTime;         //结束时间
    private String EquipmentStatus; //设备状态
    private String Remark;          //备注

    public String getBeginTime() {
        return BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getEquipmentStatus() {
        return EquipmentStatus;
    }

    public String getRemark() {
        return Remark;
    }
}
