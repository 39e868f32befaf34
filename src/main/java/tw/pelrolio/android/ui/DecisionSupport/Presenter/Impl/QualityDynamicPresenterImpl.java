/*
 * Presenter for the quality screen: init prepares the action bar and chart and requests
 * "GetQualityDynamic". setDynamic shows that text with "<br/>" as newlines, then requests
 * "GetQualityDynamicChart". setDynamicChart forwards the single bean to the view unchanged, null
 * included.
 */
package tw.pelrolio.android.ui.DecisionSupport.Presenter.Impl;

import tw.pelrolio.android.bean.Dynamic.QualityDynamicChartBean;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.QualityDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.View.QualityDynamicView;

public class QualityDynamicPresenterImpl implements QualityDynamicPresenter {

    private QualityDynamicView mView;

    public QualityDynamicPresenterImpl(QualityDynamicView view) {
        this.mView = view;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initChart();
        mView.getDynamic("GetQualityDynamic");
    }

    @Override
    public void setDynamic(String result) {
        mView.setDynamic(result.replace("<br/>", "\n"));
        mView.getDynamicChart("GetQualityDynamicChart");
    }

    @Override
    public void setDynamicChart(QualityDynamicChartBean result) {
        mView.setDynamicChart(result);
    }
}
