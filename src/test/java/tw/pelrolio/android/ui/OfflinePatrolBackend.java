/*
 * Helpers for the online steps of the offline patrol tests. account stores a LoginUser through
 * UserDaoImpl. The await and choose methods poll the Robolectric main looper every 20 ms for up to
 * 10 seconds while the answers arrive from other threads. Each pass runs queued main-thread tasks
 * before looking, so results posted back to the main thread become visible. On timeout each method
 * throws AssertionError.
 */
package tw.pelrolio.android.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.backend.BackendStandIn;

/**
 * The online steps of the offline patrols (安全巡更, 公区巡查, 环境保洁): the signed-in account, waiting
 * for the back-end stand-in's answers, and picking from the selection dialog.
 */
public final class OfflinePatrolBackend {

    private OfflinePatrolBackend() {
    }

    /** The signed-in account, which the history requests read along with the user. */
    public static void account() {
        LoginUser loginUser = new LoginUser();
        loginUser.setId(0);
        loginUser.setUsername("0001-zhangsan");
        loginUser.setPassword("E1DB6F0379E148A24BE84916D1457BD0");
        loginUser.setNet(1);
        // Saved through the DAO so that screens reading the signed-in user find it; call it before
        // opening a screen that sends history requests.
        UserDaoImpl.getInstance().saveLoginUser(loginUser);
    }

    /** The screen the activity started once the answer it waited for came in. */
    public static Intent awaitStarted(Activity activity) throws Exception {
        // The loop sleeps 20 ms after each pass and only peeks, so the caller can still fetch the
        // same Intent afterwards with getNextStartedActivity.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(activity).peekNextStartedActivity();
            if (intent != null) {
                return intent;
            }
        }
        throw new AssertionError("nothing started");
    }

    /**
     * Waits until the back end has recorded a request under key, then waits 100 ms more and drains
     * the looper again, so the answer to that request is handled before returning.
     */
    public static void awaitRequest(BackendStandIn backend, String key) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            if (backend.last(key) != null) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no request " + key);
    }

    /** Waits for the selection dialog, ticks the entry showing the text and confirms. */
    public static void choose(String text) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ListView list = dialog == null ? null : dialog.getListView();
            // A dialog without a list, or with an empty adapter, is waited on again, since its
            // entries may still be loading.
            if (list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0) {
                StringBuilder shown = new StringBuilder();
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    shown.append(list.getAdapter().getItem(i)).append(';');
                    // Entries are compared by String.valueOf of the adapter item, so the text must
                    // equal the item's string form exactly.
                    if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                        // getView supplies a real row for the click, and the positive button
                        // confirms the tick.
                        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                        ShadowLooper.idleMainLooper();
                        return;
                    }
                }
                // Reaching here means the list was loaded but no entry matched; assertNotNull on
                // null always fails, and its message lists the shown entries.
                assertNotNull("no entry " + text + " in " + shown, null);
            }
        }
        // Thrown only when no non-empty dialog list appears within 10 seconds.
        throw new AssertionError("no selection dialog");
    }
}
