// Stand-in for the door-key SDK's IdUtil (SDK not served): packet id and ssid formatting.
package com.dalretec.miaodou.sdk.common.util;

public class IdUtil {
    private static int sId;

    public static synchronized String getId() {
        sId = (sId + 1) % 256;
        return String.format("%02X", sId);
    }

    public static String format(String ssid) {
        return ssid == null ? "" : ssid.replace(":", "").toUpperCase();
    }
}
