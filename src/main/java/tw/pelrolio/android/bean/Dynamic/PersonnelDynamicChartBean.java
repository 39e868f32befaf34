/*
 * Pairs a category name with a float count, both public fields.
 */
package tw.pelrolio.android.bean.Dynamic;

/**
 * 人事动态图表：分类名称与人数
 */
public class PersonnelDynamicChartBean {
    public String name;
    public float count;
}
