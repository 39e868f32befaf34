/*
 * Drains the Robolectric main looper, then lays a view out at a fixed 1080 by 1920 pixel size.
 * Also finds the first TextView whose text matches exactly, so screen tests can reach labels and
 * rows without knowing their view ids.
 */
package tw.pelrolio.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/**
 * Shared steps of tests that check a screen: laying a screen out and finding what it shows.
 */
public final class ScreenTestSupport {
    private ScreenTestSupport() {
    }

    /** Runs what is posted to the main thread and lays the view out at a phone's size. */
    public static void layOut(View view) {
        // Runs the main looper 1500 ms ahead so that delayed posts also run before measuring.
        // Without this, content the screen posts for later would be missing from the layout.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The view under root showing exactly this text, or null. */
    public static TextView find(View root, String text) {
        // The search is depth-first and pre-order, so a match on root wins before any child, and
        // earlier children win over later ones. A null text makes equals throw.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
