/*
 * Takes incident 9005 through receiving, arrival and completion, both online and offline, and
 * checks each refusal along the way. detail() builds the handling screen with real threads until
 * its first answer is shown, then switches RxJava to the trampoline scheduler, so later taps
 * finish before the click returns. accomplish() taps receive, arrive and complete, and builds the
 * completion screen from the Intent this starts. Assertions read the request that the backend
 * recorded through attribute() and read the latest toast. PatrolTestSupport helpers answer started
 * screens and take photos.
 */
package tw.pelrolio.android.ui.Report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.ui.BackendTestSupport.attribute;
import static tw.pelrolio.android.ui.BackendTestSupport.layOut;
import static tw.pelrolio.android.ui.PatrolTestSupport.answer;
import static tw.pelrolio.android.ui.PatrolTestSupport.json;
import static tw.pelrolio.android.ui.PatrolTestSupport.started;
import static tw.pelrolio.android.ui.PatrolTestSupport.takePhoto;
import static tw.pelrolio.android.ui.PatrolTestSupport.toast;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.model.ReportDealModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/**
 * An in-unit incident (9005, handled by 张三) is received, arrived at and completed
 * on ReportAccomplishActivity with a photo and the customer's signature.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportCompleteTest {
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

    /**
     * The handling detail as the handling list opens it. Its answer must come after its pages are
     * laid out, as over a network: requests run on their own threads until it is shown.
     */
    private static ReportDealDetailActivity detail() throws Exception {
        // Clearing both handlers lets the first load run on real IO and main-thread schedulers, so
        // its answer lands after the pages are laid out.
        RxJavaPlugins.setIoSchedulerHandler(null);
        RxAndroidPlugins.setMainThreadSchedulerHandler(null);
        Intent intent = new Intent().putExtra("IncidentID", "9005").putExtra("IsAll", false).putExtra("isOffLine", false);
        final ReportDealDetailActivity detail = Robolectric.buildActivity(ReportDealDetailActivity.class, intent).setup().get();
        // The loaded number ends with BS20260005 only once the detail answer has been shown.
        ReportTestSupport.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_report_num)).getText().toString().endsWith("BS20260005"));
        // From here on, every request and its callback run synchronously on the calling thread, so
        // an assertion made right after a click sees the result of that click.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        return detail;
    }

    /** Receives and arrives, then 完成 opens the completion screen with the Intent the info tab builds. */
    private static ReportAccomplishActivity accomplish(ReportDealDetailActivity detail) {
        // The order is needed: completion is refused until receiving and then arrival are
        // confirmed.
        detail.findViewById(R.id.btn_receiving).performClick();
        detail.findViewById(R.id.btn_arrive).performClick();
        detail.findViewById(R.id.btn_complete).performClick();
        Intent intent = started(detail);
        assertEquals(ReportAccomplishActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ReportAccomplishActivity.class, intent).setup().get();
    }

    /**
     * Tapping the fine-type field opens ReportTypeSelectActivity; its answer returns type 301.
     */
    private static void pickSmallType(Activity screen) {
        screen.findViewById(R.id.tv_report_small_type).performClick();
        assertEquals(ReportTypeSelectActivity.class.getName(), started(screen).getComponent().getClassName());
        JhReportTypeBean type = json("{CorpTypeID:'301',TypeCode:'00010001',TypeName:'漏水'}", JhReportTypeBean.class);
        answer(screen, new Intent().putExtra("ReportTypeBean", type));
    }

    private static void text(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void completesWithAPhotoAndTheCustomersSignature() throws Exception {
        ReportAccomplishActivity screen = accomplish(detail());
        // the customer signs: the signature screen uploads what was drawn and hands back its address
        screen.findViewById(R.id.tv_sign_user).performClick();
        // The request Intent is kept so that the signer's result can be routed back to the
        // completion screen.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        ActivityController<ReportSignUserActivity> controller = Robolectric.buildActivity(ReportSignUserActivity.class, request).setup();
        // The signer goes through a change to landscape before anyone draws. The activity is read
        // from the controller after the change, as the change may replace the instance.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        ReportSignUserActivity signer = controller.get();
        // layOut returns the laid-out root, and the first child of graffiti_container is the
        // drawing pad.
        View pad = ((ViewGroup) layOut(signer.getWindow().getDecorView()).findViewById(R.id.graffiti_container)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // One stroke from (100, 100) to (300, 200), with down, move and up all stamped at the same
        // instant.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 300, 200, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, 200, 0));
        signer.findViewById(R.id.btn_save).performClick();
        // Lets the main looper run a second of posted and delayed work, so saving and uploading
        // the drawing finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String signature = shadowOf(signer).getResultIntent().getStringExtra("result_path");
        // The signature is handed back as the backend's upload address for the drawn image.
        assertTrue(signature, signature.startsWith("http://127.0.0.1:18080/uploads/"));
        // Relays the signer's result to the completion screen as the system would.
        shadowOf(screen).receiveResult(request, shadowOf(signer).getResultCode(), shadowOf(signer).getResultIntent());

        screen.findViewById(R.id.btn_camera).performClick();
        // The camera button opens a popup, and its camera option starts the capture.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_to_camera).performClick();
        takePhoto(screen);
        pickSmallType(screen);
        text(screen, R.id.et_report_complete_content, "已更换电梯导轨");
        // An overdue reason is required for this incident; the step-by-step test is refused
        // without it.
        text(screen, R.id.tv_overdue_reason, "配件未到");
        screen.findViewById(R.id.btn_complete).performClick();

        // The photo's address is built from the file name that the Files_SaveFile request recorded
        // under "file".
        String photo = "http://127.0.0.1:18080/uploads/" + backend.last("Files_SaveFile").files.get("file");
        String sent = attribute(backend, "IncidentManage_SaveIncidentProcessing");
        // The fields are checked as one contiguous string, so their order and the content loaded
        // for 9005 (电梯异响) both count.
        assertTrue(sent, sent.contains("<IncidentID>9005</IncidentID><IncidentContent>电梯异响</IncidentContent><CorpTypeID>301</CorpTypeID>"
                + "<DealSituation>已更换电梯导轨</DealSituation><OverdueReason>配件未到</OverdueReason><ImgUrls>" + photo + "</ImgUrls>"
                + "<SignatoryImg>" + signature + "</SignatoryImg><DealResult>1</DealResult>"));
        assertEquals("完成成功", toast());
    }

    @Test
    public void opensTheSignaturePadOnAScreenAlreadyInLandscape() {
        // the device is already held sideways: asking for landscape changes nothing
        RuntimeEnvironment.setQualifiers("+land");
        ReportSignUserActivity signer = Robolectric.buildActivity(ReportSignUserActivity.class, new Intent()).setup().get();
        // Exactly one pad is created when no rotation happens.
        assertEquals(1, ((ViewGroup) signer.findViewById(R.id.graffiti_container)).getChildCount());
    }

    /** The offline completion screen of a public-area incident, a photo taken and the form filled; 完成 is tapped. */
    private void completeOffline(String incidentId) throws Exception {
        // The bean carries only the fields the offline screen needs: the id, a public-area place
        // and the content.
        ReportDealDetailBean bean = json("{IncidentID:'" + incidentId + "',IncidentPlace:'公区',IncidentContent:'电梯异响'}", ReportDealDetailBean.class);
        // "IsOffLine" is true here, and "commId" is spelled differently from the "commID" that
        // other screens read.
        ReportAccomplishActivity screen = Robolectric.buildActivity(ReportAccomplishActivity.class, new Intent().putExtra("commId", "101")
                .putExtra("IsOffLine", true).putExtra("ReportDealDetailBean", bean)).setup().get();
        screen.findViewById(R.id.btn_camera).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_to_camera).performClick();
        takePhoto(screen);
        pickSmallType(screen);
        text(screen, R.id.et_report_complete_content, "已处理");
        // Clears earlier toasts so the check below cannot pass on a toast left over from a
        // previous call.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_complete).performClick();

        // A SaveIncidentProcessing request is recorded even in offline mode, and no signature is
        // asked for.
        String sent = attribute(backend, "IncidentManage_SaveIncidentProcessing");
        assertTrue(sent, sent.contains("<IncidentID>" + incidentId + "</IncidentID>") && sent.contains("<DealSituation>已处理</DealSituation>"));
        assertEquals("完成成功", toast());
    }

    @Test
    public void completesOfflineWithoutSignatures() throws Exception {
        // the incident was downloaded for offline handling; no one signed for it
        ReportDealBean deal = new ReportDealBean();
        deal.setIncidentID("9005");
        deal.setIncidentPlace("公区");
        ReportDealModel model = new ReportDealModel();
        // Stores an offline copy of 9005 so the test can show that completing it removes the copy.
        model.saveReportDealList(Collections.singletonList(deal));
        completeOffline("9005");
        // The offline copy is gone once completion succeeds.
        assertNull(model.getReportDealBean("9005"));

        // and one that has no offline copy at all
        completeOffline("9006");
    }

    @Test
    public void completionIsRefusedUntilEachStepIsDone() throws Exception {
        // 李四 (U0002) is not the handler of 9005, so completing is refused for lack of rights.
        UserDaoImpl.getInstance().saveUserInfo(json("{UserCode:'U0002',UserName:'李四',CommID:101}", UserInfo.class));
        detail().findViewById(R.id.btn_complete).performClick();
        assertEquals("没有权限处理", toast());
        // 张三 (U0001), the handler, is restored before the remaining steps.
        UserDaoImpl.getInstance().saveUserInfo(json("{UserCode:'U0001',UserName:'张三',CommID:101}", UserInfo.class));

        ReportDealDetailActivity detail = detail();
        detail.findViewById(R.id.btn_complete).performClick();
        assertEquals("请确认接单时间", toast());
        detail.findViewById(R.id.btn_receiving).performClick();
        detail.findViewById(R.id.btn_complete).performClick();
        assertEquals("请确认到场时间", toast());

        ReportAccomplishActivity screen = accomplish(detail);
        // The refusals come one per tap, in a fixed order: fine type, handling content, overdue
        // reason, then signature.
        screen.findViewById(R.id.btn_complete).performClick();
        assertEquals("请选择原因细类", toast());
        pickSmallType(screen);
        screen.findViewById(R.id.btn_complete).performClick();
        assertEquals("请输入处理情况", toast());
        text(screen, R.id.et_report_complete_content, "已处理");
        screen.findViewById(R.id.btn_complete).performClick();
        assertEquals("请输入逾期原因", toast());
        text(screen, R.id.tv_overdue_reason, "配件未到");
        screen.findViewById(R.id.btn_complete).performClick();
        assertEquals("请进行签字验收", toast());

        // a public-area incident with a fee to pay: accepted by the customer first, then a photo is due
        ReportDealDetailBean bean = json("{IncidentID:'9005',IncidentPlace:'公区',DueAmount:50}", ReportDealDetailBean.class);
        screen = Robolectric.buildActivity(ReportAccomplishActivity.class, new Intent().putExtra("commId", "101")
                .putExtra("IsOffLine", false).putExtra("ReportDealDetailBean", bean)).setup().get();
        pickSmallType(screen);
        text(screen, R.id.et_report_complete_content, "已处理");
        screen.findViewById(R.id.btn_complete).performClick();
        assertEquals("请进行验收", toast());
        screen.findViewById(R.id.tv_sign_user).performClick();
        // Answers the signature screen with an uploaded address, skipping the drawing.
        answer(screen, new Intent().putExtra("result_path", "http://127.0.0.1:18080/uploads/sign.png"));
        screen.findViewById(R.id.btn_complete).performClick();
        assertEquals("公区报事完成必须上传图片", toast());
        // None of the refused taps in this test sent a processing request.
        assertNull(backend.last("IncidentManage_SaveIncidentProcessing"));
    }
}
