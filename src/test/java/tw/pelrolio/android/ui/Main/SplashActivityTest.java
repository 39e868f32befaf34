/*
 * Starts SplashActivity from the package's launcher intent and checks where it leads. On a first
 * start it must request exactly the listed permissions; grantAsked answers the request, and login
 * opens next. When a user is already stored and the permissions are granted in advance, the splash
 * goes to MainActivity. setUp clears the stored user and starts the backend, and tearDown stops
 * it.
 */
package tw.pelrolio.android.ui.Main;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Compared as lists, so this order must match the order in which the splash asks.
     */
    private static final String[] ASKED = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE, Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = MainTestSupport.start(tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    private Intent launcher() {
        // Resolves the launcher intent from the manifest, so the test starts the splash the same
        // way a home screen does.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        return pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void firstStartAsksForThePermissionsAndOpensLogin() {
        // Checks that the manifest's launcher entry points at the splash before the splash is
        // started through it.
        assertEquals(SplashActivity.class.getName(), launcher().getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        String[] asked = MainTestSupport.grantAsked(splash);
        assertEquals(java.util.Arrays.asList(ASKED), java.util.Arrays.asList(asked));
        assertEquals(LoginActivity.class.getName(),
                MainTestSupport.waitFor(MainTestSupport::nextStarted).getComponent().getClassName());
    }

    @Test
    public void aStartWithAStoredUserOpensMain() {
        MainTestSupport.signIn("0101");
        // Granting the permissions in advance means the splash makes no permission request, so it
        // goes straight on to the stored user.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
        assertEquals(MainActivity.class.getName(),
                MainTestSupport.waitFor(MainTestSupport::nextStarted).getComponent().getClassName());
    }
}
