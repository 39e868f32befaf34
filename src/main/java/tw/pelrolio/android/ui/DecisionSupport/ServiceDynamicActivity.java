/*
 * Shows the customer service screen: the activity wraps itself in a ServiceDynamicPresenterImpl,
 * starts it from onCreate, and offers view callbacks for toolbar and pie setup, the two server
 * requests and drawing their results. Both requests call PropertyRequests.getDynamicManage with a
 * module the caller picks. The text reply goes to tvResourceDetail, and the chart reply is decoded
 * into ServiceDynamicBean items for the presenter. Slices reach the pie only as PieChartBean lists
 * through setDynamicChart. The presenter exists only after init, so no callback can run before the
 * views are injected and mTfLight is built.
 */
package tw.pelrolio.android.ui.DecisionSupport;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Dynamic.ServiceDynamicBean;
import tw.pelrolio.android.bean.Dynamic.PieChartBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseDynamicActivity;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.ServiceDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.Impl.ServiceDynamicPresenterImpl;
import tw.pelrolio.android.ui.DecisionSupport.View.ServiceDynamicView;

/**
 * 客服动态: a pie chart of the slices the presenter builds, with the text summary under it.
 */
@ContentView(R.layout.layout_dynamic_service)
public class ServiceDynamicActivity extends BaseDynamicActivity implements ServiceDynamicView {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;
    @ViewInject(R.id.chart_pie)
    private PieChart mPieChart;
    @ViewInject(R.id.tv_resoure_detail)
    private TextView tvResourceDetail;

    /**
     * Serves as both the toolbar text and the pie's center label.
     */
    private String title = "客服动态";

    /**
     * Built in init with this activity as its view; every result reaches the screen through it.
     */
    private ServiceDynamicPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Comes first so mTfLight exists before the legend and slice labels are styled with it.
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        // Fills the @ViewInject fields before init, since callbacks the new presenter may trigger
        // use those views.
        x.view().inject(this);
        init();
    }

    private void init() {
        mPresenter = new ServiceDynamicPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // The built-in title is cleared so only tvTitle's text appears.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Produces the android.R.id.home item that onOptionsItemSelected handles by closing the
        // screen.
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        tvTitle.setText(title);
    }

    @Override
    public void initChart() {
        mPieChart.getDescription().setEnabled(false);
        // The hole leaves room for the center text, and rotation is off so the slices stay fixed.
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setRotationEnabled(false);
        mPieChart.setCenterText(title);

        Legend l = mPieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTypeface(mTfLight);

        // Passes null before any reply, the same value a failed chart request passes.
        mPresenter.setDynamicChart(null);
    }

    @Override
    public void getDynamic(String module) {
        // Same endpoint as getDynamicChart; they differ only in the module and in how the reply is
        // read.
        addRequest(PropertyRequests.getDynamicManage(module), new BaseObserver2<BaseResponse<Object>>() {
            @Override
            protected void onSuccess(BaseResponse<Object> response) {
                // Shows the data's toString form with no parsing.
                mPresenter.setDynamic(response.getData().toString());
            }

            @Override
            protected void onFailure(Throwable throwable, boolean netWorkError, String msg) {
                // Errors appear as text in the summary view.
                mPresenter.setDynamic(msg);
            }

            @Override
            protected void onStart() {
                // onStart and onFinish show and hide the progress indicator around the request.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setDynamic(String dynamic) {
        tvResourceDetail.setText(dynamic);
    }

    @Override
    public void getDynamicChart(String module) {
        addRequest(PropertyRequests.getDynamicManage(module), new BaseObserver2<BaseResponse<Object>>() {
            @Override
            protected void onSuccess(BaseResponse<Object> response) {
                // dataJson yields JSON text, so Gson can decode a typed list whether the data came
                // as a string or as decoded maps.
                List<ServiceDynamicBean> data = new Gson().fromJson(dataJson(response.getData()), new TypeToken<List<ServiceDynamicBean>>(){}.getType());
                mPresenter.setDynamicChart(data);
            }

            @Override
            protected void onFailure(Throwable throwable, boolean netWorkError, String msg) {
                // Passes null, not an empty list, matching initChart's first call.
                mPresenter.setDynamicChart(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setDynamicChart(List<PieChartBean> beans) {
        // Null is turned into an empty list, so the chart gets an empty data set instead of
        // failing.
        if (beans == null) {
            beans = new ArrayList<>();
        }
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (PieChartBean bean : beans) {
            // Adds one slice per bean in list order, sized by value and labelled by title. Beans
            // (A, 2) and (B, 2), for instance, each cover half the circle.
            entries.add(new PieEntry(bean.value, bean.title));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(2f);
        // Colors follow slice index and start over from the first palette entry once slices
        // outnumber them.
        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);

        PieData data = new PieData(dataSet);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(mTfLight);

        // setData swaps in the new slices and invalidate redraws; the 1400 ms animateY entrance
        // runs again on each update.
        mPieChart.setData(data);
        mPieChart.invalidate();
        mPieChart.animateY(1400);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is consumed; anything else goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
