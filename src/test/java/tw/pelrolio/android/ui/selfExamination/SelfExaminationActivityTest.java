/*
 * Opens SelfExaminationActivity against a backend started for each test and clicks its five tabs
 * in turn, checking that each tab shows a known value. showsAfterTab holds the click, layout and
 * search steps that all the tabs share.
 */
package tw.pelrolio.android.ui.selfExamination;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.ScreenTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/** Own HR data in five tabs: basic info, salary, annual leave, leave records, performance. */
@RunWith(RobolectricTestRunner.class)
public class SelfExaminationActivityTest {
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
     * The text doubles as the assertion message, so a failure names the content that was missing.
     */
    private void showsAfterTab(SelfExaminationActivity activity, int tab, String text) {
        activity.findViewById(tab).performClick();
        View root = activity.getWindow().getDecorView();
        // Lays the window out after the click, so the views the tab has just shown are measured
        // before find looks for them.
        ScreenTestSupport.layOut(root);
        assertNotNull(text, ScreenTestSupport.find(root, text));
    }

    @Test
    public void showsEachTabFromTheServer() {
        Intent intent = new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        SelfExaminationActivity activity = Robolectric.buildActivity(SelfExaminationActivity.class, intent).setup().get();
        // All tabs are clicked in order on one activity, so each check follows the previous tab's
        // switch.
        showsAfterTab(activity, R.id.basic_info_tab, "工程部");
        showsAfterTab(activity, R.id.salary_info_tab, "4487.5");
        showsAfterTab(activity, R.id.annual_holiday_tab, "已休：2天  剩余：3天");
        showsAfterTab(activity, R.id.leave_record_tab, "事假  2天");
        showsAfterTab(activity, R.id.performance_results_tab, "分数：92  等级：优秀");
    }
}
