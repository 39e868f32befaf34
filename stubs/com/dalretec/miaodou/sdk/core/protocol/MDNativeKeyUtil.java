// Stand-in for the door-key SDK's MDNativeKeyUtil (its native library is not served): key prefix and padding in plain Java.
package com.dalretec.miaodou.sdk.core.protocol;

public class MDNativeKeyUtil {
    private static final int KEY_LENGTH = 32;

    public static String getKeyPrefix() {
        return "MD";
    }

    /**
     * Zeros needed to pad id to the key length, never below 0.
     */
    public static int getPaddingLength(String id) {
        int length = id == null ? 0 : id.length();
        return Math.max(0, KEY_LENGTH - length);
    }
}
