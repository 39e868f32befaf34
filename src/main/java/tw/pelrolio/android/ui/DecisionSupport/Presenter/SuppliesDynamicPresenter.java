/*
 * Declares a presenter with init(), a setter taking one String, and a setter taking a list of
 * SuppliesDynamicChartBean chart rows for the chart.
 */
package tw.pelrolio.android.ui.DecisionSupport.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Dynamic.SuppliesDynamicChartBean;

public interface SuppliesDynamicPresenter {
    void init();
    void setDynamic(String str);
    void setDynamicChart(List<SuppliesDynamicChartBean> data);
}
