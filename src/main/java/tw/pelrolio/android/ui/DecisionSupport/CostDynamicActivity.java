/*
 * Shows a cost screen: a text summary plus a two-line chart of twelve monthly values, last year on
 * the left axis and this year on the right. onCreate binds the annotated views, then builds a
 * CostDynamicPresenterImpl with this activity as its view and calls its init; the presenter-facing
 * methods here are what it works through. getDynamic and getDynamicChart send the same
 * getDynamicManage request for a module and pass the result, or a fallback on failure, back to the
 * presenter. setDynamic and setDynamicChart are the rendering ends, and a progress indicator is
 * shown for the life of each request.
 */
package tw.pelrolio.android.ui.DecisionSupport;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Dynamic.CostDynamicChartBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseDynamicActivity;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.CostDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.Impl.CostDynamicPresenterImpl;
import tw.pelrolio.android.ui.DecisionSupport.View.CostDynamicView;

@ContentView(R.layout.layout_dynamic_cost)
public class CostDynamicActivity extends BaseDynamicActivity implements CostDynamicView {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;
    @ViewInject(R.id.chart_line)
    private LineChart mLineChart;
    @ViewInject(R.id.tv_resoure_detail)
    private TextView tvResourceDetail;

    private String title = "成本动态";

    /**
     * Created in init and used by every request callback; it is null until onCreate has run init.
     */
    private CostDynamicPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        // Fills the @ViewInject fields; they stay null until this runs, so it must come before
        // init and anything that touches the toolbar, chart or text views.
        x.view().inject(this);
        init();
    }

    private void init() {
        // The presenter receives this activity as its view; init is called only after the views
        // are bound.
        mPresenter = new CostDynamicPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // The built-in bar title is cleared so that only the custom toolbar_title TextView, filled
        // from the title field, shows text.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        tvTitle.setText(title);
    }

    @Override
    public void initChart() {

        mLineChart.getDescription().setEnabled(false);

        // enable touch gestures
        mLineChart.setTouchEnabled(true);

        // A friction coefficient of 0.9 lets a fling keep moving briefly after release before it
        // slows to a stop.
        mLineChart.setDragDecelerationFrictionCoef(0.9f);
        mLineChart.setDragEnabled(true);
        // Scaling is off, while drag and highlight-per-drag stay on, so dragging a finger moves
        // the highlight across the points.
        mLineChart.setScaleEnabled(false);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setHighlightPerDragEnabled(true);

        mLineChart.setPinchZoom(true);

        mLineChart.setBackgroundColor(ContextCompat.getColor(CostDynamicActivity.this, R.color.styleBg));

        Legend l = mLineChart.getLegend();
        // A LINE legend form matches the two line series; the legend sits below the chart, outside
        // the plot area.
        l.setForm(Legend.LegendForm.LINE);
        l.setTypeface(mTfLight);
        l.setTextSize(11f);
        l.setTextColor(Color.WHITE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setTypeface(mTfLight);
        xAxis.setTextSize(11f);
        xAxis.setDrawLabels(true);
        // Twelve labels, one per month index from 0 to 11, each turned into a month label by
        // MyXValueFormatter.
        xAxis.setLabelCount(12);
        xAxis.setTextColor(Color.BLUE);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setValueFormatter(new MyXValueFormatter());

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setTypeface(mTfLight);
        // The left axis text uses the same holo blue as last year's line and the right axis uses
        // red like this year's line, so each scale can be matched to its series; the two axes
        // scale independently of each other.
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setTypeface(mTfLight);
        rightAxis.setTextColor(Color.RED);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);

        // Draws a first chart before any response arrives by handing null to the presenter, the
        // same value the failure path passes; setDynamicChart itself turns a null bean into a
        // default one.
        mPresenter.setDynamicChart(null);
    }

    @Override
    public void getDynamic(String module) {
        // Requests the module's text summary; on success the response data's toString becomes the
        // text, and on failure the error message is passed to the presenter in its place.
        addRequest(PropertyRequests.getDynamicManage(module), new BaseObserver2<BaseResponse<Object>>() {
            @Override
            protected void onSuccess(BaseResponse<Object> response) {
                mPresenter.setDynamic(response.getData().toString());
            }

            @Override
            protected void onFailure(Throwable throwable, boolean netWorkError, String msg) {
                mPresenter.setDynamic(msg);
            }

            // Progress is shown when the request starts and hidden again in onFinish.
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
    public void setDynamic(String dynamic) {
        // Shows the given string as-is in the detail TextView.
        tvResourceDetail.setText(dynamic);
    }

    @Override
    public void getDynamicChart(String module) {
        // Same endpoint as getDynamic, with the module argument deciding the payload. The data
        // goes through dataJson and is parsed by Gson into a list; the anonymous TypeToken
        // subclass keeps the List<CostDynamicChartBean> element type that erasure would otherwise
        // lose.
        addRequest(PropertyRequests.getDynamicManage(module), new BaseObserver2<BaseResponse<Object>>() {
            @Override
            protected void onSuccess(BaseResponse<Object> response) {
                List<CostDynamicChartBean> data = new Gson().fromJson(dataJson(response.getData()),new TypeToken<List<CostDynamicChartBean>>(){}.getType());
                mPresenter.setDynamicChart(data);
            }

            @Override
            protected void onFailure(Throwable throwable, boolean netWorkError, String msg) {
                // On failure the presenter gets null, the same value initChart passes for the
                // first chart.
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

    /**
     * Builds two series of twelve entries each, with x from 0 to 11 for the months in order; since
     * x comes from position, MyXValueFormatter shows x 0 as 1月 and x 11 as 12月.
     */
    @Override
    public void setDynamicChart(CostDynamicChartBean chartBean) {

        // A null bean is replaced by a default-constructed one so that both series are still built
        // with twelve entries.
        if(chartBean==null){
            chartBean=new CostDynamicChartBean();
        }

        ArrayList<Entry> preValues = new ArrayList<>();
        preValues.add(new Entry(0,chartBean.去年一月));
        preValues.add(new Entry(1,chartBean.去年二月));
        preValues.add(new Entry(2,chartBean.去年三月));
        preValues.add(new Entry(3,chartBean.去年四月));
        preValues.add(new Entry(4,chartBean.去年五月));
        preValues.add(new Entry(5,chartBean.去年六月));
        preValues.add(new Entry(6,chartBean.去年七月));
        preValues.add(new Entry(7,chartBean.去年八月));
        preValues.add(new Entry(8,chartBean.去年九月));
        preValues.add(new Entry(9,chartBean.去年十月));
        preValues.add(new Entry(10,chartBean.去年十一月));
        preValues.add(new Entry(11,chartBean.去年十二月));

        ArrayList<Entry> values = new ArrayList<>();
        values.add(new Entry(0,chartBean.今年一月));
        values.add(new Entry(1,chartBean.今年二月));
        values.add(new Entry(2,chartBean.今年三月));
        values.add(new Entry(3,chartBean.今年四月));
        values.add(new Entry(4,chartBean.今年五月));
        values.add(new Entry(5,chartBean.今年六月));
        values.add(new Entry(6,chartBean.今年七月));
        values.add(new Entry(7,chartBean.今年八月));
        values.add(new Entry(8,chartBean.今年九月));
        values.add(new Entry(9,chartBean.今年十月));
        values.add(new Entry(10,chartBean.今年十一月));
        values.add(new Entry(11,chartBean.今年十二月));

        // last year's data set, on the left axis
        LineDataSet set1 = new LineDataSet(preValues, "去年物料消耗");
        // Bound to the left axis, which initChart colored holo blue to match this line.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(ColorTemplate.getHoloBlue());
        set1.setCircleColor(Color.BLACK);
        set1.setLineWidth(2f);
        set1.setCircleRadius(3f);
        set1.setFillAlpha(65);
        set1.setFillColor(ColorTemplate.getHoloBlue());
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);

        // this year's data set, on the right axis
        LineDataSet set2 = new LineDataSet(values, "今年物料消耗");
        // Bound to the right axis, which initChart colored red to match this line.
        set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set2.setColor(Color.RED);
        set2.setCircleColor(Color.BLACK);
        set2.setLineWidth(2f);
        set2.setCircleRadius(3f);
        set2.setFillAlpha(65);
        set2.setFillColor(Color.RED);
        set2.setDrawCircleHole(false);
        set2.setHighLightColor(Color.rgb(244, 117, 117));

        // create a data object with the datasets
        LineData data = new LineData(set1, set2);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(8f);

        // set data
        mLineChart.setData(data);

        // setData alone does not redraw; invalidate forces the redraw, and animateX then reveals
        // the lines left to right over 2500 ms.
        mLineChart.invalidate();

        // animate the chart
        mLineChart.animateX(2500);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and closes this screen; other items
        // go to the superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps an x value to a month label. Math.round yields an int, and 1 is added before the string
     * is joined because + is evaluated left to right, so 0f gives 1月, 11f gives 12月, and 3.6f
     * rounds to 4 and gives 5月.
     */
    class MyXValueFormatter extends ValueFormatter {

        @Override
        public String getFormattedValue(float value) {
            return Math.round(value) + 1 + "月";
        }
    }
}
