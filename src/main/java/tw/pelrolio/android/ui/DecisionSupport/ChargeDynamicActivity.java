/*
 * Screen that shows charge-rate figures as a bar chart and a text line. onCreate injects the views
 * before the presenter is created. initChart styles the chart and axes, then passes null to the
 * presenter's setDynamic. getDynamic fetches chart rows over the network and passes the data to
 * that same presenter call, or null on a failed or rejected reply. setDynamicChart turns the first
 * row into two bars at x 1 and 2, which the x-axis formatter labels as month and year cumulative
 * rates, and every value and y-axis label is shown as a percentage.
 */
package tw.pelrolio.android.ui.DecisionSupport;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Dynamic.ChargeDynamicChartBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseDynamicActivity;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.ChargeDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.Impl.ChargeDynamicPresenterImpl;
import tw.pelrolio.android.ui.DecisionSupport.View.ChargeDynamicView;

/**
 * 收费动态
 */
@ContentView(R.layout.layout_dynamic_charge)
public class ChargeDynamicActivity extends BaseDynamicActivity implements ChargeDynamicView {
    /**
     * These widgets are bound by the xUtils injection in onCreate and are null until then.
     */
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;
    @ViewInject(R.id.chart_bar)
    private BarChart mBarChart;
    @ViewInject(R.id.tv_resoure_detail)
    private TextView tvResourceDetail;

    private ChargeDynamicPresenter mPresenter;

    /**
     * Shown in the custom toolbar TextView, because initActionBar blanks the action bar's own
     * title.
     */
    private String title = "收费动态";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        // View methods such as initActionBar and initChart read the injected widgets, so injection
        // has to happen before init starts the presenter.
        x.view().inject(this);
        init();
    }

    private void init() {
        // The presenter holds this activity as its view, and init then starts it.
        mPresenter = new ChargeDynamicPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The home arrow set here is handled in onOptionsItemSelected, which closes the screen.
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        tvTitle.setText(title);
    }

    @Override
    public void initChart() {
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getDescription().setEnabled(false);

        // Value labels are drawn only while fewer than 60 entries are visible; with two bars they
        // always show.
        mBarChart.setMaxVisibleValueCount(60);
        mBarChart.setTouchEnabled(true);
        mBarChart.setDragEnabled(true);
        mBarChart.setScaleEnabled(false);
        mBarChart.setPinchZoom(true);
        // 设置背景
        mBarChart.setDrawGridBackground(false);

        MyXAxisValueFormatter xAxisFormatter = new MyXAxisValueFormatter();

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTfLight);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole numbers, so they land on 1 and 2, where the
        // formatter returns names instead of raw floats.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(6);
        xAxis.setValueFormatter(xAxisFormatter);

        // One formatter instance is shared by both y-axes.
        MyYAxisValueFormatter custom = new MyYAxisValueFormatter();

        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setTypeface(mTfLight);
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // 15% headroom above the tallest bar leaves room for the value label drawn above it, and a
        // fixed minimum of 0 makes every bar start from zero.
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(mTfLight);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(custom);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        Legend l = mBarChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

        // Draws an initial state before any data arrives, using the same presenter path as a
        // failed request.
        mPresenter.setDynamic(null);
    }

    @Override
    public void getDynamic(String emplno) {
        // addRequest subscribes the observer, and onStart and onFinish wrap the call with the
        // progress indicator. Every outcome reaches mPresenter.setDynamic.
        addRequest(PropertyRequests.getChargeDynamic(), new BaseObserver2<BaseResponse<List<ChargeDynamicChartBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ChargeDynamicChartBean>> data) {
                // A reply whose result flag is false is treated like a failure and passes null.
                if (data.isResult()) {
                    mPresenter.setDynamic(data.getData());
                } else {
                    mPresenter.setDynamic(null);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                mPresenter.setDynamic(null);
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
    public void setDynamic(String result) {
        // Shows the given text in the detail TextView.
        tvResourceDetail.setText(result);
    }

    @Override
    public void getDynamicChart(String emplno) {

    }

    @Override
    public void setDynamicChart(List<ChargeDynamicChartBean> data) {
        // A null list is turned into an empty one, so it is drawn as two zero bars.
        if (data == null) {
            data = new ArrayList<>();
        }
        ArrayList<BarEntry> dynamicChart = new ArrayList<>();

        if (data.size() > 0) {
            // Only the first row is read. A list whose first element is null yields no bars at
            // all, unlike an empty list, which yields two bars of zero. For example, a row with
            // ChargeRate1 85.5 and ChargeRate2 92 gives bars of height 85.5 at x=1 and 92 at x=2,
            // labelled "85.50 %" and "92.00 %".
            ChargeDynamicChartBean bean = data.get(0);
            if (bean != null) {
                dynamicChart.add(new BarEntry(1, bean.ChargeRate1));
                dynamicChart.add(new BarEntry(2, bean.ChargeRate2));
            }
        } else {
            dynamicChart.add(new BarEntry(1, (float) 0));
            dynamicChart.add(new BarEntry(2, (float) 0));
        }

        BarDataSet set1;

        // An empty label leaves the legend entry without text.
        set1 = new BarDataSet(dynamicChart, "");
        // Bars take colours from the material palette in turn, so bar 1 and bar 2 differ.
        set1.setColors(ColorTemplate.MATERIAL_COLORS);

        BarData dynamicData = new BarData(set1);
        dynamicData.setValueTextSize(10f);
        dynamicData.setValueFormatter(new MyValueFormatter());
        dynamicData.setValueTypeface(mTfLight);
        // A bar width of 0.8 x-units leaves a gap of 0.2 between the bars at x 1 and 2.
        dynamicData.setBarWidth(0.8f);

        // invalidate redraws with the new data, and animateXY then replays the bars growing over
        // 2000 ms on each axis.
        mBarChart.setData(dynamicData);
        mBarChart.invalidate();

        mBarChart.animateXY(2000, 2000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen and reports the event as handled; other items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }


    /**
     * Turns x positions into bar names: 1 is the month-to-date rate and 2 the year-to-date rate.
     * Any other position, such as 0 or 3 at the axis ends, prints as the raw float, e.g. "3.0".
     */
    class MyXAxisValueFormatter extends ValueFormatter {

        @Override
        public String getFormattedValue(float value) {
            if (value == 1) {
                return "本月累计收费率";
            } else if (value == 2) {
                return "本年累计收费率";
            }
            return String.valueOf(value);
        }
    }

    class MyYAxisValueFormatter extends ValueFormatter {

        private DecimalFormat mFormat;

        public MyYAxisValueFormatter() {
            // The pattern groups thousands with commas and always shows two decimals, so 1234.5
            // becomes "1,234.50 %". The value is not scaled, so 0.85 prints as "0.85 %".
            mFormat = new DecimalFormat("###,###,###,##0.00");
        }

        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(value) + " %";
        }
    }

    /**
     * Uses the same pattern as the y-axis formatter, applied to the labels drawn above each bar.
     */
    class MyValueFormatter extends ValueFormatter {

        private DecimalFormat mFormat;

        public MyValueFormatter() {
            mFormat = new DecimalFormat("###,###,###,##0.00");
        }

        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(value) + " %";
        }
    }

}
