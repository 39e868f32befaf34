package tw.pelrolio.android.ui.Base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Base of the decision-support chart screens: holds the light typeface the charts' axes, legends
 * and value labels use.
 */
public class BaseDynamicActivity extends BaseActivity {
    protected Typeface mTfLight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTfLight = Typeface.create("sans-serif-light", Typeface.NORMAL);
    }
}
