/*
 * A TabLayout with no added behaviour; it only passes the layout attributes on to the support
 * library tab layout.
 */
package tw.pelrolio.android.view.TabLayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * 选项卡
 */
public class MyTabLayout extends TabLayout {

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
