package tw.pelrolio.android.ui.DecoratePass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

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
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsTestSupport;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.PatrolTestSupport;
import tw.pelrolio.android.ui.Report.ReportHouseSelectActivity;
import tw.pelrolio.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecoratePassActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = ArrearsTestSupport.start(tmp.newFolder(), tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    /**
     * The view under the id has to be a TextView; any other type fails the cast.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The home tile 装修放行 starts the screen with no extras; the house comes from the picker. */
    private DecoratePassActivity pickHouse() {
        // Built with an empty intent, the screen knows no house until the picker answers.
        DecoratePassActivity pass = Robolectric.buildActivity(DecoratePassActivity.class, new Intent()).setup().get();
        pass.findViewById(R.id.select_room).performClick();
        // The tap has to start ReportHouseSelectActivity for a result; the test then hands back a
        // picked room itself, as that screen would.
        Intent pick = shadowOf(pass).getNextStartedActivityForResult().intent;
        assertEquals(ReportHouseSelectActivity.class.getName(), pick.getComponent().getClassName());
        RoomSignBean room = new RoomSignBean();
        room.setRoomID("2001");
        room.setRoomSign("1-1-101");
        // The room goes back under "JhRoomSignBean"; its id 2001 is what the renovation lookup
        // then sends.
        shadowOf(pass).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("JhRoomSignBean", room));
        return pass;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Idles first so that adapter updates already posted are applied; only then are rows
        // created at the fixed 1080 × 1920 size.
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void findsTheRenovationAndListsPassCardsAndScansAWorker() {
        DecoratePassActivity pass = pickHouse();
        // Receiving the result is enough to make the screen look up the renovation by the picked
        // room's id.
        assertTrue(backend.last("DecorateManage_GetRenovationInfo").params.get("Attribute").contains("2001"));
        assertEquals("张三", text(pass, R.id.tv_name));
        assertEquals("装修中", text(pass, R.id.tv_status));

        PatrolTestSupport.tap(pass.getWindow().getDecorView(), "查看出入证");
        Intent cards = shadowOf(pass).getNextStartedActivity();
        // The intent the screen started is run as a real activity, so the extras it carries are
        // what drive the person-list request for R100.
        PassCardActivity list = Robolectric.buildActivity(PassCardActivity.class, cards).setup().get();
        assertTrue(backend.last("DecorateManage_GetRenovationPersonList").params.get("Attribute").contains("R100"));
        RecyclerView rows = laidOut((RecyclerView) list.findViewById(R.id.recycler_view));
        assertEquals(2, rows.getAdapter().getItemCount());

        // the scanner reads a worker's card: his state opens the pass cards at his tab
        pass.findViewById(R.id.toolbar_right).performClick();
        // The scanned code C2 is sent in the person-state query. The answer then decides which tab
        // the pass cards open on; here it is index 1.
        PatrolTestSupport.scan(pass, "C2");
        assertTrue(backend.last("DecorateManage_GetPersonState").params.get("Attribute").contains("C2"));
        Intent scanned = shadowOf(pass).getNextStartedActivity();
        PassCardActivity byScan = Robolectric.buildActivity(PassCardActivity.class, scanned).setup().get();
        android.support.design.widget.TabLayout tabs = byScan.findViewById(R.id.tab_layout);
        assertEquals(1, tabs.getSelectedTabPosition());

        // 人员清场 pages the renovations whose workers are not out yet
        android.support.design.widget.TabLayout passTabs = pass.findViewById(R.id.tab_layout);
        // Tab index 2 is 人员清场. Selecting it requests the first page of ten.
        passTabs.getTabAt(2).select();
        assertTrue(backend.last("DecorateManage_GetNotOutRenovationInfo").params.get("Attribute").contains("<Page>1</Page><Size>10</Size>"));
        assertEquals("当前未出场人数：1人", text(pass, R.id.tv_user_name));
        assertFalse(pass.findViewById(R.id.tv_phone).isShown()); // the picked house's lines stay with 人员放行
        // The row shows the house sign as the clear-out answer gives it, not as it was picked.
        assertTrue(PatrolTestSupport.find(laidOut((RecyclerView) pass.findViewById(R.id.recycler_view)), "1栋1单元101") != null);

        // the count belongs to the clear-out list: back on 人员放行 and 材料放行 it is not shown
        passTabs.getTabAt(0).select();
        // The count line is hidden again on both other tabs. Checking both catches a tab switch
        // that forgets to hide it.
        assertFalse(pass.findViewById(R.id.tv_user_name).isShown());
        passTabs.getTabAt(1).select();
        assertFalse(pass.findViewById(R.id.tv_user_name).isShown());
    }

    @Test
    public void registersReleasedMaterialsWithAPhoto() throws Exception {
        // Tab index 1 is 材料放行, which is where the registration entry is offered.
        DecoratePassActivity pass = pickHouse();
        ((android.support.design.widget.TabLayout) pass.findViewById(R.id.tab_layout)).getTabAt(1).select();
        PatrolTestSupport.tap(pass.getWindow().getDecorView(), "材料放行登记");
        Intent intent = shadowOf(pass).getNextStartedActivity();
        assertEquals(PassRegisterActivity.class.getName(), intent.getComponent().getClassName());
        // The form gets the started intent, and through it the renovation id R100 that the saved
        // record carries.
        PassRegisterActivity register = Robolectric.buildActivity(PassRegisterActivity.class, intent).setup().get();

        // Saving with an empty form is refused with the first missing field, the material name.
        // Once that is filled, the vehicle count is asked for next, so the checks run in this
        // order.
        register.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写材料名称", ShadowToast.getTextOfLatestToast());
        ((EditText) register.findViewById(R.id.et_material_name)).setText("瓷砖");
        register.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写车辆数量", ShadowToast.getTextOfLatestToast());
        // the fields as the form names them
        byHint(register, "车辆数量").setText("1");
        byHint(register, "车牌号").setText("粤B7788");
        byHint(register, "备注").setText("两车");

        register.findViewById(R.id.tv_select_deal_user).performClick();
        AlertDialog users = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the first entry in the list dialog and confirms it. The chosen name, 李工, then
        // shows on the form and is sent as ConfirmPerson.
        users.getListView().performItemClick(null, 0, 0);
        users.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("李工", text(register, R.id.tv_select_deal_user));

        // the photo grid's add button
        register.addPicture(new ArrayList<String>(), 5);
        PatrolTestSupport.takePhoto(register);
        register.findViewById(R.id.btn_save).performClick();
        ShadowLooper.idleMainLooper();
        // Assertions pass the whole attribute as their message, so a failure shows everything that
        // was sent.
        String attribute = backend.last("DecorateManage_SaveRenovationMaterial").params.get("Attribute");
        assertTrue(attribute, attribute.contains("<RenovationID>R100</RenovationID><MaterialName>瓷砖</MaterialName>"));
        assertTrue(attribute, attribute.contains("<CarQuantity>1</CarQuantity><LicensePlate>粤B7788</LicensePlate>")
                && attribute.contains("<Remark>两车</Remark>"));
        // "/uploads/" shows that the photo was uploaded first and that its stored path went into
        // the record.
        assertTrue(attribute, attribute.contains("<ConfirmPerson>李工</ConfirmPerson>") && attribute.contains("/uploads/"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    private static EditText byHint(Activity screen, String hint) {
        // Only these four ids are searched. String.valueOf turns a missing hint into "null", so a
        // field without a hint never matches.
        for (int id : new int[] {R.id.et_material_name, R.id.et_specification, R.id.et_quantity, R.id.et_unit}) {
            EditText field = screen.findViewById(id);
            if (hint.equals(String.valueOf(field.getHint()))) {
                return field;
            }
        }
        throw new AssertionError("no field hints " + hint);
    }
}
