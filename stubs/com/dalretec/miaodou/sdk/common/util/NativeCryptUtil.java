// Stand-in for the door-key SDK's NativeCryptUtil (native library not served): AES with a key derived from the given key text (javax.crypto).
package com.dalretec.miaodou.sdk.common.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class NativeCryptUtil {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static Cipher cipher(String key, int mode) throws Exception {
        byte[] k = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF8));
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(k, "AES"));
        return c;
    }

    public static String encrypt(String key, String text) {
        try {
            return Base64.encodeToString(cipher(key, Cipher.ENCRYPT_MODE).doFinal(text.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decrypt(String key, String cipherText) {
        try {
            return new String(cipher(key, Cipher.DECRYPT_MODE).doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), UTF8);
        } catch (Exception e) {
            return "";
        }
    }
}
