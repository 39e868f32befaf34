/*
 * Provides static helpers for the start-chain tests under Robolectric, where requests are answered
 * on the app's own threads. start clears the stored user and starts the backend, and signIn stores
 * a user with a chosen organ code. waitFor and settle run the main looper with short sleeps
 * between rounds, so that answers coming from other threads get handled. nextStarted, grantAsked,
 * tap, layOut, texts and withText then read or drive what the screens did: started intents,
 * permission requests, clicks and visible texts.
 */
package tw.pelrolio.android.ui.Main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.PatrolTestSupport;
import tw.pelrolio.android.util.DatabaseHelper;
import tw.pelrolio.backend.BackendStandIn;

/**
 * Shared setup of the start-chain tests: the app's own Application (from the manifest), the
 * back-end stand-in of BackendTestSupport with no one signed in; requests run on the app's own threads.
 */
final class MainTestSupport {
    private MainTestSupport() {
    }

    /**
     * The delete calls must come before the backend starts and before any screen is built, since
     * the app's singletons keep the user store across tests. A DbException is rethrown unchecked
     * so that setUp fails at once. The backend reads its answers from stubs/backend-data and
     * writes into the given folder.
     */
    static BackendStandIn start(File store) throws IOException {
        // the user store outlives a test (the app's singletons): start each one signed out
        try {
            DatabaseHelper.getInstance().getDb().delete(LoginUser.class);
            DatabaseHelper.getInstance().getDb().delete(UserInfo.class);
        } catch (DbException e) {
            throw new IllegalStateException(e);
        }
        return BackendTestSupport.backend(new File("stubs/backend-data"), store);
    }

    /** The user of BackendTestSupport signed in to this organisation, as LoginPresenterImpl and the organisation picker leave it. */
    static void signIn(String organCode) {
        PatrolTestSupport.signIn();
        UserInfo userInfo = UserDaoImpl.getInstance().getUserInfo();
        userInfo.setOrganCode(organCode);
        UserDaoImpl.getInstance().saveUserInfo(userInfo);
    }

    /**
     * Runs the main thread while the app's requests come back on their own threads: until the
     * condition holds (at most 10 s).
     */
    static <T> T waitFor(Callable<T> condition) {
        // The deadline is taken once, so a condition gets about 10 s in all, checked every 20 ms
        // after the looper has run. Any non-null value other than Boolean.FALSE counts as reached,
        // so one helper serves both true/false conditions and lookups that return a dialog or an
        // intent. A checked exception from the condition or from the sleep is rethrown as
        // IllegalStateException.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                T value = condition.call();
                if (value != null && !Boolean.FALSE.equals(value)) {
                    return value;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new AssertionError("not reached in 10 s");
    }

    /** Runs the main thread for a while, so that answers to requests made so far are handled. */
    static void settle() {
        // This is a fixed 700 ms with no early exit: about 35 rounds of running the looper and
        // sleeping 20 ms.
        long end = System.currentTimeMillis() + 700;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The next screen of the app that was started (the system's permission screen skipped), or null. */
    static Intent nextStarted() {
        Intent next;
        // Skips started intents that name no component, such as the permission request, so that
        // only app screens come back. Every call takes intents off the queue, so calling it twice
        // in a row can lose a screen.
        do {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** Taps a view the way a finger does: the nearest view around it that takes clicks. */
    static void tap(View view) {
        // Needs some ancestor that has a click listener. Otherwise the climb goes past the root
        // view, and the cast or the null parent fails.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Answers the runtime-permission request a screen made the way the system does: grants every
     * permission asked for and hands the answer back to the screen. Returns the permissions asked.
     */
    static String[] grantAsked(Activity activity) {
        ShadowActivity.IntentForResult request = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // With no pending request the screen asked for nothing, so the result is an empty array
        // and nothing is granted.
        if (request == null) {
            return new String[0];
        }
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Grants the permissions application-wide first, so that later checks by the screen also
        // pass, and only then delivers the answer.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        // Builds one PERMISSION_GRANTED entry for each permission name, so both arrays have the
        // same length.
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // The answer is returned against the same request intent, which lets Robolectric route it
        // to the screen's permission callback. settle then lets the screen act on it.
        Shadows.shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        settle();
        return names;
    }

    /** Lays a screen out at a phone's size, so that lists create their rows. */
    static void layOut(Activity activity) {
        // settle runs first, so that rows whose data arrived from requests are present when the
        // screen is measured.
        settle();
        View root = activity.getWindow().getDecorView();
        // The width is exactly 1080 and the height is at most 7680 (four phone heights), so long
        // home lists lay out all their rows. Layout then uses the measured height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }

    /** The visible texts under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The visible view under a view whose text is the given one. */
    static View withText(View view, String text) {
        // Hidden or gone subtrees are skipped. The search goes depth first in child order and
        // returns the first match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Walks the tree in the same order as withText and drops hidden subtrees, so that texts and
     * withText agree on what is shown.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are left out, so the list holds only labels and counts such as the
        // badge 3.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
