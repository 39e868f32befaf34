// Stand-in for com.xys.libzxing.zxing.activity.CaptureActivity (libzxing camera scanner, not on Maven Central): there is no camera scan here; it hands back, under the "result" extra, the text it was started with or the text set with setScanResult, or cancels when there is none.
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    /** The extra under which the scanned text goes back to the caller (and may come in). */
    public static final String EXTRA_RESULT = "result";

    private static String sScanResult;

    /** Sets the text the next scans read, standing for the code held in front of the camera. */
    public static void setScanResult(String text) {
        sScanResult = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(EXTRA_RESULT);
        if (text == null) {
            text = sScanResult;
        }
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_RESULT, text);
            setResult(RESULT_OK, new Intent().putExtras(bundle));
        }
        finish();
    }
}
