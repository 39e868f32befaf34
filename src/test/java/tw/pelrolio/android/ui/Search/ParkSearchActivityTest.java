/*
 * Tests parking search by one kind of condition at a time. Each search sends
 * PMSCustomerInfo_SearchPark with both a ParkName and a ParkCardNum element, one of them empty,
 * and shows the car and customer found. Choosing another kind of condition clears the first one,
 * so only the newest choice is sent.
 */
package tw.pelrolio.android.ui.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParkSearchActivityTest {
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

    private String text(ParkSearchActivity park, int id) {
        return ((TextView) park.findViewById(id)).getText().toString();
    }

    /**
     * Taps the selector and clicks row 0 of the list in the dialog it opens. It reads the latest
     * dialog, so it must run right after the tap.
     */
    private void pick(ParkSearchActivity park, int selector) {
        SearchTestSupport.tap(park.findViewById(selector));
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        list.performItemClick(null, 0, 0);
    }

    @Test
    public void findsACarByParkingSpaceAndByCardNumber() {
        // the home tile 车位查询 starts the screen with no extras
        ParkSearchActivity park = Robolectric.buildActivity(ParkSearchActivity.class, new Intent()).setup().get();
        SearchTestSupport.tap(park.findViewById(R.id.btn_search));
        // With no condition picked, search refuses with this toast.
        assertEquals("至少要有一种条件才能查询", ShadowToast.getTextOfLatestToast());

        pick(park, R.id.tv_park_card_num);
        // The label shows "P0018" plus the reselect suffix, while only "P0018" is sent.
        assertEquals("P0018(点击重选)", text(park, R.id.tv_park_card_num));
        SearchTestSupport.tap(park.findViewById(R.id.btn_search));
        String attribute = backend.last("PMSCustomerInfo_SearchPark").params.get("Attribute");
        assertTrue(attribute, attribute.contains("<ParkName></ParkName><ParkCardNum>P0018</ParkCardNum>"));
        // The result labels use a half-width colon between the caption and the value.
        assertEquals("车牌号码:粤A12345", text(park, R.id.tv_result_car_sign));
        assertEquals("客户姓名:张三", text(park, R.id.tv_result_cust_name));

        // choosing another kind of condition clears the card number
        pick(park, R.id.tv_park_num);
        assertEquals("", text(park, R.id.tv_park_card_num));
        SearchTestSupport.tap(park.findViewById(R.id.btn_search));
        attribute = backend.last("PMSCustomerInfo_SearchPark").params.get("Attribute");
        // Row 0 of the space list, "B1-018", goes under ParkName, while ParkCardNum is now empty.
        assertTrue(attribute, attribute.contains("<ParkName>B1-018</ParkName><ParkCardNum></ParkCardNum>"));
    }
}
