/*
 * Opens a subordinate's log detail from the extras the subordinate list passes. It checks that the
 * log is fetched for that day and user, reviews the log through ReadOverActivity, and takes back
 * the signed-in user's own idea. Each screen is built from the intent the previous one started.
 * Because requests run synchronously, a request and its toast are already there when the click
 * returns.
 */
package tw.pelrolio.android.ui.DailyWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tw.pelrolio.android.ui.BackendTestSupport.attribute;
import static tw.pelrolio.android.ui.BackendTestSupport.layOut;
import static tw.pelrolio.android.ui.PatrolTestSupport.find;
import static tw.pelrolio.android.ui.PatrolTestSupport.started;
import static tw.pelrolio.android.ui.PatrolTestSupport.tap;
import static tw.pelrolio.android.ui.PatrolTestSupport.tapInDialog;
import static tw.pelrolio.android.ui.PatrolTestSupport.toast;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

/** A subordinate's log, opened from 下属日志: review it with an idea, take an idea back. */
@RunWith(RobolectricTestRunner.class)
public class DailyDetailActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;
    private DailyDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        backend = BackendTestSupport.start(tmp.newFolder());
        // the extras BranchDailyFragment puts
        detail = Robolectric.buildActivity(DailyDetailActivity.class, new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("mDate", "2024-05-06").putExtra("mUserCode", "U0002").putExtra("mUserName", "李四")).setup().get();
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void theLogIsReviewedWithAnIdea() {
        // Building the screen in setUp already sent this fetch; the date and user code come from
        // the extras.
        assertTrue(attribute(backend, "PMSWorkLogManage_GetWorkLog").contains("<Date>2024-05-06</Date><UserCode>U0002</UserCode>"));
        assertEquals("巡查东门2次", ((TextView) detail.findViewById(R.id.tv_day)).getText().toString());
        assertEquals("检查消防通道", ((TextView) detail.findViewById(R.id.tv_other)).getText().toString());

        detail.findViewById(R.id.read_over_button).performClick();
        Intent request = started(detail);
        // W1 is the log id from the answer, passed on as mId.
        assertEquals("W1", request.getStringExtra("mId"));
        ReadOverActivity readOver = Robolectric.buildActivity(ReadOverActivity.class, request).setup().get();
        // The title is built from the date and user name extras.
        assertEquals("对“2024-05-06工作日志 (李四) ”进行批阅", ((TextView) readOver.findViewById(R.id.tv_title)).getText().toString());
        readOver.findViewById(R.id.bt_save).performClick();
        assertEquals("请输入批阅信息", toast());
        // An empty review is refused before any request is sent.
        assertNull(backend.last("PMSWorkLogManage_SaveIdea"));

        ((EditText) readOver.findViewById(R.id.ed_content)).setText("下周复查");
        readOver.findViewById(R.id.bt_save).performClick();
        assertTrue(attribute(backend, "PMSWorkLogManage_SaveIdea").contains("<Id>W1</Id><Content>下周复查</Content>"));
        assertEquals("批阅成功", toast());
        // A saved review closes the screen.
        assertTrue(readOver.isFinishing());
    }

    @Test
    public void onlyMyOwnIdeaIsTakenBack() {
        RecyclerView ideas = layOut(detail.findViewById(R.id.idea_list));
        // The row is the parent of the text view that holds the idea's text.
        View mine = (View) find(ideas, "注意消防通道").getParent();
        View theirs = (View) find(ideas, "已阅").getParent();
        // Only the idea written by the signed-in user shows its 撤销 button; the other idea's button
        // is GONE.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.btn_delete).getVisibility());
        assertEquals(View.GONE, theirs.findViewById(R.id.btn_delete).getVisibility());

        // GetWorkLog requests are counted before the idea is taken back, so the check below can
        // see exactly one reload.
        int loads = loads();
        tap(mine, "撤销");
        tapInDialog("确定");
        assertTrue(attribute(backend, "PMSWorkLogManage_RemoveIdea").contains("<Id>I1</Id>"));
        assertEquals("撤销成功", toast());
        // Exactly one more GetWorkLog request: the log and its ideas are fetched again once after
        // a successful removal.
        assertEquals(loads + 1, loads());
    }

    /**
     * Counts every GetWorkLog request received so far, from setUp on.
     */
    private int loads() {
        int n = 0;
        for (BackendStandIn.Request r : backend.requests()) {
            n += "PMSWorkLogManage_GetWorkLog".equals(r.key) ? 1 : 0;
        }
        return n;
    }
}
