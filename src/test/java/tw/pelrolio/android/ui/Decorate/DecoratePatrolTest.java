package tw.pelrolio.android.ui.Decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.ui.Decorate.DecorateTestSupport.attribute;
import static tw.pelrolio.android.ui.Decorate.DecorateTestSupport.await;
import static tw.pelrolio.android.ui.Decorate.DecorateTestSupport.layOut;
import static tw.pelrolio.android.ui.Decorate.DecorateTestSupport.tapId;
import static tw.pelrolio.android.ui.PatrolTestSupport.tap;
import static tw.pelrolio.android.ui.PatrolTestSupport.tapInDialog;
import static tw.pelrolio.android.ui.PatrolTestSupport.toast;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.adapter.decorate.DecoratePlanAdapter;
import tw.pelrolio.android.bean.Decorate.DecorateNotifyDetailBean;
import tw.pelrolio.android.bean.Decorate.DecorateObjectBean;
import tw.pelrolio.android.bean.Decorate.DecoratePlanBean;
import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.Decorate.fragment.DecorateObjectFragment;
import tw.pelrolio.android.ui.Decorate.fragment.DecorateRemarkFragment;
import tw.pelrolio.android.ui.PatrolTestSupport;
import tw.pelrolio.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class DecoratePatrolTest {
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

    /** The intent the room list builds for a room of task D1. */
    private static Intent register(boolean scanned) {
        // Parsed from lenient JSON with unquoted names and values; it describes the same room (P1,
        // TP1, RenoID R100) that the room list of task D1 shows as 3-101.
        DecorateRoomBean room = new Gson().fromJson("{TaskId:D1,TpId:TP1,PointId:P1,PointName:'3-101',RenoID:R100,"
                + "RegionalID:5,RegionalPlace:3栋,CustID:8}", DecorateRoomBean.class);
        // mIsScan tells the register screen whether the room was scanned; the standards test
        // passes false to get the not-scanned refusal, and mIsScore is true in every test.
        return new Intent(RuntimeEnvironment.getApplication(), DecorateRegisterActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra(DecorateRegisterActivity.mDecorateRoomBean, room)
                .putExtra(DecorateRegisterActivity.mIsScan, scanned).putExtra(DecorateRegisterActivity.mIsScore, true);
    }

    /** The register screen with its standards loaded, and the standards tab's view. */
    private View standards(DecorateRegisterActivity activity) throws Exception {
        // Laid out once before and once after the standards answer, so the fragment's list is
        // bound with the loaded rows before tap searches it.
        layOut(activity);
        await(backend, "GetTaskPointStandard");
        layOut(activity);
        return PatrolTestSupport.fragment(activity, DecorateObjectFragment.class).getView();
    }

    @Test
    public void listsTasksAndRoomsThenScansARoom() throws Exception {
        DecoratePlanActivity plans = Robolectric.buildActivity(DecoratePlanActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        // The task list request must carry TaskType 装修巡查.
        assertEquals("装修巡查", attribute(await(backend, "DownloadTask_v3"), "TaskType"));
        tap(layOut(plans), "三号楼巡查");
        Intent toRooms = PatrolTestSupport.started(plans);
        assertEquals("D1", toRooms.getStringExtra("taskId"));

        DecorateRoomListActivity rooms = Robolectric.buildActivity(DecorateRoomListActivity.class, toRooms).setup().get();
        // The room list asks for rooms in PointState 0.
        assertEquals("0", attribute(await(backend, "GetTaskPoints_v2"), "PointState"));
        tap(layOut(rooms), "3-101");
        // Tapping a room before any scan is refused; only a matching scan opens the register
        // screen.
        assertEquals("请先扫描点位二维码", toast());

        tapId(rooms, R.id.ll_scan_top);
        // R100 matches the room's RenoID, so the scan is accepted, PointScan is sent with the
        // room's TpId, and the register screen starts with mIsScan true.
        PatrolTestSupport.scan(rooms, "ROOM:R100");
        assertEquals("TP1", attribute(await(backend, "PointScan"), "TpId"));
        Intent register = PatrolTestSupport.started(rooms);
        assertEquals(DecorateRegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("P1", ((DecorateRoomBean) register.getSerializableExtra("mDecorateRoomBean")).getPointId());
        assertTrue(register.getBooleanExtra("mIsScan", false));
        PatrolTestSupport.allAnswered(backend);
    }

    @Test
    public void scannedCodeMustNameARoomOfTheTask() throws Exception {
        // Starts the room list directly with the extras a task row would supply.
        Intent intent = new Intent().putExtra("taskId", "D1").putExtra("PointScan", true).putExtra("IsScore", true);
        DecorateRoomListActivity rooms = Robolectric.buildActivity(DecorateRoomListActivity.class, intent).setup().get();
        await(backend, "GetTaskPoints_v2");
        tapId(rooms, R.id.ll_scan_top);
        // R999 names no room of task D1, and the empty code below isn't a point code at all; each
        // ends in its own toast.
        PatrolTestSupport.scan(rooms, "ROOM:R999");
        assertEquals("扫描失败,请检查是否到达对应的点位或是否逾期", toast());
        tapId(rooms, R.id.ll_scan_top);
        PatrolTestSupport.scan(rooms, "");
        assertEquals("你扫描的似乎不是点位的二维码哦", toast());
        assertEquals(null, backend.last("ComprehensiveInspectionPatrolManage_bl_PointScan"));
    }

    @Test
    public void roomOpensItsApplicationPassesAndNotices() throws Exception {
        Intent intent = new Intent().putExtra("taskId", "D1").putExtra("PointScan", true).putExtra("IsScore", true);
        DecorateRoomListActivity rooms = Robolectric.buildActivity(DecorateRoomListActivity.class, intent).setup().get();
        await(backend, "GetTaskPoints_v2");
        // Each tapped field of the room row starts its own detail screen, which is built from the
        // recorded intent.
        tapId(rooms, R.id.ll_plan_apply_date);
        ApplyDetailActivity apply = Robolectric.buildActivity(ApplyDetailActivity.class, PatrolTestSupport.started(rooms)).setup().get();
        assertEquals("R100", attribute(await(backend, "GetRenoTaskPointRenoDetail"), "RenoID"));
        assertTrue(((TextView) apply.findViewById(R.id.tv_builder)).getText().toString().contains("安居装饰"));

        tapId(rooms, R.id.ll_passes_num);
        PassesDetailActivity passes = Robolectric.buildActivity(PassesDetailActivity.class, PatrolTestSupport.started(rooms)).setup().get();
        await(backend, "GetRenoTaskPointPassDetail");
        assertTrue(PatrolTestSupport.find(layOut(passes), "赵六") != null);

        tapId(rooms, R.id.ll_notify_num);
        NotifyNumListActivity notices = Robolectric.buildActivity(NotifyNumListActivity.class, PatrolTestSupport.started(rooms)).setup().get();
        assertEquals("P1", attribute(await(backend, "GetRectifications"), "PointId"));
        // The notice row is found by its inspector text and opens the notice by its RectId.
        tap(layOut(notices), "巡查人：张三");
        DecorateNotifyActivity notice = Robolectric.buildActivity(DecorateNotifyActivity.class, PatrolTestSupport.started(notices)).setup().get();
        assertEquals("RC1", attribute(await(backend, "GetRectificationDetail"), "RectId"));
        View root = layOut(notice);
        assertTrue(PatrolTestSupport.find(root, "1.无渗水") != null);
        // A notice opened from the list is read-only, so no 提交 button is shown.
        assertEquals(null, PatrolTestSupport.find(root, "提交"));
    }

    @Test
    public void checksStandardsFailsOneWithAPhotoAndSaves() throws Exception {
        DecorateRegisterActivity activity = Robolectric.buildActivity(DecorateRegisterActivity.class, register(true)).setup().get();
        View view = standards(activity);
        // Ticking one object and choosing 不合格 saves the check at once, for standard S1 with
        // StandardResult 0.
        tap(view, "无破损");
        tap(view, "不合格");
        BackendStandIn.Request check = await(backend, "SaveTaskStandardCheckResult");
        assertEquals("S1", attribute(check, "TsId"));
        assertEquals("0", attribute(check, "StandardResult"));
        assertEquals("保存成功", toast());

        tap(view, "拍照");
        // The label picked in the dialog becomes the Type of the saved photo record.
        tapInDialog("问题图片");
        PatrolTestSupport.takePhoto(activity);
        BackendStandIn.Request file = await(backend, "SaveTaskPointFiles");
        assertEquals("TP1", attribute(file, "TpId"));
        assertTrue(attribute(file, "FilePath").startsWith("http://127.0.0.1:18080/uploads/"));
        assertEquals("问题图片", attribute(file, "Type"));
        DecorateTestSupport.deletesOwnFile(backend, activity, "TP1");

        tap(activity.getWindow().getDecorView(), "完成");
        assertEquals("P1", attribute(await(backend, "PointComplete"), "PointId"));
        assertEquals("房屋巡查完成", toast());
        // Finishing comes after a delay, so the loop idles the main looper every 50 ms for up to 3
        // seconds of wall time; the assert below fails if the screen never finishes.
        for (long end = System.currentTimeMillis() + 3000; !activity.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.isFinishing());
        PatrolTestSupport.allAnswered(backend);
    }

    @Test
    public void standardsNeedAChoiceAndARectifiedItemAPhoto() throws Exception {
        DecorateRegisterActivity activity = Robolectric.buildActivity(DecorateRegisterActivity.class, register(false)).setup().get();
        View view = standards(activity);
        // With mIsScan false, 完成 is refused before anything else is checked.
        tap(activity.getWindow().getDecorView(), "完成");
        assertEquals("请先扫描点位后才能进行操作", toast());
        tap(view, "合格");
        // 合格 with no object ticked asks for a choice first.
        assertEquals("请选择巡查对象", toast());

        tap(view, "无破损");
        tap(view, "无裂缝");
        tap(view, "合格");
        // Two ticked items, one of them a rectified item, are refused together.
        assertEquals("有不合格项核销需单条操作，请重新勾选", toast());

        // Tapping 无破损 again unticks it and leaves only 无裂缝, which the photo intent shows as S3;
        // confirming 合格 for it opens the photo screen instead of saving.
        tap(view, "无破损");
        tap(view, "合格");
        tapInDialog("确定");
        Intent photo = PatrolTestSupport.started(activity);
        assertEquals(DecoratePhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("S3", ((DecorateObjectBean) photo.getSerializableExtra("DecorateObjectBean")).getTsId());
        // No check result is saved yet; for this item the save waits on the photo screen.
        assertEquals(null, backend.last("ComprehensiveInspectionPatrolManage_bl_SaveTaskStandardCheckResult"));

        DecoratePhotoActivity photos = Robolectric.buildActivity(DecoratePhotoActivity.class, photo).setup().get();
        tap(photos.getWindow().getDecorView(), "完成");
        // The photo screen refuses to finish without a photo.
        assertEquals("请拍照留证", toast());
    }

    @Test
    public void issuesARectificationNotice() throws Exception {
        // The single standard the new notice is about, passed in mDetailList.
        DecorateNotifyDetailBean item = new DecorateNotifyDetailBean();
        item.setTsId("S2");
        item.setObjId("O1");
        item.setStandardId("ST2");
        item.setStandardContent("无渗水");
        ArrayList<DecorateNotifyDetailBean> items = new ArrayList<>();
        items.add(item);
        // isAdd true opens the notice for entry with 提交 shown, unlike the read-only notice opened
        // from the list.
        Intent intent = new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("mTpID", "TP1")
                .putExtra("mTaskID", "D1").putExtra("isAdd", true).putExtra("mDetailList", items);
        DecorateNotifyActivity activity = Robolectric.buildActivity(DecorateNotifyActivity.class, intent).setup().get();
        View root = layOut(activity);
        tap(root, "提交");
        assertEquals("请填写完毕后再登记", toast());

        // Tapping the standard row selects it; laying out again binds the edit fields before they
        // are filled.
        tap(root, "1.无渗水");
        root = layOut(activity);
        ((EditText) root.findViewById(R.id.et_description)).setText("卫生间渗水");
        ((EditText) root.findViewById(R.id.et_rect)).setText("重做防水");
        ((TextView) root.findViewById(R.id.tv_limit)).setText("2024-02-01 18:00");
        // Tapping the first image slot opens a popup sheet, read back as the application's latest
        // popup window.
        root.findViewById(R.id.rv_pic).findViewById(R.id.iv_image).performClick();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(sheet, "拍照");
        PatrolTestSupport.takePhoto(activity);

        tap(layOut(activity), "提交");
        BackendStandIn.Request notice = await(backend, "AddRectifications");
        assertEquals("TP1", attribute(notice, "TpId"));
        String data = attribute(notice, "Data");
        // Data is JSON with slashes escaped as \/, hence the escaped uploads address. The check
        // covers the description, deadline, standard and photo together, and the data is passed as
        // the message.
        assertTrue(data, data.contains("\"Description\":\"卫生间渗水\"") && data.contains("\"RectTime\":\"2024-02-01 18:00\"")
                && data.contains("\"StandardId\":\"ST2\"") && data.contains("http:\\/\\/127.0.0.1:18080\\/uploads\\/"));
        assertEquals("整改通知单已生成", toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addsARemark() throws Exception {
        DecorateRegisterActivity activity = Robolectric.buildActivity(DecorateRegisterActivity.class, register(true)).setup().get();
        layOut(activity);
        ((ViewPager) activity.findViewById(R.id.m_view_pager)).setCurrentItem(3);
        layOut(activity);
        View view = PatrolTestSupport.fragment(activity, DecorateRemarkFragment.class).getView();
        tap(view, "保存");
        // Saving with empty fields is refused with a prompt for the decoration text.
        assertEquals("请输入装修情况", toast());
        ((EditText) view.findViewById(R.id.et_decorate_process)).setText("正在铺地砖");
        ((EditText) view.findViewById(R.id.et_violation_situation)).setText("无违章");
        tap(view, "保存");
        BackendStandIn.Request remark = await(backend, "UploadRenoTaskPointRemark");
        assertEquals("TP1", attribute(remark, "TpId"));
        assertEquals("正在铺地砖", attribute(remark, "RenovationDescription"));
        assertEquals("无违章", attribute(remark, "PeccancyDescription"));
        assertEquals("备注已保存", toast());
    }

    @Test
    public void completesTheTask() throws Exception {
        DecoratePlanActivity plans = Robolectric.buildActivity(DecoratePlanActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        await(backend, "DownloadTask_v3");
        View root = layOut(plans);
        assertTrue(PatrolTestSupport.find(root, "任务未开始") != null);
        // The not-started task still shows 完成任务; the dialog must be confirmed before TaskComplete
        // is sent.
        tap(root, "完成任务");
        tapInDialog("确定");
        assertEquals("D1", attribute(await(backend, "TaskComplete"), "TaskId"));
        assertEquals("任务已完成", toast());
        // Counts task list downloads: one when the screen opens and one reload after the task
        // completes, so exactly 2.
        int lists = 0;
        for (BackendStandIn.Request request : backend.requests()) {
            lists += request.key.endsWith("_DownloadTask_v3") ? 1 : 0;
        }
        assertEquals(2, lists);
    }

    @Test
    public void completeButtonFollowsTheTaskProgress() {
        DecoratePlanActivity plans = Robolectric.buildActivity(DecoratePlanActivity.class).setup().get();
        DecoratePlanAdapter adapter = new DecoratePlanAdapter(plans, plans);
        adapter.setPlans(PatrolTestSupport.json("[{TaskId:A,BeginTime:'2024-01-01 08:00',EndTime:'2024-01-31 18:00',"
                        + "PlanState:1,PointNum:2,MustCheckPointNum:1,DidAllPointNum:1,DidMustCheckPointNum:0},"
                        + "{TaskId:B,BeginTime:'2024-01-01 08:00',EndTime:'2024-01-31 18:00',PlanState:1,PointNum:3,"
                        + "MustCheckPointNum:1,OtherPointPercentage:50,DidAllPointNum:1,DidMustCheckPointNum:1},"
                        + "{TaskId:C,BeginTime:'2024-01-01 08:00',EndTime:'2099-01-31 18:00',PlanState:1,PointNum:1,"
                        + "MustCheckPointNum:1,DidAllPointNum:1,DidMustCheckPointNum:1},"
                        + "{TaskId:D,BeginTime:'2024-01-01 08:00',EndTime:'2024-01-31 18:00',PlanState:2,PointNum:1,MustCheckPointNum:1}]",
                new TypeToken<List<DecoratePlanBean>>() {
                }.getType()));
        // In plan order: A has done none of its one must-check point. B has its must-check point
        // done but only one of three points in all, short of its 50 percent share of the others. C
        // meets both counts but ends years ahead. D has PlanState 2.
        String[] expected = {"必查点位未查完，无法完成", "抽查点位覆盖率未达标，无法完成", "未到任务执行最后一天，无法完成", "任务已完成"};
        for (int i = 0; i < expected.length; i++) {
            // A new holder for each plan, so no state from an earlier bind carries over; the
            // FrameLayout only serves as the parent for inflation.
            BaseViewHolder holder = adapter.createHolder(new FrameLayout(plans), 0);
            adapter.bindItem(holder, i);
            TextView button = holder.itemView.findViewById(R.id.tv_complete);
            assertEquals(expected[i], button.getText().toString());
            // None of these states leaves the button clickable.
            assertFalse(button.hasOnClickListeners());
        }
    }

    @Test
    public void aFinishedTaskWithoutPointsCannotBeCompletedAgain() {
        DecoratePlanActivity plans = Robolectric.buildActivity(DecoratePlanActivity.class).setup().get();
        DecoratePlanAdapter adapter = new DecoratePlanAdapter(plans, plans);
        // A plan with no points at all and PlanState 2 still shows 任务已完成 and stays unclickable.
        adapter.setPlans(PatrolTestSupport.json("[{TaskId:E,BeginTime:'2024-01-01 08:00',EndTime:'2024-01-31 18:00',"
                        + "PlanState:2,PointNum:0,MustCheckPointNum:0}]",
                new TypeToken<List<DecoratePlanBean>>() {
                }.getType()));
        BaseViewHolder holder = adapter.createHolder(new FrameLayout(plans), 0);
        adapter.bindItem(holder, 0);
        TextView button = holder.itemView.findViewById(R.id.tv_complete);
        assertEquals("任务已完成", button.getText().toString());
        assertFalse(button.hasOnClickListeners());
    }
}
