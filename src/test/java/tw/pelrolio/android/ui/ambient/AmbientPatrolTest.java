package tw.pelrolio.android.ui.ambient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static tw.pelrolio.android.ui.PatrolTestSupport.*;

import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;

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
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientIncident;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.download.SyncTestSupport;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.OfflinePatrolBackend;
import tw.pelrolio.android.ui.ambient.Fragment.AmbientHistoryFragment;
import tw.pelrolio.android.ui.ambient.Fragment.AmbientIncidentFragment;
import tw.pelrolio.android.ui.ambient.Fragment.AmbientObjectFragment;
import tw.pelrolio.android.ui.ambient.Fragment.AmbientUnPointFragment;
import tw.pelrolio.backend.BackendStandIn;

/** 环境保洁: the task list, a point's scan, standards, photo and incident, completion, upload and the point's history. */
@RunWith(RobolectricTestRunner.class)
public class AmbientPatrolTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AmbientBeanModel model;
    private BackendStandIn backend;

    @Before
    public void download() throws Exception {
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
        model = new AmbientBeanModel();
        // Clears whatever the store holds before saving, so lookups such as loadStandardList("C1",
        // "P1") see only the two standards below.
        model.deleteAll();
        // What the download of 环境保洁 stores: the tasks, then their points and standards.
        model.saveInspectionPlanList(json("[{TaskId:C1,TaskNO:BJ-001,PlanName:楼道保洁,BeginTime:'2024-01-01 08:00',"
                + "EndTime:'2099-12-31 18:00',OtherPointPercentage:0,TaskPointIsScan:1,TaskUserName:张三,"
                + "ProblemPointIsIncident:1,ProblemPointIsPhotograph:1,IsScore:1}]", new TypeToken<List<AmbientBean>>() {}.getType()));
        // P1 is the only IsMustCheck point, so task C1 can't be completed until P1 is. P2 is a
        // spot point, and with OtherPointPercentage 0 on the task it does not hold completion
        // back.
        model.savePointList(json("[{TaskId:C1,TpId:TP1,PointId:P1,PointName:一单元楼道,IsMustCheck:1,Sort:1,RegionalID:5,RegionalPlace:一单元},"
                + "{TaskId:C1,TpId:TP2,PointId:P2,PointName:二单元楼道,Sort:2,SysPointId:S9,SysPointPercentage:0}]",
                new TypeToken<List<AmbientPoint>>() {}.getType()));
        // Both standards hang on object 楼梯 of P1 and come back in Sort order: index 0 is 无垃圾 and
        // index 1 is 扶手洁净, which patrolled and the incident test rely on.
        model.saveTaskStandard(json("[{TsId:S1,TaskId:C1,PointId:P1,ObjName:楼梯,ObjId:O1,CheckStandard:无垃圾,OccupiedScore:2,Sort:1},"
                + "{TsId:S2,TaskId:C1,PointId:P1,ObjName:楼梯,ObjId:O1,CheckStandard:扶手洁净,OccupiedScore:3,Sort:2}]",
                new TypeToken<List<AmbientStandard>>() {}.getType()));
    }

    @After
    public void stopBackend() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void theTileOpensTheTaskListAndItsDownload() throws Exception {
        // The intent the home tile 环境保洁 builds.
        Intent tile = new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        AmbientActivity list = Robolectric.buildActivity(AmbientActivity.class, tile).setup().get();
        View root = list.getWindow().getDecorView();
        assertNotNull(find(root, "环境保洁"));
        assertNotNull(find(root, "楼道保洁"));
        // Tapping the task row starts AmbientDetailActivity; its mIsScan is true because the
        // seeded task has TaskPointIsScan 1.
        tap(root, "楼道保洁");
        Intent detail = started(list);
        assertEquals("C1", detail.getStringExtra(AmbientDetailActivity.mTaskId));
        assertTrue(detail.getBooleanExtra(AmbientDetailActivity.mIsScan, false));
        DownloadNewActivity download = downloadTasks(list, "下载环境任务");
        assertEquals("环境保洁", download.getIntent().getStringExtra("mTypeName"));
        // Stored rows arrive off the main thread, so the test polls until the downloaded task T1
        // has its two P1 standards and its point P2.
        SyncTestSupport.await(() -> model.loadStandardList("T1", "P1").size() == 2 && model.getTaskPoint("T1", "P2") != null);
        assertTrue(BackendTestSupport.attribute(backend, "ComprehensiveInspectionEnvironmentManage_bl_DownloadTask_v2").contains("环境保洁"));
        // A newly built list shows 一号环境任务 and no longer 楼道保洁, so the download replaced task C1
        // rather than adding to it.
        root = Robolectric.buildActivity(AmbientActivity.class, new Intent()).setup().get().getWindow().getDecorView();
        assertNotNull(find(root, "一号环境任务"));
        assertEquals(null, find(root, "楼道保洁"));
        allAnswered(backend);
    }

    @Test
    public void scannedPointHasAStandardFailedWithAPhoto() throws Exception {
        // The task downloaded from the stand-in is the one checked.
        downloadTasks(Robolectric.buildActivity(AmbientActivity.class, new Intent()).setup().get(), "下载环境任务");
        SyncTestSupport.await(() -> model.loadStandardList("T1", "P1").size() == 2 && model.getTaskPoint("T1", "P2") != null);
        // After the download the checked task is T1, so the detail screen is opened for T1 with
        // the scan flag set.
        AmbientDetailActivity detail = Robolectric.buildActivity(AmbientDetailActivity.class, new Intent()
                .putExtra(AmbientDetailActivity.mTaskId, "T1").putExtra(AmbientDetailActivity.mIsScan, true)).setup().get();
        // The scan icon sits on the AmbientUnPointFragment; scan then feeds P1 as the scanned
        // code.
        fragment(detail, AmbientUnPointFragment.class).getView().findViewById(R.id.iv_scan).performClick();
        scan(detail, "P1");
        assertEquals("扫描成功", toast());
        // The successful scan starts the point screen, and the intent it started is reused to
        // build AmbientObjectActivity.
        AmbientObjectActivity object = Robolectric.buildActivity(AmbientObjectActivity.class, started(detail)).setup().get();
        View standards = fragment(object, AmbientObjectFragment.class).getView();
        // 无杂物 is the first standard of the downloaded task, not of the seeded one. Selecting it
        // and pressing 不合格 marks only that standard and leaves the second with no result.
        tap(standards, "无杂物");
        standards.findViewById(R.id.btn_unqualified).performClick();
        assertEquals("不合格", model.loadStandardList("T1", "P1").get(0).getTaskResult());
        assertEquals(null, model.loadStandardList("T1", "P1").get(1).getTaskResult());
        standards.findViewById(R.id.btn_picture).performClick();
        tapInDialog("问题图片");
        takePhoto(object);
        assertEquals("添加成功", toast());
        // Taking the photo through the dialog's 问题图片 choice is what makes hasErrorFile report a
        // problem photo on T1/P1.
        assertTrue(model.hasErrorFile("T1", "P1"));
        // Working one point leaves the plan at state 1; completing the task moves it to 2, as
        // pointAndTaskAreCompletedThenUploaded shows.
        assertEquals(1, model.getPlanState("T1"));
    }

    @Test
    public void incidentReportedFromAPointIsKeptOnIt() {
        scanned();
        AmbientStandard failed = model.loadStandardList("C1", "P1").get(0);
        failed.setTaskResult("不合格");
        model.updateTaskStandard(failed);
        AmbientObjectActivity object = openPoint();
        fragment(object, AmbientIncidentFragment.class).getView().findViewById(R.id.btn_add_incident).performClick();
        // report answers the incident screen with id I1 and returns the request intent. Its
        // PlanContent numbers each failed standard as object-standard, here only 1、楼梯-无垃圾.
        Intent request = report(object, "I1");
        assertEquals("公区巡查不合格项:\n1、楼梯-无垃圾", request.getStringExtra("PlanContent"));
        assertEquals("P1", request.getStringExtra("mPointId"));
        // The returned incident id is saved against C1/P1, and that row is what isIncident finds.
        assertEquals("I1", model.loadInspectionPlanIncidentList("C1", "P1").get(0).getIncidentID());
        assertTrue(model.isIncident("C1", "P1"));
    }

    @Test
    public void pointAndTaskAreCompletedThenUploaded() throws Exception {
        scanned();
        // One standard is failed with a photo and incident I1, so 完成 on the point is accepted,
        // unlike patrolled(false) in scanAndCompletionRulesRefuse.
        patrolled(true);
        AmbientObjectActivity object = openPoint();
        tap(object.getWindow().getDecorView(), "完成");
        tapInDialog("确定");
        assertEquals(1, model.getTaskPoint("C1", "P1").getPointState());

        // The task completes although P2 was never worked, since P1 is its only must-check point
        // and its spot percentage is 0.
        AmbientDetailActivity detail = openTask();
        tap(detail.getWindow().getDecorView(), "完成任务");
        tapInDialog("确定");
        assertEquals("计划已完成，请及时上传", toast());
        assertEquals(2, model.getPlanState("C1"));

        AmbientActivity list = Robolectric.buildActivity(AmbientActivity.class, new Intent()).setup().get();
        UploadNewActivity upload = uploadTasks(list, "上传环境任务");
        assertEquals("环境保洁", upload.getIntent().getStringExtra("mTypeName"));
        uploadedFlaggedPoint(backend, "ComprehensiveInspectionEnvironmentManage_bl_UploadTaskData", "C1");
    }

    @Test
    public void aPointShowsItsHistory() throws Exception {
        AmbientObjectActivity object = openPoint();
        View history = fragment(object, AmbientHistoryFragment.class).getView();
        // The history request goes out asynchronously; the test waits for it, then checks that it
        // asks for page 1 of P1.
        OfflinePatrolBackend.awaitRequest(backend, "ComprehensiveInspectionEnvironmentManage_bl_PointHistory");
        assertTrue(backend.last("ComprehensiveInspectionEnvironmentManage_bl_PointHistory").params.get("Attribute")
                .contains("<PointID>P1</PointID><PageIndex>1</PageIndex>"));
        android.support.v7.widget.RecyclerView rows = history.findViewById(R.id.rv_main);
        // measure(0, 0) passes unspecified sizes, and laying out at 1000 by 2000 makes the
        // RecyclerView bind its rows so their texts can be found.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertNotNull(find(rows, "李四"));
        assertNotNull(find(rows, "2024-05-02 10:15"));
    }

    @Test
    public void scanAndCompletionRulesRefuse() {
        AmbientDetailActivity detail = openTask();
        fragment(detail, AmbientUnPointFragment.class).getView().findViewById(R.id.iv_scan).performClick();
        // P9 is not a point of C1, so the scan is refused with the message that covers both a
        // wrong point and an overdue task.
        scan(detail, "P9");
        assertEquals("扫描失败,请检查是否已到达对应的点位或是否逾期", toast());
        // P1 is a must-check point not yet completed, so completing the task is refused.
        tap(detail.getWindow().getDecorView(), "完成任务");
        assertEquals("还有必查点位没有操作完成！", toast());

        scanned();
        // Here the failed standard has a photo but no incident. With ProblemPointIsIncident 1 on
        // C1, completing the point asks for an incident and leaves its state unchanged.
        patrolled(false);
        AmbientObjectActivity object = openPoint();
        tap(object.getWindow().getDecorView(), "完成");
        assertEquals("有不合格项，请报事", toast());
        assertFalse(model.getTaskPoint("C1", "P1").getPointState() == 1);
    }

    @Test
    public void aTaskOfMoreThanTenSpotPointsNeedsTenChecked() {
        // 12 spot-check points at 25%: three checked reach the rate, but the screen asks for 10.
        model.saveInspectionPlanList(json("[{TaskId:C2,PlanName:大院保洁,EndTime:'2099-12-31 18:00',PointNum:12,"
                + "OtherPointPercentage:25}]", new TypeToken<List<AmbientBean>>() {}.getType()));
        // Only four points are stored, so the spot count of 12 behind the rule comes from PointNum
        // on the task, not from the stored points.
        model.savePointList(json("[{TaskId:C2,PointId:Q1,PointName:一号},{TaskId:C2,PointId:Q2,PointName:二号},"
                + "{TaskId:C2,PointId:Q3,PointName:三号},{TaskId:C2,PointId:Q4,PointName:四号}]", new TypeToken<List<AmbientPoint>>() {}.getType()));
        // Three completed points meet the 25% rate, since 25% of 12 is 3, yet completion is still
        // refused below.
        for (String point : new String[]{"Q1", "Q2", "Q3"}) {
            model.complete("C2", point);
        }
        AmbientDetailActivity detail = Robolectric.buildActivity(AmbientDetailActivity.class, new Intent()
                .putExtra(AmbientDetailActivity.mTaskId, "C2")).setup().get();
        tap(detail.getWindow().getDecorView(), "完成任务");
        assertEquals("抽查点位超过10个时，应查数至少为10，当前已查3", toast());
    }

    private AmbientDetailActivity openTask() {
        return Robolectric.buildActivity(AmbientDetailActivity.class, new Intent()
                .putExtra(AmbientDetailActivity.mTaskId, "C1").putExtra(AmbientDetailActivity.mIsScan, true)).setup().get();
    }

    /**
     * Records P1 as scanned, with a time and the scanning user, without going through the scan
     * screen.
     */
    private void scanned() {
        model.updateInspectionPlanPointScan("C1", "P1", "2024-05-06 07:00:00", "U0001", "张三");
    }

    /**
     * Fails the first standard, passes the second and adds a 问题图片 photo for P1. Incident I1 is
     * stored only when withIncident is true, which decides whether completing the point is
     * accepted.
     */
    private void patrolled(boolean withIncident) {
        List<AmbientStandard> standards = model.loadStandardList("C1", "P1");
        standards.get(0).setTaskResult("不合格");
        standards.get(1).setTaskResult("合格");
        model.updateTaskStandard(standards.get(0));
        model.updateTaskStandard(standards.get(1));
        model.addInspectionPlanFile("问题图片", "C1", "P1", "/sdcard/p1.jpg", "2024-05-06 07:08:09");
        if (withIncident) {
            AmbientIncident incident = new AmbientIncident();
            incident.setTaskId("C1");
            incident.setPointId("P1");
            incident.setIncidentID("I1");
            model.saveInspectionPlanIncidentBean(incident);
        }
    }

    /**
     * Reads P1 from the model at call time and passes it as the extra, so the scan state earlier
     * helpers wrote goes with it.
     */
    private AmbientObjectActivity openPoint() {
        return Robolectric.buildActivity(AmbientObjectActivity.class, new Intent()
                .putExtra(AmbientObjectActivity.mAmbientPointBean, model.getTaskPoint("C1", "P1"))
                .putExtra(AmbientObjectActivity.mIsScan, true)).setup().get();
    }
}
