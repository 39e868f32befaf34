/*
 * Holds one run-status period of an equipment as String properties with plain getters and setters.
 * BeginTime and EndTime are text with no check that the end follows the start, and an unset
 * EndTime stays null, so callers decide how to treat a period without an end.
 */
package tw.pelrolio.android.bean.Search;

// /运行状态
public class EquipmentStatusBean {
    // /设备Id
    private String EquipmentId;
    // /开始时间
    private String BeginTime;
    // /结束时间
    private String EndTime;
    // /设备状态
    private String EquipmentStatus;
    // /备注
    private String Remark;

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        EquipmentId = equipmentId;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getEquipmentStatus() {
        return EquipmentStatus;
    }

    public void setEquipmentStatus(String equipmentStatus) {
        EquipmentStatus = equipmentStatus;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

}
