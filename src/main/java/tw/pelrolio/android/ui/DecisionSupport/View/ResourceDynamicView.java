/*
 * Adds one callback to BaseDynamicView that supplies PieChartBean entries, the same shape the
 * personnel and service views use.
 */
package tw.pelrolio.android.ui.DecisionSupport.View;

import java.util.List;

import tw.pelrolio.android.bean.Dynamic.PieChartBean;
import tw.pelrolio.android.ui.Base.View.BaseDynamicView;

/**
 * @desc 资源统计视图
 */
public interface ResourceDynamicView extends BaseDynamicView{
	void setDynamicChart(List<PieChartBean> entries);
}
