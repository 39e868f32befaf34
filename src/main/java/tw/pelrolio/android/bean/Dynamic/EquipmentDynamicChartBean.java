/*
 * Three public double values, each 0.0 until set.
 */
package tw.pelrolio.android.bean.Dynamic;

/**
 * 设备动态图表：sb、xj、wb 三项数量
 */
public class EquipmentDynamicChartBean {
    public double sb;
    public double xj;
    public double wb;
}
