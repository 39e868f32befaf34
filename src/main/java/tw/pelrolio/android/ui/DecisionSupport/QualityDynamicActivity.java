/*
 * Shows the quality screen: the activity wraps itself in a QualityDynamicPresenterImpl, starts it
 * from onCreate, and offers view callbacks for toolbar and line chart setup, the two server
 * requests and drawing their results. Both requests use PropertyRequests.getDynamicManage with a
 * caller-chosen module. The text reply fills tvResourceDetail, and the chart reply is decoded into
 * a single QualityDynamicChartBean for the presenter. setDynamicChart splits that bean into two
 * twelve-point series, each plotted against its own y-axis, and MyXValueFormatter turns x
 * positions 0 to 11 into month labels. The presenter only exists after injection, so callbacks
 * always find their views and mTfLight ready.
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
import tw.pelrolio.android.bean.Dynamic.QualityDynamicChartBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseDynamicActivity;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.QualityDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.Impl.QualityDynamicPresenterImpl;
import tw.pelrolio.android.ui.DecisionSupport.View.QualityDynamicView;

/**
 * 品质动态: a line chart of last year's and this year's monthly figures from one chart bean, with
 * the text summary under it.
 */
@ContentView(R.layout.layout_dynamic_quality)
public class QualityDynamicActivity extends BaseDynamicActivity implements QualityDynamicView {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;
    @ViewInject(R.id.chart_line)
    private LineChart mLineChart;
    @ViewInject(R.id.tv_resoure_detail)
    private TextView tvResourceDetail;

    /**
     * Shown only in the toolbar here; the legend texts come from the data set names in
     * setDynamicChart.
     */
    private String title = "品质动态";

    /**
     * Created in init with this activity as its view; chart and text replies pass through it
     * before being drawn.
     */
    private QualityDynamicPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: it builds mTfLight, which the legend, axes and labels set up below all
        // use.
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        // Fills the @ViewInject fields before init, because the presenter created there may call
        // back into methods that use toolbar, mLineChart and tvResourceDetail.
        x.view().inject(this);
        init();
    }

    private void init() {
        mPresenter = new QualityDynamicPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // Blanks the built-in title so only tvTitle's text appears.
        getSupportActionBar().setTitle("");
        // The up arrow enabled here sends android.R.id.home, which onOptionsItemSelected handles
        // by closing the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        tvTitle.setText(title);
    }

    @Override
    public void initChart() {

        mLineChart.getDescription().setEnabled(false);

        // Touch stays on so points can be highlighted by tapping or dragging.
        mLineChart.setTouchEnabled(true);

        // Deceleration coefficient for flings; values nearer 1 keep a fling moving longer, and 0
        // stops it at once.
        mLineChart.setDragDecelerationFrictionCoef(0.9f);
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(false);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setHighlightPerDragEnabled(true);

        mLineChart.setPinchZoom(true);

        mLineChart.setBackgroundColor(ContextCompat.getColor(QualityDynamicActivity.this, R.color.styleBg));

        Legend l = mLineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTypeface(mTfLight);
        l.setTextSize(11f);
        l.setTextColor(Color.WHITE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // The legend is drawn below and outside the plot, so it never covers the lines.
        l.setDrawInside(false);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setTypeface(mTfLight);
        xAxis.setTextSize(11f);
        xAxis.setDrawLabels(true);
        // Asks for twelve labels to match the twelve month positions; the library treats the count
        // as a hint unless it is forced.
        xAxis.setLabelCount(12);
        xAxis.setTextColor(Color.BLUE);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Replaces the raw x values 0 to 11 with month labels; see MyXValueFormatter.
        xAxis.setValueFormatter(new MyXValueFormatter());

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setTypeface(mTfLight);
        // The left axis text uses the same holo blue as set1, which is bound to this axis, so each
        // scale can be matched to its line.
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        leftAxis.setDrawGridLines(true);
        // With granularity on, left-axis labels never step by less than the default interval of 1.
        // The right axis below has it off and may show fractional steps.
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setTypeface(mTfLight);
        // Red, to match set2, the only series bound to the right axis.
        rightAxis.setTextColor(Color.RED);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);

        // Hands the presenter null before any reply, the same value a failed chart request sends.
        mPresenter.setDynamicChart(null);
    }

    @Override
    public void getDynamic(String module) {
        // Same endpoint as getDynamicChart; they differ only in the module passed and how the
        // reply is read.
        addRequest(PropertyRequests.getDynamicManage(module), new BaseObserver2<BaseResponse<Object>>() {
            @Override
            protected void onSuccess(BaseResponse<Object> response) {
                // Puts the data's toString form straight into the text view, without parsing.
                mPresenter.setDynamic(response.getData().toString());
            }

            @Override
            protected void onFailure(Throwable throwable, boolean netWorkError, String msg) {
                // A failure shows its message in the summary view in place of the summary.
                mPresenter.setDynamic(msg);
            }

            @Override
            protected void onStart() {
                // onStart and onFinish toggle the progress indicator around this request, as the
                // chart request does.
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
                // Unlike the pie screens, the chart reply is read as one object, not a list.
                // dataJson makes it JSON text first, whether it arrived as a string or as decoded
                // maps.
                QualityDynamicChartBean data = new Gson().fromJson(dataJson(response.getData()), QualityDynamicChartBean.class);
                mPresenter.setDynamicChart(data);
            }

            @Override
            protected void onFailure(Throwable throwable, boolean netWorkError, String msg) {
                // Sends null, so the presenter sees the same input as the first call from
                // initChart.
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
    public void setDynamicChart(QualityDynamicChartBean chartBean) {

        // A null bean is replaced by a fresh one, so every point takes the bean's default field
        // value instead of failing.
        if(chartBean==null){
            chartBean=new QualityDynamicChartBean();
        }

        // preValues takes the twelve 去年… fields at x 0 to 11 in the order written; swapping two
        // lines swaps those months on the chart.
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

        // values takes the twelve 今年… fields the same way, so both series share x positions and
        // line up month by month.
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

        // The name given here becomes this line's legend text.
        LineDataSet set1 = new LineDataSet(preValues, "去年品质");
        // Bound to the left axis, while set2 is bound to the right one. Each line is scaled to its
        // own range, so equal heights on the two lines need not mean equal values.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(ColorTemplate.getHoloBlue());
        set1.setCircleColor(Color.BLACK);
        set1.setLineWidth(2f);
        set1.setCircleRadius(3f);
        set1.setFillAlpha(65);
        set1.setFillColor(ColorTemplate.getHoloBlue());
        // The color of the highlight marker shown when a point is selected.
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);

        LineDataSet set2 = new LineDataSet(values, "今年品质");
        set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set2.setColor(Color.RED);
        set2.setCircleColor(Color.BLACK);
        set2.setLineWidth(2f);
        set2.setCircleRadius(3f);
        set2.setFillAlpha(65);
        set2.setFillColor(Color.RED);
        set2.setDrawCircleHole(false);
        set2.setHighLightColor(Color.rgb(244, 117, 117));

        // Both series go into one LineData, so the chart plots them together and styles their
        // value labels alike.
        LineData data = new LineData(set1, set2);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(8f);

        // setData replaces any earlier series and invalidate redraws. animateX then sweeps the
        // lines in from left to right over 2500 ms on every update.
        mLineChart.setData(data);

        mLineChart.invalidate();

        mLineChart.animateX(2500);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up arrow is handled here; other items go to the superclass.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class MyXValueFormatter extends ValueFormatter {

        @Override
        public String getFormattedValue(float value) {
            // Math.round(value) + 1 is added numerically before the string is appended, because
            // evaluation runs left to right. So x 0 becomes "1月", x 11 becomes "12月", and a
            // position such as 2.4 rounds to 2 and reads "3月".
            return Math.round(value) + 1 + "月";
        }
    }
}
