/*
 * Presenter for the resources screen: init requests "GetResoureDynamic", and setDynamic shows that
 * text and then requests "GetResoureDynamicChart". setDynamicChart turns the rows into percentage
 * pie slices measured against the row named "合计".
 */
package tw.pelrolio.android.ui.DecisionSupport.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Dynamic.PieChartBean;
import tw.pelrolio.android.bean.Dynamic.ResourceDynamicChartBean;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.ResourceDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.View.ResourceDynamicView;

public class ResourceDynamicPresenterImpl implements ResourceDynamicPresenter {
    private ResourceDynamicView mView;

    public ResourceDynamicPresenterImpl(ResourceDynamicView view) {
        this.mView = view;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initChart();
        mView.getDynamic("GetResoureDynamic");
    }

    @Override
    public void setDynamic(String result) {
        mView.setDynamic(result.replace("<br/>", "\n"));
        mView.getDynamicChart("GetResoureDynamicChart");
    }

    @Override
    public void setDynamicChart(List<ResourceDynamicChartBean> result) {
        if (result == null) {
            result = new ArrayList<>();
        }
        List<PieChartBean> beans = new ArrayList<>();
        // A null or empty list yields one "全部" slice of 100, and so does a total of zero below.
        if (result.size() == 0) {
            PieChartBean bean = new PieChartBean();
            bean.title = "全部";
            bean.value = 100;
            beans.add(bean);
        } else {
            float sum = 0;
            for (ResourceDynamicChartBean chartBean : result) {
                // The sum is the Counts of the last row whose StateName is "合计"; other rows leave
                // it unchanged, so with no such row it stays 0.
                sum = chartBean.StateName.equals("合计") ? chartBean.Counts : sum;
            }
            if (sum == 0) {
                PieChartBean bean = new PieChartBean();
                bean.title = "全部";
                bean.value = 100;
                beans.add(bean);
            } else {
                // Slices are rounded to one decimal and the final row takes what is left of 100,
                // so the slices add up to 100. For example, a total of 3 with rows A, B and C of 1
                // each gives 33.3, 33.3 and about 33.4.
                float lastVal = 100;
                for (int i = 0; i < result.size(); i++) {
                    // The "合计" row itself gets no slice.
                    if (!result.get(i).StateName.equals("合计")) {
                        PieChartBean pieChartBean = new PieChartBean();
                        pieChartBean.title = result.get(i).StateName;
                        if (i == result.size() - 1) {
                            pieChartBean.value = lastVal;
                        } else {
                            pieChartBean.value = Math.round(result.get(i).Counts / sum * 100.0F * 10.0F) / 10.0F;
                            lastVal -= pieChartBean.value;
                        }
                        beans.add(pieChartBean);
                    }
                }
            }
        }
        mView.setDynamicChart(beans);
    }
}
