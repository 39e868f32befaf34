/*
 * Holds one selectable equipment number as an Id and a display Value, both strings.
 */
package tw.pelrolio.android.bean.Search;

/**
 * Description: 设备编号选择bean
 */

public class EquipmentNumBean {
    private String Id;
    private String Value;

    public String getId() {
        return Id;
    }

    public String getValue() {
        return Value;
    }
}
