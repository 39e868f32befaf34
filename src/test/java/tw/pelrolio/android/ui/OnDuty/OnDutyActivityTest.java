/*
 * Checks the duty list screen in both modes, and the screen that creates a record, against the
 * local back end. open starts OnDutyActivity the way a home tile does, with mIsOnDuty choosing
 * between the duty list and the handover list. Each mode sends DutyManage_bl_GetDutyRecordList
 * with a different Type. Request bodies are read back through BackendTestSupport.attribute and
 * dialogs are answered with pick, while taps, toasts and started screens come from
 * PatrolTestSupport.
 */
package tw.pelrolio.android.ui.OnDuty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tw.pelrolio.android.ui.BackendTestSupport.attribute;
import static tw.pelrolio.android.ui.BackendTestSupport.layOut;
import static tw.pelrolio.android.ui.BackendTestSupport.pick;
import static tw.pelrolio.android.ui.PatrolTestSupport.find;
import static tw.pelrolio.android.ui.PatrolTestSupport.started;
import static tw.pelrolio.android.ui.PatrolTestSupport.tap;
import static tw.pelrolio.android.ui.PatrolTestSupport.toast;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/** 值班信息 / 交班信息 from their home tiles: the duty records, creating one, taking one over. */
@RunWith(RobolectricTestRunner.class)
public class OnDutyActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendTestSupport.start(tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    /** As the home tile starts it: 值班信息 puts mIsOnDuty true, 交班信息 false. */
    private OnDutyActivity open(boolean onDuty) {
        // mIsOnDuty true sends Type 2 and false sends Type 1, as the first assert of each list
        // test shows.
        return Robolectric.buildActivity(OnDutyActivity.class, new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("mIsOnDuty", onDuty)).setup().get();
    }

    @Test
    public void dutyRecordsAreListedAndOneOpens() {
        OnDutyActivity duty = open(true);
        assertTrue(attribute(backend, "DutyManage_bl_GetDutyRecordList").contains("<Type>2</Type>"));
        View root = duty.getWindow().getDecorView();
        assertNotNull(find(root, "值班信息"));
        assertNotNull(find(root, "创建值班信息"));
        RecyclerView list = layOut(duty.findViewById(R.id.rv_main));
        assertNotNull(find(list, "一号小区"));
        assertEquals(View.GONE, list.findViewById(R.id.tv_succeed).getVisibility());

        // Tapping the 门岗 row opens OnDutyDetailActivity with the mode carried on, the record id D1
        // and its previous record id D0; OnDutyDetailActivityTest opens the detail screen with
        // these same extras.
        tap(list, "门岗");
        Intent detail = started(duty);
        assertEquals(OnDutyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("mIsOnDuty", false));
        assertEquals("D1", detail.getStringExtra("mIID"));
        assertEquals("D0", detail.getStringExtra("mLastRecordID"));

        // The 创建值班信息 entry starts AddOnDutyActivity.
        tap(root, "创建值班信息");
        assertEquals(AddOnDutyActivity.class.getName(), started(duty).getComponent().getClassName());
    }

    @Test
    public void aHandedOverRecordIsTakenOverWithAShift() {
        OnDutyActivity handover = open(false);
        assertTrue(attribute(backend, "DutyManage_bl_GetDutyRecordList").contains("<Type>1</Type>"));
        // Handover mode disables the right toolbar button and shows, in tv_down_name, who handed
        // the record down.
        assertFalse(handover.findViewById(R.id.toolbar_right).isEnabled());
        RecyclerView list = layOut(handover.findViewById(R.id.rv_main));
        assertEquals("李四", ((TextView) list.findViewById(R.id.tv_down_name)).getText().toString());

        // 接手 asks for a shift; picking 夜班 sends Takeover with the record id and DutyShifts 3, the
        // same code the create screen sends for that shift.
        tap(list, "接手");
        pick("夜班");
        assertTrue(attribute(backend, "DutyManage_bl_Takeover").contains("<IID>D1</IID><DutyShifts>3</DutyShifts>"));
        // the new record is the one the server answers; the taken record becomes its last shift
        Intent detail = started(handover);
        assertEquals("D2", detail.getStringExtra("mIID"));
        assertEquals("D1", detail.getStringExtra("mLastRecordID"));
        assertTrue(detail.getBooleanExtra("mIsOnDuty", false));
    }

    @Test
    public void aDutyRecordIsCreatedFromPostUsersAndShift() {
        AddOnDutyActivity add = Robolectric.buildActivity(AddOnDutyActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        View root = add.getWindow().getDecorView();
        // Missing fields are refused in order, each with its own toast: saving without a post,
        // then asking for users before a post is chosen, since the users are fetched per post
        // template.
        add.findViewById(R.id.bt_save).performClick();
        assertEquals("请选择岗位名称", toast());
        add.findViewById(R.id.tv_user_name).performClick();
        assertEquals("请先选择岗位", toast());

        add.findViewById(R.id.tv_name).performClick();
        // Post entries show the post name and point on two lines; choosing one shows its point and
        // sets template TP1, which the user request then carries.
        pick("门岗\n东门");
        assertNotNull(find(root, "东门"));
        add.findViewById(R.id.tv_user_name).performClick();
        assertTrue(attribute(backend, "DutyManage_bl_GetTemplateDutyUser").contains("<TemplateID>TP1</TemplateID>"));
        // pick with two texts ticks both users; they are shown joined by a comma and later sent as
        // their codes U0001,U0002.
        pick("张三", "李四");
        assertNotNull(find(root, "张三,李四"));
        add.findViewById(R.id.bt_save).performClick();
        assertEquals("请选择班次", toast());
        // With the shift still missing, no AddNewRecord request is sent.
        assertNull(backend.last("DutyManage_bl_AddNewRecord"));

        add.findViewById(R.id.tv_classes).performClick();
        pick("夜班");
        add.findViewById(R.id.bt_save).performClick();
        // The body holds the template, shift code 3 for 夜班 and the user codes, in that order.
        assertTrue(attribute(backend, "DutyManage_bl_AddNewRecord").contains(
                "<TemplateID>TP1</TemplateID><DutyShifts>3</DutyShifts><DutyUser>U0001,U0002</DutyUser>"));
        assertEquals("创建成功", toast());
        // A successful create shows a toast and finishes the screen.
        assertTrue(add.isFinishing());
    }
}
