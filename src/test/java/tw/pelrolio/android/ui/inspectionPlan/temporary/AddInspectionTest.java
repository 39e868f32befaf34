/*
 * Drives creating a 品质核查 temporary task. The screen proposes a name from the project, the level
 * and the checker. The level list is fetched from the backend and picked in a dialog, the role can
 * only be picked after a level, and the checker comes back from the user query screen. The first
 * test follows the whole path to the AddTemporaryTask request and the closing toast. The second
 * checks that a missing level or checker is refused with a toast and that nothing is created.
 */
package tw.pelrolio.android.ui.inspectionPlan.temporary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.ui.inspectionPlan.InspectionTestSupport.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/** 创建临时任务: level, checking role and checker are picked, then the task is created on the server. */
@RunWith(RobolectricTestRunner.class)
public class AddInspectionTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();
    private BackendStandIn backend;
    private AddInspectionActivity add;
    private View root;

    @Before
    public void setUp() throws Exception {
        backend = signIn(store.getRoot());
        // A new screen is built with FLAG_ACTIVITY_SINGLE_TOP and set up before each test. Its
        // decor view is the root for every find and tap.
        add = Robolectric.buildActivity(AddInspectionActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        root = add.getWindow().getDecorView();
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    /**
     * Reads the editable task name, which the screen rebuilds as the choices change.
     */
    private String name() {
        return ((EditText) root.findViewById(R.id.tv_plan_name)).getText().toString();
    }

    @Test
    public void temporaryTaskIsCreated() throws Exception {
        // Before any choice, the name joins the project (the OrganName signIn stored), the
        // proposed checker and the 临时任务 suffix.
        assertEquals("一号项目-张三-临时任务", name());
        root.findViewById(R.id.tv_rank).performClick();
        // Tapping the level field requests the level list for the 品质核查 task type. choose then
        // waits for that list's dialog.
        assertTrue(awaitRequest(backend, "ComprehensiveInspectionManage_bl_GetTaskLevelList")
                .params.get("Attribute").contains("<TaskType>品质核查</TaskType>"));
        choose("项目级");
        root.findViewById(R.id.tv_post).performClick();
        choose("秩序主管");
        // Picking the level puts it right after the project in the name; picking the role leaves
        // the name as it was.
        assertEquals("一号项目-项目级-张三-临时任务", name());

        // The checker is picked on the query screen, which hands the ticked users back.
        root.findViewById(R.id.tv_inspect).performClick();
        // getNextStartedActivityForResult removes the request, so the query screen's result is
        // handed back by hand with receiveResult below.
        Intent query = shadowOf(add).getNextStartedActivityForResult().intent;
        LiableUserQueryActivity users = Robolectric.buildActivity(LiableUserQueryActivity.class, query).setup().get();
        ((EditText) users.findViewById(R.id.et_search)).setText("李");
        assertTrue(awaitRequest(backend, "ComprehensiveInspectionManage_bl_GetLiableUsers")
                .params.get("Attribute").contains("<UserName>李</UserName>"));
        // Typing 李 searches users by name. The first tap ticks the match and the second confirms,
        // which sets the query screen's result.
        tap(users.getWindow().getDecorView(), "李四");
        tap(users.getWindow().getDecorView(), "确定");
        // The result code and intent set on 确定 go back unchanged. After the idle, the name shows
        // the picked checker in place of the earlier one.
        shadowOf(add).receiveResult(query, shadowOf(users).getResultCode(), shadowOf(users).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("一号项目-项目级-李四-临时任务", name());

        tap(root, "保存");
        String sent = awaitRequest(backend, "ComprehensiveInspectionManage_bl_AddTemporaryTask").params.get("Attribute");
        // Level, checker and role go as IDs in this fixed order inside the Attribute XML. sent is
        // also the assertion message, so a mismatch prints the whole request.
        assertTrue(sent, sent.contains("<TaskTypeID>TT-PZHC</TaskTypeID><LevelID>L1</LevelID><UserCodes>U0002</UserCodes><RoleCodes>R01</RoleCodes>"));
        assertTrue(sent, sent.contains("<TaskName>一号项目-项目级-李四-临时任务</TaskName>"));
        awaitToast("临时任务创建成功");
        awaitFinish(add);
    }

    @Test
    public void levelAndCheckerAreRequired() throws Exception {
        // Saving with nothing picked asks for the level, and the role field refuses until a level
        // is chosen.
        tap(root, "保存");
        awaitToast("请选择任务级别");
        root.findViewById(R.id.tv_post).performClick();
        awaitToast("请先选择任务级别");
        root.findViewById(R.id.tv_rank).performClick();
        choose("项目级");
        // Removing the proposed checker leaves neither role nor checker, and save refuses that.
        root.findViewById(R.id.iv_del_liable).performClick();
        tap(root, "保存");
        awaitToast("请选择核查岗位/核查人");
        // Only the level list was requested; no creation request reached the backend.
        assertNull(backend.last("ComprehensiveInspectionManage_bl_AddTemporaryTask"));
        assertNotNull(backend.last("ComprehensiveInspectionManage_bl_GetTaskLevelList"));
    }
}
