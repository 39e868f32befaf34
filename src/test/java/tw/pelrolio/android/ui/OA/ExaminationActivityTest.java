/*
 * Checks that ExaminationActivity builds four state tabs, that the first tab loads with State 1
 * and shows two approvals, and that selecting the fourth tab requests State 4. Requests are read
 * back from the back end through backend.last with the OAManage_GetListWithState key.
 */
package tw.pelrolio.android.ui.OA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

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
import tw.pelrolio.android.ui.News.NewsTestSupport;
import tw.pelrolio.android.ui.ScreenTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/** Approvals listed by state, one tab a state. */
@RunWith(RobolectricTestRunner.class)
public class ExaminationActivityTest {
    /**
     * Key of the list request; backend.last(LIST) gives the latest such call, so each check sees
     * the request of the tab shown last.
     */
    private static final String LIST = "OAManage_GetListWithState";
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

    @Test
    public void listsApprovalsByState() {
        ExaminationActivity activity = Robolectric.buildActivity(ExaminationActivity.class).setup().get();
        NewsTestSupport.layOut(activity.getWindow().getDecorView());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertTrue(backend.last(LIST).params.get("Attribute").contains("<State>1</State>"));
        // fragments is read directly from the activity; index 0 is the first tab's fragment, whose
        // recycler view holds the processing list.
        RecyclerView processing = activity.fragments.get(0).getView().findViewById(R.id.recycler_view);
        NewsTestSupport.layOut(processing);
        assertEquals(2, processing.getAdapter().getItemCount());
        assertTrue(ScreenTestSupport.find(processing, "办公用品采购申请") != null);

        // Tab index 3 is the fourth tab; selecting it and laying out again must send a new list
        // request with State 4.
        tabs.getTabAt(3).select();
        NewsTestSupport.layOut(activity.getWindow().getDecorView());
        assertTrue(backend.last(LIST).params.get("Attribute").contains("<State>4</State>"));
    }
}
