/*
 * Walks the IoT alarm list into one alarm's detail and through the misreport action, with a
 * backend started in a temporary folder for each test. The list row is found by its alarm number
 * and clicked through its parent; the intent that click starts is then used to build the detail
 * screen, as the list itself would open it. The misreport button is pressed twice: first without a
 * description, which must be refused with no request sent, then with one, after which the sent
 * Attribute is checked.
 */
package tw.pelrolio.android.ui.IOTWarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
import tw.pelrolio.android.ui.ScreenTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/** IoT alarms listed, one opened, marked a misreport; no description is refused. */
@RunWith(RobolectricTestRunner.class)
public class IOTWarningActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendTestSupport.start(tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void listsOpensAndMarksMisreport() {
        Intent intent = new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        IOTWarningActivity activity = Robolectric.buildActivity(IOTWarningActivity.class, intent).setup().get();
        View list = activity.findViewById(R.id.recycler_view);
        // A RecyclerView creates no rows until it is measured and laid out, so the row text can
        // only be found after layOut.
        ScreenTestSupport.layOut(list);
        View row = ScreenTestSupport.find(list, "GJ-0001");
        assertNotNull(row);
        ((View) row.getParent()).performClick();
        // getNextStartedActivity also removes the intent it returns, so the started detail can be
        // read only once.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(IOTWarningDetailActivity.class.getName(), detail.getComponent().getClassName());

        IOTWarningDetailActivity detailActivity = Robolectric.buildActivity(IOTWarningDetailActivity.class, detail).setup().get();
        assertNotNull(ScreenTestSupport.find(detailActivity.findViewById(android.R.id.content), "1号楼烟感"));
        // No description: refused, nothing sent
        detailActivity.findViewById(R.id.btn_misreport).performClick();
        ScreenTestSupport.layOut(detailActivity.getWindow().getDecorView());
        assertEquals("请输入处理说明", ShadowToast.getTextOfLatestToast());
        // last returns null for a method never called, which shows that the refused press sent
        // nothing.
        assertNull(backend.last("IntelligentAlarmManage_DealIntelligentAlarm"));

        ((EditText) detailActivity.findViewById(R.id.et_content)).setText("现场无烟");
        detailActivity.findViewById(R.id.btn_misreport).performClick();
        ScreenTestSupport.layOut(detailActivity.getWindow().getDecorView());
        String sent = backend.last("IntelligentAlarmManage_DealIntelligentAlarm").params.get("Attribute");
        // A1 is the id sent for the alarm opened from the GJ-0001 row, together with the operation
        // 误报 and the typed description.
        assertTrue(sent, sent.contains("<IID>A1</IID>") && sent.contains("<Operation>误报</Operation>")
                && sent.contains("<DealDescription>现场无烟</DealDescription>"));
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
    }
}
