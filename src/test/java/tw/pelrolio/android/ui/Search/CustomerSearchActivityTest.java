/*
 * Tests the customer search and profile screens under Robolectric against a BackendStandIn started
 * for each test. A search is driven by tapping labels through ReportTestSupport.tap, picking the
 * first entry of the dialog the query field opens, and pressing search. The tests then check the
 * GetCustomerList Attribute, the laid-out result rows, the profile intent, and what
 * CustomerInfoActivity shows once SearchTestSupport.settle has let its loads finish. One test
 * rewrites an answer in a copied data folder to give the customer a landline, and another checks
 * that incomplete searches are refused without a request.
 */
package tw.pelrolio.android.ui.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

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
import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.Report.ReportTestSupport;
import tw.pelrolio.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomerSearchActivityTest {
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

    /** The home tile 客户查询 starts the screen with no extras. */
    private CustomerSearchActivity open() {
        return Robolectric.buildActivity(CustomerSearchActivity.class, new Intent()).setup().get();
    }

    private void pickFirst(CustomerSearchActivity search) {
        // tap finds a control by its text or, while it is empty, its hint; here it is the hint of
        // the query field, which opens a list dialog.
        ReportTestSupport.tap(search, "查询内容");
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        // A click at position 0 with a null view selects the dialog's first entry, and select()
        // then reads that entry's text.
        list.performItemClick(null, 0, 0);
    }

    private String select(CustomerSearchActivity search) {
        return ((TextView) search.findViewById(R.id.tv_select_content)).getText().toString();
    }

    @Test
    public void findsACustomerByNameAndOpensTheProfileTabs() {
        CustomerSearchActivity search = open();
        ReportTestSupport.tap(search, "准确查询");
        assertFalse(search.findViewById(R.id.cb_owe).isShown());
        ReportTestSupport.tap(search, "客户");
        // Choosing the 客户 category first makes the dialog offer customers, and the first one's id,
        // 1001, is what the search request carries.
        pickFirst(search);
        assertEquals("张三", select(search));

        search.findViewById(R.id.btn_search).performClick();
        assertTrue(backend.last("PMSCustomerInfo_GetCustomerList").params.get("Attribute")
                .contains("<CustID>1001</CustID>"));
        RecyclerView results = search.findViewById(R.id.rv_main);
        // getChildAt(0) and texts() depend on layOut having created the rows of the RecyclerView.
        SearchTestSupport.layOut(results);
        // The expected address keeps its two trailing spaces, because the row shows them and the
        // match is exact.
        assertTrue(SearchTestSupport.texts(results).contains("1栋1单元101  "));
        results.getChildAt(0).findViewById(R.id.layout_customer).performClick();
        // The profile screen is not started automatically; the intent is taken from the shadow and
        // used to build CustomerInfoActivity directly.
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(CustomerInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1001", profile.getStringExtra("CustID"));

        CustomerInfoActivity info = Robolectric.buildActivity(CustomerInfoActivity.class, profile).setup().get();
        SearchTestSupport.settle();
        View page = info.findViewById(android.R.id.content);
        // Joining with | gives one string both to search and to print as the failure message.
        String basic = String.join("|", SearchTestSupport.texts(page));
        assertTrue(basic, basic.contains("110101199001011234"));
        assertTrue(basic, basic.contains("98.5"));

        // a tile of the 更多 panel, as its adapter reports a tap
        info.onClick(new CustomerPopWindowBean(0, R.mipmap.customerinfo_porting, "报事信息", 0));
        SearchTestSupport.settle();
        String reporting = String.join("|", SearchTestSupport.texts(page));
        assertTrue(reporting, reporting.contains("水龙头漏水"));
        assertTrue(backend.last("PMSCustomerInfo_GetCustIncidentInfo").params.get("Attribute")
                .contains("<CustID>1001</CustID>"));
    }

    @Test
    public void theProfileDialsTheCustomersLandline() throws Exception {
        BackendTestSupport.stop(backend);
        File data = BackendTestSupport.copyOfData(tmp.newFolder());
        // The quotes are escaped because FixedTel sits inside a string within the answer file; the
        // empty value is replaced by a number.
        BackendTestSupport.replaceInAnswer(data, "PMSCustomerInfo_GetCustBasicInfo.json",
                "\\\"FixedTel\\\": \\\"\\\"", "\\\"FixedTel\\\": \\\"0755-1234567\\\"");
        backend = BackendTestSupport.start(data, tmp.newFolder());
        Intent profile = new Intent().putExtra("CustID", "1001");
        CustomerInfoActivity info = Robolectric.buildActivity(CustomerInfoActivity.class, profile).setup().get();
        SearchTestSupport.settle();
        info.findViewById(R.id.tv_customer_landlinephone).performClick();
        // The landline tap only opens a confirm dialog holding the number, and the test reads that
        // dialog's message.
        assertEquals("拨打:0755-1234567?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void findsACarOwnerByPlate() {
        CustomerSearchActivity search = open();
        ReportTestSupport.tap(search, "准确查询");
        ReportTestSupport.tap(search, "车牌");
        pickFirst(search);
        assertEquals("粤A12345", select(search));
        search.findViewById(R.id.btn_search).performClick();
        // A plate search sends ParkID, where a customer search sends CustID.
        assertTrue(backend.last("PMSCustomerInfo_GetCustomerList").params.get("Attribute")
                .contains("<ParkID>3001</ParkID>"));
    }

    @Test
    public void anEmptySearchIsRefused() {
        CustomerSearchActivity search = open();
        // The car option stays hidden until a search kind is chosen.
        assertFalse(search.findViewById(R.id.rb_conclusion_car).isShown());
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("请至少选择一种分类", ShadowToast.getTextOfLatestToast());

        ReportTestSupport.tap(search, "准确查询");
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("请选择查询内容", ShadowToast.getTextOfLatestToast());
        // Neither refusal sends a customer list request, so last() returns null.
        assertEquals(null, backend.last("PMSCustomerInfo_GetCustomerList"));
    }
}
