/*
 * Holds one function button's data: a count, an image resource ID, a label and a text colour ID,
 * in public fields filled by the constructor.
 */
package tw.pelrolio.android.bean.Search;

/**
 * Description: 业主详情页每个按钮对应代表的数据bean
 */

public class CustomerPopWindowBean {
    public long count;// 第几个功能数字
    public int resId;// 对应的图片
    public String funName; // 功能名称
    public int colorId;// 文字颜色的id

    public CustomerPopWindowBean(long count, int resId, String funName, int colorId) {
        super();
        this.resId = resId;
        this.count = count;
        this.funName = funName;
        this.colorId = colorId;

    }

}
