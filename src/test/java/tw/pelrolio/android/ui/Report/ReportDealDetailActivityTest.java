/*
 * Tests the incident detail screen under Robolectric with a back end started on app threads for
 * each test. Answers arrive asynchronously, so every step polls through ReportTestSupport.waitFor.
 * One test walks the single button from receiving to arrival and checks both requests. Another
 * restarts the back end with an incident detail that lacks its place. The last drives category
 * selection from the info fragment and reads the picked type back on screen.
 */
package tw.pelrolio.android.ui.Report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.TextView;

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
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.ui.Report.Fragment.ReportDealInfoFragment;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/**
 * Receive, confirm arrival: opened as the handling list opens it ("IncidentID",
 * "IsAll", "isOffLine"); the button turns from receiving to arrival, which sends the incident as
 * Id and the community as CommID.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportDealDetailActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Tests that change the answers stop this back end and start another one on edited data.
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void receivesThenArrives() throws Exception {
        // The intent carries the same three extras the handling list passes.
        Intent intent = new Intent().putExtra("IncidentID", "9005").putExtra("IsAll", true).putExtra("isOffLine", false);
        final ReportDealDetailActivity activity = Robolectric.buildActivity(ReportDealDetailActivity.class, intent).setup().get();
        final Button button = (Button) activity.findViewById(R.id.btn_receiving);
        // Waits until the detail has been fetched and the button reads 接单 (receive), so the click
        // acts on a loaded incident.
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return backend.last("IncidentManage_GetIncidentDetail") != null && "接单".equals(button.getText().toString());
            }
        });
        button.performClick();
        // Receiving posts ConfirmIncidentReceiving with the incident id, and the same button then
        // turns to 到场 (arrive).
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "到场".equals(button.getText().toString());
            }
        });
        assertTrue(backend.last("IncidentManage_ConfirmIncidentReceiving").params.get("Attribute").contains("9005"));
        // The second click on the same button sends the arrival request, and the wait ends once
        // the back end has recorded it.
        button.performClick();
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return backend.last("IncidentManage_ConfirmIncidentArrive") != null;
            }
        });
        String arrived = backend.last("IncidentManage_ConfirmIncidentArrive").params.get("Attribute");
        assertTrue(arrived, arrived.contains("<Id>9005</Id>") && arrived.contains("<CommID>101</CommID>"));
    }

    @Test
    public void showsAnIncidentWithoutAPlace() throws Exception {
        // the detail of stubs/backend-data without its IncidentPlace
        BackendTestSupport.stop(backend);
        // The copy is edited instead of the shared stubs, and a new back end starts on it.
        File data = BackendTestSupport.copyOfData(tmp.newFolder());
        BackendTestSupport.replaceInAnswer(data, "IncidentManage_GetIncidentDetail.json", "\"IncidentPlace\":\"户内\",", "");
        backend = BackendTestSupport.startOnAppThreads(data, tmp.newFolder());
        Intent intent = new Intent().putExtra("IncidentID", "9005").putExtra("IsAll", true).putExtra("isOffLine", false);
        final ReportDealDetailActivity activity = Robolectric.buildActivity(ReportDealDetailActivity.class, intent).setup().get();
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The detail counts as shown once the report number ends with BS20260005.
                return ((TextView) activity.findViewById(R.id.tv_report_num)).getText().toString().endsWith("BS20260005");
            }
        });
    }

    @Test
    public void showsTheCategoryPickedInTheSelection() throws Exception {
        Intent intent = new Intent().putExtra("IncidentID", "9005").putExtra("IsAll", true).putExtra("isOffLine", false);
        final ReportDealDetailActivity activity = Robolectric.buildActivity(ReportDealDetailActivity.class, intent).setup().get();
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return backend.last("IncidentManage_GetIncidentDetail") != null;
            }
        });
        ReportDealInfoFragment info = null;
        // Keeps the last ReportDealInfoFragment among the activity's attached fragments.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ReportDealInfoFragment) {
                info = (ReportDealInfoFragment) fragment;
            }
        }
        // Asking for a category starts ReportTypeSelectActivity. The result hands back a
        // JhReportTypeBean parsed from JSON under ReportTypeBean, and the screen then shows its
        // TypeName 水电维修.
        info.toSelectReportCategory("户内", 1, "101", "物业类");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportTypeSelectActivity.class.getName(), started.getComponent().getClassName());
        JhReportTypeBean type = new com.google.gson.Gson().fromJson(
                "{\"CorpTypeID\":\"201\",\"TypeCode\":\"0001\",\"TypeName\":\"水电维修\"}", JhReportTypeBean.class);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("ReportTypeBean", type));
        assertEquals("水电维修", ((TextView) activity.findViewById(R.id.tv_report_category)).getText().toString());
    }
}
