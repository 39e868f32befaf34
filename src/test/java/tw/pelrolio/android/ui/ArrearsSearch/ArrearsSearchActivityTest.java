/*
 * Robolectric tests of the arrears screens, each run against a local backend that setUp starts in
 * two fresh temporary folders and tearDown stops. The first test follows a search from start to
 * end. It picks a customer in a dialog and a house through ReportHouseSelectActivity's result. It
 * then opens the results screen and checks the query it sent. Last, it taps the first row and
 * checks the extras passed to the detail screen. The second test saves an urge, then reads the
 * urge and letter history tabs. The third checks that new reasons given to the spinner's adapter
 * change the spinner's count.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.arrears.ArrearsReasonAdapter;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsReasonBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.PatrolTestSupport;
import tw.pelrolio.android.ui.Report.ReportHouseSelectActivity;
import tw.pelrolio.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArrearsSearchActivityTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards, so the backend's files
     * never carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = ArrearsTestSupport.start(tmp.newFolder(), tmp.newFolder());
    }

    @After
    public void tearDown() {
        // Puts back the system proxy selector, stops the backend and resets the Rx plugins, so the
        // next test starts with no redirection.
        BackendTestSupport.stop(backend);
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idles the looper so posted adapter updates run first. It then measures and lays out at a
     * fixed 1080x1920 so the RecyclerView binds rows. getChildAt counts only bound children, so it
     * returns null past the last bound row.
     */
    private static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    @Test
    public void searchesArrearsByCustomerAndHouse() {
        // the home tile 客户缴费/欠费管理 starts the screen with no extras
        ArrearsSearchActivity search = Robolectric.buildActivity(ArrearsSearchActivity.class, new Intent()).setup().get();
        search.findViewById(R.id.tv_cust_name).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Position 1 is the dialog's second entry. The Attribute check below expects it to be
        // customer 3002. The null view is accepted because only the position and id are used.
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The label update is posted, so it is only visible after the looper idles.
        ShadowLooper.idleMainLooper();
        assertEquals("李四(点击重选)", text(search, R.id.tv_cust_name));

        search.findViewById(R.id.tv_select_room).performClick();
        // Taking the next started-for-result intent also removes it, and receiveResult below needs
        // that same intent to match the request code.
        Intent pick = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(ReportHouseSelectActivity.class.getName(), pick.getComponent().getClassName());
        RoomSignBean room = new RoomSignBean();
        room.setRoomID("2001");
        room.setRoomSign("1-1-101");
        // Delivers the chosen room to onActivityResult under the extra key the screen reads.
        shadowOf(search).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("JhRoomSignBean", room));
        assertEquals("1-1-101(点击重选)", text(search, R.id.tv_select_room));

        search.findViewById(R.id.btn_search).performClick();
        // The search starts the results screen with a plain startActivity, and its intent is
        // passed on unchanged to build that screen.
        Intent result = shadowOf(search).getNextStartedActivity();
        ArrearsSearchFruitActivity fruit = Robolectric.buildActivity(ArrearsSearchFruitActivity.class, result).setup().get();
        // last returns the most recent request with this Class_Command key, sent when the results
        // screen was set up. Its Attribute must carry the ids and name picked above.
        String attribute = backend.last("CustomerArrearageManage_FuzzySearchArrearageList").params.get("Attribute");
        assertTrue(attribute, attribute.contains("<CustID>3002</CustID><CustName>李四</CustName><RoomID>2001</RoomID>"));
        // The row's content comes from the backend's saved answer, not from the search values.
        View first = row((RecyclerView) fruit.findViewById(R.id.rv_arrears), 0);
        assertEquals("张三", ((TextView) first.findViewById(R.id.tv_cust_name)).getText().toString());

        first.performClick();
        Intent detail = shadowOf(fruit).getNextStartedActivity();
        assertEquals(ArrearsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the tapped row's customer and room ids.
        assertEquals("3001", detail.getStringExtra("cust_id"));
        assertEquals("2001", detail.getStringExtra("room_id"));
    }

    @Test
    public void registersAnUrgeAndShowsUrgeAndLetterHistory() {
        // ArrearsDetailActivity puts these extras for the selected fees
        Intent intent = new Intent().putExtra("cust_id", "3001").putExtra("room_id", "2001").putExtra("mFeesID", "5001");
        ArrearsRegisterActivity register = Robolectric.buildActivity(ArrearsRegisterActivity.class, intent).setup().get();
        // Saving with no content only shows a toast asking for it.
        PatrolTestSupport.tap(register.getWindow().getDecorView(), "保存");
        assertEquals("请填写跟进内容", ShadowToast.getTextOfLatestToast());

        ((Spinner) register.findViewById(R.id.sp_reason)).setSelection(1);
        ((EditText) register.findViewById(R.id.et_content)).setText("电话催缴");
        PatrolTestSupport.tap(register.getWindow().getDecorView(), "保存");
        String attribute = backend.last("CustomerArrearageManage_AddUrgeInfo").params.get("Attribute");
        // Spinner position 1 must map to reason code 01, and FeesID comes from the mFeesID extra.
        assertTrue(attribute, attribute.contains("<FeesID>5001</FeesID>") && attribute.contains("<ArrearsTypeCode>01</ArrearsTypeCode>"));
        assertEquals("登记成功", ShadowToast.getTextOfLatestToast());

        ArrearsHurryActivity hurry = Robolectric.buildActivity(ArrearsHurryActivity.class,
                new Intent().putExtra("mCustId", "3001")).setup().get();
        RecyclerView list = hurry.findViewById(R.id.recycler_view);
        assertEquals("电话催缴", ((TextView) row(list, 0).findViewById(R.id.tv_content)).getText().toString());
        TabLayout tabs = hurry.findViewById(R.id.tab_layout);
        // Selecting the second tab reuses the same RecyclerView, so the list is laid out again
        // before row 0 is read.
        tabs.getTabAt(1).select();
        assertEquals("催费函", ((TextView) row(list, 0).findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void newReasonsSetOnTheAttachedAdapterReachTheSpinner() {
        Intent intent = new Intent().putExtra("cust_id", "3001").putExtra("room_id", "2001").putExtra("mFeesID", "5001");
        ArrearsRegisterActivity register = Robolectric.buildActivity(ArrearsRegisterActivity.class, intent).setup().get();
        Spinner reasons = register.findViewById(R.id.sp_reason);
        List<ArrearsReasonBean> fresh = new ArrayList<>();
        for (String name : new String[]{"资金紧张", "对服务不满"}) {
            ArrearsReasonBean reason = new ArrearsReasonBean();
            reason.setTypeName(name);
            fresh.add(reason);
        }
        ((ArrearsReasonAdapter) reasons.getAdapter()).setItems(fresh);
        assertEquals(2, reasons.getCount());
    }
}
