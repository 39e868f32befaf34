/*
 * Converts dp to pixels using the screen density, with two aliases of the same conversion, and
 * hides the soft keyboard of an activity.
 */
package tw.pelrolio.android.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 尺寸换算和软键盘
 */
public class DensityUtil {
    /**
     * Adding 0.5 before the int cast rounds non-negative values to the nearest pixel. For
     * example, 10dp at density 2.75 is 27.5 + 0.5, which gives 28px.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dpVal) {
        return dp2px(context, dpVal);
    }

    public static int dpToPx(Context context, float dpVal) {
        return dp2px(context, dpVal);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(Activity activity) {
        // peekDecorView returns null when the window has no decor view yet; then there is nothing
        // to hide.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 hide the keyboard whether it was opened by the user or by code.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
