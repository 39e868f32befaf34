/*
 * Drives UserCenterActivity against a BackendStandIn fed from a data folder and checks the update
 * button in two cases. With the stock data the button reads 已是最新版本 and stays disabled. With
 * VersionManage_GetUpdateInfo.json rewritten to offer version 2, it reads 更新, the new version
 * label is shown, and a click starts an ACTION_VIEW intent for an .apk. Each test must call open()
 * first, because open() starts the backend that tearDown stops.
 */
package tw.pelrolio.android.ui.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/** The user centre's version check; none newer, then a newer one offered. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterUpdateTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by open() in each test and stopped by tearDown after it, so no test reuses another's
     * backend.
     */
    private BackendStandIn backend;

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    private UserCenterActivity open(File data) throws Exception {
        // The fresh tmp folder is handed over alongside the data folder, and both go away with the
        // TemporaryFolder after the test.
        backend = BackendTestSupport.start(data, tmp.newFolder());
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("title", "用户")).setup().get();
        // Runs whatever was queued on the main looper during setup, so the caller reads the button
        // only after that work has run.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void noneNewer() throws Exception {
        UserCenterActivity activity = open(new File("stubs/backend-data"));
        Button update = activity.findViewById(R.id.btn_update);
        assertEquals("已是最新版本", update.getText().toString());
        assertFalse(update.isEnabled());
    }

    @Test
    public void newerOffered() throws Exception {
        // The stock data is copied first, so every answer except the update info stays as in
        // noneNewer; the test expects Version 2 to count as newer and Name 2.0 to become the shown
        // label.
        File data = BackendTestSupport.copyOfData(tmp.newFolder());
        Files.write(new File(data, "VersionManage_GetUpdateInfo.json").toPath(),
                "{\"Result\":true,\"data\":[{\"Name\":\"2.0\",\"Version\":2}]}".getBytes(StandardCharsets.UTF_8));
        UserCenterActivity activity = open(data);
        Button update = activity.findViewById(R.id.btn_update);
        assertEquals("更新", update.getText().toString());
        assertTrue(update.isEnabled());
        assertEquals("最新版本号:V 2.0", ((TextView) activity.findViewById(R.id.tv_new_ver)).getText().toString());
        update.performClick();
        // Runs anything the click posted before the next started activity is taken from the
        // shadow.
        ShadowLooper.idleMainLooper();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Only the ending of the download address is checked: the VERSION_TYPE string resource
        // followed by .apk.
        assertTrue(download.getDataString().endsWith(activity.getString(R.string.VERSION_TYPE) + ".apk"));
    }
}
