/*
 * Holds one record as 31 private fields with a getter and setter for each, and is marked
 * Serializable so a whole instance can be passed or stored through Java serialization. Nearly
 * every accessor reads or writes one field directly. The two exceptions derive values: isScanUn
 * reports whether DidTime is non-blank, and getRenoID swaps a blank RenoID for an empty string. No
 * method checks its input, so unset int and long fields read as 0 and unset String fields read as
 * null.
 */
package tw.pelrolio.android.bean.Decorate;

import java.io.Serializable;

import tw.pelrolio.android.util.AppUtils;

/**
 * Java's default serialized form is built from these field names and types, and no
 * serialVersionUID is declared, so the runtime computes one from the class shape. Renaming,
 * retyping, adding or removing a field therefore stops older serialized copies from being read
 * back.
 */
public class DecorateRoomBean implements Serializable {
    private int Sort;

    /**
     * IsMustCheck is held as an int rather than a boolean, and the class gives no meaning to
     * particular values; whatever is set is passed straight through.
     */
    private int IsMustCheck;

    private String Map;

    private String Addr;

    private int PointState;

    private String PointName;

    private String PointId;

    private String TaskId;

    private String TpId;

    private int RectNum;

    private String EndDate;

    private String StartDate;

    private long RegionalID;

    /**
     * DidTime is the only field that isScanUn reads, so whether a record counts as scanned depends
     * solely on this string being non-blank.
     */
    private String DidTime;

    private String RegionalPlace;

    private String DidUserCode;

    private String DidUserName;

    private int FileCount;

    private int UnqualifiedCount;

    private String CustMobilePhone;

    private String CustName;

    private String RenovationApplyTime;

    private int IncidentCount;

    private int PassCount;

    private String RenovationDescription;

    private String IllegalDescription;

    private long CustID;
    /**
     * RenoID is stored exactly as setRenoID receives it, but getRenoID returns a normalized value.
     */
    private String RenoID;
    private String PeccancyDescription;
    private String SpaceId;
    private String HasAddRect;

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public int getRectNum() {
        return RectNum;
    }

    public void setRectNum(int rectNum) {
        RectNum = rectNum;
    }

    public String getTpId() {
        return TpId;
    }

    public void setTpId(String tpId) {
        TpId = tpId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        PointId = pointId;
    }

    public String getPointName() {
        return PointName;
    }

    public void setPointName(String pointName) {
        PointName = pointName;
    }

    public int getPointState() {
        return PointState;
    }

    public void setPointState(int pointState) {
        PointState = pointState;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String addr) {
        Addr = addr;
    }

    public String getMap() {
        return Map;
    }

    public void setMap(String map) {
        Map = map;
    }

    public int getIsMustCheck() {
        return IsMustCheck;
    }

    public void setIsMustCheck(int isMustCheck) {
        IsMustCheck = isMustCheck;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public void setRegionalID(long regionalID) {
        RegionalID = regionalID;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    public String getDidTime() {
        return DidTime;
    }

    public void setDidTime(String didTime) {
        DidTime = didTime;
    }

    public String getDidUserCode() {
        return DidUserCode;
    }

    public void setDidUserCode(String didUserCode) {
        DidUserCode = didUserCode;
    }

    public String getDidUserName() {
        return DidUserName;
    }

    public void setDidUserName(String didUserName) {
        DidUserName = didUserName;
    }

    public int getIncidentCount() {
        return IncidentCount;
    }

    public void setIncidentCount(int incidentCount) {
        IncidentCount = incidentCount;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getCustMobilePhone() {
        return CustMobilePhone;
    }

    public void setCustMobilePhone(String custMobilePhone) {
        CustMobilePhone = custMobilePhone;
    }


    public String getRenovationApplyTime() {
        return RenovationApplyTime;
    }

    public void setRenovationApplyTime(String renovationApplyTime) {
        RenovationApplyTime = renovationApplyTime;
    }

    public int getPassCount() {
        return PassCount;
    }

    public void setPassCount(int passCount) {
        PassCount = passCount;
    }

    public String getRenovationDescription() {
        return RenovationDescription;
    }

    public void setRenovationDescription(String renovationDescription) {
        RenovationDescription = renovationDescription;
    }

    public String getIllegalDescription() {
        return IllegalDescription;
    }

    public void setIllegalDescription(String illegalDescription) {
        IllegalDescription = illegalDescription;
    }

    public long getRegionalID() {
        return RegionalID;
    }

    /**
     * Returns true exactly when AppUtils.isBlank rejects the current DidTime. A record whose
     * DidTime was set to a time string answers true. A fresh instance, or one given a value that
     * helper calls blank, answers false.
     */
    public boolean isScanUn() {
        // Reads through getDidTime rather than the field, so a subclass that overrides that getter
        // also changes this result.
        return !AppUtils.isBlank(getDidTime());
    }


    public int getFileCount() {
        return FileCount;
    }

    public void setFileCount(int fileCount) {
        FileCount = fileCount;
    }

    public int getUnqualifiedCount() {
        return UnqualifiedCount;
    }

    public void setUnqualifiedCount(int unqualifiedCount) {
        UnqualifiedCount = unqualifiedCount;
    }

    public long getCustID() {
        return CustID;
    }

    public void setCustID(long custID) {
        CustID = custID;
    }

    public String getRenoID() {
        // Any value AppUtils.isBlank reports as blank comes back as an empty string, and any other
        // value comes back unchanged. Callers see the substituted empty string even though the
        // field itself still holds what setRenoID stored.
        return AppUtils.isBlank(RenoID) ? "" : RenoID;
    }

    public void setRenoID(String renoID) {
        RenoID = renoID;
    }

    public String getPeccancyDescription() {
        return PeccancyDescription;
    }

    public void setPeccancyDescription(String peccancyDescription) {
        PeccancyDescription = peccancyDescription;
    }

    public String getSpaceId() {
        return SpaceId;
    }

    public void setSpaceId(String spaceId) {
        SpaceId = spaceId;
    }

    /**
     * HasAddRect is kept as a String, not a boolean, and no method here interprets its value.
     */
    public String getHasAddRect() {
        return HasAddRect;
    }

    public void setHasAddRect(String hasAddRect) {
        HasAddRect = hasAddRect;
    }


}
