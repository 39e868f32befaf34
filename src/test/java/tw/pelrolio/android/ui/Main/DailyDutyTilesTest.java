/*
 * Signs in, opens the home screen and checks that three tiles start the log screen and the duty
 * screen, with the duty screen opened as on-duty or hand-over by the mIsOnDuty extra. The backend
 * serves the data in stubs/backend-data along with a fresh temporary folder, and the tiles are
 * only tapped after waitFor finds 交班信息 laid out.
 */
package tw.pelrolio.android.ui.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.DailyWork.JobLogActivity;
import tw.pelrolio.android.ui.OnDuty.OnDutyActivity;
import tw.pelrolio.backend.BackendStandIn;

/** The home tiles 工作日志, 值班信息 and 交班信息 open their screens as the home screen starts them. */
@RunWith(RobolectricTestRunner.class)
public class DailyDutyTilesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void theLogAndDutyTilesOpenTheirScreens() throws Exception {
        // the permissions of stubs/backend-data grant 值班管理 (值班信息, 交班信息)
        backend = BackendTestSupport.backend(new File("stubs/backend-data"), tmp.newFolder());
        // Signs in as 0101 before the home is built, so the home loads that user's tiles.
        MainTestSupport.signIn("0101");

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        View root = main.getWindow().getDecorView();
        // Lays the home out again on each try until 交班信息 is found.
        MainTestSupport.waitFor(() -> {
            MainTestSupport.layOut(main);
            return MainTestSupport.withText(root, "交班信息");
        });

        MainTestSupport.tap(MainTestSupport.withText(root, "工作日志"));
        assertEquals(JobLogActivity.class.getName(), MainTestSupport.nextStarted().getComponent().getClassName());
        MainTestSupport.tap(MainTestSupport.withText(root, "值班信息"));
        Intent duty = MainTestSupport.nextStarted();
        assertEquals(OnDutyActivity.class.getName(), duty.getComponent().getClassName());
        // The default passed to getBooleanExtra is the opposite of the expected value here and
        // below, so a missing extra fails the check.
        assertTrue(duty.getBooleanExtra("mIsOnDuty", false));
        MainTestSupport.tap(MainTestSupport.withText(root, "交班信息"));
        assertFalse(MainTestSupport.nextStarted().getBooleanExtra("mIsOnDuty", true));
    }
}
