// Stand-in for the door-key SDK's SharedPrefsUtil (SDK not served): strings in the app's SharedPreferences.
package com.dalretec.miaodou.sdk.common.util;

import android.content.Context;

public class SharedPrefsUtil {
    private static final String NAME = "miaodou_sdk";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String fallback) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, fallback);
    }
}
