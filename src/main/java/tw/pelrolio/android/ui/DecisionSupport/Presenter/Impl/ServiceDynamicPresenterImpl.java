/*
 * Presenter for the service screen: init requests "GetServiceDynamic_New", and setDynamic shows
 * that text and then requests "GetServiceDynamicChart". setDynamicChart reads the first returned
 * bean: its Info replaces the text and its Chart entries become pie slices.
 */
package tw.pelrolio.android.ui.DecisionSupport.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Dynamic.PieChartBean;
import tw.pelrolio.android.bean.Dynamic.ServiceDynamicBean;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.ServiceDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.View.ServiceDynamicView;

public class ServiceDynamicPresenterImpl implements ServiceDynamicPresenter {

    private ServiceDynamicView mView;

    public ServiceDynamicPresenterImpl(ServiceDynamicView view) {
        this.mView = view;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initChart();
        mView.getDynamic("GetServiceDynamic_New");
    }

    @Override
    public void setDynamic(String result) {
        mView.setDynamic(result.replace("<br/>", "\n"));
        mView.getDynamicChart("GetServiceDynamicChart");
    }

    @Override
    public void setDynamicChart(List<ServiceDynamicBean> result) {
        if (result == null) {
            result = new ArrayList<>();
        }
        // A null list, an empty list or a null first element shows "暂无数据" and clears the chart
        // with null.
        if (result.size() == 0 || result.get(0) == null) {
            mView.setDynamic("暂无数据");
            mView.setDynamicChart(null);
        } else {
            ServiceDynamicBean bean = result.get(0);
            List<PieChartBean> beans = new ArrayList<>();
            if (result.size() == 0) {
                PieChartBean pieChartBean = new PieChartBean();
                pieChartBean.title = "全部";
                pieChartBean.value = 100;
                beans.add(pieChartBean);
            } else {
                // The text already set by setDynamic is overwritten here by the first bean's Info,
                // with "<br/>" as newlines.
                mView.setDynamic(bean.Info.replace("<br/>", "\n"));
                // Each Chart entry becomes one slice, titled with TypeName and valued with the raw
                // AllAcount; any later beans in the list are ignored.
                for (ServiceDynamicBean.ServiceDynamicChartBean chartBean : bean.Chart) {
                    PieChartBean pieChartBean = new PieChartBean();
                    pieChartBean.title = chartBean.TypeName;
                    pieChartBean.value = chartBean.AllAcount;
                    beans.add(pieChartBean);
                }
                mView.setDynamicChart(beans);
            }
        }
    }
}
