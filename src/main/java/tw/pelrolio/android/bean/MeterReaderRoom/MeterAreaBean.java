/*
 * Read-only public-area meter record with ID, name and location. It has no setters or constructor,
 * so only reflection fills the fields.
 */
package tw.pelrolio.android.bean.MeterReaderRoom;

/**
 * 公区表
 */
public class MeterAreaBean {
    private String MeterID; // 表ID
    private String MeterName; // 表名
    private String Location; // 位置

    public String getMeterID() {
        return MeterID;
    }

    public String getMeterName() {
        return MeterName;
    }

    public String getLocation() {
        return Location;
    }
}
