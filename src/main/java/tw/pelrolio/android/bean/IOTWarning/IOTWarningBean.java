/*
 * Holds one IoT alarm record as plain mutable fields, each with a getter and setter, and
 * implements Serializable so a whole record can be written as one object. No method validates or
 * converts anything, so every time value stays the String it was given. The handling state is kept
 * in IsDeal together with the Deal* fields. Until a setter runs, every String field is null,
 * CommID is 0 and IsDeal is false.
 */
package tw.pelrolio.android.bean.IOTWarning;

import java.io.Serializable;

public class IOTWarningBean implements Serializable {

    private String IID;
    /**
     * CommID is the only int field, so it reads 0 rather than null when it was never set.
     */
    private int CommID;
    private String AlarmNo;
    private String AlarmDeviceNo;
    private String AlarmDeviceName;
    private String AlarmDeviceAddress;
    private String AlarmType;
    private String AlarmLevel;
    /**
     * AlarmTime, RecordTime and DealTime are all kept as raw strings, so any parsing, sorting or
     * comparison has to happen in the caller.
     */
    private String AlarmTime;
    /**
     * Files is a single String, not a list, and this bean never splits or interprets it.
     */
    private String Files;
    private String AlarmDescription;
    private String AlarmSource;
    private String RecordTime;
    /**
     * IsDeal defaults to false, so a record whose handled flag was never set reads as not handled.
     * It has two accessor pairs, isIsDeal/setIsDeal and isDeal/setDeal.
     */
    private boolean IsDeal;
    private String DealState;
    private String DealUserCode;
    private String DealUser;
    private String DealTime;
    private String DealDescription;
    private String IncidentID;


    public String getIID() {
        return IID;
    }

    public void setIID(String IID) {
        this.IID = IID;
    }

    public int getCommID() {
        return CommID;
    }

    public void setCommID(int commID) {
        CommID = commID;
    }

    public String getAlarmNo() {
        return AlarmNo;
    }

    public void setAlarmNo(String AlarmNo) {
        this.AlarmNo = AlarmNo;
    }

    public String getAlarmDeviceNo() {
        return AlarmDeviceNo;
    }

    public void setAlarmDeviceNo(String AlarmDeviceNo) {
        this.AlarmDeviceNo = AlarmDeviceNo;
    }

    public String getAlarmDeviceName() {
        return AlarmDeviceName;
    }

    public void setAlarmDeviceName(String AlarmDeviceName) {
        this.AlarmDeviceName = AlarmDeviceName;
    }

    public String getAlarmDeviceAddress() {
        return AlarmDeviceAddress;
    }

    public void setAlarmDeviceAddress(String AlarmDeviceAddress) {
        this.AlarmDeviceAddress = AlarmDeviceAddress;
    }

    public String getAlarmType() {
        return AlarmType;
    }

    public void setAlarmType(String AlarmType) {
        this.AlarmType = AlarmType;
    }

    public String getAlarmLevel() {
        return AlarmLevel;
    }

    public void setAlarmLevel(String AlarmLevel) {
        this.AlarmLevel = AlarmLevel;
    }

    public String getAlarmTime() {
        return AlarmTime;
    }

    public void setAlarmTime(String AlarmTime) {
        this.AlarmTime = AlarmTime;
    }

    public String getFiles() {
        return Files;
    }

    public void setFiles(String Files) {
        this.Files = Files;
    }

    public String getAlarmDescription() {
        return AlarmDescription;
    }

    public void setAlarmDescription(String AlarmDescription) {
        this.AlarmDescription = AlarmDescription;
    }

    public String getAlarmSource() {
        return AlarmSource;
    }

    public void setAlarmSource(String AlarmSource) {
        this.AlarmSource = AlarmSource;
    }

    public String getRecordTime() {
        return RecordTime;
    }

    public void setRecordTime(String RecordTime) {
        this.RecordTime = RecordTime;
    }

    /**
     * Both this getter and isDeal return the same field, so a value written through setDeal is
     * seen here, and the other way round.
     */
    public boolean isIsDeal() {
        return IsDeal;
    }

    public void setIsDeal(boolean IsDeal) {
        this.IsDeal = IsDeal;
    }

    public String getDealState() {
        return DealState;
    }

    public void setDealState(String DealState) {
        this.DealState = DealState;
    }

    public String getDealUserCode() {
        return DealUserCode;
    }

    public void setDealUserCode(String DealUserCode) {
        this.DealUserCode = DealUserCode;
    }

    public String getDealUser() {
        return DealUser;
    }

    public void setDealUser(String DealUser) {
        this.DealUser = DealUser;
    }

    public String getDealTime() {
        return DealTime;
    }

    public void setDealTime(String DealTime) {
        this.DealTime = DealTime;
    }

    public String getDealDescription() {
        return DealDescription;
    }

    public void setDealDescription(String DealDescription) {
        this.DealDescription = DealDescription;
    }

    public boolean isDeal() {
        return IsDeal;
    }

    /**
     * Writes the same IsDeal field as setIsDeal. If either pair is changed, keep both pairs bound
     * to that one field, or the two getters will start to disagree.
     */
    public void setDeal(boolean deal) {
        IsDeal = deal;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }
}
