package tw.pelrolio.android.ui.Main;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.model.impl.EquipmentModelImpl;
import tw.pelrolio.android.model.impl.QualityModelImpl;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.PatrolTestSupport;
import tw.pelrolio.android.ui.download.SyncTestSupport;
import tw.pelrolio.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static tw.pelrolio.android.ui.download.SyncTestSupport.await;
import static tw.pelrolio.android.ui.download.SyncTestSupport.shown;

/** The legacy sync screens that MainActivity's 同步 menu opens: bulk download of quality and equipment tasks, and their upload. */
@RunWith(RobolectricTestRunner.class)
public class LegacySyncTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;
    /**
     * The quality store the tests seed and read back directly.
     */
    private final QualityModelImpl quality = QualityModelImpl.getInstance();

    @After
    public void stop() {
        BackendTestSupport.stop(backend);
    }

    /** The home as the sign-in starts it: taps 同步 in its action bar and the dialog's button; the screen it starts. */
    private Intent fromHomeSync(int button) {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        // Lays the home out again on each try until the 同步 item appears in its action bar.
        View sync = MainTestSupport.waitFor(() -> {
            MainTestSupport.layOut(main);
            return MainTestSupport.withText(main.findViewById(R.id.action_bar), "同步");
        });
        // the home's content starts below the bar
        int[] bar = new int[2];
        int[] content = new int[2];
        main.findViewById(R.id.action_bar).getLocationInWindow(bar);
        main.findViewById(android.R.id.content).getLocationInWindow(content);
        // Checks the content's top is at or below the bar's bottom, so the bar does not cover it.
        assertTrue(content[1] >= bar[1] + main.findViewById(R.id.action_bar).getHeight());
        // Drains the screens the home started on its own, so the next started intent is the one
        // the dialog button causes.
        while (MainTestSupport.nextStarted() != null) {
            // what the home started on its own
        }
        MainTestSupport.tap(sync);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button downloads and the negative one uploads; the caller picks one through
        // button.
        assertEquals("下载数据", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("上传数据", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(button).performClick();
        // Waits until a screen is started and returns its intent.
        return MainTestSupport.waitFor(MainTestSupport::nextStarted);
    }

    @Test
    public void downloadsTheCountedPagesAndStoresThem() throws Exception {
        backend = SyncTestSupport.start(tmp.newFolder());
        Intent started = fromHomeSync(DialogInterface.BUTTON_POSITIVE);
        assertEquals(DownloadActivity.class.getName(), started.getComponent().getClassName());
        final DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class, started).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> texts = shown(screen);
                // Done once both titles show their counts and neither status text is left.
                return texts.contains("品质核查(共1条)(1~1)") && texts.contains("设备巡检(共1条)(1~1)")
                        && !texts.contains("等待下载") && !texts.contains("下载中...");
            }
        });
        assertNotNull(quality.findCheckById("Q3001"));
        assertNotNull(quality.findProblemById("PB01"));
        assertEquals("E1", EquipmentModelImpl.getInstance().findAllPatrols().get(0).getTaskId());
        // Each request that carried an Attribute went as a POST.
        BackendTestSupport.assertAttributesPosted(backend);

        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void uploadsAChangedCheckThenItsPhotoAndDropsIt() throws Exception {
        backend = SyncTestSupport.start(tmp.newFolder());
        File photo = PatrolTestSupport.photo(tmp.newFile("q9.jpg"));
        // Seeds one changed check with a real photo file, so the upload screen lists it by its
        // TaskNO PZ-9.
        quality.saveChecks(new Gson().<List<QualityCheck>>fromJson("[{TaskId:Q9,Title:大堂核查,Change:true,Files:'"
                + photo.getAbsolutePath() + "',DetailTask:{TaskNO:PZ-9,TaskStatus:已完成}}]", new TypeToken<List<QualityCheck>>() {}.getType()));

        Intent started = fromHomeSync(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(UploadActivity.class.getName(), started.getComponent().getClassName());
        final UploadActivity screen = Robolectric.buildActivity(UploadActivity.class, started).setup().get();
        assertTrue(shown(screen).contains("PZ-9"));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(screen).contains("上传完成");
            }
        });
        assertTrue(backend.last("QualityManage_GetQualityInspectSaveNew").params.get("Attribute").contains("Q9"));
        assertNotNull(backend.last("Files_saveQualityTaskFiles"));
        BackendTestSupport.assertAttributesPosted(backend);
        // The uploaded check is dropped; an empty or null list is accepted.
        assertTrue(quality.findAllChecks() == null || quality.findAllChecks().isEmpty());

        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // the stores are cleared off the main thread, then the screen closes a second later
        for (long end = System.currentTimeMillis() + 10000; !screen.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            // Each pass moves the main looper's clock 100 ms, so the delayed close is reached; the
            // loop gives up after 10 real seconds.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(screen.isFinishing());
    }
}
