/*
 * View contract for messages, permission checks, running or posting runnables (optionally
 * delayed), and building a colored SpannableStringBuilder from a string and an index range.
 */
package tw.pelrolio.android.ui.Base.View;

import android.text.SpannableStringBuilder;

public interface BaseView {

    void showMsg(String msg);

    void showMsg(String msg, boolean isAnim);

    boolean checkPermission(String permission);

    void run(Runnable runnable);

    void post(Runnable runnable);

    SpannableStringBuilder setString(String string, int colorID, int startIndex, int endIndex);

    void postDelayed(Runnable runnable, long delayMilles);
}
