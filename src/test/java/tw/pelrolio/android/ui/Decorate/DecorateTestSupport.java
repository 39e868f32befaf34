package tw.pelrolio.android.ui.Decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.PatrolTestSupport;
import tw.pelrolio.android.ui.vacant.Fragment.VacantCameraFragment;
import tw.pelrolio.backend.BackendStandIn;

/**
 * 装修巡查 / 空房巡查 tests: the shared set-up of BackendTestSupport with the base dictionary the
 * stand-in answers, and waiting for the stand-in's answers.
 */
public final class DecorateTestSupport {

    private DecorateTestSupport() {
    }

    public static BackendStandIn start(File store) throws Exception {
        BackendStandIn backend = BackendTestSupport.startOnAppThreads(store);
        PatrolTestSupport.dictionary();
        // the photo of the file a room's 附件 lists, uploaded before
        PatrolTestSupport.photo(backend.upload("room.jpg"));
        return backend;
    }

    /** Runs the main thread until the stand-in answered the request and the screen handled it. */
    public static BackendStandIn.Request await(BackendStandIn backend, String command) throws Exception {
        // Requests are recorded under the command with this prefix, so callers pass only the short
        // command name, such as GetTaskPointFiles.
        String key = "ComprehensiveInspectionPatrolManage_bl_" + command;
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            BackendStandIn.Request request = backend.last(key);
            if (request != null) {
                // Finding the request only shows it was sent. settle then gives its answer time to
                // be delivered and drawn before the caller makes its assertions.
                settle();
                return request;
            }
        }
        // Reached after 10 seconds with no matching request; the test fails here instead of
        // hanging.
        throw new AssertionError("no request " + key);
    }

    /** Runs the main thread for a while, so that answers already on their way are handled. */
    public static void settle() throws InterruptedException {
        // Unlike await, this has no condition to wait for: it always spends about 400 ms idling
        // the looper in 20 ms steps.
        for (long end = System.currentTimeMillis() + 400; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
    }

    /** Lays the screen out at a phone's size, so that lists create their rows. */
    public static View layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The width is fixed at 1080 and the height may grow to 1920 × 4 = 7680, so a long list
        // gets room to bind more than one screen of rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        ShadowLooper.idleMainLooper();
        return root;
    }

    /** Taps the view with the id (the nearest view around it that takes the tap). */
    public static void tapId(Activity activity, int id) {
        View view = layOut(activity).findViewById(id);
        assertNotNull("no view " + id, view);
        // Climbs the parents until one has a click listener, because the id often names a label
        // inside the clickable row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The value of a field of the Attribute XML the request carried. */
    public static String attribute(BackendStandIn.Request request, String name) {
        String xml = request.params.get("Attribute");
        int start = xml.indexOf("<" + name + ">");
        // Skips the tag, which is name.length() + 2 characters counting '<' and '>'. For example,
        // "<TpId>T1</TpId>" with TpId gives start 0, cuts from 6 to 8, and returns "T1". Only the
        // first occurrence is read, and a missing tag gives null.
        return start < 0 ? null : xml.substring(start + name.length() + 2, xml.indexOf("</" + name + ">"));
    }

    /**
     * The room's 附件 tab lists the signed-in user's file of the task point with its delete button, which deletes it,
     * and no 暂无数据 placeholder beside it.
     */
    public static void deletesOwnFile(BackendStandIn backend, FragmentActivity room, String tpId) throws Exception {
        // The file list has to be loaded for this task point before the delete button can exist.
        // The steps therefore run in order: wait for the list, lay it out, tap delete, then wait
        // for the removal request.
        assertEquals(tpId, attribute(await(backend, "GetTaskPointFiles"), "TpId"));
        layOut(room);
        PatrolTestSupport.tapShownDelete(PatrolTestSupport.fragment(room, VacantCameraFragment.class).getView());
        assertEquals("F1", attribute(await(backend, "RemoveTaskPointFile"), "FileId"));
        assertEquals("删除成功", PatrolTestSupport.toast());
    }
}
