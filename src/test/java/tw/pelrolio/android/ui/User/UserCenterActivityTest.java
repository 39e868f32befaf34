package tw.pelrolio.android.ui.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.Main.LoginActivity;
import tw.pelrolio.android.ui.News.NewsTestSupport;
import tw.pelrolio.android.ui.ScreenTestSupport;
import tw.pelrolio.android.util.DatabaseHelper;
import tw.pelrolio.backend.BackendStandIn;

/**
 * The user centre lists the user's roles from the back end; after a
 * sign-in on the login screen as it opens, and 修改密码 posts the user's code. Each of the three
 * rows of the user tab opens the screen on its own section.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendTestSupport.start(tmp.newFolder());
        // signed in on the login screen as it opens (记住密码 not touched), not with a stored account
        DatabaseHelper.getInstance().getDb().delete(LoginUser.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("0001-zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void listsTheUsersRoles() {
        UserCenterActivity activity = open("用户");
        RecyclerView roles = activity.findViewById(R.id.rv_user_role);
        // The list is laid out first, so its role rows exist as views for find.
        NewsTestSupport.layOut(roles);
        assertEquals(1, roles.getAdapter().getItemCount());
        assertTrue(ScreenTestSupport.find(roles, "岗位名称:客服专员") != null);
    }

    @Test
    public void modifyingThePasswordPostsTheUsersCodeAndTheNewPassword() {
        UserCenterActivity activity = open("密码");
        ((EditText) activity.findViewById(R.id.et_old_pwd)).setText("123456");
        ((EditText) activity.findViewById(R.id.et_new_pwd)).setText("new456");
        ((EditText) activity.findViewById(R.id.et_confirm_pwd)).setText("new456");
        activity.findViewById(R.id.btn_modify_password).performClick();
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        String attribute = BackendTestSupport.attribute(backend, "UserManage_ModifyPassword");
        // This request carries the user's code and only the new password, unlike
        // UserManage_ChangePassword, which sends both old and new passwords.
        assertTrue(attribute, attribute.contains("<UserID>U0001</UserID><Password>new456</Password>"));
    }

    @Test
    public void modifyingThePasswordWithoutTheUsersProfileShowsAMessage() throws Exception {
        // Without the stored profile the user's code is missing, so the change fails with a
        // message instead of posting.
        DatabaseHelper.getInstance().getDb().delete(UserInfo.class);
        UserCenterActivity activity = open("密码");
        ((EditText) activity.findViewById(R.id.et_old_pwd)).setText("123456");
        ((EditText) activity.findViewById(R.id.et_new_pwd)).setText("new456");
        ((EditText) activity.findViewById(R.id.et_confirm_pwd)).setText("new456");
        activity.findViewById(R.id.btn_modify_password).performClick();
        assertEquals("操作失败,请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachSectionShowsOnlyItsOwnControls() {
        UserCenterActivity user = open("用户");
        // isShown is true only when the view and all its ancestors are visible, so these checks
        // test section-level visibility.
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
        // The single-top flag and the title are set as the calling row sets them; the title
        // chooses the section.
        return Robolectric.buildActivity(UserCenterActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("title", title)).setup().get();
    }
}
