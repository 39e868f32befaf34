/*
 * Shows an equipment screen: a text summary plus a bar chart of three percentage bars taken from
 * the first element of a parsed list. As in CostDynamicActivity, onCreate binds views, then builds
 * an EquipmentDynamicPresenterImpl with this activity as its view and calls init. getDynamic and
 * getDynamicChart send getDynamicManage requests for a module and pass the results, or a message
 * or null on failure, to the presenter, while setDynamic and setDynamicChart render. Three nested
 * formatters turn axis and value numbers into fixed category names and "%" strings.
 */
package tw.pelrolio.android.ui.DecisionSupport;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Dynamic.EquipmentDynamicChartBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseDynamicActivity;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.EquipmentDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.Impl.EquipmentDynamicPresenterImpl;
import tw.pelrolio.android.ui.DecisionSupport.View.EquipmentDynamicView;

@ContentView(R.layout.layout_dynamic_equipment)
public class EquipmentDynamicActivity extends BaseDynamicActivity implements EquipmentDynamicView {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;
    @ViewInject(R.id.chart_bar)
    private BarChart mBarChart;
    @ViewInject(R.id.tv_resoure_detail)
    private TextView tvResourceDetail;

    private String title = "设备动态";

    /**
     * Created in init and used by every request callback; it is null until init has run.
     */
    private EquipmentDynamicPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        // Fills the @ViewInject fields; they stay null until this runs, so it must come before
        // init.
        x.view().inject(this);
        init();
    }

    private void init() {
        mPresenter = new EquipmentDynamicPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        tvTitle.setText(title);
    }

    @Override
    public void initChart() {
        mBarChart.setDrawBarShadow(false);
        // Value labels are drawn above each bar, which is why both y axes keep headroom at the
        // top.
        mBarChart.setDrawValueAboveBar(true);

        mBarChart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        mBarChart.setMaxVisibleValueCount(60);

        mBarChart.setTouchEnabled(true);
        mBarChart.setDragEnabled(true);
        // Scaling is off, so the three bars stay at their initial size.
        mBarChart.setScaleEnabled(false);
        mBarChart.setPinchZoom(true);

        mBarChart.setDrawGridBackground(false);

        MyXAxisValueFormatter xAxisFormatter = new MyXAxisValueFormatter();

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTfLight);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps x labels on whole numbers, so MyXAxisValueFormatter sees 1, 2
        // and 3 and can name each bar.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(6);
        xAxis.setValueFormatter(xAxisFormatter);

        MyYAxisValueFormatter custom = new MyYAxisValueFormatter();

        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setTypeface(mTfLight);
        // About eight labels, not forced, so the library may choose rounder steps.
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // spaceTop 15 adds 15 percent of the axis range above the tallest bar, leaving room for
        // the value labels; the minimum is pinned at 0 so bars rise from the baseline.
        leftAxis.setSpaceTop(15.0F);
        leftAxis.setAxisMinimum(0f);

        // Mirrors the left axis with the same formatter but without grid lines, so both sides show
        // the same percent scale.
        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(mTfLight);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(custom);
        rightAxis.setSpaceTop(15.0F);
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

        // Draws a first chart before any response arrives by handing null to the presenter, as the
        // failure path does; setDynamicChart turns a null or empty list into three zero bars.
        mPresenter.setDynamicChart(null);
    }

    @Override
    public void getDynamic(String module) {
        // Requests the module's text summary; on success the data's toString is passed on, and on
        // failure the error message is passed instead.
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
        tvResourceDetail.setText(dynamic);
    }

    @Override
    public void getDynamicChart(String module) {
        addRequest(PropertyRequests.getDynamicManage(module), new BaseObserver2<BaseResponse<Object>>() {
            @Override
            protected void onSuccess(BaseResponse<Object> response) {
                // The data goes through dataJson and is parsed by Gson into a list; the TypeToken
                // subclass keeps the element type that erasure would drop.
                List<EquipmentDynamicChartBean> data = new Gson().fromJson(dataJson(response.getData()),new TypeToken<List<EquipmentDynamicChartBean>>(){}.getType());
                mPresenter.setDynamicChart(data);
            }

            @Override
            protected void onFailure(Throwable throwable, boolean netWorkError, String msg) {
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
     * Only the first list element is drawn, and any further elements are ignored. Its three fields
     * become bars at x 1, 2 and 3, which MyXAxisValueFormatter labels in that order.
     */
    @Override
    public void setDynamicChart(List<EquipmentDynamicChartBean> datas) {

        // A null list becomes an empty one so that it falls into the zero-bar branch below.
        if(datas==null){
            datas=new ArrayList<>();
        }

        List<BarEntry> values = new ArrayList<>();

        // An empty list and a null first element both lead to three zero bars, so the chart always
        // has exactly three bars.
        if(datas.size()>0&&datas.get(0)!=null){
            EquipmentDynamicChartBean data=datas.get(0);

            // Each field is cast to float because BarEntry stores floats; a value of 92.5, for
            // example, draws as "92.50 %".
            float val1 =(float) data.sb;
            values.add(new BarEntry(1, val1));

            float val2 = (float) data.xj;
            values.add(new BarEntry(2, val2));

            float val3 = (float) data.wb;
            values.add(new BarEntry(3, val3));
        }else {
            values.add(new BarEntry(1, 0));

            values.add(new BarEntry(2, 0));

            values.add(new BarEntry(3, 0));
        }

        // The label is empty, so the legend entry has no text; setColors cycles through
        // MATERIAL_COLORS so neighbouring bars differ in color.
        BarDataSet set1 = new BarDataSet(values, "");

        set1.setColors(ColorTemplate.MATERIAL_COLORS);

        BarData data = new BarData(set1);
        data.setValueTextSize(10f);
        data.setValueFormatter(new MyValueFormatter());
        data.setValueTypeface(mTfLight);
        // Bar width is in x units: with bars one unit apart, 0.8 leaves a 0.2 gap between
        // neighbours.
        data.setBarWidth(0.8f);

        mBarChart.setData(data);

        mBarChart.invalidate();

        // setData alone does not redraw; invalidate forces it, and animateXY then grows the bars
        // along both axes over 2000 ms each.
        mBarChart.animateXY(2000, 2000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Formats axis values with two decimals and digit grouping, then appends " %": 50f gives
     * "50.00 %", and 1234.5f gives "1,234.50 %" with the default locale's separators.
     */
    private class MyYAxisValueFormatter extends ValueFormatter {

        private DecimalFormat mFormat;

        MyYAxisValueFormatter() {
            mFormat = new DecimalFormat("###,###,###,##0.00");
        }

        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(value) + " %";
        }
    }

    /**
     * Same pattern as the axis formatter, applied to the number printed over each bar; 0 prints as
     * "0.00 %" because the 0 before the decimal point forces a leading digit.
     */
    private class MyValueFormatter extends ValueFormatter {

        private DecimalFormat mFormat;

        MyValueFormatter() {
            mFormat = new DecimalFormat("###,###,###,##0.00");
        }

        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(value) + " %";
        }
    }

    /**
     * Names the three bar positions by exact float comparison, which matches because granularity 1
     * puts labels on whole numbers. Any other position falls back to its float text, so 0f shows
     * "0.0" and 4f shows "4.0".
     */
    private class MyXAxisValueFormatter extends ValueFormatter {

        @Override
        public String getFormattedValue(float value) {
            String result = String.valueOf(value);
            if (value == 1) {
                result = "设备完好率";
            } else if (value == 2) {
                result = "巡检完成率";
            } else if (value == 3) {
                result = "维保完成率";
            }
            return result;
        }
    }
}
