/*
 * Checks the message list against a back end that serves a copy of the OnLineSMSManage_ JSON
 * files, so the test can rewrite the list answer mid-run. The test lists the unread messages, then
 * opens one in MyWebViewActivity and checks the read-status request and the filled page. It then
 * edits the copied list file, resumes the activity to reload it, and switches to the read tab.
 */
package tw.pelrolio.android.ui.OnLineSMS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.News.NewsTestSupport;
import tw.pelrolio.android.ui.ScreenTestSupport;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.backend.BackendStandIn;

/** Messages listed by tab; one opened is marked read, shown, and the unread list falls. */
@RunWith(RobolectricTestRunner.class)
public class OnLineSMSActivityTest {
    private static final String LIST = "OnLineSMSManage_GetOnLineSMSList";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;
    private File data;

    @Before
    public void setUp() throws Exception {
        data = tmp.newFolder();
        // Only files whose names start with OnLineSMSManage_ are copied; editing the copy below
        // leaves stubs/backend-data untouched.
        for (File f : new File("stubs/backend-data").listFiles()) {
            if (f.getName().startsWith("OnLineSMSManage_")) {
                Files.copy(f.toPath(), new File(data, f.getName()).toPath());
            }
        }
        // start is given the copied folder as its data, plus a second new folder.
        backend = BackendTestSupport.start(data, tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void listsByTabAndOpenedMessageLeavesTheUnreadList() throws Exception {
        ActivityController<OnLineSMSActivity> controller = Robolectric.buildActivity(OnLineSMSActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup();
        OnLineSMSActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        NewsTestSupport.layOut(list);
        // The unread tab, Type 1, holds two messages.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(backend.last(LIST).params.get("Attribute").contains("<Type>1</Type>"));
        assertTrue(ScreenTestSupport.find(list, "系统消息") != null);

        // Opened: the web screen marks it read, shows the reply box for a message from a person
        ((View) ScreenTestSupport.find(list, "请于周五前提交月报").getParent()).performClick();
        // The row is clicked through its text's parent; during its setup the web screen sends
        // ChangeOnLineSMSReadStatus with M1.
        Intent web = shadowOf(activity).getNextStartedActivity();
        MyWebViewActivity webActivity = Robolectric.buildActivity(MyWebViewActivity.class, web).setup().get();
        assertTrue(backend.last("OnLineSMSManage_ChangeOnLineSMSReadStatus").params.get("Attribute").contains("<MessageCode>M1</MessageCode>"));
        assertEquals(View.VISIBLE, webActivity.findViewById(R.id.ll_online_sms_box).getVisibility());
        // ... and shows the message in the page from its template
        String page = shadowOf((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) webActivity.findViewById(R.id.wv_myweb)).getView())
                .getLastLoadDataWithBaseURL().data;
        for (String shown : new String[]{"请于周五前提交月报", "工程部", "李四", "2024/05/06 10:00", "月报模板见附件"}) {
            assertTrue(shown, page.contains(shown));
        }
        // No {{ left in the page means that every placeholder of the template was replaced.
        assertFalse(page, page.contains("{{"));

        // Back on the list, the server no longer counts it unread
        String second = new String(Files.readAllBytes(new File(data, LIST + ".json").toPath()), StandardCharsets.UTF_8);
        // The regex removes M1's object and its trailing comma from the list file, as the server
        // would once M1 is read; it relies on M1's object having no nested braces and not being
        // the last entry.
        Files.write(new File(data, LIST + ".json").toPath(), second.replaceFirst("\\{\"MessageCode\":\"M1\"[^}]*\\},", "").getBytes(StandardCharsets.UTF_8));
        // Pausing and resuming the kept controller makes the list request again, now answered with
        // one message.
        controller.pause().resume();
        NewsTestSupport.layOut(list);
        assertEquals(1, list.getAdapter().getItemCount());

        // The read tab asks for type 2
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Tab index 1 is the read tab; selecting it sends the list request with Type 2.
        tabs.getTabAt(1).select();
        assertTrue(backend.last(LIST).params.get("Attribute").contains("<Type>2</Type>"));
    }
}
