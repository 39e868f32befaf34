/*
 * Presenter for the equipment screen: init requests "GetDeviceDynamic". setDynamic shows that text
 * with "<br/>" as newlines and at once requests "GetDeviceDynamicChart". setDynamicChart hands the
 * resulting list to the view.
 */
package tw.pelrolio.android.ui.DecisionSupport.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Dynamic.EquipmentDynamicChartBean;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.EquipmentDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.View.EquipmentDynamicView;

public class EquipmentDynamicPresenterImpl implements EquipmentDynamicPresenter {

    private EquipmentDynamicView mView;

    public EquipmentDynamicPresenterImpl(EquipmentDynamicView view) {
        this.mView = view;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initChart();
        mView.getDynamic("GetDeviceDynamic");
    }

    @Override
    public void setDynamic(String result) {
        mView.setDynamic(result.replace("<br/>", "\n"));
        mView.getDynamicChart("GetDeviceDynamicChart");
    }

    @Override
    public void setDynamicChart(List<EquipmentDynamicChartBean> result) {
        // Null becomes an empty list, so the view always gets a non-null list, possibly empty.
        if(result==null){
            result= new ArrayList<>();
        }
        mView.setDynamicChart(result);
    }
}
