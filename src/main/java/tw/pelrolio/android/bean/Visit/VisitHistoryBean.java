/*
 * Holds one past visit record for a property as text fields only, each with a plain getter and
 * setter. Times and categories stay as strings, and nothing here parses them. Unlike
 * BespeakVisitBean, it does not implement Serializable, so it cannot go through Java serialization
 * as it stands.
 */
package tw.pelrolio.android.bean.Visit;

/**
 * 房产回访记录
 *
 */

public class VisitHistoryBean {

    private String CustName;
    private String RoomSign;
    private String RoomName;

    /**
     * Only the visit way's name is kept here, with no matching ID field like the ones
     * BespeakVisitBean and RegisterBean have.
     */
    private String VisitWay;
    private String CompleteTime;// 完成时间

    private String InterviewedObject;// 受访对象

    /**
     * The appointment user and the visit user are both kept as names only, so this class cannot
     * tie a record back to a user code.
     */
    private String AppointmentUserName;// 预约回访人

    private String VisitCategory;// 回访类别

    private String QuestionnaireCategory;// 问卷类别

    private String VisitUserName;// 回访人

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getVisitWay() {
        return VisitWay;
    }

    public void setVisitWay(String visitWay) {
        VisitWay = visitWay;
    }

    public String getCompleteTime() {
        return CompleteTime;
    }

    public void setCompleteTime(String completeTime) {
        CompleteTime = completeTime;
    }

    public String getInterviewedObject() {
        return InterviewedObject;
    }

    public void setInterviewedObject(String interviewedObject) {
        InterviewedObject = interviewedObject;
    }

    public String getAppointmentUserName() {
        return AppointmentUserName;
    }

    public void setAppointmentUserName(String appointmentUserName) {
        AppointmentUserName = appointmentUserName;
    }

    public String getVisitCategory() {
        return VisitCategory;
    }

    public void setVisitCategory(String visitCategory) {
        VisitCategory = visitCategory;
    }

    public String getQuestionnaireCategory() {
        return QuestionnaireCategory;
    }

    public void setQuestionnaireCategory(String questionnaireCategory) {
        QuestionnaireCategory = questionnaireCategory;
    }

    public String getVisitUserName() {
        return VisitUserName;
    }

    public void setVisitUserName(String visitUserName) {
        VisitUserName = visitUserName;
    }
}
