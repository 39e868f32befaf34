/*
 * Adds one callback to BaseDynamicView that passes a single cost chart bean rather than a list.
 */
package tw.pelrolio.android.ui.DecisionSupport.View;

import tw.pelrolio.android.bean.Dynamic.CostDynamicChartBean;
import tw.pelrolio.android.ui.Base.View.BaseDynamicView;

/**
 * @desc 成本统计视图
 */
public interface CostDynamicView extends BaseDynamicView{
	void setDynamicChart(CostDynamicChartBean dynamicChartBean);
}
