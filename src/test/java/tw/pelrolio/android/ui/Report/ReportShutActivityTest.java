/*
 * Covers closing an incident on two paths. The first walks from the close list to the detail page
 * and on to the close screen. It checks that the cause field follows the close type, that a close
 * without a situation is refused, and that a normal close sends IsProper 0. The second opens the
 * close screen directly with a minimal bean. It picks the abnormal close, loads the reasons into a
 * dialog and picks one, then adds a photo and submits. It checks that an upload and an
 * abnormal-close request are both sent.
 */
package tw.pelrolio.android.ui.Report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/**
 * Close an incident, opened as the close page opens it ("commid", "incidentId",
 * "ReportDealDetailBean"). Closing without saying how it was closed is refused. The
 * abnormal close offers the reasons from the cause row and sends each id under its own name.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportShutActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void closesWithASituationOnly() throws Exception {
        // the close list (tile 报事关闭) opens the incident's page, with the close permission of its row; its 关闭 opens this one
        final ReportCloseActivity list = Robolectric.buildActivity(ReportCloseActivity.class).setup().get();
        // The row view exists only after layout, so each poll measures and lays out the window at
        // 1080 by 1920 before looking for it.
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                list.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.getWindow().getDecorView().layout(0, 0, 1080, 1920);
                return list.findViewById(R.id.item_content) != null;
            }
        });
        list.findViewById(R.id.item_content).performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        // canClose defaults to 0 when absent; 1 comes from the row's close permission.
        assertEquals(1, toDetail.getIntExtra("canClose", 0));
        final ReportCloseDetailActivity detail = Robolectric.buildActivity(ReportCloseDetailActivity.class, toDetail).setup().get();
        // Both the detail request and the close button must be there before the button is used.
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return backend.last("IncidentManage_GetReportDealDetail") != null && detail.findViewById(R.id.btn_close) != null;
            }
        });
        // The recorded status shows the backend answered the detail request successfully.
        assertEquals(200, backend.last("IncidentManage_GetReportDealDetail").status);
        String asked = BackendTestSupport.attribute(backend, "IncidentManage_GetReportDealDetail");
        // CommID 101 and IncidentID 9007 are not set by the test, so they come from the list row
        // through the detail intent.
        assertTrue(asked, asked.contains("<CommID>101</CommID>") && asked.contains("<IncidentID>9007</IncidentID>"));
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The click is repeated inside the poll until a start is queued, since the button
                // may do nothing until the detail has loaded.
                detail.findViewById(R.id.btn_close).performClick();
                // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity
                // below still gets it.
                return shadowOf(detail).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReportShutActivity.class.getName(), intent.getComponent().getClassName());
        ReportShutActivity activity = Robolectric.buildActivity(ReportShutActivity.class, intent).setup().get();

        // a normal close asks no cause; the abnormal one shows its field
        assertFalse(activity.findViewById(R.id.tv_report_improper_close).isShown());
        ReportTestSupport.tap(activity, "非正常关闭");
        assertTrue(activity.findViewById(R.id.tv_report_improper_close).isShown());
        // Switching back to a normal close must hide the cause field again.
        ReportTestSupport.tap(activity, "正常关闭");
        assertFalse(activity.findViewById(R.id.tv_report_improper_close).isShown());

        activity.findViewById(R.id.btn_close).performClick();
        // The situation is empty, so the close is refused with a toast.
        assertEquals("请输入关闭情况", ReportTestSupport.toast());
        // null shows that the refusal happened before any request was sent.
        assertEquals(null, backend.last("IncidentManage_CloseIncident"));

        ((EditText) activity.findViewById(R.id.ed_report_situation)).setText("已修复，业主确认");
        // Only the situation is filled; a normal close needs no cause.
        activity.findViewById(R.id.btn_close).performClick();
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return backend.last("IncidentManage_CloseIncident") != null;
            }
        });
        String sent = backend.last("IncidentManage_CloseIncident").params.get("Attribute");
        // IsProper is 0 because the normal close was the last type chosen.
        assertTrue(sent, sent.contains("<CommID>101</CommID>") && sent.contains("<IncidentID>9007</IncidentID>")
                && sent.contains("<IsProper>0</IsProper>") && sent.contains("已修复"));
    }

    @Test
    public void appliesForAnAbnormalCloseWithAPickedReason() throws Exception {
        // The bean carries only the two ids, enough for the close screen to start.
        ReportDealDetailBean bean = new Gson().fromJson("{\"IncidentID\":\"9004\",\"CommID\":\"101\"}", ReportDealDetailBean.class);
        Intent intent = new Intent().putExtra("commid", "101").putExtra("incidentId", "9004").putExtra("ReportDealDetailBean", bean);
        ReportShutActivity activity = Robolectric.buildActivity(ReportShutActivity.class, intent).setup().get();
        // The cause row stays hidden until the abnormal type is chosen.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_close_cause).getVisibility());
        activity.findViewById(R.id.rb_closetype2).performClick();
        // Choosing the abnormal type changes the button to 申请 as well as showing the cause row.
        assertEquals("申请", ((android.widget.Button) activity.findViewById(R.id.btn_close)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_close_cause).getVisibility());

        // Tapping the cause row fetches the reasons from the backend and shows them in a dialog;
        // the poll waits until that dialog's list exists.
        activity.findViewById(R.id.ll_close_cause).performClick();
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Dialog dialog = ReportTestSupport.latestDialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.lv_list) != null;
            }
        });
        // The reasons request names the community as Commid, in that casing, and the check matches
        // it exactly.
        assertTrue(BackendTestSupport.attribute(backend, "IncidentManage_GetIncidentCloseReasons").contains("<Commid>101</Commid>"));
        ListView reasons = (ListView) ReportTestSupport.latestDialog().findViewById(R.id.lv_list);
        // A real row view is passed so the item click handler sees a populated view at position 0.
        reasons.performItemClick(reasons.getAdapter().getView(0, null, reasons), 0, 0);
        // The first reason fills the cause field.
        assertEquals("已处理完毕", ((EditText) activity.findViewById(R.id.tv_report_improper_close)).getText().toString());

        ((EditText) activity.findViewById(R.id.ed_report_situation)).setText("业主不再需要");
        String photo = ReportTestSupport.photo(tmp.newFolder(), "close.jpg");
        // Request code 4 is the one used for an edited photo; the path comes back under
        // key_image_path.
        activity.onActivityResult(4, Activity.RESULT_OK, new Intent().putExtra("key_image_path", photo));
        activity.findViewById(R.id.btn_close).performClick();
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return backend.last("IncidentManage_CloseUnnormallyWithSituation") != null;
            }
        });
        // The photo goes up in its own request; its ids are spelled Incidentid and Commid, unlike
        // IncidentId and CommId in the close request below.
        String uploaded = BackendTestSupport.attribute(backend, "IncidentManage_UploadIncidentFiles");
        assertTrue(uploaded, uploaded.contains("<Incidentid>9004</Incidentid>") && uploaded.contains("<Commid>101</Commid>"));
        String sent = BackendTestSupport.attribute(backend, "IncidentManage_CloseUnnormallyWithSituation");
        assertTrue(sent, sent.contains("<IncidentId>9004</IncidentId>") && sent.contains("<CommId>101</CommId>")
                && sent.contains("<Situation>业主不再需要</Situation>"));
    }
}
