package tw.pelrolio.android.ui.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.databinding.ModifyPasswordBinding;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/** Change the password; wrong old one and unequal new ones refused. */
@RunWith(RobolectricTestRunner.class)
public class AlterActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendTestSupport.start(tmp.newFolder());
        // The stored login user is changed and saved back, so the screen's check of the old
        // password compares against old123.
        LoginUser user = UserDaoImpl.getInstance().getLoginUser();
        user.setPassword("old123");
        UserDaoImpl.getInstance().saveLoginUser(user);
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    /**
     * Fills the three fields through the activity's own binding, clicks submit, and runs 100 ms of
     * main-looper work so the resulting toast appears. If no new toast appears, the text returned
     * is the previous one.
     */
    private String submit(AlterActivity activity, ModifyPasswordBinding b, String old, String pwd, String confirm) {
        b.oldPwdEdit.setText(old);
        b.newPwdEdit.setText(pwd);
        b.confirmPwdEdit.setText(confirm);
        b.submitButton.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void refusesBadInputAndSavesAGoodOne() throws Exception {
        AlterActivity activity = Robolectric.buildActivity(AlterActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        // mBinding is private and is read by reflection, so renaming that field breaks this test.
        java.lang.reflect.Field f = AlterActivity.class.getDeclaredField("mBinding");
        f.setAccessible(true);
        ModifyPasswordBinding b = (ModifyPasswordBinding) f.get(activity);

        assertEquals("旧密码输入错误", submit(activity, b, "wrong", "new456", "new456"));
        assertEquals("两次填写的新密码不一致", submit(activity, b, "old123", "new456", "new789"));
        // Neither refused input reached the back end.
        assertNull(backend.last("UserManage_ChangePassword"));

        assertEquals("密码修改成功", submit(activity, b, "old123", "new456", "new456"));
        String attribute = backend.last("UserManage_ChangePassword").params.get("Attribute");
        assertTrue(attribute.contains("<OldPassword>old123</OldPassword><NewPassword>new456</NewPassword>"));
        // A successful change leads to the login screen.
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
    }

    @Test
    public void theFieldsAsLaidOutAreReadAsOldNewAndConfirm() {
        AlterActivity activity = Robolectric.buildActivity(AlterActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        ((EditText) activity.findViewById(R.id.et_old_pwd)).setText("old123");
        ((EditText) activity.findViewById(R.id.et_new_pwd)).setText("new456");
        ((EditText) activity.findViewById(R.id.et_confirm_pwd)).setText("new456");
        activity.findViewById(R.id.btn_modify_password).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.last("UserManage_ChangePassword").params.get("Attribute")
                .contains("<OldPassword>old123</OldPassword><NewPassword>new456</NewPassword>"));
    }
}
