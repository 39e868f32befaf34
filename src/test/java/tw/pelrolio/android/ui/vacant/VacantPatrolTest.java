/*
 * Drives 空房巡查 through its screens against a backend started by DecorateTestSupport: the plan list,
 * the rooms of task D1, and room 3-102, where a standard is failed, an incident is reported and
 * the room is completed. Each step waits with await for the request the screen sends and reads its
 * fields with attribute, so the requests are checked in the order of the taps. A second test
 * checks that the home tiles open this patrol and the decoration patrol.
 */
package tw.pelrolio.android.ui.vacant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.ui.Decorate.DecorateTestSupport.attribute;
import static tw.pelrolio.android.ui.Decorate.DecorateTestSupport.await;
import static tw.pelrolio.android.ui.Decorate.DecorateTestSupport.layOut;
import static tw.pelrolio.android.ui.PatrolTestSupport.tap;
import static tw.pelrolio.android.ui.PatrolTestSupport.toast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Vacant.VacantRoomBean;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.Decorate.DecorateTestSupport;
import tw.pelrolio.android.ui.PatrolTestSupport;
import tw.pelrolio.android.ui.Report.ReportAcceptActivity;
import tw.pelrolio.android.ui.vacant.Fragment.VacantObjectFragment;
import tw.pelrolio.android.ui.Decorate.DecoratePlanActivity;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class VacantPatrolTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = DecorateTestSupport.start(tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void patrolsAVacantRoomWithAnIncident() throws Exception {
        VacantActivity plans = Robolectric.buildActivity(VacantActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        // Opening the list must ask DownloadTask_v3 for the 空房巡查 task type.
        assertEquals("空房巡查", attribute(await(backend, "DownloadTask_v3"), "TaskType"));
        // The row shows the progress 已查1/总数1, and tapping it opens the rooms of task D1.
        tap(layOut(plans), "已查1/总数1");
        Intent toRooms = PatrolTestSupport.started(plans);
        assertEquals("D1", toRooms.getStringExtra(VacantDetailActivity.mVacantTaskID));

        VacantDetailActivity rooms = Robolectric.buildActivity(VacantDetailActivity.class, toRooms).setup().get();
        await(backend, "GetTaskPoints_v2");
        // Laid out only after the points answer has arrived, so the rows exist to be found.
        View root = layOut(rooms);
        assertTrue(PatrolTestSupport.find(root, "3栋-1单元") != null);
        tap(root, "3-102");
        Intent toRoom = PatrolTestSupport.started(rooms);
        // Room 3-102 is point P2 and is opened with isScan set to true.
        assertEquals("P2", ((VacantRoomBean.RoomsBean) toRoom.getSerializableExtra(VacantObjectActivity.mVacantRoomBean)).getPointId());
        assertTrue(toRoom.getBooleanExtra(VacantObjectActivity.isScan, false));

        VacantObjectActivity room = Robolectric.buildActivity(VacantObjectActivity.class, toRoom).setup().get();
        // Laid out once before the standards request and again after it, so the standards list is
        // drawn from the answer.
        layOut(room);
        await(backend, "GetTaskPointStandard");
        layOut(room);
        View standards = PatrolTestSupport.fragment(room, VacantObjectFragment.class).getView();
        tap(standards, "无破损");
        tap(standards, "不合格");
        BackendStandIn.Request check = await(backend, "SaveTaskStandardCheckResult");
        assertEquals("S1", attribute(check, "TsId"));
        // Failing 无破损 sends S1 with StandardResult 0 before any completion.
        assertEquals("0", attribute(check, "StandardResult"));

        tap(standards, "报事");
        // 报事 starts ReportAcceptActivity for a result, carrying the room as a RoomSignBean and
        // isPlan set to true.
        ShadowActivity.IntentForResult report = shadowOf(room).getNextStartedActivityForResult();
        assertEquals(ReportAcceptActivity.class.getName(), report.intent.getComponent().getClassName());
        assertEquals("3-102", ((RoomSignBean) report.intent.getParcelableExtra("mRoomBean")).getRoomName());
        assertTrue(report.intent.getBooleanExtra("isPlan", false));
        PointIncident incident = new PointIncident();
        incident.setIncidentID("I9");
        // Answering RESULT_OK with incident I9 makes the room screen save it under TpId TP2, the
        // task point of P2.
        shadowOf(room).receiveResult(report.intent, Activity.RESULT_OK,
                new Intent().putExtra("InspectionPlanIncidentBean", incident));
        BackendStandIn.Request saved = await(backend, "SaveTaskPointIncident");
        assertEquals("TP2", attribute(saved, "TpId"));
        assertEquals("I9", attribute(saved, "IncidentId"));
        DecorateTestSupport.deletesOwnFile(backend, room, "TP2");

        // Completing sends PointComplete for TP2 and shows 房屋巡查完成.
        tap(room.getWindow().getDecorView(), "完成");
        assertEquals("TP2", attribute(await(backend, "PointComplete"), "TpId"));
        assertEquals("房屋巡查完成", toast());
        PatrolTestSupport.allAnswered(backend);
    }

    @Test
    public void homeTilesOpenBothPatrols() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        View tile = null;
        // Polls every 50 ms for the 空房巡查 tile, because the tile may not be there right after
        // setup. The loop ends once the tile is found or 10000 ms have passed.
        for (long end = System.currentTimeMillis() + 10000; tile == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            tile = PatrolTestSupport.find(layOut(main), "空房巡查");
        }
        tap(main.getWindow().getDecorView(), "空房巡查");
        assertEquals(VacantActivity.class.getName(), PatrolTestSupport.started(main).getComponent().getClassName());
        tap(main.getWindow().getDecorView(), "装修巡查");
        assertEquals(DecoratePlanActivity.class.getName(), PatrolTestSupport.started(main).getComponent().getClassName());
    }
}
