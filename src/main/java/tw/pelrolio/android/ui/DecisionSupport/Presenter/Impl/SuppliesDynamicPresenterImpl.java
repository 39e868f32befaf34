/*
 * Presenter for the supplies screen, with the same flow as the cost screen: init requests
 * "GetMaterialDynamic". setDynamic shows that text and schedules "GetMaterialDynamicChart".
 * setDynamicChart forwards one bean to the view.
 */
package tw.pelrolio.android.ui.DecisionSupport.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Dynamic.SuppliesDynamicChartBean;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.SuppliesDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.View.SuppliesDynamicView;

public class SuppliesDynamicPresenterImpl implements SuppliesDynamicPresenter {

    private SuppliesDynamicView mView;

    public SuppliesDynamicPresenterImpl(SuppliesDynamicView view) {
        this.mView = view;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initChart();
        mView.getDynamic("GetMaterialDynamic");
    }

    @Override
    public void setDynamic(String result) {
        mView.setDynamic(result.replace("<br/>", "\n"));
        // The chart fetch runs on the xUtils task controller 500 ms after the text is set, so the
        // two requests are spaced apart rather than back to back.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.getDynamicChart("GetMaterialDynamicChart");
            }
        }, 500);
    }

    @Override
    public void setDynamicChart(List<SuppliesDynamicChartBean> result) {
        if(result==null){
            result=new ArrayList<>();
        }
        // Only the first element reaches the view; a null or empty list gives it null.
        SuppliesDynamicChartBean bean=null;
        if(result.size()>0){
            bean=result.get(0);
        }
        mView.setDynamicChart(bean);
    }
}
