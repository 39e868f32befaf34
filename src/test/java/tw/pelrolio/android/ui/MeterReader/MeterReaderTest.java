/*
 * Drives the meter-reading screens under Robolectric against a local back end that
 * BackendTestSupport starts in a new temporary folder before each test and stops after it. One
 * test walks the public-meter path. MeterAreaActivity shows a selection dialog, and its first item
 * fills in the location and last reading. The meter button then starts the next screen with a
 * MeterReaderRoomBean, and that Intent is replayed into TableRoomActivity to check the reading
 * rule and the request it sends. The other test walks the room path, where MeterReaderRoomActivity
 * needs a room result from ReportHouseSelectActivity first.
 */
package tw.pelrolio.android.ui.MeterReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.ScreenTestSupport;
import tw.pelrolio.android.ui.Report.ReportHouseSelectActivity;
import tw.pelrolio.backend.BackendStandIn;

/** Pick a public meter or a room's meter, see its last reading, go on to enter one. */
@RunWith(RobolectricTestRunner.class)
public class MeterReaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // A new folder per test keeps each run's back-end files apart from the others.
        backend = BackendTestSupport.start(tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void areaMeterPickedShowsItsLastReading() {
        Intent intent = new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        MeterAreaActivity activity = Robolectric.buildActivity(MeterAreaActivity.class, intent).setup().get();
        // Laid out first so that the selection dialog the activity shows is present when
        // getLatestDialog is read on the next line.
        ScreenTestSupport.layOut(activity.getWindow().getDecorView());
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Clicking position 0 picks the first area meter; the decor view is laid out again so the
        // filled-in texts can be found.
        View root = activity.getWindow().getDecorView();
        ScreenTestSupport.layOut(root);
        assertNotNull(ScreenTestSupport.find(root, "位置：地下车库"));
        // 120 is the last reading that the reading screen compares against: 110 below it is
        // refused, 130 above it is sent.
        assertNotNull(ScreenTestSupport.find(root, "止数：120"));

        // The meter button starts the reading screen, and the started Intent carries the picked
        // meter as a parcelable under RoomBean with meter sign DB-001.
        activity.findViewById(R.id.bt_meter).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("DB-001", ((MeterReaderRoomBean) next.getParcelableExtra("RoomBean")).getMeterSign());

        // The reading: below the last one is refused, then one is entered and sent
        TableRoomActivity table = Robolectric.buildActivity(TableRoomActivity.class, next).setup().get();
        ((EditText) table.findViewById(R.id.et_this_end)).setText("110");
        // Saving 110 against a last reading of 120 stops at a toast, and no PublicMeterInsUpdate
        // request is recorded.
        table.findViewById(R.id.bt_save).performClick();
        ScreenTestSupport.layOut(table.getWindow().getDecorView());
        assertEquals("本次止数必须大于等于上次止数", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("MeterReadingManage_PublicMeterInsUpdate"));
        ((EditText) table.findViewById(R.id.et_this_end)).setText("130");
        table.findViewById(R.id.bt_save).performClick();
        ScreenTestSupport.layOut(table.getWindow().getDecorView());
        // The Attribute parameter is an XML-like body; the check looks for meter id M1 and the
        // entered 130 inside it, and passes the body as the failure message.
        String sent = backend.last("MeterReadingManage_PublicMeterInsUpdate").params.get("Attribute");
        assertTrue(sent, sent.contains("<MeterID>M1</MeterID>") && sent.contains("<EndDegree>130</EndDegree>"));
        // A successful save finishes the reading screen.
        assertTrue(table.isFinishing());
    }

    @Test
    public void roomMeterNeedsARoomFirst() {
        Intent intent = new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        MeterReaderRoomActivity activity = Robolectric.buildActivity(MeterReaderRoomActivity.class, intent).setup().get();
        // Pressing the meter button before any room is chosen yields the prompt toast.
        activity.findViewById(R.id.bt_meter).performClick();
        ScreenTestSupport.layOut(activity.getWindow().getDecorView());
        assertEquals("请选择房屋", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.bt_select_room).performClick();
        // The room button starts ReportHouseSelectActivity, whose Intent is kept so a result can
        // be returned for it.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportHouseSelectActivity.class.getName(), pick.getComponent().getClassName());
        RoomSignBean room = new RoomSignBean();
        room.setRoomID("R101");
        room.setRoomSign("1-1-101");
        room.setRoomName("1栋101");
        room.setCustID("C1");
        // The room comes back with RESULT_OK as a RoomSignBean under JhRoomSignBean; after layout
        // the activity shows the room's name and its indoor meter.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("JhRoomSignBean", room));
        View root = activity.getWindow().getDecorView();
        ScreenTestSupport.layOut(root);
        assertNotNull(ScreenTestSupport.find(root, "房屋名称：1栋101"));
        assertNotNull(ScreenTestSupport.find(root, "名称：户内水表"));

        activity.findViewById(R.id.bt_meter).performClick();
        // Once a room is set, the meter button starts a screen whose custId extra is the room's
        // CustID, C1.
        assertEquals("C1", shadowOf(activity).getNextStartedActivity().getStringExtra("custId"));
    }
}
