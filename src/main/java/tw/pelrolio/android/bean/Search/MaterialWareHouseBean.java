/*
 * Holds one selectable warehouse as a Key and a display Value, both strings read through getters.
 */
package tw.pelrolio.android.bean.Search;

/**
 * Description: 仓库选择bean
 */

public class MaterialWareHouseBean {
    private String Key;
    private String Value;

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }
}
