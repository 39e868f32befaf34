/*
 * Robolectric tests of the equipment picker. The first test starts the picker with a community,
 * space and region, types a name, and checks that the search request carries all three along with
 * paging. Tapping a result must finish the picker with RESULT_OK and hand the picked equipment
 * back under "FixingBean". Pressing back must finish it with no result at all.
 */
package tw.pelrolio.android.ui.Equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.ui.PatrolTestSupport.tap;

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
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.OfflinePatrolBackend;
import tw.pelrolio.backend.BackendStandIn;

/** The equipment picker the incident screens start: search the community's equipment, pick one. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentNameActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = BackendTestSupport.startOnAppThreads(tmp.newFolder());
    }

    @After
    public void stop() {
        BackendTestSupport.stop(backend);
    }

    /**
     * Starts the picker with the extras the incident screen sets: commid, mSpaceId and
     * mRegionalId.
     */
    @Test
    public void anEquipmentPickedByNameGoesBackToTheIncident() throws Exception {
        // As ReportPublicActivity starts it.
        Activity picker = Robolectric.buildActivity(EquipmentNameActivity.class, new Intent()
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("commid", "101").putExtra("mSpaceId", "SP1")
                .putExtra("mRegionalId", "7")).setup().get();
        View root = picker.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.et_search)).setText("水泵");
        // Typing alone starts the search; the test waits for that request before reading it.
        OfflinePatrolBackend.awaitRequest(backend, "EquipmentManage_bl_SearchRegionalEquipments");
        String sent = backend.last("EquipmentManage_bl_SearchRegionalEquipments").params.get("Attribute");
        // Each extra reappears under its own element (commid as CommId, mSpaceId as SpaceId,
        // mRegionalId as RegionalId) beside the typed name, page index 1 and a page size of 20.
        assertTrue(sent, sent.contains("<CommId>101</CommId><EquipmentName>水泵</EquipmentName><PageIndex>1</PageIndex>"
                + "<PageSize>20</PageSize><SpaceId>SP1</SpaceId><RegionalId>7</RegionalId>"));
        // The clear icon shows once the search box holds text.
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_clear).getVisibility());

        tap(root, "2号消防水泵");
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result carries the whole bean of the tapped row, so both its id and its name come
        // back.
        EquipmentFixingBean picked = shadowOf(picker).getResultIntent().getParcelableExtra("FixingBean", EquipmentFixingBean.class);
        assertEquals("E102", picked.getEquipmentId());
        assertEquals("2号消防水泵", picked.getEquipmentName());
    }

    @Test
    public void backLeavesWithoutAnEquipment() {
        Activity picker = Robolectric.buildActivity(EquipmentNameActivity.class, new Intent().putExtra("commid", "101")).setup().get();
        // The key goes straight to onKeyDown, without a back dispatcher.
        picker.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN,
                android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(picker.isFinishing());
        // A null result intent means the incident screen gets no equipment back.
        assertNull(shadowOf(picker).getResultIntent());
    }
}
