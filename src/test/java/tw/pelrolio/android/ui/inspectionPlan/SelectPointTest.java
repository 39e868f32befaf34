/*
 * Drives adding points to temporary task TT1. The lookup screen is set to look up by common point
 * name, and the point screen searches as text is typed. Two ticked points are then sent in one
 * request, after which the point screen and then the lookup screen finish.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.ui.inspectionPlan.InspectionTestSupport.*;

import android.app.Activity;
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

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/** 添加点位: points of a temporary task are looked up by one way or another and added to it. */
@RunWith(RobolectricTestRunner.class)
public class SelectPointTest {
    /**
     * TemporaryFolder gives each test a new root that is deleted after the test, and signIn hands
     * that root to the backend.
     */
    @Rule
    public TemporaryFolder store = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = signIn(store.getRoot());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void pointsFoundByNameAreAddedToTheTask() throws Exception {
        // The temporary task's detail opens the choice of lookup with the task id.
        SelectInquiryActivity inquiry = Robolectric.buildActivity(SelectInquiryActivity.class, new Intent()
                .putExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id, "TT1")).setup().get();
        // Looking up by name starts the point screen for a result. peek leaves the request pending
        // so that answer can take it at the end.
        tap(inquiry.getWindow().getDecorView(), "按通用点位名称");
        Intent request = shadowOf(inquiry).peekNextStartedActivityForResult().intent;
        // Lookup by name travels as point type "1", the same value that later appears as QueryType
        // in the search request.
        assertEquals("1", request.getStringExtra(InspectionPlanDetailActivity.param_inspection_query_point_type));

        SelectPointActivity select = Robolectric.buildActivity(SelectPointActivity.class, request).setup().get();
        EditText search = select.findViewById(R.id.et_search);
        assertEquals("请输入通用点位名称", search.getHint().toString());
        // For lookup by name, the search field's hint asks for the name and the scan icon is gone.
        assertEquals(View.GONE, select.findViewById(R.id.iv_scan).getVisibility());
        // Typing alone sends the search. The wait checks that the Attribute XML carries the task,
        // the query type and the keyword, in that order.
        search.setText("门");
        await(() -> backend.last("ComprehensiveInspectionManage_bl_SearchTaskPoints").params.get("Attribute")
                .contains("<TaskID>TT1</TaskID><QueryType>1</QueryType><Keyword>门</Keyword>"));
        View root = select.getWindow().getDecorView();
        // The first tap waits for 南门 to appear. 北门 comes in the same answer, so it can be tapped
        // at once.
        tap(awaitShown(root, "南门"), "南门");
        tap(root, "北门");
        tap(root, "添加");
        // Both ticked points go as one comma-separated PointIDs value beside the task id.
        assertTrue(awaitRequest(backend, "ComprehensiveInspectionManage_bl_AddTaskPoint").params.get("Attribute")
                .contains("<TaskID>TT1</TaskID><PointIDs>P7,P8</PointIDs>"));
        awaitToast("添加成功");
        awaitFinish(select);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());

        // The lookup closes too once the points are added.
        answer(inquiry, shadowOf(select).getResultIntent());
        // answer always reports RESULT_OK with the point screen's result data, and that alone
        // makes the lookup finish.
        assertTrue(inquiry.isFinishing());
    }
}
