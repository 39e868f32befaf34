/*
 * Holds one selectable material name as a single Value string with a getter.
 */
package tw.pelrolio.android.bean.Search;

/**
 * Description: 物资名称选择bean
 */

public class MaterialSuppliesNameBean {
    private String Value;

    public String getValue() {
        return Value;
    }
}
