package tw.pelrolio.android.ui.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/**
 * Job 2 of issue 27: the user centre lists the user's roles from the back end. Each of the three
 * rows of the user tab opens the screen on its own section.
 */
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

    @Test
    public void eachSectionShowsOnlyItsOwnControls() {
        UserCenterActivity user = open("用户");
        assertTrue(user.findViewById(R.id.btn_push_check).isShown());
        assertFalse(user.findViewById(R.id.btn_modify_password).isShown());
        assertFalse(user.findViewById(R.id.btn_clear_resource).isShown());

        UserCenterActivity password = open("密码");
        assertTrue(password.findViewById(R.id.btn_modify_password).isShown());
        assertFalse(password.findViewById(R.id.btn_push_check).isShown());
        assertFalse(password.findViewById(R.id.btn_error).isShown());

        UserCenterActivity clean = open("清理");
        assertTrue(clean.findViewById(R.id.btn_clear_resource).isShown());
        assertTrue(clean.findViewById(R.id.btn_error).isShown());
        assertFalse(clean.findViewById(R.id.btn_push_check).isShown());
        assertFalse(clean.findViewById(R.id.rv_user_role).isShown());
        assertFalse(clean.findViewById(R.id.btn_modify_password).isShown());
    }

    /** As MainUserFragment starts it for one of its rows. */
    private UserCenterActivity open(String title) {
        return Robolectric.buildActivity(UserCenterActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("title", title)).setup().get();
    }
}
