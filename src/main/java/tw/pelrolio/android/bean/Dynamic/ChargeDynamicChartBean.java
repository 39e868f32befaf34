/*
 * Public-field holder for an info text and two float rates.
 */
package tw.pelrolio.android.bean.Dynamic;

/**
 * 收费动态：说明文字与本月、本年累计收费率
 */
public class ChargeDynamicChartBean {
    public String Info;
    public float ChargeRate1;
    public float ChargeRate2;
}
