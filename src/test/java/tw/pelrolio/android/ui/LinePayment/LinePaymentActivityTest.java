/*
 * Opens the online payment screen against data served by ArrearsTestSupport's backend and checks
 * the tab pager and the grouping on the service tab. Tab headers are clicked and the main looper
 * is idled, so each page change has landed before the current item is read. The service tab's
 * adapter is then read directly: the unpaid fees of one room form one group whose amount is the
 * sum of its children.
 */
package tw.pelrolio.android.ui.LinePayment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.payment.ServerExpandableAdapter;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsTestSupport;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinePaymentActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Two fresh folders go to the backend support, so no test sees reply files that an earlier
        // test changed.
        backend = ArrearsTestSupport.start(tmp.newFolder(), tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void showsFourTabsAndGroupsTheUnpaidServicesByRoom() {
        LinePaymentActivity activity = Robolectric.buildActivity(LinePaymentActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());

        activity.findViewById(R.id.tv_serve).performClick();
        ShadowLooper.idleMainLooper();
        // tv_serve selects page 1 and tv_payment_house selects page 3, out of the four pages
        // numbered 0 to 3.
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.tv_payment_house).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, pager.getCurrentItem());

        // the server tab groups the two unpaid fees of room 1-101 into one row with their sum
        ExpandableListView services = activity.findViewById(R.id.lv_service);
        ServerExpandableAdapter adapter = (ServerExpandableAdapter) services.getExpandableListAdapter();
        assertEquals(1, adapter.getGroupCount());
        assertEquals("1-101", adapter.getServer(0).getmTitle());
        // 150.5 is the sum of the two fees of room 1-101, compared as a double to within 0.001.
        assertEquals(150.5, adapter.getServer(0).getmAmount(), 0.001);
        assertEquals(2, adapter.getChildrenCount(0));
    }
}
