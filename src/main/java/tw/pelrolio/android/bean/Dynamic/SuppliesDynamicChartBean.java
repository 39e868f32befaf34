package tw.pelrolio.android.bean.Dynamic;

/**
 * 物资动态图表：去年与今年每月的物料消耗
 */
public class SuppliesDynamicChartBean {
    public float 去年一月;
    public float 去年二月;
    public float 去年三月;
    public float 去年四月;
    public float 去年五月;
    public float 去年六月;
    public float 去年七月;
    public float 去年八月;
    public float 去年九月;
    public float 去年十月;
    public float 去年十一月;
    public float 去年十二月;
    public float 今年一月;
    public float 今年二月;
    public float 今年三月;
    public float 今年四月;
    public float 今年五月;
    public float 今年六月;
    public float 今年七月;
    public float 今年八月;
    public float 今年九月;
    public float 今年十月;
    public float 今年十一月;
    public float 今年十二月;
}
