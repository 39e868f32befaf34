package tw.pelrolio.android.ui.inspectionPlan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tw.pelrolio.android.ui.inspectionPlan.InspectionTestSupport.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/** 任务转移: a task's duty is handed to another role and person, with a reason. */
@RunWith(RobolectricTestRunner.class)
public class InspectionDutyTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();
    private BackendStandIn backend;
    private InspectionDutyActivity duty;

    @Before
    public void setUp() throws Exception {
        backend = signIn(store.getRoot());
        // What the task list puts when the executor of a card is tapped.
        TaskBean task = new Gson().fromJson("{TaskId:T1,TaskNO:N-001,PlanName:一号核查计划,BasicsRoleName:保安,"
                + "BasicsUserName:张三}", TaskBean.class);
        duty = Robolectric.buildActivity(InspectionDutyActivity.class, new Intent()
                .putExtra("mTaskType", "品质核查").putExtra("mTaskBean", task)).setup().get();
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void taskIsTransferredToAnotherRoleAndPerson() throws Exception {
        View root = duty.getWindow().getDecorView();
        assertNotNull(find(root, "一号核查计划"));
        // The current duty shows as role/person, taken from the bean's 保安 and 张三.
        assertNotNull(find(root, "保安/张三"));
        root.findViewById(R.id.tv_basics_role_new).performClick();
        // The role list is requested for task T1.
        assertTrue(awaitRequest(backend, "ComprehensiveInspectionManageWorkflow_bl_GetTaskRoles")
                .params.get("Attribute").contains("<TaskId>T1</TaskId>"));
        choose("秩序主管");
        root.findViewById(R.id.tv_basics_user_new).performClick();
        // The person list is requested only after a role has been chosen.
        awaitRequest(backend, "UserManage_bl_GetTaskLevelPermissionRoleUsers");
        choose("李四");
        assertNotNull(find(root, "秩序主管"));
        assertNotNull(find(root, "李四"));
        ((EditText) root.findViewById(R.id.ed_reason)).setText("人员调岗");
        tap(root, "提交");
        String sent = awaitRequest(backend, "ComprehensiveInspectionManageWorkflow_bl_ChangeTaskUserNew").params.get("Attribute");
        // The request carries the reason and the ids of the chosen role and person, R01 and U0002.
        assertTrue(sent, sent.contains("人员调岗") && sent.contains("R01") && sent.contains("U0002"));
        awaitToast("任务转移成功");
        // On success the screen shows a toast and finishes.
        awaitFinish(duty);
    }

    @Test
    public void personNeedsARoleAndSubmitNeedsAReason() throws Exception {
        View root = duty.getWindow().getDecorView();
        root.findViewById(R.id.tv_basics_user_new).performClick();
        // Asking for a person before a role is refused with a toast.
        awaitToast("请选择基础类责任岗位");
        tap(root, "提交");
        awaitToast("请输入申请原因");
        assertNull(backend.last("UserManage_bl_GetTaskLevelPermissionRoleUsers"));
        assertNull(backend.last("ComprehensiveInspectionManageWorkflow_bl_ChangeTaskUserNew"));
    }
}
