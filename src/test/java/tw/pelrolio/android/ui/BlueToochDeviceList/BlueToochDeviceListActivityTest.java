/*
 * Opens the door-key list, checks that a key from the answer is shown and stored for community
 * 101, then taps it and expects the open-door success toast. The setup saves a community with
 * InPopedom 101, the id the keys are later stored under. The test registers the success sound with
 * Robolectric's media player before the tap.
 */
package tw.pelrolio.android.ui.BlueToochDeviceList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import tw.pelrolio.android.R;

import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.model.impl.CommunityDaoImpl;
import tw.pelrolio.android.model.impl.OpenDoorKeyDaoImpl;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.android.ui.ScreenTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/** The door keys of the user's project listed and stored; one opens its door through the SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BlueToochDeviceListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendTestSupport.start(tmp.newFolder());
        Community community = new Community();
        // 101 matches the signed-in user's community and the id the keys are stored under below.
        community.setInPopedom("101");
        CommunityDaoImpl.getInstance().saveAll(Collections.singletonList(community));
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    @Test
    public void listsKeysAndOpensADoor() {
        Intent intent = new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        BlueToochDeviceListActivity activity = Robolectric.buildActivity(BlueToochDeviceListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Lays the window out so the list rows exist before they are searched by text.
        ScreenTestSupport.layOut(root);
        View key = ScreenTestSupport.find(root, "东门门禁");
        assertNotNull(key);
        // The key that is shown is also written to the local key store under community 101, with
        // lock id L01.
        assertEquals("L01", OpenDoorKeyDaoImpl.getInstance().findByCommunityId("101").get(0).getLockId());

        // The success sound the screen plays is known to the media player
        Uri sound = Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.raw.open_door_success);
        // Robolectric's media player accepts only data sources registered with a MediaInfo; this
        // gives the sound a 500 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, sound), new ShadowMediaPlayer.MediaInfo(500, 0));
        key.performClick();
        // Laying out again runs the work the tap posted, so the toast has been shown by the time
        // of the assert.
        ScreenTestSupport.layOut(root);
        assertEquals("开门成功", ShadowToast.getTextOfLatestToast());
    }
}
