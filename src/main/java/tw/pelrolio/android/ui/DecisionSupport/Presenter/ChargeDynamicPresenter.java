/*
 * Declares a presenter with an init() step and a setter that takes a list of
 * ChargeDynamicChartBean chart rows.
 */
package tw.pelrolio.android.ui.DecisionSupport.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Dynamic.ChargeDynamicChartBean;

public interface ChargeDynamicPresenter {
    void init();
    void setDynamic(List<ChargeDynamicChartBean> data);
}
