/*
 * Checks that Robolectric's Application for the test is App itself, and that App's start has
 * reached the libraries that keep an application.
 */
package tw.pelrolio.android.app;

import static org.junit.Assert.assertSame;

import android.app.Application;

import com.pritario.httpmodel.HttpModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

/**
 * Robolectric creates the Application named in the manifest and runs its onCreate before the test:
 * if App.onCreate throws, this test fails.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void applicationFromTheManifestStarts() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(App.class, app.getClass());
        // This must be the same instance Robolectric created, not just one of the same class.
        assertSame(app, App.getApplication());
        // onCreate went on past the patch check to the xUtils and http set-up (both keep the first
        // Application of the test JVM)
        assertSame(App.class, x.app().getClass());
        // HttpModel keeps its Application just as xUtils does, so it too must report App.
        assertSame(App.class, HttpModel.app().getClass());
    }
}
