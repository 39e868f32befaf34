/*
 * Holds one step of a report's progress line as nine mutable strings: person, phone, Data, step
 * state, task state, overtime, service quality, customer comments and follow-up text. Nothing is
 * parsed or checked here, so every field may be null until set, and numeric or date text stays as
 * received.
 */
package tw.pelrolio.android.bean.Report;

/**
 * One step on the progress line of a report.
 */
public class ScheduleBean {
    private String Name;
    private String Phone;
    private String Data;
    private String State;
    private String TaskState;
    /**
     * Kept as text like the rest, so whatever OverTime carries must be parsed by the reader before
     * it is used as a flag or a number.
     */
    private String OverTime;
    private String ServiceQuality;
    private String CustComments;
    private String FollowContent;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getTaskState() {
        return TaskState;
    }

    public void setTaskState(String TaskState) {
        this.TaskState = TaskState;
    }

    public String getOverTime() {
        return OverTime;
    }

    public void setOverTime(String OverTime) {
        this.OverTime = OverTime;
    }

    public String getServiceQuality() {
        return ServiceQuality;
    }

    public void setServiceQuality(String ServiceQuality) {
        this.ServiceQuality = ServiceQuality;
    }

    public String getCustComments() {
        return CustComments;
    }

    public void setCustComments(String CustComments) {
        this.CustComments = CustComments;
    }

    public String getFollowContent() {
        return FollowContent;
    }

    public void setFollowContent(String FollowContent) {
        this.FollowContent = FollowContent;
    }
}
