/*
 * A ViewPager whose page-change animations all last 800 milliseconds with deceleration, whatever
 * duration the pager asks for.
 */
package tw.pelrolio.android.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 翻页动画放慢到 800 毫秒的 ViewPager
 */
public class ScrollerViewpager extends ViewPager {

    public ScrollerViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // Replaces the pager's private scroller by reflection; if the field is missing or
            // inaccessible, the error is printed and the default scroller and timing stay.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, 800);
                }
            });
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
