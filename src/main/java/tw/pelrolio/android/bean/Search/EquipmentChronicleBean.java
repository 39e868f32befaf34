/*
 * Holds one entry of an equipment's event history as String properties with plain getters and
 * setters. Values are kept as set with no validation and start null; HappenDate stays text, so
 * ordering entries by date, and showing a fallback for a missing type name, is up to the caller.
 */
package tw.pelrolio.android.bean.Search;

/**
 * 设备履历的Bean
 */
public class EquipmentChronicleBean {
    // /事件内容
    private String EventContent;
    // /备注
    private String Remark;
    // /发生日期
    private String HappenDate;
    // /事件责任人
    private String ResponsibilityPerson;
    // /事件类型名称
    private String EventTypeName;

    public String getEventContent() {
        return EventContent;
    }

    public void setEventContent(String eventContent) {
        EventContent = eventContent;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getHappenDate() {
        return HappenDate;
    }

    public void setHappenDate(String happenDate) {
        HappenDate = happenDate;
    }

    public String getResponsibilityPerson() {
        return ResponsibilityPerson;
    }

    public void setResponsibilityPerson(String responsibilityPerson) {
        ResponsibilityPerson = responsibilityPerson;
    }

    public String getEventTypeName() {
        return EventTypeName;
    }

    public void setEventTypeName(String eventTypeName) {
        EventTypeName = eventTypeName;
    }
}
