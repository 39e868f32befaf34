/*
 * Presenter for the cost screen, working in order: init prepares the action bar and chart and
 * requests "GetCostDynamic". setDynamic shows that text and schedules the "GetCostDynamicChart"
 * request. setDynamicChart passes a single bean on to the view.
 */
package tw.pelrolio.android.ui.DecisionSupport.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Dynamic.CostDynamicChartBean;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.CostDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.View.CostDynamicView;

public class CostDynamicPresenterImpl implements CostDynamicPresenter {

    private CostDynamicView mView;

    public CostDynamicPresenterImpl(CostDynamicView view) {
        this.mView = view;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initChart();
        mView.getDynamic("GetCostDynamic");
    }

    @Override
    public void setDynamic(String result) {
        mView.setDynamic(result.replace("<br/>", "\n"));
        // The chart request is posted on the xUtils task controller to run 500 ms after the text
        // is set, not at once.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.getDynamicChart("GetCostDynamicChart");
            }
        }, 500);
    }


    @Override
    public void setDynamicChart(List<CostDynamicChartBean> result) {
        if (result == null) {
            result = new ArrayList<>();
        }
        // Only the first element is used; a null or empty list gives the view a null bean.
        CostDynamicChartBean bean = null;
        if (result.size() > 0) {
            bean = result.get(0);
        }
        mView.setDynamicChart(bean);
    }
}
