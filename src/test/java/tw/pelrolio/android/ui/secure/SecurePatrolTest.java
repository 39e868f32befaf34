/*
 * Checks 安全巡更 end to end against a backend started for each test, with the local SecureBeanModel
 * store as the state that every screen reads and writes. The @Before method empties the store and
 * seeds task A1 with points P1 and P2 and two standards on P1. Most tests then act on A1 through
 * SecureDetailActivity and SecureObjectActivity and check both the toasts and what the model holds
 * afterwards. Tests that need the backend's own data run the download first, which replaces the
 * seed with points AP1 and AP2. The helpers scanned, patrolled and openPoint write state straight
 * into the store, so each test starts at the step it checks.
 */
package tw.pelrolio.android.ui.secure;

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
import tw.pelrolio.android.bean.Secure.GroupCountBean;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureIncident;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.download.SyncTestSupport;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.OfflinePatrolBackend;
import tw.pelrolio.android.ui.secure.Fragment.SecureCameraFragment;
import tw.pelrolio.android.ui.secure.Fragment.SecureIncidentFragment;
import tw.pelrolio.android.ui.secure.Fragment.SecureObjectFragment;
import tw.pelrolio.android.ui.secure.Fragment.SecureUnPointFragment;
import tw.pelrolio.backend.BackendStandIn;

/** 安全巡更: the task list, group download, a point's scan, standards, photo and incident, completion, upload and transfer. */
@RunWith(RobolectricTestRunner.class)
public class SecurePatrolTest {
    /**
     * TemporaryFolder gives every test a new directory, which is handed to the backend and deleted
     * after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The screens read the same store that the seed writes, so the test reads it to check results
     * and writes to it to skip steps.
     */
    private SecureBeanModel model;
    private BackendStandIn backend;

    @Before
    public void download() throws Exception {
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
        model = new SecureBeanModel();
        // Empties the store first, so rows left by another test cannot show up in lists or counts.
        model.deleteAll();
        // What the download of 安全巡更 stores: the tasks with their groups, then points and standards.
        model.saveInspectionPlanList(json("[{TaskId:A1,TaskNO:AF-001,PlanName:夜间巡更,BeginTime:'2024-01-01 08:00',"
                + "EndTime:'2099-12-31 18:00',OtherPointPercentage:0,TaskPointIsScan:1,TaskUserName:张三,"
                + "ProblemPointIsIncident:1,ProblemPointIsPhotograph:1,IsScore:1}]", new TypeToken<List<SecureBean>>() {}.getType()));
        // P1 is the must-check point, in region 5 at 北门. P2 has no IsMustCheck and is tied to
        // system point S9. Both points belong to A1 through TaskId.
        model.savePointList(json("[{TaskId:A1,TpId:TP1,PointId:P1,PointName:一号门岗,IsMustCheck:1,Sort:1,RegionalID:5,RegionalPlace:北门},"
                + "{TaskId:A1,TpId:TP2,PointId:P2,PointName:车库入口,Sort:2,SysPointId:S9,SysPointPercentage:0}]",
                new TypeToken<List<SecurePoint>>() {}.getType()));
        // Both standards sit on P1 under object O1, scored 2 and 3, and P2 has none. The tests
        // take index 0 of P1's list as S1, the standard with Sort 1.
        model.saveTaskStandard(json("[{TsId:S1,TaskId:A1,PointId:P1,ObjName:门岗,ObjId:O1,CheckStandard:人员在岗,OccupiedScore:2,Sort:1},"
                + "{TsId:S2,TaskId:A1,PointId:P1,ObjName:门岗,ObjId:O1,CheckStandard:登记完整,OccupiedScore:3,Sort:2}]",
                new TypeToken<List<SecureStandard>>() {}.getType()));
    }

    /**
     * Runs after every test, whether it failed or not, so no backend outlives its test.
     */
    @After
    public void stopBackend() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void downloadedTasksAreListedAndTheDownloadOpensForSecurity() throws Exception {
        // setup() drives the activity through create, start and resume, so the list is drawn from
        // the seeded store.
        SecureActivity list = Robolectric.buildActivity(SecureActivity.class, new Intent()).setup().get();
        View root = list.getWindow().getDecorView();
        assertNotNull(find(root, "夜间巡更"));
        assertNotNull(find(root, "AF-001"));
        // The download entry must open DownloadNewActivity tagged for 安全巡更. Its sync then writes
        // the backend's tasks into the store.
        DownloadNewActivity download = downloadTasks(list, "下载巡更任务");
        assertEquals("安全巡更", download.getIntent().getStringExtra("mTypeName"));
        // The sync runs asynchronously. Waiting until AP2 has its one standard waits for the last
        // kind of data the download stores.
        SyncTestSupport.await(() -> model.loadStandardList("A1", "AP2").size() == 1);
        assertEquals("北门岗亭", model.getTaskPoint("A1", "AP1").getPointName());
        // A list built after the sync shows AF-0001 and no longer AF-001, so the download replaced
        // the seeded task rather than adding to it.
        root = Robolectric.buildActivity(SecureActivity.class, new Intent()).setup().get().getWindow().getDecorView();
        assertNotNull(find(root, "AF-0001"));
        assertEquals(null, find(root, "AF-001"));
        allAnswered(backend);
    }

    @Test
    public void aGroupOfATaskIsDownloadedOnItsOwn() throws Exception {
        // Cleared again so that A2, which carries two groups, is the only task on the list.
        model.deleteAll();
        model.saveInspectionPlanList(json("[{TaskId:A2,TaskNO:AF-002,PlanName:园区巡更,BeginTime:'2024-01-01 08:00',EndTime:'2099-12-31 18:00',"
                + "Group:[{GroupId:G1,GroupName:一号岗},{GroupId:G2,GroupName:二号岗}]}]", new TypeToken<List<SecureBean>>() {}.getType()));
        SecureActivity list = Robolectric.buildActivity(SecureActivity.class, new Intent()).setup().get();
        View root = list.getWindow().getDecorView();
        // A task with groups does not open before one of its groups is downloaded, and the toast
        // says so.
        tap(root, "园区巡更");
        assertEquals("请先下载分组", toast());
        // Choosing 一号岗 and confirming starts GroupDownLoadActivity for G1 instead of opening the
        // task.
        tap(root, "一号岗");
        tapInDialog("确定");
        Intent group = OfflinePatrolBackend.awaitStarted(list);
        assertEquals("tw.pelrolio.android.ui.download.GroupDownLoadActivity", group.getComponent().getClassName());
        assertEquals("G1", group.getStringExtra("mGroupId"));
        // A2 has no points in the store, so this count of 2 does not come from local rows. The
        // statistics request for A2 and G1 is checked next.
        assertEquals(2, group.getSerializableExtra("mGroupCount", GroupCountBean.class).getPointCount());
        assertTrue(backend.last("ComprehensiveInspectionSafeManage_bl_GetGroupTaskPointStatistics").params
                .get("Attribute").contains("<TaskId>A2</TaskId><GroupId>G1</GroupId>"));
    }

    @Test
    public void scannedPointHasAStandardFailedWithAPhoto() throws Exception {
        // The task downloaded from the stand-in is the one checked.
        downloadTasks(Robolectric.buildActivity(SecureActivity.class, new Intent()).setup().get(), "下载巡更任务");
        // The ids used below are AP1 and AP2 because the download replaced the seed.
        SyncTestSupport.await(() -> model.loadStandardList("A1", "AP2").size() == 1);
        SecureDetailActivity detail = openTask();
        // The scan icon sits on the fragment that lists unchecked points.
        fragment(detail, SecureUnPointFragment.class).getView().findViewById(R.id.iv_scan).performClick();
        // Hands AP1 to the detail screen as a scan result, which must be accepted.
        scan(detail, "AP1");
        assertEquals("扫描成功", toast());
        // The point screen is built from the intent the scan started, so it gets the same extras.
        SecureObjectActivity object = Robolectric.buildActivity(SecureObjectActivity.class, started(detail)).setup().get();
        View standards = fragment(object, SecureObjectFragment.class).getView();
        // Selecting 门窗完好 and pressing unqualified writes 不合格 into AP1's first standard only. AP2's
        // standard stays null, so the result is tied to its own point.
        tap(standards, "门窗完好");
        standards.findViewById(R.id.btn_unqualified).performClick();
        assertEquals("不合格", model.loadStandardList("A1", "AP1").get(0).getTaskResult());
        assertEquals(null, model.loadStandardList("A1", "AP2").get(0).getTaskResult());
        // The picture button asks for the kind of photo. Choosing 问题图片 stores a file that
        // hasErrorFile then finds for AP1.
        standards.findViewById(R.id.btn_picture).performClick();
        tapInDialog("问题图片");
        takePhoto(object);
        assertEquals("添加成功", toast());
        assertTrue(model.hasErrorFile("A1", "AP1"));
        // Plan state is 1 once checking has started. Completing the task moves it to 2, as
        // pointAndTaskAreCompletedThenUploaded shows.
        assertEquals(1, model.getPlanState("A1"));
    }

    @Test
    public void incidentReportedFromAPointIsKeptOnIt() {
        scanned();
        // S1 is failed directly in the store. Its ObjName and CheckStandard come back, joined by a
        // dash, in PlanContent below.
        SecureStandard failed = model.loadStandardList("A1", "P1").get(0);
        failed.setTaskResult("不合格");
        model.updateTaskStandard(failed);
        SecureObjectActivity object = openPoint();
        fragment(object, SecureIncidentFragment.class).getView().findViewById(R.id.btn_add_incident).performClick();
        // report(object, "I1") gives back the request the screen started, after which incident I1
        // is stored on P1.
        Intent request = report(object, "I1");
        assertEquals("安全巡更", request.getStringExtra("mTitle"));
        assertEquals("P1", request.getStringExtra("mPointId"));
        assertTrue(request.getStringExtra("PlanContent").contains("门岗-人员在岗"));
        assertEquals("I1", model.loadInspectionPlanIncidentList("A1", "P1").get(0).getIncidentID());
        // patrolled(true) and patrolled(false) in the later tests show that completing a point
        // with a failed standard depends on such an incident.
        assertTrue(model.isIncident("A1", "P1"));
    }

    @Test
    public void aRecordingThatCannotBeSavedIsReported() throws Exception {
        scanned();
        SecureObjectActivity object = openPoint();
        fragment(object, SecureCameraFragment.class).getView().findViewById(R.id.ll_camera).performClick();
        tapInDialog("问题视频");
        // An empty Intent carries no video, so saving fails. The toast appears asynchronously,
        // hence the wait instead of a direct assert.
        answer(object, new Intent());
        SyncTestSupport.await(() -> "视频保存失败,请重试".equals(toast()));
    }

    @Test
    public void pointAndTaskAreCompletedThenUploaded() throws Exception {
        scanned();
        // P1 ends with S1 failed, a problem photo and incident I1, the state in which completing
        // it is accepted.
        patrolled(true);
        SecureObjectActivity object = openPoint();
        tap(object.getWindow().getDecorView(), "完成");
        tapInDialog("确定");
        // Point state 1 marks the point as done.
        assertEquals(1, model.getTaskPoint("A1", "P1").getPointState());

        SecureDetailActivity detail = openTask();
        tap(detail.getWindow().getDecorView(), "完成任务");
        tapInDialog("确定");
        assertEquals("计划已完成，请及时上传", toast());
        // Plan state 2 marks the task as finished and waiting for upload.
        assertEquals(2, model.getPlanState("A1"));

        SecureActivity list = Robolectric.buildActivity(SecureActivity.class, new Intent()).setup().get();
        UploadNewActivity upload = uploadTasks(list, "上传巡更任务");
        assertEquals("安全巡更", upload.getIntent().getStringExtra("mTypeName"));
        uploadedFlaggedPoint(backend, "ComprehensiveInspectionSafeManage_bl_UploadTaskData", "A1");
    }

    @Test
    public void aTaskIsTransferredToAnotherPerson() throws Exception {
        SecureActivity list = Robolectric.buildActivity(SecureActivity.class, new Intent()).setup().get();
        // The transfer entry carries the TaskUserName from the seed.
        tap(list.getWindow().getDecorView(), "（任务转移）张三");
        UpdateDutyActivity duty = Robolectric.buildActivity(UpdateDutyActivity.class, started(list)).setup().get();
        View root = duty.getWindow().getDecorView();
        assertNotNull(find(root, "AF-001"));
        // Submit checks the reason first and the new owner second. Each missing item stops the
        // submit with its own toast.
        tap(root, "提交");
        assertEquals("请输入申请原因", toast());
        ((android.widget.EditText) root.findViewById(R.id.et_reason)).setText("调班");
        tap(root, "提交");
        assertEquals("请选择新责任人", toast());
        tap(root, "请选择新责任人");
        // Picks 李四 from the list that the screen fetched through GetTaskTransferUsers for A1.
        OfflinePatrolBackend.choose("李四");
        assertNotNull(find(root, "李四"));
        tap(root, "提交");
        OfflinePatrolBackend.awaitRequest(backend, "ComprehensiveInspectionManageWorkflow_bl_ChangeTaskUser");
        String sent = backend.last("ComprehensiveInspectionManageWorkflow_bl_ChangeTaskUser").params.get("Attribute");
        // The request names the new owner by code, so choosing 李四 sends U0002.
        assertTrue(sent.contains("<TaskType>安全巡更</TaskType><TaskId>A1</TaskId><Reason>调班</Reason><NewUserCode>U0002</NewUserCode>"));
        assertTrue(backend.last("UserManage_bl_GetTaskTransferUsers").params.get("Attribute").contains("<TaskId>A1</TaskId>"));
        assertEquals("任务转移成功", toast());
    }

    @Test
    public void scanAndCompletionRulesRefuse() {
        // A3 and its point P9 are added beside A1. The detail screen opened next is still A1's, so
        // P9 is not one of its points.
        model.saveInspectionPlanList(json("[{TaskId:A3,TaskNO:AF-003,PlanName:白班巡更,EndTime:'2099-12-31 18:00'}]",
                new TypeToken<List<SecureBean>>() {}.getType()));
        model.savePointList(json("[{TaskId:A3,TpId:TP9,PointId:P9,PointName:南门}]", new TypeToken<List<SecurePoint>>() {}.getType()));
        SecureDetailActivity detail = openTask();
        fragment(detail, SecureUnPointFragment.class).getView().findViewById(R.id.iv_scan).performClick();
        scan(detail, "P9");
        // The scan is refused with this toast.
        assertEquals("扫描失败,请检查是否已到达对应的点位或是否逾期", toast());
        tap(detail.getWindow().getDecorView(), "完成任务");
        tapInDialog("确定");
        // P1 is must-check and not yet scanned at this point, so completing the task is refused.
        assertEquals("还有必查点位没有操作完成！", toast());

        scanned();
        // S1 fails but no incident is reported.
        patrolled(false);
        SecureObjectActivity object = openPoint();
        tap(object.getWindow().getDecorView(), "完成");
        assertEquals("有不合格项，请报事", toast());
        // The refused completion leaves P1's state below 1.
        assertFalse(model.getTaskPoint("A1", "P1").getPointState() == 1);
    }

    @Test
    public void aTaskWithOneGroupShowsItsPointTotals() {
        model.saveInspectionPlanList(json("[{TaskId:A4,PlanName:单岗巡更,EndTime:'2099-12-31 18:00',"
                + "Group:[{GroupId:G1,GroupName:一号岗}]}]", new TypeToken<List<SecureBean>>() {}.getType()));
        model.savePointList(json("[{TaskId:A4,PointId:Q1,PointName:东门,GroupId:G1,IsMustCheck:1},"
                + "{TaskId:A4,PointId:Q2,PointName:西门,GroupId:G1}]", new TypeToken<List<SecurePoint>>() {}.getType()));
        // Opens A4, the task with a single group, without the mIsScan extra. Its detail screen
        // shows the totals line at once, with no group download asked for.
        SecureDetailActivity detail = Robolectric.buildActivity(SecureDetailActivity.class,
                new Intent().putExtra(SecureDetailActivity.mTaskId, "A4")).setup().get();
        assertNotNull(find(detail.getWindow().getDecorView(), "已查0/应查0/总数1"));
    }

    /**
     * Opens task A1's detail screen with mIsScan set to true.
     */
    private SecureDetailActivity openTask() {
        return Robolectric.buildActivity(SecureDetailActivity.class,
                new Intent().putExtra(SecureDetailActivity.mTaskId, "A1").putExtra(SecureDetailActivity.mIsScan, true)).setup().get();
    }

    /**
     * Marks P1 as scanned at a fixed time by user U0001, skipping the scanner flow so that later
     * steps can be tested on their own.
     */
    private void scanned() {
        model.updateInspectionPlanPointScan("A1", "P1", "2024-05-06 07:00:00", "U0001", "张三");
    }

    /** S1 failed with a problem photo, S2 passed, and with an incident when asked. */
    private void patrolled(boolean withIncident) {
        // updateTaskStandard takes one standard, so each of the two changes is written separately.
        List<SecureStandard> standards = model.loadStandardList("A1", "P1");
        standards.get(0).setTaskResult("不合格");
        standards.get(1).setTaskResult("合格");
        model.updateTaskStandard(standards.get(0));
        model.updateTaskStandard(standards.get(1));
        // Adds a 问题图片 file on P1, as the camera flow would.
        model.addInspectionPlanFile("问题图片", "A1", "P1", "/sdcard/p1.jpg", "2024-05-06 07:08:09");
        if (withIncident) {
            // Only TaskId, PointId and IncidentID are set, which is all the lookups by task and
            // point need.
            SecureIncident incident = new SecureIncident();
            incident.setTaskId("A1");
            incident.setPointId("P1");
            incident.setIncidentID("I1");
            model.saveInspectionPlanIncidentBean(incident);
        }
    }

    /** The point screen as the point list opens it. */
    private SecureObjectActivity openPoint() {
        // The bean is read from the store at this moment, so it carries whatever scan state
        // scanned() wrote.
        return Robolectric.buildActivity(SecureObjectActivity.class, new Intent()
                .putExtra(SecureObjectActivity.mSecurePointBean, model.getTaskPoint("A1", "P1"))
                .putExtra(SecureObjectActivity.mIsScan, true)).setup().get();
    }
}
