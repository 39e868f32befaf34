/*
 * Helpers shared by the 品质核查 screen tests. signIn starts the backend on the app threads, leaves
 * exactly one stored community (OrganName 一号项目, InPopedom 101) and loads the dictionary. The await
 * family polls the main looper every 20 ms for up to 10 s, because answers come back on other
 * threads and only reach a screen once the main looper runs. find and tap walk the view tree for a
 * shown TextView with exactly the given text. scan, answer and takePhoto complete an activity
 * started for a result by feeding a result back into the screen that opened it.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import android.graphics.Bitmap;
import android.os.Looper;

import com.google.gson.Gson;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.model.impl.CommunityDaoImpl;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.PatrolTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/**
 * 品质核查 tests: the shared set-up of BackendTestSupport with project 101 and the stand-in's base
 * dictionary, waiting for the stand-in's answers, and taps on what a screen or dialog shows.
 */
public final class InspectionTestSupport {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private InspectionTestSupport() {
    }

    /**
     * deleteAll before saveAll leaves exactly one community, so rows from an earlier test never
     * show. The returned backend must be stopped by the caller, as every test's tearDown does with
     * BackendTestSupport.stop.
     */
    public static BackendStandIn signIn(File store) throws Exception {
        BackendStandIn backend = BackendTestSupport.startOnAppThreads(store);
        CommunityDaoImpl.getInstance().deleteAll();
        // Gson builds the community from JSON, so only OrganName and InPopedom are taken from it
        // and the other fields stay as the Community object has them.
        CommunityDaoImpl.getInstance().saveAll(Collections.singletonList(new Gson().fromJson(
                "{\"OrganName\":\"一号项目\",\"InPopedom\":\"101\"}", Community.class)));
        PatrolTestSupport.dictionary();
        return backend;
    }

    /** Runs the main looper until the condition holds (answers and delays arrive off the main thread). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Each pass idles the main looper, then tests the condition, then sleeps 20 ms. The first
        // pass therefore checks at once without sleeping, and after 10 000 ms of wall time the
        // wait fails with an AssertionError instead of hanging.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            // An exception thrown by the condition is not caught, so it ends the wait and the test
            // at once.
            if (condition.call()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    /** Waits for the request, then for its answer to be handled. */
    public static BackendStandIn.Request awaitRequest(final BackendStandIn backend, final String key) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.last(key) != null;
            }
        });
        // Seeing the request only shows that it reached the backend. The 200 ms sleep and the
        // extra idle let its answer come back and its main-thread callback run, and the latest
        // request under the key is then read again for the caller.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        return backend.last(key);
    }

    /**
     * Only the latest toast is compared, so an earlier toast with this text that was followed by
     * another does not end the wait. The text is returned so callers can assert on it inline.
     */
    public static String awaitToast(final String text) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        return text;
    }

    /**
     * Ends as soon as finish() has been called, because isFinishing turns true then, before the
     * activity is destroyed.
     */
    public static void awaitFinish(final Activity activity) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /**
     * Idles first so that a start posted to the main looper is recorded. getNextStartedActivity
     * also removes the intent, so a second call sees the next start or fails the assertion.
     */
    public static Intent started(Activity activity) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** Runs what the main thread has due, including the next layout pass. */
    public static void idle() {
        // idleFor moves the paused looper's clock on by 50 ms and runs every message due by then,
        // including posts delayed within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Taps the view showing the text (or its nearest ancestor that takes taps). */
    public static void tap(View root, String text) {
        // The idle before the tap lets a pending layout show the view; the idle after runs
        // whatever the click posted.
        idle();
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        // Climbs from the matched label to its first clickable ancestor, such as the row that
        // holds it. If no ancestor is clickable, the top-most view is clicked anyway.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * Only the latest dialog Robolectric recorded is searched, through its window's decor view, so
     * the dialog must already have been created.
     */
    public static void tapInDialog(String text) {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** Waits until the screen shows the text (answers arrive off the main thread). */
    public static View awaitShown(final View root, final String text) throws Exception {
        // find runs once more after the wait to return the view, so a view that vanished between
        // the two calls gives null.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(root, text) != null;
            }
        });
        return find(root, text);
    }

    /**
     * Idles first so that text set by an answer just handled is laid out before the search.
     */
    public static View find(View root, String text) {
        idle();
        return search(root, text);
    }

    /**
     * Depth-first search with children in index order; the first match wins. A match needs exactly
     * equal text and isShown, so a hidden ViewGroup is still walked but nothing below it can
     * match.
     */
    private static View search(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the selection dialog, ticks the row showing the text and confirms. */
    public static void choose(final String text) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                // Returns false, and so keeps waiting, until a showing alert dialog has a list
                // with an adapter.
                ListView list = dialog == null || !dialog.isShowing() ? null : dialog.getListView();
                if (list == null || list.getAdapter() == null) {
                    return false;
                }
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    // Rows are matched by String.valueOf of the adapter item, so an item must
                    // print as its label. performItemClick gets the row's view, its position and
                    // an id equal to the position, and ticks the row before the positive button
                    // confirms.
                    if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                        return true;
                    }
                }
                return false;
            }
        });
        // Runs what the confirm posted.
        ShadowLooper.idleMainLooper();
    }

    /** Hands the screen started last for a result the given answer. */
    public static void answer(Activity activity, Intent data) {
        // Takes and removes the next activity started for a result and feeds it back with
        // RESULT_OK and the given data, which may be null. Two calls in a row answer two pending
        // requests in turn, as takePhoto does for the camera and then the editor.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        ShadowLooper.idleMainLooper();
    }

    /** The scanner stand-in reads the code and hands it back to the screen that opened it. */
    public static void scan(Activity activity, String code) {
        // The request must target CaptureActivity. That activity is built from a copy of the
        // request with the code under the result extra, and whatever result code and intent it
        // sets go back unchanged to the opener.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), request.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(request).putExtra("result", code)).setup().get();
        shadowOf(activity).receiveResult(request, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** The camera writes its shot where the screen asked, then the editor hands back the picture. */
    public static void takePhoto(Activity activity, File shot) throws Exception {
        // peek leaves the camera request pending for answer to take. A 20×20 JPEG at quality 90 is
        // written to the shot file before the camera is answered with null data, so the screen has
        // to read the picture from the file it asked for.
        assertEquals("android.media.action.IMAGE_CAPTURE", shadowOf(activity).peekNextStartedActivityForResult().intent.getAction());
        FileOutputStream out = new FileOutputStream(shot);
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        answer(activity, null);
        // The editor's request names the picture through picture_editer_file_path; that same path
        // goes back as key_image_path, together with a fixed key_image_Time.
        Intent editor = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals("tw.pelrolio.android.ui.Utils.PictureEditerActivity", editor.getComponent().getClassName());
        answer(activity, new Intent().putExtra("key_image_path", editor.getStringExtra("picture_editer_file_path"))
                .putExtra("key_image_Time", "2024-05-06 07:08:09"));
    }
}
