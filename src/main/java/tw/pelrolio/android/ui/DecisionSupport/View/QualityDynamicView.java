/*
 * Adds one callback to BaseDynamicView that passes a single QualityDynamicChartBean, not a list,
 * to the implementer.
 */
package tw.pelrolio.android.ui.DecisionSupport.View;

import tw.pelrolio.android.bean.Dynamic.QualityDynamicChartBean;
import tw.pelrolio.android.ui.Base.View.BaseDynamicView;

/**
 * @desc 品质统计视图
 */
public interface QualityDynamicView extends BaseDynamicView{
	void setDynamicChart(QualityDynamicChartBean qualityDynamicChartBean);
}
