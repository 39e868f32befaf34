package tw.pelrolio.android.ui.Search;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserSearchActivityTest {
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

    @Test
    public void listsTheUsersOnline() {
        // the home tile 在线用户 starts the screen with no extras
        UserSearchActivity users = Robolectric.buildActivity(UserSearchActivity.class, new Intent()).setup().get();
        // Everything under android.R.id.content is the activity's own layout, so this collects
        // every TextView it shows. setup() has already run create, start and resume, so the loaded
        // totals are present.
        List<String> shown = SearchTestSupport.texts(users.findViewById(android.R.id.content));
        // project 0101 has a 4-character organ code; ERP 3 and APP 5 make 8 signed in
        assertTrue(shown.toString(), shown.contains("系统人数：120"));
        assertTrue(shown.toString(), shown.contains("当前登录人数：8"));
        assertTrue(shown.toString(), shown.contains("APP登录人数：5"));
    }
}
