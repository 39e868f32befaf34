/*
 * Starts the back end for the arrears tests on a writable copy of the answers, after pointing App
 * at the test application.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import java.io.File;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.ui.BackendTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/**
 * Shared setup of the arrears and payment tests: that of BackendTestSupport, answering from a copy
 * of stubs/backend-data (so a test may write an answer, e.g. an order paid).
 */
public final class ArrearsTestSupport {
    private ArrearsTestSupport() {
    }

    public static BackendStandIn start(File data, File store) throws IOException {
        // The copy must be in place before the server starts, because the server answers from this
        // data folder.
        BackendTestSupport.copyOfData(data);
        // App.getApplication() is what the screens read for strings; the test application stands in
        App.mApplication = RuntimeEnvironment.getApplication();
        return BackendTestSupport.start(data, store);
    }
}
