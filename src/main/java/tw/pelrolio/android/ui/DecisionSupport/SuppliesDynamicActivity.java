/*
 * Shows a screen with a text detail and a two-line chart of twelve points per line. In onCreate,
 * xUtils injects the layout and views, then a SuppliesDynamicPresenterImpl is built with this
 * activity as its view and initialised. getDynamic and getDynamicChart send requests and pass
 * results or failures back to the presenter through its setDynamic and setDynamicChart methods.
 * The activity's own setDynamic and setDynamicChart render the text and the chart. Each request
 * shows the progress indicator while it runs, and both the toolbar home arrow and the back key
 * finish the activity.
 */
package tw.pelrolio.android.ui.DecisionSupport;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Dynamic.SuppliesDynamicChartBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseDynamicActivity;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.Impl.SuppliesDynamicPresenterImpl;
import tw.pelrolio.android.ui.DecisionSupport.Presenter.SuppliesDynamicPresenter;
import tw.pelrolio.android.ui.DecisionSupport.View.SuppliesDynamicView;

@ContentView(R.layout.layout_dynamic_supplies)
public class SuppliesDynamicActivity extends BaseDynamicActivity implements
        SuppliesDynamicView {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;
    @ViewInject(R.id.tv_resoure_detail)
    private TextView tvResourceDetail;
    /**
     * Shown in the custom tvTitle; initActionBar blanks the action bar's own title so only this
     * text appears.
     */
    private String title = "物资动态";
    @ViewInject(R.id.chart_line)
    private LineChart mLineChart;
    /**
     * Used by initChart and by every request callback, so it has to be assigned before any of them
     * run.
     */
    private SuppliesDynamicPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        // Injection runs before init() so the view fields are already filled when anything started
        // from init() reaches them.
        x.view().inject(this);
        init();
    }

    private void init() {
        // The field is assigned before init() is called, so a call back into initChart, which uses
        // mPresenter, finds it already set.
        mPresenter = new SuppliesDynamicPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // An empty title keeps the built-in title from showing alongside tvTitle.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        tvTitle.setText(title);
    }

    @Override
    public void initChart() {
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragDecelerationFrictionCoef(0.9f);
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(false);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setHighlightPerDragEnabled(true);
        mLineChart.setPinchZoom(true);
        mLineChart.setBackgroundColor(ContextCompat.getColor(this, R.color.styleBg));
        Legend l = mLineChart.getLegend();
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
        // Twelve labels match the twelve x positions, 0 to 11, that setDynamicChart adds to each
        // line.
        xAxis.setLabelCount(12);
        xAxis.setTextColor(Color.BLUE);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setValueFormatter(new MyXValueFormatter());//设置value格式
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setTypeface(mTfLight);
        // Holo blue here matches set1, which is bound to the left axis, so the colour ties that
        // line to its scale.
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setTypeface(mTfLight);
        // Red matches set2, which setDynamicChart binds to this right axis.
        rightAxis.setTextColor(Color.RED);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);

        // Passes null to the presenter once the chart is configured, before any network response
        // has arrived.
        mPresenter.setDynamicChart(null);

    }

    @Override
    public void getDynamic(String buildingID) {
        addRequest(PropertyRequests.getDynamicManage(buildingID), new BaseObserver2<BaseResponse<Object>>() {
            @Override
            protected void onSuccess(BaseResponse<Object> baseResponse) {
                // The payload is turned into text with toString() and shown as it is. On failure,
                // the error message goes through the same presenter call into the same TextView.
                mPresenter.setDynamic(baseResponse.getData().toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                Log.e("onFailure", "onFailure");
                mPresenter.setDynamic(msg);
            }

            @Override
            protected void onStart() {
                Log.e("onStart", "onStart");
                // The progress indicator is shown here and hidden again in onFinish, for both
                // success and failure.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                Log.e("onFinish", "onFinish");
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setDynamic(String dynamic) {
        tvResourceDetail.setText(dynamic);
    }

    @Override
    public void getDynamicChart(String buildingID) {
        // Uses the same getDynamicManage endpoint as getDynamic, but parses the payload as a JSON
        // list instead of showing it as text.
        addRequest(PropertyRequests.getDynamicManage(buildingID), new BaseObserver2<BaseResponse<Object>>() {
            @Override
            protected void onSuccess(BaseResponse<Object> baseResponse) {
                // The anonymous TypeToken subclass keeps the List<SuppliesDynamicChartBean>
                // element type that erasure would otherwise drop, so Gson builds beans for each
                // element.
                List<SuppliesDynamicChartBean> data = new Gson().fromJson(baseResponse.getData().toString(),
                        new TypeToken<List<SuppliesDynamicChartBean>>() {
                        }.getType());
                mPresenter.setDynamicChart(data);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                Log.e("onFailure", "onFailure");
                // A failed request passes null on, the same input that initChart sends before any
                // data has arrived.
                mPresenter.setDynamicChart(null);
            }

            @Override
            protected void onStart() {
                Log.e("onStart", "onStart");
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                Log.e("onFinish", "onFinish");
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setDynamicChart(SuppliesDynamicChartBean dynamic) {
        // A null bean is replaced with a newly constructed one, so both lines are still drawn,
        // using whatever values the default constructor leaves in the fields.
        if (dynamic == null) {
            dynamic = new SuppliesDynamicChartBean();
        }

        ArrayList<Entry> values1 = new ArrayList<>();
        // x runs from 0 to 11, one point per field in order. MyXValueFormatter later labels x=0 as
        // 1月 and x=11 as 12月.
        values1.add(new Entry(0, dynamic.去年一月));
        values1.add(new Entry(1, dynamic.去年二月));
        values1.add(new Entry(2, dynamic.去年三月));
        values1.add(new Entry(3, dynamic.去年四月));
        values1.add(new Entry(4, dynamic.去年五月));
        values1.add(new Entry(5, dynamic.去年六月));
        values1.add(new Entry(6, dynamic.去年七月));
        values1.add(new Entry(7, dynamic.去年八月));
        values1.add(new Entry(8, dynamic.去年九月));
        values1.add(new Entry(9, dynamic.去年十月));
        values1.add(new Entry(10, dynamic.去年十一月));
        values1.add(new Entry(11, dynamic.去年十二月));

        ArrayList<Entry> values2 = new ArrayList<>();
        // The second series uses the same x positions, so the two lines line up point for point.
        values2.add(new Entry(0, dynamic.今年一月));
        values2.add(new Entry(1, dynamic.今年二月));
        values2.add(new Entry(2, dynamic.今年三月));
        values2.add(new Entry(3, dynamic.今年四月));
        values2.add(new Entry(4, dynamic.今年五月));
        values2.add(new Entry(5, dynamic.今年六月));
        values2.add(new Entry(6, dynamic.今年七月));
        values2.add(new Entry(7, dynamic.今年八月));
        values2.add(new Entry(8, dynamic.今年九月));
        values2.add(new Entry(9, dynamic.今年十月));
        values2.add(new Entry(10, dynamic.今年十一月));
        values2.add(new Entry(11, dynamic.今年十二月));

        LineDataSet set1;
        LineDataSet set2;
        // create a dataset and give it a type
        set1 = new LineDataSet(values1, "去年物料消耗");
        // set1 draws against the left axis and set2 against the right, so each line is scaled on
        // its own axis instead of sharing one range.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(ColorTemplate.getHoloBlue());
        set1.setCircleColor(Color.BLACK);
        set1.setLineWidth(2f);
        set1.setCircleRadius(3f);
        // An alpha of 65 out of 255 gives the fill about 25% opacity.
        set1.setFillAlpha(65);
        set1.setFillColor(ColorTemplate.getHoloBlue());
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);

        // create a dataset and give it a type
        set2 = new LineDataSet(values2, "今年物料消耗");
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
        // invalidate triggers a redraw, then animateX replays the drawing along the x axis over
        // 2500 ms.
        mLineChart.invalidate();
        mLineChart.animateX(2500);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow, enabled in initActionBar, finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void exit() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is consumed here. Every other key event falls
        // through to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        // This and the following lifecycle callbacks call super first and then only log their own
        // name.
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }

    /**
     * Turns an x position into a month label. Math.round(value) + 1 is added as ints before the
     * string join, so 4.0f becomes 4 + 1 = 5 and then "5月", not "41月".
     */
    class MyXValueFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            return Math.round(value) + 1 + "月";
        }
    }
}
