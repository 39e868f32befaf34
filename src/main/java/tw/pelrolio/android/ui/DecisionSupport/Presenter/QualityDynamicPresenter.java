/*
 * Declares a presenter with init(), a setter taking one String, and a chart setter that takes one
 * QualityDynamicChartBean rather than a list.
 */
package tw.pelrolio.android.ui.DecisionSupport.Presenter;

import tw.pelrolio.android.bean.Dynamic.QualityDynamicChartBean;

public interface QualityDynamicPresenter {
    void init();
    void setDynamic(String str);
    void setDynamicChart(QualityDynamicChartBean data);
}
