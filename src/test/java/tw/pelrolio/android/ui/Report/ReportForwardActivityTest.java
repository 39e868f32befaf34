/*
 * Exercises ReportForwardActivity under Robolectric against a BackendStandIn started for each
 * test. open() builds the screen with the extras of incident 9005. The main test walks through the
 * two refusals, first no person and then no reason, before a forward whose
 * IncidentManage_TransmitIncident Attribute is checked. forwardRefusedWith restarts the backend
 * over a copied data folder in which the transmit answer is rewritten to a refusal, so the two
 * refusal tests see how the screen handles a Result of false.
 */
package tw.pelrolio.android.ui.Report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/**
 * Forward: opened as the handling page opens it, with the incident's category;
 * forwarding needs a person and a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportForwardActivityTest {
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

    /** The forward screen of incident 9005, as the deal screen starts it. */
    private static ReportForwardActivity open() {
        // CorpTypeID 201 is the value that comes back as TypeCode in the forward request checked
        // in forwardsToThePickedPerson.
        Intent intent = new Intent().putExtra("CommID", "101").putExtra("IncidentID", "9005").putExtra("IncidentPlace", "公区")
                .putExtra("DrClass", 1).putExtra("IsTouSu", false).putExtra("BigTypeName", "水电维修")
                .putExtra("CorpTypeID", "201").putExtra("Dyty", "物业类");
        return Robolectric.buildActivity(ReportForwardActivity.class, intent).setup().get();
    }

    @Test
    public void forwardsToThePickedPerson() throws Exception {
        ReportForwardActivity activity = open();
        activity.findViewById(R.id.bt_repeat_ok).performClick();
        // The person is checked before the reason, so a tap with neither shows only the person
        // message.
        assertEquals("请选择责任人", ReportTestSupport.toast());

        ReportTestSupport.pickTheOnePerson(activity);
        activity.findViewById(R.id.bt_repeat_ok).performClick();
        // Once a person is picked, the empty reason field is the only remaining refusal.
        assertEquals("请填写转发原因", ReportTestSupport.toast());

        ((EditText) activity.findViewById(R.id.ed_report_del_reason)).setText("需电梯公司处理");
        activity.findViewById(R.id.bt_repeat_ok).performClick();
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return backend.last("IncidentManage_TransmitIncident") != null;
            }
        });
        String sent = backend.last("IncidentManage_TransmitIncident").params.get("Attribute");
        // UserCodes U0002 is the one person pickTheOnePerson ticks, and the typed reason appears
        // word for word inside the Attribute.
        assertTrue(sent, sent.contains("<IncidentID>9005</IncidentID>") && sent.contains("<TypeCode>201</TypeCode>")
                && sent.contains("<UserCodes>U0002</UserCodes>") && sent.contains("需电梯公司处理"));
    }

    @Test
    public void showsAFirstRefusalWithoutData() throws Exception {
        ReportForwardActivity activity = forwardRefusedWith("{\"Result\": false}");
        // A refusal with no data field must leave the screen open; no message is checked in this
        // case.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void showsAFirstRefusalGivenAsText() throws Exception {
        forwardRefusedWith("{\"Result\": false, \"data\": \"该报事已完成，不能转发\"}");
        // When data is a string, that string itself becomes the toast.
        assertEquals("该报事已完成，不能转发", ShadowToast.getTextOfLatestToast());
    }

    /** Forwards incident 9005 to the one person offered, the stand-in refusing with the answer, until a message shows. */
    private ReportForwardActivity forwardRefusedWith(String answer) throws Exception {
        // The backend is stopped before its data is copied and edited, then started again over the
        // copy, so the edited answer is the one served.
        BackendTestSupport.stop(backend);
        File data = BackendTestSupport.copyOfData(tmp.newFolder());
        // Only the transmit answer file is edited; its success body is replaced by the given
        // refusal text.
        BackendTestSupport.replaceInAnswer(data, "IncidentManage_TransmitIncident.json", "{\"Result\": true, \"data\": \"操作成功\"}", answer);
        backend = BackendTestSupport.startOnAppThreads(data, tmp.newFolder());
        ReportForwardActivity activity = open();
        ReportTestSupport.pickTheOnePerson(activity);
        ((EditText) activity.findViewById(R.id.ed_report_del_reason)).setText("需电梯公司处理");
        // Resetting the toast record drops the toasts left by the earlier steps, so the wait below
        // ends only on a toast shown after the forward tap.
        ShadowToast.reset();
        activity.findViewById(R.id.bt_repeat_ok).performClick();
        // Any toast ends the wait, whatever its text, so each caller makes its own assertion.
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        return activity;
    }
}
