/*
 * Exercises the 绿化养护 patrol flow against the local GreenBeanModel store and, where a sync is
 * needed, a backend started in a temporary folder. Each test begins signed in with the store wiped
 * and refilled with fixed tasks, points and standards, so every screen opens on known data. The
 * tests build the list, detail and point activities with the intents the app passes between them
 * and read results back from the model. The helpers scanned, patrolled and openPoint write the
 * store as a scan, a patrol and the point list would, so later tests can skip screens that are
 * checked elsewhere. The backend is started only by tests that sync and is stopped only if it was
 * started.
 */
package tw.pelrolio.android.ui.Green;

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
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenIncident;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.ui.Green.Fragment.GreenCompleteFragment;
import tw.pelrolio.android.ui.Green.Fragment.GreenIncidentFragment;
import tw.pelrolio.android.ui.Green.Fragment.GreenObjectFragment;
import tw.pelrolio.android.ui.Green.Fragment.GreenTaskLineFragment;
import tw.pelrolio.android.ui.Green.Fragment.GreenUnPointFragment;
import tw.pelrolio.backend.BackendStandIn;

import static tw.pelrolio.android.ui.download.SyncTestSupport.await;

/** 绿化养护: the task list, a point's scan, standards, photo and incident, completion and upload. */
@RunWith(RobolectricTestRunner.class)
public class GreenPatrolTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private GreenBeanModel model;
    private BackendStandIn backend;

    @Before
    public void download() {
        signIn();
        OfflinePatrolBackend.account();
        model = new GreenBeanModel();
        // deleteAll runs before the saves so rows left by an earlier test cannot add to the fixed
        // TASKS, POINTS and STANDARDS.
        model.deleteAll();
        // What the download of 绿化养护 stores: the tasks, then their points and standards.
        model.saveInspectionPlanList(json(TASKS, new TypeToken<List<GreenBean>>() {}.getType()));
        model.savePointList(json(POINTS, new TypeToken<List<GreenPoint>>() {}.getType()));
        model.saveTaskStandard(json(STANDARDS, new TypeToken<List<GreenStandard>>() {}.getType()));
    }

    @After
    public void stopBackend() {
        // backend stays null in tests that never sync, so stopping is skipped for them.
        if (backend != null) BackendTestSupport.stop(backend);
    }

    @Test
    public void downloadedTasksReplaceTheListedOnes() throws Exception {
        GreenActivity list = Robolectric.buildActivity(GreenActivity.class, new Intent()).setup().get();
        // Before any download, the list shows the seeded task 一号任务.
        assertNotNull(find(list.getWindow().getDecorView(), "一号任务"));
        // The backend is started only after the list has opened, so that first screen can only
        // have read the local store.
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
        downloadTasks(list, "下载环境任务");
        // The download writes asynchronously; the wait needs two standards stored on T1/P1 and
        // point P2 present before anything is read.
        await(() -> model.loadStandardList("T1", "P1").size() == 2 && model.getTaskPoint("T1", "P2") != null);
        // The download request must carry the task type 绿化养护 in its Attribute.
        assertTrue(BackendTestSupport.attribute(backend, "ComprehensiveInspectionEnvironmentManage_bl_DownloadTask_v2").contains("绿化养护"));
        assertEquals("无杂物", model.loadStandardList("T1", "P1").get(0).getCheckStandard());
        assertEquals("西门", model.getTaskPoint("T1", "P2").getPointName());
        // A freshly built list reads the store again: the downloaded 一号环境任务 is listed and the
        // seeded 一号任务 is gone, so a download replaces the listed tasks rather than adding to them.
        View root = Robolectric.buildActivity(GreenActivity.class, new Intent()).setup().get().getWindow().getDecorView();
        assertNotNull(find(root, "一号环境任务"));
        assertEquals(null, find(root, "一号任务"));
        allAnswered(backend);
    }

    @Test
    public void aTaskWaitingForUploadBlocksTheDownload() {
        // After isUpdatePlanBean is called on T1, the download must be refused as long as a task
        // waits for upload.
        model.isUpdatePlanBean("T1");
        GreenActivity list = Robolectric.buildActivity(GreenActivity.class, new Intent()).setup().get();
        tap(list.getWindow().getDecorView(), "下载/上传");
        tapInDialog("下载环境任务");
        assertEquals("存在需要上传的离线任务,请先上传", toast());
        // No sync screen is started when the download is refused.
        assertEquals(null, shadowOf(list).peekNextStartedActivity());
    }

    @Test
    public void scannedPointHasAStandardFailedWithAPhoto() throws Exception {
        // The task downloaded from the stand-in is the one checked.
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
        // The download runs first so that the task checked below is the one taken from the
        // backend's data.
        downloadTasks(Robolectric.buildActivity(GreenActivity.class, new Intent()).setup().get(), "下载环境任务");
        await(() -> model.loadStandardList("T1", "P1").size() == 2 && model.getTaskPoint("T1", "P2") != null);
        GreenDetailActivity detail = Robolectric.buildActivity(GreenDetailActivity.class,
                new Intent().putExtra("mTaskId", "T1").putExtra("mIsScan", true)).setup().get();
        // The scan is started from the unscanned-points fragment's iv_scan; scan then feeds P1 as
        // the scanned code.
        fragment(detail, GreenUnPointFragment.class).getView().findViewById(R.id.iv_scan).performClick();
        scan(detail, "P1");
        assertEquals("扫描成功", toast());
        // started(detail) takes the intent the successful scan launched, so the point screen opens
        // with exactly what the detail screen passed.
        GreenObjectActivity object = Robolectric.buildActivity(GreenObjectActivity.class, started(detail)).setup().get();
        View standards = fragment(object, GreenObjectFragment.class).getView();
        tap(standards, "无杂物");
        // Selecting 无杂物 and then 不合格 sets the result of the first standard only; the second one
        // stays null.
        standards.findViewById(R.id.btn_unqualified).performClick();
        assertEquals("不合格", model.loadStandardList("T1", "P1").get(0).getTaskResult());
        assertEquals(null, model.loadStandardList("T1", "P1").get(1).getTaskResult());
        standards.findViewById(R.id.btn_picture).performClick();
        tapInDialog("问题图片");
        // Once the problem photo is taken, the model reports an error file for T1/P1.
        takePhoto(object);
        assertEquals("添加成功", toast());
        assertTrue(model.hasErrorFile("T1", "P1"));
        // Plan state is 1 once a result is recorded, against 2 after the task is completed in
        // pointAndTaskAreCompletedThenUploaded.
        assertEquals(1, model.getPlanState("T1"));
    }

    @Test
    public void incidentReportedFromAPointIsKeptOnIt() {
        // Writes the scan straight into the store instead of going through the scan screen.
        scanned();
        GreenStandard failed = model.loadStandardList("T1", "P1").get(0);
        failed.setTaskResult("不合格");
        // The failed result is saved back before openPoint, so the point screen is built with the
        // standard already failed.
        model.updateTaskStandard(failed);
        GreenObjectActivity object = openPoint();
        fragment(object, GreenIncidentFragment.class).getView().findViewById(R.id.btn_add_incident).performClick();
        // report returns the request intent that the add-incident button started, answered here
        // with incident I1.
        Intent request = report(object, "I1");
        // PlanContent numbers the failed standards from 1, each written as object-standard; the
        // single failed row gives 1、草坪-无杂草.
        assertEquals("公区巡查不合格项:\n1、草坪-无杂草", request.getStringExtra("PlanContent"));
        assertEquals("绿化养护", request.getStringExtra("mTitle"));
        assertEquals("P1", request.getStringExtra("mPointId"));
        assertEquals("I1", model.loadInspectionPlanIncidentList("T1", "P1").get(0).getIncidentID());
        assertTrue(model.isIncident("T1", "P1"));
    }

    @Test
    public void pointAndTaskAreCompletedThenUploaded() throws Exception {
        scanned();
        // patrolled(true) includes the incident; without it, completion is refused, as
        // scanAndCompletionRulesRefuse shows.
        patrolled(true);
        GreenObjectActivity object = openPoint();
        tap(object.getWindow().getDecorView(), "完成");
        tapInDialog("确定");
        // Point state 1 marks the point as done after the confirm.
        assertEquals(1, model.getTaskPoint("T1", "P1").getPointState());

        GreenDetailActivity detail = Robolectric.buildActivity(GreenDetailActivity.class,
                new Intent().putExtra("mTaskId", "T1").putExtra("mIsScan", true)).setup().get();
        // The completed tab sums up the point with its failed-item count, 1 here from the single
        // 不合格 standard.
        assertNotNull(find(fragment(detail, GreenCompleteFragment.class).getView(), "东门  — 不合项:  1项"));
        ((ViewPager) detail.findViewById(R.id.m_view_pager)).setCurrentItem(2);
        // Page 2 of the pager is the task line fragment, and it lists the finished point too.
        assertNotNull(find(fragment(detail, GreenTaskLineFragment.class).getView(), "东门"));
        tap(detail.getWindow().getDecorView(), "完成任务");
        tapInDialog("确定");
        assertEquals("计划已完成，请及时上传", toast());
        // Completing the task moves the plan state from 1 to 2.
        assertEquals(2, model.getPlanState("T1"));

        GreenActivity list = Robolectric.buildActivity(GreenActivity.class, new Intent()).setup().get();
        // The backend starts only now, so the whole patrol above used the local store alone.
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
        UploadNewActivity upload = uploadTasks(list, "上传环境任务");
        assertEquals("绿化养护", upload.getIntent().getStringExtra("mTypeName"));
        // uploadedFlaggedPoint inspects the upload request that was sent for T1.
        uploadedFlaggedPoint(backend, "ComprehensiveInspectionEnvironmentManage_bl_UploadTaskData", "T1");
    }

    @Test
    public void scanAndCompletionRulesRefuse() {
        GreenDetailActivity detail = Robolectric.buildActivity(GreenDetailActivity.class,
                new Intent().putExtra("mTaskId", "T1").putExtra("mIsScan", true)).setup().get();
        fragment(detail, GreenUnPointFragment.class).getView().findViewById(R.id.iv_scan).performClick();
        scan(detail, "P9");
        // A scan of P9 is refused with this message.
        assertEquals("扫描失败,请检查是否已到达对应的点位或是否逾期", toast());
        tap(detail.getWindow().getDecorView(), "完成任务");
        // With no point done, completing the task is refused.
        assertEquals("还有必查点位没有操作完成！", toast());

        scanned();
        // patrolled(false) leaves a failed standard with no incident attached.
        patrolled(false);
        GreenObjectActivity object = openPoint();
        tap(object.getWindow().getDecorView(), "完成");
        assertEquals("有不合格项，请报事", toast());
        // The refusal leaves the point not done.
        assertFalse(model.getTaskPoint("T1", "P1").getPointState() == 1);
    }

    private void scanned() {
        // Records P1 of T1 as scanned, with a time and a user, as a successful scan would.
        model.updateInspectionPlanPointScan("T1", "P1", "2024-05-06 07:00:00", "U0001", "张三");
    }

    /** S1 failed with a problem photo, S2 passed, and with an incident when asked. */
    private void patrolled(boolean withIncident) {
        List<GreenStandard> standards = model.loadStandardList("T1", "P1");
        standards.get(0).setTaskResult("不合格");
        standards.get(1).setTaskResult("合格");
        model.updateTaskStandard(standards.get(0));
        model.updateTaskStandard(standards.get(1));
        model.addInspectionPlanFile("问题图片", "T1", "P1", "/sdcard/p1.jpg", "2024-05-06 07:08:09");
        if (withIncident) {
            GreenIncident incident = new GreenIncident();
            incident.setTaskId("T1");
            incident.setPointId("P1");
            incident.setIncidentID("I1");
            model.saveInspectionPlanIncidentBean(incident);
        }
    }

    /** The point screen as the point list opens it. */
    private GreenObjectActivity openPoint() {
        // The point is passed as read from the store at this moment, so whatever the earlier
        // helpers wrote reaches the screen.
        return Robolectric.buildActivity(GreenObjectActivity.class, new Intent()
                .putExtra(GreenObjectActivity.mGreenPointBean, model.getTaskPoint("T1", "P1"))
                .putExtra(GreenObjectActivity.mIsScan, true)).setup().get();
    }
}
