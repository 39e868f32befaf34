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
import tw.pelrolio.android.ui.DailyDutyTestSupport;
import tw.pelrolio.android.ui.Report.ReportOrderPoolActivity;
import tw.pelrolio.backend.BackendStandIn;

/** The home tab of MainActivity (MainNewFragment for the standard VERSION_TYPE). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = MainTestSupport.start(tmp.newFolder());
    }

    @After
    public void tearDown() {
        DailyDutyTestSupport.stop(backend);
    }

    /** MainActivity as LoginActivity.toHome and the splash start it. */
    private MainActivity home() {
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
        MainTestSupport.signIn("0101");
        MainActivity main = home();
        View root = main.getWindow().getDecorView();
        List<String> texts = MainTestSupport.waitFor(() -> {
            MainTestSupport.layOut(main);
            List<String> shown = MainTestSupport.texts(root);
            return shown.contains("3") ? shown : null;
        });
        // groups and tiles of AppManage_GetAppPermissions, badges of GetAppDesktopBadge (A01:3, A02:1)
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                "报事管理", "公区报事", "工单池", "3", "报事处理", "1", "户内报事", "报事关闭", "报事预警", "报事查询", "我的报事",
                "办公管理", "信息公告", "工作日志", "装修放行", "客户管理", "客户查询", "欠费管理", "拜访管理")));
        assertTrue(backend.last("AppManage_GetAppDesktopBadge").params.get("Attribute")
                .contains("<GuidID>A00,A01,A02,A03,A04,A05,A06,A07,B01,B02,C01,D01,D02,D03,E01,E02,E03,F01,F02,F03,F04,G01,G02,I01,I02,I03,</GuidID>"));

        MainTestSupport.tap(MainTestSupport.withText(root, "工单池"));
        Intent opened = MainTestSupport.nextStarted();
        assertEquals(ReportOrderPoolActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void switchingTheOrganisationPicksAProjectAndKeepsIt() {
        MainTestSupport.signIn("01");
        MainActivity main = home();
        main.findViewById(R.id.iv_right).performClick();
        final Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_alert_pos).performClick();
        Dialog picker = MainTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != confirm ? ShadowDialog.getLatestDialog() : null);
        assertEquals("示例物业公司", ((TextView) picker.findViewById(R.id.head_office)).getText().toString());
        ListView projects = picker.findViewById(R.id.lv_list);
        assertEquals("示例花园", ((TextView) projects.getAdapter().getView(0, null, projects)).getText().toString());
        projects.performItemClick(null, 0, 0);
        MainTestSupport.waitFor(() -> "切换机构为：示例花园".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("示例花园", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        UserInfo user = UserDaoImpl.getInstance().getUserInfo();
        assertEquals("0101", user.getOrganCode());
        assertEquals(1, user.getCommID());
        assertNotNull(backend.last("AppManage_GetAppPermissions"));
    }
}
