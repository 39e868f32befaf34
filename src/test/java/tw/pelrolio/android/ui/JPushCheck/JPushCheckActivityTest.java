/*
 * Runs the push check screen's five steps and reduces each step's text to one letter, so a test
 * compares the whole outcome as one string. run routes the computation scheduler to a
 * TestScheduler, registers the given alias, opens the screen and presses the check button. It then
 * advances the test clock and the main looper together, one second at a time for ten seconds, so
 * the delayed steps complete. setUp stores the user's mobile number, which the alias is checked
 * against: the same number passes every step, while a different one fails at step three and leaves
 * the later steps unmarked.
 */
package tw.pelrolio.android.ui.JPushCheck;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/** The five-step push check, started as the user centre starts it. */
@RunWith(RobolectricTestRunner.class)
public class JPushCheckActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendTestSupport.start(tmp.newFolder());
        // The mobile number stored here is the value a matching alias must equal.
        UserInfo user = UserDaoImpl.getInstance().getUserInfo();
        user.setMobileTel("13800000000");
        UserDaoImpl.getInstance().saveUserInfo(user);
    }

    @After
    public void tearDown() {
        BackendTestSupport.stop(backend);
    }

    private String run(String alias) {
        Application app = RuntimeEnvironment.getApplication();
        TestScheduler clock = new TestScheduler(); // BaseActivity.postDelayed waits on the computation scheduler
        // Every use of the computation scheduler now gets the test clock, so delays move only when
        // the loop below advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        JPushInterface.init(app);
        JPushInterface.setAlias(app, 1, alias);
        JPushCheckActivity activity = Robolectric.buildActivity(JPushCheckActivity.class,
                new Intent(app, JPushCheckActivity.class)).setup().get();
        activity.findViewById(R.id.btn_push_check).performClick();
        // Each round moves both clocks one second, so a delayed step and the main-thread work it
        // posts both run; ten rounds are enough for all five steps.
        for (int i = 0; i < 10; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        StringBuilder steps = new StringBuilder();
        for (int id : new int[]{R.id.tv_seg1, R.id.tv_seg2, R.id.tv_seg3, R.id.tv_seg4, R.id.tv_seg5}) {
            String text = ((TextView) activity.findViewById(id)).getText().toString();
            // G for 正常, R for 异常, - for a step not marked; for example, GGR-- means step three
            // failed and steps four and five were never marked.
            steps.append(text.endsWith("（正常）") ? 'G' : text.endsWith("（异常）") ? 'R' : '-');
        }
        return steps.toString();
    }

    @Test
    public void eachStepShowsItsResult() {
        assertEquals("GGGGG", run("13800000000"));
    }

    @Test
    public void wrongAliasStopsAtStepThree() {
        assertEquals("GGR--", run("13900000000"));
    }
}
