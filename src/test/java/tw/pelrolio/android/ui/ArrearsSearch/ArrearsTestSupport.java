package tw.pelrolio.android.ui.ArrearsSearch;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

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
        for (File f : new File("stubs/backend-data").listFiles()) {
            if (f.isFile()) {
                Files.copy(f.toPath(), new File(data, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // App.getApplication() is what the screens read for strings; the test application stands in
        App.mApplication = RuntimeEnvironment.getApplication();
        return DailyDutyTestSupport.start(data, store);
    }
}
