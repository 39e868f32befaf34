/*
 * Runs the 客户拜访 screens against a BackendStandIn started on the app's threads for every test. The
 * tests cover the task list and task detail; booking, editing and cancelling an appointment;
 * registering a visit with a questionnaire and a signature; the photo, incident, summary and guide
 * pages of the register screen; and a room's history. Each test builds an activity with the intent
 * the previous screen would send and taps labelled views through the PatrolTestSupport helpers. It
 * then awaits the named VisitManage_bl_ request and checks fields of its Attribute XML or the
 * toast shown. Started intents are read from the activity rather than followed, so build creates
 * each screen separately.
 */
package tw.pelrolio.android.ui.Visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tw.pelrolio.android.ui.OfflinePatrolBackend.choose;
import static tw.pelrolio.android.ui.PatrolTestSupport.answer;
import static tw.pelrolio.android.ui.PatrolTestSupport.find;
import static tw.pelrolio.android.ui.PatrolTestSupport.fragment;
import static tw.pelrolio.android.ui.PatrolTestSupport.started;
import static tw.pelrolio.android.ui.PatrolTestSupport.tap;
import static tw.pelrolio.android.ui.PatrolTestSupport.tapInDialog;
import static tw.pelrolio.android.ui.PatrolTestSupport.toast;
import static tw.pelrolio.android.ui.Visit.VisitTestSupport.attribute;
import static tw.pelrolio.android.ui.Visit.VisitTestSupport.await;
import static tw.pelrolio.android.ui.Visit.VisitTestSupport.layOut;
import static tw.pelrolio.android.ui.Visit.VisitTestSupport.settle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import com.tencent.smtt.sdk.WebView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.PatrolTestSupport;
import tw.pelrolio.android.ui.Visit.Fragment.CameraFragment;
import tw.pelrolio.android.ui.Visit.Fragment.GuideFragment;
import tw.pelrolio.android.ui.Visit.Fragment.IncidentFragment;
import tw.pelrolio.android.ui.Visit.Fragment.RegisterFragment;
import tw.pelrolio.android.ui.Visit.Fragment.SummarizeFragment;
import tw.pelrolio.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class VisitTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * registerWhoseRecordDidNotLoadIsNotSaved replaces this field, so tearDown stops whichever
     * backend is current.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // A new instance is made for every test, so await counts only the requests sent to this
        // test's backend.
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void listsTheVisitTasksAndTheirRooms() throws Exception {
        VisitActivity tasks = build(VisitActivity.class, new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // The list is filled from the DownloadTask answer, so the layout is read only after await
        // has seen that request and settled.
        await(backend, "DownloadTask");
        View root = layOut(tasks);
        assertNotNull(find(root, "2024-04-01 08:00 至 2099-06-30 18:00"));
        tap(root, "二季度业主拜访");
        Intent toDetail = started(tasks);
        assertEquals(VisitDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals("V1", toDetail.getStringExtra("TaskId"));

        VisitDetailActivity detail = build(VisitDetailActivity.class, toDetail);
        // On start, the detail screen asks for the rooms with State 0 and for the execution info
        // of task V1; both requests are awaited before layout so their rows exist.
        assertEquals("0", attribute(await(backend, "GetTaskRooms"), "State"));
        assertEquals("V1", attribute(await(backend, "GetTaskExecutionInfo"), "TaskId"));
        root = layOut(detail);
        assertNotNull(find(root, "计划覆盖率：50%"));
        assertNotNull(find(root, "1栋-1单元"));
        assertNotNull(find(root, "1-101"));
    }

    @Test
    public void booksAVisitForARoom() throws Exception {
        Intent toBooking = fromRoom("预约登记");
        assertEquals(VisitRegisterActivity.class.getName(), toBooking.getComponent().getClassName());
        VisitRegisterActivity booking = build(VisitRegisterActivity.class, toBooking);
        View root = layOut(booking);
        // Tapping the booker field opens a multiple-choice dialog filled from
        // GetAppointmentsUsers; tick confirms two entries, and the field then shows their names
        // joined by a comma.
        tap(root, "张三");
        await(backend, "GetAppointmentsUsers");
        tick("张三", "赵六");
        assertNotNull(find(root, "张三,赵六"));
        tap(root, "李四");
        // The full key is passed with a count of 1, because the one-argument await would prefix
        // VisitManage_bl_; the request carries the room's customer ID 8.
        assertEquals("8", attribute(await(backend, "PMSCustomerInfo_GetCustomerHouseholdSimpleInfo", 1), "CustID"));
        // Picking a household member fills the phone field with that member's number.
        choose("李小四\n子女");
        assertNotNull(find(root, "13900000001"));

        tap(root, "保存");
        // Save checks the fields in order: time first, then visit way. The time is set straight on
        // the TextView, so no picker is needed.
        assertEquals("请选择预约时间", toast());
        ((TextView) booking.findViewById(R.id.tv_time)).setText("2024-06-08 10:00:00");
        tap(root, "保存");
        assertEquals("请选择拜访方式", toast());
        booking.findViewById(R.id.tv_state).performClick();
        await(backend, "GetVisitWay");
        choose("上门拜访");
        tap(root, "保存");
        BackendStandIn.Request save = await(backend, "MakeAppointment_v2");
        // An empty IID marks a new booking, while the edit test below expects A1 for an existing
        // one.
        assertEquals("", attribute(save, "IID"));
        // The two ticked bookers are sent as one comma-separated ID list, next to the object,
        // phone, time and way picked above.
        assertEquals("V1|101|U0001,U0002|李小四|13900000001|2024-06-08 10:00:00|W1", attribute(save, "TaskID") + "|"
                + attribute(save, "RoomID") + "|" + attribute(save, "AppointmentUser") + "|" + attribute(save, "AppointmentObject")
                + "|" + attribute(save, "Mobile") + "|" + attribute(save, "AppointmentTime") + "|" + attribute(save, "VisitWay"));
        assertEquals("预约成功", toast());
        // The screen closes after a delay, so the looper runs for 1.2 s before isFinishing is
        // checked.
        settle(1200);
        assertTrue(booking.isFinishing());
    }

    @Test
    public void bookingRefusesAMissingBookerObjectOrPhone() throws Exception {
        VisitRegisterActivity booking = build(VisitRegisterActivity.class, fromRoom("预约登记"));
        View root = layOut(booking);
        EditText object = booking.findViewById(R.id.tv_bespeak_object);
        EditText phone = booking.findViewById(R.id.tv_mobile);
        // Refusals come in order: object, then phone, where a single space counts as empty, then
        // booker. Confirming the booker dialog without ticking any entry leaves no booker.
        object.setText("");
        tap(root, "保存");
        assertEquals("请输入预约对象", toast());
        object.setText("李四");
        phone.setText(" ");
        tap(root, "保存");
        assertEquals("请输入联系电话", toast());
        tap(root, "张三");
        await(backend, "GetAppointmentsUsers");
        tapInDialog("确定");
        tap(root, "保存");
        assertEquals("请选择预约人", toast());
        // None of the refusals reached the backend: no MakeAppointment_v2 was recorded.
        assertNull(backend.last("VisitManage_bl_MakeAppointment_v2"));
    }

    @Test
    public void editsABookingKeepingItsChoices() throws Exception {
        VisitDetailActivity detail = build(VisitDetailActivity.class, detailIntent());
        await(backend, "GetAppointmentsList");
        tap(layOut(detail), "修改");
        Intent toEdit = started(detail);
        // mAlter true opens the register screen on the existing booking, and the save then keeps
        // its ID, room, booker and way.
        assertTrue(toEdit.getBooleanExtra("mAlter", false));
        VisitRegisterActivity edit = build(VisitRegisterActivity.class, toEdit);
        View root = layOut(edit);
        assertNotNull(find(root, "2024-06-01 10:00:00"));
        tap(root, "保存");
        BackendStandIn.Request save = await(backend, "MakeAppointment_v2");
        assertEquals("A1|102|U0001|W1", attribute(save, "IID") + "|" + attribute(save, "RoomID") + "|"
                + attribute(save, "AppointmentUser") + "|" + attribute(save, "VisitWay"));
    }

    @Test
    public void cancelsABooking() throws Exception {
        VisitDetailActivity detail = build(VisitDetailActivity.class, detailIntent());
        await(backend, "GetAppointmentsList");
        tap(layOut(detail), "取消预约");
        tapInDialog("确定");
        assertEquals("A1", attribute(await(backend, "CancelAppointment"), "IID"));
        assertEquals("取消预约成功", toast());
        // Cancelling makes the screen fetch both lists again, so each of those requests is awaited
        // for its second time.
        await(backend, "VisitManage_bl_GetAppointmentsList", 2);
        await(backend, "VisitManage_bl_GetTaskExecutionInfo", 2);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void registersAVisitWithTheQuestionnaireAndASignature() throws Exception {
        Intent toRegister = fromRoom("拜访登记");
        assertEquals(VisitUserRegisterActivity.class.getName(), toRegister.getComponent().getClassName());
        VisitUserRegisterActivity visit = build(VisitUserRegisterActivity.class, toRegister);
        assertEquals("101", attribute(await(backend, "GetQuestions_v2"), "RoomID"));
        layOut(visit);
        View form = fragment(visit, RegisterFragment.class).getView();
        tap(form, "签名");
        Intent sign = started(visit);
        assertEquals("tw.pelrolio.android.ui.Report.ReportSignUserActivity", sign.getComponent().getClassName());
        assertEquals("Visit", sign.getStringExtra("DicName"));
        // answer returns the signature result as ReportSignUserActivity would, after which the
        // signature button reads 重签.
        answer(visit, new Intent().putExtra("result_path", "http://127.0.0.1:18080/uploads/sign.png"));
        assertNotNull(find(form, "重签"));

        // Tapping 满意 picks option O1 of question Q1 (shown as 5分), and the text question Q2 gets
        // the typed answer; both go into the Data checks below.
        tap(form, "满意");
        assertNotNull(find(form, "5分"));
        openAnswer(form).setText("希望增加绿化");
        form.findViewById(R.id.tv_nexus).performClick();
        await(backend, "GetRelation");
        choose("业主本人");
        form.findViewById(R.id.tv_state).performClick();
        await(backend, "GetVisitWay");
        choose("上门拜访");
        tap(form, "保存");
        BackendStandIn.Request save = await(backend, "SaveQuestion_v2");
        assertEquals("DT1|李四|业主本人|13900000000|W1|http://127.0.0.1:18080/uploads/sign.png", attribute(save, "DetailID")
                + "|" + attribute(save, "InterviewedObject") + "|" + attribute(save, "Relation") + "|"
                + attribute(save, "InterviewedMobile") + "|" + attribute(save, "VisitWay") + "|" + attribute(save, "SignatureImg"));
        // The answers travel as JSON objects inside the Data attribute, and the whole attribute is
        // the failure message, so a mismatch prints every answer.
        assertTrue(attribute(save, "Data"), attribute(save, "Data").contains("{\"IID\":\"Q1\",\"Result\":\"O1\"}"));
        assertTrue(attribute(save, "Data"), attribute(save, "Data").contains("{\"IID\":\"Q2\",\"Result\":\"希望增加绿化\"}"));
        assertEquals("保存成功", toast());
    }

    @Test
    public void registerRefusesWithoutRelationOrWay() throws Exception {
        VisitUserRegisterActivity visit = build(VisitUserRegisterActivity.class, registerIntent());
        await(backend, "GetQuestions_v2");
        layOut(visit);
        View form = fragment(visit, RegisterFragment.class).getView();
        tap(form, "保存");
        assertEquals("请选择业主关系", toast());
        form.findViewById(R.id.tv_nexus).performClick();
        await(backend, "GetRelation");
        choose("家属");
        tap(form, "保存");
        assertEquals("请选择拜访方式", toast());
        // Neither refusal sent SaveQuestion_v2 to the backend.
        assertNull(backend.last("VisitManage_bl_SaveQuestion_v2"));
    }

    @Test
    public void registerWhoseRecordDidNotLoadIsNotSaved() throws Exception {
        // The setUp backend is stopped and replaced by one built on a copy of the stock data,
        // whose questionnaire answer has Result false.
        BackendTestSupport.stop(backend);
        File data = BackendTestSupport.copyOfData(tmp.newFolder());
        Files.write(new File(data, "VisitManage_bl_GetQuestions_v2.json").toPath(),
                "{\"Result\":false,\"data\":\"暂无问卷\"}".getBytes(StandardCharsets.UTF_8));
        backend = BackendTestSupport.startOnAppThreads(data, tmp.newFolder());
        VisitUserRegisterActivity visit = build(VisitUserRegisterActivity.class, registerIntent());
        await(backend, "GetQuestions_v2");
        layOut(visit);
        View form = fragment(visit, RegisterFragment.class).getView();
        form.findViewById(R.id.tv_nexus).performClick();
        await(backend, "GetRelation");
        choose("家属");
        form.findViewById(R.id.tv_state).performClick();
        await(backend, "GetVisitWay");
        choose("上门拜访");
        tap(form, "保存");
        // Even with a relation and a way chosen, save refuses because the questionnaire never
        // loaded, and the failure toast is shown instead.
        assertEquals("数据加载失败，请重试", toast());
    }

    @Test
    public void addsAPhotoAndAnIncidentToAVisit() throws Exception {
        VisitUserRegisterActivity visit = build(VisitUserRegisterActivity.class, registerIntent());
        // Page 2 is the camera page, 3 the incidents, 4 the summary and 5 the guide; each page
        // loads its data once it is switched to.
        page(visit, 2);
        await(backend, "GetFileList");
        View camera = fragment(visit, CameraFragment.class).getView();
        layOut(visit);
        // the room's photo, taken by the signed-in 张三, can be deleted; no 暂无数据 placeholder beside it
        PatrolTestSupport.tapShownDelete(camera);
        assertEquals("VF1", attribute(await(backend, "DelFile"), "FileID"));
        assertEquals("删除成功", toast());
        camera.findViewById(R.id.ll_picture).performClick();
        tapInDialog("拍照");
        // takePhoto feeds a shot to the screen, which then sends AddFile with an uploaded image
        // address plus task V1 and room 101.
        PatrolTestSupport.takePhoto(visit);
        BackendStandIn.Request add = await(backend, "AddFile");
        assertTrue(attribute(add, "Image"), attribute(add, "Image").startsWith("http://127.0.0.1:18080/uploads/"));
        assertEquals("V1|101", attribute(add, "TaskID") + "|" + attribute(add, "RoomID"));

        page(visit, 3);
        await(backend, "GetIncidentList");
        View incidents = fragment(visit, IncidentFragment.class).getView();
        layOut(visit);
        assertNotNull(find(incidents, "BS-0007"));
        // The add button opens the indoor report for room 101. Answering with a PointIncident
        // whose ID is I9 links that incident to the room through AddIncident.
        incidents.findViewById(R.id.fab_add).performClick();
        Intent report = started(visit);
        assertEquals("tw.pelrolio.android.ui.Report.ReportIndoorActivity", report.getComponent().getClassName());
        assertEquals("101", ((RoomSignBean) report.getParcelableExtra("mRoomBean")).getRoomID());
        PointIncident incident = new PointIncident();
        incident.setIncidentID("I9");
        answer(visit, new Intent().putExtra("InspectionPlanIncidentBean", incident));
        BackendStandIn.Request link = await(backend, "AddIncident");
        assertEquals("I9|101", attribute(link, "IncidentID") + "|" + attribute(link, "RoomID"));
    }

    @Test
    public void summarizesAndCompletesAVisit() throws Exception {
        VisitUserRegisterActivity visit = build(VisitUserRegisterActivity.class, registerIntent());
        page(visit, 4);
        await(backend, "GetVisitSummary");
        View summary = fragment(visit, SummarizeFragment.class).getView();
        EditText content = summary.findViewById(R.id.content_edit);
        assertEquals("业主反映楼道灯不亮", content.getText().toString());
        content.setText("楼道灯已报修");
        tap(summary, "保存");
        assertEquals("楼道灯已报修", attribute(await(backend, "MakeVisitSummary"), "Content"));
        // Saving the summary alone does not complete the visit; only 提交 sends CompleteVisit, and
        // the screen then closes after a delay.
        assertNull(backend.last("VisitManage_bl_CompleteVisit"));
        tap(summary, "提交");
        assertEquals("101", attribute(await(backend, "CompleteVisit"), "RoomID"));
        assertEquals("拜访完成", toast());
        settle(1200);
        assertTrue(visit.isFinishing());
    }

    @Test
    public void showsTheGuideOfTheTask() throws Exception {
        VisitUserRegisterActivity visit = build(VisitUserRegisterActivity.class, registerIntent());
        page(visit, 5);
        WebView web = fragment(visit, GuideFragment.class).getView().findViewById(R.id.web_view);
        // The guide address carries task V1 together with the corp and community IDs.
        assertEquals("http://127.0.0.1:18080/Visit/Guide.aspx?TaskId=V1&CorpId=0001&CommId=101", web.getUrl());
    }

    @Test
    public void showsTheVisitHistoryOfTheRoom() throws Exception {
        VisitUserRegisterActivity visit = build(VisitUserRegisterActivity.class, registerIntent());
        tap(layOut(visit), "历史");
        Intent toHistory = started(visit);
        assertEquals("101", toHistory.getStringExtra("mRoomID"));
        VisitHistoryActivity history = build(VisitHistoryActivity.class, toHistory);
        assertEquals("101", attribute(await(backend, "GetVisitHistory"), "RoomID"));
        View root = layOut(history);
        assertNotNull(find(root, "本年拜访历史"));
        assertNotNull(find(root, "首次拜访"));
    }

    /**
     * Creates, starts and resumes the activity through setup without running the looper, so
     * callers await or call layOut before reading views.
     */
    private <A extends Activity> A build(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens task V1's detail as the task list does, with TaskId; the screens opened from a room
     * carry mTaskId instead.
     */
    private static Intent detailIntent() {
        return new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("TaskId", "V1");
    }

    /** What the 未完成 tab puts for 拜访登记 of room 1-101. */
    private static Intent registerIntent() {
        return new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("mTaskId", "V1").putExtra("mRoomID", "101")
                .putExtra("mRoomName", "1-101").putExtra("CustID", "8").putExtra("mCustName", "李四").putExtra("mPhone", "13900000000");
    }

    /** Taps room 1-101 on the 未完成 tab of task V1 and picks the entry of the sheet it opens. */
    private Intent fromRoom(String entry) throws Exception {
        // Both sheet entries, 预约登记 and 拜访登记, must start a screen carrying mTaskId V1, which is
        // checked here for every caller.
        VisitDetailActivity detail = build(VisitDetailActivity.class, detailIntent());
        await(backend, "GetTaskRooms");
        tap(layOut(detail), "1-101");
        tapInDialog(entry);
        Intent intent = started(detail);
        assertEquals("V1", intent.getStringExtra("mTaskId"));
        return intent;
    }

    private static void page(Activity activity, int index) {
        ((ViewPager) activity.findViewById(R.id.my_viewpager)).setCurrentItem(index);
        // Runs the looper after switching, so the new page's fragment has begun loading before the
        // test awaits its request.
        ShadowLooper.idleMainLooper();
    }

    /** Ticks the entries of the latest multiple-choice dialog and confirms. */
    private static void tick(String... labels) {
        // Each label is matched against every adapter item's string form, and every matching row
        // is clicked. A label that appears twice is therefore clicked on both rows, and a label
        // that is not found is skipped without failing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.getListView();
        for (String label : labels) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                    list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                }
            }
        }
        // The positive button confirms the ticks, and the looper then runs whatever the
        // confirmation posted.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The answer field of the question that takes text. */
    private static EditText openAnswer(View form) {
        // Every row is expected to hold an ed_content field, visible only on the question that
        // takes text; the first visible one is returned.
        ViewGroup rows = form.findViewById(R.id.rl_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            EditText field = rows.getChildAt(i).findViewById(R.id.ed_content);
            if (field.getVisibility() == View.VISIBLE) {
                return field;
            }
        }
        throw new AssertionError("no open question");
    }
}
