/*
 * Checks that the internal information list shows an item from the backend, and that tapping it
 * opens the web screen with that item attached.
 */
package tw.pelrolio.android.ui.internalInformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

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

import tw.pelrolio.android.bean.internalInformation.InternalInformationListBean;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.ScreenTestSupport;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.backend.BackendStandIn;

/** The internal information list; one opens in the web screen. */
@RunWith(RobolectricTestRunner.class)
public class InternalInformationActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Uses BackendTestSupport.start rather than startOnAppThreads, and the test never waits on
        // the main looper.
        backend = BackendTestSupport.start(tmp.newFolder());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void listsAndOpensOne() {
        Intent intent = new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        InternalInformationActivity activity = Robolectric.buildActivity(InternalInformationActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The decor view is laid out before searching so that the rows exist.
        ScreenTestSupport.layOut(root);
        // The title's parent receives the click below, not the title itself.
        View row = ScreenTestSupport.find(root, "五月安全通知");
        assertNotNull(row);
        ((View) row.getParent()).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The item travels as a Serializable extra under InternalInformationBean, and its IID
        // shows which row was opened.
        assertEquals("N1", ((InternalInformationListBean) web.getSerializableExtra("InternalInformationBean")).getIID());
    }
}
