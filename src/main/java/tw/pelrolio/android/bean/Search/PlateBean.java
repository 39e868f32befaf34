/*
 * Plain holder for three parking fields, an ID, a name and a memo, all Strings. Setters assign
 * directly, and getters return the stored value, which is null until it is set.
 */
package tw.pelrolio.android.bean.Search;

/**
 * @描述    车牌bean类
 */

public class PlateBean {

    private String ParkID;
    private String ParkName;
    private String ParkMemo;

    public String getParkID() {
        return ParkID;
    }

    public void setParkID(String parkID) {
        ParkID = parkID;
    }

    public String getParkName() {
        return ParkName;
    }

    public void setParkName(String parkName) {
        ParkName = parkName;
    }

    public String getParkMemo() {
        return ParkMemo;
    }

    public void setParkMemo(String parkMemo) {
        ParkMemo = parkMemo;
    }
}
