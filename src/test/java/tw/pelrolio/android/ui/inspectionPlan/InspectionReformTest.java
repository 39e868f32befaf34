/*
 * Drives the 整改 list and order detail under Robolectric against a BackendStandIn backend that is
 * signed in before each test and stopped after it. open() builds the list as the home menu does,
 * checks that its first request asks for state 0, page 1 of 10 orders, and opens the tapped
 * order's detail from the intent the list started. The tests then tap the detail's buttons and
 * check the Attribute sent for acceptance, urging and return, and which buttons an order's state
 * shows.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.shadows.ShadowDialog;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/** 整改: the rectification list, then urge, reply (return) and accept from an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class InspectionReformTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // The folder's root is handed to signIn, which supplies the backend for every request
        // below.
        backend = signIn(store.getRoot());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    /** Opens the list the way the home menu does and taps the order with the given number. */
    private InspectionReformDetailActivity open(String incidentNum) throws Exception {
        InspectionReformActivity list = Robolectric.buildActivity(InspectionReformActivity.class, new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        BackendStandIn.Request request = awaitRequest(backend, "ComprehensiveInspectionManage_RectificationList");
        // The list opens on the unfinished orders (state 0), asking for the first page of 10.
        assertTrue(request.params.get("Attribute").contains("<State>0</State><PageIndex>1</PageIndex><PageSize>10</PageSize>"));
        View root = list.getWindow().getDecorView();
        // Waits for the first order's number, which shows that the rows have arrived before one is
        // tapped.
        awaitShown(root, "BS-0001");
        tap(root, incidentNum);
        // The detail is built from the intent the list started, so it receives whatever extras the
        // tapped row put.
        return Robolectric.buildActivity(InspectionReformDetailActivity.class, started(list)).setup().get();
    }

    @Test
    public void processedOrderIsAccepted() throws Exception {
        InspectionReformDetailActivity detail = open("BS-0001");
        View root = detail.getWindow().getDecorView();
        assertNotNull(find(root, "岗亭玻璃破损"));
        assertNotNull(find(root, "紧急"));
        assertNotNull(find(root, "24小时"));
        tap(root, "验 收");
        String attributes = awaitRequest(backend, "ComprehensiveInspectionManage_RectificationAcceptance").params.get("Attribute");
        // Acceptance is sent by the order's task and point ids rather than its incident id.
        assertTrue(attributes.contains("<TaskID>T1</TaskID><PointID>P1</PointID>"));
        awaitToast("验收成功");
        // A successful acceptance closes the detail.
        awaitFinish(detail);
    }

    @Test
    public void openOrderIsUrged() throws Exception {
        InspectionReformDetailActivity detail = open("BS-0002");
        View root = detail.getWindow().getDecorView();
        // An order that is still open offers 催 办 but not 验 收.
        assertNull(find(root, "验 收"));
        tap(root, "催 办");
        String attributes = awaitRequest(backend, "ComprehensiveInspectionManage_RectificationUrge").params.get("Attribute");
        // Urging is sent by the incident id alone.
        assertTrue(attributes.contains("<IncidentID>I2</IncidentID>"));
        awaitToast("催办成功");
        awaitFinish(detail);
    }

    @Test
    public void replyNeedsAReasonThenIsSent() throws Exception {
        InspectionReformDetailActivity detail = open("BS-0001");
        tap(detail.getWindow().getDecorView(), "退 回");
        tapInDialog("确定");
        awaitToast("请输入退回原因");
        // An empty reason is refused before anything is sent, which last() returning null proves.
        assertNull(backend.last("ComprehensiveInspectionManage_RectificationReturn"));
        tap(detail.getWindow().getDecorView(), "退 回");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_reason)).setText("玻璃型号不对");
        tapInDialog("确定");
        String attributes = awaitRequest(backend, "ComprehensiveInspectionManage_RectificationReturn").params.get("Attribute");
        // The return carries the incident id, the typed reason, then the task and point ids, in
        // this order inside the Attribute.
        assertTrue(attributes.contains("<IncidentID>I1</IncidentID><Content>玻璃型号不对</Content><TaskID>T1</TaskID><PointID>P1</PointID>"));
        awaitToast("退回成功");
    }

    @Test
    public void completedTabAsksForStateOne() throws Exception {
        InspectionReformActivity list = Robolectric.buildActivity(InspectionReformActivity.class, new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        awaitRequest(backend, "ComprehensiveInspectionManage_RectificationList");
        tap(list.getWindow().getDecorView(), "已完成工单");
        // The 已完成工单 tab asks the server again with State 1.
        await(() -> backend.last("ComprehensiveInspectionManage_RectificationList").params.get("Attribute").contains("<State>1</State>"));
        tap(list.getWindow().getDecorView(), "BS-0001");
        Intent intent = started(list);
        // The list passes the tab's state to the detail; 0 is only the default used when the extra
        // is missing.
        assertEquals(1, intent.getIntExtra("state", 0));
        InspectionReformDetailActivity detail = Robolectric.buildActivity(InspectionReformDetailActivity.class, intent).setup().get();
        // A completed order can only be returned.
        assertNull(find(detail.getWindow().getDecorView(), "验 收"));
        assertNotNull(find(detail.getWindow().getDecorView(), "退 回"));
    }
}
