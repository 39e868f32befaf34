/*
 * Holds one selectable material code as a single Value string with a getter.
 */
package tw.pelrolio.android.bean.Search;

/**
 * Description: 物资编码选择bean
 */

public class MaterialSuppliesNumBean {
    private String Value;

    public String getValue() {
        return Value;
    }
}
