package tw.pelrolio.android.ui.Report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.util.concurrent.Callable;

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

/**
 * The list of the tile 报事处理 asks each page under its own names, and its rows' buttons
 * can be tapped: 完成 and 书面 on the verbal orders, 接单 and 到场 on my orders, the call icon.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportDealActivityTest {
    /**
     * Gives each test fresh folders for the copied data and for the backend's second folder,
     * removed after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // the answer of stubs/backend-data with a second incident, already received
        File data = BackendTestSupport.copyOfData(tmp.newFolder());
        // The cut point "}]\"}" closes the answer's list. The replacement reopens it with a second
        // object, and it escapes its quotes the same way as the list it extends, so the answer
        // keeps parsing.
        BackendTestSupport.replaceInAnswer(data, "IncidentManage_GetIncidentDealList.json", "}]\"}", "}, {\\\"IncidentID\\\": \\\"9008\\\", \\\"IncidentNum\\\": \\\"BS20260008\\\", "
                + "\\\"IncidentPlace\\\": \\\"公区\\\", \\\"IncidentContent\\\": \\\"门禁失灵\\\", \\\"IncidentDate\\\": \\\"2026-01-05 09:00:00\\\", "
                + "\\\"ReceivingDate\\\": \\\"2026-01-05 09:30:00\\\", \\\"DealLimit\\\": 24.0}]\"}");
        // Must follow the edit, because the backend is started over that edited copy of the data.
        backend = BackendTestSupport.startOnAppThreads(data, tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    /**
     * The row index counts laid-out children, not adapter positions, so it reaches only rows
     * already on screen; with two rows, both are.
     */
    private static Button button(RecyclerView list, int row, int id) {
        return (Button) list.getChildAt(row).findViewById(id);
    }

    /** Waits for the request and for its answer's two rows, the given row showing the action (if any). */
    private void waitForRows(final RecyclerView list, final String key, final String part,
                             final int row, final String action) throws Exception {
        // Passes only when three things hold together: the request was seen with the given part,
        // exactly two rows exist, and the given row's button reads the action. A null action skips
        // the text check.
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Laying out on every poll is what turns adapter updates into child views; without
                // it the child count could stay at zero.
                BackendTestSupport.layOut(list);
                return BackendTestSupport.requested(backend, key, part) && list.getChildCount() == 2
                        && (action == null || action.equals(button(list, row, R.id.btn_action).getText().toString()));
            }
        });
    }

    @Test
    public void rowButtonsActOnTheirIncident() throws Exception {
        // the tile opens it with no extras
        ReportDealActivity activity = Robolectric.buildActivity(ReportDealActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The first tab asks with Type 2, and its row 0 offers 完成.
        waitForRows(list, "IncidentManage_GetIncidentDealList", "<Type>2</Type>", 0, "完成");
        // Reads the latest deal-list request: page 1, ten per page, and not all orders.
        String asked = BackendTestSupport.attribute(backend, "IncidentManage_GetIncidentDealList");
        assertTrue(asked, asked.contains("<IsAll>0</IsAll>") && asked.contains("<PageSize>10</PageSize>")
                && asked.contains("<PageIndex>1</PageIndex>"));

        // 口派工单: 完成 and 书面
        assertTrue(button(list, 0, R.id.btn_action).isShown());
        assertEquals("完成", button(list, 0, R.id.btn_action).getText().toString());
        // The started intent carries CommID 101 and IncidentID 9007, both taken from row 0.
        button(list, 0, R.id.btn_action).performClick();
        Intent complete = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportCompleteActivity.class.getName(), complete.getComponent().getClassName());
        assertEquals("101", complete.getStringExtra("CommID"));
        assertEquals("9007", complete.getStringExtra("IncidentID"));
        assertTrue(button(list, 0, R.id.btn_written).isShown());
        button(list, 0, R.id.btn_written).performClick();
        // Each getNextStartedActivity call consumes one started intent, so every check sees only
        // the intent the click just before it started.
        assertEquals(ReportWrittenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a verbal order's row opens its page, which loads the incident
        list.getChildAt(0).findViewById(R.id.item_content).performClick();
        Intent mouth = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportMouthActivity.class.getName(), mouth.getComponent().getClassName());
        // The page is built from the exact intent the row sent, so its loads use the row's extras.
        // Both the detail and the can-abandon requests must be seen and must be answered with 200.
        Robolectric.buildActivity(ReportMouthActivity.class, mouth).setup();
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return backend.last("IncidentManage_GetReportDetail") != null && backend.last("IncidentManage_GetCanAbandon") != null;
            }
        });
        assertEquals(200, backend.last("IncidentManage_GetReportDetail").status);
        assertEquals(200, backend.last("IncidentManage_GetCanAbandon").status);

        // 我的工单: 接单, then 到场 on the received one
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Tab 1 switches the request to Type 1, and its row 0 offers 接单.
        waitForRows(list, "IncidentManage_GetIncidentDealList", "<Type>1</Type>", 0, "接单");
        asked = BackendTestSupport.attribute(backend, "IncidentManage_GetIncidentDealList");
        assertTrue(asked, asked.contains("<IsAll>0</IsAll>") && asked.contains("<PageIndex>1</PageIndex>"));
        assertEquals("接单", button(list, 0, R.id.btn_action).getText().toString());
        button(list, 0, R.id.btn_action).performClick();
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return backend.last("IncidentManage_ConfirmIncidentReceiving") != null;
            }
        });
        // Receiving sends the first row's incident as Id 9007, together with CommID 101.
        String received = BackendTestSupport.attribute(backend, "IncidentManage_ConfirmIncidentReceiving");
        assertTrue(received, received.contains("<CommID>101</CommID>") && received.contains("<Id>9007</Id>"));
        // The wait keys on the receiving request holding 9007. Row 1 is 9008, which setUp gave a
        // receiving time, so it offers 到场.
        waitForRows(list, "IncidentManage_ConfirmIncidentReceiving", "9007", 1, "到场");
        assertEquals("到场", button(list, 1, R.id.btn_action).getText().toString());
        button(list, 1, R.id.btn_action).performClick();
        ReportTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return backend.last("IncidentManage_ConfirmIncidentArrive") != null;
            }
        });
        String arrived = BackendTestSupport.attribute(backend, "IncidentManage_ConfirmIncidentArrive");
        // Arrival sends 9008, the row that was clicked, not the incident just received.
        assertTrue(arrived, arrived.contains("<Id>9008</Id>") && arrived.contains("<CommID>101</CommID>"));

        // the call icon asks to call the incident's contact
        View call = list.getChildAt(0).findViewById(R.id.btn_call_contact);
        // The icon must be visible on row 0. Clicking it only opens a dialog, so nothing is
        // dialled.
        assertTrue(call.isShown());
        call.performClick();
        assertTrue(ReportTestSupport.latestDialog().isShowing());

        // 全部工单
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Tab 2 asks with IsAll 1. The action is null because only the request and the two rows
        // matter here.
        waitForRows(list, "IncidentManage_GetIncidentDealList", "<IsAll>1</IsAll>", 0, null);
        assertTrue(BackendTestSupport.attribute(backend, "IncidentManage_GetIncidentDealList").contains("<PageIndex>1</PageIndex>"));
    }
}
