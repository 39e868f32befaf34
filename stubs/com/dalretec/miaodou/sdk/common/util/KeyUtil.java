// Stand-in for the door-key SDK's KeyUtil (SDK not served): derives the home key as an MD5 hex of the text.
package com.dalretec.miaodou.sdk.common.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class KeyUtil {
    public static String generate(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(Charset.forName("UTF-8")));
            return JsonUtil.bytesToHex(d);
        } catch (Exception e) {
            return "";
        }
    }
}
