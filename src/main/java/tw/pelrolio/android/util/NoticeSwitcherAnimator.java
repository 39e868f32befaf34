/*
 * Cycles a TextSwitcher through a list of strings using a main-looper Handler. start shows the
 * first item and, when there are two or more items, schedules next every INTERVAL. next advances
 * index modulo the list size and reposts itself. The attach listener stops the loop when the view
 * leaves the window and restarts the delay when it returns, guided by rotating. Call setNotices
 * before start; setNotices alone changes nothing on screen.
 */
package tw.pelrolio.android.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知轮播：每 3 秒向上滚动换一条；只有一条时不滚动
 */
public class NoticeSwitcherAnimator {

    private static final long INTERVAL = 3000;

    private final TextSwitcher switcher;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> notices = new ArrayList<>();
    private int index;
    private boolean rotating;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps around: with 3 notices, index goes 0, 1, 2, 0.
            index = (index + 1) % notices.size();
            // setText plays the slide animations, unlike the setCurrentText call in start.
            switcher.setText(notices.get(index));
            handler.postDelayed(this, INTERVAL);
        }
    };

    public NoticeSwitcherAnimator(TextSwitcher switcher) {
        this.switcher = switcher;
        // Offsets are fractions of the view's own height: new text rises from one height below,
        // and old text leaves one height upward.
        switcher.setInAnimation(slide(1f, 0f));
        switcher.setOutAnimation(slide(0f, -1f));
        switcher.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // rotating keeps a single-notice switcher from starting a loop when it is
                // re-attached.
                if (rotating) {
                    // Clearing first keeps a re-attach from stacking a second loop.
                    handler.removeCallbacks(next);
                    handler.postDelayed(next, INTERVAL);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(next);
            }
        });
    }

    public void setNotices(List<String> notices) {
        this.notices = notices == null ? new ArrayList<String>() : notices;
    }

    /**
     * 从第一条开始显示
     */
    public void start() {
        // Cancels any earlier loop so repeated start calls run only one.
        handler.removeCallbacks(next);
        rotating = false;
        index = 0;
        if (notices.isEmpty()) {
            return;
        }
        switcher.setCurrentText(notices.get(0));
        if (notices.size() > 1) {
            rotating = true;
            handler.postDelayed(next, INTERVAL);
        }
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }
}
