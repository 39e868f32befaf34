/*
 * Extends BaseDynamicView with one callback that supplies the implementer a list of
 * EquipmentDynamicChartBean items for its chart.
 */
package tw.pelrolio.android.ui.DecisionSupport.View;

import java.util.List;

import tw.pelrolio.android.bean.Dynamic.EquipmentDynamicChartBean;
import tw.pelrolio.android.ui.Base.View.BaseDynamicView;

/**
 * @desc 设备统计视图
 */
public interface EquipmentDynamicView extends BaseDynamicView{
	void setDynamicChart(List<EquipmentDynamicChartBean> dynamicBeans);
}
