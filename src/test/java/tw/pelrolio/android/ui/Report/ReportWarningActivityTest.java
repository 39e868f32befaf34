/*
 * Covers the incident warnings. The first test opens the list, switches tabs and waits for one
 * row. It checks the paging of the list request, opens the row and checks that the detail loads
 * for incident 9005. The second test restarts the backend over a copy of the data whose detail
 * answer is edited. It opens the detail directly and checks the reply overtime it shows. Each
 * backend sits in its own temporary folder.
 */
package tw.pelrolio.android.ui.Report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import java.io.File;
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
import tw.pelrolio.android.ui.reportWarningDetail.ReportWarningDetailActivity;
import tw.pelrolio.backend.BackendStandIn;

/**
 * List the warnings (tile 报事预警), open one from the revisit tab and load its
 * detail with the number to call.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportWarningActivityTest {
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
    public void opensAWarning() throws Exception {
        ReportWarningActivity activity = Robolectric.buildActivity(ReportWarningActivity.class, new Intent()).setup().get();
        // Taps the tab labelled 审核; the list is read after that tab is chosen.
        ReportTestSupport.tap(activity, "审核");
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rl_view);
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // measure(0, 0) and a fixed 480 by 800 layout make the RecyclerView create its
                // child views on each poll.
                list.measure(0, 0);
                list.layout(0, 0, 480, 800);
                return list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1;
            }
        });
        // The list is asked for its first page of ten.
        assertTrue(BackendTestSupport.requested(backend, "IncidentManage_GetIncidentWarningList", "<Page>1</Page><PageSize>10</PageSize>"));
        // Clicking the row's own view starts the detail page with the incident's ids.
        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportWarningDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("9005", started.getStringExtra("IncidentID"));
        assertEquals("101", started.getStringExtra("CommID"));

        // The detail is built from the very intent the list started.
        final ReportWarningDetailActivity detail = Robolectric.buildActivity(ReportWarningDetailActivity.class, started).setup().get();
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The task number fills only after the detail request is answered.
                return ((TextView) detail.findViewById(R.id.tv_task_num)).getText().length() > 0;
            }
        });
        String sent = backend.last("IncidentManage_GetIncidentDetail").params.get("Attribute");
        assertTrue(sent, sent.contains("9005"));
        // a warning shows its own section, not the search's
        assertTrue(detail.findViewById(R.id.tv_task_num).isShown());
        assertFalse(detail.findViewById(R.id.tv_task_num_search).isShown());
    }

    @Test
    public void showsTheReplyOvertimeOfAWarningWithoutASource() throws Exception {
        // the detail of stubs/backend-data replied two hours after its deadline, with no IncidentSource
        BackendTestSupport.stop(backend);
        // Edits go to a copy, so the shared data files stay as they are for other tests.
        File data = BackendTestSupport.copyOfData(tmp.newFolder());
        // The IncidentSource field is swapped for the date and limit fields, which both removes
        // the source and adds the times the overtime needs.
        BackendTestSupport.replaceInAnswer(data, "IncidentManage_GetIncidentDetail.json", "\"IncidentSource\":\"客户直接来电\",",
                "\"DispDate\":\"2026-01-04 09:00:00\",\"MainEndDate\":\"2026-01-04 12:00:00\",\"CloseTime\":\"2026-01-04 12:00:00\","
                + "\"ReplyDate\":\"2026-01-05 14:00:00\",\"ReplyLimit\":24,");
        // Started over the edited data folder, with a fresh folder for its own files.
        backend = BackendTestSupport.startOnAppThreads(data, tmp.newFolder());
        // ActivityFrom "warning" is passed directly, since this test skips the list.
        Intent intent = new Intent().putExtra("IncidentID", "9005").putExtra("CommID", "101").putExtra("ActivityFrom", "warning");
        final ReportWarningDetailActivity detailScreen = Robolectric.buildActivity(ReportWarningDetailActivity.class, intent).setup().get();
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) detailScreen.findViewById(R.id.tv_task_num)).getText().length() > 0;
            }
        });
        // Two full hours with no extra minutes show as 2小时0分.
        assertEquals("2小时0分", ((TextView) detailScreen.findViewById(R.id.tv_overtime)).getText().toString());
        // The schedule list still has entries when the source is missing.
        assertTrue(((RecyclerView) detailScreen.findViewById(R.id.rv_schedule)).getAdapter().getItemCount() > 0);
    }
}
