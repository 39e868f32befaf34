package tw.pelrolio.android.ui.download;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/**
 * Task download / upload tests: the back-end stand-in of BackendTestSupport answering from a copy
 * of stubs/backend-data, the user signed in, and what a screen shows.
 */
public final class SyncTestSupport {

    private SyncTestSupport() {
    }

    /** Starts the stand-in on a copy of the data folder without the answers named (they fail). */
    public static BackendStandIn start(File dir, String... missing) throws Exception {
        File data = new File(dir, "data");
        data.mkdirs();
        BackendTestSupport.copyOfData(data);
        for (String name : missing) {
            new File(data, name + ".json").delete();
        }
        return BackendTestSupport.startOnAppThreads(data, new File(dir, "store"));
    }

    /** Runs the main looper until the condition holds (answers come in off the main thread). */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    /** The texts the screen shows, its list laid out. */
    public static List<String> shown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measuring at exactly 1080 by 4000 and laying out makes lists bind their rows, so their
        // texts get collected.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The view showing the text. */
    public static View find(Activity activity, String text) {
        shown(activity);
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the dialog shown last. */
    public static List<String> dialog() {
        // Runs pending main-thread work first, so a dialog the last action posted is the latest
        // one.
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
