/*
 * Holds the name of the newly assigned person, the name of the person who reassigned and the
 * reassignment time, as three strings set and read directly.
 */
package tw.pelrolio.android.bean.Report;

public class LastTransmitBean {
    /**
     *  新派人员姓名
     */
    private String NewLiableUserName;
    /**
     * 转派人姓名
     */
    private String TransmitUserName;
    /**
     * 转派日期
     */
    private String TransmitDateTime;

    public String getNewLiableUserName() {
        return NewLiableUserName;
    }

    public void setNewLiableUserName(String newLiableUserName) {
        NewLiableUserName = newLiableUserName;
    }

    public String getTransmitUserName() {
        return TransmitUserName;
    }

    public void setTransmitUserName(String transmitUserName) {
        TransmitUserName = transmitUserName;
    }

    /**
     * The time stays a raw string, and nothing here parses or validates its format.
     */
    public String getTransmitDateTime() {
        return TransmitDateTime;
    }

    public void setTransmitDateTime(String transmitDateTime) {
        TransmitDateTime = transmitDateTime;
    }
}
