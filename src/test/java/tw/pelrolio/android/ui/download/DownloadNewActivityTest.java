package tw.pelrolio.android.ui.download;

import android.content.Intent;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.PatrolTestSupport;
import tw.pelrolio.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tw.pelrolio.android.ui.download.SyncTestSupport.await;
import static tw.pelrolio.android.ui.download.SyncTestSupport.dialog;
import static tw.pelrolio.android.ui.download.SyncTestSupport.find;
import static tw.pelrolio.android.ui.download.SyncTestSupport.shown;

/** 任务下载 of 安全巡更: the task list by type, then its point and standard pages, stored for the patrol. */
@RunWith(RobolectricTestRunner.class)
public class DownloadNewActivityTest {
    /**
     * The answer left out in the failure test and copied back before the retry.
     */
    private static final String STANDARDS = "ComprehensiveInspectionSafeManage_bl_DownloadTaskPointStandardWithPager_v4";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;
    private final SecureBeanModel model = new SecureBeanModel();

    @After
    public void stop() {
        BackendTestSupport.stop(backend);
    }

    /** As SecureActivity starts it. */
    private DownloadNewActivity open() {
        PatrolTestSupport.dictionary();
        DownloadNewActivity screen = Robolectric.buildActivity(DownloadNewActivity.class, new Intent()
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("mTypeName", "安全巡更")).setup().get();
        // Advances the main looper clock by three seconds, so work the screen posts with a delay
        // has run before the test looks.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return screen;
    }

    /**
     * Builds a condition for await that holds once every given text is among those the screen
     * shows.
     */
    private Callable<Boolean> rows(final DownloadNewActivity screen, final String... states) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> texts = shown(screen);
                for (String state : states) {
                    if (!texts.contains(state)) return false;
                }
                return true;
            }
        };
    }

    @Test
    public void downloadsTheTasksOfTheTypeAndStoresThem() throws Exception {
        backend = SyncTestSupport.start(tmp.newFolder());
        model.saveInspectionPlanList(new Gson().<List<SecureBean>>fromJson(
                "[{TaskId:OLD,PlanName:旧任务}]", new TypeToken<List<SecureBean>>() {}.getType()));
        final DownloadNewActivity screen = open();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return model.loadStandardList("A1", "AP2").size() == 1;
            }
        });
        // Each row reports its page range, such as 第1~2条 for rows 1 to 2; no row may still read
        // 下载中....
        await(rows(screen, "夜间巡更", "任务编号：AF-0001", "核查点位：第1~2条", "核查标准：第1~2条"));
        assertFalse(shown(screen).contains("下载中..."));

        assertTrue(backend.last("ComprehensiveInspectionSafeManage_bl_DownloadTask_v4").params.get("Attribute").contains("安全巡更"));
        // Only A1 remains, so the download replaced the seeded OLD task.
        assertEquals(1, model.loadInspectionPlanList().size());
        assertEquals("夜间巡更", model.getInspectionPlanBean("A1").getPlanName());
        assertEquals("北门岗亭", model.getTaskPoint("A1", "AP1").getPointName());
        assertEquals("地下车库", model.getTaskPoint("A1", "AP2").getPointName());
        assertEquals("门窗完好", model.loadStandardList("A1", "AP1").get(0).getCheckStandard());

        // With everything downloaded, Back finishes the screen without asking.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedPageAsksBeforeLeavingAndIsRetriedByATap() throws Exception {
        File dir = tmp.newFolder();
        backend = SyncTestSupport.start(dir, STANDARDS);
        final DownloadNewActivity screen = open();
        // The points page still succeeds but the standards page fails: AP2 is stored, AP1 has no
        // standard, and the row offers 点击重试.
        await(rows(screen, "点击重试"));
        assertEquals("地下车库", model.getTaskPoint("A1", "AP2").getPointName());
        assertEquals(0, model.loadStandardList("A1", "AP1").size());

        // While a page is unfinished, Back keeps the screen open and asks in a dialog.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(screen.isFinishing());
        assertTrue(dialog().contains("还有任务没有下载完成,确定要退出下载吗?"));

        Files.copy(new File("stubs/backend-data/" + STANDARDS + ".json").toPath(),
                new File(dir, "data/" + STANDARDS + ".json").toPath());
        find(screen, "点击重试").performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return model.loadStandardList("A1", "AP1").size() == 1;
            }
        });
        // After the retry the row reads 下载完成 and no retry row remains.
        await(rows(screen, "下载完成"));
        assertFalse(shown(screen).contains("点击重试"));
    }
}
