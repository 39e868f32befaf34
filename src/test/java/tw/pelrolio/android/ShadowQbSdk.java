/*
 * Swaps QbSdk.initX5Environment for an empty method under Robolectric, so App.onCreate goes on
 * without starting the X5 check.
 */
package tw.pelrolio.android;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test set-up (robolectric.properties): the X5 SDK's start (QbSdk.initX5Environment, called by
 * App.onCreate) checks for an X5 core download on a handler thread of its own that outlives
 * Robolectric's per-test application; a check left waiting on a finished test's preferences then
 * blocks the next test's App.onCreate. There is no X5 core to download here and the X5 WebView
 * falls back to the system WebView, so under Robolectric the start does nothing.
 */
@Implements(QbSdk.class)
public class ShadowQbSdk {
    /**
     * Does nothing with either argument, so the PreInitCallback is never called back.
     */
    @Implementation
    protected static void initX5Environment(Context context, QbSdk.PreInitCallback callback) {
    }
}
