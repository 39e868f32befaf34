/*
 * Extends BaseDynamicView with one callback that hands the implementer a list of charge chart
 * beans for its chart.
 */
package tw.pelrolio.android.ui.DecisionSupport.View;

import java.util.List;

import tw.pelrolio.android.bean.Dynamic.ChargeDynamicChartBean;
import tw.pelrolio.android.ui.Base.View.BaseDynamicView;

/**
 * @desc 收费统计视图
 */
public interface ChargeDynamicView extends BaseDynamicView {
	void setDynamicChart(List<ChargeDynamicChartBean> dynamicChartBean);
}
