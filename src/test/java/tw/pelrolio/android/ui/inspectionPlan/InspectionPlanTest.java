/*
 * Runs the 品质核查 inspection flow under Robolectric with a tall screen qualifier, against a
 * BackendStandIn that signIn starts in the temporary store and an InspectionPlanModel whose tables
 * are emptied before and after each test. Planned tasks either come through the list's download
 * screen or are written straight into the model by download(), from the TASK, POINTS and STANDARDS
 * templates, with the end date and incident flag filled in per test. Screens are built from
 * intents like those the app starts, and taps, scans, photos and results are driven through
 * InspectionTestSupport and PatrolTestSupport. Outcomes are checked in the model, in toasts and in
 * the Attribute of the requests the backend recorded. Temporary and history tasks are never put
 * into the model by these tests; they come from backend answers.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.ui.inspectionPlan.InspectionTestSupport.*;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppDirs;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.PatrolTestSupport;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.inspectionPlan.fragment.PlanCameraFragment;
import tw.pelrolio.android.ui.inspectionPlan.fragment.lightsPotFragment;
import tw.pelrolio.android.view.BadgeView;
import tw.pelrolio.backend.BackendStandIn;

/** 品质核查: download and list, scan and check a downloaded point, upload, report from a point, complete the task, its report; temporary tasks and history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class InspectionPlanTest {
    /** What the download of plan T1 stores: must-check point P1 with two standards, spot point P2. */
    private static final String TASK = "[{TaskId:T1,TaskNO:N-001,PlanName:一号核查计划,BeginTime:'2024-01-01 08:00',"
            + "EndTime:'%s 18:00',PointNum:2,MustCheckPointNum:1,OtherPointPercentage:0,ShouldCheck:'1',TaskPointIsScan:1,"
            + "ProblemPointIsPhotograph:1,ProblemPointIsIncident:%d,IsScore:1,HasBasics:1}]";
    /**
     * P1 is the must-check point, and its RegionalID 5 comes back as the report's RegionalID
     * extra; P2 has no IsMustCheck and sorts second.
     */
    private static final String POINTS = "[{TaskId:T1,TpId:TP1,PointId:P1,PointName:东门岗亭,Addr:东门,IsMustCheck:1,Sort:1,"
            + "RegionalID:5,RegionalPlace:东门},{TaskId:T1,TpId:TP2,PointId:P2,PointName:西门,Addr:西门,Sort:2}]";
    /**
     * S1 and S2 belong to P1 in Sort order, so result(0) reads S1 and result(1) reads S2. S3 is
     * P2's only standard, and only S1 has a StandardId, SD1.
     */
    private static final String STANDARDS = "[{TsId:S1,TaskId:T1,PointId:P1,TpId:TP1,ObjId:O1,ObjName:岗亭,StandardId:SD1,CheckStandard:玻璃完好,"
            + "ProfessionalName:基础类,OccupiedScore:2,Sort:1},{TsId:S2,TaskId:T1,PointId:P1,TpId:TP1,ObjId:O1,ObjName:岗亭,"
            + "CheckStandard:地面整洁,ProfessionalName:基础类,OccupiedScore:3,Sort:2},{TsId:S3,TaskId:T1,PointId:P2,TpId:TP2,"
            + "ObjId:O2,ObjName:门口,CheckStandard:无杂物,ProfessionalName:基础类,OccupiedScore:1,Sort:1}]";

    @Rule
    public TemporaryFolder store = new TemporaryFolder();
    private BackendStandIn backend;
    private InspectionPlanModel model;

    @Before
    public void setUp() throws Exception {
        backend = signIn(store.getRoot());
        model = new InspectionPlanModel();
        // Clearing the model at both ends keeps tasks, points and standards from another test out
        // of this one.
        model.deleteAll();
    }

    @After
    public void tearDown() {
        model.deleteAll();
        BackendTestSupport.stop(backend);
    }

    private void download(String endDate, int incidentRequired) {
        // String.format puts the date into EndTime's %s and the flag into ProblemPointIsIncident's
        // %d. For example, download("2020-01-01", 0) gives an end of 2020-01-01 18:00, already
        // past, with no incident required. Gson's lenient reading accepts the unquoted keys and
        // values.
        model.saveInspectionPlanList(new Gson().<List<TaskBean>>fromJson(String.format(TASK, endDate, incidentRequired),
                new TypeToken<List<TaskBean>>() {}.getType()));
        model.saveTaskPointList(new Gson().<List<TaskPoint>>fromJson(POINTS, new TypeToken<List<TaskPoint>>() {}.getType()));
        model.saveTaskStandard(new Gson().<List<TaskStandard>>fromJson(STANDARDS, new TypeToken<List<TaskStandard>>() {}.getType()));
    }

    /** The plan's detail as a tap on its card in the planned tab opens it. */
    private InspectionPlanDetailActivity openDetail(int tab) {
        // The extras are read from the stored task, as the list card passes them. Callers use tab
        // 0 for the point list with its scan button, tab 1 for 完成任务, and tab 2 for the task's
        // report.
        TaskBean task = model.getInspectionPlanBean("T1");
        InspectionPlanDetailActivity detail = Robolectric.buildActivity(InspectionPlanDetailActivity.class, new Intent()
                .putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id, "T1")
                .putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_Plan_other_rate, task.getOtherPointPercentage())
                .putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_Plan_must_num, task.getMustCheckPointNum())
                .putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_Plan_did_must_num, task.getDidMustCheckPointNum())
                .putExtra(InspectionPlanDetailActivity.param_inspection_plan_is_temporary, false)
                .putExtra(InspectionPlanDetailActivity.param_inspection_plan_is_history, false)
                .putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_Plan_should_scan, true)
                .putExtra(InspectionPlanDetailActivity.IsScore, true)).setup().get();
        ((TabLayout) detail.findViewById(R.id.m_tab_layout)).getTabAt(tab).select();
        return detail;
    }

    /** The point's screen as the uncompleted-points list opens it after a scan. */
    private InspectionObjectActivity openPoint() {
        // The scan is marked as done and the point itself is passed as read from the model, as
        // after a successful scan in the list.
        return Robolectric.buildActivity(InspectionObjectActivity.class, new Intent()
                .putExtra(InspectionObjectActivity.param_inspection_plan_task_id, "T1")
                .putExtra(InspectionObjectActivity.param_inspection_plan_point_id, "P1")
                .putExtra(InspectionObjectActivity.param_inspection_plan_is_temporary, false)
                .putExtra(InspectionObjectActivity.param_inspection_plan_is_scan, true)
                .putExtra(InspectionObjectActivity.param_inspection_plan_point, model.getTaskPoint("T1", "P1"))
                .putExtra(InspectionObjectActivity.IsScore, true)).setup().get();
    }

    /**
     * Writes a result straight onto P1's standard with that TsId, in place of a tap on 合格 or 不合格.
     */
    private void checked(String tsId, String result) {
        for (TaskStandard standard : model.loadStandardList("T1", "P1")) {
            if (standard.getTsId().equals(tsId)) {
                standard.setTaskResult(result);
                model.updateTaskStandard(standard);
            }
        }
    }

    private String result(int index) {
        // The index follows loadStandardList's order; with STANDARDS as above, 0 is S1 and 1 is
        // S2.
        return model.loadStandardList("T1", "P1").get(index).getTaskResult();
    }

    /** The list's 下载/上传 → 下载任务 runs the download of 品质核查 against the stand-in until its standards are stored. */
    private ActivityController<InspectionPlanActivity> downloadFromList() throws Exception {
        // The empty list shows the download prompt, and 下载任务 starts DownloadNewActivity, which is
        // then built directly from the started intent.
        ActivityController<InspectionPlanActivity> controller = Robolectric.buildActivity(InspectionPlanActivity.class, new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup();
        View root = controller.get().getWindow().getDecorView();
        assertNotNull(find(root, "请点击右上角下载任务"));
        tap(root, "下载/上传");
        tapInDialog("下载任务");
        Intent intent = started(controller.get());
        assertEquals("品质核查", intent.getStringExtra("mTypeName"));
        Robolectric.buildActivity(DownloadNewActivity.class, intent).setup();
        // The download request names the task type the list passed in mTypeName.
        assertTrue(awaitRequest(backend, "ComprehensiveInspectionManage_bl_DownloadTask_v3").params.get("Attribute").contains("品质核查"));
        // The wait ends once P2's standard list holds one entry, so the points and standards read
        // later are already stored.
        await(() -> model.loadStandardList("T1", "P2").size() == 1);
        return controller;
    }

    @Test
    public void downloadedPlansAreListed() throws Exception {
        ActivityController<InspectionPlanActivity> controller = downloadFromList();
        View root = controller.get().getWindow().getDecorView();
        assertEquals("东门岗亭", model.getTaskPoint("T1", "P1").getPointName());
        // The download ran in another activity, so the list goes through pause and resume before
        // the new plan is looked for.
        controller.pause().resume();
        assertNotNull(find(root, "一号核查计划"));
        assertNotNull(find(root, "N-001"));

        // A plan completed here waits for upload, and the next download is refused until then.
        model.isUpdatePlanBean("T1");
        tap(root, "下载/上传");
        tapInDialog("下载任务");
        awaitToast("存在需要上传的离线任务,请先上传");
        // No activity is started after the refusal, so the download screen does not open while an
        // upload is pending.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void temporaryTasksAreListedAndCreatedFromTheirTab() throws Exception {
        InspectionPlanActivity list = Robolectric.buildActivity(InspectionPlanActivity.class, new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        ((TabLayout) list.findViewById(R.id.my_tab)).getTabAt(1).select();
        // Selecting tab 1 is enough to fetch temporary tasks; the request asks for type 品质核查 and
        // source 临时任务.
        assertTrue(awaitRequest(backend, "ComprehensiveInspectionManage_bl_DownloadTask_v2").params.get("Attribute")
                .contains("<TaskType>品质核查</TaskType><TaskSource>临时任务</TaskSource>"));
        View root = list.getWindow().getDecorView();
        awaitShown(root, "一号项目-项目级-李四-临时任务");
        assertNotNull(find(root, "任务未开始"));
        tap(root, "删除");
        // 删除 on the row sends RemoveTask with that task's id, TT1.
        assertTrue(awaitRequest(backend, "ComprehensiveInspectionManage_bl_RemoveTask").params.get("Attribute").contains("<TaskID>TT1</TaskID>"));
        awaitToast("删除成功");
        tap(root, "创建任务");
        // 创建任务 only starts AddInspectionActivity, compared here by class name.
        assertEquals("tw.pelrolio.android.ui.inspectionPlan.temporary.AddInspectionActivity",
                started(list).getComponent().getClassName());
    }

    @Test
    public void temporaryTaskShowsTheServersPointsAddsMoreAndChecksOne() throws Exception {
        // What a tap on a card of the temporary tab puts (mode 1, no scan asked).
        InspectionPlanDetailActivity detail = Robolectric.buildActivity(InspectionPlanDetailActivity.class, new Intent()
                .putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id, "TT1")
                .putExtra(InspectionPlanDetailActivity.param_inspection_plan_is_temporary, true)
                .putExtra(InspectionPlanDetailActivity.param_inspection_plan_is_history, false)
                .putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_Plan_should_scan, false)
                .putExtra(InspectionPlanDetailActivity.IsScore, false)).setup().get();
        View root = detail.getWindow().getDecorView();
        awaitShown(root, "南门");
        assertNotNull(find(root, "北门"));
        // The counter reads 0 checked, 1 to check and 2 in total for the task's points.
        awaitShown(root, "已查0/应查1/总数2");
        assertTrue(backend.last("ComprehensiveInspectionManage_bl_GetTaskPoints").params.get("Attribute").contains("<TaskID>TT1</TaskID>"));
        tap(root, "添加点位");
        Intent inquiry = started(detail);
        assertEquals("tw.pelrolio.android.ui.inspectionPlan.SelectInquiryActivity", inquiry.getComponent().getClassName());
        assertEquals("TT1", inquiry.getStringExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id));
        // The last counts request is kept so that the wait after the removal can tell when a new
        // one has been recorded.
        BackendStandIn.Request counted = backend.last("ComprehensiveInspectionManage_bl_GetTaskPointExecutionInfo");
        tap(root, "删除");
        assertTrue(awaitRequest(backend, "ComprehensiveInspectionManage_bl_RemoveTaskPoint").params.get("Attribute").contains("<TpId>TTP7</TpId>"));
        awaitToast("删除成功");
        // The counts fetched again after the removal put one badge on each tab in place of the earlier ones: 2 unchecked, none at 0.
        await(() -> backend.last("ComprehensiveInspectionManage_bl_GetTaskPointExecutionInfo") != counted);
        awaitRequest(backend, "ComprehensiveInspectionManage_bl_GetTaskPointExecutionInfo");
        assertEquals(Arrays.asList("2"), badges(detail.findViewById(R.id.tv_badge_1)));
        assertEquals(Arrays.asList("hidden"), badges(detail.findViewById(R.id.tv_badge_2)));

        // A point of it is scanned and checked online: its standards and files come from the server, the results,
        // the removal of a file and the completion go back, and a requirement is typed from the server's problem types.
        detail.findViewById(R.id.scan_button).performClick();
        // Scanning code P7 matches the temporary point whose TpId, TTP7, the PointScan request
        // carries.
        scan(detail, "P7");
        assertTrue(awaitRequest(backend, "ComprehensiveInspectionManage_bl_PointScan").params.get("Attribute").contains("<TpId>TTP7</TpId>"));
        awaitToast("扫描成功");
        // The photo listed on its 附件 tab, taken earlier by the signed-in account, is kept by the server.
        PatrolTestSupport.photo(backend.upload("point.jpg"));
        // The point screen is built from the intent the detail started after the scan.
        InspectionObjectActivity object = Robolectric.buildActivity(InspectionObjectActivity.class, started(detail)).setup().get();
        View point = object.getWindow().getDecorView();
        tap(awaitShown(point, "地面无积水"), "地面无积水");
        // The last standards request is kept so that the reload after the save can be detected.
        BackendStandIn.Request shown = backend.last("ComprehensiveInspectionManage_bl_GetTaskPointStandard");
        tap(point, "合格");
        // With one standard selected, 合格 saves it alone through SaveTaskStandardCheckResult with
        // result 1.
        assertTrue(awaitRequest(backend, "ComprehensiveInspectionManage_bl_SaveTaskStandardCheckResult").params.get("Attribute")
                .contains("<TpId>TTP7</TpId><TsId>TS7</TsId><StandardResult>1</StandardResult>"));
        await(() -> backend.last("ComprehensiveInspectionManage_bl_GetTaskPointStandard") != shown);
        awaitRequest(backend, "ComprehensiveInspectionManage_bl_GetTaskPointStandard");
        tap(point, "地面无积水");
        tap(point, "路灯完好");
        // Resetting the toasts keeps an earlier toast from ending the wait for 保存成功.
        ShadowToast.reset();
        tap(point, "不合格");
        // Both standards selected after the reload, TS7 and TS8, go in one batch with
        // StandardResult 0 and an empty RiskLevel, as HTML-escaped JSON inside Data.
        assertTrue(awaitRequest(backend, "ComprehensiveInspectionManage_bl_SaveTaskStandardCheckResultBatch").params.get("Attribute")
                .contains("<TpId>TTP7</TpId><Data>[{&quot;TsId&quot;:&quot;TS7&quot;,&quot;StandardResult&quot;:&quot;0&quot;,&quot;RiskLevel&quot;:&quot;&quot;},"
                        + "{&quot;TsId&quot;:&quot;TS8&quot;,&quot;StandardResult&quot;:&quot;0&quot;,&quot;RiskLevel&quot;:&quot;&quot;}]</Data>"));
        awaitToast("保存成功");

        tap(point, "附件");
        View files = PatrolTestSupport.fragment(object, PlanCameraFragment.class).getView();
        // The delete icon exists only once the file list has loaded, so the wait checks both that
        // it is present and that it is shown.
        await(() -> files.findViewById(R.id.iv_del) != null && files.findViewById(R.id.iv_del).isShown());
        files.findViewById(R.id.iv_del).performClick();
        assertTrue(awaitRequest(backend, "ComprehensiveInspectionManage_bl_RemoveTaskPointFile").params.get("Attribute").contains("<FileId>TF7</FileId>"));
        awaitToast("删除成功");
        tap(point, "亮点建议");
        PatrolTestSupport.fragment(object, lightsPotFragment.class).getView().findViewById(R.id.tv_add).performClick();
        // tv_add in the 亮点建议 fragment starts RequestActivity, which is built here from that
        // intent.
        RequestActivity request = Robolectric.buildActivity(RequestActivity.class, started(object)).setup().get();
        request.findViewById(R.id.tv_type).performClick();
        awaitRequest(backend, "ComprehensiveInspectionManage_bl_GetProblemType");
        // The type list is offered after GetProblemType answers, and choose picks 设施设备 from it.
        choose("设施设备");
        assertEquals("设施设备", ((TextView) request.findViewById(R.id.tv_type)).getText().toString());
        tap(point, "完成");
        awaitToast("点位已完成");
        ((TabLayout) detail.findViewById(R.id.m_tab_layout)).getTabAt(1).select();
        tap(root, "完成任务");
        awaitToast("任务已完成");
        PatrolTestSupport.allAnswered(backend);
    }

    /** Each badge beside the target: its number if shown, else "hidden". */
    private static List<String> badges(View target) {
        // Badges are looked for among the target's siblings, not its children. A badge that is not
        // VISIBLE is recorded as hidden, so any list longer than one entry shows a badge left
        // behind.
        List<String> badges = new ArrayList<>();
        ViewGroup parent = (ViewGroup) target.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof BadgeView) {
                badges.add(parent.getChildAt(i).getVisibility() == View.VISIBLE ? ((BadgeView) parent.getChildAt(i)).getText().toString() : "hidden");
            }
        }
        return badges;
    }

    @Test
    public void historyTasksAreSearched() throws Exception {
        InspectionPlanActivity list = Robolectric.buildActivity(InspectionPlanActivity.class, new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        ((TabLayout) list.findViewById(R.id.my_tab)).getTabAt(2).select();
        tap(list.getWindow().getDecorView(), "查询");
        // History is searched by tapping 查询 on tab 2, and the request carries the task type.
        assertTrue(awaitRequest(backend, "ComprehensiveInspectionManage_bl_GetHistoryTask").params.get("Attribute").contains("<TaskType>品质核查</TaskType>"));
        awaitShown(list.getWindow().getDecorView(), "上月核查计划");
    }

    /** Every history page loaded is shown again on coming back from another tab. */
    @Test
    public void historyPagesStayAfterAnotherTab() throws Exception {
        BackendTestSupport.stop(backend);
        File data = BackendTestSupport.copyOfData(store.newFolder());
        String row = "{\\\"TaskId\\\":\\\"H1\\\",\\\"PlanName\\\":\\\"上月核查计划\\\"}";
        // The history answer is rewritten to ten copies of one row inside an escaped JSON array
        // string, so each page returns ten rows and a second page can follow.
        Files.write(new File(data, "ComprehensiveInspectionManage_bl_GetHistoryTask.json").toPath(), ("{\"Result\":true,\"data\":\"["
                + String.join(",", Collections.nCopies(10, row)) + "]\"}").getBytes(StandardCharsets.UTF_8));
        backend = BackendTestSupport.startOnAppThreads(data, store.newFolder());
        InspectionPlanActivity list = Robolectric.buildActivity(InspectionPlanActivity.class, new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        TabLayout tabs = list.findViewById(R.id.my_tab);
        RecyclerView rows = list.findViewById(R.id.rv_main);
        tabs.getTabAt(2).select();
        tap(list.getWindow().getDecorView(), "查询");
        await(() -> rows.getAdapter().getItemCount() == 10);
        // Scrolling to the last of the ten rows and then dragging upward on the refresh view from
        // y 800 to y 100 asks for the next page, and the same ten rows arriving again give 20.
        rows.scrollToPosition(9);
        idle();
        View refresh = list.findViewById(R.id.refresh);
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 800, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 100, 0));
        await(() -> rows.getAdapter().getItemCount() == 20);
        tabs.getTabAt(0).select();
        tabs.getTabAt(2).select();
        // After leaving for tab 0 and returning, both pages, 20 rows, are still there rather than
        // only the first.
        assertEquals(20, rows.getAdapter().getItemCount());
    }

    @Test
    public void scannedPointIsCheckedWithAPhotoAndCompleted() throws Exception {
        // The download goes through the list so that the later upload runs from the same list
        // activity.
        InspectionPlanActivity list = downloadFromList().get();
        InspectionPlanDetailActivity detail = openDetail(0);
        assertNotNull(find(detail.getWindow().getDecorView(), "东门岗亭"));
        detail.findViewById(R.id.scan_button).performClick();
        scan(detail, "P1");
        awaitToast("扫描成功");
        // The scan stores the signed-in user's code on the point and moves the plan from state 0
        // to 1.
        assertEquals("U0001", model.getTaskPoint("T1", "P1").getDidUserCode());
        assertEquals(1, model.getPlanState("T1"));
        Intent intent = started(detail);
        assertEquals("P1", intent.getStringExtra(InspectionObjectActivity.param_inspection_plan_point_id));

        InspectionObjectActivity object = Robolectric.buildActivity(InspectionObjectActivity.class, intent).setup().get();
        View root = object.getWindow().getDecorView();
        tap(root, "玻璃完好");
        tap(root, "合格");
        tap(root, "地面整洁");
        tap(root, "不合格");
        // The model stores 正常 for S1 and 不正常 for S2, in Sort order.
        assertEquals("正常", result(0));
        assertEquals("不正常", result(1));
        tap(root, "完成");
        // TASK sets ProblemPointIsPhotograph to 1, so the failed S2 with no problem photo stops
        // completion.
        awaitToast("有不合格项，请拍照");

        tap(root, "拍照");
        tapInDialog("问题图片");
        // The camera choice sits in a popup window, which is read from the application's shadow.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_to_camera).performClick();
        takePhoto(object, new File(AppDirs.getCameraDir(), "image.jpg"));
        awaitToast("添加成功");
        assertTrue(model.hasErrorFile("T1", "P1"));
        tap(root, "完成");
        // A second 完成 now asks for confirmation, and after 确定 the point is at state 1 and the
        // screen finishes.
        tapInDialog("确定");
        assertEquals(1, model.getPointState("T1", "P1"));
        assertTrue(object.isFinishing());

        // The task completed here goes up through the list's upload.
        tap(openDetail(1).getWindow().getDecorView(), "完成任务");
        // Completing from tab 1 leaves the task waiting for the list's upload, not sent at once.
        awaitToast("计划已完成，请及时上传");
        PatrolTestSupport.uploadTasks(list, "上传任务");
        // In the uploaded JSON the first point's second standard is S2, so standards go up in
        // their stored order.
        assertEquals("S2", PatrolTestSupport.uploaded(backend, "ComprehensiveInspectionManage_bl_UploadTaskData_v3")
                .getJSONArray("Points").getJSONObject(0).getJSONArray("Standards").getJSONObject(1).getString("TsId"));
        PatrolTestSupport.allAnswered(backend);
    }

    @Test
    public void incidentReportedFromAPointIsKeptOnIt() throws Exception {
        // Flag 1 requires a report for failed points. Scan, results and a problem photo are
        // written straight into the model, so only the missing report stops completion.
        download("2099-12-31", 1);
        model.updateInspectionPlanPointScan("T1", "P1", "2024-05-06 07:00:00", "U0001", "张三");
        checked("S1", "正常");
        checked("S2", "不正常");
        File photo = store.newFile("problem.jpg");
        model.addInspectionPlanFile("问题图片", "T1", "P1", photo.getPath(), "2024-05-06 07:01:00");
        InspectionObjectActivity object = openPoint();
        View root = object.getWindow().getDecorView();
        tap(root, "完成");
        awaitToast("有不合格项，请报事");

        object.findViewById(R.id.btn_add_incident).performClick();
        Intent report = shadowOf(object).peekNextStartedActivityForResult().intent;
        assertEquals("tw.pelrolio.android.ui.Report.ReportPublicActivity", report.getComponent().getClassName());
        // PlanContent lists only the failed S2, as object name and standard, numbered from 1.
        assertEquals("品质核查不合格点位：东门岗亭\n不合格项:\n1、岗亭-地面整洁 -不合格\n", report.getStringExtra("PlanContent"));
        assertEquals("品质核查", report.getStringExtra("mTitle"));
        assertEquals(photo.getPath(), report.getStringExtra("planFile"));
        assertEquals("P1", report.getStringExtra("mPointId"));
        // RegionalID comes from P1's RegionalID 5 in POINTS, and planFile is the problem photo's
        // path.
        assertEquals("5", report.getStringExtra("RegionalID"));
        PointIncident incident = new PointIncident();
        incident.setIncidentID("I1");
        incident.setIncidentNum("BS-I1");
        // The screen's result carries a PointIncident, which the screen stores against T1 and P1.
        answer(object, new Intent().putExtra("InspectionPlanIncidentBean", incident));
        assertEquals("I1", model.loadInspectionPlanIncidentList("T1", "P1").get(0).getIncidentID());

        tap(root, "完成");
        tapInDialog("确定");
        assertEquals(1, model.getPointState("T1", "P1"));
    }

    /** A point's saved report, saved again from 亮点建议 without choosing anyone, keeps its rectify and check people. */
    @Test
    public void reportSavedAgainKeepsItsPeople() throws Exception {
        BackendTestSupport.stop(backend);
        File data = BackendTestSupport.copyOfData(store.newFolder());
        // The point report answer gets rectification and acceptance people inserted after PR1, so
        // the fragment opens with them already filled in.
        BackendTestSupport.replaceInAnswer(data, "ComprehensiveInspectionManage_bl_GetPointReport.json", "\\\"PR1\\\"", "\\\"PR1\\\","
                + "RectificationPersonLiable:U0002,RectificationPersonLiableName:李四,AcceptanceResponsiblePerson:U0003,AcceptanceResponsiblePersonName:王五");
        backend = BackendTestSupport.startOnAppThreads(data, store.newFolder());
        download("2099-12-31", 0);
        InspectionObjectActivity object = openPoint();
        tap(object.getWindow().getDecorView(), "亮点建议");
        awaitShown(object.getWindow().getDecorView(), "李四");
        PatrolTestSupport.fragment(object, lightsPotFragment.class).getView().findViewById(R.id.bt_save).performClick();
        String report = awaitRequest(backend, "ComprehensiveInspectionManage_bl_SavePointReport").params.get("Attribute");
        // Saving without choosing anyone sends both kept codes, as HTML-escaped JSON inside the
        // Attribute.
        assertTrue(report, report.contains("{&quot;RectificationPersonLiable&quot;:&quot;U0002&quot;,&quot;AcceptanceResponsiblePerson&quot;:&quot;U0003&quot;}"));
    }

    @Test
    public void recordingWhoseCompressionFailsIsAttached() throws Exception {
        download("2099-12-31", 0);
        model.updateInspectionPlanPointScan("T1", "P1", "2024-05-06 07:00:00", "U0001", "张三");
        InspectionObjectActivity object = openPoint();
        tap(object.getWindow().getDecorView(), "录像");
        tapInDialog("正常视频");
        // The recording path is taken from the camera intent's EXTRA_OUTPUT; writing a photo there
        // and answering with no data sends the file through compression, which fails.
        Uri output = shadowOf(object).peekNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A photo, not a video, so the compression fails.
        File recording = PatrolTestSupport.photo(new File(AppDirs.getVideoDir() + output.getLastPathSegment()));
        answer(object, null);
        awaitToast("添加成功");
        // Even though compression failed, the file as written is attached to the point.
        assertEquals(recording.getPath(), model.loadPointFileList("T1", "P1").get(0).getFilePath());
    }

    @Test
    public void standardGuideOpensFromTheStandard() throws Exception {
        download("2099-12-31", 0);
        InspectionObjectActivity object = openPoint();
        // idle lets the standards show before the guide icon is tapped.
        idle();
        object.findViewById(R.id.im_guide).performClick();
        Intent intent = started(object);
        // The guide opens with SD1, the StandardId that only S1 has.
        assertEquals("SD1", intent.getStringExtra(InspectionObjectGuideActivity.StandardId));
        InspectionObjectGuideActivity guide = Robolectric.buildActivity(InspectionObjectGuideActivity.class, intent).setup().get();
        View root = guide.getWindow().getDecorView();
        assertTrue(awaitRequest(backend, "ComprehensiveInspectionManage_bl_GetStandardGuide").params.get("Attribute")
                .contains("<StandardId>SD1</StandardId>"));
        awaitShown(root, "BZ-001");
        assertNotNull(find(root, "目视检查玻璃有无裂痕"));
        assertNotNull(find(root, "品质核查"));
        assertNotNull(find(root, "检查指引.pdf"));
    }

    @Test
    public void completedTaskShowsItsCheckReport() throws Exception {
        download("2099-12-31", 0);
        model.updateInspectionPlanPointScan("T1", "P1", "2024-05-06 07:00:00", "U0001", "张三");
        model.updateInspectionPlanState("T1", 1);
        model.updateInspectionPlanStartTime("T1", "2024-05-06 07:00:00");
        // The task is made completable by hand: P1 scanned and completed, and the plan at state 1
        // with a start time; P2 stays open because it is not a must-check point.
        model.complete("T1", "P1");
        InspectionPlanDetailActivity detail = openDetail(1);
        tap(detail.getWindow().getDecorView(), "完成任务");
        awaitToast("计划已完成，请及时上传");
        // Completion moves the plan to state 2, and the detail screen then finishes.
        assertEquals(2, model.getPlanState("T1"));
        awaitFinish(detail);

        detail = openDetail(2);
        View root = detail.getWindow().getDecorView();
        assertTrue(awaitRequest(backend, "ComprehensiveInspectionManage_bl_GetTaskReport_v2").params.get("Attribute").contains("<TaskID>T1</TaskID>"));
        awaitShown(root, "亮点1：东门岗亭：岗亭整洁明亮");
        assertNotNull(find(root, "建议1：西门：增加指示牌"));
        assertNotNull(find(root, "要求1：东门岗亭：地面有污渍，整改人：李四，整改时限：2024-01-05"));
        EditText number = detail.findViewById(R.id.ed_num);
        assertEquals("HC-001", number.getText().toString());
        // The number is typed with spaces around it, and the request carries it trimmed as HC-002.
        number.setText(" HC-002 ");
        tap(root, "保存");
        assertTrue(awaitRequest(backend, "ComprehensiveInspectionManage_bl_SaveReportNumber").params.get("Attribute")
                .contains("<TaskID>T1</TaskID><ReportID>RP1</ReportID><ReportNumber>HC-002</ReportNumber>"));
        awaitToast("报告编号已保存");
    }

    @Test
    public void scanAndCompletionRulesRefuse() throws Exception {
        download("2099-12-31", 0);
        InspectionPlanDetailActivity detail = openDetail(0);
        tap(detail.getWindow().getDecorView(), "东门岗亭");
        // Before any scan, tapping a point is refused.
        awaitToast("请先扫描点位后才能进行操作");
        detail.findViewById(R.id.scan_button).performClick();
        scan(detail, "P9");
        // P9 matches no point in POINTS, so the scan fails.
        awaitToast("扫描失败,请检查是否已到达对应的点位或是否逾期");
        ((TabLayout) detail.findViewById(R.id.m_tab_layout)).getTabAt(1).select();
        tap(detail.getWindow().getDecorView(), "完成任务");
        awaitToast("还有必查点位没有操作完成！");
        // The must-check P1 is still undone, so completion is refused and the plan stays at state
        // 0.
        assertEquals(0, model.getPlanState("T1"));

        model.deleteAll();
        // The task is stored again with an end date in 2020, already past.
        download("2020-01-01", 0);
        detail = openDetail(0);
        detail.findViewById(R.id.scan_button).performClick();
        scan(detail, "P1");
        awaitToast("已逾期，请获取有效任务");
        // The overdue scan writes no DidTime onto the point.
        assertNull(model.getTaskPoint("T1", "P1").getDidTime());
    }

    /** The 扫码 of a point's row that reads a finished point's code, or no point's, says why it failed. */
    @Test
    public void rowScanOfAnotherCodeSaysWhyItFailed() throws Exception {
        download("2099-12-31", 0);
        model.complete("T1", "P2");
        InspectionPlanDetailActivity detail = openDetail(0);
        View row = find(detail.getWindow().getDecorView(), "东门岗亭");
        // Climbs from the name's view to the first ancestor that holds ll_scan, the row's own scan
        // button.
        while (row.findViewById(R.id.ll_scan) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.ll_scan).performClick();
        scan(detail, "P2");
        // P2 was completed through model.complete, so its code gives the finished message, while
        // P9 gives the message for a code matching no point.
        awaitToast("扫描失败,该点位任务已完成");
        row.findViewById(R.id.ll_scan).performClick();
        scan(detail, "P9");
        awaitToast("扫描失败,请检查是否到达对应的点位或是否逾期");
        assertNull(model.getTaskPoint("T1", "P1").getDidTime());
    }

    /** The track's tap on a planned point opens its screen with the task's and point's ids alone. */
    @Test
    public void plannedPointOpensFromItsIdsAlone() throws Exception {
        download("2099-12-31", 1);
        // With only the task and point ids passed, the point's name is found from the model by
        // those ids.
        InspectionObjectActivity object = Robolectric.buildActivity(InspectionObjectActivity.class, new Intent()
                .putExtra(InspectionObjectActivity.param_inspection_plan_task_id, "T1")
                .putExtra(InspectionObjectActivity.param_inspection_plan_point_id, "P1")).setup().get();
        assertNotNull(find(object.getWindow().getDecorView(), "东门岗亭"));
    }
}
