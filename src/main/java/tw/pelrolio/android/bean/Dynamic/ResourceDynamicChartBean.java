/*
 * A state name and its float count, as public fields.
 */
package tw.pelrolio.android.bean.Dynamic;

/**
 * 资源动态图表：状态名称与数量，"合计"一行为总数
 */
public class ResourceDynamicChartBean {
    public String StateName;
    public float Counts;
}
