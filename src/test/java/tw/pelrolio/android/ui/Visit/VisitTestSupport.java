/*
 * Helpers the 客户拜访 tests use to wait for BackendStandIn and read its requests. await polls every
 * 20 ms for up to 10 s, running the main looper each round, until the requests with a key reach a
 * count. It then settles for 400 ms and returns the latest such request. The two-argument form
 * prefixes VisitManage_bl_ and waits for the first request. layOut sizes the window so lists build
 * their rows, and attribute finds a field of the Attribute XML by plain text search.
 */
package tw.pelrolio.android.ui.Visit;

import android.app.Activity;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import tw.pelrolio.backend.BackendStandIn;

/**
 * 客户拜访 tests: waiting for the back-end stand-in's answers and reading what a request carried.
 */
final class VisitTestSupport {

    private VisitTestSupport() {
    }

    /** Runs the main thread until the stand-in answered the request the times-th time and the screen handled it. */
    static BackendStandIn.Request await(BackendStandIn backend, String key, int times) throws Exception {
        // Sleeping 20 ms between rounds leaves the backend thread time to answer; the 10 s
        // deadline is checked only at the top of each round.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            int count = 0;
            for (BackendStandIn.Request request : backend.requests()) {
                // Counts every recorded request with this key, not only new ones, so times 2 means
                // the second such request since this backend started.
                count += request.key.equals(key) ? 1 : 0;
            }
            if (count >= times) {
                settle(400);
                // Returns the latest request with the key, which may come after the times-th if
                // more have arrived by then.
                return backend.last(key);
            }
        }
        throw new AssertionError("no request " + key);
    }

    static BackendStandIn.Request await(BackendStandIn backend, String command) throws Exception {
        return await(backend, "VisitManage_bl_" + command, 1);
    }

    /** Runs the main thread for a while (answers on their way, delayed closes). */
    static void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
    }

    /** Lays the screen out at a phone's width, so that lists create their rows. */
    static View layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        ShadowLooper.idleMainLooper();
        return root;
    }

    /** The value of a field of the Attribute XML the request carried. */
    static String attribute(BackendStandIn.Request request, String name) {
        String xml = request.params.get("Attribute");
        int start = xml.indexOf("<" + name + ">");
        // For RoomID, start points at the opening angle bracket, and skipping the name length plus
        // 2 lands on the value, which ends at the closing tag. Only the first tag is read. A
        // missing tag gives null, and an empty tag gives an empty string, as the IID check of a
        // new booking expects.
        return start < 0 ? null : xml.substring(start + name.length() + 2, xml.indexOf("</" + name + ">"));
    }
}
