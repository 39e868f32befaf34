/*
 * A LinearLayout whose constructor forces vertical orientation after XML attributes are applied,
 * so any orientation in XML is overridden.
 */
package tw.pelrolio.android.util.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 日历和其下内容的竖直容器
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
