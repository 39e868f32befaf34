/*
 * Exercises the home tab of MainActivity against a backend started for each test in a fresh
 * folder. A user is stored first with a chosen organ code, then home() starts the activity and
 * waits until its tiles are laid out. One test reads every visible text to check the granted tiles
 * and badges, then taps each tile in turn and checks which screen it starts. The other test goes
 * through the organisation switch (a confirm dialog, then the project picker) and checks the title
 * and the stored user afterwards.
 */
package tw.pelrolio.android.ui.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.IOTWarning.IOTWarningActivity;
import tw.pelrolio.android.ui.MeterReader.MeterAreaActivity;
import tw.pelrolio.android.ui.MeterReader.MeterReaderRoomActivity;
import tw.pelrolio.android.ui.OnDuty.OnDutyActivity;
import tw.pelrolio.android.ui.Quality.QualityActivity;
import tw.pelrolio.android.ui.Report.ReportOrderPoolActivity;
import tw.pelrolio.android.ui.Search.EquipmentSearchNewActivity;
import tw.pelrolio.android.ui.Search.MaterialSearchActivity;
import tw.pelrolio.android.ui.Search.ParkSearchActivity;
import tw.pelrolio.android.ui.Search.PointSearchActivity;
import tw.pelrolio.android.ui.Search.UserSearchActivity;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.backend.BackendStandIn;

/** The home tab of MainActivity (MainNewFragment for the standard VERSION_TYPE). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A fresh folder for each test, used as the backend's store.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = MainTestSupport.start(tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    /** MainActivity as LoginActivity.toHome and the splash start it. */
    private MainActivity home() {
        // Tiles exist only after the lists have been laid out, so each wait round lays the screen
        // out again before looking for the report pool tile.
        Intent intent = new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        MainTestSupport.waitFor(() -> {
            MainTestSupport.layOut(main);
            return MainTestSupport.texts(main.findViewById(R.id.rl_main)).contains("工单池");
        });
        return main;
    }

    @Test
    public void homeShowsTheTilesAndBadgesOfThePermissionsAndATapOpensTheModule() {
        // Organ code 0101 is the project level, whose permissions grant every tile listed below.
        MainTestSupport.signIn("0101");
        MainActivity main = home();
        View root = main.getWindow().getDecorView();
        // Badges arrive from a request separate from the tiles, so the wait goes on until the
        // count 3 is shown and then returns the whole list of texts.
        List<String> texts = MainTestSupport.waitFor(() -> {
            MainTestSupport.layOut(main);
            List<String> shown = MainTestSupport.texts(root);
            return shown.contains("3") ? shown : null;
        });
        // groups and tiles of AppManage_GetAppPermissions, badges of GetAppDesktopBadge (A01:3, A02:1)
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                "报事管理", "公区报事", "工单池", "3", "报事处理", "1", "户内报事", "报事关闭", "报事预警", "报事查询", "我的报事",
                "办公管理", "信息公告", "工作日志", "装修放行", "客户管理", "客户查询", "欠费管理", "拜访管理",
                "值班管理", "任务跟进", "任务抽检", "工程管理", "物联网平台", "其他应用")));
        // The badge request names every tile ID in one comma-separated field, with a comma after
        // the last one as well.
        assertTrue(backend.last("AppManage_GetAppDesktopBadge").params.get("Attribute")
                .contains("<GuidID>A00,A01,A02,A03,A04,A05,A06,A07,A08,B01,B02,B03,B04,B05,B06,J01,J02,C01,C02,K01,K02,K03,K04,K05,"
                        + "D01,D02,D03,E01,E02,E03,F01,F02,F03,F04,G01,G02,G03,G04,G05,I01,I02,I03,I04,I05,I06,</GuidID>"));

        // The text view itself has no listener, so tap climbs up to the clickable tile around it.
        MainTestSupport.tap(MainTestSupport.withText(root, "工单池"));
        Intent opened = MainTestSupport.nextStarted();
        assertEquals(ReportOrderPoolActivity.class.getName(), opened.getComponent().getClassName());

        // the other granted tiles open their screens; the web tiles the web screen on the settings' address
        Object[][] screens = {{"值班信息", OnDutyActivity.class}, {"交班信息", OnDutyActivity.class},
                {"物联网告警", IOTWarningActivity.class}, {"公区抄表", MeterAreaActivity.class}, {"户内抄表", MeterReaderRoomActivity.class},
                {"设备查询", EquipmentSearchNewActivity.class}, {"点位查询", PointSearchActivity.class}, {"车位查询", ParkSearchActivity.class},
                {"在线客户查询", UserSearchActivity.class}, {"领料申请", MaterialSearchActivity.class}, {"品质任务", QualityActivity.class},
                {"设备任务", QualityActivity.class}, {"巡查任务", QualityActivity.class}, {"安全任务", QualityActivity.class},
                {"环境任务", QualityActivity.class}, {"移动审批", MyWebViewActivity.class}, {"业务审批", MyWebViewActivity.class},
                {"办公审批", MyWebViewActivity.class}, {"报事审核", MyWebViewActivity.class}, {"装修审核", MyWebViewActivity.class},
                {"月保缴费", MyWebViewActivity.class}, {"总部抽检", MyWebViewActivity.class}, {"平台公司抽检", MyWebViewActivity.class},
                {"项目抽检", MyWebViewActivity.class}};
        // Each tap queues exactly one started intent and nextStarted takes it off at once, so
        // every pair is checked against the screen it started and not an earlier one. If a tap
        // starts nothing, nextStarted returns null and the getComponent call fails.
        for (Object[] screen : screens) {
            View tile = MainTestSupport.withText(root, (String) screen[0]);
            assertNotNull((String) screen[0], tile);
            MainTestSupport.tap(tile);
            opened = MainTestSupport.nextStarted();
            assertEquals((String) screen[0], ((Class<?>) screen[1]).getName(), opened.getComponent().getClassName());
            // Web tiles all open the same web screen, so only the address extra tells them apart.
            if (screen[1] == MyWebViewActivity.class) {
                assertTrue(opened.getStringExtra("Url"), opened.getStringExtra("Url").startsWith("http://127.0.0.1:18080/"));
            }
        }
    }

    @Test
    public void switchingTheOrganisationPicksAProjectAndKeepsIt() {
        // Organ code 01 is one level up, which makes the organisation picker list its projects.
        MainTestSupport.signIn("01");
        MainActivity main = home();
        // The right-hand icon first shows a confirm dialog, and the picker only opens after its
        // positive button is pressed and the organisation list has come back.
        main.findViewById(R.id.iv_right).performClick();
        final Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_alert_pos).performClick();
        // Waits for a dialog other than the confirm dialog, because getLatestDialog still returns
        // the confirm dialog until the picker is shown.
        Dialog picker = MainTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != confirm ? ShadowDialog.getLatestDialog() : null);
        assertEquals("示例物业公司", ((TextView) picker.findViewById(R.id.head_office)).getText().toString());
        ListView projects = picker.findViewById(R.id.lv_list);
        assertEquals("示例花园", ((TextView) projects.getAdapter().getView(0, null, projects)).getText().toString());
        // Picking the first row (position 0) selects that project, and the toast shows when the
        // switch has been handled.
        projects.performItemClick(null, 0, 0);
        MainTestSupport.waitFor(() -> "切换机构为：示例花园".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("示例花园", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        UserInfo user = UserDaoImpl.getInstance().getUserInfo();
        // The switch stores the project's organ code 0101 and community ID 1 on the saved user.
        assertEquals("0101", user.getOrganCode());
        assertEquals(1, user.getCommID());
        // Only checks that a permissions request was recorded, and not when it was sent.
        assertNotNull(backend.last("AppManage_GetAppPermissions"));
    }
}
