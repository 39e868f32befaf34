/*
 * Covers 公区巡查 from the stored task list through a point's scan, standards, photo and incident,
 * then point and task completion, upload, task transfer and coverage by common point. Before each
 * test the model is emptied and filled with what a download stores. That is task B1 with four
 * points: P1 must be checked, and P2 to P4 belong to common points S1 and S2, each at a 50 rate.
 * Two standards sit on P1. Screens are built directly with Robolectric, and tests set state
 * through PubLickBeanModel and check it there after taps.
 */
package tw.pelrolio.android.ui.pubLick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static tw.pelrolio.android.ui.PatrolTestSupport.*;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicIncident;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.download.SyncTestSupport;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.pubLick.Fragment.PubLickObjectFragment;
import tw.pelrolio.android.ui.pubLick.Fragment.PublicIncidentFragment;
import tw.pelrolio.android.ui.pubLick.Fragment.PublicTaskLineFragment;
import tw.pelrolio.android.ui.pubLick.Fragment.PublicUnPointFragment;
import tw.pelrolio.backend.BackendStandIn;

/** 公区巡查: the task list, a point's scan, standards, photo and incident, completion, upload and the coverage. */
@RunWith(RobolectricTestRunner.class)
public class PubLickPatrolTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;
    private PubLickBeanModel model;

    @Before
    public void download() throws Exception {
        // The backend's answers are handled on the app's threads, and stopBackend stops it after
        // each test.
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
        model = new PubLickBeanModel();
        // Emptying the model first means only the tasks saved below exist.
        model.deleteAll();
        // What the download of 公区巡查 stores: the tasks with their points, then the standards.
        model.saveInspectionPlanList(json("[{TaskId:B1,TaskNO:GQ-001,PlanName:大堂巡查,BeginTime:'2024-01-01 08:00',"
                + "EndTime:'2099-12-31 18:00',OtherPointPercentage:0,ShouldCheck:'0',TaskPointIsScan:1,TaskUserName:张三,"
                + "ProblemPointIsIncident:1,ProblemPointIsPhotograph:1,IsScore:1,Points:["
                + "{TpId:TP1,PointId:P1,PointName:一楼大堂,IsMustCheck:1,Sort:1,RegionalID:5,RegionalPlace:大堂},"
                + "{TpId:TP2,PointId:P2,PointName:二楼走廊,Sort:2,SysPointId:S1,SysPointName:走廊,SysPointPercentage:50},"
                + "{TpId:TP3,PointId:P3,PointName:三楼走廊,Sort:3,SysPointId:S1,SysPointName:走廊,SysPointPercentage:50},"
                + "{TpId:TP4,PointId:P4,PointName:北侧电梯,Sort:4,SysPointId:S2,SysPointName:电梯,SysPointPercentage:50}]}]",
                new TypeToken<List<PubLickBean>>() {}.getType()));
        // Both standards are on P1's object O1 (地面), in Sort order and worth 2 and 3. No other
        // point has a standard until a download brings some.
        model.saveTaskStandard(json("[{TsId:S1,TaskId:B1,PointId:P1,ObjName:地面,ObjId:O1,CheckStandard:无积水,OccupiedScore:2,Sort:1},"
                + "{TsId:S2,TaskId:B1,PointId:P1,ObjName:地面,ObjId:O1,CheckStandard:无杂物,OccupiedScore:3,Sort:2}]",
                new TypeToken<List<PublicStandard>>() {}.getType()));
    }

    @After
    public void stopBackend() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void downloadedTasksAreListedAndTheDownloadOpensForPublicAreas() throws Exception {
        PubLickActivity list = Robolectric.buildActivity(PubLickActivity.class, new Intent()).setup().get();
        View root = list.getWindow().getDecorView();
        // The locally stored task is listed before any download.
        assertNotNull(find(root, "大堂巡查"));
        DownloadNewActivity download = downloadTasks(list, "下载巡查任务");
        assertEquals("公区巡查", download.getIntent().getStringExtra("mTypeName"));
        // The download replaces the stored data with the backend's task 公区日常巡查 and its points BP1
        // and BP2. A list built afterwards shows that task and no longer shows 大堂巡查.
        SyncTestSupport.await(() -> model.loadStandardList("B1", "BP2").size() == 1);
        assertEquals("无积水", model.loadStandardList("B1", "BP1").get(0).getCheckStandard());
        assertEquals("二楼走廊", model.getTaskPoint("B1", "BP2").getPointName());
        // A fresh list activity is built so that it reads the store after the download.
        root = Robolectric.buildActivity(PubLickActivity.class, new Intent()).setup().get().getWindow().getDecorView();
        assertNotNull(find(root, "公区日常巡查"));
        assertEquals(null, find(root, "大堂巡查"));
        allAnswered(backend);
    }

    @Test
    public void aTaskIsHandedToTheTransferScreen() {
        PubLickActivity list = Robolectric.buildActivity(PubLickActivity.class, new Intent()).setup().get();
        // The transfer text on the task card starts the transfer screen, with the task type, id,
        // number and user as extras.
        tap(list.getWindow().getDecorView(), "（任务转移）张三");
        Intent transfer = started(list);
        assertEquals("tw.pelrolio.android.ui.secure.UpdateDutyActivity", transfer.getComponent().getClassName());
        assertEquals("公区巡查", transfer.getStringExtra("mTaskType"));
        assertEquals("B1", transfer.getStringExtra("mTaskId"));
        assertEquals("GQ-001", transfer.getStringExtra("mTaskNum"));
        assertEquals("张三", transfer.getStringExtra("mTaskUser"));
    }

    @Test
    public void scannedPointHasAStandardFailedWithAPhoto() throws Exception {
        // The task downloaded from the stand-in is the one checked.
        downloadTasks(Robolectric.buildActivity(PubLickActivity.class, new Intent()).setup().get(), "下载巡查任务");
        SyncTestSupport.await(() -> model.loadStandardList("B1", "BP2").size() == 1);
        PubLickDetailActivity detail = openTask("公区日常巡查");
        // The scan icon on the fragment of unchecked points starts the scanner for a result, and
        // scan feeds BP1 back.
        fragment(detail, PublicUnPointFragment.class).getView().findViewById(R.id.iv_scan).performClick();
        scan(detail, "BP1");
        assertEquals("扫描成功", toast());
        // A successful scan starts the point's object screen, which is built here from that
        // intent.
        PubLickObjectActivity object = Robolectric.buildActivity(PubLickObjectActivity.class, started(detail)).setup().get();
        View standards = fragment(object, PubLickObjectFragment.class).getView();
        tap(standards, "无积水");
        // Ticking 无积水 and then 不合格 marks only BP1's first standard failed; BP2's standard keeps a
        // null result.
        tap(standards, "不合格");
        assertEquals("不合格", model.loadStandardList("B1", "BP1").get(0).getTaskResult());
        assertEquals(null, model.loadStandardList("B1", "BP2").get(0).getTaskResult());
        // 拍照 opens a dialog whose 问题图片 choice starts the camera. The saved photo gives BP1 an
        // error file and sets the plan state to 1.
        tap(standards, "拍照");
        tapInDialog("问题图片");
        takePhoto(object);
        assertEquals("添加成功", toast());
        assertTrue(model.hasErrorFile("B1", "BP1"));
        assertEquals(1, model.getPlanState("B1"));
    }

    @Test
    public void incidentReportedFromAPointIsKeptOnIt() {
        // The failed result is written straight to the model rather than tapped, and then the
        // point screen opens as scanned.
        scanned();
        PublicStandard failed = model.loadStandardList("B1", "P1").get(0);
        failed.setTaskResult("不合格");
        model.updateTaskStandard(failed);
        PubLickObjectActivity object = openPoint();
        fragment(object, PublicIncidentFragment.class).getView().findViewById(R.id.btn_add_incident).performClick();
        // report answers the incident screen with incident I1. Its request carries the module, the
        // point, and the failed standard as object-standard text.
        Intent request = report(object, "I1");
        assertEquals("公区巡查", request.getStringExtra("mTitle"));
        assertEquals("P1", request.getStringExtra("mPointId"));
        assertTrue(request.getStringExtra("PlanContent").contains("地面-无积水"));
        // The returned incident is stored against B1 and P1.
        assertEquals("I1", model.loadInspectionPlanIncidentList("B1", "P1").get(0).getIncidentID());
    }

    @Test
    public void pointAndTaskAreCompletedThenUploaded() throws Exception {
        scanned();
        // P1 gets one failed standard, one passed standard, a problem photo and incident I1, and
        // with these 完成 is accepted.
        patrolled(true);
        PubLickObjectActivity object = openPoint();
        tap(object.getWindow().getDecorView(), "完成");
        tapInDialog("确定");
        // Point state 1 marks the point done. Completing the task then sets the plan state to 2
        // and asks for an upload.
        assertEquals(1, model.getTaskPoint("B1", "P1").getPointState());

        PubLickDetailActivity detail = openTask("大堂巡查");
        tap(detail.getWindow().getDecorView(), "完成任务");
        tapInDialog("确定");
        assertEquals("计划已完成，请及时上传", toast());
        assertEquals(2, model.getPlanState("B1"));

        PubLickActivity list = Robolectric.buildActivity(PubLickActivity.class, new Intent()).setup().get();
        // uploadTasks runs the upload from the list's button, which passes the task type name.
        UploadNewActivity upload = uploadTasks(list, "上传巡查任务");
        assertEquals("公区巡查", upload.getIntent().getStringExtra("mTypeName"));
        // What the upload sent for the task: its flagged points with their results and incidents.
        JSONObject task = uploaded(backend, "ComprehensiveInspectionPatrolManage_bl_UploadTaskData_v3");
        assertEquals("B1", task.getString("TaskId"));
        JSONObject sent = task.getJSONArray("Points").getJSONObject(0);
        // The first point sent is P1's task-point TP1, which carries incident I1.
        assertEquals("TP1", sent.getString("TpId"));
        assertEquals("I1", sent.getJSONArray("Incidents").getJSONObject(0).getString("IncidentId"));
        allAnswered(backend);
    }

    @Test
    public void coverageShowsEachSubsystemAgainstItsRate() {
        // Completing P2 covers one of S1's two points, and nothing is covered on S2.
        model.complete("B1", "P2");
        PubLickActivity list = Robolectric.buildActivity(PubLickActivity.class, new Intent()).setup().get();
        tap(list.getWindow().getDecorView(), "抽查点位覆盖率");
        Intent coverage = started(list);
        assertEquals("公区巡查", coverage.getStringExtra("mTaskType"));
        CurrencyPointActivity screen = Robolectric.buildActivity(CurrencyPointActivity.class, coverage).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // A RecyclerView makes no child rows until it is measured and laid out; the 1000×2000 box
        // holds both rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // There is one row per common point: 走廊 (S1) first, then 电梯 (S2).
        assertEquals(2, rows.getAdapter().getItemCount());
        View corridor = rows.getChildAt(0);
        assertEquals("走廊", ((TextView) corridor.findViewById(R.id.point_name)).getText().toString());
        // point_num counts S1's points, P2 and P3.
        assertEquals("2", ((TextView) corridor.findViewById(R.id.point_num)).getText().toString());
        TextView reached = corridor.findViewById(R.id.actual_percent);
        // S1 has 1 of 2 done, which gives 50.0%; that reaches its rate of 50, so the text is
        // green. S2 has 0 of 1, which gives 0.0% and shows red.
        assertEquals("50.0%", reached.getText().toString());
        assertEquals(ContextCompat.getColor(screen, R.color.green_00), reached.getCurrentTextColor());
        TextView missed = rows.getChildAt(1).findViewById(R.id.actual_percent);
        assertEquals("0.0%", missed.getText().toString());
        assertEquals(ContextCompat.getColor(screen, R.color.text_red), missed.getCurrentTextColor());
    }

    @Test
    public void scanAndCompletionRulesRefuse() {
        // Before any scan, an unknown code is refused, and completing the task is refused while
        // the must-check point P1 is not done.
        PubLickDetailActivity detail = openTask("大堂巡查");
        fragment(detail, PublicUnPointFragment.class).getView().findViewById(R.id.iv_scan).performClick();
        scan(detail, "P9");
        assertEquals("扫描失败,请检查是否已到达对应的点位或是否逾期", toast());
        tap(detail.getWindow().getDecorView(), "完成任务");
        tapInDialog("确定");
        assertEquals("还有必查点位没有操作完成！", toast());

        // Once P1 is scanned with a failed standard but no incident, the point cannot be completed
        // and its state stays below 1.
        scanned();
        patrolled(false);
        PubLickObjectActivity object = openPoint();
        tap(object.getWindow().getDecorView(), "完成");
        assertEquals("有不合格项，请报事", toast());
        assertFalse(model.getTaskPoint("B1", "P1").getPointState() == 1);
    }

    @Test
    public void aTaskWithoutPointsLeavesTheTasksAfterItListed() {
        // B1 is replaced by B2, which has no points and is listed before B3.
        model.deleteAll();
        model.saveInspectionPlanList(json("[{TaskId:B2,TaskNO:GQ-002,PlanName:空巡查,BeginTime:'2024-01-01 08:00',"
                + "EndTime:'2099-12-31 18:00',ShouldCheck:'0',TaskUserName:张三},"
                + "{TaskId:B3,TaskNO:GQ-003,PlanName:电梯巡查,BeginTime:'2024-01-01 08:00',EndTime:'2099-12-31 18:00',"
                + "ShouldCheck:'0',TaskUserName:张三,Points:[{TpId:TP9,PointId:P9,PointName:南侧电梯,IsMustCheck:1,Sort:1}]}]",
                new TypeToken<List<PubLickBean>>() {}.getType()));
        PubLickActivity list = Robolectric.buildActivity(PubLickActivity.class, new Intent()).setup().get();
        assertNotNull(find(list.getWindow().getDecorView(), "空巡查"));
        // Both tasks are listed and B3's point is stored, so the pointless B2 does not stop the
        // tasks after it from being saved.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv_main)).getAdapter().getItemCount());
        assertEquals("南侧电梯", model.getTaskPoint("B3", "P9").getPointName());
    }

    @Test
    public void theRouteOfCheckedPointsScrollsToItsEndAndBack() {
        // Six must-check points, all checked in their planned order.
        StringBuilder points = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            // Builds points F1 to F6 named 1楼 to 6楼, each must-check, with Sort equal to its
            // number.
            points.append(i > 1 ? "," : "").append("{TpId:F").append(i).append(",PointId:F").append(i)
                    .append(",PointName:").append(i).append("楼,IsMustCheck:1,Sort:").append(i).append("}");
        }
        model.saveInspectionPlanList(json("[{TaskId:B2,TaskNO:GQ-002,PlanName:楼层巡查,BeginTime:'2024-01-01 08:00',"
                + "EndTime:'2099-12-31 18:00',ShouldCheck:'0',TaskUserName:张三,Points:[" + points + "]}]",
                new TypeToken<List<PubLickBean>>() {}.getType()));
        // Each point is scanned and then completed in Sort order, so the route holds all six in
        // plan order.
        for (int i = 1; i <= 6; i++) {
            model.updateInspectionPlanPointScan("B2", "F" + i, "2024-05-06 07:00:00", "U0001", "张三");
            model.complete("B2", "F" + i);
        }
        PubLickDetailActivity detail = Robolectric.buildActivity(PubLickDetailActivity.class,
                new Intent().putExtra(PubLickDetailActivity.mTaskId, "B2")).setup().get();
        ((ViewPager) detail.findViewById(R.id.m_view_pager)).setCurrentItem(2);
        // The route fragment is read after the pager is moved to its third page.
        RecyclerView route = fragment(detail, PublicTaskLineFragment.class).getView().findViewById(R.id.rl_fact);
        // An exact 1000×300 measure makes one item fill the width.
        route.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        route.layout(0, 0, 1000, 300);
        // One point fills the width: the user swipes to the last point and back to the first.
        for (int i = 0; i < 5; i++) {
            // Five scrolls of one width each move from the first of the six items to the last.
            route.scrollBy(1000, 0);
        }
        assertNotNull(find(route, "6楼"));
        for (int i = 0; i < 5; i++) {
            route.scrollBy(-1000, 0);
        }
        assertNotNull(find(route, "1楼"));
    }

    /** Opens the task as a user does: a tap on its card in the list. */
    private PubLickDetailActivity openTask(String planName) {
        // The started intent must name the detail screen and task B1, so only cards of task B1 can
        // be opened this way.
        PubLickActivity list = Robolectric.buildActivity(PubLickActivity.class, new Intent()).setup().get();
        tap(list.getWindow().getDecorView(), planName);
        Intent task = started(list);
        assertEquals(PubLickDetailActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("B1", task.getStringExtra(PubLickDetailActivity.mTaskId));
        return Robolectric.buildActivity(PubLickDetailActivity.class, task).setup().get();
    }

    private void scanned() {
        // Marks P1 scanned with a fixed time and user, as a scan would, without going through the
        // scanner.
        model.updateInspectionPlanPointScan("B1", "P1", "2024-05-06 07:00:00", "U0001", "张三");
    }

    private void patrolled(boolean withIncident) {
        // The standards come back in Sort order: 无积水 is failed and 无杂物 passed, and each is written
        // back on its own.
        List<PublicStandard> standards = model.loadStandardList("B1", "P1");
        standards.get(0).setTaskResult("不合格");
        standards.get(1).setTaskResult("合格");
        model.updateTaskStandard(standards.get(0));
        model.updateTaskStandard(standards.get(1));
        // Only a photo record is added; no file is written at that path.
        model.addInspectionPlanFile("问题图片", "B1", "P1", "/sdcard/p1.jpg", "2024-05-06 07:08:09");
        if (withIncident) {
            PublicIncident incident = new PublicIncident();
            incident.setTaskId("B1");
            incident.setPointId("P1");
            incident.setIncidentID("I1");
            model.saveInspectionPlanIncidentBean(incident);
        }
    }

    private PubLickObjectActivity openPoint() {
        // Opens P1's object screen as already scanned, the state a successful scan leads to.
        return Robolectric.buildActivity(PubLickObjectActivity.class, new Intent()
                .putExtra(PubLickObjectActivity.mPublicPointBean, model.getTaskPoint("B1", "P1"))
                .putExtra(PubLickObjectActivity.mIsScan, true)).setup().get();
    }
}
