package tw.pelrolio.android.ui.Report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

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
import tw.pelrolio.android.ui.DailyDutyTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/**
 * Issue 11, job 1: close an incident, opened as the close page opens it ("commid", "incidentId",
 * "ReportDealDetailBean"). Closing without saying how it was closed is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportShutActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = DailyDutyTestSupport.startOnAppThreads(tmp.newFolder());
    }

    @After
    public void tearDown() {
        DailyDutyTestSupport.stop(backend);
    }

    @Test
    public void closesWithASituationOnly() throws Exception {
        ReportDealDetailBean bean = new Gson().fromJson("{\"IncidentID\":\"9004\",\"CommID\":\"101\"}", ReportDealDetailBean.class);
        Intent intent = new Intent().putExtra("commid", "101").putExtra("incidentId", "9004").putExtra("ReportDealDetailBean", bean);
        ReportShutActivity activity = Robolectric.buildActivity(ReportShutActivity.class, intent).setup().get();

        // a normal close asks no cause; the abnormal one shows its field
        assertFalse(activity.findViewById(R.id.tv_report_improper_close).isShown());
        ReportTestSupport.tap(activity, "非正常关闭");
        assertTrue(activity.findViewById(R.id.tv_report_improper_close).isShown());
        ReportTestSupport.tap(activity, "正常关闭");
        assertFalse(activity.findViewById(R.id.tv_report_improper_close).isShown());

        activity.findViewById(R.id.btn_close).performClick();
        assertEquals("请输入关闭情况", ReportTestSupport.toast());
        assertEquals(null, backend.last("IncidentManage_CloseIncident"));

        ((EditText) activity.findViewById(R.id.ed_report_situation)).setText("已修复，业主确认");
        activity.findViewById(R.id.btn_close).performClick();
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return backend.last("IncidentManage_CloseIncident") != null;
            }
        });
        String sent = backend.last("IncidentManage_CloseIncident").params.get("Attribute");
        assertTrue(sent, sent.contains("<IncidentID>9004</IncidentID>") && sent.contains("<IsProper>0</IsProper>")
                && sent.contains("已修复"));
    }
}
