/*
 * Pairs an info text with a list of per-type chart entries. Chart stays null until assigned.
 */
package tw.pelrolio.android.bean.Dynamic;

import java.util.List;

/**
 * 客服动态：说明文字与各类别的图表数据
 */
public class ServiceDynamicBean {
    public String Info;
    public List<ServiceDynamicChartBean> Chart;

    public static class ServiceDynamicChartBean {
        public String TypeName;
        public float AllAcount;
    }
}
