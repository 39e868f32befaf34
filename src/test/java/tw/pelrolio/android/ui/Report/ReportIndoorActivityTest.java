/*
 * Walks an indoor incident through the whole house-picking chain. The indoor form starts the house
 * picker, and the picker's floor list starts the room picker. Each picked result is handed back to
 * the screen that asked for it. Because every activity is built on its own, the test passes each
 * result back by hand with receiveResult, in the order the system would: room to picker, then
 * picker to form. The type picker is not run; its result is made up directly. The test then
 * submits and checks that the picked house's room and customer ids reach the backend.
 */
package tw.pelrolio.android.ui.Report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/**
 * An indoor incident for a house picked in the house picker (building, unit,
 * floor, then room), from the home tile.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportIndoorActivityTest {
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

    @Test
    public void filesForThePickedHouse() throws Exception {
        // An empty Intent is how the home tile opens the form.
        final ReportIndoorActivity indoor = Robolectric.buildActivity(ReportIndoorActivity.class, new Intent()).setup().get();

        ReportTestSupport.tap(indoor, "房屋名称");
        // getNextStartedActivity removes the intent from the queue, and toPicker is reused later
        // as the request intent when the result comes back.
        Intent toPicker = shadowOf(indoor).getNextStartedActivity();
        assertEquals(ReportHouseSelectActivity.class.getName(), toPicker.getComponent().getClassName());

        // The picker is built from the very intent the form started, so it sees the same extras.
        final ReportHouseSelectActivity picker = Robolectric.buildActivity(ReportHouseSelectActivity.class, toPicker).setup().get();
        final ListView floors = (ListView) picker.findViewById(R.id.lv_floor);
        // Floors load from the backend on another thread; two rows are expected.
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return floors.getAdapter().getCount() == 2;
            }
        });
        // Position 1 is the second row; the room intent it starts carries BuildSum "01" and
        // FloorSum "2" from that row.
        floors.performItemClick(null, 1, 1);
        Intent toRooms = shadowOf(picker).getNextStartedActivity();
        assertEquals("01", toRooms.getStringExtra("BuildSum"));
        assertEquals("2", toRooms.getStringExtra("FloorSum"));

        final ReportRoomSignSelectActivity rooms = Robolectric.buildActivity(ReportRoomSignSelectActivity.class, toRooms).setup().get();
        final ListView roomList = (ListView) rooms.findViewById(R.id.lv_room_sign);
        // Rooms also load asynchronously; one room is expected.
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return roomList.getAdapter().getCount() == 1;
            }
        });
        roomList.performItemClick(null, 0, 0);
        ShadowActivity roomsShadow = shadowOf(rooms);
        // The room picker's result is fed to the house picker, which finishes in response; the
        // assertion below checks that it did.
        shadowOf(picker).receiveResult(toRooms, roomsShadow.getResultCode(), roomsShadow.getResultIntent());
        assertTrue(picker.isFinishing());
        // The house picker's result then goes to the form, matched to the toPicker request.
        shadowOf(indoor).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The type bean is parsed from JSON with only the three fields the form needs.
        JhReportTypeBean type = new com.google.gson.Gson().fromJson(
                "{\"CorpTypeID\":\"201\",\"TypeCode\":\"0001\",\"TypeName\":\"水电维修\"}", JhReportTypeBean.class);
        ReportTestSupport.tap(indoor, "报事类别");
        // The started type picker is taken off the queue and answered at once with RESULT_OK and
        // the bean.
        shadowOf(indoor).receiveResult(shadowOf(indoor).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("ReportTypeBean", type));
        ((EditText) indoor.findViewById(R.id.et_report_content)).setText("厨房漏水");
        indoor.findViewById(R.id.btn_submit).performClick();

        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return backend.last("IncidentManage_SubmitIncident") != null;
            }
        });
        String sent = backend.last("IncidentManage_SubmitIncident").params.get("Attribute");
        // RoomId 5001 and CustId 7001 are never set by the test, so they must have travelled from
        // the backend's room data through both picker results.
        assertTrue(sent, sent.contains("<RoomId>5001</RoomId>") && sent.contains("<CustId>7001</CustId>") && sent.contains("厨房漏水"));
        // ReportPerson is not set by the test, so its value can only come from backend data.
        assertTrue(sent, sent.contains("<ReportPerson>李四</ReportPerson>"));
    }
}
