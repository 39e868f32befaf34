/*
 * Adds one callback to BaseDynamicView that passes a single SuppliesDynamicChartBean, not a list,
 * to the implementer.
 */
package tw.pelrolio.android.ui.DecisionSupport.View;

import tw.pelrolio.android.bean.Dynamic.SuppliesDynamicChartBean;
import tw.pelrolio.android.ui.Base.View.BaseDynamicView;

/**
 * @desc 耗材统计视图
 */
public interface SuppliesDynamicView extends BaseDynamicView{
	void setDynamicChart(SuppliesDynamicChartBean suppliesDynamicEntity);
}
