package tw.pelrolio.android.ui.Report;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.PatrolTestSupport;

/**
 * Shared steps of the incident tests: waiting for the back-end stand-in's answers, toasts, dialogs,
 * photos and taps on what a form shows.
 */
public final class ReportTestSupport {

    private ReportTestSupport() {
    }

    /**
     * Runs the main looper, its clock going on with the wait (for the code's delayed posts), until
     * the condition holds (requests answer on other threads).
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The latest toast, after the main looper ran the posted showMsg. */
    static String toast() {
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the person picker of tv_dispatch_user, waits for its one person, ticks them and confirms. */
    static void pickTheOnePerson(Activity activity) throws Exception {
        activity.findViewById(R.id.tv_dispatch_user).performClick();
        final Dialog dialog = latestDialog();
        final ListView users = (ListView) dialog.findViewById(R.id.lv_list);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return users.getAdapter().getCount() == 1;
            }
        });
        users.getAdapter().getView(0, null, users).findViewById(R.id.tv_text).performClick();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String photo(File dir, String name) throws Exception {
        return PatrolTestSupport.photo(new File(dir, name)).getAbsolutePath();
    }

    /** Taps the control that shows the words (its text, or its hint while empty) on the laid-out screen. */
    public static void tap(Activity activity, String words) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        View view = showing(root, words);
        if (view == null || !view.isShown() || view.getWidth() == 0) {
            throw new AssertionError("nothing shows " + words);
        }
        view.performClick();
    }

    private static View showing(View view, String words) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && words.equals(shown.toString())) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = showing(((ViewGroup) view).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
