/*
 * Tests the two equipment search screens under Robolectric against a BackendStandIn started for
 * each test. EquipmentSearchNewActivity is driven from a refused empty search to a typed number,
 * then through the result row to EquipmentSearchDetailActivity, its chronicle tab and
 * EquipmentInspectionRecordsActivity. Each step is checked through the Attribute of the last
 * request of that name. A scan result is fed back through the shadow's receiveResult, and
 * scanInTheOlderSearch does the same for EquipmentSearchActivity. The last test deletes that
 * screen's search answer from a copied data folder to reach its error toast.
 */
package tw.pelrolio.android.ui.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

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
public class EquipmentSearchNewActivityTest {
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

    /** Opens the older equipment search and scans the code into it. */
    private EquipmentSearchActivity scanInTheOlderSearch(String code) {
        // MainActivity.toEquipmentSearchActivity starts it with no extras
        EquipmentSearchActivity search = Robolectric.buildActivity(EquipmentSearchActivity.class,
                new Intent()).setup().get();
        // settle lets the screen's start-up loading finish before the scan icon is tapped.
        SearchTestSupport.settle();
        SearchTestSupport.tap(search.findViewById(R.id.iv_equipment_scan));
        // The scanner never runs: the intent it would be started with is taken from the shadow and
        // answered with RESULT_OK and a result extra holding the code.
        Intent scan = shadowOf(search).getNextStartedActivityForResult().intent;
        shadowOf(search).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", code));
        // The second settle waits for the search that the returned code sets off.
        SearchTestSupport.settle();
        return search;
    }

    private String attribute(String key) {
        // If no request under that key was recorded, last() gives null and reading params throws,
        // which fails the test.
        return backend.last(key).params.get("Attribute");
    }

    @Test
    public void findsEquipmentByNumberAndOpensItsArchiveChronicleAndRecords() {
        // the home tile 设备查询 starts the screen with no extras
        EquipmentSearchNewActivity search = Robolectric.buildActivity(EquipmentSearchNewActivity.class,
                new Intent()).setup().get();
        search.findViewById(R.id.btn_search).performClick();
        // With neither a scanned code nor a typed one, the search is refused with a toast.
        assertEquals("请先扫描设备或输入设备名称", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et_equipment_code)).setText("DT-001");
        search.findViewById(R.id.btn_search).performClick();
        // A typed code is sent as EquipmentNo, while aScannedCodeStartsTheSearch shows a scanned
        // one sent as EquipmentName.
        assertTrue(attribute("EquipmentManage_bl_SearchEquipment").contains("<EquipmentNo>DT-001</EquipmentNo>"));
        RecyclerView results = search.findViewById(R.id.rv_main);
        SearchTestSupport.layOut(results);
        assertTrue(SearchTestSupport.texts(results).contains("1号电梯"));
        results.getChildAt(0).findViewById(R.id.main_content).performClick();
        Intent detailIntent = shadowOf(search).getNextStartedActivity();
        // The id in the detail intent is the equipment id from the search answer, not the typed
        // number DT-001.
        assertEquals("E001", detailIntent.getStringExtra(EquipmentSearchDetailActivity.EQUIPMENT_ID));

        EquipmentSearchDetailActivity detail = Robolectric.buildActivity(EquipmentSearchDetailActivity.class,
                detailIntent).setup().get();
        SearchTestSupport.settle();
        List<String> archive = SearchTestSupport.texts(detail.findViewById(android.R.id.content));
        assertTrue(archive.toString(), archive.contains("1号电梯") && archive.contains("示例电梯厂"));
        // the 大事记 tab
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(3).select();
        SearchTestSupport.settle();
        assertTrue(attribute("EquipmentManage_bl_GetEquipmentChronicle").contains("<EquipmentID>E001</EquipmentID>"));
        List<String> chronicle = new ArrayList<>();
        // The chronicle list is not looked up by id; every RecyclerView under the content is laid
        // out and their texts pooled, so the entry is found whichever list holds it.
        for (RecyclerView list : SearchTestSupport.lists(detail.findViewById(android.R.id.content))) {
            SearchTestSupport.layOut(list);
            chronicle.addAll(SearchTestSupport.texts(list));
        }
        assertTrue(chronicle.toString(), chronicle.contains("年检合格"));

        detail.findViewById(R.id.toolbar_right).performClick();
        // The toolbar's right button opens a dialog, and its bt_inspection button starts the
        // records screen, whose intent is taken from the detail's shadow.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_inspection).performClick();
        Intent recordsIntent = shadowOf(detail).getNextStartedActivity();
        EquipmentInspectionRecordsActivity records = Robolectric.buildActivity(
                EquipmentInspectionRecordsActivity.class, recordsIntent).setup().get();
        RecyclerView rows = records.findViewById(R.id.rv_main);
        SearchTestSupport.layOut(rows);
        assertTrue(SearchTestSupport.texts(rows).contains("钱七"));
        assertTrue(attribute("EquipmentManage_bl_SearchInspectionRecords").contains("<EquipmentID>E001</EquipmentID>"));
    }

    @Test
    public void aScannedCodeStartsTheSearch() {
        EquipmentSearchNewActivity search = Robolectric.buildActivity(EquipmentSearchNewActivity.class,
                new Intent()).setup().get();
        search.findViewById(R.id.toolbar_right).performClick();
        Intent scan = shadowOf(search).getNextStartedActivityForResult().intent;
        shadowOf(search).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "DT-001"));
        // The same text typed into the code field would go out as EquipmentNo; coming from a scan,
        // it is sent as EquipmentName.
        assertTrue(attribute("EquipmentManage_bl_SearchEquipment").contains("<EquipmentName>DT-001</EquipmentName>"));
    }

    @Test
    public void theOlderEquipmentSearchOpensAndSearchesAScannedEquipment() {
        EquipmentSearchActivity search = scanInTheOlderSearch("E001");
        assertTrue(attribute("EquipmentManage_bl_GetEquipmentSearch").contains("<EquipmentID>E001</EquipmentID>"));
        // One texts() pass over the whole content holds both the found equipment's number and its
        // archive fields.
        List<String> shown = SearchTestSupport.texts(search.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.contains("DT-001"));
        // the first tab, 档案, shows the found equipment's archive
        assertTrue(attribute("EquipmentManage_bl_GetEquipmentArchive").contains("<EquipmentID>E001</EquipmentID>"));
        assertTrue(shown.toString(), shown.contains("1号电梯") && shown.contains("示例电梯厂"));
    }

    @Test
    public void theOlderEquipmentSearchShowsAFailedSearch() throws Exception {
        BackendTestSupport.stop(backend);
        File data = BackendTestSupport.copyOfData(tmp.newFolder());
        // With this answer file gone the search gets no normal answer, so scanning reaches the
        // screen's error toast; the delete must succeed or the test stops here.
        assertTrue(new File(data, "EquipmentManage_bl_GetEquipmentSearch.json").delete());
        backend = BackendTestSupport.start(data, tmp.newFolder());
        scanInTheOlderSearch("E001");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("遇到了一个错误"));
    }
}
