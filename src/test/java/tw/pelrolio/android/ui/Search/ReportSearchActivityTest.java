/*
 * Starts the backend through startOnAppThreads and polls with waitUntil, because results only
 * arrive after the click that asks for them has returned. The form screen only builds an intent to
 * the results screen. The test builds the results screen from that intent, waits for one row,
 * clicks it, builds the incident view and checks the request that view sends. The second test
 * opens the form the way "我的报事" does and checks the fields that adds.
 */
package tw.pelrolio.android.ui.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/**
 * Search incidents by filters from the tile 报事查询 and open one's detail;
 * each filter goes under its own name, also from the tile 我的报事.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportSearchActivityTest {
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

    /**
     * Checks the condition for up to 10 seconds, idling the main looper and sleeping 20 ms between
     * checks so posted callbacks can run. The final call after the loop turns a timeout into a
     * "timed out" failure.
     */
    private void waitUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    @Test
    public void searchesByNumberAndOpensTheIncident() throws Exception {
        ReportSearchActivity form = Robolectric.buildActivity(ReportSearchActivity.class,
                new Intent().putExtra("isComplaints", false)).setup().get();
        ((EditText) form.findViewById(R.id.ed_incident_num)).setText("BS20260006");
        form.findViewById(R.id.btn_search).performClick();
        Intent toResults = shadowOf(form).getNextStartedActivity();
        assertEquals(ReportSearchDetailActivity.class.getName(), toResults.getComponent().getClassName());
        assertEquals("BS20260006", toResults.getStringExtra("mIncidentNum"));
        // A number search sends reportType 1; if the extra were missing, getIntExtra would return
        // the default 0.
        assertEquals(1, toResults.getIntExtra("reportType", 0));

        ReportSearchDetailActivity results = Robolectric.buildActivity(ReportSearchDetailActivity.class, toResults).setup().get();
        final RecyclerView list = (RecyclerView) results.findViewById(R.id.rv_main);
        waitUntil(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                // Measuring and laying out on every check makes the RecyclerView create its rows
                // as soon as the adapter has data.
                list.measure(0, 0);
                list.layout(0, 0, 480, 800);
                // Waiting ends only when the adapter reports exactly one item and one row view
                // exists.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1;
            }
        });
        String sent = backend.last("IncidentManage_SearchIncidents").params.get("Attribute");
        // The dates are read back from the intent, so the check does not depend on today's date.
        // CommID is empty, and paging asks for page 1 with 10 rows.
        assertTrue(sent, sent.contains("<MIncidentNum>BS20260006</MIncidentNum>") && sent.contains("<CommID></CommID>")
                && sent.contains("<StartDate>" + toResults.getStringExtra("startDate") + "</StartDate>")
                && sent.contains("<EndDate>" + toResults.getStringExtra("endDate") + "</EndDate>")
                && sent.contains("<ReportType>1</ReportType>") && sent.contains("<IsComplaints>0</IsComplaints>")
                && sent.contains("<PageIndex>1</PageIndex>") && sent.contains("<PageSize>10</PageSize>"));
        list.getChildAt(0).findViewById(R.id.main_content).performClick();
        Intent toDetail = shadowOf(results).getNextStartedActivity();
        assertEquals(NewspaperInquiryDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        // Row 0 carries IncidentID "9006".
        assertEquals("9006", toDetail.getStringExtra("IncidentID"));

        // The incident activity is not kept, because only the request it sends is checked.
        Robolectric.buildActivity(NewspaperInquiryDetailActivity.class, toDetail).setup();
        waitUntil(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return backend.last("IncidentManage_GetUntreatedIncidentView") != null;
            }
        });
        // A status of 200 shows the backend answered the view request.
        assertEquals(200, backend.last("IncidentManage_GetUntreatedIncidentView").status);
        assertTrue(backend.last("IncidentManage_GetUntreatedIncidentView").params.get("Attribute").contains("<IncidentID>9006</IncidentID>"));
    }

    @Test
    public void mySearchSendsTheUserAndAllStates() throws Exception {
        // the tile 我的报事
        ReportSearchActivity form = Robolectric.buildActivity(ReportSearchActivity.class,
                new Intent().putExtra("isComplaints", false).putExtra("isMySearch", true)).setup().get();
        ((EditText) form.findViewById(R.id.ed_incident_num)).setText("BS20260006");
        form.findViewById(R.id.btn_search).performClick();
        Intent toResults = shadowOf(form).getNextStartedActivity();
        // The isMySearch flag is carried on into the results intent.
        assertTrue(toResults.getBooleanExtra("isMySearch", false));
        Robolectric.buildActivity(ReportSearchDetailActivity.class, toResults).setup();
        waitUntil(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return backend.last("IncidentManage_SearchIncidents") != null;
            }
        });
        String sent = backend.last("IncidentManage_SearchIncidents").params.get("Attribute");
        // Compared with the number search, EndDate is empty, ReportState is "全部", and AdmiUser
        // carries "张三".
        assertTrue(sent, sent.contains("<StartDate>" + toResults.getStringExtra("startDate") + "</StartDate>")
                && sent.contains("<EndDate></EndDate>") && sent.contains("<ReportState>全部</ReportState>")
                && sent.contains("<ReportType>1</ReportType>") && sent.contains("<AdmiUser>张三</AdmiUser>"));
    }
}
