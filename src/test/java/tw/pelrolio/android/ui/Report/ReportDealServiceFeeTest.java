/*
 * Follows one service fee from the fee tab of incident 9005's detail page, through pushing the
 * fees, to the payment QR code. setUp writes the detail answer in full and starts the backend with
 * start, and the tests read each request straight after its click without waiting. addScreen
 * builds the add screen and can run the item-picking round trip, so both tests share the same way
 * of choosing an item. The first test chains detail, add, push, payment and QR code in order; the
 * second shows that the add screen refuses a fee with no item or no amount and sends nothing.
 */
package tw.pelrolio.android.ui.Report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.LinePayment.PaymentActivity;
import tw.pelrolio.android.ui.LinePayment.QrCodeActivity;
import tw.pelrolio.backend.BackendStandIn;

/**
 * On the fee tab of an indoor incident add a service fee, push the fees and show
 * the payment QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportDealServiceFeeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // incident 9005 as an indoor one of customer 3001, room 2001 (the shared data names neither)
        File data = BackendTestSupport.copyOfData(tmp.newFolder());
        // The answer is replaced rather than edited because it must carry CustID 3001 and RoomID
        // 2001, which the add screen and the payment order use later.
        Files.write(new File(data, "IncidentManage_GetIncidentDetail.json").toPath(), ("{\"Result\":true,\"data\":[{"
                + "\"IncidentID\":\"9005\",\"CommID\":\"101\",\"CustID\":\"3001\",\"RoomID\":\"2001\",\"CustName\":\"张三\","
                + "\"IncidentPlace\":\"户内\",\"IncidentContent\":\"水管漏水\",\"CoordinateNum\":\"BS20260005\","
                + "\"DealManCode\":\"U0001\",\"AssistantUserCode\":\"\"}]}").getBytes(StandardCharsets.UTF_8));
        backend = BackendTestSupport.start(data, tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    /** The add screen as the fee tab opens it, its fee item picked as the item screen returns it. */
    private static ReportDealServiceFeeAddActivity addScreen(Intent intent, boolean pickItem) {
        // Building with setup runs the add screen up to resumed, so its views can be clicked at
        // once.
        ReportDealServiceFeeAddActivity add = Robolectric.buildActivity(ReportDealServiceFeeAddActivity.class, intent).setup().get();
        if (pickItem) {
            add.findViewById(R.id.tv_service_fee_project).performClick();
            // The item screen is started for a result, so it is built from that very intent and
            // its result is handed back by hand, as the system would do on return.
            Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
            ReportServiceFeeProjectSelectActivity items = Robolectric.buildActivity(ReportServiceFeeProjectSelectActivity.class, pick).setup().get();
            RecyclerView list = BackendTestSupport.layOut((RecyclerView) items.findViewById(R.id.rv_main));
            // Taps the first item, which the later checks expect to be cost C1 with standard S1.
            list.getChildAt(0).findViewById(R.id.btn_item).performClick();
            shadowOf(add).receiveResult(pick, shadowOf(items).getResultCode(), shadowOf(items).getResultIntent());
        }
        return add;
    }

    @Test
    public void addsAFeeAndShowsItsPaymentQrCode() {
        // the handling list opens the detail with these extras
        Intent intent = new Intent().putExtra("IncidentID", "9005").putExtra("IsAll", true).putExtra("isOffLine", false);
        // The lifecycle is stepped by hand instead of using setup, so the window can be laid out
        // before resume.
        ActivityController<ReportDealDetailActivity> controller = Robolectric.buildActivity(ReportDealDetailActivity.class, intent)
                .create().start().postCreate(null).visible();
        ReportDealDetailActivity detail = controller.get();
        // the pager places its pages on the first frame, before the detail's answer comes
        BackendTestSupport.layOut(detail.getWindow().getDecorView());
        controller.resume();
        // The fee fragment is looked up by its tag and laid out, so its rows exist as children.
        View fees = BackendTestSupport.layOut(detail.getSupportFragmentManager()
                .findFragmentByTag("ReportDealServiceFeeFragment").getView());
        RecyclerView rows = fees.findViewById(R.id.rv_main);
        // Row 0 is the fee already in the shared data.
        assertEquals("费用名称:维修费", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_cost_name)).getText().toString());

        fees.findViewById(R.id.fab_add).performClick();
        Intent toAdd = shadowOf(detail).getNextStartedActivity();
        // The customer id 3001 comes from the detail answer written in setUp.
        assertEquals("3001", toAdd.getStringExtra("param_cust_id"));
        ReportDealServiceFeeAddActivity add = addScreen(toAdd, true);
        // Picking the item fills in its standard.
        assertEquals("维修按次", ((TextView) add.findViewById(R.id.tv_service_fee_standard)).getText().toString());
        ((EditText) add.findViewById(R.id.et_due_amount)).setText("80");
        add.findViewById(R.id.btn_submit).performClick();
        // C1 and S1 come from the picked item, 9005 from the detail page, and 80 from the amount
        // typed in.
        String sent = BackendTestSupport.attribute(backend, "IncidentManage_AddIncidentServiceFee");
        assertTrue(sent, sent.contains("<CostId>C1</CostId>") && sent.contains("<StanId>S1</StanId>")
                && sent.contains("<IncidentId>9005</IncidentId>") && sent.contains("<DueAmount>80</DueAmount>"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The amount travels back as a double, 80.0, which the detail page receives below with
        // RESULT_OK.
        assertEquals(80.0, shadowOf(add).getResultIntent().getDoubleExtra("amount", 0), 0);
        shadowOf(detail).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(add).getResultIntent());

        fees.findViewById(R.id.bt_push).performClick();
        assertTrue(BackendTestSupport.attribute(backend, "IncidentManage_PushIncidentServiceFees").contains("9005"));
        // After one push the button is disabled, so the same fees cannot be pushed twice from this
        // page.
        assertFalse(fees.findViewById(R.id.bt_push).isEnabled());

        fees.findViewById(R.id.bt_fees).performClick();
        Intent toPay = shadowOf(detail).getNextStartedActivity();
        // F1 is the fees id passed on to the payment screen.
        assertEquals("F1", toPay.getStringExtra("mFeesID"));
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, toPay).setup().get();
        payment.findViewById(R.id.btn_create).performClick();
        String order = BackendTestSupport.attribute(backend, "OnlinePay_CreateOnlinePayment");
        assertTrue(order, order.contains("<CustID>3001</CustID>") && order.contains("<FeesID>F1</FeesID>"));
        Intent toCode = shadowOf(payment).getNextStartedActivity();
        // The merchant order number comes from the create-payment answer.
        assertEquals("HY20190001", toCode.getStringExtra(QrCodeActivity.MerOrderNo));
        ActivityController<QrCodeActivity> code = Robolectric.buildActivity(QrCodeActivity.class, toCode).setup();
        // A BitmapDrawable shows that a QR image was actually drawn.
        assertTrue(((ImageView) code.get().findViewById(R.id.iv_qr_code)).getDrawable() instanceof BitmapDrawable);
        // Destroying the controller ends the QR screen's lifecycle inside the test.
        code.destroy();
    }

    @Test
    public void refusesAFeeWithoutItemOrAmount() {
        // Sets the add screen's own extra keys directly, without going through the detail page.
        Intent intent = new Intent().putExtra("param_cust_id", "3001").putExtra("param_room_id", "2001")
                .putExtra("param_incident_id", "9005").putExtra("commId", "101");
        ReportDealServiceFeeAddActivity add = addScreen(intent, false);
        // With no item picked, submitting only shows 请先选择费用项目.
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先选择费用项目", ShadowToast.getTextOfLatestToast());

        // A fresh add screen with an item but an untouched amount field is refused as a zero
        // amount.
        add = addScreen(intent, true);
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("收费金额不能为0", ShadowToast.getTextOfLatestToast());
        // Neither refusal sent the add request.
        assertNull(backend.last("IncidentManage_AddIncidentServiceFee"));
    }
}
