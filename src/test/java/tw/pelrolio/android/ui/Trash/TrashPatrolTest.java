package tw.pelrolio.android.ui.Trash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.ui.PatrolTestSupport.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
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
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.OfflinePatrolBackend;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashIncident;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Trash.Fragment.TrashCompleteFragment;
import tw.pelrolio.android.ui.Trash.Fragment.TrashIncidentFragment;
import tw.pelrolio.android.ui.Trash.Fragment.TrashObjectFragment;
import tw.pelrolio.android.ui.Trash.Fragment.TrashTaskLineFragment;
import tw.pelrolio.android.ui.Trash.Fragment.TrashUnPointFragment;
import tw.pelrolio.backend.BackendStandIn;

import static tw.pelrolio.android.ui.download.SyncTestSupport.await;

/** 垃圾清运: the task list, a point's scan, standards, photo and incident, completion and upload. */
@RunWith(RobolectricTestRunner.class)
public class TrashPatrolTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private TrashBeanModel model;
    private BackendStandIn backend;

    @Before
    public void download() {
        // Sign-in and the account come first, and then the store is emptied, so only the seeded
        // rows below are present when a test starts.
        signIn();
        OfflinePatrolBackend.account();
        model = new TrashBeanModel();
        model.deleteAll();
        // What the download of 垃圾清运 stores: the tasks, then their points and standards.
        model.saveInspectionPlanList(json(TASKS, new TypeToken<List<TrashBean>>() {}.getType()));
        model.savePointList(json(POINTS, new TypeToken<List<TrashPoint>>() {}.getType()));
        model.saveTaskStandard(json(STANDARDS, new TypeToken<List<TrashStandard>>() {}.getType()));
    }

    @After
    public void stopBackend() {
        if (backend != null) BackendTestSupport.stop(backend);
    }

    @Test
    public void downloadedTasksReplaceTheListedOnes() throws Exception {
        TrashActivity list = Robolectric.buildActivity(TrashActivity.class, new Intent()).setup().get();
        // Before the download, the list shows the seeded task.
        assertNotNull(find(list.getWindow().getDecorView(), "一号任务"));
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
        downloadTasks(list, "下载环境任务");
        // The downloaded data is stored asynchronously, so this polls until both standards of P1
        // and the new point P2 exist before anything is read.
        await(() -> model.loadStandardList("T1", "P1").size() == 2 && model.getTaskPoint("T1", "P2") != null);
        assertTrue(BackendTestSupport.attribute(backend, "ComprehensiveInspectionEnvironmentManage_bl_DownloadTask_v2").contains("垃圾清运"));
        assertEquals("无杂物", model.loadStandardList("T1", "P1").get(0).getCheckStandard());
        assertEquals("西门", model.getTaskPoint("T1", "P2").getPointName());
        // A second TrashActivity reads the list fresh, so the two checks below show the downloaded
        // task replacing the seeded one rather than being added beside it.
        View root = Robolectric.buildActivity(TrashActivity.class, new Intent()).setup().get().getWindow().getDecorView();
        assertNotNull(find(root, "一号环境任务"));
        assertEquals(null, find(root, "一号任务"));
        allAnswered(backend);
    }

    @Test
    public void aTaskWaitingForUploadBlocksTheDownload() {
        // Flags T1 as an offline task waiting for upload. The download choice must then refuse
        // with a toast and start no screen.
        model.isUpdatePlanBean("T1");
        TrashActivity list = Robolectric.buildActivity(TrashActivity.class, new Intent()).setup().get();
        tap(list.getWindow().getDecorView(), "下载/上传");
        tapInDialog("下载环境任务");
        assertEquals("存在需要上传的离线任务,请先上传", toast());
        assertEquals(null, shadowOf(list).peekNextStartedActivity());
    }

    @Test
    public void scannedPointHasAStandardFailedWithAPhoto() throws Exception {
        // The task downloaded from the stand-in is the one checked.
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
        downloadTasks(Robolectric.buildActivity(TrashActivity.class, new Intent()).setup().get(), "下载环境任务");
        await(() -> model.loadStandardList("T1", "P1").size() == 2 && model.getTaskPoint("T1", "P2") != null);
        TrashDetailActivity detail = Robolectric.buildActivity(TrashDetailActivity.class,
                new Intent().putExtra("mTaskId", "T1").putExtra("mIsScan", true)).setup().get();
        fragment(detail, TrashUnPointFragment.class).getView().findViewById(R.id.iv_scan).performClick();
        scan(detail, "P1");
        assertEquals("扫描成功", toast());
        // The point screen is built from the intent the detail screen started after the scan, so
        // it gets exactly the extras the app passes.
        TrashObjectActivity object = Robolectric.buildActivity(TrashObjectActivity.class, started(detail)).setup().get();
        View standards = fragment(object, TrashObjectFragment.class).getView();
        tap(standards, "无杂物");
        standards.findViewById(R.id.btn_unqualified).performClick();
        // Only the tapped standard takes the result; the second stays null. This shows that 不合格
        // applies to the selection and not to the whole point.
        assertEquals("不合格", model.loadStandardList("T1", "P1").get(0).getTaskResult());
        assertEquals(null, model.loadStandardList("T1", "P1").get(1).getTaskResult());
        standards.findViewById(R.id.btn_picture).performClick();
        tapInDialog("问题图片");
        takePhoto(object);
        assertEquals("添加成功", toast());
        assertTrue(model.hasErrorFile("T1", "P1"));
        // Adding the problem photo moves the plan to state 1. Completing the task later moves it
        // to state 2.
        assertEquals(1, model.getPlanState("T1"));
    }

    @Test
    public void incidentReportedFromAPointIsKeptOnIt() {
        scanned();
        TrashStandard failed = model.loadStandardList("T1", "P1").get(0);
        // S1 is failed in the store before the screen opens, because the incident request lists
        // the point's failed items.
        failed.setTaskResult("不合格");
        model.updateTaskStandard(failed);
        TrashObjectActivity object = openPoint();
        fragment(object, TrashIncidentFragment.class).getView().findViewById(R.id.btn_add_incident).performClick();
        Intent request = report(object, "I1");
        // With only S1 failed, the content is the header followed by one numbered line,
        // object-standard: "1、草坪-无杂草".
        assertEquals("公区巡查不合格项:\n1、草坪-无杂草", request.getStringExtra("PlanContent"));
        assertEquals("垃圾清运", request.getStringExtra("mTitle"));
        assertEquals("P1", request.getStringExtra("mPointId"));
        // After report answers with I1, the incident is kept against T1/P1, and isIncident then
        // holds for the point.
        assertEquals("I1", model.loadInspectionPlanIncidentList("T1", "P1").get(0).getIncidentID());
        assertTrue(model.isIncident("T1", "P1"));
    }

    @Test
    public void pointAndTaskAreCompletedThenUploaded() throws Exception {
        scanned();
        patrolled(true);
        TrashObjectActivity object = openPoint();
        tap(object.getWindow().getDecorView(), "完成");
        tapInDialog("确定");
        // With a failed item, a photo and an incident, the point's 完成 is accepted and its state
        // becomes 1.
        assertEquals(1, model.getTaskPoint("T1", "P1").getPointState());

        TrashDetailActivity detail = Robolectric.buildActivity(TrashDetailActivity.class,
                new Intent().putExtra("mTaskId", "T1").putExtra("mIsScan", true)).setup().get();
        // The completed-points page counts one failed item for the point, from patrolled failing
        // S1 only.
        assertNotNull(find(fragment(detail, TrashCompleteFragment.class).getView(), "东门  — 不合项:  1项"));
        ((ViewPager) detail.findViewById(R.id.m_view_pager)).setCurrentItem(2);
        // Page 2 is the task-line page. Switching to it makes the pager create that fragment,
        // which the search below needs.
        assertNotNull(find(fragment(detail, TrashTaskLineFragment.class).getView(), "东门"));
        tap(detail.getWindow().getDecorView(), "完成任务");
        tapInDialog("确定");
        assertEquals("计划已完成，请及时上传", toast());
        assertEquals(2, model.getPlanState("T1"));

        TrashActivity list = Robolectric.buildActivity(TrashActivity.class, new Intent()).setup().get();
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
        UploadNewActivity upload = uploadTasks(list, "上传环境任务");
        // The upload screen learns which module's tasks to send from mTypeName.
        assertEquals("垃圾清运", upload.getIntent().getStringExtra("mTypeName"));
        uploadedFlaggedPoint(backend, "ComprehensiveInspectionEnvironmentManage_bl_UploadTaskData", "T1");
    }

    @Test
    public void scanAndCompletionRulesRefuse() {
        TrashDetailActivity detail = Robolectric.buildActivity(TrashDetailActivity.class,
                new Intent().putExtra("mTaskId", "T1").putExtra("mIsScan", true)).setup().get();
        fragment(detail, TrashUnPointFragment.class).getView().findViewById(R.id.iv_scan).performClick();
        // P9 is not a point of T1, so the scan is refused.
        scan(detail, "P9");
        assertEquals("扫描失败,请检查是否已到达对应的点位或是否逾期", toast());
        tap(detail.getWindow().getDecorView(), "完成任务");
        // Completing the task is refused while a required point is still open.
        assertEquals("还有必查点位没有操作完成！", toast());

        scanned();
        patrolled(false);
        TrashObjectActivity object = openPoint();
        tap(object.getWindow().getDecorView(), "完成");
        // A point with a failed standard but no incident cannot be completed; the state check
        // below confirms nothing was saved.
        assertEquals("有不合格项，请报事", toast());
        assertFalse(model.getTaskPoint("T1", "P1").getPointState() == 1);
    }

    @Test
    public void selectAllAfterOneObjectIsCheckedChecksEveryObject() {
        // A second object after 草坪.
        scanned();
        // Adds S3 under a second object, 花坛. Sort 3 places it after the fixture's S1 and S2.
        model.saveTaskStandard(json("[{TsId:S3,TaskId:T1,PointId:P1,ObjName:花坛,ObjId:O2,CheckStandard:无积水,"
                + "OccupiedScore:1,Sort:3}]", new TypeToken<List<TrashStandard>>() {}.getType()));
        View standards = fragment(openPoint(), TrashObjectFragment.class).getView();
        tap(standards, "无杂草");
        tap(standards, "无枯枝");
        // Two standards of 草坪 are picked first, and then 全选 must extend the selection to every
        // object, including 花坛.
        tap(standards, "全选");
        standards.findViewById(R.id.btn_qualified).performClick();
        for (TrashStandard standard : model.loadStandardList("T1", "P1")) {
            // Each standard's TsId is the failure message, so the standard left unchecked is
            // named.
            assertEquals(standard.getTsId(), "合格", standard.getTaskResult());
        }
    }

    private void scanned() {
        // Records P1 of T1 as scanned at a fixed time by a fixed user, the state a successful scan
        // leaves, without using the scan screen.
        model.updateInspectionPlanPointScan("T1", "P1", "2024-05-06 07:00:00", "U0001", "张三");
    }

    /** S1 failed with a problem photo, S2 passed, and with an incident when asked. */
    private void patrolled(boolean withIncident) {
        List<TrashStandard> standards = model.loadStandardList("T1", "P1");
        standards.get(0).setTaskResult("不合格");
        standards.get(1).setTaskResult("合格");
        // Each changed standard is written back through the model, so screens opened afterwards,
        // which load from the store, see the results.
        model.updateTaskStandard(standards.get(0));
        model.updateTaskStandard(standards.get(1));
        // Records one 问题图片 row for P1. It goes in before the optional incident so that both cases
        // share the same failed-with-photo state.
        model.addInspectionPlanFile("问题图片", "T1", "P1", "/sdcard/p1.jpg", "2024-05-06 07:08:09");
        if (withIncident) {
            TrashIncident incident = new TrashIncident();
            incident.setTaskId("T1");
            incident.setPointId("P1");
            incident.setIncidentID("I1");
            model.saveInspectionPlanIncidentBean(incident);
        }
    }

    /** The point screen as the point list opens it. */
    private TrashObjectActivity openPoint() {
        // The point bean is read from the store at open time, so it carries whatever scanned and
        // patrolled wrote.
        return Robolectric.buildActivity(TrashObjectActivity.class, new Intent()
                .putExtra(TrashObjectActivity.mTrashPointBean, model.getTaskPoint("T1", "P1"))
                .putExtra(TrashObjectActivity.mIsScan, true)).setup().get();
    }
}
