/*
 * Returns a closed incident for a revisit, with the screen opened from the "commID" and
 * "incidentId" extras that the close page uses. The test first taps 退回 with no reason and checks
 * that it is refused and no request is sent. It then types a reason, taps again, waits for the
 * success toast and reads the recorded IncidentManage_ReportCloseRetreat request.
 */
package tw.pelrolio.android.ui.Report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/**
 * Return a closed incident for a revisit, opened as the close page opens it
 * ("commID", "incidentId"). An empty reason is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportCancelCompleteActivityTest {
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
    public void returnsTheIncidentWithAReason() throws Exception {
        // These extras become <Commid> and <Incidentid> in the request.
        Intent intent = new Intent().putExtra("commID", "101").putExtra("incidentId", "9004");
        ReportCancelCompleteActivity activity = Robolectric.buildActivity(ReportCancelCompleteActivity.class, intent).setup().get();

        ReportTestSupport.tap(activity, "退回");
        assertEquals("请输入退回原因", ReportTestSupport.toast());
        // An empty reason is refused before any request is made.
        assertEquals(null, backend.last("IncidentManage_ReportCloseRetreat"));

        ((EditText) activity.findViewById(R.id.ed_report_retreat)).setText("业主不满意，需回访");
        ReportTestSupport.tap(activity, "退回");
        // Requests run on the app's threads, so the test waits for the success toast before it
        // reads what was sent.
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "操作成功".equals(ReportTestSupport.toast());
            }
        });
        String sent = backend.last("IncidentManage_ReportCloseRetreat").params.get("Attribute");
        assertTrue(sent, sent.contains("<Incidentid>9004</Incidentid>") && sent.contains("<Commid>101</Commid>")
                && sent.contains("需回访"));
    }
}
