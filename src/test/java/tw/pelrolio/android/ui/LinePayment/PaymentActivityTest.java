/*
 * Covers paying arrears: choosing a fee on the arrears detail, creating a QR payment, polling its
 * status until it is paid, a detail reply whose data key is capitalised, and the property fee
 * bill's QR screen. Each screen is built from the intent the previous one started, read with
 * getNextStartedActivity, so extras flow between screens as they do in the app. The backend
 * answers from JSON files in the data folder, and the test rewrites those files to change what
 * later requests receive. poll gives the screen's five-second status check time to run and to
 * deliver its result to the main thread.
 */
package tw.pelrolio.android.ui.LinePayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ExpandableListView;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsDetailActivity;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsTestSupport;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.PatrolTestSupport;
import tw.pelrolio.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;
    private File data;

    @Before
    public void setUp() throws Exception {
        data = tmp.newFolder();
        // data is kept so tests can rewrite the backend's reply files; the second folder is only
        // passed through.
        backend = ArrearsTestSupport.start(data, tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    /** The status poll waits five seconds on a worker thread, then posts to the main thread. */
    private static void poll() throws InterruptedException {
        // 5600 ms covers the five-second wait with a margin; idling afterwards runs whatever the
        // worker posted.
        Thread.sleep(5600);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void selectsFeesAndPaysByQrCodeUntilTheOrderIsPaid() throws Exception {
        // ArrearsSearchFruitActivity opens the detail with these extras
        Intent intent = new Intent().putExtra("cust_id", "3001").putExtra("cust_name", "张三")
                .putExtra("cust_phone", "13800000001").putExtra("room_id", "2001");
        ArrearsDetailActivity detail = Robolectric.buildActivity(ArrearsDetailActivity.class, intent).setup().get();
        PatrolTestSupport.tap(detail.getWindow().getDecorView(), "缴费");
        // Paying with no fee chosen is refused.
        assertEquals("请选择费项", ShadowToast.getTextOfLatestToast());

        ExpandableListView fees = detail.findViewById(R.id.ed_view);
        fees.expandGroup(0);
        // The first child of the first group is taken from the adapter and clicked directly, which
        // selects that fee.
        fees.getExpandableListAdapter().getChildView(0, 0, false, null, fees).performClick();
        PatrolTestSupport.tap(detail.getWindow().getDecorView(), "缴费");
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // 5001 is the id of the selected fee, passed on to the payment screen.
        assertEquals("5001", pay.getStringExtra("mFeesID"));

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        // The amount is shown with two decimals, 356.50, while the QR title below prints the same
        // amount as 356.5.
        assertEquals("356.50", ((TextView) payment.findViewById(R.id.tv_amount)).getText().toString());
        payment.findViewById(R.id.layout_wechat).performClick();
        // Choosing layout_wechat before creating the order makes the request send PayType 2.
        payment.findViewById(R.id.btn_create).performClick();
        String attribute = backend.last("OnlinePay_CreateOnlinePayment").params.get("Attribute");
        assertTrue(attribute, attribute.contains("<CustID>3001</CustID>") && attribute.contains("<FeesID>5001</FeesID>")
                && attribute.contains("<PayType>2</PayType>"));
        Intent code = shadowOf(payment).getNextStartedActivity();
        // The order number from the create reply is passed on to the QR screen.
        assertEquals("HY20190001", code.getStringExtra(QrCodeActivity.MerOrderNo));

        QrCodeActivity qr = Robolectric.buildActivity(QrCodeActivity.class, code).setup().get();
        assertEquals("微信支付:356.5元", ((TextView) qr.findViewById(R.id.tv_pay_title)).getText().toString());
        // A BitmapDrawable in iv_qr_code shows that the QR image was drawn.
        assertTrue(((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable() instanceof BitmapDrawable);

        // the billing stand-in answers unpaid: the screen keeps polling and shows nothing new
        Dialog shown = ShadowDialog.getLatestDialog();
        poll();
        // The status was queried, yet the latest dialog is the same one as before, so the unpaid
        // reply showed nothing new.
        assertNotNull(backend.last("OnlinePay_QueryHyOrderStatus"));
        assertSame(shown, ShadowDialog.getLatestDialog());

        // the test, not the app, sets the order paid
        Files.write(new File(data, "OnlinePay_QueryHyOrderStatus.json").toPath(),
                "{\"Result\":true,\"data\":\"支付成功\"}".getBytes(StandardCharsets.UTF_8));
        // This poll reads the rewritten reply and shows the paid dialog.
        poll();
        Dialog paid = ShadowDialog.getLatestDialog();
        assertEquals("支付成功", ((TextView) paid.findViewById(R.id.tv_alert_msg)).getText().toString());
        paid.findViewById(R.id.btn_alert_pos).performClick();
        // Confirming the paid dialog closes the QR screen.
        assertTrue(qr.isFinishing());
    }

    @Test
    public void showsTheArrearsOfADetailReplyWithACapitalizedDataKey() throws Exception {
        File reply = new File(data, "CustomerArrearageManage_ArrearageDetail.json");
        String text = new String(Files.readAllBytes(reply.toPath()), StandardCharsets.UTF_8);
        // Only the key name changes, so the same fees must still be listed under the capitalised
        // key: one group holding two fees.
        Files.write(reply.toPath(), text.replace("\"data\":", "\"Data\":").getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent().putExtra("cust_id", "3001").putExtra("cust_name", "张三")
                .putExtra("cust_phone", "13800000001").putExtra("room_id", "2001");
        ArrearsDetailActivity detail = Robolectric.buildActivity(ArrearsDetailActivity.class, intent).setup().get();
        ExpandableListView fees = detail.findViewById(R.id.ed_view);
        assertEquals(1, fees.getExpandableListAdapter().getGroupCount());
        assertEquals(2, fees.getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void showsThePropertyFeeBillQrCode() {
        // the cashier's tabs open it with the customer, the room and the bill's address
        Intent intent = new Intent().putExtra(PayQrCodeActivity.mCustomerName, "张三")
                .putExtra(PayQrCodeActivity.mRoomName, "1-1-101")
                .putExtra(PayQrCodeActivity.mQrCodeUrl, "http://127.0.0.1:18080/pay/HY20190001");
        PayQrCodeActivity bill = Robolectric.buildActivity(PayQrCodeActivity.class, intent).setup().get();
        assertEquals("房屋名称：1-1-101", ((TextView) bill.findViewById(R.id.tv_room_name)).getText().toString());
        assertEquals("客户名称：张三", ((TextView) bill.findViewById(R.id.tv_customer_name)).getText().toString());
        // The bill's image is built from the address passed in mQrCodeUrl.
        assertTrue(((ImageView) bill.findViewById(R.id.iv_qr_code)).getDrawable() instanceof BitmapDrawable);
    }
}
