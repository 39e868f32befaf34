/*
 * Accepts a verbal incident, with the accept screen started from an empty Intent as the home
 * screen starts it. setUp starts the backend on the app's threads and taps the options for
 * self-check, verbal and public area. It waits for the area dialog, picks an area, answers the
 * big-type pick and types the content. Each test then picks a fine type or skips it, submits, and
 * reads the recorded IncidentManage_SubmitIncident request, or checks that no request was sent.
 */
package tw.pelrolio.android.ui.Report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/**
 * Accept a verbal incident (started as the home screen does, without extras). A
 * verbal incident needs a fine type besides the big one.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportAcceptActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;
    private ReportAcceptActivity activity;

    @Before
    public void setUp() throws Exception {
        // Requests here complete asynchronously, so the tests poll with waitFor before they read
        // the backend's record.
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
        activity = Robolectric.buildActivity(ReportAcceptActivity.class, new Intent()).setup().get();
        ReportTestSupport.tap(activity, "自查报事");
        ReportTestSupport.tap(activity, "口头");
        ReportTestSupport.tap(activity, "公共区域");
        // The area dialog appears only after the area list has loaded, so the test waits until it
        // holds its lv_select list.
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ReportTestSupport.latestDialog() != null && ReportTestSupport.latestDialog().findViewById(R.id.lv_select) != null;
            }
        });
        // the area list is a ListView in the dialog; picking the second area closes it
        ((ListView) ReportTestSupport.latestDialog().findViewById(R.id.lv_select)).performItemClick(null, 1, 1);
        // Sets the big type only. The fine type is left to each test, which is what lets the
        // refusal test run.
        pick("报事类别", "{\"CorpTypeID\":\"201\",\"TypeCode\":\"0001\",\"TypeName\":\"水电维修\"}");
        ((EditText) activity.findViewById(R.id.et_report_content)).setText("来电：车库门坏了");
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    /**
     * Taps the labelled field and answers the screen it started with RESULT_OK and a
     * ReportTypeBean parsed from the given JSON, as the type selection screen would.
     */
    private void pick(String shown, String type) {
        ReportTestSupport.tap(activity, shown);
        Intent started = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra("ReportTypeBean", new Gson().fromJson(type, JhReportTypeBean.class)));
    }

    @Test
    public void acceptsTheVerbalIncident() throws Exception {
        pick("报事细类", "{\"CorpTypeID\":\"301\",\"TypeCode\":\"00010001\",\"TypeName\":\"漏水\"}");
        activity.findViewById(R.id.btn_submit).performClick();
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return backend.last("IncidentManage_SubmitIncident") != null;
            }
        });
        String sent = backend.last("IncidentManage_SubmitIncident").params.get("Attribute");
        // The fine type is sent by its CorpTypeID (301), not by its TypeCode. The second area
        // gives <RegionalId>12</RegionalId>, and the content arrives with its text intact.
        assertTrue(sent, sent.contains("<ReportType>2</ReportType>") && sent.contains("<SmallTypeCode>301</SmallTypeCode>")
                && sent.contains("<RegionalId>12</RegionalId>") && sent.contains("车库门坏了"));
    }

    /** A mobile number starting 19 (or 16) is an ordinary one and passes the phone check. */
    @Test
    public void acceptsAMobileNumberStarting19() throws Exception {
        pick("报事细类", "{\"CorpTypeID\":\"301\",\"TypeCode\":\"00010001\",\"TypeName\":\"漏水\"}");
        ((EditText) activity.findViewById(R.id.et_report_phone)).setText("19912345678");
        activity.findViewById(R.id.btn_submit).performClick();
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return backend.last("IncidentManage_SubmitIncident") != null;
            }
        });
        String sent = backend.last("IncidentManage_SubmitIncident").params.get("Attribute");
        // A number starting with 19 is sent unchanged instead of being refused.
        assertTrue(sent, sent.contains("19912345678"));
    }

    @Test
    public void refusesAVerbalIncidentWithoutFineType() {
        activity.findViewById(R.id.btn_submit).performClick();
        // The check runs before any request is made, so the toast is already there when the click
        // returns.
        assertEquals("请选择报事细类", ReportTestSupport.toast());
        // Nothing reached the backend.
        assertEquals(null, backend.last("IncidentManage_SubmitIncident"));
    }
}
