package tw.pelrolio.android.ui.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.DailyDutyTestSupport;
import tw.pelrolio.android.ui.News.NewsTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/** Job 2 of issue 27: the user centre lists the user's roles from the back end. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = DailyDutyTestSupport.start(tmp.newFolder());
    }

    @After
    public void tearDown() {
        DailyDutyTestSupport.stop(backend);
    }

    @Test
    public void listsTheUsersRoles() {
        // As MainUserFragment starts it for the user section
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("title", "用户")).setup().get();
        RecyclerView roles = activity.findViewById(R.id.rv_user_role);
        NewsTestSupport.layOut(roles);
        assertEquals(1, roles.getAdapter().getItemCount());
        assertTrue(NewsTestSupport.find(roles, "岗位名称:客服专员") != null);
    }
}
