/*
 * Helpers shared by the search tests for driving Robolectric screens. tap pauses in real time
 * before clicking, and settle runs queued main-thread work. layOut settles and then measures and
 * lays a RecyclerView out at a fixed size. lists and texts walk a view tree depth-first, so tests
 * can read what is on screen without knowing view ids.
 */
package tw.pelrolio.android.ui.Search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/**
 * Shared steps of the search tests: taps, laying lists out and reading what they show.
 */
final class SearchTestSupport {
    private SearchTestSupport() {
    }

    /**
     * Clicks a view whose listener xUtils bound through @Event: xUtils drops a click that comes
     * less than 300 ms after the one before, as a double tap.
     */
    static void tap(View view) {
        try {
            // This is a real sleep on the test thread, so every tap adds 310 ms to the test's
            // running time.
            Thread.sleep(310);
        } catch (InterruptedException e) {
            // The interrupt is rethrown unchecked so callers need no throws clause, and the click
            // is then skipped.
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    /** Runs what is posted to the main thread over half a second, frames included. */
    static void settle() {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** Settles and lays the list out at a phone's size. */
    static void layOut(RecyclerView list) {
        settle();
        // A RecyclerView creates and binds its row views only during layout, so before this step
        // texts and lists find no rows under it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The lists under a view. */
    static List<RecyclerView> lists(View view) {
        List<RecyclerView> out = new ArrayList<>();
        // The walk stops at a RecyclerView, so lists nested inside its rows are not collected.
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(lists(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts shown under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // This is not an else branch: a node is read before its children, so the output is in
        // pre-order with children in index order. An empty TextView still contributes an empty
        // string.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
