/*
 * Drives the public-area incident form from its first refusal to a filed report with photos. setUp
 * opens the form and picks the report kind. The helpers then choose an area from the loaded dialog
 * and a type through a faked picker result, and add photos by calling onActivityResult directly.
 * One test fills everything and checks the sent Attribute and the final toast. The other checks
 * that the area is demanded first, then the text, and that nothing is sent while either is
 * missing.
 */
package tw.pelrolio.android.ui.Report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/**
 * A public-area incident with type, area, text and two photos, from the home tile
 * (an Intent without extras).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportPublicActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;
    /**
     * Shared with the helpers, which all act on this one form.
     */
    private ReportPublicActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
        // setup() takes the form through create, start and resume, so its views exist for the taps
        // that follow.
        ActivityController<ReportPublicActivity> controller = Robolectric.buildActivity(ReportPublicActivity.class, new Intent());
        activity = controller.setup().get();
        // company report (no house needed), written report
        ReportTestSupport.tap(activity, "自查报事");
        // The taps match text or hints on screen, so they depend on these labels as displayed.
        ReportTestSupport.tap(activity, "书面");
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    /**
     * The type picker must be started with place "公区"; its result is then answered directly with a
     * parsed bean whose CorpTypeID is 201.
     */
    private void pickType() {
        ReportTestSupport.tap(activity, "报事类别");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportTypeSelectActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("公区", started.getStringExtra("place"));
        JhReportTypeBean type = new com.google.gson.Gson().fromJson(
                "{\"CorpTypeID\":\"201\",\"TypeCode\":\"0001\",\"TypeName\":\"水电维修\"}", JhReportTypeBean.class);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("ReportTypeBean", type));
    }

    private void pickArea() throws Exception {
        ReportTestSupport.tap(activity, "公共区域");
        // The area dialog appears only after the areas load from the backend, so the test waits
        // for it.
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // clickOnItem(0) chooses the first area before the positive button confirms it.
        shadowOf(dialog).clickOnItem(0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the dialog hands the click on through the main looper
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /**
     * Each call adds one photo, so two calls make two uploads.
     */
    private void addPhoto(String path) {
        Intent editor = new Intent().putExtra("key_image_path", path);
        // the picture editor (request 4) hands back the edited photo
        activity.onActivityResult(4, Activity.RESULT_OK, editor);
    }

    @Test
    public void filesTheIncidentWithBothPhotos() throws Exception {
        // The area is picked before the type, as in the other test.
        pickArea();
        pickType();
        addPhoto(ReportTestSupport.photo(tmp.getRoot(), "a.jpg"));
        addPhoto(ReportTestSupport.photo(tmp.getRoot(), "b.jpg"));
        ((EditText) activity.findViewById(R.id.et_report_content)).setText("大堂灯不亮");
        activity.findViewById(R.id.btn_submit).performClick();

        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return backend.last("IncidentManage_SubmitPublicReport") != null;
            }
        });
        String sent = backend.last("IncidentManage_SubmitPublicReport").params.get("Attribute");
        // 201 is the CorpTypeID of the bean from pickType.
        assertTrue(sent, sent.contains("大堂灯不亮") && sent.contains("201") && sent.contains("11"));
        // Counts the photo paths: a body holding two "/uploads/" segments splits into three parts,
        // so 3 − 1 = 2.
        assertEquals(2, sent.split("/uploads/").length - 1);
        // The done toast comes after the backend answers, so it is polled for as well.
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "报事完成".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The area is picked before the type; the checks run in the presenter's order; each refusal is the code's own message. */
    @Test
    public void refusesMissingAreaAndMissingText() throws Exception {
        ((EditText) activity.findViewById(R.id.et_report_content)).setText("大堂灯不亮");
        activity.findViewById(R.id.btn_submit).performClick();
        // Text is present but the area is not, so the area check must fire first.
        assertEquals("请选择公共区域", ReportTestSupport.toast());

        pickArea();
        pickType();
        ((EditText) activity.findViewById(R.id.et_report_content)).setText("");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入报事内容", ReportTestSupport.toast());
        // null shows that neither refusal sent a request.
        assertEquals(null, backend.last("IncidentManage_SubmitPublicReport"));
    }
}
