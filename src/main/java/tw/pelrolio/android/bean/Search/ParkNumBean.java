/*
 * Holds one selectable parking-space or parking-card number as a single Value string.
 */
package tw.pelrolio.android.bean.Search;

/**
 * Description: 车位编号/停车卡号选择bean
 */

public class ParkNumBean {
    private String Value;

    public String getValue() {
        return Value;
    }
}
