/*
 * Checks material search, which needs a warehouse first, then a name, and sends both. Each
 * selection is made by tapping a label and clicking row 0 of the dialog list it opens. Picking a
 * warehouse rewrites its label with a "(点击重选)" suffix and scopes the name list query to that
 * warehouse's code. The second test shows that picking a name after a number clears the number in
 * the sent request.
 */
package tw.pelrolio.android.ui.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
public class MaterialSearchActivityTest {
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
    public void findsAMaterialAndItsStockInAWarehouse() {
        // the home tile 物料查询 starts the screen with no extras
        MaterialSearchActivity material = Robolectric.buildActivity(MaterialSearchActivity.class,
                new Intent()).setup().get();
        // With nothing picked, search gives "请选择仓库", and the name label also refuses with a toast
        // of its own.
        SearchTestSupport.tap(material.findViewById(R.id.btn_search));
        assertEquals("请选择仓库", ShadowToast.getTextOfLatestToast());
        SearchTestSupport.tap(material.findViewById(R.id.tv_supplies_name));
        assertEquals("请先选择仓库", ShadowToast.getTextOfLatestToast());

        SearchTestSupport.tap(material.findViewById(R.id.tv_warehouse_name));
        ListView houses = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        houses.performItemClick(null, 0, 0);
        // Row 0 is the warehouse "一号仓库", whose code WH01 is sent when the name list is queried.
        assertEquals("一号仓库(点击重选)", ((TextView) material.findViewById(R.id.tv_warehouse_name)).getText().toString());

        SearchTestSupport.tap(material.findViewById(R.id.tv_supplies_name));
        ListView names = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        // The name query has already been sent by the time the dialog is up, before any row is
        // clicked.
        assertTrue(backend.last("MaterialManage_QueryMaterial").params.get("Attribute")
                .contains("<Type>Name</Type><WareHouseCode>WH01</WareHouseCode>"));
        names.performItemClick(null, 0, 0);

        SearchTestSupport.tap(material.findViewById(R.id.btn_search));
        String attribute = backend.last("MaterialManage_SearchMaterial").params.get("Attribute");
        // The search sends the warehouse's name, not its code, directly followed by the supplies
        // name "灯泡".
        assertTrue(attribute, attribute.contains("<WareHouse>一号仓库</WareHouse><SuppliesName>灯泡</SuppliesName>"));
        RecyclerView rows = material.findViewById(R.id.rv_main);
        SearchTestSupport.layOut(rows);
        // The row text uses a full-width colon and must match the whole string.
        assertTrue(SearchTestSupport.texts(rows).contains("当前库存：35"));
    }

    @Test
    public void reselectingTheNameDropsTheNumberPickedBefore() {
        MaterialSearchActivity material = Robolectric.buildActivity(MaterialSearchActivity.class,
                new Intent()).setup().get();
        // The order matters: warehouse, then number, then name. Each tap opens a fresh dialog, and
        // row 0 of that dialog is clicked.
        for (int id : new int[]{R.id.tv_warehouse_name, R.id.tv_supplies_num, R.id.tv_supplies_name}) {
            SearchTestSupport.tap(material.findViewById(id));
            ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_list)).performItemClick(null, 0, 0);
        }
        SearchTestSupport.tap(material.findViewById(R.id.btn_search));
        String attribute = backend.last("MaterialManage_SearchMaterial").params.get("Attribute");
        // The empty SuppliesNum element shows that the number picked earlier was dropped when the
        // name was chosen.
        assertTrue(attribute, attribute.contains("<SuppliesName>灯泡</SuppliesName><SuppliesNum></SuppliesNum>"));
    }
}
