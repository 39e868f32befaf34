/*
 * Gives the chart screens one light typeface, built in onCreate, and a helper that turns reply
 * data back into JSON text.
 */
package tw.pelrolio.android.ui.Base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

/**
 * Base of the decision-support chart screens: holds the light typeface the charts' axes, legends
 * and value labels use.
 */
public class BaseDynamicActivity extends BaseActivity {
    protected Typeface mTfLight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate before styling their charts, or mTfLight is still
        // null.
        mTfLight = Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    /**
     * A reply's data as JSON text: a string is the JSON the server sent, anything else was already
     * decoded by Gson and is written back as JSON.
     */
    protected static String dataJson(Object data) {
        // Gson decodes Object-typed JSON into maps, lists and doubles, so a number sent as 3 is
        // written back as 3.0.
        return data instanceof String ? (String) data : new Gson().toJson(data);
    }
}
