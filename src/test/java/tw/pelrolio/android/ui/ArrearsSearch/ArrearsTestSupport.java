package tw.pelrolio.android.ui.ArrearsSearch;

import java.io.File;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.ui.DailyDutyTestSupport;
import tw.pelrolio.backend.BackendStandIn;

/**
 * Shared setup of the arrears and payment tests: that of DailyDutyTestSupport, answering from a copy
 * of stubs/backend-data (so a test may write an answer, e.g. an order paid).
 */
public final class ArrearsTestSupport {
    private ArrearsTestSupport() {
    }

    public static BackendStandIn start(File data, File store) throws IOException {
        DailyDutyTestSupport.copyOfData(data);
        // App.getApplication() is what the screens read for strings; the test application stands in
        App.mApplication = RuntimeEnvironment.getApplication();
        return DailyDutyTestSupport.start(data, store);
    }
}
