/*
 * Drives the 四害消杀 offline patrol end to end under Robolectric. Each test starts from the signed-in
 * user and a PestBeanModel seeded with task T1, its points and its standards, then builds the
 * list, detail and point screens directly from intents. Screens write to the model and assertions
 * read it back, so each test's order of scan, standard results, photo, incident and completion
 * follows the rules the screens enforce. Tests that contact the BackendStandIn start it in a
 * temporary folder, and stopBackend stops it only when one was started. The private helpers
 * scanned, patrolled and openPoint set a point's state without the UI.
 */
package tw.pelrolio.android.ui.Pest;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.OfflinePatrolBackend;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestIncident;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.Pest.Fragment.PestCompleteFragment;
import tw.pelrolio.android.ui.Pest.Fragment.PestIncidentFragment;
import tw.pelrolio.android.ui.Pest.Fragment.PestObjectFragment;
import tw.pelrolio.android.ui.Pest.Fragment.PestTaskLineFragment;
import tw.pelrolio.android.ui.Pest.Fragment.PestUnPointFragment;
import tw.pelrolio.backend.BackendStandIn;

import static tw.pelrolio.android.ui.download.SyncTestSupport.await;

/** 四害消杀: the task list, a point's scan, standards, photo and incident, completion and upload. */
@RunWith(RobolectricTestRunner.class)
public class PestPatrolTest {
    /**
     * Gives each test a fresh folder for the backend's files; the folder is removed after the
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private PestBeanModel model;
    /**
     * Stays null unless the test starts a backend, which stopBackend relies on.
     */
    private BackendStandIn backend;

    /**
     * Clears the pest model and the stored line reports, then saves tasks, points and standards.
     * Every test therefore begins with T1 listed as 一号任务 and two standards on P1.
     */
    @Before
    public void download() {
        signIn();
        OfflinePatrolBackend.account();
        model = new PestBeanModel();
        model.deleteAll();
        new LineReportModel().deleteAll();
        // What the download of 四害消杀 stores: the tasks, then their points and standards.
        model.saveInspectionPlanList(json(TASKS, new TypeToken<List<PestBean>>() {}.getType()));
        model.savePointList(json(POINTS, new TypeToken<List<PestPoint>>() {}.getType()));
        model.saveTaskStandard(json(STANDARDS, new TypeToken<List<PestStandard>>() {}.getType()));
    }

    @After
    public void stopBackend() {
        if (backend != null) BackendTestSupport.stop(backend);
    }

    /**
     * Before the download the list shows 一号任务. Afterwards a fresh list shows 一号环境任务 and not the
     * old name, and P1's first standard reads 无杂物 instead of 无杂草.
     */
    @Test
    public void downloadedTasksReplaceTheListedOnes() throws Exception {
        PestActivity list = Robolectric.buildActivity(PestActivity.class, new Intent()).setup().get();
        assertNotNull(find(list.getWindow().getDecorView(), "一号任务"));
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
        downloadTasks(list, "下载环境任务");
        // The download saves off the main thread, so the test waits until both standards of P1 and
        // the point P2 are back in the model.
        await(() -> model.loadStandardList("T1", "P1").size() == 2 && model.getTaskPoint("T1", "P2") != null);
        // The download request's attribute must name the type 四害消杀.
        assertTrue(BackendTestSupport.attribute(backend, "ComprehensiveInspectionEnvironmentManage_bl_DownloadTask_v2").contains("四害消杀"));
        assertEquals("无杂物", model.loadStandardList("T1", "P1").get(0).getCheckStandard());
        assertEquals("西门", model.getTaskPoint("T1", "P2").getPointName());
        // A new list is built because the first one loaded its tasks before the download.
        View root = Robolectric.buildActivity(PestActivity.class, new Intent()).setup().get().getWindow().getDecorView();
        assertNotNull(find(root, "一号环境任务"));
        assertEquals(null, find(root, "一号任务"));
        allAnswered(backend);
    }

    @Test
    public void aTaskWaitingForUploadBlocksTheDownload() {
        // After isUpdatePlanBean on T1, the download entry only shows the 请先上传 toast and starts no
        // screen.
        model.isUpdatePlanBean("T1");
        PestActivity list = Robolectric.buildActivity(PestActivity.class, new Intent()).setup().get();
        tap(list.getWindow().getDecorView(), "下载/上传");
        tapInDialog("下载环境任务");
        assertEquals("存在需要上传的离线任务,请先上传", toast());
        assertEquals(null, shadowOf(list).peekNextStartedActivity());
    }

    @Test
    public void anOfflineReportOfPestControlIsUploadedFirst() {
        // A stored offline report titled 四害消杀 makes the upload entry stop at a question dialog
        // instead of starting the upload screen.
        LinePublicBean report = new LinePublicBean();
        report.setTitle("四害消杀");
        new LineReportModel().saveLinePublicBean(report);
        PestActivity list = Robolectric.buildActivity(PestActivity.class, new Intent()).setup().get();
        tap(list.getWindow().getDecorView(), "下载/上传");
        tapInDialog("上传环境任务");
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？"));
        assertEquals(null, shadowOf(list).peekNextStartedActivity());
    }

    @Test
    public void scannedPointHasAStandardFailedWithAPhoto() throws Exception {
        // The task downloaded from the stand-in is the one checked.
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
        downloadTasks(Robolectric.buildActivity(PestActivity.class, new Intent()).setup().get(), "下载环境任务");
        await(() -> model.loadStandardList("T1", "P1").size() == 2 && model.getTaskPoint("T1", "P2") != null);
        // Opens T1's detail the way the list does, with mIsScan set.
        PestDetailActivity detail = Robolectric.buildActivity(PestDetailActivity.class,
                new Intent().putExtra("mTaskId", "T1").putExtra("mIsScan", true)).setup().get();
        // The scan icon of the unpatrolled-points fragment opens the scanner. Code P1 is the
        // PointId of 东门.
        fragment(detail, PestUnPointFragment.class).getView().findViewById(R.id.iv_scan).performClick();
        scan(detail, "P1");
        assertEquals("扫描成功", toast());
        // The point screen is built from the intent the detail screen started after the scan.
        PestObjectActivity object = Robolectric.buildActivity(PestObjectActivity.class, started(detail)).setup().get();
        View standards = fragment(object, PestObjectFragment.class).getView();
        // Selecting the first standard by its text and then marking it unqualified sets only that
        // standard to 不合格; the second stays null.
        tap(standards, "无杂物");
        standards.findViewById(R.id.btn_unqualified).performClick();
        assertEquals("不合格", model.loadStandardList("T1", "P1").get(0).getTaskResult());
        assertEquals(null, model.loadStandardList("T1", "P1").get(1).getTaskResult());
        // The picture button opens a dialog whose 问题图片 entry leads into the camera and editor
        // steps that takePhoto answers.
        standards.findViewById(R.id.btn_picture).performClick();
        tapInDialog("问题图片");
        takePhoto(object);
        assertEquals("添加成功", toast());
        assertTrue(model.hasErrorFile("T1", "P1"));
        // With a failed standard and a problem photo, the plan state reads 1. The completion test
        // later sees 2 after the task is finished.
        assertEquals(1, model.getPlanState("T1"));
    }

    @Test
    public void incidentReportedFromAPointIsKeptOnIt() {
        scanned();
        PestStandard failed = model.loadStandardList("T1", "P1").get(0);
        // The standard is failed directly in the model. The report content is then built from it:
        // 公区巡查不合格项 followed by the numbered object-standard pair, here 1、草坪-无杂草.
        failed.setTaskResult("不合格");
        model.updateTaskStandard(failed);
        PestObjectActivity object = openPoint();
        fragment(object, PestIncidentFragment.class).getView().findViewById(R.id.btn_add_incident).performClick();
        // report answers with incident I1. The point screen must save it under T1 and P1, and
        // isIncident must report it.
        Intent request = report(object, "I1");
        assertEquals("公区巡查不合格项:\n1、草坪-无杂草", request.getStringExtra("PlanContent"));
        assertEquals("四害消杀", request.getStringExtra("mTitle"));
        assertEquals("P1", request.getStringExtra("mPointId"));
        assertEquals("I1", model.loadInspectionPlanIncidentList("T1", "P1").get(0).getIncidentID());
        assertTrue(model.isIncident("T1", "P1"));
    }

    @Test
    public void pointAndTaskAreCompletedThenUploaded() throws Exception {
        scanned();
        // patrolled(true) gives a failed S1 with a problem photo and incident I1. That meets the
        // rules whose refusals scanAndCompletionRulesRefuse shows.
        patrolled(true);
        PestObjectActivity object = openPoint();
        tap(object.getWindow().getDecorView(), "完成");
        tapInDialog("确定");
        // Point state 1 marks P1 as completed.
        assertEquals(1, model.getTaskPoint("T1", "P1").getPointState());

        PestDetailActivity detail = Robolectric.buildActivity(PestDetailActivity.class,
                new Intent().putExtra("mTaskId", "T1").putExtra("mIsScan", true)).setup().get();
        // The completed tab lists the point with its count of failed standards, here one.
        assertNotNull(find(fragment(detail, PestCompleteFragment.class).getView(), "东门  — 不合项:  1项"));
        ((ViewPager) detail.findViewById(R.id.m_view_pager)).setCurrentItem(2);
        // After switching to page 2, the task line fragment also lists 东门.
        assertNotNull(find(fragment(detail, PestTaskLineFragment.class).getView(), "东门"));
        // Finishing is allowed because P1, the only must-check point, is done. The plan state then
        // becomes 2.
        tap(detail.getWindow().getDecorView(), "完成任务");
        tapInDialog("确定");
        assertEquals("计划已完成，请及时上传", toast());
        assertEquals(2, model.getPlanState("T1"));

        PestActivity list = Robolectric.buildActivity(PestActivity.class, new Intent()).setup().get();
        // The backend is started only here; the steps before it run without one.
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
        UploadNewActivity upload = uploadTasks(list, "上传环境任务");
        // The upload screen receives the type name as the mTypeName extra.
        assertEquals("四害消杀", upload.getIntent().getStringExtra("mTypeName"));
        uploadedFlaggedPoint(backend, "ComprehensiveInspectionEnvironmentManage_bl_UploadTaskData", "T1");
    }

    @Test
    public void scanAndCompletionRulesRefuse() {
        PestDetailActivity detail = Robolectric.buildActivity(PestDetailActivity.class,
                new Intent().putExtra("mTaskId", "T1").putExtra("mIsScan", true)).setup().get();
        fragment(detail, PestUnPointFragment.class).getView().findViewById(R.id.iv_scan).performClick();
        // P9 is not a point of T1, so the scan is refused.
        scan(detail, "P9");
        assertEquals("扫描失败,请检查是否已到达对应的点位或是否逾期", toast());
        // The must-check point P1 is not done yet, so 完成任务 is refused.
        tap(detail.getWindow().getDecorView(), "完成任务");
        assertEquals("还有必查点位没有操作完成！", toast());

        scanned();
        // Without an incident, a point with a failed standard cannot be completed, and its state
        // stays other than 1.
        patrolled(false);
        PestObjectActivity object = openPoint();
        tap(object.getWindow().getDecorView(), "完成");
        assertEquals("有不合格项，请报事", toast());
        assertFalse(model.getTaskPoint("T1", "P1").getPointState() == 1);
    }

    @Test
    public void selectAllWorksAfterARiskLevelTapThenACategory() {
        // An object of category 基础 listed first, then 草坪 whose first standard failed.
        scanned();
        // Adds S3 on another object, with category 基础 and Sort 0, to P1.
        model.saveTaskStandard(json("[{TsId:S3,TaskId:T1,PointId:P1,ObjName:花坛,ObjId:O2,CheckStandard:无积水,"
                + "OccupiedScore:1,Sort:0,ProfessionalName:基础}]", new TypeToken<List<PestStandard>>() {}.getType()));
        PestStandard failed = model.loadStandardList("T1", "P1").get(0);
        failed.setTaskResult("不合格");
        model.updateTaskStandard(failed);
        PestObjectActivity object = openPoint();
        View standards = fragment(object, PestObjectFragment.class).getView();
        View row = find(standards, "无杂草");
        // Climbs from the 无杂草 text to the row that holds the risk-level control ll_rank.
        while (row.findViewById(R.id.ll_rank) == null) {
            row = (View) row.getParent();
        }
        // A risk-level tap, then the 基础 category, then 全选 and 合格 must mark only S3. S1 keeps 不合格
        // and S2 stays unset.
        row.findViewById(R.id.ll_rank).performClick();
        standards.findViewById(R.id.rb_basic).performClick();
        tap(standards, "全选");
        standards.findViewById(R.id.btn_qualified).performClick();
        for (PestStandard standard : model.loadStandardList("T1", "P1")) {
            // The TsId is the assertion message, so a failure names the standard.
            assertEquals(standard.getTsId(), "S3".equals(standard.getTsId()) ? "合格"
                    : "S1".equals(standard.getTsId()) ? "不合格" : null, standard.getTaskResult());
        }
    }

    private void scanned() {
        // Records a scan of P1 for T1 directly in the model, by user U0001, as a successful
        // scanner answer would.
        model.updateInspectionPlanPointScan("T1", "P1", "2024-05-06 07:00:00", "U0001", "张三");
    }

    /** S1 failed with a problem photo, S2 passed, and with an incident when asked. */
    private void patrolled(boolean withIncident) {
        // Indexes 0 and 1 are S1 and S2, as the seeded Sort values give them.
        List<PestStandard> standards = model.loadStandardList("T1", "P1");
        standards.get(0).setTaskResult("不合格");
        standards.get(1).setTaskResult("合格");
        model.updateTaskStandard(standards.get(0));
        model.updateTaskStandard(standards.get(1));
        // Stores a problem-photo record for P1 by its path; the tests read flags such as
        // hasErrorFile, not the image.
        model.addInspectionPlanFile("问题图片", "T1", "P1", "/sdcard/p1.jpg", "2024-05-06 07:08:09");
        if (withIncident) {
            PestIncident incident = new PestIncident();
            incident.setTaskId("T1");
            incident.setPointId("P1");
            incident.setIncidentID("I1");
            model.saveInspectionPlanIncidentBean(incident);
        }
    }

    /** The point screen as the point list opens it. */
    private PestObjectActivity openPoint() {
        // Passes the stored P1 with scanning on, as the point list does, so the screen shows
        // whatever the model holds at this moment.
        return Robolectric.buildActivity(PestObjectActivity.class, new Intent()
                .putExtra(PestObjectActivity.mPestPointBean, model.getTaskPoint("T1", "P1"))
                .putExtra(PestObjectActivity.mIsScan, true)).setup().get();
    }
}
