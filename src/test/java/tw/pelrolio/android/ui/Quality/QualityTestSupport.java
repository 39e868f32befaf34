/*
 * Holds steps shared by the quality tests. start wraps the common backend set-up and then clears
 * the RxJava computation scheduler override. settle runs what is queued on the main looper. layOut
 * settles first and then measures and lays a view tree out at 1080 by 1920, so lists build their
 * rows. texts and find walk a view tree depth first, a parent before its children.
 */
package tw.pelrolio.android.ui.Quality;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLooper;

import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/**
 * Shared steps of the quality tests: the set-up, laying a screen out and reading what it shows.
 */
final class QualityTestSupport {
    private QualityTestSupport() {
    }

    /** The set-up of BackendTestSupport, with delayed steps (a screen closing) keeping their delay. */
    static BackendStandIn start(File store) throws IOException {
        BackendStandIn backend = BackendTestSupport.start(store);
        // Setting the handler to null removes any computation scheduler override, so delayed
        // RxJava operations use the default computation scheduler and keep real time.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        return backend;
    }

    /** Runs what is posted to the main thread. */
    static void settle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lays a view tree out at a phone's size, so lists create their rows. */
    static void layOut(View root) {
        settle();
        // EXACTLY specs fix the size whatever the content asks for, so every run of the layout
        // sees the same width and height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The texts shown under a view, in layout order. */
    static List<String> texts(View view) {
        // Collects in pre-order. A view that is neither a TextView nor a ViewGroup adds nothing,
        // and the result is an empty list when no text is found.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first view under root with this id whose text is shown (rows of a list repeat ids). */
    static TextView find(View root, int id, String text) {
        // The text must match exactly, whitespace included; null is returned when no view matches
        // both the id and the text.
        if (root.getId() == id && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
