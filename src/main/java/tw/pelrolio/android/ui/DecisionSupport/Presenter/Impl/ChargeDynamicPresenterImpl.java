/*
 * Presenter for the charge screen: init prepares the action bar and chart and asks the view to
 * fetch "GetChargeDynamic_New". The list handed to setDynamic drives both the text and the chart,
 * so no separate chart request is made.
 */
package tw.pelrolio.android.ui.DecisionSupport.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Dynamic.ChargeDynamicChartBean;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.ChargeDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.View.ChargeDynamicView;

public class ChargeDynamicPresenterImpl implements ChargeDynamicPresenter {

    private ChargeDynamicView mView;

    public ChargeDynamicPresenterImpl(ChargeDynamicView view) {
        this.mView = view;
    }



    @Override
    public void init() {
        mView.initActionBar();
        mView.initChart();
        mView.getDynamic("GetChargeDynamic_New");
    }

    @Override
    public void setDynamic(List<ChargeDynamicChartBean> result) {
        // A null list counts as empty, so the screen shows "暂无数据" and the chart gets null.
        if (result == null) {
            result = new ArrayList<>();
        }
        if (result.size() == 0) {
            mView.setDynamic("暂无数据");
            mView.setDynamicChart(null);
            return;
        }
        // Only the first element's Info becomes the text, with "<br/>" turned into newlines; the
        // whole list goes to the chart.
        ChargeDynamicChartBean bean = result.get(0);
        mView.setDynamic(bean.Info.replace("<br/>", "\n"));
        mView.setDynamicChart(result);
    }
}
