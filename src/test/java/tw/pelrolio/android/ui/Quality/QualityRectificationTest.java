/*
 * Seeds the offline quality store with a rectification list parsed from a stub backend answer,
 * then drives the list screen and the detail screen to submit it. setUp starts the backend in a
 * temporary folder and saves the parsed records through the QualityModelImpl singleton. The list
 * screen and the detail screen then work on those saved records, and the test reads the submitted
 * result back through the same instance. The test taps a row and builds the detail screen from the
 * Intent that tap started. It checks that an empty remark is refused, then submits with a remark
 * and checks that one record holds it and has an add time.
 */
package tw.pelrolio.android.ui.Quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.model.impl.QualityModelImpl;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/** 品质整改 (offline): the rectifier submits a downloaded rectification, which then waits for upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QualityRectificationTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;
    /**
     * The singleton is kept in a field so that the seeding in setUp and the read-back at the end
     * of the test go through one instance.
     */
    private final QualityModelImpl store = QualityModelImpl.getInstance();

    @Before
    public void setUp() throws Exception {
        backend = QualityTestSupport.start(tmp.newFolder());
        store.hasPendingChecks();
        // The stub file is read relative to the working directory, and it is decoded as UTF-8 so
        // that the Chinese text in it survives.
        String json = new String(Files.readAllBytes(Paths.get("stubs/backend-data/QualityManage_GetTaskAbarbeitungListApprovedNew.json")), "UTF-8");
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds a BaseResponse
        // holding QualityImprovement objects rather than plain maps.
        BaseResponse<List<QualityImprovement>> answer = new Gson().fromJson(json, new TypeToken<BaseResponse<List<QualityImprovement>>>() {
        }.getType());
        // Set-up fails at once if seeding fails, instead of later as an empty list.
        assertTrue(store.saveImprovements(answer.getData()));
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void submitsARectificationWithItsRemark() throws Exception {
        QualityImprovementActivity list = Robolectric.buildActivity(QualityImprovementActivity.class, new Intent()).setup().get();
        // The list fills asynchronously, so the loop idles the main looper and lays the screen out
        // every 20 ms, for up to 10 s of real time, until a row view exists. If time runs out, the
        // lookup on the next line returns null and the click throws.
        for (long end = System.currentTimeMillis() + 10000; list.findViewById(R.id.main_content) == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            QualityTestSupport.layOut(list.getWindow().getDecorView());
        }
        list.findViewById(R.id.main_content).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // The row passes the id of the seeded record to the detail screen in the "AbarbeitungId"
        // extra.
        assertEquals("A4001", open.getStringExtra("AbarbeitungId"));

        QualityImprovementDetailActivity detail = Robolectric.buildActivity(QualityImprovementDetailActivity.class, open).setup().get();
        assertEquals("整改人员:张三", ((TextView) detail.findViewById(R.id.tv_abar_name)).getText().toString());
        assertEquals("李四 -> 张三 (2024-01-02 09:00:00)", ((TextView) detail.findViewById(R.id.tv_approved_info)).getText().toString());
        // Each tap on tv_complete follows a real pause of 310 ms, so the two taps come more than
        // 300 ms apart.
        Thread.sleep(310);
        detail.findViewById(R.id.tv_complete).performClick();
        assertEquals("请填写整改情况", ShadowToast.getTextOfLatestToast());
        // A refused submit leaves the detail screen open.
        assertFalse(detail.isFinishing());

        ((EditText) detail.findViewById(R.id.et_reduce_remark)).setText("已更换灯管");
        Thread.sleep(310);
        detail.findViewById(R.id.tv_complete).performClick();
        // An accepted submit closes the detail screen.
        assertTrue(detail.isFinishing());

        // Exactly one record is expected, and it carries the typed remark as its reduce result and
        // a non-empty add time.
        List<QualityImprovement> toUpload = store.findAllImprovements();
        assertEquals(1, toUpload.size());
        assertEquals("已更换灯管", toUpload.get(0).getQualityImprovementDetail().getReduceResult());
        assertFalse(toUpload.get(0).getAddTime().isEmpty());
    }
}
