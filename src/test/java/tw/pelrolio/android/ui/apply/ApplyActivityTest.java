package tw.pelrolio.android.ui.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/**
 * Ask for a delay, for assistance and for an abnormal close, started with the
 * extras the incident screens put ("mTitle", "ReportDealDetailBean", "mIncidentId").
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyActivityTest {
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
     * The bean carries the incident id, community, reserve date and deal limit the incident
     * screens pass; mIncidentId repeats the same id.
     */
    private ApplyActivity start(String title) {
        ReportDealDetailBean bean = new Gson().fromJson(
                "{\"IncidentID\":\"9001\",\"CommID\":\"101\",\"ReserveDate\":\"2026-01-05 10:00:00\",\"DealLimit\":24}", ReportDealDetailBean.class);
        Intent intent = new Intent().putExtra("mTitle", title).putExtra("ReportDealDetailBean", bean).putExtra("mIncidentId", "9001");
        return Robolectric.buildActivity(ApplyActivity.class, intent).setup().get();
    }

    /**
     * Polls every 20 ms for up to 10 seconds, running queued main-thread work on each pass, and
     * returns the Attribute of the last request under key.
     */
    private String sent(final String key) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (backend.last(key) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return backend.last(key).params.get("Attribute");
    }

    /**
     * Runs pending main-thread work first, so a toast posted by the click is the latest one.
     */
    private String toast() {
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void asksForADelay() throws Exception {
        ApplyActivity activity = start("延期申请");
        ((EditText) activity.findViewById(R.id.ed_defer_cause)).setText("等待配件");
        ((TextView) activity.findViewById(R.id.ed_defer_hour)).setText("8");
        ((TextView) activity.findViewById(R.id.tv_defer_time)).setText("2026-01-06 18:00:00");
        activity.findViewById(R.id.btn_ok).performClick();
        String attribute = sent("IncidentManage_ApplyDelay");
        // The delay form takes a cause, hours and a new deadline. The sent Attribute must carry
        // the incident id in an Id element and the cause text.
        assertTrue(attribute, attribute.contains("<Id>9001</Id>") && attribute.contains("等待配件"));
    }

    @Test
    public void asksForAssistance() throws Exception {
        ApplyActivity activity = start("协助申请");
        ((EditText) activity.findViewById(R.id.ed_help_cause)).setText("需要两人搬运");
        ((EditText) activity.findViewById(R.id.ed_help_num)).setText("2");
        activity.findViewById(R.id.btn_ok).performClick();
        String attribute = sent("IncidentManage_ApplyAssist");
        // The number of helpers goes into its own Number element.
        assertTrue(attribute, attribute.contains("需要两人搬运") && attribute.contains("<Number>2</Number>"));
    }

    /** An abnormal close needs a reason: an empty one is refused with the code's message. */
    @Test
    public void abnormalCloseNeedsAReason() throws Exception {
        ApplyActivity activity = start("非正常关闭");
        activity.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入非关闭原因", toast());
        assertEquals(null, backend.last("IncidentManage_CloseUnnormally"));

        ((EditText) activity.findViewById(R.id.ed_close_cause)).setText("业主取消");
        activity.findViewById(R.id.btn_ok).performClick();
        assertTrue(sent("IncidentManage_CloseUnnormally").contains("<Cause>业主取消</Cause>"));
    }
}
