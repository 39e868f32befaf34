/*
 * Gathers the criteria of an arrears search in one Serializable object: customer, room, car park,
 * a date range and two exclusion values. Because it is Serializable, the whole set can be passed
 * between components at once. Every field has a plain getter and setter with no validation.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

import java.io.Serializable;

public class ArrearsSearchBean implements Serializable {

    private String CustId;
    private String CustName;
    /**
     * Ids are strings here, unlike the long ids in ArrearsCustBean and ArrearsParkingBean, so any
     * conversion between them is up to the caller.
     */
    private String RoomID;
    private String RoomSign;
    private String CarparkID;
    private String CarparkName;
    /**
     * FromDate and ToDate are strings stored as given. Nothing here checks their format or that
     * the start is not after the end.
     */
    private String FromDate;
    private String ToDate;
    /**
     * These are ints rather than booleans, and they stay 0 until set.
     */
    private int ExcludeUrged;
    private int ExcludeLetter;

    public String getCustId() {
        return CustId;
    }

    public void setCustId(String custId) {
        this.CustId = custId;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        this.CustName = custName;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        this.RoomID = roomID;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        this.RoomSign = roomSign;
    }

    public String getCarparkID() {
        return CarparkID;
    }

    public void setCarparkID(String carparkID) {
        this.CarparkID = carparkID;
    }

    public String getCarparkName() {
        return CarparkName;
    }

    public void setCarparkName(String carparkName) {
        this.CarparkName = carparkName;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        this.FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        this.ToDate = toDate;
    }

    public int getExcludeUrged() {
        return ExcludeUrged;
    }

    public void setExcludeUrged(int excludeUrged) {
        this.ExcludeUrged = excludeUrged;
    }

    public int getExcludeLetter() {
        return ExcludeLetter;
    }

    public void setExcludeLetter(int excludeLetter) {
        this.ExcludeLetter = excludeLetter;
    }

}
