/*
 * Tests the user tab of MainActivity. Each test starts from a user stored at organ code 01, with
 * the activity already built and settled. One test logs out through a confirm dialog and checks
 * that the push alias is cleared, login is started and Main finishes. The other switches the
 * organisation after the tab exists, then answers the image picker with a PNG file written on
 * disk. It checks the file upload, the head image update request, and that the stored user keeps
 * the switched organisation.
 */
package tw.pelrolio.android.ui.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/** The user tab (MainUserFragment) of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainUserFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendStandIn backend;
    /**
     * Built in setUp, so the user tab exists before any organisation switch made by a test.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = MainTestSupport.start(tmp.newFolder());
        MainTestSupport.signIn("01");
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Lets the tab's first requests come back before a test clicks anything.
        MainTestSupport.settle();
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void logoutAsksFirstThenClearsTheAliasAndReturnsToLogin() {
        // The logout button only opens a dialog, and nothing happens until its positive button is
        // pressed.
        main.findViewById(R.id.bt_clean).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
        Intent next = MainTestSupport.waitFor(MainTestSupport::nextStarted);
        // Logout writes an empty alias rather than removing the key, so the lookup returns an
        // empty string and not the null default.
        assertEquals("", RuntimeEnvironment.getApplication()
                .getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aPickedHeadImageIsUploadedAndKeptWithTheOrganisationPickedAfterTheTabWasMade() throws Exception {
        // the organisation is switched after the user tab was made
        main.findViewById(R.id.iv_right).performClick();
        // As on the home tab, the picker opens only after this confirm dialog's positive button is
        // pressed.
        final Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_alert_pos).performClick();
        Dialog organisations = MainTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != confirm ? ShadowDialog.getLatestDialog() : null);
        ((ListView) organisations.findViewById(R.id.lv_list)).performItemClick(null, 0, 0);
        MainTestSupport.waitFor(() -> "切换机构为：示例花园".equals(ShadowToast.getTextOfLatestToast()));

        // A real 40 by 40 PNG file is needed, because the picked path is read and uploaded from
        // disk.
        File picture = tmp.newFile("head.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        main.findViewById(R.id.im_user).performClick();
        // The tab starts the image picker for a result and limits it to one image through
        // max_select_count.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, picker.intent.getIntExtra("max_select_count", 0));

        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // The picker's answer is a list of paths under select_result, here holding the single
        // file.
        Shadows.shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        MainTestSupport.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // The regex keeps only the text between the DicName tags of the upload request, which must
        // name the head image folder.
        assertEquals("UserHeadImg", backend.last("Files_SaveFile").params.get("Attribute").replaceAll(".*<DicName>(.*)</DicName>.*", "$1"));
        UserInfo user = UserDaoImpl.getInstance().getUserInfo();
        // The saved user still carries organ code 0101 and community ID 1, so the head image
        // update did not write back the user the tab held when it was made.
        assertEquals("0101", user.getOrganCode());
        assertEquals(1, user.getCommID());
        String head = user.getHeadImg();
        // The head image URL is the service address from resources plus /uploads/, and the update
        // request carries the same URL.
        assertTrue(head, head.startsWith(main.getString(R.string.service) + "/uploads/"));
        assertTrue(backend.last("UserManage_UpdateUserHeadImg").params.get("Attribute").contains(head));
    }
}
