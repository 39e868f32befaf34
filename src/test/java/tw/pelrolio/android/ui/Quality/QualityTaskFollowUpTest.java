/*
 * Tests the task follow-up screens under Robolectric against a back end started for each test.
 * openList drives the filter screen QualityActivity from the home tile's intent, can pick a role,
 * searches, and builds the QualityListActivity that the search starts. tap then presses urge,
 * change or close on a listed row. Each test checks the Attribute of the request the back end last
 * received for an action, along with the toasts and intents that follow. Quality tasks go through
 * the ComprehensiveInspectionManage calls and equipment tasks through EquipmentManage.
 */
package tw.pelrolio.android.ui.Quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/** 任务跟进: filter, list, urge, reassign and close, from the home tile's Intent on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QualityTaskFollowUpTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = QualityTestSupport.start(tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    /** The home tile 品质任务跟进 → filter screen → search → list. */
    private QualityListActivity openList(String tile, int stateId, boolean pickRole) {
        // The tile name travels as mTaskType and becomes the filter screen's title.
        Intent tileIntent = new Intent().putExtra("mTaskType", tile);
        QualityActivity filter = Robolectric.buildActivity(QualityActivity.class, tileIntent).setup().get();
        assertEquals(tile, ((TextView) filter.findViewById(R.id.toolbar_title)).getText().toString());
        // stateId selects one of the filter screen's state buttons before the search.
        filter.findViewById(stateId).performClick();
        if (pickRole) {
            filter.findViewById(R.id.tv_roles).performClick();
            // Row 1 of the role dialog is 保洁主管 (cleaning supervisor), which the roles field then
            // shows.
            choose(1);
            assertEquals("保洁主管", ((TextView) filter.findViewById(R.id.tv_roles)).getText().toString());
        }
        filter.findViewById(R.id.bt_search).performClick();
        Intent listIntent = shadowOf(filter).getNextStartedActivity();
        assertEquals(QualityListActivity.class.getName(), listIntent.getComponent().getClassName());
        // The list is built from the intent the search started and laid out, so its rows can be
        // found by text.
        QualityListActivity list = Robolectric.buildActivity(QualityListActivity.class, listIntent).setup().get();
        QualityTestSupport.layOut(list.getWindow().getDecorView());
        return list;
    }

    /** Picks a row of the selection dialog on top and confirms it. */
    private static void choose(int row) {
        // Settling first gives the dialog time to appear. The row's view comes from the adapter,
        // so performItemClick gets a real view, position and id before the positive button
        // confirms the choice.
        QualityTestSupport.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        ListView rows = dialog.getListView();
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        QualityTestSupport.settle();
    }

    private static Intent tap(QualityListActivity list, String button) {
        // 催办 maps to urge, 变更 to change, and any other label to close; the view is looked up by
        // both id and text.
        int id = "催办".equals(button) ? R.id.tv_press : "变更".equals(button) ? R.id.tv_change : R.id.tv_close;
        TextView view = QualityTestSupport.find(list.getWindow().getDecorView(), id, button);
        assertNotNull(button, view);
        view.performClick();
        // Returns the next started activity, which is null when the click starts none, as urging
        // does.
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void filtersOthersTasksAndOpensOne() {
        // State 3 with the role picked posts a search whose Attribute has TaskState 执行中, TaskType
        // 计划任务 and TaskRoleCode R02.
        QualityListActivity list = openList("品质任务跟进", R.id.state_3, true);
        String filter = backend.last("ComprehensiveInspectionManage_bl_SearchTask").params.get("Attribute");
        assertTrue(filter, filter.contains("<TaskState>执行中</TaskState><TaskType>计划任务</TaskType>"));
        assertTrue(filter, filter.contains("<TaskRoleCode>R02</TaskRoleCode>"));
        BackendTestSupport.assertAttributesPosted(backend);
        assertEquals("品质任务跟进列表", ((TextView) list.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(QualityTestSupport.texts(list.getWindow().getDecorView()).contains("地库品质巡查"));

        // 关闭 on the row opens QualityCloseActivity, carrying the task as the parcelable
        // mQualityBean and its type as mTaskType.
        Intent open = tap(list, "关闭");
        assertEquals(QualityCloseActivity.class.getName(), open.getComponent().getClassName());
        QualityBean task = open.getParcelableExtra("mQualityBean", QualityBean.class);
        assertEquals("T1001", task.getTaskId());
        assertEquals("计划任务", open.getStringExtra("mTaskType"));
    }

    @Test
    public void urgesATask() {
        QualityListActivity list = openList("品质任务跟进", R.id.state_1, false);
        // Urging starts no activity. It posts UrgeTask with the row's task id and type and then
        // toasts 已催办 (urged).
        assertNull(tap(list, "催办"));
        String urge = backend.last("ComprehensiveInspectionManage_bl_UrgeTask").params.get("Attribute");
        assertTrue(urge, urge.contains("<TaskId>T1001</TaskId><TaskType>计划任务</TaskType>"));
        assertEquals("已催办", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void equipmentTasksAreListedAndUrgedThroughTheEquipmentService() {
        // Opened from the equipment tile, the list shows the equipment task without calling the
        // quality search, and urging posts to EquipmentManage_bl_UrgeTask only.
        QualityListActivity list = openList("设备任务跟进", R.id.state_1, false);
        assertTrue(QualityTestSupport.texts(list.getWindow().getDecorView()).contains("水泵房巡检"));
        assertNull(backend.last("ComprehensiveInspectionManage_bl_SearchTask"));
        tap(list, "催办");
        String urge = backend.last("EquipmentManage_bl_UrgeTask").params.get("Attribute");
        assertTrue(urge, urge.contains("<TaskId>E2001</TaskId><TaskType>设备巡检</TaskType>"));
        assertNull(backend.last("ComprehensiveInspectionManage_bl_UrgeTask"));
    }

    @Test
    public void reassignsATaskToAnotherPerson() {
        QualityListActivity list = openList("品质任务跟进", R.id.state_1, false);
        // The change screen, built from the intent that 变更 starts, shows the current duty 秩序主管.
        QualityChangeActivity change = Robolectric.buildActivity(QualityChangeActivity.class, tap(list, "变更")).setup().get();
        assertEquals("秩序主管", ((TextView) change.findViewById(R.id.tv_old_duty)).getText().toString());

        // The new duty is chosen first. The user lookup then asks only for users with that role,
        // R01, and row 0 is 王五.
        change.findViewById(R.id.tv_new_duty).performClick();
        choose(0);
        change.findViewById(R.id.tv_new_liable_user).performClick();
        String users = backend.last("UserManage_bl_GetCommunityUsersSimpleInfoWithRoles").params.get("Attribute");
        assertTrue(users, users.contains("<RoleCodes>R01</RoleCodes>"));
        choose(0);
        assertEquals("王五", ((TextView) change.findViewById(R.id.tv_new_liable_user)).getText().toString());

        // The handover request carries the task, the chosen user U0003 and the chosen role R01.
        change.findViewById(R.id.tv_change).performClick();
        String handover = backend.last("ComprehensiveInspectionManage_bl_HandoverTask").params.get("Attribute");
        assertTrue(handover, handover.contains("<TaskType>计划任务</TaskType><TaskId>T1001</TaskId><NewUser>U0003</NewUser><NewRole>R01</NewRole>"));
        assertEquals("任务已转交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closesATaskWithAReasonAndRefusesNone() {
        QualityListActivity list = openList("品质任务跟进", R.id.state_1, false);
        QualityCloseActivity close = Robolectric.buildActivity(QualityCloseActivity.class, tap(list, "关闭")).setup().get();
        assertEquals("大堂品质巡查", ((TextView) close.findViewById(R.id.tv_plan_name)).getText().toString());

        View closeButton = close.findViewById(R.id.tv_close);
        // Without a reason the close is refused on the device, and no CloseTask request is sent.
        closeButton.performClick();
        assertEquals("请选择关闭原因", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("ComprehensiveInspectionManage_bl_CloseTask"));

        close.findViewById(R.id.tv_reason).performClick();
        // Reason row 1 is posted as C02, and the remark is sent without its surrounding spaces.
        // After the success toast the screen stays open.
        choose(1);
        ((EditText) close.findViewById(R.id.ed_content)).setText("  计划已撤销  ");
        closeButton.performClick();
        String request = backend.last("ComprehensiveInspectionManage_bl_CloseTask").params.get("Attribute");
        assertTrue(request, request.contains("<TaskType>计划任务</TaskType><TaskId>T1001</TaskId><CloseReason>C02</CloseReason><CloseRemark>计划已撤销</CloseRemark>"));
        assertEquals("任务已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(close.isFinishing());
    }
}
