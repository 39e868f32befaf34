/*
 * Drives the follow-up screen through its overdue path. It opens the screen with the extras the
 * handling page passes and shows that a submit without an overdue reason is refused with a toast.
 * It then sets the reason and checks that the follow-up request reaches the backend with the
 * incident, community, follow type, text and reason in its Attribute XML. Each test gets its own
 * backend over a fresh temporary folder and stops it afterwards.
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
 * Follow up: opened as the handling page opens it ("dispose", "CommID",
 * "IncidentID", "IsOverDue", "IsOffLine"); an overdue incident needs a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportFollowActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // The backend lives in a new temporary folder per test, so calls recorded by one test
        // never show up in another.
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void followsUpAnOverdueIncident() throws Exception {
        Intent intent = new Intent().putExtra("dispose", "处理中跟进").putExtra("CommID", "101").putExtra("IncidentID", "9005")
                .putExtra("IsOverDue", true).putExtra("IsOffLine", false);
        ReportFollowActivity activity = Robolectric.buildActivity(ReportFollowActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_follow_info)).setText("已联系电梯维保");
        activity.findViewById(R.id.btn_follow).performClick();
        assertEquals("请输入逾期原因", ReportTestSupport.toast());

        // The reason is set through the activity's own setter rather than by typing into a view.
        activity.setTvOverDueReasonText("配件未到");
        activity.findViewById(R.id.btn_follow).performClick();
        // The request is answered on another thread, so the test polls for the success toast
        // instead of asserting at once.
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "跟进成功".equals(ReportTestSupport.toast());
            }
        });
        // last() gives the latest recorded call of that method; its Attribute is the XML body,
        // printed whole as the assertion message if a part is missing.
        String sent = backend.last("IncidentManage_IncidentFollowUp").params.get("Attribute");
        assertTrue(sent, sent.contains("<IncidentID>9005</IncidentID>") && sent.contains("<CommID>101</CommID>")
                && sent.contains("<FollowTypeBmh>处理中跟进</FollowTypeBmh>") && sent.contains("<FollowInfo>已联系电梯维保</FollowInfo>")
                && sent.contains("<OverDueReason>配件未到</OverDueReason>"));
    }
}
