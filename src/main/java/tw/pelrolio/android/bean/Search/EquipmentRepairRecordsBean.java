/*
 * Holds one repair request raised for an equipment as String properties with plain getters and
 * setters, doing no validation. IncidentDate is text, so ordering by date needs parsing first, and
 * TaskId uses a lower-case d, unlike TaskID in the inspection and maintenance beans.
 */
package tw.pelrolio.android.bean.Search;

/**
 * 报修记录
 */
public class EquipmentRepairRecordsBean {
    // /工单Id
    private String TaskId;
    // /事件调度单号
    private String IncidentNum;
    // /事件提出人
    private String IncidentMan;
    // /事件提出时间
    private String IncidentDate;
    // /事件描述
    private String IncidentContent;
    // /事件类型名称
    private String BigTypeName;

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String incidentNum) {
        IncidentNum = incidentNum;
    }

    public String getIncidentMan() {
        return IncidentMan;
    }

    public void setIncidentMan(String incidentMan) {
        IncidentMan = incidentMan;
    }

    /**
     * Returned exactly as set; an unset date is null rather than empty, so display code has to
     * check for null.
     */
    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        BigTypeName = bigTypeName;
    }
}
