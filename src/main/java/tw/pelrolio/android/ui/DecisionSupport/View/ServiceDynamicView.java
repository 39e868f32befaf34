/*
 * Adds one callback to BaseDynamicView that supplies PieChartBean entries, the same shape the
 * personnel and resource views use.
 */
package tw.pelrolio.android.ui.DecisionSupport.View;

import java.util.List;

import tw.pelrolio.android.bean.Dynamic.PieChartBean;
import tw.pelrolio.android.ui.Base.View.BaseDynamicView;

/**
 * @desc 客户服务统计视图
 */
public interface ServiceDynamicView extends BaseDynamicView{
	void setDynamicChart(List<PieChartBean> entries);
}
