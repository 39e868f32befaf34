// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not on Maven Central), a chart renderer: draws nothing, keeps what the screens set so it can be read back.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
