/*
 * Tests the clean section of UserCenterActivity. The test seeds two files in the app's root
 * directory, one aged three days, and one row each in the trash, module-power and quality stores.
 * btn_clear_resource removes only the old file before the click returns. btn_clear_work empties
 * the stores off the main thread and reports 清理完成 as a toast, which the test polls for.
 */
package tw.pelrolio.android.ui.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.util.DatabaseHelper;
import tw.pelrolio.backend.BackendStandIn;

/**
 * Clean the cache from the user centre's clean section (MainUserFragment's "清理"):
 * old files under AppDirs, the greenDAO work stores and the xUtils quality store emptied.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterCleanTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendTestSupport.start(tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void cleansOldFilesAndTheWorkStores() throws Exception {
        File old = new File(AppDirs.getRootDir(), "old.jpg");
        File today = new File(AppDirs.getRootDir(), "today.jpg");
        Files.write(old.toPath(), new byte[1024]);
        Files.write(today.toPath(), new byte[1024]);
        // The age is 3·24·3600·1000 = 259,200,000 ms before now, so the cutoff lies between the
        // two files. setLastModified reports failure by returning false, which is why it is
        // asserted.
        assertTrue(old.setLastModified(System.currentTimeMillis() - 3L * 24 * 3600 * 1000));
        TrashBeanModel trash = new TrashBeanModel();
        trash.saveInspectionPlanList(Collections.singletonList(new TrashBean()));
        tw.pelrolio.android.bean.Main.MouduleProfessionPowerBean power = new tw.pelrolio.android.bean.Main.MouduleProfessionPowerBean();
        power.setCode("P1");
        new BaseInfoBeanModel().saveMouduleProfessionPower(Collections.singletonList(power));
        // The quality row goes straight into DatabaseHelper's database, the store the clean must
        // also empty.
        DatabaseHelper.getInstance().getDb().save(new tw.pelrolio.android.bean.Quality.QualityCheck());

        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("title", "清理")).setup().get();
        activity.findViewById(R.id.btn_clear_resource).performClick();
        // File cleaning finishes within the click, so no waiting is needed before these checks.
        assertFalse(old.exists());
        assertTrue(today.exists());

        activity.findViewById(R.id.btn_clear_work).performClick();
        long end = System.currentTimeMillis() + 10000;
        // Alternates 200 ms of main-looper work with a short real sleep so the background clean
        // can progress, for at most 10 s. A timeout shows up as the toast mismatch below.
        while (!"清理完成".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        // All three stores are empty after the clean.
        assertEquals(0, trash.loadInspectionPlanList().size());
        assertEquals(0, new BaseInfoBeanModel().getMouduleProfessionPower().size());
        assertEquals(0, DatabaseHelper.getInstance().getDb().selector(tw.pelrolio.android.bean.Quality.QualityCheck.class).count());
    }
}
