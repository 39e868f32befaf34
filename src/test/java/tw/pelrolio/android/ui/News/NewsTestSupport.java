/*
 * Helpers for the news, message, approval and web tests. layOut drains the main looper and
 * measures a view at a fixed phone size so that RecyclerView rows exist. count walks a view tree
 * and counts visible whole-text matches.
 */
package tw.pelrolio.android.ui.News;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/**
 * Shared steps of the news, messages, approvals and web tests: laying a screen out and counting
 * what it shows; ScreenTestSupport.find finds a text.
 */
public final class NewsTestSupport {
    private NewsTestSupport() {
    }

    /** Runs what is posted to the main thread and lays the view out at a phone's size. */
    public static void layOut(View view) {
        // Advances the main looper clock by 500 ms, running what falls due, so posted work has
        // bound its data before the measure.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Exact 1080 by 1920 specs give a RecyclerView a size, which it needs before it lays out
        // any rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** How many shown views under root say this text. */
    public static int count(View root, String text) {
        // A TextView counts only when it is VISIBLE and its whole text equals the argument; a
        // parent's visibility is not checked, so a match inside a GONE parent still counts.
        int n = root instanceof TextView && root.getVisibility() == View.VISIBLE
                && text.equals(((TextView) root).getText().toString()) ? 1 : 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                n += count(((ViewGroup) root).getChildAt(i), text);
            }
        }
        return n;
    }
}
