package tw.pelrolio.android.ui.Equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.ui.PatrolTestSupport.*;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.Equipment.Fragment.EquipmentPatrolDetailEquipmentFragment;
import tw.pelrolio.android.ui.Equipment.Fragment.SpaceLineFragment;
import tw.pelrolio.backend.BackendStandIn;

/** 设备巡检 / 设备维保 / 消防巡检: tasks per type, the room scan, an equipment's check items with a photo, the space lines and completion. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentPatrolTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The local task store; tests both seed it directly and read back what the screens saved.
     */
    private EquipmentTaskBeanModel model;
    private BackendStandIn backend;

    @Before
    public void download() throws Exception {
        // Also signs the test user in, so the screens below open as for a signed-in user.
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
        model = new EquipmentTaskBeanModel();
        // Clears the stored tasks of all three types, so the counts awaited below and the rows
        // listed come only from this test's download.
        model.deleteAll("1");
        model.deleteAll("2");
        model.deleteAll("3");
        // The list's download: the task list from the back end, then the pages of each task (its equipment, their lines, the space lines).
        downloadTasks(screen("1"), "下载设备任务");
        // The download is paged, so the wait is on the last stored pieces (2 space lines, 3 lines
        // of TE1, 1 equipment) rather than on the task list alone.
        await(() -> model.getSpaceLines("ET1", "TS1").size() == 2 && model.getLines("ET1", "TE1").size() == 3
                && model.getEquipmentBeanList("ET1").size() == 1);
    }

    @After
    public void stopBackend() {
        // Also resets the Rx plugins and restores the system proxy selector, leaving a handler
        // that prints late errors of requests still in flight.
        BackendTestSupport.stop(backend);
    }

    @Test
    public void downloadedTasksAreListedPerTypeAndTheDownloadOpensForTheType() throws Exception {
        EquipmentPatrolActivity patrol = list("1");
        View root = patrol.getWindow().getDecorView();
        assertNotNull(find(root, "SB-001"));
        // XF-001 belongs to type "3", so its absence shows the type "1" list is filtered by type.
        assertNull(find(root, "XF-001"));
        tap(root, "下载/上传");
        tapInDialog("下载设备任务");
        // Only the started intent is checked; the download screen itself is not run here.
        Intent download = started(patrol);
        assertEquals("tw.pelrolio.android.ui.download.DownloadNewActivity", download.getComponent().getClassName());
        assertEquals("设备巡检", download.getStringExtra("mTypeName"));

        EquipmentPatrolActivity maintenance = list("2");
        root = maintenance.getWindow().getDecorView();
        assertNotNull(find(root, "WB-001"));
        assertNull(find(root, "SB-001"));
        tap(root, "下载/上传");
        tapInDialog("下载设备任务");
        assertEquals("设备维保", started(maintenance).getStringExtra("mTypeName"));

        EquipmentPatrolActivity fire = list("3");
        root = fire.getWindow().getDecorView();
        assertNotNull(find(root, "XF-001"));
        assertNull(find(root, "SB-001"));
        tap(root, "下载/上传");
        // The fire type offers a differently worded download entry than the two equipment types.
        tapInDialog("下载消防任务");
        assertEquals("消防巡检", started(fire).getStringExtra("mTypeName"));
    }

    @Test
    public void scannedEquipmentIsCheckedWithAPhotoAndSaved() throws Exception {
        // The controller is kept so the test can pause and resume the detail screen after the
        // scan.
        ActivityController<EquipmentPatrolDetailActivity> opened = arrive();
        EquipmentPatrolDetailActivity detail = opened.get();
        // Selects the equipment page and the fragment whose isDone argument is false, the one
        // listing equipment still to check.
        EquipmentPatrolDetailEquipmentFragment equipments = equipmentPage(detail);
        tap(equipments.getView(), "扫码");
        scan(detail, "QR:E101");
        // Scanning the equipment's code first is what lets 登记 open the check screen below.
        assertEquals("已到达1号生活水泵,现在可以开始登记了", toast());
        // Back from the scanner the page reloads: the scanned equipment can now be registered.
        opened.pause().resume();
        // Lets the reload posted by the resume finish before 登记 is tapped.
        ShadowLooper.idleMainLooper();
        tap(equipments.getView(), "登记");
        Intent open = started(detail);
        // The default of true makes a missing extra fail the check.
        assertEquals(false, open.getBooleanExtra("isDone", true));
        // The intent 登记 started is used unchanged, so the check screen gets exactly the extras the
        // detail screen sent.
        EquipmentLineActivity line = Robolectric.buildActivity(EquipmentLineActivity.class, open).setup().get();
        View root = line.getWindow().getDecorView();

        // A pressure of 25 is outside 10..20: the conclusion turns to 不正常.
        tap(root, "10.0");
        // The value dialog's input field, where the measured value is typed.
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.et_content);
        input.setText("25");
        tapInDialog("确定");
        // 25 is above the upper bound 20, so the conclusion radio flips to 不正常 without being
        // tapped.
        assertTrue(((RadioButton) root.findViewById(R.id.rb_conclusion_false)).isChecked());
        ((EditText) root.findViewById(R.id.et_value)).setText("已记录");

        tap(root, "拍照");
        tapInDialog("问题设备");
        // Choosing the photo type opens a popup; its camera button starts the capture that
        // takePhoto answers.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_to_camera).performClick();
        takePhoto(line);
        tap(root, "保存");
        // With the conclusion at 不正常 and no description, saving is refused.
        assertEquals("请填写检查描述信息", toast());
        ((EditText) root.findViewById(R.id.et_note)).setText("压力偏高");
        tap(root, "保存");
        tapInDialog("确定");
        assertTrue(line.isFinishing());

        // Everything is read back from the store, not from the screen: result, description, the
        // pressure line at index 1, the photo type and a checked count of 1.
        EquipmentBean saved = model.getEquipmentBeanList("ET1").get(0);
        assertEquals("不正常", saved.getResult());
        assertEquals("压力偏高", saved.getResultDescribe());
        assertEquals("25", model.getLines("ET1", "TE1").get(1).getValue());
        assertEquals("问题设备", model.getFiles("ET1", "TE1").get(0).getType());
        assertEquals(1, model.getEquipmentCount("ET1", true));
    }

    @Test
    public void aFailedLineThatNeedsAnIncidentIsReportedBeforeSaving() throws Exception {
        // Marks the pressure line so a failed value needs an incident report before saving.
        List<EquipmentLineBean> lines = model.getLines("ET1", "TE1");
        lines.get(1).setMustIncidentOnMalfunction(1);
        model.saveEquipmentLine(lines, "1");
        EquipmentTaskBean task = model.getEquipmentTask("1", "ET1");
        task.setExecuteBeginTime("2024-01-01 09:00:00");
        // Photos are switched off so the save reaches the incident rule instead of stopping at a
        // photo requirement.
        task.setProblemEquipmentIsPhotograph(0);
        task.setEquipmentIsPhotograph(0);
        model.updateEquipmentTask(task);
        EquipmentBean equipment = model.getEquipmentBeanList("ET1").get(0);
        // The check screen is built directly with the extras 登记 would send, skipping the room and
        // equipment scans.
        EquipmentLineActivity line = Robolectric.buildActivity(EquipmentLineActivity.class, new Intent()
                .putExtra("EquipmentBean", equipment).putExtra("Type", 2).putExtra("tskType", "1").putExtra("isDone", false)).setup().get();
        View root = line.getWindow().getDecorView();
        // 4 is below the lower bound 10, so the pressure line fails.
        tap(root, "10.0");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("4");
        tapInDialog("确定");
        ((EditText) root.findViewById(R.id.et_value)).setText("已记录");
        ((EditText) root.findViewById(R.id.et_note)).setText("压力低");
        tap(root, "保存");
        assertEquals("有工艺线路异常(需要报修),请先报修", toast());

        tap(root, "报修");
        Intent report = started(line);
        assertEquals("tw.pelrolio.android.ui.Report.ReportPublicActivity", report.getComponent().getClassName());
        assertEquals("设备巡检", report.getStringExtra("mTitle"));
        assertEquals("E101", report.getStringExtra("equiID"));
        // The report's plan text is built from the line's name and the value typed above.
        assertTrue(report.getStringExtra("PlanContent").contains("出水压力，检查实际值为：4"));
        // Answers the report screen; the part before the bar, I9, ends up as the stored incident
        // id.
        answer(line, new Intent().putExtra("result_report_id", "I9|BS-9"));
        tap(root, "保存");
        tapInDialog("确定");
        assertEquals("I9", model.getIncidents("ET1", "TE1").get(0).getIncidentId());
    }

    @Test
    public void anEquipmentLineRangeWithOneBoundIsShownAndChecked() throws Exception {
        List<EquipmentLineBean> lines = model.getLines("ET1", "TE1");
        // With this range setting the line still shows 10.0 as its bound and a value of 9 counts
        // as failed.
        lines.get(1).setNumType("5,10");
        model.saveEquipmentLine(lines, "1");
        EquipmentBean equipment = model.getEquipmentBeanList("ET1").get(0);
        EquipmentLineActivity line = Robolectric.buildActivity(EquipmentLineActivity.class, new Intent()
                .putExtra("EquipmentBean", equipment).putExtra("Type", 2).putExtra("tskType", "1").putExtra("isDone", false)).setup().get();
        View root = line.getWindow().getDecorView();
        // 9 is below the lower bound 10.
        tap(root, "10.0");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("9");
        tapInDialog("确定");
        assertTrue(((RadioButton) root.findViewById(R.id.rb_conclusion_false)).isChecked());
    }

    @Test
    public void spaceLinesAreSavedAndTheTaskIsCompleted() throws Exception {
        EquipmentPatrolDetailActivity detail = arrive().get();
        View space = spacePage(detail);
        // The space page shows the room's space of task ET1.
        assertNotNull(find(space, "空间编号：B1-01"));
        // 38 degrees is above the limit of 35.
        tap(space, "35.0");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("38");
        tapInDialog("确定");
        assertTrue(((RadioButton) space.findViewById(R.id.rb_conclusion_false)).isChecked());
        ((EditText) space.findViewById(R.id.et_note)).setText("温度偏高");
        tap(space, "保存");
        // The task demands one photo, so the first save is refused until one is taken.
        assertEquals("任务要求必须拍一张", toast());
        tap(space, "拍照");
        tapInDialog("问题空间");
        takePhoto(detail);
        tap(space, "保存");
        tapInDialog("确定");
        assertEquals("保存成功", toast());
        // A single failed space line makes the space result of the whole task 不正常.
        assertEquals("不正常", model.getEquipmentTask("1", "ET1").getSpaceResult());
        assertEquals("38", model.getSpaceLines("ET1", "TS1").get(0).getValue());

        tap(detail.getWindow().getDecorView(), "完成任务");
        // TE1 is still unchecked, so completion is refused.
        assertEquals("还有设备没有巡检,不能完成任务", toast());
        // Marks TE1 checked straight in the store, and the begin time is set as a room scan would,
        // so the second tap meets both completion rules.
        model.updateEquipmentResult("1", "ET1", "TE1", "", "正常", null, "正常中");
        EquipmentTaskBean task = model.getEquipmentTask("1", "ET1");
        task.setExecuteBeginTime("2024-01-01 09:00:00");
        model.updateEquipmentTask(task);
        tap(detail.getWindow().getDecorView(), "完成任务");
        assertEquals("任务完成,请在网络条件良好的情况下同步数据到服务器", toast());
        // The screen closes only after the toast, so the test polls for it.
        await(() -> detail.isFinishing());
        assertEquals(2, model.getEquipmentTask("1", "ET1").getTaskStatue());
        // The upload body is built from the store, with the space line value 38 entered on the
        // screen.
        JSONObject sent = model.UploadTaskSpace("ET1").getJSONObject(0);
        assertEquals("TS1", sent.getString("TsId"));
        assertEquals("38", sent.getJSONArray("Lines").getJSONObject(0).getString("Value"));

        EquipmentPatrolActivity patrol = screen("1");
        UploadNewActivity upload = uploadTasks(patrol, "上传设备任务");
        assertEquals("设备巡检", upload.getIntent().getStringExtra("mTypeName"));
        // The upload runs on the app's threads; the wait ends once a request of that command
        // carried space TS1.
        await(() -> BackendTestSupport.requested(backend, "EquipmentManage_bl_UploadTaskData", "\"TsId\":\"TS1\""));
        assertTrue(BackendTestSupport.attribute(backend, "EquipmentManage_bl_UploadTaskData").contains("\"TaskId\":\"ET1\""));
        allAnswered(backend);
    }

    @Test
    public void aRepairIsReportedFromSpaceLinesShownAsStored() throws Exception {
        // 地面积水 was answered 不正常 before, so showing the lines edits nothing.
        model.updateSpaceLineValue("ET1", "TS1", "SL2", "不正常");
        EquipmentPatrolDetailActivity detail = arrive().get();
        tap(spacePage(detail), "报修");
        Intent report = started(detail);
        assertEquals("tw.pelrolio.android.ui.Report.ReportPublicActivity", report.getComponent().getClassName());
        assertTrue(report.getStringExtra("PlanContent").contains("地面积水，检查实际值为：不正常"));
    }

    @Test
    public void aSpaceLineRangeWithOneBoundIsShownAndChecked() throws Exception {
        List<SpaceLineBean> lines = model.getSpaceLines("ET1", "TS1");
        for (SpaceLineBean line : lines) {
            if ("SL1".equals(line.getTslId())) {
                // Only SL1, the temperature line, gets the one-bound range; the other space line
                // keeps its own.
                line.setNumType("5,30");
            }
        }
        model.saveSpaceLine(lines, "1");
        EquipmentPatrolDetailActivity detail = arrive().get();
        View space = spacePage(detail);
        assertNotNull(find(space, "室内温度"));
        // 25 is below the lower bound 30.
        tap(space, "30.0");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("25");
        tapInDialog("确定");
        assertTrue(((RadioButton) space.findViewById(R.id.rb_conclusion_false)).isChecked());
    }

    @Test
    public void theRoomScanAndCompletionRulesRefuse() throws Exception {
        EquipmentPatrolActivity patrol = list("1");
        View root = patrol.getWindow().getDecorView();
        // Completion before any room scan is refused.
        tap(root, "完成");
        assertEquals("请先扫描机房二维码再执行操作", toast());
        tap(root, "扫码");
        scan(patrol, "SP9");
        assertEquals("请检查是否到达对应的机房", toast());
        // A wrong room scan leaves the task unstarted: no begin time is stored.
        assertNull(model.getEquipmentTask("1", "ET1").getExecuteBeginTime());
        tap(root, "下载/上传");
        tapInDialog("下载设备任务");
        assertEquals("tw.pelrolio.android.ui.download.DownloadNewActivity", started(patrol).getComponent().getClassName());
        // Marks ET1 as changed offline, after which a new download is refused until it is
        // uploaded.
        model.isUpdateTaskBean("ET1", "1");
        tap(root, "下载/上传");
        tapInDialog("下载设备任务");
        assertEquals("存在需要上传的离线任务,请先上传", toast());
    }

    /** The task list of a type, as the home tile opens it. */
    private EquipmentPatrolActivity screen(String taskType) {
        // setup runs the activity through create, start and resume; its rows may still be on their
        // way.
        return Robolectric.buildActivity(EquipmentPatrolActivity.class, new Intent().putExtra("taskType", taskType)).setup().get();
    }

    /** The task list of a type once its rows are shown. */
    private EquipmentPatrolActivity list(String taskType) throws Exception {
        EquipmentPatrolActivity patrol = screen(taskType);
        // The list is found and has at least one row, since the rows come from the store after
        // setup returns.
        await(() -> patrol.findViewById(R.id.rv_main) != null
                && ((android.support.v7.widget.RecyclerView) patrol.findViewById(R.id.rv_main)).getChildCount() > 0);
        return patrol;
    }

    /** Scans the room of task ET1 from the list and opens the task it leads to. */
    private ActivityController<EquipmentPatrolDetailActivity> arrive() throws Exception {
        EquipmentPatrolActivity patrol = list("1");
        tap(patrol.getWindow().getDecorView(), "扫码");
        scan(patrol, "SP1");
        assertEquals("已到达水泵房,现在可以开始登记了", toast());
        // The scan of room SP1 starts the detail of the task whose room it is, ET1.
        Intent open = started(patrol);
        assertEquals("ET1", open.getStringExtra("TaskId"));
        return Robolectric.buildActivity(EquipmentPatrolDetailActivity.class, open).setup();
    }

    /**
     * Page index 1 of the detail screen's pager holds the space lines, index 2 the equipment.
     */
    private View spacePage(EquipmentPatrolDetailActivity detail) {
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        return fragment(detail, SpaceLineFragment.class).getView();
    }

    private EquipmentPatrolDetailEquipmentFragment equipmentPage(EquipmentPatrolDetailActivity detail) {
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof EquipmentPatrolDetailEquipmentFragment && !f.getArguments().getBoolean("isDone")) {
                return (EquipmentPatrolDetailEquipmentFragment) f;
            }
        }
        throw new AssertionError("no equipment page");
    }

    /**
     * Polls every 20 ms for up to 10 seconds, running the main looper before each check so results
     * posted from the app's threads get delivered.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            if (done.call()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
