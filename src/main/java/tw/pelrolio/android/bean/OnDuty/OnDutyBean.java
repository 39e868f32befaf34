/*
 * Holds the summary of one duty shift as strings, including community, duty user, role, duty
 * point, times, record ids and UpChoiceUser. Values pass through unchanged except UpChoiceUser,
 * whose getter substitutes a fixed placeholder when the stored value is blank.
 */
package tw.pelrolio.android.bean.OnDuty;

import tw.pelrolio.android.util.AppUtils;

public class OnDutyBean {

    //CommName	String	小区
//    RoleName	String	岗位名称
//    DutyPoint	String	班点名称
//    DutyShifts	String	交班时间
//    BeginTime	Datetime	班次开始时间
//    EndTime	Datetime	班次结束时间
    private String CommName,DutyUser,RoleName,DutyPoint,LastRecordID;
    /**
     * Times are kept as raw strings and never parsed here, so their format is whatever the setter
     * received.
     */
    private String BeginTime,EndTime;
    private String IID,DutyShifts,UpChoiceUser;

    public String getIID() {
        return IID;
    }

    public void setIID(String IID) {
        this.IID = IID;
    }

    public String getLastRecordID() {
        return LastRecordID;
    }

    public void setLastRecordID(String lastRecordID) {
        LastRecordID = lastRecordID;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getDutyPoint() {
        return DutyPoint;
    }

    public void setDutyPoint(String dutyPoint) {
        DutyPoint = dutyPoint;
    }

    public String getDutyUser() {
        return DutyUser;
    }

    public void setDutyUser(String dutyUser) {
        DutyUser = dutyUser;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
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

    public String getDutyShifts() {
        return DutyShifts;
    }

    public void setDutyShifts(String dutyShifts) {
        DutyShifts = dutyShifts;
    }

    public String getUpChoiceUser() {
        // Returns the literal 无 whenever AppUtils.isBlank reports the stored value blank, and
        // otherwise returns the value itself. A stored 无 and a blank value therefore read back the
        // same.
        return AppUtils.isBlank(UpChoiceUser)?"无":UpChoiceUser;
    }

    /**
     * Stores the value as given, so getUpChoiceUser may not return what was set here.
     */
    public void setUpChoiceUser(String upChoiceUser) {
        UpChoiceUser = upChoiceUser;
    }
}
