package tw.pelrolio.android.bean.Search;

/**
 * Description: 业主查询欠费 --- 查询结果bean
 */

public class CustomerArrears {
}
