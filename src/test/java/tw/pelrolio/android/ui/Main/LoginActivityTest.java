/*
 * Drives LoginActivity under Robolectric against a back end started for each test, and checks what
 * the screen refuses locally, what it posts and where it goes next. Each test types into the
 * username and password fields through signIn. It then reads the latest toast or dialog, the
 * requests the back end recorded and the user stored by UserDaoImpl. The first test covers the
 * input checks and a full sign-in through to MainActivity's first request. The second covers a
 * switch from a stored account, which needs confirming. The third covers an account that ends in a
 * dash.
 */
package tw.pelrolio.android.ui.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.R;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards, so the newFolder call
     * in setUp gives every back end empty storage.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Kept so tests can ask for the last request of a given name; last returns null when no such
     * request was made, as the assertNull checks rely on.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = MainTestSupport.start(tmp.newFolder());
    }

    @After
    public void tearDown() {
        // Runs after each test, whether it passed or failed, so the back end never outlives the
        // test that started it.
        BackendTestSupport.stop(backend);
    }

    private void signIn(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // The click only submits what the two setText calls above put in the fields.
        login.findViewById(R.id.btn_login).performClick();
        // Calls MainTestSupport.settle before returning, so callers assert only after the click's
        // work has had its turn.
        MainTestSupport.settle();
    }

    @Test
    public void aWrongAccountIsRefusedAndAGoodOneSignsInToMain() {
        // the splash starts login with a plain intent
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();

        // The leading letter makes this account fail the local check, and the toast asks for a
        // correct login account.
        signIn(login, "a1000-zhangsan", "123456");
        assertEquals("请输入正确的登录账号", ShadowToast.getTextOfLatestToast());
        // A well-formed account with an empty password is refused with the "password cannot be
        // empty" toast instead.
        signIn(login, "0001-zhangsan", "");
        assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
        // Both refusals stay on the device: no login request has reached the back end yet.
        assertNull(backend.last("UserManage_Login"));

        // 记住密码 as the screen opens, not touched
        assertTrue(((CheckBox) login.findViewById(R.id.cb_rember)).isChecked());
        // With valid input the login is posted, and waitFor blocks until the screen has started
        // its next activity.
        signIn(login, "0001-zhangsan", "123456");
        Intent next = MainTestSupport.waitFor(MainTestSupport::nextStarted);
        // The Attribute carries the account as typed, but its LoginPwd is not the typed text; the
        // test pins the exact value that is sent.
        String attribute = backend.last("UserManage_Login").params.get("Attribute");
        assertTrue(attribute, attribute.contains("<Account>0001-zhangsan</Account><LoginPwd>E10ADC3949BA59ABBE56E057F20F883E</LoginPwd>"));
        // The answer is stored: the user name 张三, an empty organ code, and a login user that keeps
        // the account.
        UserInfo user = UserDaoImpl.getInstance().getUserInfo();
        assertEquals("张三", user.getUserName());
        assertEquals("", user.getOrganCode());
        assertEquals("0001-zhangsan", UserDaoImpl.getInstance().getLoginUser().getUsername());
        // the requests that follow carry the account
        Robolectric.buildActivity(MainActivity.class, next).setup();
        // MainActivity, built from the intent that login started, asks for the organ list with the
        // same Account and LoginPwd that the login sent.
        String home = MainTestSupport.waitFor(() -> backend.last("UserManage_GetOrganList")).params.get("Attribute");
        assertTrue(home, home.contains("<Account>0001-zhangsan</Account><LoginPwd>E10ADC3949BA59ABBE56E057F20F883E</LoginPwd>"));
        BackendTestSupport.assertAttributesPosted(backend);
        // After sign-in the alias preference in jpush_stand_in holds 13800000000.
        assertEquals("13800000000", RuntimeEnvironment.getApplication()
                .getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null));
        // Login hands over to MainActivity and finishes itself.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void anotherAccountThanTheStoredOneIsSignedInOnlyAfterConfirming() {
        // Stores an earlier sign-in before the screen opens, so the username field comes up filled
        // with 0001-zhangsan.
        MainTestSupport.signIn("0101");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        assertEquals("0001-zhangsan", ((EditText) login.findViewById(R.id.et_username)).getText().toString());

        // A different account with a valid password raises a notice that continuing clears task
        // data, and no login is sent while the notice is open.
        signIn(login, "0001-lisi", "123456");
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("检测到与上次登录账号不一致，继续登录会清空任务数据，确定继续登录？",
                ((TextView) notice.findViewById(R.id.tv_alert_msg)).getText().toString());
        assertNull(backend.last("UserManage_Login"));
        // Confirming with the positive button sends the login with the new account, and the screen
        // moves on.
        notice.findViewById(R.id.btn_alert_pos).performClick();
        MainTestSupport.waitFor(MainTestSupport::nextStarted);
        assertTrue(backend.last("UserManage_Login").params.get("Attribute").contains("<Account>0001-lisi</Account>"));
    }

    @Test
    public void anAccountEndingInADashIsSentAndShownAgainWithoutACrash() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        // Digits followed by a dash and nothing after it are accepted and posted exactly as typed.
        signIn(login, "1000-", "123456");
        MainTestSupport.waitFor(MainTestSupport::nextStarted);
        assertTrue(backend.last("UserManage_Login").params.get("Attribute").contains("<Account>1000-</Account>"));

        // the stored account is shown on the next sign-in, without its prefix
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        // Building the screen again must not throw, and the field is empty because nothing follows
        // the dash.
        assertEquals("", ((EditText) again.findViewById(R.id.et_username)).getText().toString());
    }
}
