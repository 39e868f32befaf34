/*
 * Holds one delegation search result that carries only a mobile number string.
 */
package tw.pelrolio.android.bean.Search;

/**
 * Description: 业主查询委托 --- 查询结果bean
 */

public class CustomerDelegate {
    private String Mobile;

    public String getMobile() {
        return Mobile;
    }
}
