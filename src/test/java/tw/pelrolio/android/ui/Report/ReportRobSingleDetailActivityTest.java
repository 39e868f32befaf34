/*
 * Checks the grab flow from the work-order pool. The pool list loads from the backend, and its one
 * row starts the grab page with the incident id and a rob flag of 1. The grab page loads the
 * incident's detail and shows its grab section. Confirming sends a snatch request that carries the
 * type and ids from that loaded detail. Every step that waits on the backend is polled, because
 * answers arrive on other threads.
 */
package tw.pelrolio.android.ui.Report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
 * Grab an incident from the pool (tile 工单池), its row opening the grab page
 * ("IncidentID", "rob") for an item the pool marks as one to grab.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportRobSingleDetailActivityTest {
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
    public void grabsTheIncident() throws Exception {
        // An empty Intent is how the pool tile opens the list.
        ReportOrderPoolActivity pool = Robolectric.buildActivity(ReportOrderPoolActivity.class, new Intent()).setup().get();
        final RecyclerView list = (RecyclerView) pool.findViewById(R.id.rv_main);
        // A RecyclerView creates its child views only during layout, so each poll lays the list
        // out before counting.
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                BackendTestSupport.layOut(list);
                return list.getChildCount() == 1;
            }
        });
        // The click goes to the row's main_content view, which is the part that starts the detail
        // page.
        list.getChildAt(0).findViewById(R.id.main_content).performClick();
        Intent intent = shadowOf(pool).getNextStartedActivity();
        assertEquals(ReportRobSingleDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("9003", intent.getStringExtra("IncidentID"));
        // rob defaults to 0 when absent, so reading 1 shows the pool set it for this item.
        assertEquals(1, intent.getIntExtra("rob", 0));
        final ReportRobSingleDetailActivity activity = Robolectric.buildActivity(ReportRobSingleDetailActivity.class, intent).setup().get();
        // The detail's content arrives asynchronously; its text proves the detail has loaded.
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "车库照明坏了".equals(((TextView) activity.findViewById(R.id.et_report_content)).getText().toString());
            }
        });
        // The grab section shows only after loading, so it is checked after the wait.
        assertTrue(activity.findViewById(R.id.ll_rob_single).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.btn_ok).performClick();
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return backend.last("IncidentManage_SnatchOrAssignIncident") != null;
            }
        });
        String sent = backend.last("IncidentManage_SnatchOrAssignIncident").params.get("Attribute");
        // Type 1 matches the rob extra; CorpTypeID 201 and RegionalID 12 are not in the intent, so
        // they can only come from the loaded detail.
        assertTrue(sent, sent.contains("<IncidentID>9003</IncidentID>") && sent.contains("<Type>1</Type>")
                && sent.contains("<CorpTypeID>201</CorpTypeID>") && sent.contains("<RegionalID>12</RegionalID>"));
    }
}
