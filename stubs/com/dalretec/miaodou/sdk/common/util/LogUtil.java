// Stand-in for the door-key SDK's LogUtil (SDK not served): forwards to android.util.Log.
package com.dalretec.miaodou.sdk.common.util;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
