/*
 * Presenter for the personnel screen: init requests "GetHRDynamic". setDynamic shows that text
 * with "<br/>" as newlines and then requests "GetHRDynamicChart". setDynamicChart converts the
 * returned rows into pie slices for the view.
 */
package tw.pelrolio.android.ui.DecisionSupport.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Dynamic.PersonnelDynamicChartBean;
import tw.pelrolio.android.bean.Dynamic.PieChartBean;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.PersonnelDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.View.PersonnelDynamicView;

public class PersonnelDynamicPresenterImpl implements PersonnelDynamicPresenter {
    private PersonnelDynamicView mView;

    public PersonnelDynamicPresenterImpl(PersonnelDynamicView view) {
        this.mView = view;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initChart();
        mView.getDynamic("GetHRDynamic");
    }

    @Override
    public void setDynamic(String result) {
        mView.setDynamic(result.replace("<br/>", "\n"));
        mView.getDynamicChart("GetHRDynamicChart");
    }

    @Override
    public void setDynamicChart(List<PersonnelDynamicChartBean> result) {
        if (result == null) {
            result = new ArrayList<>();
        }
        List<PieChartBean> beans = new ArrayList<>();
        // With no rows, or a null list, the chart still gets one slice titled "全部" with value 100,
        // so a full pie is drawn instead of an empty one.
        if (result.size() == 0) {
            PieChartBean bean = new PieChartBean();
            bean.title = "全部";
            bean.value = 100;
            beans.add(bean);
        } else {
            // Each row becomes one slice in the same order, with name as the title and the raw
            // count as the value, not a percentage. For example, counts 3 and 7 give slices of 3
            // and 7.
            for (PersonnelDynamicChartBean chartBean : result) {
                PieChartBean pieChartBean = new PieChartBean();
                pieChartBean.title = chartBean.name;
                pieChartBean.value = chartBean.count;
                beans.add(pieChartBean);
            }
        }
        mView.setDynamicChart(beans);
    }
}
