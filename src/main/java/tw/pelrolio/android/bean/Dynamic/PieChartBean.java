/*
 * One pie slice: a title and its float value, as public fields.
 */
package tw.pelrolio.android.bean.Dynamic;

/**
 * 饼图的一块：标题与数值
 */
public class PieChartBean {
    public String title;
    public float value;
}
