/*
 * Drives ReportDispatchSingleDetailActivity under Robolectric against a BackendStandIn started for
 * each test in a new temporary folder. The screen is built from an intent carrying only the
 * incident id, and the test waits until the incident's content has loaded. It then checks that
 * dispatching with nobody picked is refused with a toast and picks the one person offered. Finally
 * it reads the Attribute of the last IncidentManage_SnatchOrAssignIncident request to check the
 * incident id, user id, user name and type it carried.
 */
package tw.pelrolio.android.ui.Report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
 * Assign an incident to a person, opened as the dispatch list opens it
 * ("IncidentID"). Assigning with nobody picked is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportDispatchSingleDetailActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend over a new folder under tmp, and tearDown stops it, so
        // requests recorded by one test are not read by the next.
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void assignsTheIncidentToThePickedPerson() throws Exception {
        Intent intent = new Intent().putExtra("IncidentID", "9003");
        final ReportDispatchSingleDetailActivity activity = Robolectric.buildActivity(ReportDispatchSingleDetailActivity.class, intent).setup().get();
        // The content field is filled only after the incident's details are answered, so the
        // dispatch taps wait for that text instead of running on an unloaded form.
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "车库照明坏了".equals(((TextView) activity.findViewById(R.id.et_report_content)).getText().toString());
            }
        });
        activity.findViewById(R.id.btn_dispatch).performClick();
        // toast() idles the main looper first, so a toast that was posted rather than shown at
        // once is still read.
        assertEquals("请选择责任人", ReportTestSupport.toast());

        ReportTestSupport.pickTheOnePerson(activity);
        // Only the start of the label is checked, so anything shown after the picked person's name
        // does not matter.
        assertTrue(((TextView) activity.findViewById(R.id.tv_dispatch_user)).getText().toString().startsWith("李工"));

        activity.findViewById(R.id.btn_dispatch).performClick();
        // The assignment request is answered off the main thread, so the test polls backend.last
        // until one is recorded rather than reading it at once.
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return backend.last("IncidentManage_SnatchOrAssignIncident") != null;
            }
        });
        String sent = backend.last("IncidentManage_SnatchOrAssignIncident").params.get("Attribute");
        // Each tag is matched as a substring, so tag order and any other tags are ignored. The
        // whole Attribute is the failure message, so a failure shows what was sent.
        assertTrue(sent, sent.contains("<IncidentID>9003</IncidentID>") && sent.contains("<UserIDs>U0002</UserIDs>")
                && sent.contains("<UserNames>李工</UserNames>") && sent.contains("<Type>0</Type>"));
    }
}
