package tw.pelrolio.android;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.net.BindException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.ui.Main.LoginActivity;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.util.DatabaseHelper;
import tw.pelrolio.backend.BackendStandIn;

/**
 * The README's start command (mvn -B test -Dtest=StartTour): the back-end stand-in on
 * 127.0.0.1:18080 with stubs/backend-data, then the app as the host starts it: the Application of
 * the manifest, the launcher activity, the permissions it asks for granted, sign-in with the
 * stand-in's account, the organisation picker, the home tiles and the user tab. Requests run on
 * the app's own threads; each screen's texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTour {
    /**
     * Started in setUp and stopped in tearDown. The test also reads from it, through last, which
     * requests arrived.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // a first start: no user kept from an earlier run in this process
        DatabaseHelper.getInstance().getDb().delete(LoginUser.class);
        DatabaseHelper.getInstance().getDb().delete(UserInfo.class);
        File store = Files.createTempDirectory("backend-store").toFile();
        backend = new BackendStandIn(new File("stubs/backend-data"), store);
        for (int i = 0; ; i++) { // another run on this machine may hold the port for a while
            try {
                backend.start(18080);
                break;
            } catch (BindException e) {
                // 600 retries of 100 ms give another process about 60 s to release the port before
                // the BindException is rethrown.
                if (i == 600) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
        print("back end", backend.getUrl() + " (stubs/backend-data)");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void splashLoginHome() throws Exception {
        print("application", RuntimeEnvironment.getApplication().getClass().getName());
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The launcher activity comes from the manifest, as a device would pick it, rather than
        // being named here.
        Intent launch = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        show(splash);

        // The splash screen's permission request is recorded as an activity started for result,
        // and its intent carries the names asked for.
        final ShadowActivity.IntentForResult asked = Shadows.shadowOf(splash).getNextStartedActivityForResult();
        String[] names = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        print("permissions asked", Arrays.toString(names));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission is reported granted.
        int[] granted = new int[names.length];
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, granted);
        // Delivers the answer to the splash screen as the system would after its permission
        // dialog; follow then waits for the screen it starts next.
        Shadows.shadowOf(splash).receiveResult(asked.intent, Activity.RESULT_OK, answer);

        LoginActivity login = (LoginActivity) follow(splash);
        show(login);
        ((EditText) login.findViewById(R.id.et_username)).setText("0001-zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        print("login", "signs in as 0001-zhangsan");
        login.findViewById(R.id.btn_login).performClick();

        final MainActivity main = (MainActivity) follow(login);
        // first sign-in: no organisation chosen yet, so the home opens the organisation picker
        Dialog picker = waitFor(new Callable<Dialog>() {
            @Override
            public Dialog call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Only a showing dialog that holds the list view counts; any other latest dialog
                // keeps the wait going.
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.lv_list) != null ? dialog : null;
            }
        });
        ListView projects = picker.findViewById(R.id.lv_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < projects.getAdapter().getCount(); i++) {
            // Each row's view is built from the adapter with no recycled view, so rows are read
            // whether or not the list has laid them out.
            rows.add(((TextView) projects.getAdapter().getView(i, null, projects)).getText().toString());
        }
        print("organisation picker", texts(picker.getWindow().getDecorView()) + " " + rows);
        print("organisation picker", "picks " + rows.get(0));
        // Tapping row 0 chooses the first organisation listed for this account.
        projects.performItemClick(null, 0, 0);

        final RecyclerView tiles = main.findViewById(R.id.rl_main);
        waitFor(new Callable<Object>() {
            @Override
            public Object call() {
                // Lays the window out on each poll, since a RecyclerView only adds its children
                // during layout.
                layOut(main);
                return tiles.getChildCount() > 0 && backend.last("AppManage_GetAppDesktopBadge") != null
                        && texts(tiles).contains("3") ? tiles : null;
            }
        });
        print("home action bar", texts(main.findViewById(R.id.action_bar)).toString());
        print("home", "title " + ((TextView) main.findViewById(R.id.tv_title)).getText()
                + ", messages " + ((TextView) main.findViewById(R.id.tv_notice_num)).getText());
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View group = tiles.getChildAt(i);
            RecyclerView row = group.findViewById(R.id.rv_tags);
            List<String> names2 = new ArrayList<>();
            for (int k = 0; k < row.getChildCount(); k++) {
                View tile = row.getChildAt(k);
                TextView count = tile.findViewById(R.id.tv_count);
                names2.add(((TextView) tile.findViewById(R.id.tv_name)).getText()
                        + (count.getVisibility() == View.VISIBLE ? "(" + count.getText() + ")" : ""));
            }
            print("home tiles", ((TextView) group.findViewById(R.id.tv_title)).getText() + ": " + names2);
        }
        // The user tab is printed from the clear button's parent down.
        print("user tab", texts((View) main.findViewById(R.id.bt_clean).getParent()).toString());
        // The one assertion on the back end: the permissions request must have reached it during
        // the start.
        assertNotNull(backend.last("AppManage_GetAppPermissions"));
    }

    /** Waits, running the main thread, until the screen starts the next one; builds and shows it. */
    private Activity follow(final Activity from) throws Exception {
        Intent next = waitFor(new Callable<Intent>() {
            @Override
            public Intent call() {
                Intent next;
                do { // the system's permission screen is not one of the app's
                    next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                } while (next != null && next.getComponent() == null);
                return next;
            }
        });
        print(from.getClass().getSimpleName(), "starts " + next.getComponent().getShortClassName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs what the new screen posted while it was being set up, before it is returned.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static <T> T waitFor(Callable<T> condition) throws Exception {
        // One 20 s deadline per wait, checked before each poll.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Idling first runs what background threads have posted to the main thread, so the
            // condition sees their results.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            if (value != null) {
                return value;
            }
            // The pause lets the app's own threads make progress between polls.
            Thread.sleep(20);
        }
        // Reached only when the condition stayed null the whole time.
        throw new AssertionError("the app did not get there in 20 s");
    }

    private static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 by 1920 window, measured exactly, so views that fill only during layout,
        // such as the recycler views, get their children.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static void show(Activity activity) {
        layOut(activity);
        print(activity.getClass().getSimpleName(), texts(activity.getWindow().getDecorView()).toString());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // GONE and INVISIBLE views are skipped along with everything under them, so only what the
        // screen shows is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to its hint in brackets, so a hint h becomes [h]; a view
            // with neither adds nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                out.add(shown);
            }
        }
        if (view instanceof ViewGroup) {
            // Children are walked in order, depth first, so a parent's text comes before its
            // children's.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Every line is prefixed with [start] and the screen name, so the tour can be picked out of
     * the test output.
     */
    private static void print(String screen, String what) {
        System.out.println("[start] " + screen + ": " + what);
    }
}
